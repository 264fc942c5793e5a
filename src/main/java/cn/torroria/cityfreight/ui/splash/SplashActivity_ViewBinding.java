package cn.torroria.cityfreight.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

/**
 * Binds tvCountDownNumber only. findRequiredViewAsType throws if the layout lacks it or it is not
 * a TextView.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.tvCountDownNumber = Utils.findRequiredViewAsType(source, R.id.tvCountDownNumber, "field 'tvCountDownNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Unbinding may happen once, and afterwards tvCountDownNumber is null. This is why the
    // countdown tick checks it for null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountDownNumber = null;
  }
}
