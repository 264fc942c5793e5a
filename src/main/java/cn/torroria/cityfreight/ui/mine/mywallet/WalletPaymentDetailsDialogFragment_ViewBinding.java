/*
 * Fills the nine view fields of WalletPaymentDetailsDialogFragment from the source view, finding
 * each one by resource id and checking its type, so a missing id or a wrong widget type fails here
 * rather than at first use. unbind releases all nine references so the fragment keeps no views
 * after teardown, and it nulls target first so that any later call is rejected.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class WalletPaymentDetailsDialogFragment_ViewBinding implements Unbinder {
  private WalletPaymentDetailsDialogFragment target;

  public WalletPaymentDetailsDialogFragment_ViewBinding(WalletPaymentDetailsDialogFragment target,
      View source) {
    this.target = target;

    // Each description string names the field in the error raised when its view is missing or has
    // the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvTypePayment = Utils.findRequiredViewAsType(source, R.id.tv_type_payment, "field 'tvTypePayment'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvResidueMoney = Utils.findRequiredViewAsType(source, R.id.tv_residue_money, "field 'tvResidueMoney'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
    target.tvWaterType = Utils.findRequiredViewAsType(source, R.id.tv_water_type, "field 'tvWaterType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletPaymentDetailsDialogFragment target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvSerialNumber = null;
    target.tvTypePayment = null;
    target.tvTime = null;
    target.tvResidueMoney = null;
    target.tvRemark = null;
    target.tvSchedule = null;
    target.tvWaterType = null;
    target.tvMoney = null;
  }
}
