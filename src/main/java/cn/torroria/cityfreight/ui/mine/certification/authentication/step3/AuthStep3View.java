/*
 * Lists what the step-3 presenter needs from its screen: pickers for the three photos, setters and
 * getters for the plate, car type and brand fields, load, error and content states, and the
 * comma-joined car label string.
 */
package cn.torroria.cityfreight.ui.mine.certification.authentication.step3;

import cn.torroria.cityfreight.ui.base.mvp.contract.IView;

public interface AuthStep3View extends IView {

    void showCarFrontPicker();

    void showCarLicensePicker();

    void showCarSidePicker();

    void renderFront(String imageUrl);

    void renderCarLicense(String imageUrl);

    void renderSide(String imageUrl);

    void setPlateRegion(String plateRegionText);

    void setPlateNumber(String plateNumber);

    void setCarBrand(String carBrand);

    void selectCarTypeItem(int position);

    void setCarType(String text);

    /**
     * trySubmit accepts only a 6-character value here.
     */
    String getInputPlateNumber();

    String getInputPlateRegion();

    String getInputCarType();

    String getInputCarBrand();

    void showLoad();

    void showError();

    void showContent();

    void renderCarTypeSpinner(String[] carTypeArr);

    /**
     * trySubmit copies a non-empty value into the car's label field.
     */
    String getCarLabels();
}
