/*
 * Binds each goods detail line to its name, quantity with unit, cost and an optional description.
 * The caller passes in the layout, which must contain the four TextView ids this adapter looks up.
 */
package cn.torroria.cityfreight.ui_r.publisher.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui_r.publisher.bean.OrderGoodsDetailResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderGoodsDetailAdapter extends BaseQuickAdapter<OrderGoodsDetailResult.DataBean.DetailsBean, BaseViewHolder> {

    public OrderGoodsDetailAdapter(int layoutResId, List<OrderGoodsDetailResult.DataBean.DetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsDetailResult.DataBean.DetailsBean item) {
        TextView tvGoodName = (TextView) helper.getView(R.id.tv_goods_name);
        TextView tvGoodCount = (TextView) helper.getView(R.id.tv_goods_count);
        TextView tvCost = (TextView) helper.getView(R.id.tv_cost);
        TextView tvDisc = (TextView) helper.getView(R.id.tv_discripe);

        tvGoodName.setText("货物:" + item.getOrderName());
        // The number and unit are joined with no space, so 3 and "箱" show as "数量:3箱".
        tvGoodCount.setText("数量:" + item.getOrderNum() +item.getOrderUnit() );

        tvCost.setText("费用:¥" + item.getOrderAmount() );

        // The description is shown only for a non-empty remark. Setting the visibility in both
        // branches resets recycled rows.
        if (!TextUtils.isEmpty(item.getOrderRemark())) {


            tvDisc.setText("描述:" + item.getOrderRemark() );

            tvDisc.setVisibility(View.VISIBLE);

        } else {
            tvDisc.setVisibility(View.GONE);
        }
    }
}
