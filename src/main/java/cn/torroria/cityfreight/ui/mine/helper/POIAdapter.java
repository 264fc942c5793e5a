/*
 * Binds each nearby-POI result to a list row showing name, address and distance. The phone, locate
 * and navigate icons are registered as child clicks, which the owner handles through the adapter's
 * item-child click callback.
 */
package cn.torroria.cityfreight.ui.mine.helper;

import android.text.TextUtils;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.GaodeAroundPoiListResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class POIAdapter extends BaseQuickAdapter<GaodeAroundPoiListResult.PoisBean, BaseViewHolder> {
    POIAdapter(
            int layoutResId,
            List<GaodeAroundPoiListResult.PoisBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GaodeAroundPoiListResult.PoisBean item) {
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_distance, String.format("%s公里", (item.getDistance() / 1000f)))
                .addOnClickListener(R.id.iv_phone)
                .addOnClickListener(R.id.iv_location)
                .addOnClickListener(R.id.iv_navigation);
        // With no phone number the phone icon is dimmed to alpha 0.1, otherwise it is drawn at
        // 0.4.
        helper.getView(R.id.iv_phone).setAlpha(TextUtils.isEmpty(item.getTel())? .1f : .4f);
    }
}
