/*
 * An order screen with four tabs, each a PublisherOrderListFragment that receives a title and a
 * state number from 0 to 3 in its arguments. init builds the list of pages and hands it to a
 * FragmentStatePagerAdapter on the child fragment manager. It also keeps every page alive and
 * links the TabLayout to the pager, so tab labels come from getPageTitle. A LOGOUT_SUCCESS event
 * runs init again, which replaces the pages with fresh ones.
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
import cn.torroria.cityfreight.ui.order.revisoin.PublisherOrderListFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.annotations.Receive;

import java.util.ArrayList;
import java.util.List;

public class PublisherOrderTabFragment extends BaseFragment {

    public static final String TAG = PublisherOrderTabFragment.class.getSimpleName();
    TabLayout tablayout;
    ViewPager vpOrder;
    SimpleToolBar toolBar;


    /**
     * Shared by init and the adapter; the adapter reads it on every call, so it must be filled
     * before setAdapter.
     */
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_waybill_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        init();
    }

    private void init() {
        fragments = new ArrayList<>();
        fragments.add(setTitle(new PublisherOrderListFragment(), getString(R.string.all), 0));
        fragments.add(setTitle(new PublisherOrderListFragment(), getString(R.string.wait_for_distribution), 1));
        fragments.add(setTitle(new PublisherOrderListFragment(), getString(R.string.waiting_for_evaluated), 2));
        fragments.add(setTitle(new PublisherOrderListFragment(), getString(R.string.past_cancel), 3));
        vpOrder.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // The limit equals the page count of four, so every tab stays loaded while the user
        // swipes.
        vpOrder.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager builds the tabs from the adapter and takes each label from
        // getPageTitle.
        tablayout.setupWithViewPager(vpOrder);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Replaces any existing arguments with a new bundle holding "title" and "state"; getPageTitle
     * reads "title" back, so the key must match.
     */
    private Fragment setTitle(Fragment oldFragment, String title, int state) {
        Bundle oldBundle = new Bundle();
        oldBundle.putString("title", title);
        oldBundle.putInt("state", state);
        oldFragment.setArguments(oldBundle);
        return oldFragment;
    }

    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating a new one, so the arguments set in
            // init stay attached.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragments.get(position).getArguments().getString("title");
        }
    }

    private void initToolbar() {

        // The toolbar title is a fixed literal rather than a string resource.
        toolBar.getTvCenter().setText("订单");

    }

    /**
     * Apollo calls this on the LOGOUT_SUCCESS event; running init again builds four new list
     * fragments and a new adapter.
     */
    @Receive("LOGOUT_SUCCESS")
    public void update() {
        init();
    }


}
