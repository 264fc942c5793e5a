/*
 * Sends one-off requests through one shared OkHttpClient, so they get neither BaseRepository's
 * host rewrite nor its token header. CommonRequest builds the request with buildRequest and
 * enqueues it. Failures, non-2xx statuses and bodies that are not JSON objects become error text,
 * and every outcome is posted to the main thread through deliverError or a success runnable.
 */
package cn.torroria.cityfreight.data.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain HTTP requests outside Retrofit, answered as a JSON object.
 */
public class HttpConnection {

    /**
     * A single client for all calls, so connections are pooled, with 15-second connect and read
     * limits.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private HttpConnection() {
    }

    /**
     * Sends one request and hands the JSON answer to listener on the main thread.
     *
     * @param isPost  false: GET, params appended to url as the query; true: POST, params as a
     *                form body
     * @param context the caller's context (not kept)
     * @param url     the address; a trailing "?" is allowed
     * @param params  request parameters, may be null
     * @param headers extra request headers, may be null
     * @param listener gets the answer as a JSONObject, or an error message when the request
     *                 fails, the server answers with an error status or the body is no JSON
     *                 object
     */
    public static void CommonRequest(boolean isPost, Context context, String url,
                                     Map<String, String> params, Map<String, String> headers,
                                     final RequestListener<JSONObject> listener) {
        Request request;
        try {
            request = buildRequest(isPost, url, params, headers);
        } catch (IllegalArgumentException e) {
            deliverError(listener, "bad url: " + url);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getMessage() can be null, and String.valueOf turns that into the text "null".
                deliverError(listener, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    // The body is read in full and the response is closed in finally, so the
                    // connection is released even if reading throws; a missing body counts as "".
                    body = response.body() == null ? "" : response.body().string();
                } finally {
                    response.close();
                }
                // A 404, for example, gives the message "HTTP 404", and the body is dropped.
                if (!response.isSuccessful()) {
                    deliverError(listener, "HTTP " + response.code());
                    return;
                }
                final JSONObject json;
                try {
                    // An empty body, an array such as [1] or plain text all throw here and are
                    // reported with the whole body.
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    deliverError(listener, "not a JSON object: " + body);
                    return;
                }
                mainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        // A JSONException thrown part-way through onSuccess is reported through
                        // onError, so one listener can see both calls.
                        try {
                            listener.onSuccess(json);
                        } catch (JSONException e) {
                            listener.onError(String.valueOf(e.getMessage()));
                        }
                    }
                });
            }
        });
    }

    private static Request buildRequest(boolean isPost, String url, Map<String, String> params,
                                        Map<String, String> headers) {
        // Strips one trailing "?", e.g. api/list? becomes api/list, before any parameters are
        // added.
        String base = url.endsWith("?") ? url.substring(0, url.length() - 1) : url;
        Request.Builder builder = new Request.Builder();
        if (isPost) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // Entries with a null key or value are skipped.
                    if (e.getKey() != null && e.getValue() != null) {
                        form.add(e.getKey(), e.getValue());
                    }
                }
            }
            // A POST always carries a form body, which is empty when params is null.
            builder.url(base).post(form.build());
        } else {
            HttpUrl parsed = HttpUrl.get(base);
            HttpUrl.Builder urlBuilder = parsed.newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) {
                        // HttpUrl percent-encodes the value and appends it after any query already
                        // in url.
                        urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                    }
                }
            }
            builder.url(urlBuilder.build()).get();
        }
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    // header() replaces an earlier value of the same name, so each header name is
                    // sent once.
                    builder.header(e.getKey(), e.getValue());
                }
            }
        }
        return builder.build();
    }

    private static Handler mainHandler() {
        // Runnables posted here run on the UI thread; a new Handler per call keeps no state.
        return new Handler(Looper.getMainLooper());
    }

    private static void deliverError(final RequestListener<JSONObject> listener, final String msg) {
        if (listener == null) {
            return;
        }
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onError(msg);
            }
        });
    }
}
