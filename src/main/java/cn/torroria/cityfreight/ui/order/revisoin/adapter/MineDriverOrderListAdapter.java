/*
 * Fills each row of the driver's own order list from one account bill, using the company order row
 * layout. A row shows settlement state, midway stop count, payment-term marker, waybill number,
 * addresses, distance, the driver's freight total and completion time. Only clicks on the whole
 * row are registered with the base adapter.
 */
package cn.torroria.cityfreight.ui.order.revisoin.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.info.DriverOrderListPayload;
import cn.torroria.cityfreight.util.time.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 车队司机版 订单列表 适配器
 */

public class MineDriverOrderListAdapter
    extends BaseQuickAdapter<DriverOrderListPayload.Data.AccountBillVoList, BaseViewHolder> {
  Activity context;

  public MineDriverOrderListAdapter(
      List<DriverOrderListPayload.Data.AccountBillVoList> data, Activity context) {
    super(R.layout.item_companies_list_order, data);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, DriverOrderListPayload.Data.AccountBillVoList item) {
    helper.addOnClickListener(R.id.ll_item);

    TextView goodsNumber = helper.getView(R.id.goodsNumber);
    TextView waybill_number = helper.getView(R.id.waybill_number);
    TextView isClearing = helper.getView(R.id.isClearing);
    TextView StartAddress = helper.getView(R.id.StartAddress);
    TextView middleAddress = helper.getView(R.id.middleAddress);
    TextView endAddress = helper.getView(R.id.endAddress);
    TextView mileageNumber = helper.getView(R.id.mileageNumber);
    TextView finishTime = helper.getView(R.id.finishTime);
    TextView tv_paymentMode = helper.getView(R.id.tv_paymentMode);
    LinearLayout middle = helper.getView(R.id.middle);

    // Account balance 0 shows unsettled in yellow; any other value shows settled in the accent
    // color. Both branches set text and color, so recycled rows don't keep old values.
    if (item.getAccountIsBalance() == 0) {
      isClearing.setText("未结算");
      isClearing.setTextColor(context.getResources().getColor(R.color.bg_yellow));
    } else {
      isClearing.setText("已结算");
      isClearing.setTextColor(context.getResources().getColor(R.color.mdtp_accent_color));
    }

    if (item.getTransferNum() == 0) {
      middle.setVisibility(View.GONE);
    } else {
      middle.setVisibility(View.VISIBLE);
      middleAddress.setText(item.getTransferNum() + "个中途站");
    }
    // Only payment mode 4 adds the "(账期)" marker; every other mode clears it.
    if (item.getPaymentMode() == 4) {
      tv_paymentMode.setText("(账期)");
    } else {
      tv_paymentMode.setText("");
    }

    waybill_number.setText("运单号\t " + item.getOrderId());
    StartAddress.setText(item.getStartAddress());
    endAddress.setText(item.getEndAddress());
    // Distance always shows two decimals, so 12.3 becomes "12.30Km".
    DecimalFormat dft = new DecimalFormat("#0.00");
    mileageNumber.setText(dft.format(item.getDistence()) + "Km");
    goodsNumber.setText("¥" + item.getPayTotal());//我的运费
    // The completion time string is parsed as a long before formatting, so it must be numeric.
    // When it is empty, only the label is shown.
    if (!TextUtils.isEmpty(item.getCompleteTime())) {
      finishTime.setText("完成时间\t" + DateUtil.timeStamp2Date(Long.valueOf(item.getCompleteTime()),
          "yyyy-MM-dd HH:mm"));
    } else {
      finishTime.setText("完成时间\t");
    }
  }
}
