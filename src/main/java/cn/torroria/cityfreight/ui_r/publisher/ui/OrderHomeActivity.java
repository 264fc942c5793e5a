/*
 * Hosts the order lists in a tab strip bound to a view pager, with one fragment for each entry of
 * TITLES. TITLES supplies both the pager's page count and its tab titles, which setupWithViewPager
 * copies into the tabs. The launching intent chooses the starting tab, and the route's extra is
 * read only when "pos" is absent.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui_r.fragment.OrderFragment;

/**
 * 我的订单: the cargo owner's orders in four tabs (all, in progress, done, cancelled), each an
 * OrderFragment. The tab shown first is the int extra "pos" (the drawer and the mine page pass 0),
 * or "postion" when started through the "/order/home/index" route (OrderHomeRoutePath).
 */
public class OrderHomeActivity extends BaseActivity {

    private static final String[] TITLES = {"全部", "进行中", "已完成", "已取消"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_home;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TabLayout tablayout = findViewById(R.id.tablayout);
        ViewPager vpOrder = findViewById(R.id.vp_order);
        vpOrder.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        // With four pages, a limit of four keeps every fragment alive once it is created, so
        // switching tabs does not rebuild the lists.
        vpOrder.setOffscreenPageLimit(TITLES.length);
        tablayout.setupWithViewPager(vpOrder);
        tablayout.setTabMode(TabLayout.MODE_FIXED);

        // For example, an intent carrying only postion=2 opens 已完成, and one with neither extra
        // opens 全部.
        int pos = getIntent().getIntExtra("pos", getIntent().getIntExtra("postion", 0));
        // Out-of-range values are ignored, and the pager then stays on its first page.
        if (pos >= 0 && pos < TITLES.length) {
            vpOrder.setCurrentItem(pos);
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only for a page it has not created yet;
     * OrderFragment.newInstance receives the tab index.
     */
    private static class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return OrderFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
