/*
 * Process-wide holder of one Retrofit client and its API service, with helper methods that start a
 * request and hand the result to a BaseMVPObserver. Each helper subscribes the call on the io
 * scheduler and observes on the Android main thread, so the observer's JSON parsing and callbacks
 * run on the main thread. Responses are read as plain strings through the scalars converter.
 */
package cn.torroria.cityfreight.ui_r.mvp.base;

import android.util.Log;

import cn.torroria.cityfreight.ui_r.publisher.bean.CreateOrderBodyBean;

import config.FlavorConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitUtils {
private static RetrofitUtils mInstance;
/**
 * Both timeouts are 10 seconds; a slower connect or read reaches the observer through onError and
 * then onFailed.
 */
private OkHttpClient client=new OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build();
/**
 * Relative paths passed to API methods are resolved against FlavorConfig.BASE_URL.
 */
private Retrofit retrofit=new Retrofit.Builder()
            .baseUrl(FlavorConfig.BASE_URL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build();
private API apiServer =retrofit.create(API.class);

    /**
     * 单例
     */
    public static RetrofitUtils getInStance(){
            // The unsynchronized check skips locking once an instance exists; the second check
            // inside the lock stops two threads that both saw null from each building one.
            if(mInstance==null){
                synchronized (RetrofitUtils.class){
                    if(mInstance==null){
                        mInstance=new RetrofitUtils();
                    }
                }
            }
        return mInstance;
    }

    private RetrofitUtils() {
    }
    //get请求
  public void GET(String url, Map<String,Object>map,BaseMVPObserver observer){
      // map.toString() is evaluated for the log, so a null map throws here before any request is
      // made.
      Log.d("Okhttpget",url+"---"+map.toString());
    apiServer.Get(url,map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
  }
  //post请求
    public void POST(String url, Map<String,Object>map,BaseMVPObserver observer){
        Log.d("Okhttppost",url+"---"+map.toString());
        apiServer.Post(url,map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    //创建订单
      public void  toolsConfig(CreateOrderBodyBean bodyBean,BaseMVPObserver observer){
        // The create-order path is written as a literal that matches
        // BaseAPIUrls.Publisher_CreateOrder.
        apiServer.toolsConfig("city-zuul/order/city-order/order/createOrder",bodyBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                  .subscribe(observer);
      }
     //个人信息
    public void getPublisherInfo(String userId, BaseMVPObserver observer){
        apiServer.getPublish(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
  //获取取消原因
   public void getReasonConfig(int type,BaseMVPObserver observer){
       apiServer.getReasonConfig(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
               .subscribe(observer);
    }
   //获取城区编号
    public void getOpenArea(Map params, BaseMVPObserver observer) {
            // params is a raw Map sent as the query parameters of a POST.
            apiServer.getOpenArea(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
    }
}
