/*
 * Butter Knife view binder for MyWalletDialogFragment. It fills all twelve view fields and gives
 * seven of them a debouncing click listener. Every listener forwards the clicked view to
 * onViewClicked(View), which switches on its id. The toolbar, both panels, the state layout and
 * tvMoneyNotWallet are bound without listeners. unbind clears the fields and listeners and can run
 * only once.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class MyWalletDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees null and throws.
   */
  private MyWalletDialogFragment target;

  /**
   * Plain references to each clickable view, so unbind can remove listeners without going through
   * the fragment's fields.
   */
  private View tvMoneyViewRef;

  private View tvWalletDetailViewRef;

  private View btTopUpViewRef;

  private View btWithdrawDepositViewRef;

  private View llContactTheCustomerServiceViewRef;

  private View btAddBankCardViewRef;

  private View tvWalletDetailNotWalletViewRef;

  public MyWalletDialogFragment_ViewBinding(MyWalletDialogFragment target, View source) {
    this.target = target;

    View view;
    // The toolbar needs no listener here because the fragment sets its own SimpleToolBar listener
    // after loading.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    // A two-step lookup is used for clickable views because the plain View is needed for the
    // listener and the cast field for the fragment. A missing id or wrong type throws during
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
    tvMoneyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the view lets the fragment's single switch tell the seven clickable views apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_detail, "field 'tvWalletDetail' and method 'onViewClicked'");
    target.tvWalletDetail = Utils.castView(view, R.id.tv_wallet_detail, "field 'tvWalletDetail'", TextView.class);
    tvWalletDetailViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_top_up, "field 'btTopUp' and method 'onViewClicked'");
    target.btTopUp = Utils.castView(view, R.id.bt_top_up, "field 'btTopUp'", Button.class);
    btTopUpViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A withdraw tap starts a reload, and the debouncing listener ignores a rapid second tap.
    view = Utils.findRequiredView(source, R.id.bt_withdraw_deposit, "field 'btWithdrawDeposit' and method 'onViewClicked'");
    target.btWithdrawDeposit = Utils.castView(view, R.id.bt_withdraw_deposit, "field 'btWithdrawDeposit'", Button.class);
    btWithdrawDepositViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_the_customer_service, "field 'llContactTheCustomerService' and method 'onViewClicked'");
    target.llContactTheCustomerService = Utils.castView(view, R.id.ll_contact_the_customer_service, "field 'llContactTheCustomerService'", LinearLayout.class);
    llContactTheCustomerServiceViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both panels are bound for visibility switching only; the fragment shows one and hides the
    // other.
    target.llShowMoney = Utils.findRequiredViewAsType(source, R.id.ll_show_money, "field 'llShowMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_add_bank_card, "field 'btAddBankCard' and method 'onViewClicked'");
    target.btAddBankCard = Utils.castView(view, R.id.bt_add_bank_card, "field 'btAddBankCard'", Button.class);
    btAddBankCardViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoBankCard = Utils.findRequiredViewAsType(source, R.id.ll_no_bank_card, "field 'llNoBankCard'", LinearLayout.class);
    // The state layout is bound without a listener; the fragment attaches its own retry handler to
    // its error view.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    // Unlike tvMoney, this balance text gets no listener, so tapping the balance in the
    // no-bank-card panel does nothing.
    target.tvMoneyNotWallet = Utils.findRequiredViewAsType(source, R.id.tv_money_not_wallet, "field 'tvMoneyNotWallet'", TextView.class);
    // The detail link in the no-bank-card panel, which leads to the same details dialog as the
    // full panel's links.
    view = Utils.findRequiredView(source, R.id.tv_wallet_detail_not_wallet, "field 'tvWalletDetailNotWallet' and method 'onViewClicked'");
    target.tvWalletDetailNotWallet = Utils.castView(view, R.id.tv_wallet_detail_not_wallet, "field 'tvWalletDetailNotWallet'", TextView.class);
    tvWalletDetailNotWalletViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletDialogFragment target = this.target;
    // Fails fast on a repeated call instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null and must not be touched by any later
    // callback.
    target.toolbar = null;
    target.tvMoney = null;
    target.tvWalletDetail = null;
    target.btTopUp = null;
    target.btWithdrawDeposit = null;
    target.llContactTheCustomerService = null;
    target.llShowMoney = null;
    target.btAddBankCard = null;
    target.llNoBankCard = null;
    target.stateLayout = null;
    target.tvMoneyNotWallet = null;
    target.tvWalletDetailNotWallet = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // fragment.
    tvMoneyViewRef.setOnClickListener(null);
    tvMoneyViewRef = null;
    tvWalletDetailViewRef.setOnClickListener(null);
    tvWalletDetailViewRef = null;
    btTopUpViewRef.setOnClickListener(null);
    btTopUpViewRef = null;
    btWithdrawDepositViewRef.setOnClickListener(null);
    btWithdrawDepositViewRef = null;
    llContactTheCustomerServiceViewRef.setOnClickListener(null);
    llContactTheCustomerServiceViewRef = null;
    btAddBankCardViewRef.setOnClickListener(null);
    btAddBankCardViewRef = null;
    tvWalletDetailNotWalletViewRef.setOnClickListener(null);
    tvWalletDetailNotWalletViewRef = null;
  }
}
