/*
 * Displays paged bill rows in a RecyclerView. Each row shows the order's car type, time, total,
 * mileage, a status label from its order state and a booking-type label from its order number.
 * Each row also holds a nested RecyclerView that lists the start address followed by the arrival
 * addresses. The outer adapter keeps the list reference the caller passes in, and setNewData and
 * addDatas change that list in place before refreshing every row. The nested address adapter is an
 * inner class, so it inflates its rows with the outer adapter's context and compares against the
 * outer type constants.
 */
package cn.torroria.cityfreight.ui_r.publisher.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui_r.publisher.bean.BillResultBean;

import java.util.List;

public class DrivePaymrntOrderListAdapter extends RecyclerView.Adapter<DrivePaymrntOrderListAdapter.DoneOrderViewHolder> {

    private Context context;
    /**
     * Shared with the caller, not copied. setNewData and addDatas call clear and addAll on it, so
     * it must be a non-null mutable list. getItemCount alone treats null as empty.
     */
    private List<BillResultBean.DataBean.PageListBean.RowsBean> list;

    /**
     * These values are only compared inside the nested address adapter. There, only OrderTypeSend
     * changes anything, by showing the send-status block.
     */
    final int OrderTypeWait=10000;
    final int OrderTypeSend=10001;
    final int OrderTypeDone=10002;
    final int OrderTypeCancel=10003;


    public DrivePaymrntOrderListAdapter(Context context, List<BillResultBean.DataBean.PageListBean.RowsBean> list) {
                this.context=context;
        this.list=list;
    }

    /**
     * Replaces the rows for a fresh first page. The argument must not be this adapter's own list,
     * because clear() would empty it before addAll copies from it.
     */
    public void setNewData(List<BillResultBean.DataBean.PageListBean.RowsBean> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page after the current rows. notifyDataSetChanged then rebinds every row,
     * not only the new ones.
     */
    public void addDatas(List<BillResultBean.DataBean.PageListBean.RowsBean> list){

        this.list.addAll(list);
        notifyDataSetChanged();
    }



    @Override
    public DoneOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill, parent, false);

        return new DoneOrderViewHolder(view);
    }






    @Override
    public void onBindViewHolder(DoneOrderViewHolder holder, int position) {
        holder.priceWay.setText(getPriceWay(list.get(position)));
        // A fresh manager is created for each bind because a LayoutManager can be attached to only
        // one RecyclerView. Setting it here replaces the one left on a recycled holder.
        LinearLayoutManager manager = new LinearLayoutManager(context);

        holder.carType.setText(list.get(position).getCarType());
        holder.time.setText(list.get(position).getCarTime());
        holder.mount.setText("¥ " + list.get(position).getPayTotal() );
        holder.addressList.setLayoutManager(manager);
        // A new nested adapter is built for each bind with OrderTypeCancel, so send_status stays
        // invisible on every address row.
        holder.addressList.setAdapter(new OrderListAddressItemAdapter(list.get(position), OrderTypeCancel));


        holder.orderStuatus.setText(getOrderStatusStr(list.get(position)));
        holder.distance.setText("总里程:" +list.get(position).getTotalMileage()+"公里");

    }

    /**
     * Maps orderState 1 to 6 to the dispatching, accepting, loading, in-transit, done and
     * cancelled labels. Any other value yields an empty string, which clears the status text.
     */
    private String getOrderStatusStr(BillResultBean.DataBean.PageListBean.RowsBean rowsBean) {
        if (rowsBean.getOrderState() == 1) return "派单中";
        if (rowsBean.getOrderState() == 2) return "接单中";
        if (rowsBean.getOrderState() == 3) return "装货中";
        if (rowsBean.getOrderState() == 4) return "运输中";
        if (rowsBean.getOrderState() == 5) return "已完成";
        if (rowsBean.getOrderState() == 6) return "已取消";
        return "";

    }

    /**
     * An order number that contains "Y" anywhere is shown as a reservation, so "Y1024" gives 预约
     * and "1024" gives 实时. A null or empty number gives an empty label.
     */
    private String getPriceWay(BillResultBean.DataBean.PageListBean.RowsBean rowsBean) {
        if (!TextUtils.isEmpty(rowsBean.getOrderNum())) {
            if (rowsBean.getOrderNum().contains("Y")) return "预约";
            return "实时";
        }
        return "";
    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        return list.size();
    }

    class DoneOrderViewHolder extends RecyclerView.ViewHolder {
        TextView carType, time, mount;
        RecyclerView addressList;
        LinearLayout parnet;
        TextView priceWay, orderStuatus, distance;

        public DoneOrderViewHolder(View view) {
            super(view);
            carType = (TextView) view.findViewById(R.id.car_type);
            time = (TextView) view.findViewById(R.id.time);
            mount = (TextView) view.findViewById(R.id.mount);
            addressList = (RecyclerView) view.findViewById(R.id.address_list);
            parnet = (LinearLayout) view.findViewById(R.id.parent);

            priceWay = (TextView) view.findViewById(R.id.tv_price_way);
            orderStuatus = (TextView) view.findViewById(R.id.tv_order_status);
            distance = (TextView) view.findViewById(R.id.tv_distance);
        }
    }


    /**
     * Row 0 is the start address, and rows 1 to n are the n arrival addresses. type only decides
     * whether send_status may show.
     */
    class OrderListAddressItemAdapter extends RecyclerView.Adapter<AddressItemViewHolder> {
        int type;
        BillResultBean.DataBean.PageListBean.RowsBean rowsBean;
        public OrderListAddressItemAdapter(BillResultBean.DataBean.PageListBean.RowsBean rowsBean, int type) {
            this.type = type;
            this.rowsBean = rowsBean;
        }

        @Override
        public AddressItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_orderlist_addresslist, parent, false);
            return new AddressItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AddressItemViewHolder holder, int position) {

            if (position == 0) {
                holder.address.setText(rowsBean.getStartAddress());
            } else {
                if (rowsBean.getArriveAddress() != null && rowsBean.getArriveAddress().size() > 0) {
                            // Subtracting one skips the start row. With two arrivals, position 2
                            // reads arrival index 1.
                            holder.address.setText(rowsBean.getArriveAddress().get(position - 1).getArriveAddress());
                }
            }

            if (type == OrderTypeSend) {
                holder.send_status.setVisibility(View.VISIBLE);

            } else {
                holder.send_status.setVisibility(View.INVISIBLE);
            }


            // The start row always gets the dark circle, and send_status is hidden here even when
            // the type is OrderTypeSend.
            if (position == 0) {
                holder.type_circle.setBackgroundResource(R.drawable.shape_ovey_order_address_item_balck);
                holder.send_status.setVisibility(View.INVISIBLE);
            }
            if (rowsBean.getArriveAddress() != null && rowsBean.getArriveAddress().size() > 0) {
                // The last row's position equals the arrival count. For example, with two
                // arrivals, row 2 gets the filled circle and the towarding label.
                if (position == rowsBean.getArriveAddress().size()) {
                    holder.type_circle.setBackgroundResource(R.drawable.shape_ovel_mainsolid);
                    holder.towarding.setVisibility(View.VISIBLE);
                }

                // Rows between the start and the last get the outlined circle and the arrived
                // label. The single & evaluates both comparisons, which gives the same result as
                // && for these booleans.
                if (position != 0 & position != rowsBean.getArriveAddress().size()) {
                    holder.type_circle.setBackgroundResource(R.drawable.shape_ovel_mainstroke_whitesolid);
                    holder.arrived.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public int getItemCount() {
            // One start row plus one row per arrival. With a null or empty arrival list, only the
            // start row is shown.
            if (rowsBean.getArriveAddress() != null && rowsBean.getArriveAddress().size() > 0) {
                return 1 + rowsBean.getArriveAddress().size();
            } else {
                return 1;
            }
        }
    }

    class AddressItemViewHolder extends RecyclerView.ViewHolder {
        View type_circle;
        TextView address;
        TextView arrived, towarding;
        RelativeLayout send_status;
        public AddressItemViewHolder(View view) {
            super(view);
            type_circle = view.findViewById(R.id.type_circle);
            address = (TextView) view.findViewById(R.id.address);
            arrived = (TextView) view.findViewById(R.id.arrived);
            towarding = (TextView) view.findViewById(R.id.towarding);
            send_status = (RelativeLayout) view.findViewById(R.id.send_status);
        }
    }
}
