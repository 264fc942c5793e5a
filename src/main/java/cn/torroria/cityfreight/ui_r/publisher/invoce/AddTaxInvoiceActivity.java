/*
 * Screen that collects a company's invoice details for one freight order, works out the tax on the
 * freight amount and sends the user to payment. The freight number, the electronic-or-paper flag
 * and the amount arrive as intent extras. The two checkboxes set rate, and countPay keeps ratePay
 * and allPay in step with it. On resume the stored company info is fetched once and copied into
 * the form. A tap on the button validates the form, saves the base info only if it differs from
 * what was fetched, then saves the tax request; only a state of 0 from each call moves on to the
 * next step and finally to the payment screen.
 */
package cn.torroria.cityfreight.ui_r.publisher.invoce;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui_r.publisher.postbean.invoce.InvoceInfoResult;
import cn.torroria.cityfreight.ui_r.publisher.postbean.invoce.SaveInvoInfoReq;
import cn.torroria.cityfreight.ui_r.publisher.postbean.invoce.SaveInvoceTaxInfoReq;
import cn.torroria.cityfreight.util.ToastUtil;
import cn.torroria.cityfreight.view.ClearEditText;
import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.annotations.Receive;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.pocket.CommonResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class AddTaxInvoiceActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.cd_company_name)
    ClearEditText cdCompanyName;
    @BindView(R.id.cd_company_id_num)
    ClearEditText cdCompanyIdNum;
    @BindView(R.id.cd_company_bank_name)
    ClearEditText cdCompanyBankName;
    @BindView(R.id.cd_company_bank_num)
    ClearEditText cdCompanyBankNum;
    @BindView(R.id.cd_company_tel)
    ClearEditText cdCompanyTel;
    @BindView(R.id.cd_company_address)
    ClearEditText cdCompanyAddress;
    @BindView(R.id.ll_fp_msg_content)
    LinearLayout llFpMsgContent;
    @BindView(R.id.cd_company_post_address)
    ClearEditText cdCompanyPostAddress;
    @BindView(R.id.cd_company_post_address_detail)
    ClearEditText cdCompanyPostAddressDetail;
    @BindView(R.id.cd_company_accpet_name)
    ClearEditText cdCompanyAccpetName;
    @BindView(R.id.cd_company_accept_name_phone)
    ClearEditText cdCompanyAcceptNamePhone;
    @BindView(R.id.ll_post_address)
    LinearLayout llPostAddress;
    @BindView(R.id.cb_precent_left)
    CheckBox cbPrecentLeft;
    @BindView(R.id.cb_precent_right)
    CheckBox cbPrecentRight;
    @BindView(R.id.tv_invoce_amount)
    TextView tvInvoceAmount;
    @BindView(R.id.tv_invoce_post_pay)
    TextView tvInvocePostPay;
    @BindView(R.id.tv_invoce_price)
    TextView tvInvocePrice;
    @BindView(R.id.tv_invoce_total_pay)
    TextView tvInvoceTotalPay;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    /**
     * Tax rate applied to amtMoney. The checkbox listeners only ever set it to 0.0336 or 0.09,
     * which is why saveInvoBaseInfo and saveTaxInfo can test it with exact == and != against these
     * literals.
     */
    private double rate = 0.0336;//默认市3.36%
    /**
     * Comes from the isElect extra. When true, no postage is charged, the mailing section is
     * hidden and its fields are not required.
     */
    private boolean isElect = false;  //是否电子的   true 电子的
    /**
     * Total handed to the payment screen: ratePay, plus 20 for postage when the invoice is not
     * electronic. Only countPay recomputes it.
     */
    private double allPay = 0;//总共支付的钱
    /**
     * Tax on amtMoney, rounded to 2 decimals by countPay.
     */
    private double ratePay = 0;//税金
    /**
     * Freight amount from the "pay" extra, 0 if absent; the base the tax is worked out from.
     */
    private double amtMoney = 0;     // 运费金额
    /**
     * Last fetch result, null until one arrives. onResume refetches while it is null, and
     * isUpdateData compares the form against it.
     */
    private InvoceInfoResult invoceBean = null;
    /**
     * Replaced by the "id" extra in afterCreate, which gives null if that extra is missing. Sent
     * as the freight numbers of the tax request and as the payment's order id.
     */
    private String freightNumber="";//运单的编号

    @Override
    protected int getLayoutId() {
        return R.layout.act_value_add_tax_invoice;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // With no intent the method returns before cbChange, so no rate box is ticked and no tax
        // text is shown.
        if(getIntent()==null){
            return;
        }
        freightNumber = getIntent().getStringExtra("id");
        isElect = getIntent().getBooleanExtra("isElect", false);
        amtMoney = getIntent().getDoubleExtra("pay", 0);
        toolbar.backMode(this, "开票");
        // Ticks the 3.36% box and computes the first totals before any company info has loaded.
        cbChange();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Fetches the stored company info when the screen resumes and none has been loaded yet. Later
     * returns, for example after the payment screen, keep the text the user typed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (invoceBean == null) {
            getCompanyInfo();
        }
    }

    //获取公司的信息
    private void getCompanyInfo() {
        // The dialog is hidden in both onNext and onError. After an error invoceBean stays null,
        // so the next onResume tries again.
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().getInvoceInfoResult(ConfigModuleCommon.getSUser().getUserId()))
                .subscribe(new SimpleNextObserver<InvoceInfoResult>() {
                    @Override
                    public void onNext(InvoceInfoResult result) {
                        hideLoadingDialog();
                        // Stored even when isSuccess() is false, which stops further refetches;
                        // isUpdateData then treats it as no stored info and returns true.
                        invoceBean = result;
                        fillUiData(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks the tv_btn click to onViewClicked through
        // AddTaxInvoiceActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    private void fillUiData(InvoceInfoResult data) {
        // The amount and postage lines are set before the early return below, so they appear even
        // when the response holds no stored info. Example: amtMoney 1234.5 shows as 1234.50.
        tvInvoceAmount.setText("开票金额:" + String.format("%.2f", amtMoney) + "元");
        if (isElect) {
            // INVISIBLE keeps the postage line's space in the layout, while GONE removes the
            // mailing block entirely.
            tvInvocePostPay.setVisibility(View.INVISIBLE);
            llPostAddress.setVisibility(View.GONE);
        } else {
            tvInvocePostPay.setVisibility(View.VISIBLE);
            llPostAddress.setVisibility(View.VISIBLE);
            tvInvocePostPay.setText("发票邮寄费:" + "20" + "元");
        }

        if (data == null || !data.isSuccess() || data.getData() == null) {
            return;
        }

        // Each field is set only when the stored value is non-empty, so empty server values leave
        // whatever the form already holds.
        if (!TextUtils.isEmpty(data.getData().getCompanyName())) {
            cdCompanyName.setText(data.getData().getCompanyName());
        }
        if (!TextUtils.isEmpty(data.getData().getCreditCode())) {
            cdCompanyIdNum.setText(data.getData().getCreditCode());
        }
        if (!TextUtils.isEmpty(data.getData().getAccountBank())) {
            cdCompanyBankName.setText(data.getData().getAccountBank());
        }
        if (!TextUtils.isEmpty(data.getData().getAccountNum())) {
            cdCompanyBankNum.setText(data.getData().getAccountNum());
        }
        if (!TextUtils.isEmpty(data.getData().getCompanyTel())) {
            cdCompanyTel.setText(data.getData().getCompanyTel());
        }
        if (!TextUtils.isEmpty(data.getData().getCompanyAddress())) {
            cdCompanyAddress.setText(data.getData().getCompanyAddress());
        }
        if (!TextUtils.isEmpty(data.getData().getConsigneeCity())) {
            cdCompanyPostAddress.setText(data.getData().getConsigneeCity());
        }
        if (!TextUtils.isEmpty(data.getData().getConsigneeAddress())) {
            cdCompanyPostAddressDetail.setText(data.getData().getConsigneeAddress());
        }
        if (!TextUtils.isEmpty(data.getData().getConsignee())) {
            cdCompanyAccpetName.setText(data.getData().getConsignee());
        }
        if (!TextUtils.isEmpty(data.getData().getConsigneePhone())) {
            cdCompanyAcceptNamePhone.setText(data.getData().getConsigneePhone());
        }

    }

    /**
     * 描述:判断是否要进行基本信息保存信息
     */
    private boolean isUpdateData(InvoceInfoResult result) {
        // With no info stored yet, the typed info is saved.
        if (result == null || !result.isSuccess() || result.getData() == null) {
            return true;
        }
        // Compares trimmed input against the stored values one field at a time (a field the server
        // left out counts as different). The first difference is enough to trigger a save.
        if (!TextUtils.equals(result.getData().getCompanyName(), cdCompanyName.getText().toString().trim())) {
            return true;
        }

        if (!TextUtils.equals(result.getData().getCreditCode(), cdCompanyIdNum.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.equals(result.getData().getAccountBank(), cdCompanyBankName.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.equals(result.getData().getAccountNum(), cdCompanyBankNum.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.equals(result.getData().getCompanyTel(), cdCompanyTel.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.equals(result.getData().getCompanyAddress(), cdCompanyAddress.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.equals(result.getData().getConsigneeCity(), cdCompanyPostAddress.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.equals(result.getData().getConsigneeAddress(), cdCompanyPostAddressDetail.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.equals(result.getData().getConsignee(), cdCompanyAccpetName.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.equals(result.getData().getConsigneePhone(), cdCompanyAcceptNamePhone.getText().toString().trim())) {
            return true;
        }
        // All ten fields match, so onViewClicked skips the base-info save and goes straight to
        // saveTaxInfo.
        return false;
    }


    private void cbChange() {
        // Ticked before the listeners are attached, so no listener fires here and countPay is
        // called directly.
        cbPrecentLeft.setChecked(true);
        countPay();
        cbPrecentLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the box that has just been ticked acts. Unticking the other box from here
                // fires its listener with isChecked false, which does nothing. Unticking the
                // ticked box itself leaves rate and the totals unchanged.
                if (isChecked) {
                    cbPrecentRight.setChecked(false);
                    rate = 0.0336;
                    countPay();
                }
            }
        });

        cbPrecentRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbPrecentLeft.setChecked(false);
                    rate = 0.09;
                    countPay();
                }
            }
        });
    }

    /**
     * Recomputes ratePay and allPay from amtMoney and rate, then writes both to the screen.
     * Example: 100 at 0.0336 gives 3.36 in tax and 23.36 in all for a paper invoice.
     */
    private void countPay() {
        // Rounded to cents as the "0.##" below shows it, so the amount paid is the tax shown.
        ratePay = new BigDecimal(new BigDecimal(amtMoney).multiply(new BigDecimal(rate)).doubleValue()).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
        if (isElect) {
            allPay = ratePay;
        } else {
            allPay = ratePay + 20;
        }

        // "0.##" drops trailing zeros. For example, 100 at 0.09 gives 9.0, shown as 9, with a
        // total of 29 for paper.
        DecimalFormat df = new DecimalFormat("0.##");
        tvInvocePrice.setText("税金:" + df.format(ratePay) + "元");
        tvInvoceTotalPay.setText("合计" + df.format(allPay) + "元");
    }

    //保存发票的信息
    private void saveInvoBaseInfo() {
        showLoadingDialog();
        // Built from the trimmed form values, with appType "1" and the user id from
        // ConfigModuleCommon.getSUser().
        SaveInvoInfoReq req = new SaveInvoInfoReq();

        req.setAccountBank(cdCompanyBankName.getText().toString().trim());
        req.setAccountNum(cdCompanyBankNum.getText().toString().trim());
        req.setCompanyAddress(cdCompanyAddress.getText().toString().trim());
        req.setAppType("1");
        req.setCompanyName(cdCompanyName.getText().toString().trim());
        req.setCompanyTel(cdCompanyTel.getText().toString().trim());
        req.setConsignee(cdCompanyAccpetName.getText().toString().trim());
        req.setConsigneeAddress(cdCompanyPostAddressDetail.getText().toString().trim());
        req.setConsigneeCity(cdCompanyPostAddress.getText().toString().trim());
        req.setConsigneePhone(cdCompanyAcceptNamePhone.getText().toString().trim());
        req.setCreditCode(cdCompanyIdNum.getText().toString().trim());
        req.setUserId(ConfigModuleCommon.getSUser().getUserId());
        // Gives "2" for any rate other than 0.0336. With only two possible rates, this matches
        // saveTaxInfo's test of rate == 0.09.
        req.setTaxType(rate != 0.0336 ? "2" : "1");

        bind(getDataLayer().getUserDataSource().saveInvoceInfo(req))
                .subscribe(new SimpleNextObserver<CommonResult>() {
                    @Override
                    public void onNext(CommonResult data) {
                        hideLoadingDialog();
                        // Only state 0 chains on to saveTaxInfo. Any other state just closes the
                        // dialog, with no further step here.
                        if (data.getState() == 0) {
                            saveTaxInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });

    }

    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
        // checkInputIsNull returns true when a field is missing and has already shown a toast for
        // it.
        if (checkInputIsNull()) {
            return;
        }
        // A null invoceBean (fetch not back yet or failed) counts as changed, so the base info is
        // saved first.
        if (isUpdateData(invoceBean)) {
            saveInvoBaseInfo();
        } else {
            saveTaxInfo();
        }
    }

    //保存数据的税的信息
    private void saveTaxInfo() {
        showLoadingDialog();
        SaveInvoceTaxInfoReq req = new SaveInvoceTaxInfoReq();
        // Delivery way: "1" when isElect is true, "2" otherwise.
        if (isElect) {
            req.setInvoiceTheWay("1");//设置送票方法
        } else {
            req.setInvoiceTheWay("2");
        }
        req.setTaxType(rate == 0.09 ? "2" : "1");
        req.setFreightNums(freightNumber);

        // The company info is sent again inside the tax request, with appType "2" and the same
        // tax-type code as the outer request.
        SaveInvoceTaxInfoReq.BaseinfoInvoiceDTOBean dt = new SaveInvoceTaxInfoReq.BaseinfoInvoiceDTOBean();
        dt.setAccountBank(cdCompanyBankName.getText().toString());
        dt.setAccountNum(cdCompanyBankNum.getText().toString());
        dt.setAppType("2");
        dt.setCompanyAddress(cdCompanyAddress.getText().toString().trim());
        dt.setCompanyTel(cdCompanyTel.getText().toString().trim());
        dt.setCompanyName(cdCompanyName.getText().toString().trim());
        dt.setConsignee(cdCompanyAccpetName.getText().toString().trim());
        dt.setConsigneePhone(cdCompanyAcceptNamePhone.getText().toString());
        dt.setCreditCode(cdCompanyIdNum.getText().toString().trim());
        dt.setConsigneeCity(cdCompanyPostAddress.getText().toString().trim());
        dt.setConsigneeAddress(cdCompanyPostAddressDetail.getText().toString());
        dt.setTaxType(rate == 0.09 ? "2" : "1");
        dt.setUserId(ConfigModuleCommon.getSUser().getUserId());
        req.setBaseinfoInvoiceDTO(dt);

        bind(getDataLayer().getUserDataSource().saveInvoceTaxInfo(req))
                .subscribe(new SimpleNextObserver<CommonResult>() {
                    @Override
                    public void onNext(CommonResult data) {
                        hideLoadingDialog();
                        // State 0 opens payment; otherwise the flow stops with the dialog closed.
                        if (data.getState() == 0) {
                            payOrder();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });

    }

    /**
     * Handler registered under the "has_finish_invoice" tag; it closes this screen.
     */
    @Receive("has_finish_invoice")
    public void finishAct(){
        finish();
    }

    protected void payOrder() {

        // Opens the pay center with allPay as left by the last countPay and the freight number as
        // order id. Bank card is the only enabled method.
        SRouter
                .navBottomAni(this, new PayCenterMainRoute(new PayModel()
                        .setMoney(allPay)
                        .setGoodsDescription("支付")
                        .setOrderId(freightNumber)
                        .setPayFrom(PayFrom.APP)
                        .setPayTypeStr("YLGJ_INVOCE_PAY_RESULT")
                        .setSupportWeChatPay(false)
                        .setSupportBankCardPay(true)
                        .setSupportAliPay(false)));
    }

    /**
     * Checks fields in form order and reports only the first empty one. The four mailing fields
     * are checked only for paper invoices, and the recipient phone is tested without trimming.
     */
    private boolean checkInputIsNull() {
        if (TextUtils.isEmpty(cdCompanyName.getText().toString().trim())) {
            ToastUtil.show("请输入开票公司全称");
            return true;
        }
        if (TextUtils.isEmpty(cdCompanyIdNum.getText().toString().trim())) {
            ToastUtil.show("请输入信用代码");
            return true;
        }
        if (TextUtils.isEmpty(cdCompanyBankName.getText().toString().trim())) {
            ToastUtil.show("请输入开户行信息");
            return true;
        }
        if (TextUtils.isEmpty(cdCompanyBankNum.getText().toString().trim())) {
            ToastUtil.show("请输入开户账号");
            return true;
        }
        if (TextUtils.isEmpty(cdCompanyTel.getText().toString().trim())) {
            ToastUtil.show("请输入公司电话");
            return true;
        }
        if (TextUtils.isEmpty(cdCompanyAddress.getText().toString().trim())) {
            ToastUtil.show("请输入公司地址");
            return true;
        }
        if (!isElect) {
            if (TextUtils.isEmpty(cdCompanyPostAddress.getText().toString().trim())) {
                ToastUtil.show("请输入发票寄送的城市/区域");
                return true;
            }
            if (TextUtils.isEmpty(cdCompanyPostAddressDetail.getText().toString().trim())) {
                ToastUtil.show("请输入发票寄送的详细地址");
                return true;
            }
            if (TextUtils.isEmpty(cdCompanyAccpetName.getText().toString().trim())) {
                ToastUtil.show("请输入收件人的信息");
                return true;
            }
            if (TextUtils.isEmpty(cdCompanyAcceptNamePhone.getText().toString())) {
                ToastUtil.show("请输入收件人的联系电话");
                return true;
            }
        }
        return false;
    }
}
