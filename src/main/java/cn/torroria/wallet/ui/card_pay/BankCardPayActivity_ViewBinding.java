/*
 * Binds the card-payment screen's views to fields on BankCardPayActivity and routes clicks on four
 * of them to its onViewClicked method. Binding happens once in the constructor, and unbind() later
 * reverses it. Each required view is looked up by id under a root view, cast to its field type,
 * and stored on the target. The four clickable views are also kept here so unbind() can detach
 * their listeners before dropping every reference.
 */
package cn.torroria.wallet.ui.card_pay;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 卡支付
 */
public class BankCardPayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(); a null value marks the bindings as already
   * cleared.
   */
  private BankCardPayActivity target;

  /**
   * Kept only so unbind() can remove the click listener; the matching field on the target is
   * nulled separately.
   */
  private View paymentBankClickView;

  private View forgetPasswordClickView;

  private View immediatePaymentClickView;

  private View selectBankClickView;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's inflated layout.
   */
  public BankCardPayActivity_ViewBinding(BankCardPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing view or a view of the wrong type makes the ButterKnife Utils lookups throw, so
   * binding fails at once rather than leaving a null field.
   */
  public BankCardPayActivity_ViewBinding( final BankCardPayActivity target, 
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    // One lookup serves both the tvPaymentBank field and the click target, so both refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.tv_payment_bank, "field 'tvPaymentBank' and method 'onViewClicked'");
    target.tvPaymentBank = Utils.castView(view, R.id.tv_payment_bank, "field 'tvPaymentBank'", TextView.class);
    paymentBankClickView = view;
    // All four listeners call the same onViewClicked, so the activity must tell the clicks apart
    // by the view it receives. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputPassword = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'etInputPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    forgetPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_immediate_payment, "field 'tvImmediatePayment' and method 'onViewClicked'");
    target.tvImmediatePayment = Utils.castView(view, R.id.tv_immediate_payment, "field 'tvImmediatePayment'", TextView.class);
    immediatePaymentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selecte_bank, "field 'llSelecteBank' and method 'onViewClicked'");
    target.llSelecteBank = Utils.castView(view, R.id.ll_selecte_bank, "field 'llSelecteBank'", LinearLayout.class);
    selectBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardPayActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvMoney = null;
    target.tvPaymentMethod = null;
    target.tvPaymentBank = null;
    target.etInputPassword = null;
    target.tvForgetPassword = null;
    target.tvImmediatePayment = null;
    target.llSelecteBank = null;

    // Clearing each listener stops the anonymous classes, which capture target, from keeping the
    // activity reachable through its views.
    paymentBankClickView.setOnClickListener(null);
    paymentBankClickView = null;
    forgetPasswordClickView.setOnClickListener(null);
    forgetPasswordClickView = null;
    immediatePaymentClickView.setOnClickListener(null);
    immediatePaymentClickView = null;
    selectBankClickView.setOnClickListener(null);
    selectBankClickView = null;
  }
}
