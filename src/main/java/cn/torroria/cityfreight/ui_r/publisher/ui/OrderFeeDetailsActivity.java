/*
 * Shows a breakdown of an order's freight charge: the base fare, any extra-mileage and
 * extra-unloading-point charges, and sometimes a platform service fee or an itemized list. The
 * breakdown comes from the launching Intent. The "feeDetailsType" extra picks the source: raw
 * numbers plus a pricing bean in cases 1, 2 and 5, or a server order object in cases 3 and 4.
 * afterCreate fills the rows, hiding any row that does not apply. It relies on the view fields
 * that ButterKnife.bind in onCreate fills through OrderFeeDetailsActivity_ViewBinding.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui.base.WebViewDialogFragment;
import cn.torroria.cityfreight.ui.order.model.OrderRsDetailResult;
import cn.torroria.cityfreight.ui_r.publisher.bean.DistrictPublisherCountWayBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherHomeCarTypeBean;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.PriceRateCountUtil;
import cn.torroria.cityfreight.util.StringUtil;
import cn.torroria.cityfreight.util.adapters.CommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;
import cn.torroria.cityfreight.view.MListView;

import config.FlavorConfig;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class OrderFeeDetailsActivity extends BaseActivity {
    ImageView back;
    TextView feeStandard;
    TextView frient;
    TextView totalMiles;
    TextView startText;
    TextView startPrice;
    LinearLayout startPanel;
    TextView overmilesText;
    TextView overmilesPrice;
    LinearLayout overmilesPanel;
    TextView overunloadText;
    TextView overunloadPrice;
    LinearLayout overunloadPanel;
    TextView ratioText;
    TextView ratioPrice;
    LinearLayout ratioPanel;
    MListView unitdetailsList;
    int feeDetailsType = 0;
    /**
     * Count-based pricing rule (unit price, start price, start mileage, included unloads), read
     * from the "countwaybean" extra in case 1 only.
     */
    private DistrictPublisherCountWayBean.DataBean chooseenCountwayBean;
    /**
     * Car-type pricing (starting fare, mileage, per-km and per-unload charges), read from the
     * "cartypebean" extra in case 2 only.
     */
    private PublisherHomeCarTypeBean.DataBean carTypeDataBean;
    /**
     * Shared formatter with at most two fraction digits and no trailing zeros, e.g.
     * 2.3000000000000007 prints as "2.3" and 2.0 as "2".
     */
    DecimalFormat df = new DecimalFormat("##.##");
    /**
     * Server order with its price details and arrival list, read from the "orderinfo" extra in
     * cases 3 and 4.
     */
    private OrderRsDetailResult.DataBean orderPriceBean;

    /**
     * Reads the Intent once and branches on the fee type. Each branch fills the total ("frient"),
     * the mileage and the start row, then decides row by row whether extra-mileage and
     * extra-unload rows apply, hiding them with GONE otherwise.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to 0, which takes the failure branch. A value with no case
            // (for example 6) leaves every row as the layout inflated it.
            switch (intent.getIntExtra("feeDetailsType", 0)) {
                case 0:
                    showToast("数据获取失败");
                    startPanel.setVisibility(View.GONE);
                    overmilesPanel.setVisibility(View.GONE);
                    overunloadPanel.setVisibility(View.GONE);
                    break;
                // Count-based pricing. The total, miles and unload count are passed in by the
                // caller rather than recomputed here.
                case 1://计数件
                    chooseenCountwayBean = (DistrictPublisherCountWayBean.DataBean) intent.getSerializableExtra("countwaybean");
                    int chosenCount = intent.getIntExtra("number", 0);
                    double prices = intent.getDoubleExtra("total", 0);
                    double miles = intent.getDoubleExtra("miles", 0);
                    int unloadNumbers = intent.getIntExtra("unloadnumbers", 0);
                    frient.setText("¥" + prices);
                    totalMiles.setText("总里程" + PriceRateCountUtil.count2Point("" + miles) + "公里");
                    startText.setText("起步价");

                    // The start row shows the larger of count × unit price and the start price,
                    // e.g. 3 × 20 = 60 beats a start price of 50, so "¥ 60" is shown.
                    if ((chosenCount * chooseenCountwayBean.unitPrice) > (chooseenCountwayBean.startPrice)) {
                        startPrice.setText("¥ " + (chosenCount * chooseenCountwayBean.unitPrice));
                    } else {
                        startPrice.setText("¥ " + (chooseenCountwayBean.startPrice));
                    }

                    // Only distance beyond the bean's start mileage is charged, and it is billed
                    // in whole kilometres: 12.3 − 10 gives 2.3, which is shown as "2.3" but
                    // charged as ceil(2.3) = 3 × extraMilePrice.
                    double overMiles = miles - chooseenCountwayBean.startMile;
                    if (overMiles > 0) {
                        overmilesText.setText("超里程（" + df.format(overMiles) + "公里）");
                        overmilesPrice.setText("¥ " + Math.ceil(overMiles) * chooseenCountwayBean.extraMilePrice);
                    } else {
                        overmilesPanel.setVisibility(View.GONE);
                    }
                    // Unloading points beyond the included number are each charged
                    // extraPredictUnload, e.g. 4 stops with 2 included gives 2 extra. Zero or
                    // fewer hides the row.
                    int overUnloadNum = unloadNumbers - chooseenCountwayBean.predictUnload;//超卸货点的个数
                    if (overUnloadNum > 0) {
                        double overUnloadPrice = chooseenCountwayBean.extraPredictUnload * overUnloadNum;
                        overunloadText.setText("超卸货点（" + overUnloadNum + "个）");
                        overunloadPrice.setText("¥ " + overUnloadPrice);
                    } else {
                        overunloadPanel.setVisibility(View.GONE);
                    }
                    break;
                // District pricing by car type. The miles and prices locals declared in case 1 are
                // reused here through switch scope.
                case 2://区域计价
                    carTypeDataBean = (PublisherHomeCarTypeBean.DataBean) intent.getSerializableExtra("cartypebean");
                    int unloadnumbers = intent.getIntExtra("unloadnumbers", 0);
                    miles = intent.getDoubleExtra("miles", 0);
                    prices = intent.getDoubleExtra("total", 0);
                    frient.setText("¥" + prices);
                    totalMiles.setText("总里程" + PriceRateCountUtil.count2Point("" + miles) + "公里");
                    startText.setText("起步价（" + carTypeDataBean.cartypeName + ")");
                    startPrice.setText("¥ " + carTypeDataBean.startingFare);
                    //计算超卸货点
                    double moreUnloadPrice = (unloadnumbers - stringToDouble(carTypeDataBean.unloadNum));
                    if (moreUnloadPrice > 0) {
                        double overUnloadPrice = moreUnloadPrice * carTypeDataBean.unloadPrice;
                        overunloadText.setText("超卸货点（" + moreUnloadPrice + "个）");
                        overunloadPrice.setText("¥ " + overUnloadPrice);
                    } else {
                        overunloadPanel.setVisibility(View.GONE);
                    }
                    Log.d("sfdsdf", "" + miles);
                    Log.d("sfdsdf", "" + carTypeDataBean.startingMileage);
                    //计算超公里
                    if (miles > carTypeDataBean.startingMileage) {
                        miles = miles - carTypeDataBean.startingMileage;
                        overmilesText.setText("超里程（" + df.format(miles) + "公里）");
                        double overmile = Math.ceil(miles) * carTypeDataBean.farePerkm;
                        overmilesPrice.setText("¥ " + overmile);
                    } else {
                        overmilesPanel.setVisibility(View.GONE);
                    }
                    break;
                // Platform-fee view of a stored order. It uses the server's price details instead
                // of a local pricing bean and adds the service-fee row.
                case 4:
                    orderPriceBean = (OrderRsDetailResult.DataBean) intent.getSerializableExtra("orderinfo");
                    // A missing order hides the three fee rows, and the break skips all later
                    // lookups on the null bean.
                    if (orderPriceBean == null) {
                        showToast("数据获取失败");
                        startPanel.setVisibility(View.GONE);
                        overmilesPanel.setVisibility(View.GONE);
                        overunloadPanel.setVisibility(View.GONE);
                        break;
                    }

                    frient.setText("¥" + orderPriceBean.getOrder().getFreight());
                    totalMiles.setText("总里程" + df.format(orderPriceBean.getOrder().getTotalMileage()) + "公里");
                    startText.setText("起步价（" + orderPriceBean.getOrder().getCarType() + ")");
                    startPrice.setText("¥ " + orderPriceBean.getOrderPriceDetails().getStartingPrice());
                    // The over-mileage row needs a non-null, non-zero per-km charge and a positive
                    // excess over the starting kilometres. Blank or unparsable strings count as 0
                    // via stringToDouble.
                    if (orderPriceBean.getOrderPriceDetails().getChargeForOverMileage() != null && stringToDouble(orderPriceBean.getOrderPriceDetails().getChargeForOverMileage()) != 0) {
                        if (orderPriceBean.getOrder().getTotalMileage() - stringToDouble(orderPriceBean.getOrderPriceDetails().getStartingKilometers()) > 0) {
                            overmilesText.setText("超里程（" + (orderPriceBean.getOrder().getTotalMileage() - stringToDouble(orderPriceBean.getOrderPriceDetails().getStartingKilometers())) + "公里）");
                            // The excess is not rounded up here, unlike cases 1 and 2. A total of
                            // 15.5 km with "10" starting km and a charge of "3" gives 5.5 × 3 =
                            // 16.5.
                            double overMilesPrice = stringToDouble(orderPriceBean.getOrderPriceDetails().getChargeForOverMileage()) * (orderPriceBean.getOrder().getTotalMileage() - stringToDouble(orderPriceBean.getOrderPriceDetails().getStartingKilometers()));
                            // This local "##.#" formatter shadows the shared field, so this price
                            // shows at most one fraction digit.
                            DecimalFormat df = new DecimalFormat("##.#");
                            overmilesPrice.setText("¥ " + df.format(overMilesPrice));
                        } else {
                            overmilesPanel.setVisibility(View.GONE);
                        }
                    } else {
                        overmilesPanel.setVisibility(View.GONE);
                    }
                    if (orderPriceBean.getOrderPriceDetails().getDefaultUnloadingPoint() != null) {
                        // Actual unloading points are the size of the arrival list. The charge is
                        // the per-point fee times the excess over the default count, e.g. 5
                        // arrivals with "3" default gives 2.0 × the fee.
                        if (orderPriceBean.getOrderArriveDetails().size() - stringToDouble(orderPriceBean.getOrderPriceDetails().getDefaultUnloadingPoint()) > 0) {
                            overunloadText.setText("超卸货点（" + (orderPriceBean.getOrderArriveDetails().size() - stringToDouble(orderPriceBean.getOrderPriceDetails().getDefaultUnloadingPoint())) + "个）");
                            overunloadPrice.setText("¥ " + stringToDouble(orderPriceBean.getOrderPriceDetails().getChargesBeyondDischargePoint()) * (orderPriceBean.getOrderArriveDetails().size() - stringToDouble(orderPriceBean.getOrderPriceDetails().getDefaultUnloadingPoint())));
                        } else {
                            overunloadPanel.setVisibility(View.GONE);
                        }
                    } else {
                        overunloadPanel.setVisibility(View.GONE);
                    }
                    // The service-fee row is made visible only in this case. Its label shows the
                    // driver ratio as a percentage via PriceRateCountUtil.
                    ratioPanel.setVisibility(View.VISIBLE);
                    ratioText.setText("平台服务费（" + PriceRateCountUtil.countPrecentRate(AuthUtil.getDriverRatio()) + "%)");
                    if (!TextUtils.isEmpty("" + orderPriceBean.getOrder().getFreight())) {
                        BigDecimal bigDecimal = new BigDecimal(orderPriceBean.getOrder().getFreight());
                        if (!TextUtils.isEmpty(AuthUtil.getDriverRatio())) {
                            // The fee is freight × driver ratio, computed with BigDecimal and then
                            // turned back into a double, e.g. 200 × 0.1 gives "¥ 20". If the ratio
                            // is empty, the row keeps its layout text.
                            double countRatioFee2 = bigDecimal.multiply(new BigDecimal(Double.parseDouble(AuthUtil.getDriverRatio()))).doubleValue();
                            DecimalFormat df = new DecimalFormat("##.#");
                            ratioPrice.setText("¥ " + df.format(countRatioFee2));
                        }
                    }
                    break;
                // Same as case 4 but without the service-fee row. It can switch to an itemized
                // list or a fixed-price view.
                case 3:
                    orderPriceBean = (OrderRsDetailResult.DataBean) intent.getSerializableExtra("orderinfo");
                    if (orderPriceBean == null) {
                        showToast("数据获取失败");
                        startPanel.setVisibility(View.GONE);
                        overmilesPanel.setVisibility(View.GONE);
                        overunloadPanel.setVisibility(View.GONE);
                        break;
                    }
                    frient.setText("¥" + orderPriceBean.getOrder().getFreight());
                    totalMiles.setText("总里程" + df.format(orderPriceBean.getOrder().getTotalMileage()) + "公里");
                    startText.setText("起步价（" + orderPriceBean.getOrder().getCarType() + ")");
                    startPrice.setText("¥ " + orderPriceBean.getOrderPriceDetails().getStartingPrice());
                    if (orderPriceBean.getOrderPriceDetails().getChargeForOverMileage() != null && stringToDouble(orderPriceBean.getOrderPriceDetails().getChargeForOverMileage()) != 0) {
                        if (orderPriceBean.getOrder().getTotalMileage() - stringToDouble(orderPriceBean.getOrderPriceDetails().getStartingKilometers()) > 0) {
                            overmilesText.setText("超里程（" + (orderPriceBean.getOrder().getTotalMileage() - stringToDouble(orderPriceBean.getOrderPriceDetails().getStartingKilometers())) + "公里）");
                            // Here the over-mileage price is concatenated as a raw double with no
                            // rounding formatter.
                            overmilesPrice.setText("¥ " + stringToDouble(orderPriceBean.getOrderPriceDetails().getChargeForOverMileage()) * (orderPriceBean.getOrder().getTotalMileage() - stringToDouble(orderPriceBean.getOrderPriceDetails().getStartingKilometers())));
                        } else {
                            overmilesPanel.setVisibility(View.GONE);
                        }
                    } else {
                        overmilesPanel.setVisibility(View.GONE);
                    }
                    if (orderPriceBean.getOrderPriceDetails().getDefaultUnloadingPoint() != null) {
                        if (orderPriceBean.getOrderArriveDetails().size() - stringToDouble(orderPriceBean.getOrderPriceDetails().getDefaultUnloadingPoint()) > 0) {
                            overunloadText.setText("超卸货点（" + (orderPriceBean.getOrderArriveDetails().size() - stringToDouble(orderPriceBean.getOrderPriceDetails().getDefaultUnloadingPoint())) + "个）");
                            overunloadPrice.setText("¥ " + stringToDouble(orderPriceBean.getOrderPriceDetails().getChargesBeyondDischargePoint()) * (orderPriceBean.getOrderArriveDetails().size() - stringToDouble(orderPriceBean.getOrderPriceDetails().getDefaultUnloadingPoint())));
                        } else {
                            overunloadPanel.setVisibility(View.GONE);
                        }
                    } else {
                        overunloadPanel.setVisibility(View.GONE);
                    }
                    // When the order carries itemized lines, the three computed fee rows are
                    // hidden and the list shows the items instead.
                    if (orderPriceBean.getDetails() != null && orderPriceBean.getDetails().size() > 0) {
                        startPanel.setVisibility(View.GONE);
                        overmilesPanel.setVisibility(View.GONE);
                        overunloadPanel.setVisibility(View.GONE);

                        // Each list row shows the item name, quantity followed by unit, and
                        // amount, using the item_feedetails layout.
                        CommonAdapter adapter = new CommonAdapter<OrderRsDetailResult.DataBean.DetailsBean, RecyclerView.ViewHolder>(this, orderPriceBean.getDetails(), R.layout.item_feedetails) {
                            @Override
                            public void convert(ViewHolder holder, OrderRsDetailResult.DataBean.DetailsBean data, int position) {
                                TextView mName = (TextView) holder.getView(R.id.name);
                                TextView mUnit = (TextView) holder.getView(R.id.unit);
                                TextView mPrice = (TextView) holder.getView(R.id.price);
                                // An exception while filling one row is logged rather than thrown,
                                // so the other rows still render.
                                try {
                                    mName.setText(data.getOrderName());
                                    mUnit.setText(data.getOrderNum() + data.getOrderUnit());
                                    mPrice.setText("¥ " + data.getOrderAmount());
                                } catch (Exception e) {
                                    Log.e("CommonAdapter", e.toString());
                                }
                            }
                        };
                        unitdetailsList.setDivider(null);
                        unitdetailsList.setAdapter(adapter);
                    }
                    // Fixed-price orders (priceType 2) override everything set above, including
                    // the itemized list. This check must run after the list setup so that its
                    // hiding wins.
                    if (orderPriceBean.getOrder() != null)
                        if (orderPriceBean.getOrder().getPriceType() == 2) {
                            startPanel.setVisibility(View.GONE);
                            overmilesPanel.setVisibility(View.GONE);
                            overunloadPanel.setVisibility(View.GONE);
                            unitdetailsList.setVisibility(View.GONE);
                            // After all rows are hidden, only the start row is brought back. It is
                            // reused to show the price remark, or nothing, next to the full
                            // freight.
                            startPanel.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(orderPriceBean.getOrder().getPriceRemark())) {
                                startText.setText(orderPriceBean.getOrder().getPriceRemark());
                            } else {
                                startText.setText("");
                            }
                            startPrice.setText("¥" + orderPriceBean.getOrder().getFreight());
                            break;
                        }
                    break;
                // Custom freight: the start row simply repeats the passed total, and both
                // extra-charge rows are hidden.
                case 5: //自定义
                    double miles1 = intent.getDoubleExtra("miles", 0);
                    double prices1 = intent.getDoubleExtra("total", 0);
                    frient.setText("¥" + prices1);
                    totalMiles.setText("总里程" + PriceRateCountUtil.count2Point("" + miles1) + "公里");
                    startText.setText("自定义运费");
                    startPrice.setText("¥ " + prices1);
                    overunloadPanel.setVisibility(View.GONE);
                    overmilesPanel.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Lenient parse: "" and unparsable text return 0.00, and null also returns 0.00 because
     * parseDouble's NullPointerException is caught.
     */
    private double stringToDouble(String s) {
        if (TextUtils.equals(s, "")) return 0.00;
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0.00;
        }
    }

    /**
     * Integer version of the same lenient parse. Any parse failure, including null or "2.5",
     * yields 0.
     */
    private int stringToint(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 司机抽成
     */
    private String countFreight(String s) {
        // Freight left after the driver ratio is taken off: ratio "0.1" and s "200" give (1 − 0.1)
        // × 200 = "180.0".
        return "" + (1 - StringUtil.strToDouble(AuthUtil.getDriverRatio())) * StringUtil.strToDouble(s);
    }

    /**
     * Click handler wired to the back and fee-standard views by the binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fee_standard:
                // Opens the freight-rate page under the flavor's BASE_URL in a dialog titled with
                // the fee-standard caption. The class name serves as the fragment tag.
                WebViewDialogFragment dialogFragment = WebViewDialogFragment.newInstance(FlavorConfig.BASE_URL + "city-zuul/user/city-user/freightRate.html", "资费标准");
                dialogFragment.show(getSupportFragmentManager(), getClass().getName());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate so that the content view exists when the views are
        // looked up by id.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout id supplied to BaseActivity. It must contain every view id that the binding class
        // requires.
        return R.layout.activity_frient_details;
    }
}
