/*
 * OkHttp interceptor that sends each outgoing request to a different server, chosen by substrings
 * of its URL. It builds a rewritten URL string, parses it, and copies only the scheme, host and
 * port onto the original URL. Path, query and headers therefore pass through unchanged.
 */
package cn.torroria.mall.library.config.retrofit;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HostMallInterceptor implements Interceptor {
    public static String TAG = "ParamInterceptor";
    public static final String SERVICE_TEST = "http://203.0.113.1:8081/";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();

        HttpUrl httpUrl = request.url();
        String url = httpUrl.toString();

        // URLs that match no branch keep this value, so they are rebuilt with their own scheme,
        // host and port and still reach the original server. Each replace acts only where the URL
        // contains the exact prefix given; otherwise the string stays as it was.
        String host = url;

        //修改请求地址
        if (url.contains("ylh-api")) {
            if (url.contains("apitest")) {
                host = url.replace("http://apitest.host.example:8081/", SERVICE_TEST);
            } else {
                host = url.replace("http://www.host.example/", "http://203.0.113.2:8080/");
            }
        } else if (url.contains("ylhmall")) {
            //商城接口
            if (url.contains("apitest")) {
                host = url.replace("http://apitest.host.example:8081/", SERVICE_TEST);
            } else {
                host = url.replace("http://www.host.example/", "http://203.0.113.3:8080/");
            }
        } else if (url.contains("ssd-comm")) {
            if (url.contains("apitest")) {
                host = url.replace("http://apitest.host.example:8081/", SERVICE_TEST);
            } else {
                host = url.replace("https://www.host.example/", "http://203.0.113.4:8082/");
            }
        }


        HttpUrl parse = HttpUrl.parse(host);

        //重新构建地址
        HttpUrl newUrl = httpUrl.newBuilder().scheme(parse.scheme()).host(parse.host()).port(parse.port()).build();
        return chain.proceed(requestBuilder.url(newUrl).build());
    }
}
