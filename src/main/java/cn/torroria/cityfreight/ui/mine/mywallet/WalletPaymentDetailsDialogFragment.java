/*
 * Shows the fields of one wallet record in a full-screen dialog. newInstance stores the record
 * under "detailsOfTheWater", and initData reads it from that same key after the toolbar title is
 * set, so the fragment has to be built through newInstance before afterCreate runs.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.WalletDetailsResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.time.DateUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * 钱包账单详情
 */
public class WalletPaymentDetailsDialogFragment extends BaseFullScreenDialogFragment {

    SimpleToolBar toolbar;
    TextView tvSerialNumber;
    TextView tvTypePayment;
    TextView tvTime;
    TextView tvResidueMoney;
    TextView tvRemark;
    TextView tvSchedule;
    TextView tvWaterType;
    TextView tvMoney;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initData();
    }

    private void initToolbar() {
        toolbar.backMode(this, "收支详情");
    }

    private void initData() {
        // Without an argument under this key, dataBean is null and the first getter call below
        // throws.
        WalletDetailsResult.DataBean dataBean = getArguments().getParcelable("detailsOfTheWater");
        tvSerialNumber.setText(dataBean.getSerialNo());
        // Deal types 1 through 6 each set a label. Any other value leaves whatever text the layout
        // already holds.
        switch (dataBean.getDealType()) {
            case 1:
                tvTypePayment.setText("提现");
                break;
            case 2:
                tvTypePayment.setText("在线支付");
                break;
            case 3:
                tvTypePayment.setText("充值");
                break;
            case 4:
                tvTypePayment.setText("收款");
                break;
            case 5:
                tvTypePayment.setText("返现");
                break;
            case 6:
                tvTypePayment.setText("退款");
                break;
            default:
                break;
        }
        // inOut 1 labels the amount as outgoing and 2 labels it as incoming; any other value keeps
        // the layout text.
        if (dataBean.getInOut() == 1){
            tvWaterType.setText("出账金额");

        }else if (dataBean.getInOut() == 2){
            tvWaterType.setText("入账金额");

        }
        // The amount is joined to the unit suffix as text, so 12.5 shows as "12.5元".
        tvMoney.setText(dataBean.getDealMoney()+"元");
        // The creation timestamp is formatted by DateUtil with the given pattern.
        tvTime.setText(DateUtil.timeStamp2Date(dataBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        tvResidueMoney.setText(dataBean.getAmount()+"元");
        tvRemark.setText(dataBean.getRemark());
        // The schedule row is hidden when the mark is null or empty, instead of being shown blank.
        String mark = dataBean.getMark();
        if (!TextUtils.isEmpty(mark)){
            tvSchedule.setText(mark);
        }else {
            tvSchedule.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_wallet_payment_details;
    }

    public static WalletPaymentDetailsDialogFragment newInstance(WalletDetailsResult.DataBean dataBean) {
        Bundle args = new Bundle();
        args.putParcelable("detailsOfTheWater", dataBean);
        WalletPaymentDetailsDialogFragment fragment = new WalletPaymentDetailsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
