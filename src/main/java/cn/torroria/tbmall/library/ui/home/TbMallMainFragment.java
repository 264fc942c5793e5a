/*
 * Hosts the mall's two tabs through a FlexibleRadio bound to a FragmentRadioAdapter. The adapter
 * creates the page for each position and places it in the container view, using the child fragment
 * manager.
 */
package cn.torroria.tbmall.library.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.ui.base.BaseFragment;
import cn.torroria.mall.library.ui.home.MallFragment;
import cn.torroria.mall.library.ui.order.OrderWrapperDialogFragment;
import cn.torroria.tbmall.library.view.FlexibleRadio;
import cn.torroria.tbmall.library.view.FragmentRadioAdapter;

/**
 * The mall's main page as the host app embeds it: a bottom tab bar with 首页 (MallFragment) and
 * 订单 (the order pages). The host must call MallConfig.init before adding it.
 */
public class TbMallMainFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.torroria_fragment_tb_mall_main;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        FlexibleRadio radio = (FlexibleRadio) bindView(R.id.rg_tb_mall_tab);
        // Tab order follows the radio buttons in the layout: 首页, 订单.
        radio.setAdapter(new FragmentRadioAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the order page.
                return position == 0 ? MallFragment.newInstance() : OrderWrapperDialogFragment.newInstance();
            }

            @Override
            public int getCount() {
                // Must match the number of tabs in the radio group.
                return 2;
            }

            @Override
            public int getContainerId() {
                return R.id.fl_tb_mall_container;
            }
        });
    }
}
