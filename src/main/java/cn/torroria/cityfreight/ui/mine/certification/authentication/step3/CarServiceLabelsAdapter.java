/*
 * Shows the car service labels as a list of tappable items. Each tap flips that label's selected
 * flag and redraws the list. getCarLabels gathers the ids of all selected labels into one string
 * for the step-3 form.
 */
package cn.torroria.cityfreight.ui.mine.certification.authentication.step3;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.CarServiceLabelResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.util.StringUtil;
import com.scx.base.widget.recyclerview.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter registers itself as its own item click listener, so a tap toggles selection without
 * any outside wiring.
 */
public class CarServiceLabelsAdapter extends CommonAdapter implements BaseQuickAdapter.OnItemClickListener {
    public CarServiceLabelsAdapter(Context context) {
        super(context, R.layout.item_car_service_labels);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Null items are skipped. Every other item is assumed to be a LabelsBean, and its selected
        // flag drives the selected state of the TextView.
        if (item == null) {
            return;
        }
        CarServiceLabelResult.LabelsBean labelsBean = (CarServiceLabelResult.LabelsBean) item;
        TextView tv = helper.getView(R.id.tv);
        tv.setText(labelsBean.getLabelName());
        tv.setSelected(labelsBean.isSelected());
    }

    /**
     * Returns the selected ids as strings, in the order they appear in the list. If nothing is
     * selected, the list is empty.
     */
    List<String> getSelectedIdData() {
        List<String> list = new ArrayList<>();
        for (CarServiceLabelResult.LabelsBean bean : (List<CarServiceLabelResult.LabelsBean>) getData()) {
            if (bean.isSelected()) {
                list.add(bean.getId() + "");
            }
        }
        return list;
    }

    /**
     * Passes the selected ids to StringUtil.arrayToStringAsComma. The resulting string is what the
     * presenter stores as the car label.
     */
    String getCarLabels() {
        return StringUtil.arrayToStringAsComma(getSelectedIdData().toArray(new String[]{}));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The selection state lives on the data item itself, so notifyDataSetChanged is needed
        // before convert can redraw the changed row.
        CarServiceLabelResult.LabelsBean item = (CarServiceLabelResult.LabelsBean) getItem(position);
        item.setSelected(!item.isSelected());
        notifyDataSetChanged();
    }
}
