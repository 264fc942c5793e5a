package cn.torroria.cityfreight.ui_r.mvp.base;

/**
 * attech must come before detech; BaseMVPActivity calls them in onCreate and onDestroy.
 */
public interface BasePrestenerInterface {

    /**
     * 初始化  Presenter和View 绑定
     * @param view  所要绑定的View
     */
     void attech(BaseView view);

    /**
     * 注销方法
     */
      void detech();


}
