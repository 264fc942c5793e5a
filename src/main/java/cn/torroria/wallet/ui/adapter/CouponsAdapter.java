/*
 * Binds each coupon into an item_coupons row with its title, amount, expiry text, a two-line usage
 * rule and a use button. Whether that button is enabled depends on the coupon's type, its state
 * and the amount set through setCoponsValue. That amount is one field shared by every row, so it
 * should be set before the rows are bound; 0 means no amount is checked. Tapping the rule header
 * toggles a flag stored on the coupon and rebinds the list. Tapping an enabled use button either
 * just closes the host activity or emits the coupon code on the "select_coupons" Apollo event and
 * then closes it.
 */
package cn.torroria.wallet.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.coupons.CouponsModel;
import cn.torroria.wallet.ui.MyCouponsActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsalix.apollo.core.Apollo;

import java.util.List;

public class CouponsAdapter extends BaseQuickAdapter<CouponsModel.CouponsData, BaseViewHolder> {
    /**
     * Amount compared with each coupon's threshold; 0 skips the threshold check and makes the use
     * button close the page without selecting.
     */
    private double value;

    public void setCoponsValue(double value) {
        this.value = value;
    }

    public CouponsAdapter(List<CouponsModel.CouponsData> data) {
        super(R.layout.item_coupons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsModel.CouponsData item) {
        helper.setText(R.id.tv_coupons_title, item.getCouponName());
        helper.setText(R.id.tv_coupons_value, String.valueOf(item.getCouponAmount()));
        helper.setText(R.id.tv_use_time, "有效期至" + item.getEndDate());
        TextView textView = helper.getView(R.id.tv_remark);
        Button btnUse = helper.getView(R.id.btn_use);
        // Rows are recycled, so the button is reset to usable before this item's rules may disable
        // it again.
        btnUse.setSelected(false);
        btnUse.setClickable(true);
        btnUse.setEnabled(true);
        StringBuilder rule = new StringBuilder();

        rule.append("1.使用时间")
                .append(item.getStartDate())
                .append("-")
                .append(item.getEndDate())
                .append("\n");

        rule.append("2.任何产品均可以");
        if (item.getCouponType() == 1) {
            rule.append("优惠").append(item.getTypeRule()).append("元");
        } else {
            // For any coupon type other than 1, typeRule holds "threshold,discount". For example,
            // "100,20" renders as 满100减20, and with value 50 the button is disabled because 50 <
            // 100.
            String[] split = item.getTypeRule().split(",");
            rule.append("满").append(split[0]).append("减").append(split[1]);
            //判断是否满足满减
            if (value != 0 && value < Double.valueOf(split[0])) {
                btnUse.setSelected(true);
                btnUse.setEnabled(false);
                btnUse.setClickable(false);
            }
        }
        //判断是否能用
        if (item.getState() != 0) {
            btnUse.setSelected(true);
            btnUse.setClickable(false);
            btnUse.setEnabled(false);
        }
        textView.setText(rule);
        // Visibility is taken from the per-item flag so a recycled row shows the right state.
        if (item.isIs_show_rule()) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        LinearLayout llUseRule = helper.getView(R.id.ll_use_rule);
        llUseRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag lives on the data item, so calling notifyDataSetChanged rebinds every
                // row and this one picks up the new visibility.
                item.setIs_show_rule(!item.isIs_show_rule());
                notifyDataSetChanged();
            }
        });
        btnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no amount set, the button only closes the page and nothing is emitted.
                if (value == 0) {
                    ((android.app.Activity) mContext).finish();
                    return;
                }
                if (item.getCouponType() == 1) {
                    // Type 1 coupons have no threshold and are selected as soon as an amount is
                    // set; the cast requires the adapter's context to be a MyCouponsActivity.
                    Apollo.emit("select_coupons", item.getCouponCode());
                    ((MyCouponsActivity) mContext).finish();
                } else {
                    String[] split = item.getTypeRule().split(",");
                    // The listener reads the current value field at click time, so the threshold
                    // is checked again against whatever amount is set then.
                    if (value != 0 && value >= Double.valueOf(split[0])) {
                        Apollo.emit("select_coupons", item.getCouponCode());
                        ((MyCouponsActivity) mContext).finish();
                    }
                }
            }
        });
    }
}
