/*
 * Wires the verification fragment to its inflated layout and undoes that wiring. The constructor
 * looks up four required views and assigns them to the fragment's fields. It routes clicks on the
 * resend text and on the submit button to the fragment's onClick through debouncing listeners.
 * unbind clears those fields and listeners.
 */
package cn.torroria.wallet.ui.tonglian;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class VerifyTongLianMessageCodeFragment_ViewBinding implements Unbinder {
  private VerifyTongLianMessageCodeFragment target;

  private View tvSendVerifyCodeView;

  private View btnView;

  public VerifyTongLianMessageCodeFragment_ViewBinding(final VerifyTongLianMessageCodeFragment target,
      View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.tvSendToPhone = Utils.findRequiredViewAsType(source, R.id.send_to_phone, "field 'tvSendToPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tvSendVerifyCode is both a field and a click source, so it is found once, then cast and kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.tvSendVerifyCode, "field 'tvSendVerifyCode' and method 'onClick'");
    target.tvSendVerifyCode = Utils.castView(view, R.id.tvSendVerifyCode, "field 'tvSendVerifyCode'", TextView.class);
    tvSendVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn is only a click source; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyTongLianMessageCodeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvSendToPhone = null;
    target.etCode = null;
    target.tvSendVerifyCode = null;

    // Removing the listeners drops their references to the fragment.
    tvSendVerifyCodeView.setOnClickListener(null);
    tvSendVerifyCodeView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
