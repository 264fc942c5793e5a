/*
 * Wraps a Region for the sectioned adapter: the first constructor builds a header row carrying its
 * label, the second an item row.
 */
package cn.torroria.cityfreight.ui.region;

import cn.torroria.cityfreight.bean.other.Region;

import com.chad.library.adapter.base.entity.SectionEntity;

class RegionSection extends SectionEntity<Region> {
    RegionSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public RegionSection(Region region) {
        super(region);
    }
}
