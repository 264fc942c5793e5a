/*
 * Binds vehicle brands to list rows and shows a capital-letter header above the first brand of
 * each first-letter group. convert asks getPositionForSection for the first index that shares the
 * row's letter, and shows the header only when that index is the row's own position.
 */
package cn.torroria.mall.library.ui.car;

import android.view.View;
import android.widget.TextView;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.model.VehicleBrandResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VehicleBrandAdapter extends BaseQuickAdapter<VehicleBrandResult.DataBean, BaseViewHolder> {
    List<VehicleBrandResult.DataBean> vehicleBrandData;

    public VehicleBrandAdapter(List<VehicleBrandResult.DataBean> data) {
        super(R.layout.torroria_item_vehicle_brand, data);
        vehicleBrandData = data;
    }

    @Override
    protected void convert(BaseViewHolder item, VehicleBrandResult.DataBean bean) {
        String firstLetter = bean.getFirstLetter();
        TextView tvTitle = item.getView(R.id.tv_catalog);
        if (item.getAdapterPosition() == getPositionForSection(firstLetter)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(bean.getFirstLetter().toUpperCase());
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        item.setText(R.id.tv_car_name, bean.getBrandName());
    }

    /**
     * Linear scan that compares letters case-insensitively and returns -1 when nothing matches.
     * With letters a, A, b the headers appear at rows 0 and 2, so the list must be grouped by
     * letter for each group to get exactly one header.
     */
    public int getPositionForSection(String firstLetter) {
        for (int i = 0; i < getItemCount(); i++) {
            if (!vehicleBrandData.isEmpty() && firstLetter.equalsIgnoreCase(vehicleBrandData.get(i).getFirstLetter())) {
                return i;
            }
        }
        return -1;
    }
}
