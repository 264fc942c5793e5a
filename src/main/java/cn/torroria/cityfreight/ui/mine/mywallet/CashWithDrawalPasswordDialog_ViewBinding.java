/*
 * Butter Knife view binder for CashWithDrawalPasswordDialog. The constructor finds each view in
 * the inflated source by id, casts it to the field's type and assigns it to the dialog's
 * package-private field. It gives the clickable views a debouncing listener that calls the
 * dialog's onViewClicked. unbind undoes all of this and can be called only once.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class CashWithDrawalPasswordDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CashWithDrawalPasswordDialog target;

  /**
   * Clickable views are kept as plain View references so unbind can remove their listeners after
   * the dialog's fields have been cleared.
   */
  private View imgCloseViewRef;

  private View tvMakesureViewRef;

  private View tvForgetPasswordViewRef;

  private View rlViewRef;

  public CashWithDrawalPasswordDialog_ViewBinding(CashWithDrawalPasswordDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. castView throws if the view is
    // not an ImageView, so a layout mismatch fails here during binding rather than later.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseViewRef = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap on confirm sends the
    // request once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_makesure, "field 'tvMakesure' and method 'onViewClicked'");
    target.tvMakesure = Utils.castView(view, R.id.tv_makesure, "field 'tvMakesure'", TextView.class);
    tvMakesureViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password field is only read, never clicked, so it gets no listener and no saved
    // reference.
    target.etAddcard = Utils.findRequiredViewAsType(source, R.id.et_addcard, "field 'etAddcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three views, the forgot-password text calls the no-argument overload,
        // so it never goes through the id switch.
        target.onViewClicked();
      }
    });
    // The backdrop is clickable too, and it goes through the same switch that dismisses on the
    // close icon.
    view = Utils.findRequiredView(source, R.id.rl_view, "field 'rlView' and method 'onViewClicked'");
    target.rlView = Utils.castView(view, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    rlViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashWithDrawalPasswordDialog target = this.target;
    // A second call throws instead of running over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvMakesure = null;
    target.etAddcard = null;
    target.tvForgetPassword = null;
    target.rlView = null;

    // Removing the listeners stops the views from calling back into a dialog whose fields are now
    // null.
    imgCloseViewRef.setOnClickListener(null);
    imgCloseViewRef = null;
    tvMakesureViewRef.setOnClickListener(null);
    tvMakesureViewRef = null;
    tvForgetPasswordViewRef.setOnClickListener(null);
    tvForgetPasswordViewRef = null;
    rlViewRef.setOnClickListener(null);
    rlViewRef = null;
  }
}
