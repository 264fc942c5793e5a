/*
 * Connects AddCardDialogFragment's view fields to the inflated layout and forwards clicks on
 * line_addCard and tv_makesure to its onViewClicked. The constructor looks up each view by id,
 * failing if it is missing or of the wrong type, and casts it. unbind reverses this by clearing
 * the fields and listeners, and it may run only once per binding.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class AddCardDialogFragment_ViewBinding implements Unbinder {
    private AddCardDialogFragment target;

    /**
     * Both click-target views are kept so unbind can detach their listeners after the fragment's
     * fields are cleared.
     */
    private View view2131297335;
    private View view2131298645;

    @UiThread
    public AddCardDialogFragment_ViewBinding(final AddCardDialogFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        view = Utils.findRequiredView(source, R.id.line_addCard, "field 'lineAddCard' and method 'onViewClicked'");
        target.lineAddCard = Utils.castView(view, R.id.line_addCard, "field 'lineAddCard'", LinearLayout.class);
        view2131297335 = view;
        // DebouncingOnClickListener filters rapid repeated taps, so a double tap on the confirm
        // text cannot start two password checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_makesure, "field 'tvMakesure' and method 'onViewClicked'");
        target.tvMakesure = Utils.castView(view, R.id.tv_makesure, "field 'tvMakesure'", TextView.class);
        view2131298645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // views and etAddcard get no listener; etAddcard is read only when the confirm text is
        // tapped.
        target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
        target.etAddcard = Utils.findRequiredViewAsType(source, R.id.et_addcard, "field 'etAddcard'", EditText.class);
    }

    @Override
    public void unbind() {
        AddCardDialogFragment target = this.target;
        // target is nulled by the first unbind, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.lineAddCard = null;
        target.tvMakesure = null;
        target.views = null;
        target.etAddcard = null;

        view2131297335.setOnClickListener(null);
        view2131297335 = null;
        view2131298645.setOnClickListener(null);
        view2131298645 = null;
    }
}
