/*
 * Looks up views of the activity's layout by id, stores them in fields of PublishNewHomeActivity,
 * and sends clicks on three of them to its onViewClicked method. The constructor walks the source
 * view tree (the window's decor view by default) and fails if a required id is missing or has the
 * wrong type. The three clickable views are kept in private fields so that unbind can remove their
 * listeners. Call unbind only once, after which the activity's bound fields are null.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class PublishNewHomeActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind uses this to detect a second call.
     */
    private PublishNewHomeActivity target;

    /**
     * Each of these holds a view that has a click listener, so unbind can detach it.
     */
    private View view2131296522;
    private View view2131297830;
    private View view2131298168;

    public PublishNewHomeActivity_ViewBinding(PublishNewHomeActivity target) {
        // Uses the whole window's decor view as the search root, so every id must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public PublishNewHomeActivity_ViewBinding(final PublishNewHomeActivity target,
                                              View source) {
        this.target = target;

        View view;
        target.locationText = Utils.findRequiredViewAsType(source, R.id.loc_details_text, "field 'locationText'", TextView.class);
        // This view is both stored in a field and made clickable, so one lookup serves both and
        // the description names both uses.
        view = Utils.findRequiredView(source, R.id.choice_loacation_panel, "field 'choiceLoacationPanel' and method 'onViewClicked'");
        target.choiceLoacationPanel = Utils.castView(view, R.id.choice_loacation_panel, "field 'choiceLoacationPanel'", LinearLayout.class);
        view2131296522 = view;
        // The debouncing listener drops clicks that come in quick succession before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
        target.drawlayout = Utils.findRequiredViewAsType(source, R.id.drawlayout, "field 'drawlayout'", DrawerLayout.class);
        target.normalRb = Utils.findRequiredViewAsType(source, R.id.normal_rb, "field 'normalRb'", RadioButton.class);
        target.districtRb = Utils.findRequiredViewAsType(source, R.id.district_rb, "field 'districtRb'", RadioButton.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
        // No type is given here, so messageTips is held as a plain View.
        target.messageTips = Utils.findRequiredView(source, R.id.new_message_tips, "field 'messageTips'");
        // Only a click handler is bound here; the activity keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_app, "method 'onViewClicked'");
        view2131297830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info, "method 'onViewClicked'");
        view2131298168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PublishNewHomeActivity target = this.target;
        // A second unbind call throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.locationText = null;
        target.choiceLoacationPanel = null;
        target.navView = null;
        target.drawlayout = null;
        target.normalRb = null;
        target.districtRb = null;
        target.content = null;
        target.messageTips = null;

        // Removing the listeners breaks the anonymous classes' references to the target activity.
        view2131296522.setOnClickListener(null);
        view2131296522 = null;
        view2131297830.setOnClickListener(null);
        view2131297830 = null;
        view2131298168.setOnClickListener(null);
        view2131298168 = null;
    }
}
