/*
 * Fills each row of an order list from an AllOrderResult.DataBean: the total paid, a nested list
 * of end addresses, the order id, the start address and a formatted time. Then a switch on the
 * order state code picks a status icon and sets up two buttons. Button taps open dialogs through
 * the supplied FragmentManager, start a phone dial through showDialog, or hand the order to
 * Apollo.emit. For confirm-receipt, consent and refuse, the type string given at construction
 * decides which event key or dialog is used.
 */
package cn.torroria.cityfreight.ui.order.addpter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.OrderAgreedInfo;
import cn.torroria.cityfreight.bean.response.AllOrderResult;
import cn.torroria.cityfreight.bean.response.info.OrderPayBean;
import cn.torroria.cityfreight.ui.order.ConfirmDialog;
import cn.torroria.cityfreight.ui.order.PayWayPickerDialogFragment;
import cn.torroria.cityfreight.ui.order.ProceedEvaluation;
import cn.torroria.cityfreight.ui.view.OrderSiteListView;
import cn.torroria.cityfreight.util.ViewUtils;
import cn.torroria.cityfreight.util.adapters.BaseCommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;
import cn.torroria.cityfreight.util.time.DateStyle;
import cn.torroria.cityfreight.util.time.DateUtil;

import com.lorsalix.apollo.core.Apollo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Binds one order row: amount, destination list, order number, start address, time and an icon
 * plus up to two buttons chosen by the order state code 1 to 13.
 */
@Deprecated
public class GoodsOrderAdapterBase extends BaseCommonAdapter<AllOrderResult.DataBean> {

  /**
   * 待支付
   */
  private final int order_state_unpaid = 1;
  /**
   * 未派车
   */
  private final int order_state_not_car = 2;
  /**
   * 待收货
   */
  private final int order_state_await_goods = 3;
  /**
   * 在途
   */
  private final int order_state_in_transit = 4;
  /**
   * 已到货
   */
  private final int order_state_arrive = 5;
  /**
   * 待装货评价
   */
  private final int order_state_await_evaluate = 6;
  /**
   * 状态空
   */
  private final int order_state_null = 7;
  /**
   * 已评价
   */
  private final int order_state_already_evaluate = 8;
  /**
   * 已取消
   */
  private final int order_state_already_cancel = 9;
  /**
   * 待安装
   */
  private final int order_state_await_install = 10;
  /**
   * 取消待确定
   */
  private final int order_state_cancel_await = 11;
  /**
   * 拒绝取消
   */
  private final int order_state_refuse_cancel = 12;
  /**
   * 介入中
   */
  private final int order_state_service = 13;

  /**
   * Kept as an Activity rather than a plain Context because showDialog builds an AlertDialog on it
   * and starts the dial intent from it.
   */
  private Activity context;

  /**
   * Host for every dialog fragment this adapter shows: the pay-way picker, ProceedEvaluation and
   * ConfirmDialog.
   */
  private FragmentManager fragmentManager;

  /**
   * Compared against "GoodsAllOrderFragment" and "GoodsInServiceOrderFragment" in the click
   * handlers; any other value makes those buttons do nothing, and a null value throws
   * NullPointerException when they are tapped, because a switch on a null String does.
   */
  private String type;

  /**
   * The raw List goes to BaseCommonAdapter unchanged; its elements must be
   * AllOrderResult.DataBean, since convert receives them typed that way.
   */
  public GoodsOrderAdapterBase(Activity context, List datas, int itemLayoutId, FragmentManager fragmentManager, String type) {
    super(context, datas, itemLayoutId);
    this.context = context;
    this.fragmentManager = fragmentManager;
    this.type = type;
  }

  /**
   * Common fields are written first, then the state switch sets the icon and buttons. The amount
   * uses the pattern #0.00, so 12.5 shows as 12.50元 and 0 as 0.00元.
   */
  @Override
  public void convert(final ViewHolder viewHolder, final AllOrderResult.DataBean dataInfo, final int position) {

    // Setting a listener, even an empty one, makes the row container clickable, so taps on it are
    // consumed here and lead to no action.
    viewHolder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

      }
    });

    // 金额
    viewHolder.setText(R.id.tv_money, new DecimalFormat("#0.00").format(dataInfo.getPayTotal()) + "元");
    // 地址
    List<String> endAddressDetail = dataInfo.getEndAddressDetail();
    OrderSiteListView lv_shipping_address = viewHolder.getView(R.id.lv_shipping_address);
    // A new OrderSiteAdapterBase is built on every bind, so the nested list shows this order's end
    // addresses, one row per string.
    OrderSiteAdapterBase orderSiteAdapterBase = new OrderSiteAdapterBase(context, endAddressDetail, R.layout.item_order_shipping_address);
    lv_shipping_address.setAdapter(orderSiteAdapterBase);
    ViewUtils.setListViewHeight(lv_shipping_address);
    // 订单编号
    viewHolder.setText(R.id.tv_order_id, dataInfo.getId());
    // 发货地址
    viewHolder.setText(R.id.tv_deliver_goods, dataInfo.getStartAddressDetail());
    // 创建时间
    viewHolder.setText(R.id.tv_create_time, DateUtil.timeStamp2Date(dataInfo.getUpdateTime(), DateStyle.YYYY_MM_DD_HH_MM_SS.getValue()));

    // The case labels compile only because the order_state_* fields are final and initialised with
    // literals, which makes them constant expressions. A code outside 1 to 13 matches no case and
    // leaves the icon and buttons as they were.
    switch (dataInfo.getOrderState()) {
      case order_state_unpaid:
        // 待支付
        viewHolder.setImageResource(R.id.iv_order_type, R.mipmap.ic_order_type1);
        // 立即支付
        viewHolder.getView(R.id.bt_right).setVisibility(View.VISIBLE);
        viewHolder.getView(R.id.bt_left).setVisibility(View.INVISIBLE);
        viewHolder.setText(R.id.bt_right, context.getString(R.string.to_pay));
        viewHolder.getView(R.id.bt_right).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The payment request carries the order id, the same total shown in the row and entry
            // type 1; the picker is shown with no tag.
            OrderPayBean orderPayBean = new OrderPayBean();
            orderPayBean.setOrderId(dataInfo.getId());
            orderPayBean.setPayMoney(dataInfo.getPayTotal());
            orderPayBean.setEntryType(1);
            PayWayPickerDialogFragment.newInstance(orderPayBean).show(fragmentManager, null);
          }
        });
        break;
      case order_state_not_car:
        // 待派车
        viewHolder.setImageResource(R.id.iv_order_type, R.mipmap.ic_order_type2);
        viewHolder.getView(R.id.bt_right).setVisibility(View.VISIBLE);
        viewHolder.getView(R.id.bt_left).setVisibility(View.INVISIBLE);
        // 取消订单
        viewHolder.setText(R.id.bt_right, context.getString(R.string.cancellation_order));
        // The order is not cancelled here: it is passed to Apollo.emit under the key
        // "cancellation_of_order".
        viewHolder.getView(R.id.bt_right).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // 取消订单
            Apollo.emit("cancellation_of_order", dataInfo);
          }
        });
        break;
      case order_state_await_goods:
        // 待收货
        viewHolder.setImageResource(R.id.iv_order_type, R.mipmap.ic_order_type3);
        viewHolder.getView(R.id.bt_right).setVisibility(View.VISIBLE);
        viewHolder.getView(R.id.bt_left).setVisibility(View.INVISIBLE);
        // 联系车主
        viewHolder.setText(R.id.bt_right, context.getString(R.string.contact_owner));
        // Opens showDialog with the number returned by getCyzTel.
        viewHolder.getView(R.id.bt_right).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // 联系车主
            showDialog(dataInfo.getCyzTel());
          }
        });
        break;
      case order_state_in_transit:
        // 在途
        viewHolder.setImageResource(R.id.iv_order_type, R.mipmap.ic_order_type4);
        // States 4, 7, 8, 9, 10 and 12 only set an icon and hide both buttons. Listeners from an
        // earlier bind stay attached, but INVISIBLE views receive no taps.
        viewHolder.getView(R.id.bt_right).setVisibility(View.INVISIBLE);
        viewHolder.getView(R.id.bt_left).setVisibility(View.INVISIBLE);
        break;
      case order_state_arrive:
        // 已到货
        viewHolder.setImageResource(R.id.iv_order_type, R.mipmap.ic_order_type5);
        // 确认收货
        viewHolder.setText(R.id.bt_right, context.getString(R.string.confirm_goods));
        viewHolder.getView(R.id.bt_right).setVisibility(View.VISIBLE);
        viewHolder.getView(R.id.bt_left).setVisibility(View.INVISIBLE);
        // The emitted key depends on type: "goods_allorder_confirm" for "GoodsAllOrderFragment",
        // "goods_in_service_order_confirm" for "GoodsInServiceOrderFragment", and nothing
        // otherwise.
        viewHolder.getView(R.id.bt_right).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // 确认收货
            switch (type) {
              case "GoodsAllOrderFragment":
                Apollo.emit("goods_allorder_confirm", dataInfo);
                break;
              case "GoodsInServiceOrderFragment":
                Apollo.emit("goods_in_service_order_confirm", dataInfo);
                break;
            }
          }
        });
        break;
      case order_state_await_evaluate:
        // 待装卸货评价
        viewHolder.setImageResource(R.id.iv_order_type, R.mipmap.ic_order_type6);
        viewHolder.getView(R.id.bt_right).setVisibility(View.VISIBLE);
        viewHolder.getView(R.id.bt_left).setVisibility(View.INVISIBLE);
        // A value of 0 gives the appraise button, which opens ProceedEvaluation; 1 gives the
        // waiting label, whose tap does nothing. Any other value leaves the visible button's text
        // and listener unset in this bind.
        if (dataInfo.getFbzComment() == 0) {
          // 评价
          viewHolder.setText(R.id.bt_right, context.getString(R.string.appraise));
          viewHolder.getView(R.id.bt_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // ProceedEvaluation receives getCyzId, the order id and the literal "0".
              ProceedEvaluation.newInstance(dataInfo.getCyzId(), dataInfo.getId(), "0").show(fragmentManager, null);
            }
          });
        } else if (dataInfo.getFbzComment() == 1) {
          // 待评价
          viewHolder.setText(R.id.bt_right, context.getString(R.string.waiting_evaluation));
          viewHolder.getView(R.id.bt_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
          });
        }
        break;
      case order_state_null:
        // 状态空
        viewHolder.setImageResource(R.id.iv_order_type, R.mipmap.ic_order_type7);
        viewHolder.getView(R.id.bt_right).setVisibility(View.INVISIBLE);
        viewHolder.getView(R.id.bt_left).setVisibility(View.INVISIBLE);
        break;
      case order_state_already_evaluate:
        // 已评价
        viewHolder.setImageResource(R.id.iv_order_type, R.mipmap.ic_order_type8);
        viewHolder.getView(R.id.bt_right).setVisibility(View.INVISIBLE);
        viewHolder.getView(R.id.bt_left).setVisibility(View.INVISIBLE);
        break;
      case order_state_already_cancel:
        // 已取消
        viewHolder.setImageResource(R.id.iv_order_type, R.mipmap.ic_order_type9);
        viewHolder.getView(R.id.bt_right).setVisibility(View.INVISIBLE);
        viewHolder.getView(R.id.bt_left).setVisibility(View.INVISIBLE);
        break;
      case order_state_await_install:
        // 待安装
        viewHolder.setImageResource(R.id.iv_order_type, R.mipmap.ic_order_type10);
        viewHolder.getView(R.id.bt_right).setVisibility(View.INVISIBLE);
        viewHolder.getView(R.id.bt_left).setVisibility(View.INVISIBLE);
        break;
      case order_state_cancel_await:
        // 取消待确定
        viewHolder.setImageResource(R.id.iv_order_type, R.mipmap.ic_order_type11);
        // This is the only state that shows both buttons: the left one for consent, the right one
        // for refusal.
        viewHolder.getView(R.id.bt_right).setVisibility(View.VISIBLE);
        viewHolder.getView(R.id.bt_left).setVisibility(View.VISIBLE);
        // 同意
        viewHolder.setText(R.id.bt_left, context.getString(R.string.consent));
        viewHolder.getView(R.id.bt_left).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            switch (type) {
              case "GoodsAllOrderFragment":
                // Consent and refusal build the same OrderAgreedInfo from getFbzId and the order
                // id and differ only in setArgee, 1 versus 0; both do this only when type is
                // "GoodsAllOrderFragment".
                OrderAgreedInfo orderAgreedInfo = new OrderAgreedInfo();
                orderAgreedInfo.setArgee(1);
                orderAgreedInfo.setFbzId(dataInfo.getFbzId());
                orderAgreedInfo.setOid(dataInfo.getId());
                ConfirmDialog.newInstance(orderAgreedInfo).show(fragmentManager, null);
                break;
            }
          }
        });
        // 拒绝
        viewHolder.setText(R.id.bt_right, context.getString(R.string.turn_down));
        viewHolder.getView(R.id.bt_right).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            switch (type) {
              case "GoodsAllOrderFragment":
                OrderAgreedInfo orderAgreedInfo = new OrderAgreedInfo();
                orderAgreedInfo.setArgee(0);
                orderAgreedInfo.setFbzId(dataInfo.getFbzId());
                orderAgreedInfo.setOid(dataInfo.getId());
                ConfirmDialog.newInstance(orderAgreedInfo).show(fragmentManager, null);
                break;
            }
          }
        });
        break;
      case order_state_refuse_cancel:
        // 拒绝取消
        viewHolder.setImageResource(R.id.iv_order_type, R.mipmap.ic_order_type12);
        viewHolder.getView(R.id.bt_right).setVisibility(View.INVISIBLE);
        viewHolder.getView(R.id.bt_left).setVisibility(View.INVISIBLE);
        break;
      case order_state_service:
        // 介入中
        viewHolder.setImageResource(R.id.iv_order_type, R.mipmap.ic_order_type11);
        viewHolder.getView(R.id.bt_right).setVisibility(View.VISIBLE);
        viewHolder.getView(R.id.bt_left).setVisibility(View.INVISIBLE);
        viewHolder.setText(R.id.bt_right, context.getString(R.string.waiting_intervention));
        viewHolder.getView(R.id.bt_right).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

          }
        });
        break;
    }

  }


  /**
   * The negative button has a null listener, so it only closes the dialog. The positive button
   * starts ACTION_DIAL, which opens the dialer with the number filled in but neither places the
   * call nor needs a call permission.
   */
  private void showDialog(final String tel) {
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
    // A null tel appears as "null" in the message and is dialled as tel:null, by string
    // concatenation.
    alertDialogBuilder.setMessage(context.getString(R.string.telephone) + ":" + tel);
    alertDialogBuilder.setNegativeButton(context.getString(R.string.cancel), null);
    alertDialogBuilder.setPositiveButton(context.getString(R.string.contact_immediately), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        // Started from the Activity itself, so no new-task flag is needed.
        context.startActivity(intent);
      }
    });
    alertDialogBuilder.show();
  }
}
