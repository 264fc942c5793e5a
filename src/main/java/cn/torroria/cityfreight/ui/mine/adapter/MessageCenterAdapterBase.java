/*
 * Fills each message-centre row from a message record. The time, order id and content are always
 * set first. Then three nested switches, on belongTo, type and orderType, decide which of the
 * order-id text and two buttons are visible, what the buttons say and what they do. A left button
 * opens showDialog to confirm dialling the record's tel. In car_master order rows, the right
 * button opens CarOrderDetailFragment through the stored FragmentManager. Each branch that makes a
 * button visible also sets that button's click listener.
 */
package cn.torroria.cityfreight.ui.mine.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.MessageListResult;
import cn.torroria.cityfreight.ui.order.CarOrderDetailFragment;
import cn.torroria.cityfreight.util.adapters.BaseCommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;
import cn.torroria.cityfreight.util.time.DateStyle;
import cn.torroria.cityfreight.util.time.DateUtil;

import java.util.List;

public class MessageCenterAdapterBase extends BaseCommonAdapter<MessageListResult.DataBean> {

    /**
     * Values of belongTo: 0 selects the goods_master branch and 1 the car_master branch. Any other
     * value changes nothing beyond the shared text.
     */
    private final int goods_master = 0;
    private final int car_master = 1;

    /**
     * Values of type: 1 continues to a switch on orderType, and 2 hides the order id and both
     * buttons.
     */
    private final int type_order_message = 1;
    private final int type_system_message = 2;

    /**
     * orderType codes for the goods_master branch only. The car codes below reuse 1 to 3 with
     * other meanings, so belongTo decides which set applies. For example, orderType 3 is
     * goods_order_defeated when belongTo is 0 but car_evaluate_message when belongTo is 1.
     */
    private final int goods_order_receiving = 1;//已接单
    private final int goods_receiving_notification = 2;//物流通知
    private final int goods_order_defeated = 3;//已逾期

    /**
     * orderType codes for the car_master branch; the value 5 appears only in this set.
     */
    private final int car_order_successfully = 1;//成功接单
    private final int car_affirm_goods = 2;//确认收货
    private final int car_evaluate_message = 3;//评价通知
    private final int car_system_order_message = 4;//订单消息（系统）
    private final int car_order_defeated = 5;//已逾期


    /**
     * Kept as an Activity because it supplies the strings, builds the AlertDialog and starts the
     * dial intent.
     */
    private Activity context;

    /**
     * Used only by car_master right buttons to show CarOrderDetailFragment.
     */
    private FragmentManager fragmentManager;
    List<MessageListResult.DataBean> listData;

    public MessageCenterAdapterBase(Activity context, List<MessageListResult.DataBean> datas, int layoutResId, FragmentManager fragmentManager) {
        super(context, datas, layoutResId);
        this.context = context;
        this.listData = datas;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void convert(ViewHolder holder, final MessageListResult.DataBean item, int position) {

        holder.setText(R.id.tv_item_time, DateUtil.timeStamp2Date(item.getCreateTime(), DateStyle.YYYY_MM_DD_HH_MM_SS.getValue()));

        // The order_id label is placed directly before the raw id with nothing in between.
        holder.setText(R.id.tv_order_id, context.getString(R.string.order_id) + item.getOrderId());
        holder.setText(R.id.tv_order_message, item.getMessageContent());
        // The switches run in the order belongTo, then type, then orderType. The default branches
        // for belongTo and type set no visibility, so such rows keep whatever state their views
        // already had.
        switch (item.getBelongTo()) {

            case goods_master://货主


                switch (item.getType()) {
                    case type_order_message://订单消息
                        switch (item.getOrderType()) {

                            // Both buttons are shown. The left one is labelled contact_owner and
                            // opens the call dialog for this record's tel; the right one is
                            // labelled check_details.
                            case goods_order_receiving://已接单

                                holder.getView(R.id.tv_order_id).setVisibility(View.VISIBLE);
                                holder.getView(R.id.bt_left_message).setVisibility(View.VISIBLE);
                                holder.getView(R.id.bt_right_message).setVisibility(View.VISIBLE);

                                holder.setText(R.id.bt_left_message, context.getString(R.string.contact_owner));
                                holder.setText(R.id.bt_right_message, context.getString(R.string.check_details));

                                holder.getView(R.id.bt_left_message).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showDialog(item.getTel());
                                    }
                                });
                                // Setting a listener replaces whatever listener the button held
                                // before.
                                holder.getView(R.id.bt_right_message).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });

                                break;

                            case goods_receiving_notification://物流通知

                                holder.getView(R.id.tv_order_id).setVisibility(View.VISIBLE);
                                // INVISIBLE keeps the left button's space in the layout, unlike
                                // GONE.
                                holder.getView(R.id.bt_left_message).setVisibility(View.INVISIBLE);
                                holder.getView(R.id.bt_right_message).setVisibility(View.VISIBLE);


                                holder.setText(R.id.bt_right_message, context.getString(R.string.check_details));
                                holder.getView(R.id.bt_right_message).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });

                                break;

                            // Only the order id stays visible; the buttons are hidden and their
                            // listeners are left untouched.
                            case goods_order_defeated://已逾期

                                holder.getView(R.id.tv_order_id).setVisibility(View.VISIBLE);
                                holder.getView(R.id.bt_left_message).setVisibility(View.INVISIBLE);
                                holder.getView(R.id.bt_right_message).setVisibility(View.INVISIBLE);

                                break;


                            // Unlisted goods_master orderType values get the same layout as
                            // goods_receiving_notification: the order id plus a check_details
                            // button.
                            default:

                                holder.setText(R.id.bt_right_message, context.getString(R.string.check_details));
                                holder.getView(R.id.tv_order_id).setVisibility(View.VISIBLE);
                                holder.getView(R.id.bt_right_message).setVisibility(View.VISIBLE);
                                holder.getView(R.id.bt_left_message).setVisibility(View.INVISIBLE);

                                holder.getView(R.id.bt_right_message).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                                break;


                        }
                        break;


                    // Only time and content remain visible; the order id and both buttons are made
                    // invisible.
                    case type_system_message://系统消息

                        holder.getView(R.id.tv_order_id).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.bt_left_message).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.bt_right_message).setVisibility(View.INVISIBLE);


                        break;


                    default:

                        break;
                }


                break;

            case car_master://车主

                switch (item.getType()) {
                    case type_order_message://订单消息
                        switch (item.getOrderType()) {


                            // car_order_successfully, car_affirm_goods and
                            // car_system_order_message all get the same setup. The left button,
                            // labelled contact_goods, calls the record's tel. The right button,
                            // labelled check_details, opens the order's detail fragment.
                            case car_order_successfully://成功接单

                                holder.getView(R.id.tv_order_id).setVisibility(View.VISIBLE);
                                holder.getView(R.id.bt_left_message).setVisibility(View.VISIBLE);
                                holder.getView(R.id.bt_right_message).setVisibility(View.VISIBLE);

                                holder.setText(R.id.bt_left_message, context.getString(R.string.contact_goods));
                                holder.setText(R.id.bt_right_message, context.getString(R.string.check_details));

                                holder.getView(R.id.bt_left_message).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        showDialog(item.getTel());
                                    }
                                });

                                holder.getView(R.id.bt_right_message).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Each click creates a new detail fragment for this
                                        // record's order id and shows it with a null tag.
                                        CarOrderDetailFragment.newInstance(item.getOrderId()).show(fragmentManager, null);
                                    }
                                });

                                break;

                            case car_affirm_goods://确认收货


                                holder.getView(R.id.tv_order_id).setVisibility(View.VISIBLE);
                                holder.getView(R.id.bt_left_message).setVisibility(View.VISIBLE);
                                holder.getView(R.id.bt_right_message).setVisibility(View.VISIBLE);

                                holder.setText(R.id.bt_left_message, context.getString(R.string.contact_goods));
                                holder.setText(R.id.bt_right_message, context.getString(R.string.check_details));

                                holder.getView(R.id.bt_left_message).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showDialog(item.getTel());
                                    }
                                });
                                holder.getView(R.id.bt_right_message).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CarOrderDetailFragment.newInstance(item.getOrderId()).show(fragmentManager, null);
                                    }
                                });


                                break;

                            // Only the check_details button is offered, alongside the order id.
                            case car_evaluate_message://评价通知

                                holder.getView(R.id.tv_order_id).setVisibility(View.VISIBLE);
                                holder.getView(R.id.bt_left_message).setVisibility(View.INVISIBLE);
                                holder.getView(R.id.bt_right_message).setVisibility(View.VISIBLE);

                                holder.setText(R.id.bt_right_message, context.getString(R.string.check_details));
                                holder.getView(R.id.bt_right_message).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CarOrderDetailFragment.newInstance(item.getOrderId()).show(fragmentManager, null);
                                    }
                                });

                                break;

                            case car_system_order_message://订单消息（系统）

                                holder.getView(R.id.tv_order_id).setVisibility(View.VISIBLE);
                                holder.getView(R.id.bt_left_message).setVisibility(View.VISIBLE);
                                holder.getView(R.id.bt_right_message).setVisibility(View.VISIBLE);

                                holder.setText(R.id.bt_left_message, context.getString(R.string.contact_goods));
                                holder.setText(R.id.bt_right_message, context.getString(R.string.check_details));

                                holder.getView(R.id.bt_left_message).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showDialog(item.getTel());

                                    }
                                });
                                holder.getView(R.id.bt_right_message).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        CarOrderDetailFragment.newInstance(item.getOrderId()).show(fragmentManager, null);
                                    }
                                });

                                break;


                            // Only the order id stays visible; the buttons are hidden.
                            case car_order_defeated://已逾期

                                holder.getView(R.id.tv_order_id).setVisibility(View.VISIBLE);
                                holder.getView(R.id.bt_left_message).setVisibility(View.INVISIBLE);
                                holder.getView(R.id.bt_right_message).setVisibility(View.INVISIBLE);

                                break;


                            // Unlisted car_master orderType values fall back to the
                            // car_evaluate_message layout: the order id plus a check_details
                            // button that opens the order.
                            default:

                                holder.getView(R.id.tv_order_id).setVisibility(View.VISIBLE);
                                holder.setText(R.id.bt_right_message, context.getString(R.string.check_details));
                                holder.getView(R.id.bt_right_message).setVisibility(View.VISIBLE);
                                holder.getView(R.id.bt_left_message).setVisibility(View.INVISIBLE);

                                holder.getView(R.id.bt_right_message).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CarOrderDetailFragment.newInstance(item.getOrderId()).show(fragmentManager, null);
                                    }
                                });
                                break;


                        }


                        break;


                    // This branch is handled the same way as goods_master system messages.
                    case type_system_message://系统消息

                        holder.getView(R.id.tv_order_id).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.bt_left_message).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.bt_right_message).setVisibility(View.INVISIBLE);


                        break;


                    default:

                        break;


                }


                break;

            default:
                break;

        }

    }


    /**
     * Builds a confirm dialog that shows the number after the telephone label. The negative button
     * gets a null listener, so it only dismisses the dialog. A null tel is concatenated as the
     * text "null" in both the message and the URI.
     */
    private void showDialog(final String tel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.telephone) + ":" + tel);

        builder.setNegativeButton(context.getString(R.string.cancel), null);
        builder.setPositiveButton(context.getString(R.string.contact_immediately), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // ACTION_DIAL opens the dialer with the number filled in and leaves the user to
                // place the call. For example, tel "12345" becomes the URI "tel:12345". Starting
                // it from the Activity needs no new-task flag.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                context.startActivity(intent);
            }
        });
        builder.show();

    }
}
