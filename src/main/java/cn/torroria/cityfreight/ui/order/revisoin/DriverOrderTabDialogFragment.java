/*
 * Full-screen dialog that pages through four copies of DriverOrderListFragment, one per order tab,
 * under a tab strip. Each copy gets a bundle with a display title and a tab index from 0 to 3. The
 * list fragment reads the index to pick its status filter, and the pager adapter reads the title
 * for the tab label. The fragments list is built in afterCreate and must be filled before the
 * adapter is set.
 */
package cn.torroria.cityfreight.ui.order.revisoin;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import java.util.ArrayList;
import java.util.List;

public class DriverOrderTabDialogFragment extends BaseFullScreenDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_driver_orders_list;
    }

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.toolbar)
    SimpleToolBar toolBar;
    private List<Fragment> fragments;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        // List order fixes both the tab order and the index each fragment receives: all, in
        // service, awaiting evaluation, cancelled.
        fragments = new ArrayList<>();
        // 把标签传值给fragment
        fragments.add(setTitle(new DriverOrderListFragment(), getString(R.string.all), 0));
        fragments.add(setTitle(new DriverOrderListFragment(), getString(R.string.in_service), 1));
        fragments.add(setTitle(new DriverOrderListFragment(), getString(R.string.waiting_for_evaluated), 2));
        fragments.add(setTitle(new DriverOrderListFragment(), getString(R.string.past_cancel), 3));
        vpOrder.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // A limit equal to the page count, 4, keeps every tab's fragment alive instead of
        // recreating it on swipe.
        vpOrder.setOffscreenPageLimit(fragments.size());
        // Tab labels come from MyPagerAdapter.getPageTitle.
        tablayout.setupWithViewPager(vpOrder);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * The keys "title" and "state" must match those read by getPageTitle and by
     * DriverOrderListFragment.afterCreate.
     */
    private Fragment setTitle(Fragment fragment, String title, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("state", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initToolbar() {
        toolBar.backMode(this, "我的订单");
    }

    /**
     * Hands out the instances built in afterCreate rather than creating fragments on demand.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads back the title stored by setTitle.
            return fragments.get(position).getArguments().getString("title");
        }

    }
}
