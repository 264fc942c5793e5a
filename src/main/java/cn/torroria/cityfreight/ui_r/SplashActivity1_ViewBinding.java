/*
 * Looks up the splash image, countdown text and skip text by id and assigns them to
 * SplashActivity1's fields. unbind nulls these fields and the target reference, so a second unbind
 * call throws.
 */
package cn.torroria.cityfreight.ui_r;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class SplashActivity1_ViewBinding implements Unbinder {
  private SplashActivity1 target;

  public SplashActivity1_ViewBinding(SplashActivity1 target) {
    // With no explicit root, the lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity1_ViewBinding(SplashActivity1 target, View source) {
    this.target = target;

    target.ivSplashId = Utils.findRequiredViewAsType(source, R.id.iv_splash_id, "field 'ivSplashId'", ImageView.class);
    target.tvCountDownNumber = Utils.findRequiredViewAsType(source, R.id.tvCountDownNumber, "field 'tvCountDownNumber'", TextView.class);
    target.tvSkipBtn = Utils.findRequiredViewAsType(source, R.id.tv_skip_btn, "field 'tvSkipBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity1 target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSplashId = null;
    target.tvCountDownNumber = null;
    target.tvSkipBtn = null;
  }
}
