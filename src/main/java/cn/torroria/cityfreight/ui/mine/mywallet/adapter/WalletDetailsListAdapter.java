/*
 * A RecyclerView adapter that turns wallet transaction records into rows showing a type label and
 * icon, a signed amount, a date and the remaining balance. It uses one fixed item layout, and each
 * row's ll_item container is registered as a child click target.
 */
package cn.torroria.cityfreight.ui.mine.mywallet.adapter;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.WalletDetailsResult;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.time.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class WalletDetailsListAdapter extends BaseQuickAdapter<WalletDetailsResult.DataBean, BaseViewHolder> {
    public WalletDetailsListAdapter(List<WalletDetailsResult.DataBean> data) {
        super(R.layout.item_wallet_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetailsResult.DataBean item) {
        int dealType = item.getDealType();
        // Clicks on ll_item are reported through the adapter's item-child click callback, so the
        // host screen can tell which record was tapped.
        helper.addOnClickListener(R.id.ll_item);
        // The codes map to labels for withdrawal (1), online payment (2), top-up (3), collection
        // (4), cashback (5) and refund (6). Codes 5 and 6 share the same icon. Any other code sets
        // neither the label nor the icon.
        switch (dealType) {
            case 1:
                helper.setText(R.id.tv_type_of_payment, "提现");
                helper.setImageDrawable(R.id.iv_type_icon, AppContext.get().getResources().getDrawable(R.drawable.ic_wallet_withdraw_deposit));
                break;
            case 2:
                helper.setText(R.id.tv_type_of_payment, "在线支付");
                helper.setImageDrawable(R.id.iv_type_icon, AppContext.get().getResources().getDrawable(R.drawable.ic_wallet_online_payment));
                break;
            case 3:
                helper.setText(R.id.tv_type_of_payment, "充值");
                helper.setImageDrawable(R.id.iv_type_icon, AppContext.get().getResources().getDrawable(R.drawable.ic_wallet_top_up));
                break;
            case 4:
                helper.setText(R.id.tv_type_of_payment, "收款");
                helper.setImageDrawable(R.id.iv_type_icon, AppContext.get().getResources().getDrawable(R.drawable.ic_wallet_collect_money));
                break;
            case 5:
                helper.setText(R.id.tv_type_of_payment, "返现");
                helper.setImageDrawable(R.id.iv_type_icon, AppContext.get().getResources().getDrawable(R.drawable.ic_wallet_return_money));
                break;
            case 6:
                helper.setText(R.id.tv_type_of_payment, "退款");
                helper.setImageDrawable(R.id.iv_type_icon, AppContext.get().getResources().getDrawable(R.drawable.ic_wallet_return_money));
                break;
        }
        String dealMoney = item.getDealMoney();
        DecimalFormat df = new DecimalFormat("0.00");

        // The direction flag sets the sign: 1 is money out and gets a minus, 2 is money in and
        // gets a plus. For example, a record with inOut 1 and dealMoney "12.5" shows "-12.5元". Any
        // other flag leaves the amount text unset. The amount string is shown as received, without
        // reformatting.
        if (item.getInOut() == 1) {
            helper.setText(R.id.tv_deal_money, "-" + dealMoney + "元");
        } else if (item.getInOut() == 2) {
            helper.setText(R.id.tv_deal_money, "+" + dealMoney + "元");
        }
        // The creation timestamp is rendered through DateUtil with a day-only pattern, so the time
        // of day is not shown.
        helper.setText(R.id.tv_time, DateUtil.timeStamp2Date(item.getCreateTime(), "yyyy-MM-dd"));
        // The balance after the transaction is appended with the yuan unit and is not formatted.
        helper.setText(R.id.tv_residue_money, item.getAmount() + "元");
    }
}
