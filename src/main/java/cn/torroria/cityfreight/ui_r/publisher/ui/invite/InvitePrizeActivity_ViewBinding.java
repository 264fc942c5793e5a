/*
 * Connects the invite screen's four clickable views to onClickView when ButterKnife.bind runs, and
 * removes those listeners on unbind. Each view is looked up as required, kept in its own field and
 * given a debouncing listener that forwards the clicked view, so onClickView tells them apart by
 * id.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui.invite;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

/**
 * ModuleName: 货主APP/邀请有礼的邀请界面
 */
public class InvitePrizeActivity_ViewBinding implements Unbinder {
    private InvitePrizeActivity target;

    private View view7f090066;
    private View view7f090126;
    private View view7f090168;
    private View view7f09016b;

    public InvitePrizeActivity_ViewBinding(InvitePrizeActivity target) {
        // Binds against the activity's decor view, so the layout must already be set when bind
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public InvitePrizeActivity_ViewBinding(final InvitePrizeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description when the id is missing, instead of
        // leaving a null field.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClickView'");
        view7f090066 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not open two
        // popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClickView'");
        view7f09016b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onClickView'");
        view7f090126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_lookfor_result, "method 'onClickView'");
        view7f090168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks bindings as cleared, so a second unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f090066.setOnClickListener(null);
        view7f090066 = null;
        view7f09016b.setOnClickListener(null);
        view7f09016b = null;
        view7f090126.setOnClickListener(null);
        view7f090126 = null;
        view7f090168.setOnClickListener(null);
        view7f090168 = null;
    }
}
