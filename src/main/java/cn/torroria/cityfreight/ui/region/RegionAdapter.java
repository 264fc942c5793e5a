/*
 * Sectioned list adapter for regions: header entries are drawn with the section-head layout,
 * showing their `header` text. Ordinary entries use the item layout and show the name of their
 * wrapped value `t`.
 */
package cn.torroria.cityfreight.ui.region;

import cn.torroria.cityfreight.R;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class RegionAdapter extends BaseSectionQuickAdapter<RegionSection, BaseViewHolder> {

    RegionAdapter(int layoutResId, int sectionHeadResId, List<RegionSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionSection item) {
        helper.setText(R.id.tv_region, item.t.getName());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RegionSection item) {
        helper.setText(R.id.tv_region_header, item.header);
    }

}
