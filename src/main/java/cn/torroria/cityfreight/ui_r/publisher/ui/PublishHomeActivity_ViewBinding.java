/*
 * Connects PublishHomeActivity's view fields to views found in a layout and sends clicks on nine
 * views to its single onViewClicked(View) method, which has to tell them apart by id. The
 * constructor binds 19 fields. Eight of the nine clickable views also become fields, while tv_app
 * gets only a listener. unbind clears the fields and listeners and works once; a second call
 * throws.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class PublishHomeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; that null is how a repeated unbind is detected.
     */
    private PublishHomeActivity target;

    /**
     * One field per clickable view, in the order the listeners are attached, so unbind can detach
     * each one. They are the only reference kept to the tv_app view, which has no field on the
     * target.
     */
    private View view2131296522;
    private View view2131297002;
    private View view2131297489;
    private View view2131296328;
    private View view2131297363;
    private View view2131298166;
    private View view2131296591;
    private View view2131298168;
    private View view2131297830;

    public PublishHomeActivity_ViewBinding(PublishHomeActivity target) {
        // This form searches the activity's whole decor view, so it works only after the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    public PublishHomeActivity_ViewBinding(final PublishHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds the id and casts to the given class in one step. It throws
        // IllegalStateException with the quoted description if the view is missing or of another
        // type.
        target.locationText = Utils.findRequiredViewAsType(source, R.id.loc_details_text, "field 'locationText'", TextView.class);
        // Clickable views are first found as a plain View and then cast for the field, so the same
        // View receives the listener without a second lookup.
        view = Utils.findRequiredView(source, R.id.choice_loacation_panel, "field 'choiceLoacationPanel' and method 'onViewClicked'");
        target.choiceLoacationPanel = Utils.castView(view, R.id.choice_loacation_panel, "field 'choiceLoacationPanel'", LinearLayout.class);
        view2131296522 = view;
        // Each listener forwards the clicked view itself, so onViewClicked gets the panel and not
        // a child. A further click delivered before the main thread finishes handling this one is
        // ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only stored; no listener is attached here.
        target.tablayout1 = Utils.findRequiredViewAsType(source, R.id.tablayout_view, "field 'tablayout1'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.left_arrow, "field 'leftArrow' and method 'onViewClicked'");
        target.leftArrow = Utils.castView(view, R.id.left_arrow, "field 'leftArrow'", ImageView.class);
        view2131297002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vpCartype = Utils.findRequiredViewAsType(source, R.id.vp_cartype, "field 'vpCartype'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.right_arrow, "field 'rightArrow' and method 'onViewClicked'");
        target.rightArrow = Utils.castView(view, R.id.right_arrow, "field 'rightArrow'", ImageView.class);
        view2131297489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addList = Utils.findRequiredViewAsType(source, R.id.add_list, "field 'addList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add_address, "field 'addAddress' and method 'onViewClicked'");
        target.addAddress = Utils.castView(view, R.id.add_address, "field 'addAddress'", TextView.class);
        view2131296328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_details, "field 'priceDetails' and method 'onViewClicked'");
        target.priceDetails = Utils.castView(view, R.id.price_details, "field 'priceDetails'", TextView.class);
        view2131297363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.usecar_now, "field 'usecarNow' and method 'onViewClicked'");
        target.usecarNow = Utils.castView(view, R.id.usecar_now, "field 'usecarNow'", TextView.class);
        view2131298166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.date_car, "field 'dateCar' and method 'onViewClicked'");
        target.dateCar = Utils.castView(view, R.id.date_car, "field 'dateCar'", LinearLayout.class);
        view2131296591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info, "field 'userInfo' and method 'onViewClicked'");
        target.userInfo = Utils.castView(view, R.id.user_info, "field 'userInfo'", ImageView.class);
        view2131298168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // carLoad, carNoms, carCube and totalPrice receive no listener; only their references are
        // stored.
        target.carLoad = Utils.findRequiredViewAsType(source, R.id.car_load, "field 'carLoad'", TextView.class);
        target.carNoms = Utils.findRequiredViewAsType(source, R.id.car_noms, "field 'carNoms'", TextView.class);
        target.carCube = Utils.findRequiredViewAsType(source, R.id.car_cube, "field 'carCube'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        target.isIdstrictPublisher = Utils.findRequiredViewAsType(source, R.id.is_idstrict_publisher, "field 'isIdstrictPublisher'", RelativeLayout.class);
        // navView and drawlayout are stored with their support-library types, so the target can
        // call NavigationView and DrawerLayout methods on them without a cast.
        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
        target.drawlayout = Utils.findRequiredViewAsType(source, R.id.drawlayout, "field 'drawlayout'", DrawerLayout.class);
        // tv_app is looked up only for its click; the description names the method alone because
        // no field receives the view.
        view = Utils.findRequiredView(source, R.id.tv_app, "method 'onViewClicked'");
        view2131297830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishHomeActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the already-nulled view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields by the target throws NullPointerException, so the
        // target must not touch them once unbound.
        target.locationText = null;
        target.choiceLoacationPanel = null;
        target.tablayout1 = null;
        target.leftArrow = null;
        target.vpCartype = null;
        target.rightArrow = null;
        target.addList = null;
        target.addAddress = null;
        target.priceDetails = null;
        target.usecarNow = null;
        target.dateCar = null;
        target.userInfo = null;
        target.carLoad = null;
        target.carNoms = null;
        target.carCube = null;
        target.totalPrice = null;
        target.isIdstrictPublisher = null;
        target.navView = null;
        target.drawlayout = null;

        // Removing each listener drops the anonymous listener's reference to the target; the view
        // fields are then nulled so the binding keeps no views either.
        view2131296522.setOnClickListener(null);
        view2131296522 = null;
        view2131297002.setOnClickListener(null);
        view2131297002 = null;
        view2131297489.setOnClickListener(null);
        view2131297489 = null;
        view2131296328.setOnClickListener(null);
        view2131296328 = null;
        view2131297363.setOnClickListener(null);
        view2131297363 = null;
        view2131298166.setOnClickListener(null);
        view2131298166 = null;
        view2131296591.setOnClickListener(null);
        view2131296591 = null;
        view2131298168.setOnClickListener(null);
        view2131298168 = null;
        view2131297830.setOnClickListener(null);
        view2131297830 = null;
    }
}
