/*
 * ButterKnife view binding for DeliverGoodsActivity. It assigns sixteen view fields: tabs, pager,
 * toolbar, address list, price and distance text, start-address views, a price-detail layout and a
 * CapaLayout state container. Five views forward clicks to the activity's single onViewClicked:
 * the time text, the detail text, the next button, the start-address text and the start-address
 * layout. unbind clears the fields and those five listeners, and it throws if called twice.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class DeliverGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, which marks the binding as cleared.
     */
    private DeliverGoodsActivity target;

    /**
     * Each field keeps one of the five clickable views so that unbind can remove its listener.
     */
    private View view2131298879;
    private View view2131298509;
    private View view2131296472;
    private View view2131298830;
    private View view2131297489;

    /**
     * Activity form: binds against the window's decor view, so every ID must be found in the
     * activity's content.
     */
    public DeliverGoodsActivity_ViewBinding(DeliverGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeliverGoodsActivity_ViewBinding(final DeliverGoodsActivity target, View source) {
        this.target = target;

        View view;
        // The ViewPager is stored in the field named vpCommonr.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.vpCommonr = Utils.findRequiredViewAsType(source, R.id.vp_common, "field 'vpCommonr'", ViewPager.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
        // The time text is both a field and a click source, and its click goes to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        view2131298879 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no listeners; they are only looked up and cast.
        target.lvShippingAddress = Utils.findRequiredViewAsType(source, R.id.lv_shipping_address, "field 'lvShippingAddress'", ListView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
        target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        view2131298509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The next button forwards to the same onViewClicked, which must branch on the view ID.
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
        target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
        view2131296472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both the start-address text and its enclosing layout are click sources, so a tap on
        // either reaches onViewClicked with that view's own ID.
        view = Utils.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress' and method 'onViewClicked'");
        target.tvStartAddress = Utils.castView(view, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        view2131298830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The start address detail, name and phone views are display-only.
        target.tvStartDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_detailed_address, "field 'tvStartDetailedAddress'", TextView.class);
        target.tvStartName = Utils.findRequiredViewAsType(source, R.id.tv_start_name, "field 'tvStartName'", TextView.class);
        target.tvStartTel = Utils.findRequiredViewAsType(source, R.id.tv_start_tel, "field 'tvStartTel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_start_address, "field 'llStartAddress' and method 'onViewClicked'");
        target.llStartAddress = Utils.castView(view, R.id.ll_start_address, "field 'llStartAddress'", LinearLayout.class);
        view2131297489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The price-detail layout and the CapaLayout state container are bound without listeners.
        target.llPriceDetail = Utils.findRequiredViewAsType(source, R.id.ll_price_detail, "field 'llPriceDetail'", LinearLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    }

    @Override
    public void unbind() {
        DeliverGoodsActivity target = this.target;
        // A second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.vpCommonr = null;
        target.toolBar = null;
        target.tvTime = null;
        target.lvShippingAddress = null;
        target.tvPrice = null;
        target.tvDistance = null;
        target.tvDetail = null;
        target.btNext = null;
        target.tvStartAddress = null;
        target.tvStartDetailedAddress = null;
        target.tvStartName = null;
        target.tvStartTel = null;
        target.llStartAddress = null;
        target.llPriceDetail = null;
        target.stateLayout = null;

        // Each clickable view drops its debouncing listener before its reference is cleared.
        view2131298879.setOnClickListener(null);
        view2131298879 = null;
        view2131298509.setOnClickListener(null);
        view2131298509 = null;
        view2131296472.setOnClickListener(null);
        view2131296472 = null;
        view2131298830.setOnClickListener(null);
        view2131298830 = null;
        view2131297489.setOnClickListener(null);
        view2131297489 = null;
    }
}
