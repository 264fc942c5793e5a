/*
 * Builds a transformer that callers apply with compose. Values and completion pass through
 * untouched. On error the stream ends with the error returned by readable. That maps timeouts,
 * connection and unknown-host failures, HTTP status errors and Gson parse failures to exceptions
 * with display messages, and keeps the original as cause.
 */
package cn.torroria.cityfreight.util.rx;

import com.google.gson.JsonParseException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Gives the technical failures of a request a message a user can read (the original error
 * stays the cause); other errors pass unchanged.
 */
public class RxErrorHandler {

    private RxErrorHandler() {
    }

    public static <T> ObservableTransformer<T, T> handle() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // onErrorResumeNext swaps the error for a new one, but the stream still ends in an
                // error, so subscribers still get onError.
                return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(Throwable throwable) {
                        return Observable.error(readable(throwable));
                    }
                });
            }
        };
    }

    private static Throwable readable(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return new IOException("网络连接超时，请稍后重试", e);
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new IOException("网络连接失败，请检查网络设置", e);
        }
        if (e instanceof HttpException) {
            // The status code goes into the message: a 502 response becomes an IOException whose
            // text contains "(502)".
            return new IOException("服务器异常(" + ((HttpException) e).code() + ")", e);
        }
        if (e instanceof JsonParseException) {
            return new IllegalStateException("数据解析失败", e);
        }
        // Anything else, including other IOExceptions and every non-network error, is returned as
        // it is.
        return e;
    }
}
