/*
 * Hosts four order-list pages in a ViewPager with a fixed TabLayout under a colored toolbar.
 * init() builds four instances of the revisoin package's DriverOrderListFragment, each given a
 * Bundle with a tab title and a state index from 0 to 3, and the pager adapter reads the titles
 * back from those arguments. init() runs from afterCreate and again from update() on
 * LOGOUT_SUCCESS, each time replacing the page list and the pager adapter.
 */
package cn.torroria.cityfreight.ui.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.annotations.Receive;

import java.util.ArrayList;
import java.util.List;

public class DriverOrderTabFragment extends BaseFragment {

    /**
     * Serves pages straight from the outer fragments list, so it shows whatever list init() last
     * assigned; getPageTitle relies on each page carrying the title argument that setTitle adds.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return DriverOrderTabFragment.this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return DriverOrderTabFragment.this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return DriverOrderTabFragment.this.fragments.get(position).getArguments().getString("title");
        }
    }

    public static final String TAG = DriverOrderTabFragment.class.getSimpleName();
    private List<Fragment> fragments;

    TabLayout tablayout;
    ViewPager vpOrder;

    SimpleToolBar toolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_driver_orders_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        init();
    }

    private void init() {
        fragments = new ArrayList();

        fragments.add(setTitle(new cn.torroria.cityfreight.ui.order.revisoin.DriverOrderListFragment(), getString(R.string.all), 0));
        fragments.add(setTitle(new cn.torroria.cityfreight.ui.order.revisoin.DriverOrderListFragment(), "进行中", 1));
        fragments.add(setTitle(new cn.torroria.cityfreight.ui.order.revisoin.DriverOrderListFragment(), "已完成", 2));
        fragments.add(setTitle(new cn.torroria.cityfreight.ui.order.revisoin.DriverOrderListFragment(), "已取消", 3));

        // The child fragment manager is used because the pages are nested inside this fragment.
        vpOrder.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // The limit equals the page count, so all four pages are kept alive while swiping.
        vpOrder.setOffscreenPageLimit(fragments.size());
        tablayout.setupWithViewPager(vpOrder);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * 设置标题和在Fragment传送的TabIndex参数 加在一起
     */
    private Fragment setTitle(Fragment fragment, String title, int state) {
        // A fresh Bundle replaces any earlier arguments; state is the tab index, so the 已完成 tab
        // gets 2.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initToolbar() {
        toolBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        toolBar.getTvCenter().setTextColor(getResources().getColor(R.color.white));
        toolBar.getTvCenter().setText("订单管理");
    }


    /**
     * 切换账号重新load,并重置状态
     */
    @Receive("LOGOUT_SUCCESS")
    public void update() {
        // Builds a new page list and a new adapter instead of reusing the old pages.
        init();
    }


}
