/*
 * Binds each CapacityBody to a row that reads "装载" followed by the loading capacity and unit. It
 * switches the text colour, background and icon according to isCheck. Taps on the parent layout
 * are routed through BaseQuickAdapter's item-child click callback rather than being handled here.
 */
package cn.torroria.cityfreight.ui.order.addpter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.CapacityBody;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 类说明：选择装卸货アダプタ
 */

public class PickUpGoodsAdapter extends BaseQuickAdapter<CapacityBody, BaseViewHolder> {

    public PickUpGoodsAdapter(List<CapacityBody> beans) {
        super(R.layout.item_pick_up_goods, beans);
    }

    @Override
    protected void convert(BaseViewHolder helper, CapacityBody item) {
        TextView itemState = helper.getView(R.id.item_pick_up_goods_TVstate);
        LinearLayout ll = helper.getView(R.id.item_pick_up_goods_ll);
        ImageView imageView=helper.getView(R.id.item_pick_up_goods_IMstate);
        // Registering the child view means the host receives the tap in its item-child click
        // listener, with this row's position.
        helper.addOnClickListener(R.id.item_pick_up_goods_parentll);
        // Values are joined by plain concatenation: a capacity of 2 and a unit of "t" give 装载2t,
        // and a null unit appends "null".
        itemState.setText("装载"+item.getLoadingCapacity()+item.getUnit());
        if(!item.isCheck()){
            itemState.setTextColor(Color.parseColor("#666666"));
            ll.setBackgroundResource(R.drawable.pick_up_goods_ll_bg);
            imageView.setImageResource(R.drawable.pick_up_goods_unchecked);
        }else{
            itemState.setTextColor(Color.parseColor("#0090ff"));
            ll.setBackgroundResource(R.drawable.pick_up_goods_ll_blue_bg);
            imageView.setImageResource(R.drawable.pick_up_goods_checked);
        }

    }
}
