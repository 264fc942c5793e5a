/*
 * Binds each order in a fleet driver's order list. A row shows order type, car type, creation
 * time, a status label, total mileage, the computed freight and a nested list of stops. For every
 * row, convert builds a new stop list and a new inner adapter for the row's MListView, then sizes
 * that list view. A tap on any stop goes to IChildClick with the order id. Each stop row picks a
 * start, middle or end marker by position and shows a delivery label from its status.
 */
package cn.torroria.cityfreight.ui.order.revisoin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.order.model.OrderListResultBean;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.PriceRateCountUtil;
import cn.torroria.cityfreight.util.StringUtil;
import cn.torroria.cityfreight.util.ViewUtils;
import cn.torroria.cityfreight.util.adapters.CommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;
import cn.torroria.cityfreight.view.MListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 车队司机版 订单列表 适配器
 */

public class DriverOrderListAdapter
    extends BaseQuickAdapter<OrderListResultBean.DataBean.RowsBean, BaseViewHolder> {
  private Context mContext;
  /**
   * Reassigned on every convert call. The address rows read the last position from their own
   * adapter.
   */
  CommonAdapter<AddressInfo,RecyclerView.ViewHolder> adapter;

  public DriverOrderListAdapter(List<OrderListResultBean.DataBean.RowsBean> data, Context context,
      IChildClick iChildClick) {
    super(R.layout.item_driver_orders_list, data);
    this.mContext = context;
    this.iChildClick = iChildClick;
  }
   @Override public int getEmptyViewCount() {
    return super.getEmptyViewCount();
  }

  /**
   * Fields are written only when the value is non-empty, so an empty value leaves whatever text
   * the row view already had.
   */
  @Override protected void convert(BaseViewHolder holder, final OrderListResultBean.DataBean.RowsBean item) {
    // 订单类型
    if (!TextUtils.isEmpty(item.getOrderType())) {
      holder.setText(R.id.tv_order_type, getOrderTypeDes(item.getOrderType()));
    }
    // 车辆类型
    if (!TextUtils.isEmpty(item.getCarType())) {
      holder.setText(R.id.tv_car_type, item.getCarType());
    }
    // 创建时间
    if (item != null && !TextUtils.isEmpty(item.getCreateTime())) {
      holder.setText(R.id.tv_time, item.getCreateTime());
    }
    // 订单状态
    TextView tv_status = (TextView) holder.getView(R.id.tv_status);
    // State strings "0" to "6" map to fixed labels, for example "4" to "运输中". Any other value
    // leaves the status text unchanged.
    if (item != null && !TextUtils.isEmpty(item.getOrderState())) {
      if ("0".equals(item.getOrderState())) {
        tv_status.setText("创单中");
      } else if ("1".equals(item.getOrderState())) {
        tv_status.setText("派单中");
      } else if ("2".equals(item.getOrderState())) {
        tv_status.setText("未到达");
      } else if ("3".equals(item.getOrderState())) {
        tv_status.setText("待装货");
      } else if ("4".equals(item.getOrderState())) {
        tv_status.setText("运输中");
      } else if ("5".equals(item.getOrderState())) {
        tv_status.setText("已完成");
      } else if ("6".equals(item.getOrderState())) {
        tv_status.setText("已取消");
      }
    }
    if (!TextUtils.isEmpty(item.getTotalMileage())) {
      holder.setText(R.id.tv_distance, "总里程:" + item.getTotalMileage() + "公里");
    }
    // The shown amount is the result of PriceRateCountUtil.countFreight for the raw freight
    // string, not the raw value.
    if (!TextUtils.isEmpty(item.getFreight())) {
      holder.setText(R.id.tv_amount_amt,
          "¥" + PriceRateCountUtil.countFreight(item.getFreight()));
    }

    final MListView mlListView = (MListView) holder.getView(R.id.ml_lsitview);
    List<AddressInfo> addressLisit = new ArrayList<>();
    // The stops are collected only when there are arrive details. With none, the list view gets an
    // empty adapter. The start is added only if both its address and latitude are present,
    // followed by one entry per arrive detail in order.
    if (item.getOrderArriveDetails() != null && item.getOrderArriveDetails().size() > 0) {
      if (!TextUtils.isEmpty(item.getStartAddress())&&!TextUtils.isEmpty(item.getStartLat())){
        AddressInfo info = new AddressInfo();
        info.setAddressName(item.getStartAddress());
        info.setStatus("");
        addressLisit.add(info);
      }
      for (int i = 0; i < item.getOrderArriveDetails().size(); i++) {
        AddressInfo info = new AddressInfo();
        info.setAddressName(item.getOrderArriveDetails().get(i).getArriveAddress());
        // The arrive state becomes the stop's status, which the inner row turns into a delivered
        // or not-delivered label. The start entry gets an empty status, so no label is set for it.
        info.setStatus(item.getOrderArriveDetails().get(i).getArriveState());
        addressLisit.add(info);
      }
    }

    // A new adapter per bind makes each row's stop list match that row's own item.
    adapter = new CommonAdapter<AddressInfo,
        RecyclerView.ViewHolder>(mContext, addressLisit,R.layout.rs_item_address_position_status) {
      @Override public void convert(ViewHolder holder, AddressInfo data, int position) {
        ImageView iv_point = (ImageView) holder.getView(R.id.iv_point);
        TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        // Position 0 takes the start marker and hides the status even when the start address was
        // skipped and the first entry is an arrive detail. With three entries, positions 0, 1 and
        // 2 get start, middle and end; a single entry counts as start.
        if (position==0){
            tv_status.setVisibility(View.INVISIBLE);
          iv_point.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.rs_order_list_start));
        }else if (getCount()-1==position){
          tv_status.setVisibility(View.VISIBLE);
          iv_point.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.rs_order_list_end));

        }else {
          tv_status.setVisibility(View.VISIBLE);
          iv_point.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.rs_order_list_middle));

        }

        // Status "1" shows not delivered on the primary color and "2" shows delivered on gray.
        // Other values set neither text nor background.
        if (!TextUtils.isEmpty(data.getStatus())){
          if ("1".equals(data.getStatus())){
            tv_status.setText("未送达");
            tv_status.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
          }else if ("2".equals(data.getStatus())){
            tv_status.setText("已送达");
            tv_status.setBackgroundColor(mContext.getResources().getColor(R.color.gray_btn_bg_color));
          }
        }
        if (!TextUtils.isEmpty(data.getAddressName())){
          holder.setText(R.id.tv_address,data.getAddressName());
        }


      }
    };
    mlListView.setDivider(null);
    mlListView.setAdapter(adapter);
    ViewUtils.setListViewHeight(mlListView);
    // Tapping any stop reports the order's id, not the stop's. item is final so this listener can
    // capture it.
    mlListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        iChildClick.onClick(item.getOrderId());
      }
    });
  }

  /**
   * Maps "1" to full truckload and "2" to less-than-truckload. Null, empty or other types give an
   * empty string.
   */
  private String getOrderTypeDes(String type) {
    if (TextUtils.isEmpty(type)) return "";
    if ("1".equals(type)) return "整车";
    if ("2".equals(type)) return "零担";
    return "";
  }

  /**
   * Supplied through the constructor; it receives the order id when a stop inside a row is tapped.
   */
  public interface IChildClick {
    void onClick(String orderId);
  }
  IChildClick iChildClick;

  private String ids;


  /**
   * One line of the nested stop list: the address to show and a raw status string, which is empty
   * for the start.
   */
  public class AddressInfo{
    String addressName;
    String status;

    public String getAddressName() {
      return addressName;
    }

    public void setAddressName(String addressName) {
      this.addressName = addressName;
    }

    public String getStatus() {
      return status;
    }

    public void setStatus(String status) {
      this.status = status;
    }
  }

  /**
   * 计算司机接单的运费
   */
  private String countFreight(String freight) {
    double ratio = 1 - StringUtil.strToDouble(AuthUtil.getDriverRatio());
    return ratio * StringUtil.strToDouble(freight) + "";
  }
}
