/*
 * Static page in the preview pager that only supplies the operating-instructions layout; its
 * creation and visibility hooks are empty, so it loads no data.
 */
package cn.torroria.cityfreight.ui.mine.certification;

import android.os.Bundle;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseViewPagerLazyFragment;

public class OperatingIntroduceFragment extends BaseViewPagerLazyFragment {
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_operating_instructions;
    }

    @Override
    public void onHidden() {

    }

    @Override
    public void onVisible() {

    }
}
