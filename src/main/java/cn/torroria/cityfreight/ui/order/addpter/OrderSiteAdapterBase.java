/*
 * Shows each end-address string in tv_end_point and reports every item as disabled, so rows of the
 * nested order-site list cannot be selected or clicked.
 */
package cn.torroria.cityfreight.ui.order.addpter;

import android.content.Context;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.util.adapters.BaseCommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;

import java.util.List;

public class OrderSiteAdapterBase extends BaseCommonAdapter<String> {

  public OrderSiteAdapterBase(Context context, List<String> datas, int itemLayoutId) {
    super(context, datas, itemLayoutId);
  }

  @Override
  public void convert(ViewHolder viewHolder, String info, int position) {
    viewHolder.setText(R.id.tv_end_point, info);
  }

  @Override
  public boolean areAllItemsEnabled() {
    // ListView的item不可以点击
    return false;
  }

  /**
   * Returns false for every position, consistent with areAllItemsEnabled.
   */
  @Override
  public boolean isEnabled(int position) {
    // ListView的item不可以点击
    return false;
  }
}
