/*
 * Contract a screen offers to presenters: showing messages, controlling the progress indicator,
 * and closing itself.
 */
package cn.torroria.cityfreight.ui.base.mvp.contract;

import android.support.annotation.NonNull;

public interface IView {

    void showMessage(@NonNull String message);

    @Deprecated
    boolean isProgressShown();

    boolean showProgressIfNotShow();

    void showProgress();

    void hideProgress();

    void close();

}
