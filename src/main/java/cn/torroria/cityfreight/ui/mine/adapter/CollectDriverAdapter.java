/*
 * Binds each collected-driver record to a list row showing name, phone, vehicle type and a
 * carried-order count, plus a checkbox. The checkbox is visible only when the record's show flag
 * is set. Toggling it writes the new checked state into that record's select flag and emits the
 * "pitch_on_data_update" event through Apollo.
 */
package cn.torroria.cityfreight.ui.mine.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.CollectorDriverResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsalix.apollo.core.Apollo;

import java.util.List;

public class CollectDriverAdapter extends BaseQuickAdapter<CollectorDriverResult.DataBean, BaseViewHolder> {

    public CollectDriverAdapter(List<CollectorDriverResult.DataBean> data) {
        super(R.layout.item_list_collect_driver, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CollectorDriverResult.DataBean item) {
        helper.setText(R.id.tv_name, item.getCyzName());
        helper.setText(R.id.tv_tel, item.getCyzTel());
        helper.setText(R.id.tv_car_type, item.getCarType());
        helper.setText(R.id.tv_answer_the_singular, "已承运" + item.getOrderCount() + "单");
        CheckBox cbSelect = helper.getView(R.id.cb_select);
        if (item.isShow()) {
            cbSelect.setVisibility(View.VISIBLE);
        } else {
            cbSelect.setVisibility(View.GONE);
        }
        // The old listener is removed before setChecked. Otherwise, restoring this item's saved
        // state would fire a listener bound to another item, changing that item's flag and
        // emitting an extra update event.
        cbSelect.setOnCheckedChangeListener(null);
        cbSelect.setChecked(item.isSelect());
        cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                item.setSelect(b);
                Apollo.emit("pitch_on_data_update");
            }
        });

    }
}
