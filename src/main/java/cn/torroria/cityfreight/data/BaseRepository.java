/*
 * Caches one Retrofit service per server in a static field, created on first request, so all
 * repositories share those instances and one Gson. Each service gets its own OkHttpClient, whose
 * interceptor rewrites foreign hosts and then adds the token header before the call proceeds.
 */
package cn.torroria.cityfreight.data;

import cn.torroria.cityfreight.api.AliyunAPI;
import cn.torroria.cityfreight.api.FreightAPI;
import cn.torroria.cityfreight.api.GaodeAPI;
import cn.torroria.cityfreight.api.MallAPI;
import cn.torroria.cityfreight.bean.response.GaodeAroundPoiListResult;
import cn.torroria.cityfreight.config.Common;
import cn.torroria.cityfreight.config.dbflow.DBFlowExclusionStrategy;
import cn.torroria.cityfreight.config.retrofit.GaodeTypeAdapter;
import cn.torroria.cityfreight.util.AuthUtil;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import config.FlavorConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Base of the repositories: the Retrofit services of the freight, mall, map and OCR servers, built
 * once and shared. Plain String answers come back raw; everything else is read with Gson. A call
 * to another host (a full URL in the code) goes to the server that FlavorConfig names instead.
 * Each request carries the logged-in user's session token, when there is one, as the header "token".
 */
public class BaseRepository {
    /**
     * This one instance serves both the converter and getGson(). DBFlowExclusionStrategy decides
     * which fields Gson skips, and PoisBean values go through GaodeTypeAdapter instead of
     * reflection.
     */
    private static final Gson GSON = new GsonBuilder()
            .setExclusionStrategies(new DBFlowExclusionStrategy())
            .registerTypeAdapter(GaodeAroundPoiListResult.PoisBean.class, new GaodeTypeAdapter())
            .create();
    private static FreightAPI sFreightAPI;
    private static MallAPI sMallAPI;
    private static AliyunAPI sAliyunAPI;
    private static GaodeAPI sGaodeAPI;

    protected static Gson getGson() {
        return GSON;
    }

    /**
     * synchronized makes the null check and the creation one step, so two threads asking at once
     * get the same service.
     */
    protected static synchronized FreightAPI getFreightAPI() {
        if (sFreightAPI == null) {
            sFreightAPI = retrofit(Common.FreightAPI.DEV.getUrl()).create(FreightAPI.class);
        }
        return sFreightAPI;
    }

    protected static synchronized MallAPI getMallAPI() {
        if (sMallAPI == null) {
            sMallAPI = retrofit(Common.MallAPI.DEV.getUrl()).create(MallAPI.class);
        }
        return sMallAPI;
    }

    protected static synchronized AliyunAPI getAliyunAPI() {
        if (sAliyunAPI == null) {
            // Uses the freight server's base URL, so AliyunAPI paths resolve against that server.
            sAliyunAPI = retrofit(FlavorConfig.BASE_URL).create(AliyunAPI.class);
        }
        return sAliyunAPI;
    }

    protected static synchronized GaodeAPI getGaodeAPI() {
        if (sGaodeAPI == null) {
            // The gaode/ segment is prefixed to every relative GaodeAPI path; the trailing slash
            // meets Retrofit's rule that a base URL must end in "/".
            sGaodeAPI = retrofit(FlavorConfig.BASE_URL + "gaode/").create(GaodeAPI.class);
        }
        return sGaodeAPI;
    }

    private static Retrofit retrofit(String baseUrl) {
        // HttpUrl.get throws IllegalArgumentException if NO_SUFFIX_URL is not a valid http(s) URL,
        // and that would fail the first service getter.
        HttpUrl server = HttpUrl.get(FlavorConfig.NO_SUFFIX_URL);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl url = request.url();
                    // Only host and port are compared. A request already aimed at the server keeps
                    // its scheme; any other request gets the server's scheme, host and port, with
                    // its path and query unchanged.
                    if (!url.host().equals(server.host()) || url.port() != server.port()) {
                        url = url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
                        request = request.newBuilder().url(url).build();
                    }
                    // The token is read on every request, so a login or logout affects the next
                    // call; a missing or empty token adds no header.
                    String token = AuthUtil.check() ? AuthUtil.get().getToken() : null;
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        // Scalars comes first so that String and primitive results are taken raw. Gson claims
        // every type, so with the order reversed it would try to parse String answers as JSON.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }
}
