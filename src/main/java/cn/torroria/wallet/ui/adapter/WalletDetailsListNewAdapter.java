/*
 * Binds each wallet transaction into a w_item_my_wallet_record row showing a signed amount, the
 * trade type text, an icon and the trade date. The inOut flag picks the style. A value of 1 shows
 * a minus sign, gray text and the ic_my_wallet_presentation icon. Any other value shows a plus
 * sign, the primary color and the ic_my_wallet_recharge icon. Taps on ll_item go to the host's
 * child-click listener.
 */
package cn.torroria.wallet.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.WalletDetailsResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class WalletDetailsListNewAdapter extends BaseQuickAdapter<WalletDetailsResult.DataBean, BaseViewHolder> {
    public WalletDetailsListNewAdapter(List<WalletDetailsResult.DataBean> data) {
        super(R.layout.w_item_my_wallet_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetailsResult.DataBean item) {
        helper.addOnClickListener(R.id.ll_item);
        // The amount string is shown as received, prefixed with "- " or "+ ".
        String tradeMoney = item.getTradeMoney();
        DecimalFormat df = new DecimalFormat("0.00");
        if (1 == item.getInOut()) {
            helper.setText(R.id.tv_type_of_payment, item.getTradeType());
            helper.setText(R.id.tv_deal_money, "- " + tradeMoney);
            TextView textView = helper.getView(R.id.tv_deal_money);
            // Color and icon are set in both branches; otherwise a recycled row would keep the
            // previous row's styling.
            textView.setTextColor(mContext.getResources().getColor(R.color.gray));
            helper.setImageDrawable(R.id.iv_type_icon, mContext.getResources().getDrawable(R.mipmap.ic_my_wallet_presentation));
        } else {
            helper.setText(R.id.tv_deal_money, "+ " + tradeMoney);
            helper.setImageDrawable(R.id.iv_type_icon, mContext.getResources().getDrawable(R.mipmap.ic_my_wallet_recharge));
            helper.setText(R.id.tv_type_of_payment, item.getTradeType());
            TextView textView = helper.getView(R.id.tv_deal_money);
            textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
        helper.setText(R.id.tv_time, item.getTradeDate());
    }

    private String getStatusName(WalletDetailsResult.DataBean item) {
        String str = "";
        if (TextUtils.isEmpty(item.getTradeType())) {
            return str;
        }
        int tradeType = Integer.parseInt(item.getTradeType());
        switch (tradeType) {
            case 1:
                str = "银行卡提现";
                break;
            case 2:
                str = "在线支付";
                break;
            case 3:
                str = "充值";
                break;
            case 4:
                str = "收款";
                break;
            case 5:
                str = "返现";
                break;
            case 6:
                str = "退款";
                break;
            case 8:
                str = "微信提现";
                break;
            default:
                str = "充值";
                break;
        }
        return str;
    }
}
