/*
 * Fills WithdrawDepositDetailsDialogFragment's four view fields by id and type, and sends clicks
 * on the button to its onViewClicked. The button view is kept in a field so that unbind can remove
 * the listener after clearing the fields, and a second unbind throws because target is already
 * null.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class WithdrawDepositDetailsDialogFragment_ViewBinding implements Unbinder {
  private WithdrawDepositDetailsDialogFragment target;

  /**
   * Kept so that unbind can reach the button after target's fields have been cleared.
   */
  private View btNextStepView;

  public WithdrawDepositDetailsDialogFragment_ViewBinding(
      final WithdrawDepositDetailsDialogFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The button is found first as a plain View so the same reference can take the listener, then
    // it is cast for the field.
    view = Utils.findRequiredView(source, R.id.bt_next_step, "field 'btNextStep' and method 'onViewClicked'");
    target.btNextStep = Utils.castView(view, R.id.bt_next_step, "field 'btNextStep'", Button.class);
    btNextStepView = view;
    // DebouncingOnClickListener forwards clicks through doClick, which passes the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawDepositDetailsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvBankName = null;
    target.tvMoney = null;
    target.btNextStep = null;

    // Removing the listener drops its reference to the fragment captured in the constructor.
    btNextStepView.setOnClickListener(null);
    btNextStepView = null;
  }
}
