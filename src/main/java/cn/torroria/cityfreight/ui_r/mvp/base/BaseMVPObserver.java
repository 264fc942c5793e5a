package cn.torroria.cityfreight.ui_r.mvp.base;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses each String response as JSON before calling onSucced. A JSONException from parsing or
 * from onSucced is caught below, logged and reported through onFailed.
 */
public abstract  class BaseMVPObserver implements Observer<String>{
    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * 把返回的字符串解析为JSON后交给 {@link #onSucced}
     *
     * @param s the item emitted by the Observable
     */
    @Override
    public void onNext(String s) {
        try {
            Log.d("ssdfsdf",s);
            JSONObject jsonObject = new JSONObject(s);
            onSucced(jsonObject);
        } catch (JSONException e) {
            Log.d("ssdfsdf","error----"+e.toString());
            e.printStackTrace();
            onFailed(e.toString());
        }

    }
    /**
     * 请求出错时把错误信息交给 {@link #onFailed}
     *
     * @param e the exception encountered by the Observable
     */
    @Override
    public void onError(Throwable e) {
        // onFailed receives the throwable's toString, including its class name.
        onFailed(e.toString());
    }

    @Override
    public void onComplete() {

    }

    public abstract void onFailed(String message);
    public abstract void onSucced(JSONObject json) throws JSONException;
}
