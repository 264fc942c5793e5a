/*
 * Binds the toolbar and nine text views of the price detail layout to PriceDetailDialogFragment's
 * fields. No listener is set, so unbind only has to null those fields. Every lookup is required
 * and typed, so a missing id or a wrong view class makes the constructor throw.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class PriceDetailDialogFragment_ViewBinding implements Unbinder {
    private PriceDetailDialogFragment target;

    /**
     * Assigns straight into the fragment's fields, which are not private.
     */
    public PriceDetailDialogFragment_ViewBinding(PriceDetailDialogFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.tvTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_total_prices, "field 'tvTotalPrices'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvBasicsPrice = Utils.findRequiredViewAsType(source, R.id.tv_basics_price, "field 'tvBasicsPrice'", TextView.class);
        target.tvMoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_more_distance, "field 'tvMoreDistance'", TextView.class);
        target.tvMoreCost = Utils.findRequiredViewAsType(source, R.id.tv_more_cost, "field 'tvMoreCost'", TextView.class);
        target.tvDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'tvDiscounts'", TextView.class);
        target.tvNumberSites = Utils.findRequiredViewAsType(source, R.id.tv_number_sites, "field 'tvNumberSites'", TextView.class);
        target.tvAdditionalCosts = Utils.findRequiredViewAsType(source, R.id.tv_additional_costs, "field 'tvAdditionalCosts'", TextView.class);
    }

    @Override
    public void unbind() {
        PriceDetailDialogFragment target = this.target;
        // A second unbind throws. The target is copied to a local so its fields can be cleared
        // after this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTotalPrices = null;
        target.tvDistance = null;
        target.tvCarType = null;
        target.tvBasicsPrice = null;
        target.tvMoreDistance = null;
        target.tvMoreCost = null;
        target.tvDiscounts = null;
        target.tvNumberSites = null;
        target.tvAdditionalCosts = null;
    }
}
