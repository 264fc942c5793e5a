/*
 * Full-screen dialog showing the about layout; afterCreate only puts the toolbar into back mode
 * with the about-us title.
 */
package cn.torroria.cityfreight.ui.mine;

import android.os.Bundle;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class AboutFragment extends BaseFullScreenDialogFragment {
    SimpleToolBar toolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aabout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
    }

    private void initToolbar() {
        toolBar.backMode(this, getString(R.string.about_us));
    }

}
