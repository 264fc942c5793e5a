/*
 * Binds WithdrawalActivity to its views. Seven fields are filled from the layout: the top bar, the
 * balance and rule texts, the bank icon, name and card type, and the amount input. Three clickable
 * views, the "all" text, the pay-select row and the next button, all route to the single
 * onViewClicked, which tells them apart by view id. unbind reverses all of this.
 */
package cn.torroria.wallet.ui.withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View view2131428259;

  private View view2131427796;

  private View view2131428399;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Searches from the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or the view has the wrong type, so a layout
   * lacking any of these views fails here at bind time rather than later with a null field.
   */
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.tvGrossAmount = Utils.findRequiredViewAsType(source, R.id.tv_gross_amount, "field 'tvGrossAmount'", TextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvRechargeText = Utils.findRequiredViewAsType(source, R.id.tv_recharge_text, "field 'tvRechargeText'", TextView.class);
    // The click views are kept in fields only so that unbind can remove their listeners; the
    // debouncing listeners ignore rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    view2131428259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_select, "method 'onViewClicked'");
    view2131427796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view2131428399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // Clearing target first makes a second unbind fail fast. Nulling the fields means the activity
    // no longer holds its views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvGrossAmount = null;
    target.tvBankType = null;
    target.ivBank = null;
    target.tvBankName = null;
    target.etMoney = null;
    target.tvRechargeText = null;

    view2131428259.setOnClickListener(null);
    view2131428259 = null;
    view2131427796.setOnClickListener(null);
    view2131427796 = null;
    view2131428399.setOnClickListener(null);
    view2131428399 = null;
  }
}
