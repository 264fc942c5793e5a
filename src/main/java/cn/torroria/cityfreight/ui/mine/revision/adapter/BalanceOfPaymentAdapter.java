/*
 * Fills one row of the item_balance_payment layout for each earnings record. The amount gets a
 * sign chosen by the income type, followed by the order id, order freight, completion time and
 * platform fee. Every money value is formatted with two decimals.
 */
package cn.torroria.cityfreight.ui.mine.revision.adapter;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.GetDetailEarningsResult;
import cn.torroria.cityfreight.util.time.DateStyle;
import cn.torroria.cityfreight.util.time.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class BalanceOfPaymentAdapter extends BaseQuickAdapter<GetDetailEarningsResult.DataBean, BaseViewHolder> {
    public BalanceOfPaymentAdapter(List<GetDetailEarningsResult.DataBean> data) {
        super(R.layout.item_balance_payment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetDetailEarningsResult.DataBean item) {
        // The pattern "#0.00" always keeps one integer digit and exactly two decimals, so 5
        // becomes "5.00" and 0.5 becomes "0.50".
        DecimalFormat df2 = new DecimalFormat("#0.00");
        // Income type 0 gets a "+" prefix and type 1 gets a "-" prefix. Any other value sets no
        // text, so tv_money keeps whatever the reused row view already held.
        switch (item.getIncomeType()) {
            case 0:
                helper.setText(R.id.tv_money, "+" + df2.format(item.getCyzIncome()) + "元");

                break;
            case 1:
                helper.setText(R.id.tv_money, "-" + df2.format(item.getCyzIncome()) + "元");

                break;

        }
        helper.setText(R.id.tv_order_number, item.getOrderId());
        helper.setText(R.id.tv_order_total, "订单运费: ¥" + df2.format(item.getOrderPay()));
        helper.setText(R.id.tv_completion_time, "完成时间: "
                + DateUtil.timeStamp2Date(item.getCompleteTime(), DateStyle.YYYY_MM_DD_HH_MM_SS.getValue()));
        // The platform-fee view is made visible on every bind before its text is set.
        helper.setVisible(R.id.tv_platform_rate, true);
        helper.setText(R.id.tv_platform_rate, "平台建设费: ¥" + df2.format(item.getCompanyIncome()));


    }
}
