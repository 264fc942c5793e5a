/*
 * Shows the outcome of a payment from a PayResultModel taken from the intent extra
 * "KEY_PAY_RESULT_DATA": icon, title, reminder or failure text, and which buttons appear. On
 * success, the pay type string decides whether the order button shows and whether an oil-card
 * reminder appears. On failure, checkOrderIsCanPayRetryWhenPayFailed() decides the label of the
 * confirm button. onClick reads that label back to choose between closing and reopening the pay
 * center with the same model. Phone links in the reminder text are dialed through the link
 * listener.
 */
package cn.torroria.wallet.ui.pay_center.pay_result;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.constants.app.AppType;
import cn.torroria.constants.pay.PayResultModel;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.wallet.R;
import cn.torroria.wallet.R2;
import cn.torroria.wallet.ui.pay_center.model.OrderFormSubmitBody;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.scx.base.router.SRouter;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.StatusBarUtil;
import com.scx.base.util.StringUtil;
import com.scx.base.util.ViewUtil;
import com.torroria.common.config.ConfigModuleCommon;

public class PayCenterResultActivity extends BaseActivity implements QMUILinkTextView.OnLinkClickListener {
    @BindView(R2.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R2.id.ivIcon)
    ImageView ivIcon;
    @BindView(R2.id.tvPayResult)
    TextView tvPayResult;
    @BindView(R2.id.tvReminderOrPayFailedReason)
    QMUILinkTextView tvReminderOrPayFailedReason;
    @BindView(R2.id.btnSure)
    TextView btnSure;
    @BindView(R2.id.btnToOrder)
    TextView btnToOrder;

    /**
     * Set by the ARouter injector from the extra of the same key, and replaced in onNewIntent when
     * a new intent carries one. It stays null when the extra is absent, and both initToolbar and
     * initView check for that.
     */
    @Autowired(name = "KEY_PAY_RESULT_DATA")
    PayResultModel mPayResultModel;

    @Override
    protected int setLayoutResId() {
        return R.layout.pay_activity_pay_result;
    }

    @Override
    protected void initToolbar() {
        // finish() only schedules the close, so the toolbar setup below still runs after the
        // toast.
        if (mPayResultModel == null) {
            showToast("支付结果数据不存在");
            finish();
        }
        QMUIAlphaImageButton btnBack = toolbar.addLeftBackImageButton();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("支付结果");

        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the model only when the new intent carries one; otherwise the earlier result is
        // kept.
        if (intent.getParcelableExtra("KEY_PAY_RESULT_DATA") != null) {
            mPayResultModel = intent.getParcelableExtra("KEY_PAY_RESULT_DATA");
        }
        LogUtils.dTag("pay", "onNewIntent() =====> " + (intent != null ? intent.toString() : "null"));
    }

    @Override
    protected void initView() {
        Intent mainIntent = getIntent();
        LogUtils.dTag("pay", "getIntent() =====> " + (mainIntent != null ? mainIntent.toString() : "null"));
        // With no model, no view is filled and the layout's defaults stay.
        if (mPayResultModel == null) {
            return;
        }
        Log.d("pay", "接受到的 payResultModel = " + mPayResultModel.toString());
        if (mPayResultModel.isPaySuccess()) {
            ivIcon.setImageResource(R.mipmap.pay_ic_pay_center_success_green);
            // Hidden first, so cases that only break, such as YLGJ_FA_PIAO and YLGJ_PAY_SHUI_JIN,
            // keep the order button hidden.
            ViewUtil.setVisibility(btnToOrder, false);
            if (mPayResultModel.getPayTypeStr() != null) {
                switch (mPayResultModel.getPayTypeStr()) {
                    case "MALL_ORDER_ID":
                    case "MALL_SHOP_ID":
                    case "OIL_CARD":
                        ViewUtil.setVisibility(btnToOrder, true);

                        // 购买油卡支付成功时展示温馨提示
                        if (checkIsBuyOilCard()) {
                            ViewUtil.setVisibility(tvReminderOrPayFailedReason, true);
                            // Worked case: in an HCDH app with getCostCurrentCount() of 0, the
                            // first-purchase reminder is shown; a count of 3 shows the recharge
                            // reminder instead. Outside those app types no reminder appears.
                            if (checkIsFirstTimeToBuyOilCard()) {
                                tvReminderOrPayFailedReason.setText(StringUtils.getString(R.string.reminder_of_oil_card_first_time_buy));
                            } else {
                                tvReminderOrPayFailedReason.setText(StringUtils.getString(R.string.reminder_of_oil_card_recharge));
                            }
                        }

                        break;
                    case "PAY_YUN_FEI":
                        ViewUtil.setVisibility(btnToOrder, false);
                        break;
                    case "YLGJ_FA_PIAO":
                        break;
                    case "HCDH_PAY_BAO_ZHENG_JIN":
                        ViewUtil.setVisibility(btnToOrder, false);
                        break;
                    case "HCDH_PAY_INSURANCE":
                        // Insurance results show the order button only when the model carries a
                        // non-empty order id.
                        ViewUtil.setVisibility(btnToOrder, !StringUtil.isEmpty(mPayResultModel.getOrderId()));
                        break;
                    default:
                        ViewUtil.setVisibility(btnToOrder, false);
                        break;
                    case "YLGJ_PAY_SHUI_JIN":
                        break;
                }
            }
        } else {
            ivIcon.setImageResource(R.mipmap.pay_ic_pay_center_failed_red);
            btnToOrder.setVisibility(View.GONE);
            // The label set here is what onClick later compares with 确定 (OK), so the two strings
            // must stay the same. 更改支付方式 means "change payment method" and leads back to the pay
            // center.
            if (checkOrderIsCanPayRetryWhenPayFailed()) {
                btnSure.setText("更改支付方式");
            } else {
                btnSure.setText("确定");
            }
            tvReminderOrPayFailedReason.setVisibility(View.VISIBLE);
            // Shows the model's failure reason, or 暂无支付失败原因 (no failure reason available) when it
            // is empty.
            if (!StringUtil.isEmpty(mPayResultModel.getPayFailedReason())) {
                tvReminderOrPayFailedReason.setText(mPayResultModel.getPayFailedReason());
            } else {
                tvReminderOrPayFailedReason.setText("暂无支付失败原因");
            }
        }
        // A non-empty pay description overrides the default title 支付成功 (payment succeeded) or 支付失败
        // (payment failed).
        if (!StringUtil.isEmpty(mPayResultModel.getPayDescription())) {
            tvPayResult.setText(mPayResultModel.getPayDescription());
        } else {
            tvPayResult.setText(mPayResultModel.isPaySuccess() ? "支付成功" : "支付失败");
        }
        tvReminderOrPayFailedReason.setOnLinkClickListener(this);
    }

    @OnClick({R2.id.btnSure, R2.id.btnToOrder})
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSure) {
            if ("确定".equals(btnSure.getText().toString())) {
                finish();
            } else {
                SRouter.nav(new PayCenterMainRoute(mPayResultModel));
            }
        } else if (id == R.id.btnToOrder) {
            if (mPayResultModel.getPayTypeStr() != null) {
                switch (mPayResultModel.getPayTypeStr()) {
                    case "MALL_ORDER_ID":
                    case "MALL_SHOP_ID":
                    case "OIL_CARD":
                        break;
                    case "PAY_YUN_FEI":
                        break;
                    case "HCDH_PAY_INSURANCE":
                        break;
                    case "HCDH_PAY_BAO_ZHENG_JIN":
                        break;
                    case "YLGJ_FA_PIAO":
                        break;
                    default:
                        break;
                    case "YLGJ_PAY_SHUI_JIN":
                        break;
                }
            }
            finish();
        }
    }

    /**
     * 检测是否购买油卡
     */
    private boolean checkIsBuyOilCard() {
        // True only when the user's app type is HCDH or HCDH_IN_MAll, a model exists, and its type
        // string is OIL_CARD.
        if (ConfigModuleCommon.getSUser().getAppType() != AppType.HCDH.getAppType() &&
                ConfigModuleCommon.getSUser().getAppType() != AppType.HCDH_IN_MAll.getAppType()) {
            return false;
        }
        if (mPayResultModel == null) {
            return false;
        }
        if (mPayResultModel.getPayTypeStr() == null) {
            return false;
        }
        switch (mPayResultModel.getPayTypeStr()) {
            case "OIL_CARD":
                return true;
        }
        return false;
    }

    /**
     * 是否是首次购买油卡
     */
    private boolean checkIsFirstTimeToBuyOilCard() {
        // Reuses the oil-card check, so it returns false for any other purchase before the count
        // is read. A count of zero marks the first purchase.
        boolean isBuyOilCard = checkIsBuyOilCard();
        if (!isBuyOilCard) {
            return false;
        }
        return mPayResultModel.getCostCurrentCount() == 0;
    }

    /**
     * 支付失败-订单是否可以替换支付方式
     *
     * @return false: 不能替换   true: 可以替换
     */
    private boolean checkOrderIsCanPayRetryWhenPayFailed() {
        // Any non-positive amount rules out retry; for example, money 0 returns false before the
        // type is read. A mall shop needs a shop id, mall orders and oil cards need an order id,
        // insurance never retries, and HCDH_PAY_BAO_ZHENG_JIN needs otherData to be an
        // OrderFormSubmitBody. Any other type returns false.
        if (mPayResultModel == null) {
            return false;
        }
        if (mPayResultModel.getMoney() <= 0) {
            return false;
        }
        if (mPayResultModel.getPayTypeStr() == null) {
            return false;
        }
        switch (mPayResultModel.getPayTypeStr()) {
            case "MALL_SHOP_ID":
                return !StringUtil.isEmpty(mPayResultModel.getShopId());
            case "MALL_ORDER_ID":
                return !StringUtil.isEmpty(mPayResultModel.getOrderId());
            case "OIL_CARD":
                return !StringUtil.isEmpty(mPayResultModel.getOrderId());
            case "HCDH_PAY_INSURANCE":
                return false;
            case "HCDH_PAY_BAO_ZHENG_JIN":
                return (mPayResultModel.getOtherData() != null) && (mPayResultModel.getOtherData() instanceof OrderFormSubmitBody);
        }
        return false;
    }

    @Override
    public void onTelLinkClick(String phoneNumber) {
        PhoneUtils.dial(phoneNumber);
    }

    @Override
    public void onMailLinkClick(String mailAddress) {
        // do nothing
    }

    @Override
    public void onWebUrlLinkClick(String url) {
        // do nothing
    }
}
