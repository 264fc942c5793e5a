/*
 * Fills each row of the route-choice list from a Route: the row's selected state, the path labels,
 * total time as hours and minutes, and total length in kilometres.
 */
package cn.torroria.cityfreight.ui.navigation;

import cn.torroria.cityfreight.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

//
// 路线选择列表对应的 Adapter
//
class RouteAdapter extends BaseQuickAdapter<Route, BaseViewHolder> {

  RouteAdapter(int layoutResId, List<Route> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder holder, Route data) {
    // The checked flag becomes the row view's selected state, so a selector background can mark
    // the chosen route.
    holder.getConvertView().setSelected(data.isChecked());
    holder.setText(R.id.tv_strategy, data.getNaviPath().getLabels());
    DecimalFormat format = new DecimalFormat("#0.00");
    holder.setText(R.id.tv_time_cost, toTimeStr(data.getNaviPath().getAllTime()));
    // Length is in metres: 8500 / 1000f = 8.5, formatted by #0.00 as 8.50, giving 8.50公里.
    holder.setText(R.id.tv_distance, String.format("%s公里", format.format(data.getNaviPath().getAllLength() /
        1000f)));
  }

  private String toTimeStr(int second) {
    // Splits seconds into hours and minutes: 3725 s gives h = 1, remainder 125, m = 2, shown as
    // 1小时02分.
    int h = second / 3600;
    int _m = second % 3600;
    int m = _m / 60;
    int s = _m % 60;
    return h + "小时" + to2Str(m) + "分";
  }

  private String to2Str(int t) {
    // Pads single digits: 7 becomes 07, while 12 stays 12.
    if (t > 9) return t + "";
    return "0" + t;
  }
}
