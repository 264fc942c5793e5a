/*
 * Calls that AuthStep1Presenter makes on its screen: region text, the load, content and error
 * states, opening the city picker and step two, and a back-confirmation dialog.
 */
package cn.torroria.cityfreight.ui.mine.certification.authentication.step1;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.cityfreight.bean.body.AuthenticationDriverBody;
import cn.torroria.cityfreight.ui.base.mvp.contract.IView;

public interface AuthStep1View extends IView {
    void setInputRegion(String region);

    String getInputRegion();

    void showContent();

    void showAgentCityPickPage(String tag);

    void showNextStepPage(AuthenticationDriverBody bodyBean);

    /**
     * The listeners run from the dialog's buttons. The presenter passes one that closes the view.
     */
    void showBackPressDialog(String msg, SweetAlertDialog.OnSweetClickListener... onSweetClickListeners);

    void showLoad();

    void showError();
}
