/*
 * Fills a list of freight orders, choosing one of four row layouts from each order's numeric
 * state. Each row also holds a nested RecyclerView that lists the start address followed by each
 * arrival stop. getItemViewType maps the state to a view-type constant, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills that holder and builds a
 * fresh OrderListAddressItemAdapter for the order. The outer context and the type constants are
 * shared with the inner address adapter, which inflates its rows with that context and uses the
 * constant to decide whether the sending marker shows. All taps are forwarded by order id to the
 * OnOrderItemClick callback given to the constructor.
 */
package cn.torroria.cityfreight.ui_r.publisher.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui_r.publisher.bean.OrderResultBean;
import cn.torroria.cityfreight.ui_r.publisher.inter.OnOrderItemClick;

import java.util.List;

/**
 * The adapter is untyped, so onBindViewHolder tells its four holder classes apart with instanceof
 * checks rather than by reading the view type again.
 */
public class OrderListAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate every row layout, including the nested address rows built by
     * OrderListAddressItemAdapter.
     */
    private Context context;
    /**
     * The order rows being shown, held by reference; getItemCount treats null as empty, but
     * getItemViewType and onBindViewHolder index it directly.
     */
    private List<OrderResultBean.DataBean.RowsBean> list;
    /**
     * Receives every tap from the outer rows and from the nested address rows, which are handed
     * this same instance.
     */
    private OnOrderItemClick onOrderItemClick;

    public OrderListAdapter(Context context, List<OrderResultBean.DataBean.RowsBean> list, OnOrderItemClick onOrderItemClick) {
        this.context = context;
        this.list = list;
        this.onOrderItemClick=onOrderItemClick;
    }

    /**
     * These constants serve both as the RecyclerView view types returned by getItemViewType and as
     * the type argument of OrderListAddressItemAdapter, so their values only need to be distinct.
     */
    final int OrderTypeWait = 10000;

    final int OrderTypeSend = 10001;

    final int OrderTypeDone = 10002;
    final int OrderTypeCancel = 10003;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type outside the four constants, and getItemViewType never
        // returns such a type.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case OrderTypeWait:
                View waitview = LayoutInflater.from(context).inflate(R.layout.item_order_waiting, parent, false);
                holder = new WaitOrderViewHolder(waitview);
                break;

            case OrderTypeSend:
                View sendview = LayoutInflater.from(context).inflate(R.layout.item_order_sending, parent, false);
                holder = new SendingOrderViewHolder(sendview);
                break;

            case OrderTypeDone:
                View doneview = LayoutInflater.from(context).inflate(R.layout.item_order_done, parent, false);
                holder = new DoneOrderViewHolder(doneview);
                break;
            case OrderTypeCancel:
                View cancelview = LayoutInflater.from(context).inflate(R.layout.item_order_cancel, parent, false);
                holder = new CancelOrderViewHolder(cancelview);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new layout manager is made per bind because a RecyclerView layout manager can be
        // attached to only one RecyclerView at a time; each branch gives it to that row's nested
        // address list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        if (holder instanceof WaitOrderViewHolder) {
            ((WaitOrderViewHolder) holder).carType.setText(list.get(position).carType);
            ((WaitOrderViewHolder) holder).distance.setText(list.get(position).totalMileage + "公里");
            ((WaitOrderViewHolder) holder).mount.setText("¥ " + list.get(position).freight);
            ((WaitOrderViewHolder) holder).time.setText(list.get(position).createTime);
            // The same pay-label rule repeats in every branch: payType "1" and "2" each get their
            // own label, and "3" gets the pay-on-arrival label, which paySate "1" or "2" then
            // replaces with the unpaid or received variant. An empty or other payType sets
            // nothing, so payState keeps whatever text the view already held.
            if(!TextUtils.isEmpty(list.get(position).payType)){
                if(list.get(position).payType.equals("1")){
                    ((WaitOrderViewHolder) holder).payState.setText("现结");
                }else if(list.get(position).payType.equals("2")){
                    ((WaitOrderViewHolder) holder).payState.setText("账期");
                }else if(list.get(position).payType.equals("3")){
                    ((WaitOrderViewHolder) holder).payState.setText("到付");
                    // Only reached for payType "3"; for example, payType "3" with paySate "2"
                    // first sets the plain label and then ends on the received one.
                    if(!TextUtils.isEmpty(list.get(position).paySate)){
                        if(list.get(position).paySate.equals("1")){
                            ((WaitOrderViewHolder) holder).payState.setText("到付未收款");
                        }else if(list.get(position).paySate.equals("2")){
                            ((WaitOrderViewHolder) holder).payState.setText("到付已收款");
                        }
                    }
                }
            }
            ((WaitOrderViewHolder) holder).cancel_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads the order through the position passed to this bind call
                    // and sends that order's id to cancelOrder.
                    onOrderItemClick.cancelOrder(list.get(position).orderId);
                }
            });
            ((WaitOrderViewHolder) holder).addressList.setLayoutManager(linearLayoutManager);
            ((WaitOrderViewHolder) holder).addressList.setAdapter(new OrderListAddressItemAdapter(list.get(position), OrderTypeWait,onOrderItemClick,list.get(position).orderId));
            ((WaitOrderViewHolder) holder).parnet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere on the row reports the order id through ItemClick, the same
                    // call the nested address rows make.
                    onOrderItemClick.ItemClick(list.get(position).orderId);
                }
            });
        } else if (holder instanceof SendingOrderViewHolder) {
            // Any exception while filling the text fields is caught and dropped, so the address
            // list and click listeners below are still bound for this row.
            try {
                ((SendingOrderViewHolder) holder).carType.setText(list.get(position).carType);
                ((SendingOrderViewHolder) holder).distance.setText(list.get(position).totalMileage + "公里");
                ((SendingOrderViewHolder) holder).mount.setText("¥ " + list.get(position).freight);
                ((SendingOrderViewHolder) holder).time.setText(list.get(position).createTime);
                if(!TextUtils.isEmpty(list.get(position).payType)){
                    if(list.get(position).payType.equals("1")){
                        ((SendingOrderViewHolder) holder).payState.setText("现结");
                    }else if(list.get(position).payType.equals("2")){
                        ((SendingOrderViewHolder) holder).payState.setText("账期");
                    }else if(list.get(position).payType.equals("3")){
                        ((SendingOrderViewHolder) holder).payState.setText("到付");
                        if(!TextUtils.isEmpty(list.get(position).paySate)){
                            if(list.get(position).paySate.equals("1")){
                                ((SendingOrderViewHolder) holder).payState.setText("到付未收款");
                            }else if(list.get(position).paySate.equals("2")){
                                ((SendingOrderViewHolder) holder).payState.setText("到付已收款");
                            }
                        }
                    }
                }

                // getItemViewType sends only states 2, 3 and 4 to this holder, so these three
                // cases cover every order drawn here, each with its own status label.
                switch (list.get(position).orderState) {
                    case 2:
                        ((SendingOrderViewHolder) holder).status.setText("司机未到达");
                        break;

                    case 3:

                        ((SendingOrderViewHolder) holder).status.setText("正在装货");
                        break;
                    case 4:
                        ((SendingOrderViewHolder) holder).status.setText("运输中");
                        break;
                }
            } catch (Exception e) {
            }
            ((SendingOrderViewHolder) holder).addressList.setLayoutManager(linearLayoutManager);
            ((SendingOrderViewHolder) holder).addressList.setAdapter(new OrderListAddressItemAdapter(list.get(position), OrderTypeSend,onOrderItemClick,list.get(position).orderId));
            ((SendingOrderViewHolder) holder).addressList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sending, cancelled and done rows also put a listener on the nested list view
                    // itself, forwarding the same order id as the row.
                    onOrderItemClick.ItemClick(list.get(position).orderId);
                }
            });
            ((SendingOrderViewHolder) holder).parnet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOrderItemClick.ItemClick(list.get(position).orderId);
                }
            });
        } else if (holder instanceof CancelOrderViewHolder) {
            Log.d("cancelBean", String.valueOf(list.get(position).orderArriveDetails));
            ((CancelOrderViewHolder) holder).time.setText(list.get(position).createTime);
            ((CancelOrderViewHolder) holder).carType.setText(list.get(position).carType);
            ((CancelOrderViewHolder) holder).mount.setText("¥ " + list.get(position).freight);
            // Cancelled rows have no distance field; the pay label follows the same payType and
            // paySate rules as the waiting branch.
            if(!TextUtils.isEmpty(list.get(position).payType)){
                if(list.get(position).payType.equals("1")){
                    ((CancelOrderViewHolder) holder).payState.setText("现结");
                }else if(list.get(position).payType.equals("2")){
                    ((CancelOrderViewHolder) holder).payState.setText("账期");
                }else if(list.get(position).payType.equals("3")){
                    ((CancelOrderViewHolder) holder).payState.setText("到付");
                    if(!TextUtils.isEmpty(list.get(position).paySate)){
                        if(list.get(position).paySate.equals("1")){
                            ((CancelOrderViewHolder) holder).payState.setText("到付未收款");
                        }else if(list.get(position).paySate.equals("2")){
                            ((CancelOrderViewHolder) holder).payState.setText("到付已收款");
                        }
                    }
                }
            }
            ((CancelOrderViewHolder) holder).addressList.setLayoutManager(linearLayoutManager);
            ((CancelOrderViewHolder) holder).addressList.setAdapter(new OrderListAddressItemAdapter(list.get(position), OrderTypeCancel,onOrderItemClick,list.get(position).orderId));
            ((CancelOrderViewHolder) holder).addressList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOrderItemClick.ItemClick(list.get(position).orderId);
                }
            });
            ((CancelOrderViewHolder) holder).parnet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOrderItemClick.ItemClick(list.get(position).orderId);
                }
            });
        } else if (holder instanceof DoneOrderViewHolder) {
            // Done rows also show no distance. Below, the nested address adapter receives
            // OrderTypeCancel, so its sending marker stays hidden as it does for cancelled orders.
            Log.d("cancelBean", String.valueOf(list.get(position).orderArriveDetails));
            ((DoneOrderViewHolder) holder).carType.setText(list.get(position).carType);
            ((DoneOrderViewHolder) holder).time.setText(list.get(position).createTime);
            ((DoneOrderViewHolder) holder).mount.setText("¥ " + list.get(position).freight);
            if(!TextUtils.isEmpty(list.get(position).payType)){
                if(list.get(position).payType.equals("1")){
                    ((DoneOrderViewHolder) holder).payState.setText("现结");
                }else if(list.get(position).payType.equals("2")){
                    ((DoneOrderViewHolder) holder).payState.setText("账期");
                }else if(list.get(position).payType.equals("3")){
                    ((DoneOrderViewHolder) holder).payState.setText("到付");
                    if(!TextUtils.isEmpty(list.get(position).paySate)){
                        if(list.get(position).paySate.equals("1")){
                            ((DoneOrderViewHolder) holder).payState.setText("到付未收款");
                        }else if(list.get(position).paySate.equals("2")){
                            ((DoneOrderViewHolder) holder).payState.setText("到付已收款");
                        }
                    }
                }
            }
            ((DoneOrderViewHolder) holder).addressList.setLayoutManager(linearLayoutManager);
            ((DoneOrderViewHolder) holder).addressList.setAdapter(new OrderListAddressItemAdapter(list.get(position), OrderTypeCancel,onOrderItemClick,list.get(position).orderId));
            Log.d("ssdgsgshd",list.get(position).toString());
            ((DoneOrderViewHolder) holder).addressList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOrderItemClick.ItemClick(list.get(position).orderId);
                }
            });
            ((DoneOrderViewHolder) holder).parnet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOrderItemClick.ItemClick(list.get(position).orderId);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so a null list shows nothing here instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        Log.e("getItemViewType", "-----" + list.get(position).orderState);
        // States 2, 3 and 4 give OrderTypeSend, 0 and 1 give OrderTypeWait, and 6 gives
        // OrderTypeCancel. Any other value, such as 5 or 7, falls to default and is drawn as a
        // done order.
        switch (list.get(position).orderState) {
            case 4:
            case 3:
            case 2:
                return OrderTypeSend;
            case 0:
            case 1:
                return OrderTypeWait;
            case 6:
                return OrderTypeCancel;
            default:
                return OrderTypeDone;
        }
    }

    /**
     * Holder for states 0 and 1, and the only one with a cancel_order button; its status view is
     * looked up but onBindViewHolder never writes to it.
     */
    class WaitOrderViewHolder extends RecyclerView.ViewHolder {

        TextView time;
        TextView carType;
        TextView status;
        TextView mount;
        TextView distance;
        TextView cancel_order;
        RecyclerView addressList;
        LinearLayout parnet;
        TextView payState;

        public WaitOrderViewHolder(View convertView) {
            super(convertView);
            time = convertView.findViewById(R.id.time);
            carType = convertView.findViewById(R.id.car_type);
            status = convertView.findViewById(R.id.status);
            mount = convertView.findViewById(R.id.mount);
            distance = convertView.findViewById(R.id.distance);
            cancel_order = convertView.findViewById(R.id.cancel_order);
            addressList = convertView.findViewById(R.id.address_list);
            parnet=convertView.findViewById(R.id.parent);
            payState = convertView.findViewById(R.id.pay_state);
        }
    }

    /**
     * Holder for states 2 to 4; status receives the label chosen by orderState, and distance
     * receives the mileage.
     */
    class SendingOrderViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView carType;
        TextView status;
        TextView mount;
        TextView distance;
        RecyclerView addressList;
        LinearLayout parnet;
        TextView payState;

        public SendingOrderViewHolder(View convertView) {
            super(convertView);
            time = convertView.findViewById(R.id.time);
            carType = convertView.findViewById(R.id.car_type);
            status = convertView.findViewById(R.id.status);
            mount = convertView.findViewById(R.id.mount);
            distance = convertView.findViewById(R.id.distance);
            addressList = convertView.findViewById(R.id.address_list);
            parnet=convertView.findViewById(R.id.parent);
            payState = convertView.findViewById(R.id.pay_state);
        }
    }

    /**
     * Holder for any state not matched by another case; it has no status or distance view.
     */
    class DoneOrderViewHolder extends RecyclerView.ViewHolder {

        TextView time;
        TextView carType;
        TextView mount;
        RecyclerView addressList;
        LinearLayout parnet;
        TextView payState;

        public DoneOrderViewHolder(View convertView) {
            super(convertView);
            time = convertView.findViewById(R.id.time);
            carType = convertView.findViewById(R.id.car_type);
            mount = convertView.findViewById(R.id.mount);
            addressList = convertView.findViewById(R.id.address_list);
            parnet=convertView.findViewById(R.id.parent);
            payState = convertView.findViewById(R.id.pay_state);
        }
    }

    /**
     * Holder for state 6, with the same fields as the done holder.
     */
    class CancelOrderViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView carType;
        TextView mount;
        RecyclerView addressList;
        LinearLayout parnet;
        TextView payState;

        public CancelOrderViewHolder(View convertView) {
            super(convertView);
            carType = convertView.findViewById(R.id.car_type);
            time = convertView.findViewById(R.id.time);
            mount = convertView.findViewById(R.id.mount);
            addressList = convertView.findViewById(R.id.address_list);
            parnet=convertView.findViewById(R.id.parent);
            payState = convertView.findViewById(R.id.pay_state);
        }
    }

    /**
     * Lists one order's addresses: row 0 is startAddress and row i is orderArriveDetails entry i -
     * 1, so an order with two stops gives three rows. As an inner class, it inflates with the
     * outer adapter's context.
     */
    class OrderListAddressItemAdapter extends RecyclerView.Adapter<AddressItemViewHolder> {

        /**
         * One of the outer OrderType constants; only OrderTypeSend makes the send_status block
         * visible.
         */
        int type;
        OrderResultBean.DataBean.RowsBean rowsBean;
        OnOrderItemClick onOrderItemClick;
        /**
         * Every tap on an address row reports this id through ItemClick.
         */
        String orderID;

        /**
         * The order id comes as its own argument, though every call in this adapter passes the
         * same row's orderId.
         */
        public OrderListAddressItemAdapter(OrderResultBean.DataBean.RowsBean rowsBeans, int type,OnOrderItemClick onOrderItemClick,String orderID) {
            this.type = type;
            this.rowsBean = rowsBeans;
            this.onOrderItemClick=onOrderItemClick;
            this.orderID=orderID;
        }

        @Override
        public AddressItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // All address rows share one layout; the per-row look is set in onBindViewHolder.
            View view = LayoutInflater.from(context).inflate(R.layout.item_orderlist_addresslist, parent, false);
            return new AddressItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AddressItemViewHolder holder, int position) {
            // First row is the start address, the rest are the arrival stops
            if (position == 0) {
                holder.address.setText(rowsBean.startAddress);
            } else {
                holder.address.setText(rowsBean.orderArriveDetails.get(position - 1).arriveAddress);
            }

            // Set for every row first; the position 0 check below hides it again on the start row.
            if (type == OrderTypeSend) {
                holder.send_status.setVisibility(View.VISIBLE);
            } else {
                holder.send_status.setVisibility(View.INVISIBLE);
            }

            // Stop rows show the arrived marker only when arriveState is 2, and towarding is
            // hidden in both cases; row 0 leaves both markers as they were.
            if (position >= 1) {
                if (rowsBean.orderArriveDetails.get(position - 1).arriveState == 2) {
                    holder.arrived.setVisibility(View.VISIBLE);
                    holder.towarding.setVisibility(View.INVISIBLE);
                } else {
                    holder.arrived.setVisibility(View.INVISIBLE);
                    holder.towarding.setVisibility(View.INVISIBLE);
                }
            }
            // Circle style: the start row is drawn black, the last row (position equal to the stop
            // count) solid, and every row in between with the stroke style.
            if(position==0){
                holder.type_circle.setBackgroundResource(R.drawable.shape_ovey_order_address_item_balck);
                holder.send_status.setVisibility(View.INVISIBLE);
            }
            // With no arrival stops the count is 1, and position 0 also equals the size 0, so this
            // overrides the black circle set just above and the single row ends solid.
            if (position==rowsBean.orderArriveDetails.size()){
                holder.type_circle.setBackgroundResource(R.drawable.shape_ovel_mainsolid);
            }
            // Traced with two stops: positions 0, 1 and 2 with size 2, where only position 1
            // passes both tests and gets the stroke circle.
            if(position!=0&position!=rowsBean.orderArriveDetails.size()){
                holder.type_circle.setBackgroundResource(R.drawable.shape_ovel_mainstroke_whitesolid);
            }
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any address row tap reports the whole order, the same as tapping the outer
                    // row.
                    onOrderItemClick.ItemClick(orderID);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null order or null stop list gives zero rows, so not even the start address is
            // shown; otherwise the count is the stops plus one for the start row.
            if (rowsBean == null) {
                return 0;
            } else if (rowsBean.orderArriveDetails == null) {
                return 0;
            }

            return rowsBean.orderArriveDetails.size() + 1;

        }
    }

    /**
     * Holder for one address row; type_circle carries the position-dependent circle drawable, and
     * parent takes the click.
     */
    class AddressItemViewHolder extends RecyclerView.ViewHolder {
        View type_circle;
        TextView address;
        TextView arrived;
        TextView towarding;
        RelativeLayout send_status;
        LinearLayout parent;

        public AddressItemViewHolder(View itemView) {
            super(itemView);
            type_circle = itemView.findViewById(R.id.type_circle);
            address = itemView.findViewById(R.id.address);
            arrived = itemView.findViewById(R.id.arrived);
            towarding = itemView.findViewById(R.id.towarding);
            send_status = itemView.findViewById(R.id.send_status);
            parent=itemView.findViewById(R.id.parent);

        }
    }

}
