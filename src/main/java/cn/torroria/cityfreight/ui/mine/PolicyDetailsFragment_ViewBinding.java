/*
 * Connects PolicyDetailsFragment's view fields to a laid-out view tree and later disconnects them.
 * The constructor looks up each field's id under the source view and assigns the view, cast to the
 * field's type. unbind clears those same fields and the stored target. A binding must be built
 * before it is unbound, and it can be unbound only once.
 */
package cn.torroria.cityfreight.ui.mine;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class PolicyDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. The constructor sets it and unbind resets it to
   * null, which is how a second unbind is detected.
   */
  private PolicyDetailsFragment target;

  @android.support.annotation.UiThread
  public PolicyDetailsFragment_ViewBinding(PolicyDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has a different
    // type. The quoted field name is the description it reports, which shows which binding failed.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPolicyNumber = Utils.findRequiredViewAsType(source, R.id.tv_policy_number, "field 'tvPolicyNumber'", TextView.class);
    target.imType = Utils.findRequiredViewAsType(source, R.id.im_type, "field 'imType'", ImageView.class);
    target.tvInsuranceLimit = Utils.findRequiredViewAsType(source, R.id.tv_insurance_limit, "field 'tvInsuranceLimit'", TextView.class);
    target.tvInsuranceMoney = Utils.findRequiredViewAsType(source, R.id.tv_insurance_money, "field 'tvInsuranceMoney'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvSingleNumber = Utils.findRequiredViewAsType(source, R.id.tv_single_number, "field 'tvSingleNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.tvCertificateType = Utils.findRequiredViewAsType(source, R.id.tv_certificate_type, "field 'tvCertificateType'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    target.tvDescriptionGoods = Utils.findRequiredViewAsType(source, R.id.tv_description_goods, "field 'tvDescriptionGoods'", TextView.class);
    target.tvTimeLoading = Utils.findRequiredViewAsType(source, R.id.tv_time_loading, "field 'tvTimeLoading'", TextView.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.tvTerminalPoint = Utils.findRequiredViewAsType(source, R.id.tv_terminal_point, "field 'tvTerminalPoint'", TextView.class);
    target.tvCreationTime = Utils.findRequiredViewAsType(source, R.id.tv_creation_time, "field 'tvCreationTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // repeated call therefore meets a null target and throws IllegalStateException instead of
    // touching the fragment again.
    PolicyDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the fragment no longer holds the views after unbinding,
    // even though the fragment object itself lives on.
    target.toolBar = null;
    target.tvNumber = null;
    target.tvPolicyNumber = null;
    target.imType = null;
    target.tvInsuranceLimit = null;
    target.tvInsuranceMoney = null;
    target.textView2 = null;
    target.tvSingleNumber = null;
    target.tvName = null;
    target.tvTelephone = null;
    target.tvCertificateType = null;
    target.tvIdNumber = null;
    target.tvDescriptionGoods = null;
    target.tvTimeLoading = null;
    target.tvOrigin = null;
    target.tvTerminalPoint = null;
    target.tvCreationTime = null;
  }
}
