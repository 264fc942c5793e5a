/*
 * Connects CarOrderDetailFragment's view fields to the inflated layout and sends clicks back to
 * it, using ButterKnife's helpers. The constructor looks up each required id in source and assigns
 * the result to the fragment's package-private fields. Three views, iv_up, bt_left and bt_right,
 * also get debouncing click listeners that forward to onViewClicked. unbind reverses all of this:
 * it nulls every field, detaches the listeners and drops the target. It may run only once per
 * binding, and the fragment must not touch its views afterwards.
 */
package cn.torroria.cityfreight.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class CarOrderDetailFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; a null value marks a binding that was already
     * released.
     */
    private CarOrderDetailFragment target;
    /**
     * Kept only so unbind can remove the click listeners set on these three views.
     */
    private View upClickView;
    private View leftClickView;
    private View rightClickView;

    /**
     * source is the root of the inflated layout. Each findRequired call throws if its id is
     * absent, and the typed variants also throw if the view is not of the expected class. A layout
     * change that drops or retypes a view therefore fails here, not later through a null field.
     */
    public CarOrderDetailFragment_ViewBinding(final CarOrderDetailFragment target, View source) {
        this.target = target;
        View view;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
        target.orderoutstate1 = Utils.findRequiredViewAsType(source, R.id.orderoutstate1, "field 'orderoutstate1'", TextView.class);
        target.tvOrderoutstate1 = Utils.findRequiredViewAsType(source, R.id.tv_orderoutstate1, "field 'tvOrderoutstate1'", TextView.class);
        // Line views are used only as plain Views, so the lookup needs no cast.
        target.lineOrderoutstate1 = Utils.findRequiredView(source, R.id.line_orderoutstate1, "field 'lineOrderoutstate1'");
        target.orderoutstate2 = Utils.findRequiredViewAsType(source, R.id.orderoutstate2, "field 'orderoutstate2'", TextView.class);
        target.tvOrderoutstate2 = Utils.findRequiredViewAsType(source, R.id.tv_orderoutstate2, "field 'tvOrderoutstate2'", TextView.class);
        target.lineOrderoutstate2 = Utils.findRequiredView(source, R.id.line_orderoutstate2, "field 'lineOrderoutstate2'");
        target.tvOrderoutstate3 = Utils.findRequiredViewAsType(source, R.id.tv_orderoutstate3, "field 'tvOrderoutstate3'", TextView.class);
        target.lineOrderoutstate3 = Utils.findRequiredView(source, R.id.line_orderoutstate3, "field 'lineOrderoutstate3'");
        target.tvOrderoutstate4 = Utils.findRequiredViewAsType(source, R.id.tv_orderoutstate4, "field 'tvOrderoutstate4'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvStartAdress = Utils.findRequiredViewAsType(source, R.id.tv_start_adress, "field 'tvStartAdress'", TextView.class);
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        target.tvPeopleTel = Utils.findRequiredViewAsType(source, R.id.tv_people_tel, "field 'tvPeopleTel'", TextView.class);
        target.lvDetaolAddress = Utils.findRequiredViewAsType(source, R.id.lv_detaol_address, "field 'lvDetaolAddress'", ListView.class);
        target.tvStartAdresss = Utils.findRequiredViewAsType(source, R.id.tv_start_adresss, "field 'tvStartAdresss'", TextView.class);
        target.tvPeoples = Utils.findRequiredViewAsType(source, R.id.tv_peoples, "field 'tvPeoples'", TextView.class);
        target.tvPeopleTels = Utils.findRequiredViewAsType(source, R.id.tv_people_tels, "field 'tvPeopleTels'", TextView.class);
        // Clickable views are fetched once as View, cast for the field and kept for unbind; the
        // description names both the field and the method, so a failed lookup reports both.
        view = Utils.findRequiredView(source, R.id.iv_up, "field 'ivUp' and method 'onViewClicked'");
        target.ivUp = Utils.castView(view, R.id.iv_up, "field 'ivUp'", ImageView.class);
        upClickView = view;
        // DebouncingOnClickListener drops further clicks until the main thread's next turn, so a
        // quick double tap reaches onViewClicked only once and cannot open two confirmation
        // dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llDetailEndaddress = Utils.findRequiredViewAsType(source, R.id.ll_detail_endaddress, "field 'llDetailEndaddress'", LinearLayout.class);
        target.tvDemand = Utils.findRequiredViewAsType(source, R.id.tv_demand, "field 'tvDemand'", TextView.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_left, "field 'btLeft' and method 'onViewClicked'");
        target.btLeft = Utils.castView(view, R.id.bt_left, "field 'btLeft'", TextView.class);
        leftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
        target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", TextView.class);
        rightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.orderoutstate3 = Utils.findRequiredViewAsType(source, R.id.orderoutstate3, "field 'orderoutstate3'", TextView.class);
        target.orderoutstate4 = Utils.findRequiredViewAsType(source, R.id.orderoutstate4, "field 'orderoutstate4'", TextView.class);
    }

    @Override
    public void unbind() {
        CarOrderDetailFragment target = this.target;
        // A second unbind fails at once instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mToolBar = null;
        target.orderoutstate1 = null;
        target.tvOrderoutstate1 = null;
        target.lineOrderoutstate1 = null;
        target.orderoutstate2 = null;
        target.tvOrderoutstate2 = null;
        target.lineOrderoutstate2 = null;
        target.tvOrderoutstate3 = null;
        target.lineOrderoutstate3 = null;
        target.tvOrderoutstate4 = null;
        target.tvOrderId = null;
        target.tvTime = null;
        target.tvType = null;
        target.tvStartAdress = null;
        target.tvPeople = null;
        target.tvPeopleTel = null;
        target.lvDetaolAddress = null;
        target.tvStartAdresss = null;
        target.tvPeoples = null;
        target.tvPeopleTels = null;
        target.ivUp = null;
        target.llDetailEndaddress = null;
        target.tvDemand = null;
        target.tvOrderType = null;
        target.tvRemark = null;
        target.tvPrice = null;
        target.tvVolume = null;
        target.btLeft = null;
        target.btRight = null;
        target.llTop = null;
        target.orderoutstate3 = null;
        target.orderoutstate4 = null;

        // The listeners are removed so these views no longer hold the anonymous listener objects,
        // each of which captures the fragment.
        upClickView.setOnClickListener(null);
        upClickView = null;
        leftClickView.setOnClickListener(null);
        leftClickView = null;
        rightClickView.setOnClickListener(null);
        rightClickView = null;
    }
}
