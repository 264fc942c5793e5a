/*
 * Binds the activity's view fields by resource id and sends clicks on the confirm and rescan views
 * to its onViewClicked. Construction does all lookups at once and fails if a required view is
 * absent or has the wrong type. unbind undoes the binding exactly once, clearing the fields and
 * the click listeners.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class AppointDriverScanResultActivity_ViewBinding implements Unbinder {
    private AppointDriverScanResultActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131297695;
    private View view2131297457;

    public AppointDriverScanResultActivity_ViewBinding(AppointDriverScanResultActivity target) {
        // Uses the window's decor view as the root, so every id must be somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public AppointDriverScanResultActivity_ViewBinding(final AppointDriverScanResultActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.driverIcon = Utils.findRequiredViewAsType(source, R.id.driver_icon, "field 'driverIcon'", CircleImageView.class);
        target.driverInfo = Utils.findRequiredViewAsType(source, R.id.driver_info, "field 'driverInfo'", TextView.class);
        target.driverStatus = Utils.findRequiredViewAsType(source, R.id.driver_status, "field 'driverStatus'", TextView.class);
        target.driverCarInfo = Utils.findRequiredViewAsType(source, R.id.driver_car_info, "field 'driverCarInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
        view2131297695 = view;
        // The debouncing listener drops taps that arrive too soon after the last one, so confirm
        // cannot emit twice in a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_scan, "field 'reScan' and method 'onViewClicked'");
        target.reScan = Utils.castView(view, R.id.re_scan, "field 'reScan'", LinearLayout.class);
        view2131297457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AppointDriverScanResultActivity target = this.target;
        // A second unbind throws, because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.number = null;
        target.driverIcon = null;
        target.driverInfo = null;
        target.driverStatus = null;
        target.driverCarInfo = null;
        target.sure = null;
        target.reScan = null;

        // The anonymous listeners capture target, so removing them stops the views from holding on
        // to the activity.
        view2131297695.setOnClickListener(null);
        view2131297695 = null;
        view2131297457.setOnClickListener(null);
        view2131297457 = null;
    }
}
