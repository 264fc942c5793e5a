/*
 * Binds a shipper's published orders: order id, mileage, total price, first and last stop, number
 * of midway stops, and a status block driven by the numeric order state. Clicks on the whole item,
 * the operation text and the cancel text are registered with BaseQuickAdapter's child-click
 * mechanism, so the listener the caller sets decides what each one does. The state switch decides
 * which status colour, action texts and time label and value appear.
 */
package cn.torroria.cityfreight.ui.order.revisoin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.goods.model.PublisherOrderListModel;
import cn.torroria.cityfreight.util.time.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class PublisherOrderAdapter extends BaseQuickAdapter<PublisherOrderListModel.DateBean, BaseViewHolder> {
    public PublisherOrderAdapter(List<PublisherOrderListModel.DateBean> data) {
        super(R.layout.item_list_publisher_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublisherOrderListModel.DateBean item) {
        // Rows without destinations return before any view is written, which also skips
        // registering the click targets.
        if (item.getDestinationList() == null || item.getDestinationList().size() < 1) {
            return;
        }
        // The order id shown comes from the first destination entry, not from the order itself.
        helper.setText(R.id.tv_order_id, item.getDestinationList().get(0).getOrderId());
        double distance = item.getDistance();
        // "#0.00" always gives two decimals and at least one integer digit, so 0.5 prints as
        // "0.50km" and 3.456 as "3.46km". The same format is used for the price.
        DecimalFormat df = new DecimalFormat("#0.00");  //保留两位
        helper.setText(R.id.tv_mileage, df.format(distance) + "km");
        helper.setText(R.id.tv_totalPrices, "¥" + df.format(item.getPayTotal()) + "元");
        List<PublisherOrderListModel.DateBean.DestinationListBean> destinationList = item.getDestinationList();
        String startPoint = destinationList.get(0).getAddress();
        String endPoint = destinationList.get(destinationList.size() - 1).getAddress();
        // First and last stops fill start and end, and everything in between counts as midway.
        // With 4 stops the count is 2. With 1 stop, start and end show the same address and the
        // count is −1.
        int midwayCount = destinationList.size() - 2;
        helper.setText(R.id.tv_start_point, startPoint);
        helper.setText(R.id.tv_end_point,endPoint);
        LinearLayout ll_way_to_point = helper.getView(R.id.ll_way_to_point);
        // A count of zero or less hides the midway row, which covers both two-stop and one-stop
        // routes.
        if (midwayCount <= 0) {
            ll_way_to_point.setVisibility(View.GONE);
        } else {
            ll_way_to_point.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_midway_point,midwayCount+ "个中途站" );
        }
        int state = item.getOrderState();
        ImageView iv_colour =helper. getView(R.id.iv_colour);
        TextView tv_operation = helper.getView(R.id.tv_operation);
        TextView tv_cancel = helper.getView(R.id.tv_cancel);
        TextView tv_time =(TextView) helper.getView(R.id.tv_time);
        TextView tv_text_time = helper.getView(R.id.tv_text_time);
        TextView tv_wait = helper.getView(R.id.tv_wait);
        // These three ids are registered on every bind so the child-click listener can tell which
        // part of the row was tapped.
        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.tv_operation);
        helper.addOnClickListener(R.id.tv_cancel);
        // Each case sets the status text, colour, operation and cancel buttons, the waiting text
        // and the time label for its state. An unlisted state sets none of these, so they keep
        // whatever the layout or an earlier binding left.
        switch (state) {
            // States 1 to 5 show the booked delivery time under the label "预约时间" (booking time).
            // Only state 1 offers both pay and cancel actions.
            case 1:
                //待支付
                helper.setText(R.id.tv_state, "待支付");
                iv_colour.setImageResource(R.mipmap.bg_transport_state_orange);
                tv_operation.setVisibility(View.VISIBLE);
                tv_operation.setText("去支付");
                tv_cancel.setVisibility(View.VISIBLE);
                tv_cancel.setText("取消发货");
                tv_text_time.setVisibility(View.VISIBLE);
                tv_text_time.setText("预约时间");
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText(DateUtil.timeStamp2Date(item.getDeliveryTime(), "yyyy-MM-dd HH:mm"));
                tv_wait.setVisibility(View.GONE);
                break;
            // State 2 offers only cancel and hides the operation button.
            case 2:
                //分配中
                helper.setText(R.id.tv_state, "分配中");
                iv_colour.setImageResource(R.mipmap.bg_transport_state_orange);
                tv_operation.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.VISIBLE);
                tv_text_time.setVisibility(View.VISIBLE);
                tv_cancel.setText("取消发货");
                tv_text_time.setText("预约时间");
                tv_wait.setVisibility(View.GONE);
                tv_time.setText(DateUtil.timeStamp2Date(item.getDeliveryTime(), "yyyy-MM-dd HH:mm"));
                break;
            case 3:
                //待装货
                helper.setText(R.id.tv_state, "待装货");
                iv_colour.setImageResource(R.mipmap.bg_transport_state_gray);
                tv_operation.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.VISIBLE);
                tv_cancel.setText("取消发货");
                tv_text_time.setVisibility(View.VISIBLE);
                tv_text_time.setText("预约时间");
                tv_text_time.setVisibility(View.VISIBLE);
                tv_wait.setVisibility(View.GONE);
                tv_time.setText(DateUtil.timeStamp2Date(item.getDeliveryTime(), "yyyy-MM-dd HH:mm"));
                break;
            // From state 4 on, the cancel action is no longer shown.
            case 4:
                //待发货
                helper.setText(R.id.tv_state, "待发货");
                iv_colour.setImageResource(R.mipmap.bg_transport_state_gray);
                tv_operation.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_wait.setVisibility(View.GONE);
                tv_text_time.setText("预约时间");
                tv_text_time.setVisibility(View.VISIBLE);
                tv_time.setText(DateUtil.timeStamp2Date(item.getDeliveryTime(), "yyyy-MM-dd HH:mm"));
                break;
            // During transport the operation button offers "需要帮助" (need help) instead of an order
            // action.
            case 5:
                //运输中
                helper.setText(R.id.tv_state, "运输中");
                iv_colour.setImageResource(R.mipmap.bg_transport_state_orange);
                tv_operation.setVisibility(View.VISIBLE);
                tv_operation.setText("需要帮助");
                tv_cancel.setVisibility(View.GONE);
                tv_wait.setVisibility(View.GONE);
                tv_text_time.setText("预约时间");
                tv_text_time.setVisibility(View.VISIBLE);
                tv_time.setText(DateUtil.timeStamp2Date(item.getDeliveryTime(), "yyyy-MM-dd HH:mm"));
                break;
            // States 6 to 10 switch the time label to "完成时间" (completion time) and read
            // getCompleteTime.
            case 6:
                //待验收
                helper.setText(R.id.tv_state, "待验收");
                iv_colour.setImageResource(R.mipmap.bg_transport_state_orange);

                // Payment mode "3" shows the waiting-for-receiver-payment view and hides both
                // buttons. Any other mode lets the shipper confirm receipt.
                if ("3".equals(item.getPaymentMode())) {
                    tv_wait.setVisibility(View.VISIBLE);
                    tv_cancel.setVisibility(View.GONE);
                    tv_cancel.setText("等待收货方付款");
                    tv_operation.setVisibility(View.GONE);
                } else {
                    tv_wait.setVisibility(View.GONE);
                    tv_cancel.setVisibility(View.GONE);
                    tv_operation.setVisibility(View.VISIBLE);
                    tv_operation.setText("确认收货");
                }

                tv_text_time.setText("完成时间");
                tv_text_time.setVisibility(View.VISIBLE);
                tv_time.setText(DateUtil.timeStamp2Date(item.getCompleteTime(), "yyyy-MM-dd HH:mm"));
                break;
            // State 7 offers "去评价" (go to review); state 9 below sets exactly the same views.
            case 7:
                //待评价
                helper.setText(R.id.tv_state, "待评价");
                iv_colour.setImageResource(R.mipmap.g_bg_transport_state_green);
                tv_operation.setVisibility(View.VISIBLE);
                tv_operation.setText("去评价");
                tv_cancel.setVisibility(View.GONE);
                tv_wait.setVisibility(View.GONE);
                tv_text_time.setText("完成时间");
                tv_text_time.setVisibility(View.VISIBLE);
                tv_time.setText( DateUtil.timeStamp2Date(item.getCompleteTime(), "yyyy-MM-dd HH:mm"));
                break;
            // State 8 hides all actions; state 10 below renders the same way.
            case 8:
                //已完成
                helper.setText(R.id.tv_state, "已完成");
                iv_colour.setImageResource(R.mipmap.g_bg_transport_state_green);
                tv_operation.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_wait.setVisibility(View.GONE);
                tv_text_time.setText("完成时间");
                tv_text_time.setVisibility(View.VISIBLE);
                tv_time.setText(DateUtil.timeStamp2Date(item.getCompleteTime(), "yyyy-MM-dd HH:mm"));
                break;
            case 9:
                //待评价
                helper.setText(R.id.tv_state, "待评价");
                iv_colour.setImageResource(R.mipmap.g_bg_transport_state_green);
                tv_operation.setVisibility(View.VISIBLE);
                tv_operation.setText("去评价");
                tv_cancel.setVisibility(View.GONE);
                tv_wait.setVisibility(View.GONE);
                tv_text_time.setText("完成时间");
                tv_text_time.setVisibility(View.VISIBLE);
                tv_time.setText(DateUtil.timeStamp2Date(item.getCompleteTime(), "yyyy-MM-dd HH:mm"));

                break;
            case 10:
                //已完成
                helper.setText(R.id.tv_state, "已完成");
                iv_colour.setImageResource( R.mipmap.g_bg_transport_state_green);
                tv_operation.setVisibility(View.GONE);
                tv_wait.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_text_time.setText("完成时间");
                tv_text_time.setVisibility(View.VISIBLE);
                tv_time.setText(DateUtil.timeStamp2Date(item.getCompleteTime(), "yyyy-MM-dd HH:mm"));

                break;
            // A cancelled order shows "取消时间" (cancellation time) and reads getCancelTime, with all
            // actions hidden.
            case 11:
                //已取消
                helper.setText(R.id.tv_state, "已取消");
                iv_colour.setImageResource( R.mipmap.bg_transport_state_gray);
                tv_operation.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_wait.setVisibility(View.GONE);
                tv_text_time.setText("取消时间");
                tv_text_time.setVisibility(View.VISIBLE);
                tv_time.setText(DateUtil.timeStamp2Date(item.getCancelTime(), "yyyy-MM-dd HH:mm"));

                break;


        }
    }
}
