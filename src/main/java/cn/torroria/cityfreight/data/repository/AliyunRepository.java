/*
 * Wraps three image-recognition calls (vehicle licence, driving licence and identity card) plus
 * file upload to Aliyun OSS. Each recognition method builds a request holding one input with the
 * image string and posts it to a fixed endpoint through getAliyunAPI. It then reads the first
 * output's data value, itself a JSON string, and parses it into a typed result with the shared
 * Gson. Upload is chained: getOSSToken fetches credentials, then a fresh OSS client built from
 * them puts the file synchronously before the resulting URL is emitted.
 */
package cn.torroria.cityfreight.data.repository;

import cn.torroria.cityfreight.bean.body.CarLicenseVerificationBody;
import cn.torroria.cityfreight.bean.body.DriverLicenseVerificationBody;
import cn.torroria.cityfreight.bean.body.IdCardVerificationBody;
import cn.torroria.cityfreight.bean.response.CarLicenseVerification;
import cn.torroria.cityfreight.bean.response.CarLicenseVerificationResult;
import cn.torroria.cityfreight.bean.response.DriverLicenseVerification;
import cn.torroria.cityfreight.bean.response.DriverLicenseVerificationResult;
import cn.torroria.cityfreight.bean.response.IdCardVerification;
import cn.torroria.cityfreight.bean.response.IdCardVerificationResult;
import cn.torroria.cityfreight.bean.response.OSSToken;
import cn.torroria.cityfreight.config.aliyun.oss.OSSAuthProvider;
import cn.torroria.cityfreight.data.BaseRepository;
import cn.torroria.cityfreight.data.DataLayer;
import cn.torroria.cityfreight.util.AppContext;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import config.FlavorConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AliyunRepository extends BaseRepository implements DataLayer.AliyunDataSource {

    /**
     * The request always carries exactly one input, which is why the response is read at index 0
     * below.
     */
    @Override
    public Observable<CarLicenseVerificationResult> verifyCarLicense(String image) {
        CarLicenseVerificationBody body = new CarLicenseVerificationBody();
        List<CarLicenseVerificationBody.InputsBean> listInputsBean = new ArrayList<>();
        CarLicenseVerificationBody.InputsBean inputsBean = new CarLicenseVerificationBody.InputsBean();
        CarLicenseVerificationBody.InputsBean.ImageBean imageBean = new CarLicenseVerificationBody.InputsBean.ImageBean();
        imageBean.setDataValue(image);
        // Every image and configure field in this class uses the same dataType value, 50.
        imageBean.setDataType(50);
        inputsBean.setImage(imageBean);
        listInputsBean.add(inputsBean);
        body.setInputs(listInputsBean);
        return getAliyunAPI()
                .carLicenseVerification("https://dm-53.data.aliyun.com/rest/160601/ocr/ocr_vehicle.json", body)
                .map(new Function<CarLicenseVerification, CarLicenseVerificationResult>() {
                    @Override
                    public CarLicenseVerificationResult apply(CarLicenseVerification carLicenseVerification) throws Exception {
                        // The first output holds the recognition result as JSON text in dataValue,
                        // so it is parsed a second time here. An empty outputs list or malformed
                        // JSON throws inside map and reaches the subscriber as onError.
                        return getGson().fromJson(
                                carLicenseVerification.getOutputs().get(0).getOutputValue().getDataValue(),
                                CarLicenseVerificationResult.class);
                    }
                });
    }

    /**
     * Built exactly like verifyCarLicense; only the body classes, the endpoint and the result type
     * differ.
     */
    @Override
    public Observable<DriverLicenseVerificationResult> verifyDriverLicense(String image) {
        DriverLicenseVerificationBody body = new DriverLicenseVerificationBody();
        List<DriverLicenseVerificationBody.InputsBean> listInputsBean = new ArrayList<>();
        DriverLicenseVerificationBody.InputsBean inputsBean = new DriverLicenseVerificationBody.InputsBean();
        DriverLicenseVerificationBody.InputsBean.ImageBean imageBean = new DriverLicenseVerificationBody.InputsBean.ImageBean();
        imageBean.setDataValue(image);
        imageBean.setDataType(50);
        inputsBean.setImage(imageBean);
        listInputsBean.add(inputsBean);
        body.setInputs(listInputsBean);
        return getAliyunAPI()
                .driverLicenseVerification("https://dm-52.data.aliyun.com/rest/160601/ocr/ocr_driver_license.json", body)
                .map(new Function<DriverLicenseVerification, DriverLicenseVerificationResult>() {
                    @Override
                    public DriverLicenseVerificationResult apply(DriverLicenseVerification driverLicenseVerification) throws Exception {
                        return getGson().fromJson(
                                driverLicenseVerification.getOutputs().get(0).getOutputValue().getDataValue(),
                                DriverLicenseVerificationResult.class);
                    }
                });
    }

    @Override
    public Observable<IdCardVerificationResult> verifyIdCard(String image, boolean isPositiveSide) {
        IdCardVerificationBody body = new IdCardVerificationBody();
        List<IdCardVerificationBody.InputsBean> listInputsBean = new ArrayList<>();
        IdCardVerificationBody.InputsBean inputsBean = new IdCardVerificationBody.InputsBean();
        IdCardVerificationBody.InputsBean.ImageBean imageBean = new IdCardVerificationBody.InputsBean.ImageBean();
        IdCardVerificationBody.InputsBean.ConfigureBean configureBean = new IdCardVerificationBody.InputsBean.ConfigureBean();
        imageBean.setDataValue(image);
        imageBean.setDataType(50);
        Map<String, String> sideConfig = new HashMap<>();
        // The side option travels as a JSON string, not as a nested object. With isPositiveSide
        // true the configure dataValue becomes {"side":"face"}, otherwise {"side":"back"}.
        sideConfig.put("side", isPositiveSide ? "face" : "back");
        configureBean.setDataValue(getGson().toJson(sideConfig));
        configureBean.setDataType(50);
        inputsBean.setConfigure(configureBean);
        inputsBean.setImage(imageBean);
        listInputsBean.add(inputsBean);
        body.setInputs(listInputsBean);
        return getAliyunAPI()
                .idCardVerification("https://dm-51.data.aliyun.com/rest/160601/ocr/ocr_idcard.json", body)
                .map(new Function<IdCardVerification, IdCardVerificationResult>() {
                    @Override
                    public IdCardVerificationResult apply(IdCardVerification idCardVerification) throws Exception {
                        return getGson().fromJson(
                                idCardVerification.getOutputs().get(0).getOutputValue().getDataValue(),
                                IdCardVerificationResult.class);
                    }
                });
    }

    /**
     * Nothing is uploaded until subscription, and a failed token request ends the stream before
     * any OSS client is created.
     */
    @Override
    public Observable<String> uploadFileToAliyun(final String filename, final String uploadFilePath) {
        return getOSSToken().flatMap(new Function<OSSToken, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(final OSSToken ossToken) throws Exception {
                return Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // A new configuration, credential provider and client are built for every
                        // upload, so each upload signs with the token just fetched and no client
                        // is shared between calls.
                        ClientConfiguration conf = new ClientConfiguration();
                        // Both timeouts are in milliseconds: 5 * 1000 gives five seconds each.
                        conf.setConnectionTimeout(5 * 1000); // 连接超时
                        conf.setSocketTimeout(5 * 1000); // socket超时
                        conf.setMaxConcurrentRequest(2); // 最大并发请求数
                        conf.setMaxErrorRetry(1); // 失败后最大重试次数

                        // OSSAuthProvider receives the fetched OSSToken; how it turns that into
                        // signing credentials is decided inside that class.
                        OSSAuthProvider credentialProvider = new OSSAuthProvider(ossToken);

                        OSS oss = new OSSClient(AppContext.get(), "https://oss-cn-beijing.aliyuncs.com", credentialProvider, conf);

                        // 构造上传请求。
                        PutObjectRequest put = new PutObjectRequest("freight-files", filename,uploadFilePath);
                        // putObject throws on client or service failure. Observable.create catches
                        // the exception and routes it to onError, so a failed upload emits no URL.
                        oss.putObject(put);// 同步上传
                        // The returned URL is built from the object key, which is the filename
                        // argument, under the image host of this build (FlavorConfig.BASE_OSS_URL).
                        // It is not read from the upload response.
                        emitter.onNext(FlavorConfig.BASE_OSS_URL + put.getObjectKey());
                        // Completing right after the single URL means each successful upload
                        // delivers one value and then ends.
                        emitter.onComplete();
                    }
                });
            }
        })
                ;

    }

    /**
     * The token endpoint is a complete address fixed in code and handed to the freight API call;
     * every upload goes through this request first.
     */
    @Override
    public Observable<OSSToken> getOSSToken() {
        return getFreightAPI().getOSSToken("https://token.example:443/app-api/app/token/getToken");
    }
}
