/*
 * Connects PublishCheckDriverHomePageActivity's view fields to views found in a layout and routes
 * taps on back, follow and call to its onViewClicked. The constructor looks up each id, casts it
 * and stores it in the activity's package-visible fields, so those fields are usable only after
 * construction. unbind undoes both steps and may be called once.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.view.MListView;

public class PublishCheckDriverHomePageActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the binding as already cleared.
     */
    private PublishCheckDriverHomePageActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View view2131296381;
    private View view2131296758;
    private View view2131296455;

    public PublishCheckDriverHomePageActivity_ViewBinding(PublishCheckDriverHomePageActivity target) {
        // Without an explicit root the window's whole decor view is searched, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PublishCheckDriverHomePageActivity_ViewBinding(final PublishCheckDriverHomePageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent, so a layout missing any of these ids fails at bind time instead of leaving a
        // null field.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131296381 = view;
        // DebouncingOnClickListener ignores a second click delivered before the main thread has
        // finished handling the first, then forwards the clicked view unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and cast in one step; a missing view or wrong
        // type raises IllegalStateException with the given description.
        target.driverIcon = Utils.findRequiredViewAsType(source, R.id.driver_icon, "field 'driverIcon'", ImageView.class);
        target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
        target.driverNumber = Utils.findRequiredViewAsType(source, R.id.driver_number, "field 'driverNumber'", TextView.class);
        target.driverPoint = Utils.findRequiredViewAsType(source, R.id.driver_point, "field 'driverPoint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onViewClicked'");
        target.follow = Utils.castView(view, R.id.follow, "field 'follow'", TextView.class);
        view2131296758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gvLoad = Utils.findRequiredViewAsType(source, R.id.gv_load, "field 'gvLoad'", RecyclerView.class);
        target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
        target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
        target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", MListView.class);
        target.commentPanel = Utils.findRequiredViewAsType(source, R.id.comment_panel, "field 'commentPanel'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
        target.call = Utils.castView(view, R.id.call, "field 'call'", ImageView.class);
        view2131296455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishCheckDriverHomePageActivity target = this.target;
        // A second unbind fails here with a clear message instead of calling setOnClickListener on
        // already-nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields by the activity throws NullPointerException.
        target.back = null;
        target.driverIcon = null;
        target.driverName = null;
        target.driverNumber = null;
        target.driverPoint = null;
        target.follow = null;
        target.gvLoad = null;
        target.carNumber = null;
        target.carType = null;
        target.commentList = null;
        target.commentPanel = null;
        target.call = null;

        // Removing the listeners means the views no longer reach the target through the anonymous
        // listener classes.
        view2131296381.setOnClickListener(null);
        view2131296381 = null;
        view2131296758.setOnClickListener(null);
        view2131296758 = null;
        view2131296455.setOnClickListener(null);
        view2131296455 = null;
    }
}
