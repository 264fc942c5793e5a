/*
 * Drives the second step of driver certification. On creation it loads the car service labels and
 * then the driver's saved record, turns that record into the request body and pushes its fields to
 * the view. Picked photos of the ID card front, ID card back and driver licence are uploaded to
 * Aliyun, and each returned URL is rendered and also written into the shared request body. Typed
 * name and ID number are copied into the same body as they change. The next step opens only after
 * the view inputs and all three image URLs pass validation, and it receives the body and the
 * labels.
 */
package cn.torroria.cityfreight.ui.mine.certification.authentication.step2;

import android.text.TextUtils;
import android.webkit.URLUtil;

import cn.torroria.cityfreight.bean.body.AuthenticationDriverBody;
import cn.torroria.cityfreight.bean.response.CarServiceLabelResult;
import cn.torroria.cityfreight.exception.BaseVerifyFailedException;
import cn.torroria.cityfreight.exception.DriverLicenseBaseVerifyException;
import cn.torroria.cityfreight.exception.IdCardBaseVerifyException;
import cn.torroria.cityfreight.ui.base.mvp.BasePresenter;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.BitmapUtil;
import cn.torroria.cityfreight.util.CompressUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.scx.base.net.response.ApiResponse;
import com.torroria.common.model.tcps.DriverInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 描述：Step 2 的 presenter
 */
public class AuthStep2Presenter extends BasePresenter<AuthStep2View> {
    // 正反面的两个时间戳,最后校验的时间
    private long mLastFrontVerifyErrorTimeStamp = 0;
    // 行驶证的最后校验的时间
    private long mIdDriverLicenseLastVerifyTime = 0;
    /**
     * Shared state for the whole step. It is replaced wholesale once the driver record loads, then
     * changed by input callbacks and successful uploads, and finally passed on to the next page.
     */
    private AuthenticationDriverBody mAuthenticationDriverBody;
    /**
     * Filled by the first request in getDriverInfoData and forwarded unchanged to the next step.
     * It stays null if that request never emits.
     */
    private List<CarServiceLabelResult.LabelsBean> mCarServiceList;
    // 计算时间戳的基数
    private static final long TWO_MINUTES_MILLISECONDS = 2 * 60 * 1000;

    /**
     * The passed body is kept only until getDriverInfoData succeeds, when it is replaced by one
     * built from the server record.
     */
    AuthStep2Presenter(AuthStep2View viewNotNull, AuthenticationDriverBody authenticationDriverBody) {
        super(viewNotNull);
        this.mAuthenticationDriverBody = authenticationDriverBody;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Loading starts as soon as the presenter is created, so the view must already be able to
        // show its loading state here.
        getDriverInfoData();
    }

    /**
     * 从接口获取数据
     */
    private void getDriverInfoData() {

        getView().showLoad();

        // The two requests run in sequence: labels first, then the driver record for the current
        // user id. The record is never requested before the labels arrive.
        bind(getDataLayer().getUserDataSource().getCarServiceLabels())
                .flatMap(new Function<List<CarServiceLabelResult.LabelsBean>, ObservableSource<DriverInfo>>() {
                    @Override
                    public ObservableSource<DriverInfo> apply(List<CarServiceLabelResult.LabelsBean> labelsBeans) throws Exception {
                        //这几行代码定义了得到车辆服务类型标签后执行的操作

                        mCarServiceList = labelsBeans;
                        return bind(getDataLayer().getUserDataSource().getDriverInfo(AuthUtil.get().getId()));
                    }
                })
                .subscribe(new ApiResponse<DriverInfo>() {
                    @Override
                    public void onResult(boolean success, DriverInfo result, Object object, Throwable throwable) {
                        // A reported failure only switches the page to the error state; the
                        // current body and any labels already stored are not cleared.
                        if (!success) {
                            getView().showError();

                        } else {
                            // Order matters here. renderUI reads the new body, so it must run
                            // after the assignment, and content is shown only once the fields are
                            // filled.
                            mAuthenticationDriverBody = transform2RequestBody(result);
                            renderUI();
                            getView().showContent();

                        }
                    }
                });
    }

    /**
     * Copies the ID number, name and three image URLs from the body into the view. Any of them may
     * be null when the server record lacks it.
     */
    private void renderUI() {
        getView().setIdNumber(mAuthenticationDriverBody.getIdCard());
        getView().setName(mAuthenticationDriverBody.getName());
        getView().renderFront(mAuthenticationDriverBody.getIdCardImgFront());
        getView().renderBack(mAuthenticationDriverBody.getIdCardImgBack());
        getView().renderDriverLicense(mAuthenticationDriverBody.getDrivingLiceseImg());
    }

    /**
     * Keeps the body in sync with typing. Validation in tryOpenNextStepPage still reads the view
     * fields directly.
     */
    void onInputNameChanged(String s) {
        mAuthenticationDriverBody.setName(s);
    }

    void onInputIdCardChanged(String s) {
        mAuthenticationDriverBody.setIdCard(s);
    }

    void onIdCardFrontImagePicked(String s) {
        verifyAndUploadIdFront(s);
    }

    void onIdCardBackImagePicked(String s) {

        verifyAndUploadIdBack(s);

    }
    void onDriverLicenseImagePicked(String s) {

        verifyAndUploadDriverLicense(s);

    }

    void onIdCardFrontClick() {
        getView().showIdCardFrontPicker();
    }

    void onIdCardBackClick() {
        getView().showIdCardBackPicker();
    }

    void onDriverLicenseClick() {
        getView().showDriverLicensePicker();
    }

    void onNextButtonClick() {
        tryOpenNextStepPage();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one message. The name
     * must be non-empty and the ID number must be accepted by RegexUtils as 18 digits. The front,
     * back and licence images must be http or https URLs. A local file path fails that check, so
     * an image counts only after its upload returned a URL or the server record held one.
     */
    private void tryOpenNextStepPage() {
        if (TextUtils.isEmpty(getView().getInputName())) {
            getView().showMessage("请输入姓名");
            return;
        }
        if (!RegexUtils.isIDCard18(getView().getInputIdNumber())) {
            getView().showMessage("请输入正确的身份证号码");
            return;
        }
        if (!URLUtil.isNetworkUrl(mAuthenticationDriverBody.getIdCardImgFront())) {
            getView().showMessage("请上传身份证正面照");
            return;
        }
        if (!URLUtil.isNetworkUrl(mAuthenticationDriverBody.getIdCardImgBack())) {
            getView().showMessage("请上传身份证背面照");
            return;
        }
        if (!URLUtil.isNetworkUrl(mAuthenticationDriverBody.getDrivingLiceseImg())) {
            getView().showMessage("请上传驾驶证照");
            return;
        }
        getView().showNextStepPage(mAuthenticationDriverBody, (ArrayList<CarServiceLabelResult.LabelsBean>) mCarServiceList);
    }

    /**
     * 校验并上传正面照
     *
     * @param path 照片的路径
     */
    private void verifyAndUploadIdFront(String path) {
        // When this returns false no upload starts and the pick is dropped. Every later early exit
        // calls hideProgress to undo the progress shown here.
        if (!getView().showProgressIfNotShow())
            return;

        if (TextUtils.isEmpty(path)) {
            getView().hideProgress();
            getView().showMessage("无法获取到文件");
            return;
        }
        // The picked file is checked for existence and then uploaded as it is, under a random UUID
        // key. It does not get the compression that the back and licence photos get.
        final File file = new File(path);
        if (!file.exists()) {
            getView().hideProgress();
            getView().showMessage("文件信息不存在");
            return;
        }
        // 直接上传到阿里云
        bind(
                getDataLayer().getAliyunDataSource()
                        .uploadFileToAliyun(UUID.randomUUID().toString(), path)
        ).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // 上传成功.
                getView().hideProgress();
                // On success the returned URL is rendered and stored as the front image, which is
                // the value the next-step check tests.
                getView().renderFront(s);
                mAuthenticationDriverBody.setIdCardImgFront(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // 上传失败
                getView().hideProgress();
                // A failure leaves the previous front URL in the body unchanged.
                handlerUploadException(e);
            }
        });
    }

    /**
     * 校验并上传背面照
     *
     * @param path 照片的路径
     */
    private void verifyAndUploadIdBack(String path) {
        if (!getView().showProgressIfNotShow()) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            getView().hideProgress();
            getView().showMessage("无法获取到文件");
            return;
        }

        final File file = new File(path);
        if (!file.exists()) {
            getView().hideProgress();
            getView().showMessage("文件信息不存在");
            return;
        }
        // 压缩后上传到阿里云
        bind(CompressUtils.getDefaultCompressObservable(file).flatMap(new Function<File, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(File file) throws Exception {
                return
                        getDataLayer().getAliyunDataSource()
                                .uploadFileToAliyun(UUID.randomUUID().toString(), file.getPath())
                                .subscribeOn(Schedulers.io());
            }
        })).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getView().hideProgress();
                getView().renderBack(s);
                mAuthenticationDriverBody.setIdCardImgBack(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                getView().hideProgress();
                handlerUploadException(e);
            }
        });
    }

    /**
     * 上传驾驶证照
     *
     * @param path 照片的路径
     */
    private void verifyAndUploadDriverLicense(String path) {
        if (!getView().showProgressIfNotShow())
            return;
        if (TextUtils.isEmpty(path)) {
            getView().hideProgress();
            getView().showMessage("无法获取到文件");
            return;
        }
        // A one-element array lets the anonymous functions below swap in the compressed copy,
        // because a captured local variable must be effectively final.
        final File[] f = {new File(path)};
        if (!f[0].exists()) {
            getView().hideProgress();
            getView().showMessage("文件信息不存在");
            return;
        }

        // 先压缩并转 Base64, 再上传压缩后的文件到阿里云, 最后更新页面. 利用 doOnNext 重置时间戳
        bind(CompressUtils.getDefaultCompressObservable(f[0])
                .flatMap(new Function<File, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(File file) throws Exception {
                        f[0] = file;
                        // The Base64 string produced here only sequences the chain. The next step
                        // ignores it and uploads the compressed file held in f[0].
                        return BitmapUtil.getEncodeToBase64Observable(file)
                                .subscribeOn(Schedulers.io());
                    }
                })
                .flatMap(new Function<String, Observable<String>>() {
                    @Override
                    public Observable<String> apply(String s) throws Exception {
                        return getDataLayer().getAliyunDataSource()
                                .uploadFileToAliyun(UUID.randomUUID().toString(), f[0].getPath())
                                .subscribeOn(Schedulers.io());
                    }
                })
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Clears the licence timestamp on every successful upload, before the
                        // subscriber receives the URL.
                        mIdDriverLicenseLastVerifyTime = 0;
                    }
                }))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        getView().hideProgress();
                        getView().renderDriverLicense(s);
                        mAuthenticationDriverBody.setDrivingLiceseImg(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        getView().hideProgress();
                        handlerUploadException(e);
                    }
                });
    }

    /**
     * True only for a nonzero timestamp no more than 120000 ms old. A time 90 seconds ago gives
     * true, one 150 seconds ago gives false, and 0 always gives false.
     */
    private static boolean isWithinTwoMinutes(long time) {
        return time != 0 &&
                (System.currentTimeMillis() - time) <= TWO_MINUTES_MILLISECONDS;
    }


    /**
     * Verification failures show their own message and zero the matching timestamp. Socket errors
     * get a fixed timeout message. Anything else shows the exception's message, which may be null.
     */
    private void handlerUploadException(Throwable e) {
        if (e instanceof BaseVerifyFailedException) {
            // 校验失败信息
            getView().showMessage(e.getMessage());
            if (e instanceof DriverLicenseBaseVerifyException) {
                //  驾驶证校验失败, 上一次校验时间戳置为 0
                mIdDriverLicenseLastVerifyTime = 0;
            } else if (e instanceof IdCardBaseVerifyException) {
                mLastFrontVerifyErrorTimeStamp = 0;
            }
        } else if (e instanceof SocketException) {
            getView().showMessage("连接超时");
        } else {
            getView().showMessage(e.getMessage());
        }
    }


    /**
     * Builds a fresh body from the server record. Car fields, including the agent number, are
     * copied only when the record has a car; otherwise the car stays unset. carType maps to
     * carTypeId and carLicenseImg maps to runningLicenseImg.
     */
    private AuthenticationDriverBody transform2RequestBody(DriverInfo driverInfo) {
        AuthenticationDriverBody authenticationDriverBody = new AuthenticationDriverBody();
        DriverInfo.CarBean car = driverInfo.getCar();
        authenticationDriverBody.setName(driverInfo.getName());
        authenticationDriverBody.setIdCard(driverInfo.getIdCard());
        authenticationDriverBody.setDrivingLiceseImg(driverInfo.getDriverLicenseImg());
        authenticationDriverBody.setIdCardImgFront(driverInfo.getIdImg());
        authenticationDriverBody.setIdCardImgBack(driverInfo.getIdImgBackside());
        if (car != null) {
            authenticationDriverBody.setAgentNumber(driverInfo.getCar().getAgentNumber());
            AuthenticationDriverBody.CarBean carBean = new AuthenticationDriverBody.CarBean();
            carBean.setCarBrand(car.getCarBrand());
            carBean.setCarTypeId(car.getCarType());
            carBean.setCarFrontImg(car.getCarFrontImg());
            carBean.setCarSideImg(car.getCarSideImg());
            carBean.setRunningLicenseImg(car.getCarLicenseImg());
            carBean.setLicensePlate(car.getLicensePlate());
            authenticationDriverBody.setCar(carBean);
        }
        return authenticationDriverBody;
    }
}
