/*
 * Lazily builds one Retrofit instance and hands out service proxies from it, so every caller of
 * getInstance shares one client. The client uses 10-second connect and read timeouts, Gson for
 * bodies and RxJava 2 call adapters.
 */
package com.scx.base.net.factory;

import config.FlavorConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the base module's services, against the freight backend.
 */
public class RetrofitFactory {
    private static RetrofitFactory sInstance;
    private final Retrofit retrofit;

    private RetrofitFactory() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        // Retrofit rejects a base URL whose path does not end in a slash, so FlavorConfig.BASE_URL
        // must keep that form.
        retrofit = new Retrofit.Builder()
                .baseUrl(FlavorConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    /**
     * synchronized, so two threads asking at once still get a single instance. The lock is taken
     * on every call, even after creation.
     */
    public static synchronized RetrofitFactory getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitFactory();
        }
        return sInstance;
    }

    public String getBaseUrl() {
        return retrofit.baseUrl().toString();
    }

    public <T> T create(Class<T> service) {
        // Each call returns a new proxy, and all proxies share this client's timeouts, converter
        // and call adapter.
        return retrofit.create(service);
    }
}
