/*
 * Full-screen dialog that shows the price breakdown of a CommonImputedPriceResult passed in
 * through newInstance. It lists total distance and price, car type, starting fare and discount. It
 * also shows the distance and cost beyond the starting mileage, and the number and cost of stops.
 * afterCreate first sets up the toolbar, whose right-hand text opens the tariff page for the
 * user's picked city in a web view. It then fills the labels from the arguments.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.os.Bundle;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.CommonImputedPriceResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.base.WebViewDialogFragment;
import cn.torroria.cityfreight.util.RegionUtils;
import cn.torroria.widget.toolbar.SimpleToolBar;

import java.text.DecimalFormat;

//报价明细
public class PriceDetailDialogFragment extends BaseFullScreenDialogFragment {
    SimpleToolBar toolbar;
    TextView tvTotalPrices;
    TextView tvDistance;
    TextView tvCarType;
    TextView tvBasicsPrice;
    TextView tvMoreDistance;
    TextView tvMoreCost;
    TextView tvDiscounts;

    TextView tvNumberSites;
    TextView tvAdditionalCosts;


    public static PriceDetailDialogFragment newInstance(CommonImputedPriceResult imputedPriceResult) {
        Bundle args = new Bundle();
        args.putParcelable("imputedPriceResult", imputedPriceResult);
        PriceDetailDialogFragment imputedPriceDialogFragment = new PriceDetailDialogFragment();
        imputedPriceDialogFragment.setArguments(args);
        return imputedPriceDialogFragment;
    }


    @Override
    protected void afterCreate(Bundle cache) {
        initToolbar();
        initData();
    }

    private void initData() {
        // Always shows two decimals and at least one integer digit, so 3 shows as 3.00 and 0.5 as
        // 0.50.
        DecimalFormat df = new DecimalFormat("######0.00");
        CommonImputedPriceResult imputedPriceResult = getArguments().getParcelable("imputedPriceResult");
        //总里程数
        tvDistance.setText("总里程" + df.format(imputedPriceResult.getData().getTotalDistance()) + "公里");
        //总价钱
        tvTotalPrices.setText("" + df.format(imputedPriceResult.getData().getTotalPrice()));
        //定制的车型名称
        tvCarType.setText(imputedPriceResult.getData().getAgentFare().getCarTypeName());
        //起步价
        tvBasicsPrice.setText("¥" + df.format(imputedPriceResult.getData().getStartingFare()));
        //优惠
        tvDiscounts.setText("¥" + df.format(imputedPriceResult.getData().getDiscount()));
        // Within the starting mileage, the extra distance and cost are shown as fixed zero texts
        // instead of going through df.
        if (imputedPriceResult.getData().getTotalDistance() <= imputedPriceResult.getData().getStartingMileage()) {
            //超公里费用
            tvMoreCost.setText("¥0.0");
            //超公里数
            tvMoreDistance.setText("0公里");
        } else {
            // The extra cost is what remains after subtracting the starting fare and the stop
            // fees; the discount is not subtracted. For example, 12 km total, 5 km starting
            // mileage, a price of 60, a starting fare of 30 and stop fees of 10 give 7.00公里 and
            // ¥20.00.
            double v = imputedPriceResult.getData().getTotalDistance() - imputedPriceResult.getData().getStartingMileage();
            //超公里数
            tvMoreDistance.setText(df.format(v) + "公里");
            //超公里费用
            tvMoreCost.setText("¥" + df.format(
                    imputedPriceResult.getData().getTotalPrice()
                            - imputedPriceResult.getData().getStartingFare()
                            - imputedPriceResult.getData().getTotalUnloadPrice()));
        }
        //停靠站数
        tvNumberSites.setText(imputedPriceResult.getData().getChargeUnLoadNum() + "个");
        //停靠费用
        tvAdditionalCosts.setText("¥" + df.format(imputedPriceResult.getData().getTotalUnloadPrice()));
    }

    private void initToolbar() {
        toolbar.backMode(this, "价格明细");
        toolbar.getTvRight().setText("资费标准");
        // The page address is built from the agentId of the city the user picked, read at click
        // time. The page opens as a child dialog of this fragment.
        toolbar.getTvRight().setOnClickListener((v) -> {
            //资费标准
                WebViewDialogFragment.newInstance("http://portal.example:8080/backstagecity/cost/index.html?city=" + RegionUtils.getUserPickCity().agentId, "资费标准").
                        show(getChildFragmentManager(), null);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_price_deatail;
    }
}
