/*
 * Connects a WithdrawDepositDialogFragment to the views found under a source view by filling its
 * view fields and sending clicks from five of them to the fragment's onViewClicked. The
 * constructor must run on the inflated layout before the fragment reads those fields. Each
 * required lookup throws if its id is absent or the view has another type. unbind reverses the
 * work: it clears the fragment's fields, then detaches the listeners, and it may be called only
 * once.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class WithdrawDepositDialogFragment_ViewBinding implements Unbinder {
  private WithdrawDepositDialogFragment target;

  /**
   * Each clickable view is kept in its own field so unbind can still reach it after it has cleared
   * the matching field on the fragment.
   */
  private View view2131297458;

  private View view2131297157;

  private View view2131298583;

  private View view2131296462;

  private View view2131298399;

  public WithdrawDepositDialogFragment_ViewBinding(final WithdrawDepositDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    // One lookup feeds both the field and the click listener. The description names both, so the
    // exception for a missing view says which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_payment_mode, "field 'llPaymentMode' and method 'onViewClicked'");
    target.llPaymentMode = Utils.castView(view, R.id.ll_payment_mode, "field 'llPaymentMode'", LinearLayout.class);
    view2131297458 = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, and the fragment tells them apart by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in a single
    // call.
    target.etWithdrawDepositMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_deposit_money, "field 'etWithdrawDepositMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eliminate, "field 'ivEliminate' and method 'onViewClicked'");
    target.ivEliminate = Utils.castView(view, R.id.iv_eliminate, "field 'ivEliminate'", ImageView.class);
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gross_amount, "field 'tvGrossAmount' and method 'onViewClicked'");
    target.tvGrossAmount = Utils.castView(view, R.id.tv_gross_amount, "field 'tvGrossAmount'", TextView.class);
    view2131298583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccountingDate = Utils.findRequiredViewAsType(source, R.id.tv_accounting_date, "field 'tvAccountingDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_withdrawal, "field 'tvAllWithdrawal' and method 'onViewClicked'");
    target.tvAllWithdrawal = Utils.castView(view, R.id.tv_all_withdrawal, "field 'tvAllWithdrawal'", TextView.class);
    view2131298399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawDepositDialogFragment target = this.target;
    // A second unbind, or one made after a failed bind cleared target, throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvBankName = null;
    target.llPaymentMode = null;
    target.etWithdrawDepositMoney = null;
    target.ivEliminate = null;
    target.tvGrossAmount = null;
    target.btConfirm = null;
    target.tvAccountingDate = null;
    target.tvAllWithdrawal = null;

    // The anonymous listeners capture target, so clearing them stops these views from keeping the
    // fragment reachable.
    view2131297458.setOnClickListener(null);
    view2131297458 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131298583.setOnClickListener(null);
    view2131298583 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131298399.setOnClickListener(null);
    view2131298399 = null;
  }
}
