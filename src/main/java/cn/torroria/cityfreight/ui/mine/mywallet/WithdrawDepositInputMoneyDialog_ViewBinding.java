/*
 * Connects a WithdrawDepositInputMoneyDialog to the views under a source view by filling seven
 * fields. It attaches debounced click listeners to four of them: the close icon, confirm,
 * forgot-password and the outer viewsd layout. All four call onViewClicked, which picks its action
 * by the clicked view's id. unbind clears the dialog's fields, then detaches the listeners, and
 * throws if called twice.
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

public class WithdrawDepositInputMoneyDialog_ViewBinding implements Unbinder {
  private WithdrawDepositInputMoneyDialog target;

  /**
   * Each view that gets a listener is kept here so unbind can detach it after the dialog's own
   * field has been cleared.
   */
  private View view2131297042;

  private View view2131298645;

  private View view2131298557;

  private View view2131298991;

  public WithdrawDepositInputMoneyDialog_ViewBinding(
      final WithdrawDepositInputMoneyDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131297042 = view;
    // The debounced listener drops clicks that come in quick succession, which adds to the
    // isCanSelecte guard against repeat confirms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShowWithdrawDepositMoney = Utils.findRequiredViewAsType(source, R.id.tv_show_withdrawDeposit_money, "field 'tvShowWithdrawDepositMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_makesure, "field 'tvMakesure' and method 'onViewClicked'");
    target.tvMakesure = Utils.castView(view, R.id.tv_makesure, "field 'tvMakesure'", TextView.class);
    view2131298645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // views is bound as a plain View: there is no cast and no listener.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    target.etAddcard = Utils.findRequiredViewAsType(source, R.id.et_addcard, "field 'etAddcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view2131298557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewsd is both clickable (dismiss) and the layout whose background the dialog fades in init.
    view = Utils.findRequiredView(source, R.id.viewsd, "field 'viewsd' and method 'onViewClicked'");
    target.viewsd = Utils.castView(view, R.id.viewsd, "field 'viewsd'", RelativeLayout.class);
    view2131298991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawDepositInputMoneyDialog target = this.target;
    // A repeat call finds target already null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvShowWithdrawDepositMoney = null;
    target.tvMakesure = null;
    target.views = null;
    target.etAddcard = null;
    target.tvForgetPassword = null;
    target.viewsd = null;

    // The listeners capture target, so clearing them stops these views from keeping the dialog
    // reachable.
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131298645.setOnClickListener(null);
    view2131298645 = null;
    view2131298557.setOnClickListener(null);
    view2131298557 = null;
    view2131298991.setOnClickListener(null);
    view2131298991 = null;
  }
}
