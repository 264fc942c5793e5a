/*
 * Shows an order's destinations as a list whose rows can't be clicked. Each row has its address
 * and a start, midway or terminal icon chosen by position.
 */
package cn.torroria.cityfreight.ui.order.revisoin.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.DriverOrdersListResult;
import cn.torroria.cityfreight.util.adapters.BaseCommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;

import java.util.List;

public class DriverOrdersAdapterBase
    extends BaseCommonAdapter<DriverOrdersListResult.DateBean.DestinationListBean> {
  /**
   * Row count given by the caller, not taken from the data size. It decides which position gets
   * the terminal icon.
   */
  private int sum;
  private ImageView mIvSiteState;

  public DriverOrdersAdapterBase(Context context,
      List<DriverOrdersListResult.DateBean.DestinationListBean> data, int layoutId,
      int sum) {
    super(context, data, layoutId);
    this.sum = sum;
  }

  @Override
  public void convert(ViewHolder viewHolder, DriverOrdersListResult.DateBean.DestinationListBean item,
      int position) {
    mIvSiteState = (ImageView) viewHolder.getView(R.id.iv_site_state);
    // With sum 4, position 0 gets the start icon, 1 and 2 the midway icon and 3 the terminal icon.
    // When sum is 1, position 0 still gets the start icon.
    if (position == 0) {
      mIvSiteState.setImageResource(R.mipmap.g_ic_start_address);
    } else if (sum - 1 != position) { // 该类中在使用的时候，position是从0开始算的，所以存在sum-1的这种说法
      mIvSiteState.setImageResource(R.mipmap.g_ic_midway_address);
    } else {
      mIvSiteState.setImageResource(R.mipmap.g_ic_terminal_point);
    }
    viewHolder.setText(R.id.tv_end_point, item.getAddress());
  }

  /**
   * Returning false for every position keeps rows from being clicked or selected.
   */
  @Override
  public boolean isEnabled(int position) {
    return false;
  }

  @Override
  public boolean areAllItemsEnabled() {
    return false;
  }
}
