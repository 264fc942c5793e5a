/*
 * Binds oil-station results into list rows: name, address, distance in km, logo, a computed price
 * and the amount it is below the official price. The shown price is taken either from the
 * station's single price entry or from the entry in its price list matching the station's lowest
 * amount; for oil named "0#" it is scaled by a rate parsed from a string given at construction.
 * Tapping a row's position view opens a route screen with the station's coordinates as end point
 * and the current location as start.
 */
package cn.torroria.cityfreight.ui.addOil.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.addOil.gps.NavigationGpsActivity;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.OilStationBean;
import cn.torroria.cityfreight.util.AppContext;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class AddOilRecycleView extends BaseQuickAdapter<OilStationBean.ResultBean, BaseViewHolder> {
  /**
   * Used both to load logos with Glide and to build the navigation Intent.
   */
  private Context context;
  /**
   * Raw rate text; getRate turns it into a multiplier each time a price is computed.
   */
  private String torroRiaRate;

  public AddOilRecycleView(Context context, List<OilStationBean.ResultBean> data, String torroRiaRate) {
    super(R.layout.item_add_oil_station, data);
    this.context = context;
    this.torroRiaRate = torroRiaRate;
  }

  @Override
  protected void convert(BaseViewHolder helper, final OilStationBean.ResultBean item) {
    helper.setText(R.id.item_add_oil_station_name, item.getGasName());
    helper.setText(R.id.item_add_oil_station_address, item.getGasAddress());
    DecimalFormat decimalFormat = new DecimalFormat("0.##");
    // The distance string must parse as a number; "0.##" keeps at most two decimals, so 3.456
    // shows as 3.46km and 2.0 as 2km.
    helper.setText(R.id.item_add_oil_station_distance, decimalFormat.format(Double.parseDouble(item.getDistance())) + "km");
    ImageView img = (ImageView) helper.getView(R.id.item_add_oil_station_img);
    Glide.with(context).load(item.getGasLogoSmall()).into(img);

    TextView tvPriceCut = (TextView) helper.getView(R.id.item_add_oil_station_raduce);
    TextView cash = (TextView) helper.getView(R.id.item_add_oil_station_cash);
    if (item.getOilPrice() != null) {
      tvPriceCut.setVisibility(View.VISIBLE);
      cash.setVisibility(View.VISIBLE);
      // Example: oil "0#", price 8 and rate "90" give a multiplier 0.9, so cash shows 7.2; with an
      // official price of 8.5 the cut text shows 1.3.
      String money = "" + getTorroriaPrice(item.getOilPrice().getOilName(), item.getOilPrice().getPriceYfq());

      cash.setText(decimalFormat.format(Double.parseDouble(money)));//人民币
      tvPriceCut.setText("已降价" + decimalFormat.format(Double.parseDouble(item.getOilPrice().getPriceOfficial()) - Double.parseDouble(money)) + "元");//降价金额
    }

    // Runs after the single-price branch, so when both are present the price-list values overwrite
    // its text.
    if (item.getOilPriceList() != null && item.getOilPriceList().size() > 0) {
      tvPriceCut.setVisibility(View.VISIBLE);
      cash.setVisibility(View.VISIBLE);
      OilStationBean.ResultBean.OilPriceListBean bean = getLowPrice(item.getOilPriceList(), item.getLowAmount());

      if (bean != null) {
        String money = "" + getTorroriaPrice(bean.getOilName(), bean.getPriceYfq());
        cash.setText(decimalFormat.format(Double.parseDouble(money)));//人民币
        tvPriceCut.setText("已降价" + decimalFormat.format(Double.parseDouble(bean.getPriceOfficial()) - Double.parseDouble(money)) + "元");//降价金额
      }
    }

    // Only when neither price source is present are both price views hidden.
    if (item.getOilPrice() == null && (item.getOilPriceList() == null ||
        item.getOilPriceList().size() == 0)) {
      cash.setVisibility(View.GONE);
      tvPriceCut.setVisibility(View.GONE);
    }

    helper.getView(R.id.item_add_oil_station_position).setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // 显示到此的路线规划
          Intent intent = new Intent(context, NavigationGpsActivity.class);
          intent.putExtra("elat", item.getGasAddressLatitude());
          intent.putExtra("elng", item.getGasAddressLongitude());
          // The start point is read from the app's stored location at tap time, not when the row
          // was bound.
          intent.putExtra("slat", AppContext.get().getLocation().getAMapLocation().getLatitude());
          intent.putExtra("slng", AppContext.get().getLocation().getAMapLocation().getLongitude());
          ActivityUtils.startActivity(intent);
        }
      });
  }

  /**
   * Returns the first entry whose price equals the lowest amount numerically, so "7.0" matches
   * "7"; returns null for an empty list or no match, and throws if lowAmount or any checked price
   * is not a number.
   */
  private OilStationBean.ResultBean.OilPriceListBean getLowPrice(List<OilStationBean.ResultBean.OilPriceListBean> dataArry, String lowAmount) {
    if (dataArry != null && dataArry.size() > 0) {
      for (int i = 0; i < dataArry.size(); i++) {
        OilStationBean.ResultBean.OilPriceListBean bean = dataArry.get(i);
        if (Double.parseDouble(lowAmount) == Double.parseDouble(bean.getPriceYfq())) {
          return bean;
        }
      }
    }
    return null;
  }

  /**
   * 将费率换算为小数：1~10 除以 10，10~100 除以 100
   */
  private double getRate() {
    double rate = 0;
    if (!TextUtils.isEmpty(torroRiaRate)) {
      rate = Double.parseDouble(torroRiaRate);
      // Values from just above 1 up to 10 are divided by 10 and those above 10 up to 100 by 100,
      // so "9" gives 0.9 and "95" gives 0.95; 1 or less and above 100 pass through, and an empty
      // string gives 0.
      if ((rate > 1 && rate < 10) || rate == 10) {

        BigDecimal bigDecimal = new BigDecimal(rate);
        BigDecimal bigDecimalRate = new BigDecimal(Double.parseDouble("10"));
        // Dividing by 10 or 100 always ends in a finite decimal, so divide without a rounding mode
        // does not throw here.
        rate = bigDecimal.divide(bigDecimalRate).doubleValue();

      } else if ((rate > 10 && rate < 100) || rate == 100) {

        BigDecimal bigDecimal = new BigDecimal(rate);
        BigDecimal bigDecimalRate = new BigDecimal(Double.parseDouble("100"));
        rate = bigDecimal.divide(bigDecimalRate).doubleValue();

      }
    }
    return rate;
  }

  /**
   * Only oil named "0#" is multiplied by the rate; any other name returns the given price
   * unchanged.
   */
  private double getTorroriaPrice(String oilName, String priceOfficial) {
    BigDecimal b1 = new BigDecimal(Double.parseDouble(priceOfficial));
    if ("0#".equals(oilName)) {
      return b1.multiply(new BigDecimal(getRate())).doubleValue();
    } else {
      return Double.parseDouble(priceOfficial);
    }
  }
}
