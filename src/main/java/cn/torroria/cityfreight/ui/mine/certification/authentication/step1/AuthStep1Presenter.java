/*
 * Drives the first authentication step. It loads the current driver's saved info and the available
 * cities, prefills the agent region, records a newly picked region, and hands the request body to
 * step two. Data gathers in mAuthenticationDriverBody, which starts as the fragment's empty body.
 * It is replaced by a body built from the driver info, gets its agent number from a picked city,
 * and gets its id just before the next step. Picked cities and a successful submit arrive through
 * @Receive handlers keyed by string tags, and everything visible goes through AuthStep1View.
 */
package cn.torroria.cityfreight.ui.mine.certification.authentication.step1;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.cityfreight.bean.body.AuthenticationDriverBody;
import cn.torroria.cityfreight.bean.other.UserPickCity;
import cn.torroria.cityfreight.bean.response.AvailableCityListResult;
import cn.torroria.cityfreight.ui.base.mvp.BasePresenter;
import cn.torroria.cityfreight.util.AuthUtil;

import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.common.model.tcps.DriverInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class AuthStep1Presenter extends BasePresenter<AuthStep1View> {

    /**
     * The tag the city picker is given and the key onUserAgentCityPicked listens on, so both sides
     * must use the same string.
     */
    private static final String USER_PICK_AGENT_CITY = "AuthStep1Presenter.USER_PICK_AGENT_CITY";
    private AuthenticationDriverBody mAuthenticationDriverBody;

    AuthStep1Presenter(AuthStep1View view, AuthenticationDriverBody authenticationDriverBody) {
        super(view);
        this.mAuthenticationDriverBody = authenticationDriverBody;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        fetchDriverInfoAndAvailableCity();
    }

    private void fetchDriverInfoAndAvailableCity() {
        getView().showLoad();
        // One-slot holder that lets the doOnNext callback pass the converted body to the
        // subscriber, since anonymous classes can only capture effectively final locals.
        AuthenticationDriverBody[] body = new AuthenticationDriverBody[1];
        bind(getDataLayer().getUserDataSource().getDriverInfo(AuthUtil.get().getId())
                .doOnNext(new Consumer<DriverInfo>() {
                    @Override
                    public void accept(DriverInfo driverInfo) throws Exception {
                        body[0] = transform2RequestBody(driverInfo);

                    }
                })
                .flatMap(new Function<DriverInfo, ObservableSource<List<AvailableCityListResult.City>>>() {
                    @Override
                    public ObservableSource<List<AvailableCityListResult.City>> apply(DriverInfo driverInfo) throws Exception {
                        return getDataLayer().getRegionDataSource().getAvailableCityList();
                    }
                }))
                .subscribe(new Consumer<List<AvailableCityListResult.City>>() {
                    @Override
                    public void accept(List<AvailableCityListResult.City> cities) throws Exception {
                        // The body is swapped only on success. On error the previous body stays
                        // and only the error state is shown.
                        if (body[0] != null) {
                            mAuthenticationDriverBody = body[0];
                        }
                        renderExistAgent(cities);
                        getView().showContent();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showError();
                    }
                });
    }

    /**
     * Sets the region text to the name of each city whose agent id equals the body's agent number,
     * so with several matches the last one wins. For example, agent number 12 with cities of ids 5
     * and 12 shows the second city's name. With no match the text is left unchanged.
     */
    private void renderExistAgent(List<AvailableCityListResult.City> cities) {
        for (AvailableCityListResult.City city : cities) {
            if (city.getAgentId() == mAuthenticationDriverBody.getAgentNumber()) {
                getView().setInputRegion(city.getAgentName());
            }
        }
    }

    private AuthenticationDriverBody transform2RequestBody(DriverInfo driverInfo) {
        AuthenticationDriverBody requestBody = new AuthenticationDriverBody();
        DriverInfo.CarBean car = driverInfo.getCar();

        requestBody.setName(driverInfo.getName());
        requestBody.setIdCard(driverInfo.getIdCard());
        requestBody.setDrivingLiceseImg(driverInfo.getDriverLicenseImg());
        requestBody.setIdCardImgFront(driverInfo.getIdImg());
        requestBody.setIdCardImgBack(driverInfo.getIdImgBackside());

        // Without a car, the agent number and car keep the new body's defaults, so the driver must
        // pick a region before tryShowNext lets them go on.
        if (car != null) {
            requestBody.setAgentNumber(driverInfo.getCar().getAgentNumber());
            AuthenticationDriverBody.CarBean carBean = new AuthenticationDriverBody.CarBean();
            carBean.setCarBrand(car.getCarBrand());
            carBean.setCarTypeId(car.getCarType());
            carBean.setCarFrontImg(car.getCarFrontImg());
            carBean.setCarSideImg(car.getCarSideImg());
            carBean.setRunningLicenseImg(car.getCarLicenseImg());
            carBean.setLicensePlate(car.getLicensePlate());

            requestBody.setCar(carBean);
        }

        return requestBody;
    }

    @Receive(USER_PICK_AGENT_CITY)
    public void onUserAgentCityPicked(UserPickCity userPickCity) {
        getView().setInputRegion(userPickCity.name);
        // Integer.parseInt throws NumberFormatException if agentId is null or not a decimal
        // integer.
        mAuthenticationDriverBody.setAgentNumber(Integer.parseInt(userPickCity.agentId));
    }

    @Receive("driver_auth_submit_success")
    public void onDriverAuthSubmitSuccess() {
        // Closes step one when the event keyed driver_auth_submit_success is received.
        getView().close();
    }

    /**
     * Always consumes back. It only asks for confirmation, and the view closes only if the confirm
     * listener is clicked.
     */
    boolean onBackPressed() {
        getView().showBackPressDialog("您填写的认证信息还未提交保存，确定要退出编辑？",
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        getView().close();
                    }
                });
        return true;
    }

    void onAgentCityPick() {
        getView().showAgentCityPickPage(USER_PICK_AGENT_CITY);
    }

    void onNextClick() {
        tryShowNext();
    }

    private void tryShowNext() {
        // 校验
        if (mAuthenticationDriverBody.getAgentNumber() == 0) {
            getView().showMessage("请选择代理区域");
            return;
        }
        // 展示模态
        showNext();
    }

    private void showNext() {
        getView().showNextStepPage(packageBodyWithPartParam());
    }

    // 装载不需前一页输入的部分参数
    private AuthenticationDriverBody packageBodyWithPartParam() {
        // Sets the id from AuthUtil and returns the same instance, not a copy, so step two edits
        // the body this presenter still holds.
        mAuthenticationDriverBody.setId(AuthUtil.get().getId());
        return mAuthenticationDriverBody;
    }

}
