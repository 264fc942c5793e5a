/*
 * Binds the SMS-code dialog's views to fields on PayInputVerificationCodeDialogFragment and sends
 * clicks on the get-code and confirm buttons to its onViewClicked. The caller supplies the root
 * view to search, which is usually the fragment's inflated layout. unbind() clears the fields and
 * detaches both listeners, and it may run only once per binding.
 */
package cn.torroria.wallet.ui.card_pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * @brief 支付输入验证码
 */
public class PayInputVerificationCodeDialogFragment_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as already cleared, so a second unbind() throws.
   */
  private PayInputVerificationCodeDialogFragment target;

  /**
   * These are kept only so unbind() can remove the click listeners.
   */
  private View getCodeClickView;

  private View confirmClickView;

  /**
   * Each required view must exist under source with the expected type, or the ButterKnife lookup
   * throws during binding.
   */
  public PayInputVerificationCodeDialogFragment_ViewBinding( final PayInputVerificationCodeDialogFragment target, 
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onViewClicked'");
    // The button is bound as a TextView, so the fragment's btGetCode field only sees TextView
    // methods.
    target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", TextView.class);
    getCodeClickView = view;
    // Both listeners call the same onViewClicked, so the fragment must branch on the clicked
    // view's id. Rapid repeat clicks are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayInputVerificationCodeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTel = null;
    target.etVerificationCode = null;
    target.btGetCode = null;
    target.btConfirm = null;

    // Removing the listeners stops the anonymous classes, which capture the fragment, from keeping
    // it reachable through the views.
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
