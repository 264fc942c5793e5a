/*
 * Connects an OrderDetailsActivity to its layout through ButterKnife, filling 40 of its fields
 * with views looked up by resource id. These include an AMap MapView, a SlidingUpPanelLayout, two
 * RecyclerViews and a CircleImageView. Twelve of the views are clickable, and every one of them
 * forwards to the activity's single onViewClicked method. The binding remembers those twelve views
 * in target2 through target13 so that unbind() can remove their listeners after it nulls all 40
 * fields. The activity's fields must be reachable from this package, because they are assigned
 * directly.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui_r.publisher.utils.SlidingUpPanelLayout;

import com.amap.api.maps.MapView;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private OrderDetailsActivity target;

    /**
     * target2 to target13 hold the twelve clickable views in binding order, from back through
     * collect. A slot filled in the constructor must be the same one cleared in unbind.
     */
    private View target2;
    private View target3;
    private View target4;
    private View target5;
    private View target6;
    private View target7;
    private View target8;
    private View target9;
    private View target10;
    private View target11;
    private View target12;
    private View target13;

    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // The lookup searches from the window's decor view, so setContentView must have run first
        // or each required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The mapView field is bound to the view with id main. findRequiredViewAsType finds and
        // casts in one step and throws if the view is missing or not a MapView.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.main, "field 'mapView'", MapView.class);
        target.alredyWaitTime = Utils.findRequiredViewAsType(source, R.id.alredy_wait_time, "field 'alredyWaitTime'", TextView.class);
        target.isWaiting = Utils.findRequiredViewAsType(source, R.id.is_waiting, "field 'isWaiting'", LinearLayout.class);
        target.ivSlideUpLoadmore = Utils.findRequiredViewAsType(source, R.id.iv_slide_up_loadmore, "field 'ivSlideUpLoadmore'", ImageView.class);
        // The cast checks the custom SlidingUpPanelLayout class, so a layout that declares a
        // different panel class fails here.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mLayout'", SlidingUpPanelLayout.class);
        // Each clickable view follows the same steps: find it, cast it into its field, store it in
        // the next targetN slot, then attach a listener. Here back goes to target2.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        target2 = view;
        // A debouncing listener ignores a click that arrives while a previous one is still being
        // handled, which stops a double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.check_more, "field 'checkMore' and method 'onViewClicked'");
        target.checkMore = Utils.castView(view, R.id.check_more, "field 'checkMore'", TextView.class);
        target3 = view;
        // This shares onViewClicked with the other eleven listeners, so the activity distinguishes
        // checkMore only by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
        target.cyzName = Utils.findRequiredViewAsType(source, R.id.cyz_name, "field 'cyzName'", TextView.class);
        target.cyzCarType = Utils.findRequiredViewAsType(source, R.id.cyz_car_type, "field 'cyzCarType'", TextView.class);
        // The call_cyz icon is stored in target4.
        view = Utils.findRequiredView(source, R.id.call_cyz, "field 'callCyz' and method 'onViewClicked'");
        target.callCyz = Utils.castView(view, R.id.call_cyz, "field 'callCyz'", ImageView.class);
        target4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
        target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
        // Both addressList and gvLoad are bound only as RecyclerViews. Any adapter or layout
        // manager must be set by the activity.
        target.addressList = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'addressList'", RecyclerView.class);
        target.gvLoad = Utils.findRequiredViewAsType(source, R.id.gv_load, "field 'gvLoad'", RecyclerView.class);
        target.carTypeName = Utils.findRequiredViewAsType(source, R.id.car_type_name, "field 'carTypeName'", TextView.class);
        target.contractNumber = Utils.findRequiredViewAsType(source, R.id.contract_number, "field 'contractNumber'", TextView.class);
        target.frient = Utils.findRequiredViewAsType(source, R.id.frient, "field 'frient'", TextView.class);
        // A whole LinearLayout is made clickable here, and it is stored in target5.
        view = Utils.findRequiredView(source, R.id.cyz_panel, "field 'cyzPanel' and method 'onViewClicked'");
        target.cyzPanel = Utils.castView(view, R.id.cyz_panel, "field 'cyzPanel'", LinearLayout.class);
        target5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.orderPayType = Utils.findRequiredViewAsType(source, R.id.order_pay_type, "field 'orderPayType'", TextView.class);
        target.waitstatus = Utils.findRequiredViewAsType(source, R.id.wait_status, "field 'waitstatus'", TextView.class);
        // comment goes to target6 and priceDetails to target7, in that order.
        view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onViewClicked'");
        target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
        target6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_details, "field 'priceDetails' and method 'onViewClicked'");
        target.priceDetails = Utils.castView(view, R.id.price_details, "field 'priceDetails'", TextView.class);
        target7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mapPanel = Utils.findRequiredViewAsType(source, R.id.map_panel, "field 'mapPanel'", RelativeLayout.class);
        target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", LinearLayout.class);
        target.cyzCarPoint = Utils.findRequiredViewAsType(source, R.id.cyz_car_point, "field 'cyzCarPoint'", TextView.class);
        // The reward panel is clickable as a whole (target8), while the addTips icon inside the
        // same area has its own listener in target9.
        view = Utils.findRequiredView(source, R.id.reward_panel, "field 'rewardPanel' and method 'onViewClicked'");
        target.rewardPanel = Utils.castView(view, R.id.reward_panel, "field 'rewardPanel'", LinearLayout.class);
        target8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.alreadyReward = Utils.findRequiredViewAsType(source, R.id.already_reward, "field 'alreadyReward'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_tips, "field 'addTips' and method 'onViewClicked'");
        target.addTips = Utils.castView(view, R.id.add_tips, "field 'addTips'", ImageView.class);
        target9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        target.rewardText = Utils.findRequiredViewAsType(source, R.id.reward_text, "field 'rewardText'", TextView.class);
        // question goes to target10 and tvGoodsDetail to target11.
        view = Utils.findRequiredView(source, R.id.question, "field 'question' and method 'onViewClicked'");
        target.question = Utils.castView(view, R.id.question, "field 'question'", TextView.class);
        target10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goods_detail, "field 'tvGoodsDetail' and method 'onViewClicked'");
        target.tvGoodsDetail = Utils.castView(view, R.id.tv_goods_detail, "field 'tvGoodsDetail'", TextView.class);
        target11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This field keeps its name policy_state as written. The description string uses that
        // exact name, so a failed lookup reports it.
        target.policy_state = Utils.findRequiredViewAsType(source, R.id.policy_state, "field 'policy_state'", TextView.class);
        target.llGoodsDetail = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail, "field 'llGoodsDetail'", LinearLayout.class);
        // callService is stored in target12.
        view = Utils.findRequiredView(source, R.id.call_service, "field 'callService' and method 'onViewClicked'");
        target.callService = Utils.castView(view, R.id.call_service, "field 'callService'", ImageView.class);
        target12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cyzDispatchInfo = Utils.findRequiredViewAsType(source, R.id.cyz_dispatch_info, "field 'cyzDispatchInfo'", TextView.class);
        // The id collecte_cyz is bound to the field collect, and failure messages name 'collect'.
        // This is the last clickable view, stored in target13.
        view = Utils.findRequiredView(source, R.id.collecte_cyz, "field 'collect' and method 'onViewClicked'");
        target.collect = Utils.castView(view, R.id.collecte_cyz, "field 'collect'", ImageView.class);
        target13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // payType is the final plain field and needs no slot, because it gets no listener.
        target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before this.target is cleared, so the rest of unbind can
        // still reach the activity's fields.
        OrderDetailsActivity target = this.target;
        // A repeated unbind throws IllegalStateException instead of touching views that may
        // already be gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared, so the activity stops holding references
        // to the window's views after unbinding.
        target.mapView = null;
        target.alredyWaitTime = null;
        target.isWaiting = null;
        target.ivSlideUpLoadmore = null;
        target.mLayout = null;
        target.back = null;
        target.title = null;
        target.checkMore = null;
        target.userIcon = null;
        target.cyzName = null;
        target.cyzCarType = null;
        target.callCyz = null;
        target.orderTime = null;
        target.orderNumber = null;
        target.addressList = null;
        target.gvLoad = null;
        target.carTypeName = null;
        target.contractNumber = null;
        target.frient = null;
        target.cyzPanel = null;
        target.orderPayType = null;
        target.waitstatus = null;
        target.comment = null;
        target.priceDetails = null;
        target.mapPanel = null;
        target.dragView = null;
        target.cyzCarPoint = null;
        target.rewardPanel = null;
        target.alreadyReward = null;
        target.addTips = null;
        target.scroll = null;
        target.rewardText = null;
        target.question = null;
        target.tvGoodsDetail = null;
        target.policy_state = null;
        target.llGoodsDetail = null;
        target.callService = null;
        target.cyzDispatchInfo = null;
        target.collect = null;
        target.payType = null;

        // Each anonymous listener captures the activity, so clearing the twelve listeners removes
        // the views' path back to it. Each slot is also nulled so the binding lets go of the view.
        target2.setOnClickListener(null);
        target2 = null;
        target3.setOnClickListener(null);
        target3 = null;
        target4.setOnClickListener(null);
        target4 = null;
        target5.setOnClickListener(null);
        target5 = null;
        target6.setOnClickListener(null);
        target6 = null;
        target7.setOnClickListener(null);
        target7 = null;
        target8.setOnClickListener(null);
        target8 = null;
        target9.setOnClickListener(null);
        target9 = null;
        target10.setOnClickListener(null);
        target10 = null;
        target11.setOnClickListener(null);
        target11 = null;
        target12.setOnClickListener(null);
        target12 = null;
        // target13 holds the collect icon, the last listener attached in the constructor.
        target13.setOnClickListener(null);
        target13 = null;
    }
}
