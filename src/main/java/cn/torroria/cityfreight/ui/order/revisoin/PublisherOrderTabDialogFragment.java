/*
 * Shows a full-screen dialog with a toolbar and four tabs. Each tab is its own
 * PublisherOrderListFragment, and its arguments tell it which list to show. afterCreate builds the
 * fragment list and hands it to a pager adapter, which takes both the pages and the tab titles
 * from that same list. It then links the TabLayout to the ViewPager. tablayout, vpOrder and
 * toolBar are used directly, so they must already be bound when afterCreate runs.
 */
package cn.torroria.cityfreight.ui.order.revisoin;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import java.util.ArrayList;
import java.util.List;

public class PublisherOrderTabDialogFragment extends BaseFullScreenDialogFragment {
  public static final String TAG = PublisherOrderTabDialogFragment.class.getSimpleName();
  TabLayout tablayout;
  ViewPager vpOrder;
  SimpleToolBar toolBar;

  @Override protected int getLayoutId() {
    return R.layout.fragment_dialog_waybill_list;
  }

  @Override
  protected void afterCreate(Bundle savedInstanceState) {
    initToolbar();

    // 填充ViewPager的数据适配器
    fragments = new ArrayList<>();
    Fragment allOrderList = new PublisherOrderListFragment();
    Fragment inTransitOrderList = new PublisherOrderListFragment();
    Fragment finishOrderList = new PublisherOrderListFragment();
    Fragment evaluateOrderList = new PublisherOrderListFragment();
    // Each page gets a "title" argument, which is later read back as its tab label. It also gets a
    // "state" from 0 to 3 that matches its position in the list.
    fragments.add(setTitle(allOrderList, getString(R.string.all), 0));
    fragments.add(setTitle(inTransitOrderList, getString(R.string.in_service), 1));
    fragments.add(setTitle(finishOrderList, getString(R.string.waiting_for_evaluated), 2));
    fragments.add(setTitle(evaluateOrderList, getString(R.string.past_cancel), 3));
    // The list must be filled before the adapter is set, because getCount and getItem read it
    // directly.
    vpOrder.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
    // ViewPager预加载
    vpOrder.setOffscreenPageLimit(fragments.size());
    // 将TabLayout和ViewPager连接起来
    tablayout.setupWithViewPager(vpOrder);
    tablayout.setTabMode(TabLayout.MODE_FIXED);
  }

  /**
   * Puts a new arguments bundle on the fragment and returns the same instance, so creating and
   * labelling a page fits into one add call.
   */
  private Fragment setTitle(Fragment fragment, String title, int state){
    Bundle bundle = new Bundle();
    bundle.putString("title", title);
    bundle.putInt("state", state);
    fragment.setArguments(bundle);

    return fragment;
  }


  //页面管理器，定义标题和对应标题的fr视图
  private List<Fragment> fragments;
  /**
   * getItem hands back the fragments held in the list, so each position maps to the one fragment
   * created in afterCreate. getPageTitle reads the "title" argument stored by setTitle, and
   * setupWithViewPager shows it on each tab.
   */
  private class MyPagerAdapter extends FragmentStatePagerAdapter {
    MyPagerAdapter(FragmentManager fm) {
      super(fm);
    }
    @Override public Fragment getItem(int position) {
      return fragments.get(position);
    }
    @Override public int getCount() {
      return fragments.size();
    }
    @Override public CharSequence getPageTitle(int position) {
      Fragment fragment = fragments.get(position);
      Bundle bundle = fragment.getArguments();
      return bundle.getString("title");
    }
  }

  private void initToolbar() {
    toolBar.backMode(this, "我的订单");
  }
}
