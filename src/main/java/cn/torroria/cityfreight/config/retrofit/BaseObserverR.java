package cn.torroria.cityfreight.config.retrofit;

import io.reactivex.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseObserverR implements Observer<String> {
  @Override
  public void onNext(String value) {
    // A body that is not a JSON object is logged and reported through onFailed.
    try {
      onSucced(new JSONObject(value));
    } catch (JSONException e) {
      e.printStackTrace();
      onFailed(e.toString());
    }
  }

  public abstract void onFailed(String s);

  @Override
  public void onError(Throwable e) {
    onFailed(e.toString());
  }

  @Override
  public void onComplete() {

  }

  public abstract void onSucced(JSONObject t);
}
