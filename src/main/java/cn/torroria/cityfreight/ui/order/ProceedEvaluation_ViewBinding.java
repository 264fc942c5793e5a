/*
 * Connects the evaluation dialog's layout to its fields and sends taps on the confirm button to
 * onViewClicked(). The constructor resolves ten required views by id. Only the button gets a
 * DebouncingOnClickListener, kept in a field so unbind() can remove it. unbind() may run only
 * once; it nulls the fragment's fields, detaches the listener and drops the button reference.
 */
package cn.torroria.cityfreight.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class ProceedEvaluation_ViewBinding implements Unbinder {
    /**
     * The bound dialog; it is cleared in unbind(), so a second call can be detected.
     */
    private ProceedEvaluation target;
    private View view2131296487;

    public ProceedEvaluation_ViewBinding(final ProceedEvaluation target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
        target.driverHead = Utils.findRequiredViewAsType(source, R.id.driver_head, "field 'driverHead'", ImageView.class);
        target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
        target.tvServicetimes = Utils.findRequiredViewAsType(source, R.id.tv_servicetimes, "field 'tvServicetimes'", TextView.class);
        target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarPlate'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.rbLevel = Utils.findRequiredViewAsType(source, R.id.rb_level, "field 'rbLevel'", RatingBar.class);
        target.rbEvaluteLevel = Utils.findRequiredViewAsType(source, R.id.rb_evalute_level, "field 'rbEvaluteLevel'", RatingBar.class);
        // Fetched untyped first so the same view can be cast into btSure and also given the
        // listener.
        View view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
        target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
        view2131296487 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is dropped because the fragment's handler takes no argument,
                // and only this button calls it.
                target.onViewClicked();
            }
        });
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    }

    @Override
    public void unbind() {
        ProceedEvaluation target = this.target;
        // Throws on a second call, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.driverHead = null;
        target.tvDriver = null;
        target.tvServicetimes = null;
        target.tvCarPlate = null;
        target.tvLevel = null;
        target.rbLevel = null;
        target.rbEvaluteLevel = null;
        target.btSure = null;
        target.comment = null;

        // The listener captures target, so it is removed here; otherwise the button would keep the
        // fragment reachable.
        view2131296487.setOnClickListener(null);
        view2131296487 = null;
    }
}
