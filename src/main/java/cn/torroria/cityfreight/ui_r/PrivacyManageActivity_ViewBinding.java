/*
 * Wires PrivacyManageActivity to its layout. The constructor looks up the toolbar, three switches
 * and five clickable rows in a root view and stores the ones the activity keeps as fields. Every
 * row click goes to the activity's single onViewClicked handler, which must tell rows apart by the
 * view it receives. Each row view is also held here so that unbind can detach its listener and
 * clear the activity's fields in one call.
 */
package cn.torroria.cityfreight.ui_r;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class PrivacyManageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private PrivacyManageActivity target;

    private View view9bf;
    private View view9c1;
    private View view9be;
    private View view9c0;
    private View view9c2;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set; otherwise the required lookups throw, naming the field or method in the message.
     */
    public PrivacyManageActivity_ViewBinding(PrivacyManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyManageActivity_ViewBinding(final PrivacyManageActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        view = Utils.findRequiredView(source, R.id.ll_sys, "field 'llSys' and method 'onViewClicked'");
        target.llSys = Utils.castView(view, R.id.ll_sys, "field 'llSys'", LinearLayout.class);
        view9bf = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so one
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch_1, "field 'switch1'", Switch.class);
        target.switch2 = Utils.findRequiredViewAsType(source, R.id.switch_2, "field 'switch2'", Switch.class);
        target.switch3 = Utils.findRequiredViewAsType(source, R.id.switch_3, "field 'switch3'", Switch.class);
        view = Utils.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy' and method 'onViewClicked'");
        target.llPrivacy = Utils.castView(view, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
        view9c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_permission, "field 'llPermission' and method 'onViewClicked'");
        target.llPermission = Utils.castView(view, R.id.ll_permission, "field 'llPermission'", LinearLayout.class);
        view9be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The ll_third and ll_user rows have no field on the activity; only their listeners are
        // attached, and the views are held in view9c0 and view9c2 purely so unbind can detach
        // them.
        view = Utils.findRequiredView(source, R.id.ll_third, "method 'onViewClicked'");
        view9c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
        view9c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PrivacyManageActivity target = this.target;
        // A second call finds target null and throws rather than touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.llSys = null;
        target.switch1 = null;
        target.switch2 = null;
        target.switch3 = null;
        target.llPrivacy = null;
        target.llPermission = null;

        // Removing the listeners drops the anonymous listeners' references to the activity, so the
        // views no longer keep it reachable through them.
        view9bf.setOnClickListener(null);
        view9bf = null;
        view9c1.setOnClickListener(null);
        view9c1 = null;
        view9be.setOnClickListener(null);
        view9be = null;
        view9c0.setOnClickListener(null);
        view9c0 = null;
        view9c2.setOnClickListener(null);
        view9c2 = null;
    }
}
