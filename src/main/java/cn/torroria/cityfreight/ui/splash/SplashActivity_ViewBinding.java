/*
 * Attaches SplashActivity to its views. The one-argument constructor searches the window's decor
 * view and the two-argument one any given root, so setContentView must run before the former;
 * unbind reverses the assignments.
 */
package cn.torroria.cityfreight.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

/**
 * Binds tvCountDownNumber, ivSplash and tvSkip. findRequiredViewAsType throws if the layout lacks
 * one of them or it has another type.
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
    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.ivSplash, "field 'ivSplash'", ImageView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // unbind may run only once and a second call throws; target is nulled before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountDownNumber = null;
    target.ivSplash = null;
    target.tvSkip = null;
  }
}
