/*
 * Declares the three document-recognition calls of the OCR service: car licence, driver licence
 * and identity card. Each call takes its whole endpoint address from the caller through @Url
 * instead of a fixed path. The typed body is posted as the request entity, and the parsed answer
 * is emitted on the returned Observable.
 */
package cn.torroria.cityfreight.api;

import cn.torroria.cityfreight.bean.body.CarLicenseVerificationBody;
import cn.torroria.cityfreight.bean.body.DriverLicenseVerificationBody;
import cn.torroria.cityfreight.bean.body.IdCardVerificationBody;
import cn.torroria.cityfreight.bean.response.CarLicenseVerification;
import cn.torroria.cityfreight.bean.response.DriverLicenseVerification;
import cn.torroria.cityfreight.bean.response.IdCardVerification;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit service for the OCR endpoints AliyunRepository posts to; each call names its full URL.
 */
public interface AliyunAPI {
    @POST
    Observable<CarLicenseVerification> carLicenseVerification(@Url String url, @Body CarLicenseVerificationBody body);

    @POST
    Observable<DriverLicenseVerification> driverLicenseVerification(@Url String url, @Body DriverLicenseVerificationBody body);

    @POST
    Observable<IdCardVerification> idCardVerification(@Url String url, @Body IdCardVerificationBody body);
}
