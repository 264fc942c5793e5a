/*
 * Binds the fragment's annotated view fields from the inflated layout and routes clicks on the
 * three images and the Next button to onViewClicked. The constructor looks up each view, stores it
 * in the fragment's package-private field and attaches a debouncing click listener. unbind
 * reverses this by clearing the fields, detaching the listeners and marking the binding as used.
 */
package cn.torroria.cityfreight.ui.mine.certification.authentication.step2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.view.AspectRatioImageView;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class AuthStep2DialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards, which is how a second unbind is
   * detected.
   */
  private AuthStep2DialogFragment target;

  /**
   * Clickable views are kept here as well so that unbind can still detach their listeners after
   * the fragment's fields have been nulled.
   */
  private View viewIdCardFront;

  private View viewIdCardBack;

  private View viewDriverLicense;

  private View viewNext;

  public AuthStep2DialogFragment_ViewBinding(final AuthStep2DialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field in the message, if the id is missing from the layout or the view
    // has a different type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", CapaLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mEtIdCard'", EditText.class);
    // Clickable views are found as plain Views and cast afterwards, so the same reference receives
    // the listener; the message names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_id_card_front, "field 'mIvIdCardFront' and method 'onViewClicked'");
    target.mIvIdCardFront = Utils.castView(view, R.id.iv_id_card_front, "field 'mIvIdCardFront'", AspectRatioImageView.class);
    viewIdCardFront = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open two
    // pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_back, "field 'mIvIdCardBack' and method 'onViewClicked'");
    target.mIvIdCardBack = Utils.castView(view, R.id.iv_id_card_back, "field 'mIvIdCardBack'", AspectRatioImageView.class);
    viewIdCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_license, "field 'mIvDriverLicense' and method 'onViewClicked'");
    target.mIvDriverLicense = Utils.castView(view, R.id.iv_driver_license, "field 'mIvDriverLicense'", AspectRatioImageView.class);
    viewDriverLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onViewClicked'");
    target.mBtNext = Utils.castView(view, R.id.bt_next, "field 'mBtNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthStep2DialogFragment target = this.target;
    // A second call throws rather than clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mStateLayout = null;
    target.mEtName = null;
    target.mEtIdCard = null;
    target.mIvIdCardFront = null;
    target.mIvIdCardBack = null;
    target.mIvDriverLicense = null;
    target.mBtNext = null;

    // Listeners are removed so the views no longer hold a reference to the fragment through this
    // binding.
    viewIdCardFront.setOnClickListener(null);
    viewIdCardFront = null;
    viewIdCardBack.setOnClickListener(null);
    viewIdCardBack = null;
    viewDriverLicense.setOnClickListener(null);
    viewDriverLicense = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
