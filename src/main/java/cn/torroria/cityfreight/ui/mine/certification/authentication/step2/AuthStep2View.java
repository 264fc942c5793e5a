/*
 * Defines what the certification step-2 presenter needs from its screen: filling and reading the
 * name and ID fields, opening the three photo pickers, rendering uploaded image URLs, switching
 * between loading, content and error states, and opening the next step.
 */
package cn.torroria.cityfreight.ui.mine.certification.authentication.step2;

import cn.torroria.cityfreight.bean.body.AuthenticationDriverBody;
import cn.torroria.cityfreight.bean.response.CarServiceLabelResult;
import cn.torroria.cityfreight.ui.base.mvp.contract.IView;

import java.util.ArrayList;

public interface AuthStep2View extends IView {

    void setName(String name);

    void setIdNumber(String idNumber);

    String getInputName();

    String getInputIdNumber();

    void showIdCardFrontPicker();

    void showIdCardBackPicker();

    void showDriverLicensePicker();

    void renderFront(String url);

    void renderBack(String url);

    void renderDriverLicense(String url);

    /**
     * Receives the shared request body and the car service labels loaded in this step.
     */
    void showNextStepPage(AuthenticationDriverBody authenticationDriverBody, ArrayList<CarServiceLabelResult.LabelsBean> carServiceList);

    void showContent();

    void showLoad();

    void showError();
}
