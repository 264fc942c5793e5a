/*
 * Lifecycle contract every presenter implements: creation and teardown callbacks.
 */
package cn.torroria.cityfreight.ui.base.mvp.contract;

public interface IPresenter {

    void onCreate();

    void onDestroy();

}
