/*
 * Drives the third step of driver authentication, where the user enters the vehicle's plate, type
 * and brand and uploads photos of the driving license and of the car's front and side. The
 * constructor links the presenter to the caller's AuthenticationDriverBody and makes sure it has a
 * CarBean. onCreate then refills the view from that body and loads the car type list. Each view
 * callback writes its edit straight into the shared CarBean, and each photo pick is compressed and
 * uploaded, with the returned remote path stored in the CarBean. The Next button checks every
 * field in a fixed order and then submits the whole body.
 */
package cn.torroria.cityfreight.ui.mine.certification.authentication.step3;

import android.text.TextUtils;
import android.webkit.URLUtil;

import cn.torroria.cityfreight.app.ConfigUser;
import cn.torroria.cityfreight.bean.body.AuthenticationDriverBody;
import cn.torroria.cityfreight.bean.body.EventMsg;
import cn.torroria.cityfreight.bean.response.CarTypeListResult;
import cn.torroria.cityfreight.bean.response.Entry;
import cn.torroria.cityfreight.exception.BaseVerifyFailedException;
import cn.torroria.cityfreight.exception.CarLicenseBaseVerifyException;
import cn.torroria.cityfreight.ui.base.mvp.BasePresenter;
import cn.torroria.cityfreight.util.BitmapUtil;
import cn.torroria.cityfreight.util.CompressUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.SocketException;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

class AuthStep3Presenter extends BasePresenter<AuthStep3View> {

    /**
     * Two minutes in milliseconds: 1000 × 60 × 2 = 120000. isWithinTwoMinutes compares elapsed
     * time against this value.
     */
    private static final long TWO_MINUTES_MILLISECONDS = 1000 * 60 * 2;
    /**
     * Time of the last license check in epoch milliseconds. Zero means no check is recorded, and
     * each reset in this class sets it back to zero.
     */
    private long mIdCarLicenseLastVerifyTime = 0;
    /**
     * Holds the same CarBean instance as mAuthenticationDriverBody.getCar(). Every setter called
     * on it therefore also changes the body that the caller passed in.
     */
    private AuthenticationDriverBody.CarBean car;
    private AuthenticationDriverBody mAuthenticationDriverBody;
    /**
     * Car type names, in the same order as mCarTypeList. Both stay null until a non-empty list has
     * loaded.
     */
    private String[] mCarTypeArray;
    private List<CarTypeListResult.DataBean> mCarTypeList;

    AuthStep3Presenter(AuthStep3View view, AuthenticationDriverBody authenticationDriverBody) {
        super(view);
        initBody(authenticationDriverBody);
    }

    /**
     * Puts the cached images, car type, brand and plate back into the view, so that returning to
     * this step shows what was already entered.
     */
    private void renderCache() {
        getView().renderCarLicense(mAuthenticationDriverBody.getCar().getRunningLicenseImg());
        getView().renderFront(mAuthenticationDriverBody.getCar().getCarFrontImg());
        getView().renderSide(mAuthenticationDriverBody.getCar().getCarSideImg());
        getView().setCarType(mAuthenticationDriverBody.getCar().getCarTypeId());
        getView().setCarBrand(mAuthenticationDriverBody.getCar().getCarBrand());
        getView().setPlateRegion(getPlateRegionFromCache());
        getView().setPlateNumber(getPlateNumberFromCache());
    }

    /**
     * Returns the plate without its first character, and only for a 7-character plate. For
     * example, "京A12345" gives "A12345". Any other length gives null.
     */
    private String getPlateNumberFromCache() {
        String result = null;
        String cache = mAuthenticationDriverBody.getCar().getLicensePlate();
        if (!TextUtils.isEmpty(cache) && cache.length() == 7) {
            result = cache.substring(1, cache.length());
        }
        return result;
    }

    /**
     * Returns the first character of the stored plate, for example "京" from "京A12345". An empty or
     * null plate gives null.
     */
    private String getPlateRegionFromCache() {
        String result = null;
        String licensePlate = mAuthenticationDriverBody.getCar().getLicensePlate();
        if (!TextUtils.isEmpty(licensePlate)) {
            result = licensePlate.substring(0, 1);
        }
        return result;
    }

    /**
     * Must run before renderCache, because renderCache and every setter here depend on getCar()
     * being non-null. A missing CarBean is created and attached to the body.
     */
    private void initBody(AuthenticationDriverBody authenticationDriverBody) {
        mAuthenticationDriverBody = authenticationDriverBody;
        car = mAuthenticationDriverBody.getCar();
        if (car == null) {
            car = new AuthenticationDriverBody.CarBean();
            mAuthenticationDriverBody.setCar(car);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        renderCache();
        fetchCarList();
    }

    /**
     * Retries the car type request after a failed load.
     */
    void onErrorViewClick() {
        fetchCarList();
    }

    void onPlateRegionChanged(String plateRegion) {
        // 车牌区域：北京市，缓存要保存完整的字符串
        car.setLicensePlate(plateRegion + getView().getInputPlateNumber());
    }

    void onPlateNumberChanged(String plateNumber) {
        // 车牌区域：北京市，缓存要保存完整的字符串
        car.setLicensePlate(getView().getInputPlateRegion() + plateNumber);
    }

    /**
     * Maps the chosen name back to its id by comparing it with every loaded entry. If several
     * entries share the name, the last match wins. The list must already be loaded, because
     * mCarTypeList is only set by fetchCarList.
     */
    void onCarTypeChanged(String carTypeName) {
        for (CarTypeListResult.DataBean bean : mCarTypeList) {
            if (bean.getCarTypeName().equals(carTypeName)) {
                car.setCarTypeId(String.valueOf(bean.getId()));
            }
        }
    }

    void onCarBrandChanged(String carBrand) {
        car.setCarBrand(carBrand);
    }

    void onCarFrontImagePicked(String path) {
        uploadFront(path);
    }

    void onCarSideImagePicked(String path) {
        uploadSide(path);
    }

    void onCarLicenseImagePicked(String path) {
        verifyAndUploadCarLicense(path);
    }

    void onCarFrontClick() {
        getView().showCarFrontPicker();
    }

    void onCarSideClick() {
        getView().showCarSidePicker();
    }

    void onCarLicenseClick() {
        getView().showCarLicensePicker();
    }

    void onNextButtonClick() {
        trySubmit();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one message at a
     * time. A photo counts as uploaded only when its stored value is a network URL rather than a
     * local path. The plate number must have exactly 6 characters, which together with the
     * 1-character region makes the 7 characters that getPlateNumberFromCache expects.
     */
    private void trySubmit() {
        if (!URLUtil.isNetworkUrl(mAuthenticationDriverBody.getCar().getRunningLicenseImg())) {
            getView().showMessage("请上传行驶证照");
            return;
        }
        if (TextUtils.isEmpty(getView().getInputPlateNumber()) || getView().getInputPlateNumber().length() != 6) {
            getView().showMessage("请输入正确的车牌号");
            return;
        }
        // Rejects the literal value 请选择 as a region that has not been chosen. The same check is
        // used for the car type below.
        if (getView().getInputPlateRegion().equals("请选择")) {
            getView().showMessage("您还未选择车牌号归属地");
            return;
        }
        if (getView().getInputCarType().equals("请选择")) {
            getView().showMessage("您还未选择车型");
            return;
        }
        if (TextUtils.isEmpty(getView().getInputCarBrand())) {
            getView().showMessage("请输入车辆品牌");
            return;
        }
        if (!URLUtil.isNetworkUrl(mAuthenticationDriverBody.getCar().getCarFrontImg())) {
            getView().showMessage("请上传车辆正面照");
            return;
        }
        if (!URLUtil.isNetworkUrl(mAuthenticationDriverBody.getCar().getCarSideImg())) {
            getView().showMessage("请上传车辆侧面照");
            return;
        }
        // Car labels are optional, so an empty selection leaves any earlier label value unchanged.
        if (!TextUtils.isEmpty(getView().getCarLabels())) {
            mAuthenticationDriverBody.getCar().setCarLabel(getView().getCarLabels());
        }
        //走到这里符合所有条件，提交审核
        submit();
    }

    /**
     * Shows the loading state, requests the car types for the current user, and reduces the
     * response to its data list.
     */
    private void fetchCarList() {
        getView().showLoad();
        bind(getDataLayer().getUserDataSource().getCyzCarTypeList(ConfigUser.getInstance().getUserId()))
                .map(new Function<CarTypeListResult, List<CarTypeListResult.DataBean>>() {
                    @Override
                    public List<CarTypeListResult.DataBean> apply(CarTypeListResult carTypeListResult) throws Exception {
                        return carTypeListResult.getData();
                    }
                })
                .subscribe(new Consumer<List<CarTypeListResult.DataBean>>() {
                    @Override
                    public void accept(List<CarTypeListResult.DataBean> carTypeList) throws Exception {
                        getView().showContent();
                        // An empty list still switches the view to content, but it leaves the
                        // spinner and both arrays unset.
                        if (carTypeList.isEmpty()) {
                            return;
                        }
                        String[] types = new String[carTypeList.size()];
                        for (int i = 0; i < carTypeList.size(); i++) {
                            types[i] = carTypeList.get(i).getCarTypeName();
                        }
                        mCarTypeArray = types;
                        mCarTypeList = carTypeList;
                        getView().renderCarTypeSpinner(mCarTypeArray);
                        renderExistCarType(mCarTypeArray);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showError();
                    }
                });
    }

    /**
     * Selects the spinner position whose name equals the stored getCarTypeId() value. Nothing is
     * selected when there is no match.
     */
    private void renderExistCarType(String[] carTypeArray) {
        for (int i = 0; i < carTypeArray.length; i++) {
            if (carTypeArray[i].equals(mAuthenticationDriverBody.getCar().getCarTypeId())) {
                getView().selectCarTypeItem(i);
            }
        }
    }

    String[] getCarTypeArray() {
        return mCarTypeArray;
    }

    /**
     * The request is dropped when showProgressIfNotShow returns false. After progress has been
     * shown, every exit hides it again. The image is compressed first, then uploaded on the io
     * scheduler under a random UUID, so that each upload gets a separate remote name. The returned
     * path is shown in the view and stored as the front image.
     */
    private void uploadFront(String path) {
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
        bind(
                CompressUtils.getDefaultCompressObservable(file)
                        .flatMap(new Function<File, ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> apply(File file) throws Exception {
                                return getDataLayer().getAliyunDataSource()
                                        .uploadFileToAliyun(UUID.randomUUID().toString(), file.getPath())
                                        .subscribeOn(Schedulers.io());
                            }
                        })
        )
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String ossPath) throws Exception {
                        getView().hideProgress();
                        getView().renderFront(ossPath);
                        car.setCarFrontImg(ossPath);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().hideProgress();
                        handlerUploadException(throwable);
                    }
                });
    }

    /**
     * Follows the same steps as uploadFront, but the result is stored as the side image.
     */
    private void uploadSide(String path) {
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
        bind(
                CompressUtils.getDefaultCompressObservable(file)
                        .flatMap(new Function<File, ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> apply(File file) throws Exception {
                                return getDataLayer().getAliyunDataSource()
                                        .uploadFileToAliyun(UUID.randomUUID().toString(), file.getPath())
                                        .subscribeOn(Schedulers.io());
                            }
                        })
        )
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String ossPath) throws Exception {
                        getView().hideProgress();
                        getView().renderSide(ossPath);
                        car.setCarSideImg(ossPath);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().hideProgress();
                        handlerUploadException(throwable);
                    }
                });
    }

    /**
     * Compresses the picked driving license image, encodes it to Base64 and
     * then uploads the compressed file.
     *
     * @param path local path of the picked image
     */
    private void verifyAndUploadCarLicense(String path) {
        if (!getView().showProgressIfNotShow()) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            getView().hideProgress();
            getView().showMessage("无法获取到文件");
            return;
        }
        // A one-element array, so that the flatMap below can replace the original file with the
        // compressed one. The upload step then sends the compressed file rather than the picked
        // original.
        final File[] originFile = new File[]{new File(path)};
        if (!originFile[0].exists()) {
            getView().hideProgress();
            getView().showMessage("文件信息不存在");
            return;
        }
        bind(
                CompressUtils.getDefaultCompressObservable(originFile[0])
                        .flatMap(new Function<File, ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> apply(File file) throws Exception {
                                originFile[0] = file;
                                // The file is encoded to Base64 on the io scheduler before the
                                // upload starts, and the upload runs only after encoding has
                                // emitted.
                                return BitmapUtil.getEncodeToBase64Observable(file)
                                        .subscribeOn(Schedulers.io());
                            }
                        })
                        .flatMap(new Function<String, Observable<String>>() {
                            @Override
                            public Observable<String> apply(String s) throws Exception {
                                return getDataLayer().getAliyunDataSource()
                                        .uploadFileToAliyun(UUID.randomUUID().toString(), originFile[0].getPath())
                                        .subscribeOn(Schedulers.io());
                            }
                        })
                        .doOnNext(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                // A successful upload clears the recorded check time.
                                mIdCarLicenseLastVerifyTime = 0;
                            }
                        })
        )
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String ossPath) throws Exception {
                        getView().hideProgress();
                        getView().renderCarLicense(ossPath);
                        car.setRunningLicenseImg(ossPath);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().hideProgress();
                        handlerUploadException(throwable);
                    }
                });
    }

    /**
     * Zero counts as no recorded time, so the result is false. Otherwise the check passes when
     * 120000 ms or less have passed. For example, a time recorded 90 s ago gives true, and one
     * recorded 3 min ago gives false.
     */
    private static boolean isWithinTwoMinutes(long lastTime) {
        if (lastTime == 0) {
            return false;
        }
        return System.currentTimeMillis() - lastTime <= TWO_MINUTES_MILLISECONDS;
    }

    /**
     * Verification failures show their own message. License verification failures also clear the
     * recorded check time. Socket errors get a fixed timeout message, and everything else shows
     * the throwable's message.
     */
    private void handlerUploadException(Throwable throwable) {
        if (throwable instanceof BaseVerifyFailedException) {
            getView().showMessage(throwable.getMessage());
            if (throwable instanceof CarLicenseBaseVerifyException) {
                mIdCarLicenseLastVerifyTime = 0;
            }
        } else if (throwable instanceof SocketException) {
            getView().showMessage("连接超时");
        } else {
            getView().showMessage(throwable.getMessage());
        }
    }

    /**
     * Sets the body id to the current user id before sending. A response state of "0" means
     * success, which shows a message and posts an EventMsg on the default EventBus. Any other
     * state shows the server message, or a fallback text when that message is empty.
     */
    private void submit() {
        mAuthenticationDriverBody.setId(ConfigUser.getInstance().getUserId());
        bind(getDataLayer().getUserDataSource().authenticDriver(mAuthenticationDriverBody))
                .subscribe(new Consumer<Entry>() {
                    @Override
                    public void accept(Entry entry) throws Exception {
                        if ("0".equals(entry.getState())) {
                            getView().showMessage("提交成功");
                            EventBus.getDefault().post(new EventMsg());
                        } else {
                            getView().showMessage(TextUtils.isEmpty(entry.getMessage()) ? "提交失败" : entry.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showMessage(throwable.getMessage());
                    }
                });
    }

}
