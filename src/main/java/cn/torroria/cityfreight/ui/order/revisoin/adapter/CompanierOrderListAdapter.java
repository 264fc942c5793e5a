/*
 * Fills each row of a company's order list from one bill record. A row shows settlement state,
 * midway stop count, payment-term marker, waybill number, start and end address, distance, the
 * company's freight total and completion time. Clicks on the row and on the operation button are
 * registered with the base adapter, so they reach its item-child click listener. The operation
 * area is shown only for unsettled bills with payment mode 1 or 4.
 */
package cn.torroria.cityfreight.ui.order.revisoin.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.info.CompanierOrderListReslut;
import cn.torroria.cityfreight.util.time.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class CompanierOrderListAdapter
    extends BaseQuickAdapter<CompanierOrderListReslut.BusinessBillVoList, BaseViewHolder> {
  Activity context;

  public CompanierOrderListAdapter(
      List<CompanierOrderListReslut.BusinessBillVoList> data, Activity context) {
    super(R.layout.item_companies_list_order, data);
    this.context = context;
  }

  @Override protected void convert(BaseViewHolder helper, CompanierOrderListReslut.BusinessBillVoList item) {
    helper.addOnClickListener(R.id.ll_item);
    helper.addOnClickListener(R.id.tv_company_operation);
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
    LinearLayout tv_company_llayout = helper.getView(R.id.tv_company_llayout);
    TextView tv_company_operation = helper.getView(R.id.tv_company_operation);
    // Both branches set the text and the color, so a recycled row never keeps the previous bill's
    // settlement look. isBalance 0 means unsettled; any other value means settled.
    if (item.getIsBalance()==0){
      isClearing.setText("未结算");
      isClearing.setTextColor(context.getResources().getColor(R.color.bg_yellow));
    }else {
      isClearing.setText("已结算");
      isClearing.setTextColor(context.getResources().getColor(R.color.insurance_green));
    }

    // A transfer count of 0 hides the midway row; a count of 2 shows it as "2个中途站".
    if (item.getTransferNum()==0){
      middle.setVisibility(View.GONE);
    }else {
      middle.setVisibility(View.VISIBLE);
      middleAddress.setText(item.getTransferNum()+"个中途站");
    }
    if (item.getPaymentMode()==4){
      tv_paymentMode.setText("(账期)");
    }else {
      tv_paymentMode.setText("");
    }
    waybill_number.setText("运单号\t "+item.getOrderId());
    StartAddress.setText(item.getStartAddress());
    endAddress.setText(item.getEndAddress());
    // The pattern keeps two decimals and at least one integer digit, so 3.456 shows as "3.46Km"
    // and 0.5 as "0.50Km".
    DecimalFormat dft = new DecimalFormat("#0.00");
    mileageNumber.setText(dft.format(item.getDistence())+"Km");
    goodsNumber.setText("¥"+item.getPayTotal());//该公司的运费
    // The completion time arrives as a string and goes through Long.valueOf, so a non-numeric
    // value throws. An empty value shows only the label.
    if (!TextUtils.isEmpty(item.getCompleteTime())){
      finishTime.setText("完成时间\t"+DateUtil.timeStamp2Date(Long.valueOf(item.getCompleteTime()), "yyyy-MM-dd HH:mm"));
    }else {
      finishTime.setText("完成时间\t");
    }

    // Example: an unsettled bill (isBalance 0) with payment mode 4 shows the operation area. It
    // stays hidden for isBalance 1, or for an unsettled bill with mode 2.
    if (item.getIsBalance()==0){
      if (1==item.getPaymentMode()||4== item.getPaymentMode()){
        tv_company_llayout.setVisibility(View.VISIBLE);
      }else {
        tv_company_llayout.setVisibility(View.GONE);
      }
    }else {
      tv_company_llayout.setVisibility(View.GONE);
    }




  }
}
