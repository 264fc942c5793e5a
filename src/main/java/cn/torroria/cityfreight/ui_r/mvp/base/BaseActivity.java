/*
 * Base activity that sets up per-screen plumbing in onCreate and tears it down in onDestroy:
 * optional event bus registration, back-key handling through BackHelper, layout inflation, view
 * binding and Apollo binding, then the subclass's afterCreate hook. It offers bind, which ties an
 * Observable to the activity lifecycle and applies the shared scheduler and error-handling
 * transformers. A lazily created loading dialog can be shown or hidden from any thread. onResume
 * and onPause report to MobclickAgent analytics.
 */
package cn.torroria.cityfreight.ui_r.mvp.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torroria.cityfreight.data.DataLayer;
import cn.torroria.cityfreight.util.BackHelper;
import cn.torroria.cityfreight.util.rx.RxErrorHandler;
import cn.torroria.cityfreight.util.rx.RxSchedulers;
import cn.torroria.constants.event.BaseEvent;

import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.scx.base.util.EventBusUtil;
import com.scx.base.widget.dialog.LoadingDialog;
import com.scx.base.widget.dialog.SimpleLoadingDialog;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends RxAppCompatActivity {

  private Unbinder mButterKnifeUnbinder;
  private LoadingDialog mLoadingDialog;
  private ApolloBinder mApolloBinder;

  /**
   * Filled by the injector, which writes this package-private field directly, so Dagger needs it
   * to stay non-private.
   */
  @Inject
  DataLayer mDataLayer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (useEventBus()) {
      EventBusUtil.register(this);
    }

    // Registered before content is set; onBackPressed consults BackHelper first and onDestroy
    // unbinds from it.
    BackHelper.get().bind(this);

    setContentView(getLayoutId());

    // ButterKnife binds after setContentView, since the views it looks up exist only once the
    // layout is inflated.
    mButterKnifeUnbinder = ButterKnife.bind(this);

    mApolloBinder = Apollo.bind(this);

    /**
     * 关于适配
     */
    DisplayMetrics dm = getResources().getDisplayMetrics();
    // Makes sp sizes scale like dp, so the system font-size setting is ignored: with density 3.0
    // and a font scale of 1.3, scaledDensity would be 3.9 and becomes 3.0.
    dm.scaledDensity = dm.density;
    afterCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    //友盟统计
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Each unbind is wrapped on its own so an exception from one does not skip the rest of the
    // cleanup below.
    try {
      if (mButterKnifeUnbinder != null) mButterKnifeUnbinder.unbind();
    } catch (Exception e) {
    }
    try {
      if (mApolloBinder != null && !mApolloBinder.isUnbind()) mApolloBinder.unbind();
    } catch (Exception e) {
    }

    // onDestroy runs on the main thread, so runOnUiThread performs the hide at once, before
    // mLoadingDialog is cleared below.
    hideLoadingDialog();

    unregisterEventBus();

    mLoadingDialog = null;

    BackHelper.get().unbind(this);
  }

  protected abstract int getLayoutId();

  protected abstract void afterCreate(Bundle savedInstanceState);

  protected DataLayer getDataLayer() {
    return mDataLayer;
  }

  /**
   * 统一处理错误、设置UI线程
   * */
  protected <T> Observable<T> bind(Observable<T> observable) {
    // Defaults to cutting the stream off when the activity reaches DESTROY.
    return bind(observable, this.<T>lifeUntilDestroy());
  }

  /**
   * 统一处理错误、设置UI线程
   * */
  protected <T> Observable<T> bind(Observable<T> observable, LifecycleTransformer<T> transformer) {
    // The lifecycle transformer is composed first, then the RxSchedulers and RxErrorHandler
    // transformers, in that order.
    return observable.compose(transformer)//
      .compose(RxSchedulers.<T>ioMain())//
      .compose(RxErrorHandler.<T>handle());
  }

  protected <T> LifecycleTransformer<T> lifeUntilPasue() {
    return bindUntilEvent(ActivityEvent.PAUSE);
  }

  protected <T> LifecycleTransformer<T> lifeUntilStop() {
    return bindUntilEvent(ActivityEvent.STOP);
  }

  protected <T> LifecycleTransformer<T> lifeUntilDestroy() {
    return bindUntilEvent(ActivityEvent.DESTROY);
  }

  @Override
  public void onBackPressed() {
    // Default back behaviour runs only when BackHelper reports it did not handle the press.
    if (!BackHelper.get().isHandled(this)) {
      super.onBackPressed();
    }
  }

  protected void unregisterEventBus() {
    if (useEventBus()) {
      EventBusUtil.unregister(this);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void subscribeEvent(BaseEvent event) {

  }

  /**
   * Read in both onCreate and unregisterEventBus, so an override must return the same value for
   * the activity's whole life or registration and unregistration will not match.
   */
  public boolean useEventBus() {
    return false;
  }

  public Activity getHostActivity() {
    return this;
  }

  public void showLoadingDialog() {
    showLoadingDialog("加载中...");
  }

  public void showLoadingDialog(final String msg) {
    runOnUiThread(new Runnable() {

      @Override
      public void run() {
        // Created on first use and reused, so every show and hide acts on one dialog per activity.
        if (mLoadingDialog == null) {
          mLoadingDialog = new SimpleLoadingDialog(getHostActivity());
        }

        mLoadingDialog.showLoading(msg);
      }
    });
  }

  public void hideLoadingDialog() {
    runOnUiThread(new Runnable() {

      @Override
      public void run() {
        if (mLoadingDialog != null) {
          mLoadingDialog.hideLoading();
        }
      }
    });
  }

  public void showToast(String message) {
    ToastUtils.show(message);
  }

}
