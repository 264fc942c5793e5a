/*
 * ButterKnife binding that looks up each annotated view of AddTaxInvoiceActivity by id under a
 * source view and stores it in the matching field. It also routes taps on tv_btn to onViewClicked.
 * The one-argument constructor uses the window's decor view as the source. unbind reverses the
 * work: it nulls every field, detaches the click listener and throws on a second call.
 */
package cn.torroria.cityfreight.ui_r.publisher.invoce;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.view.ClearEditText;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class AddTaxInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which marks the binding as cleared.
   */
  private AddTaxInvoiceActivity target;

  /**
   * Kept only so unbind can remove the click listener from the button.
   */
  private View tvBtnView;

  public AddTaxInvoiceActivity_ViewBinding(AddTaxInvoiceActivity target) {
    // Searches the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddTaxInvoiceActivity_ViewBinding(final AddTaxInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.cdCompanyName = Utils.findRequiredViewAsType(source, R.id.cd_company_name, "field 'cdCompanyName'", ClearEditText.class);
    target.cdCompanyIdNum = Utils.findRequiredViewAsType(source, R.id.cd_company_id_num, "field 'cdCompanyIdNum'", ClearEditText.class);
    target.cdCompanyBankName = Utils.findRequiredViewAsType(source, R.id.cd_company_bank_name, "field 'cdCompanyBankName'", ClearEditText.class);
    target.cdCompanyBankNum = Utils.findRequiredViewAsType(source, R.id.cd_company_bank_num, "field 'cdCompanyBankNum'", ClearEditText.class);
    target.cdCompanyTel = Utils.findRequiredViewAsType(source, R.id.cd_company_tel, "field 'cdCompanyTel'", ClearEditText.class);
    target.cdCompanyAddress = Utils.findRequiredViewAsType(source, R.id.cd_company_address, "field 'cdCompanyAddress'", ClearEditText.class);
    target.llFpMsgContent = Utils.findRequiredViewAsType(source, R.id.ll_fp_msg_content, "field 'llFpMsgContent'", LinearLayout.class);
    target.cdCompanyPostAddress = Utils.findRequiredViewAsType(source, R.id.cd_company_post_address, "field 'cdCompanyPostAddress'", ClearEditText.class);
    target.cdCompanyPostAddressDetail = Utils.findRequiredViewAsType(source, R.id.cd_company_post_address_detail, "field 'cdCompanyPostAddressDetail'", ClearEditText.class);
    target.cdCompanyAccpetName = Utils.findRequiredViewAsType(source, R.id.cd_company_accpet_name, "field 'cdCompanyAccpetName'", ClearEditText.class);
    target.cdCompanyAcceptNamePhone = Utils.findRequiredViewAsType(source, R.id.cd_company_accept_name_phone, "field 'cdCompanyAcceptNamePhone'", ClearEditText.class);
    target.llPostAddress = Utils.findRequiredViewAsType(source, R.id.ll_post_address, "field 'llPostAddress'", LinearLayout.class);
    target.cbPrecentLeft = Utils.findRequiredViewAsType(source, R.id.cb_precent_left, "field 'cbPrecentLeft'", CheckBox.class);
    target.cbPrecentRight = Utils.findRequiredViewAsType(source, R.id.cb_precent_right, "field 'cbPrecentRight'", CheckBox.class);
    target.tvInvoceAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoce_amount, "field 'tvInvoceAmount'", TextView.class);
    target.tvInvocePostPay = Utils.findRequiredViewAsType(source, R.id.tv_invoce_post_pay, "field 'tvInvocePostPay'", TextView.class);
    target.tvInvocePrice = Utils.findRequiredViewAsType(source, R.id.tv_invoce_price, "field 'tvInvocePrice'", TextView.class);
    target.tvInvoceTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_invoce_total_pay, "field 'tvInvoceTotalPay'", TextView.class);
    // The button is first looked up as a plain View because it serves both the tvBtn field and the
    // click handler.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    // ButterKnife's debouncing listener ignores a repeat click that lands before the previous one
    // has cleared, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddTaxInvoiceActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cdCompanyName = null;
    target.cdCompanyIdNum = null;
    target.cdCompanyBankName = null;
    target.cdCompanyBankNum = null;
    target.cdCompanyTel = null;
    target.cdCompanyAddress = null;
    target.llFpMsgContent = null;
    target.cdCompanyPostAddress = null;
    target.cdCompanyPostAddressDetail = null;
    target.cdCompanyAccpetName = null;
    target.cdCompanyAcceptNamePhone = null;
    target.llPostAddress = null;
    target.cbPrecentLeft = null;
    target.cbPrecentRight = null;
    target.tvInvoceAmount = null;
    target.tvInvocePostPay = null;
    target.tvInvocePrice = null;
    target.tvInvoceTotalPay = null;
    target.tvBtn = null;

    // Removes the listener so the button no longer holds a reference back to the activity through
    // this binding.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
