/*
 * Binds CancellationCompleteDialogFragment's toolbar and confirm text, and sends confirm clicks to
 * onViewClicked through a debouncing listener. The confirm view is also kept in its own field, so
 * unbind can remove that listener after clearing the fragment's fields.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class CancellationCompleteDialogFragment_ViewBinding implements Unbinder {
    private CancellationCompleteDialogFragment target;

    private View view2131298645;

    @UiThread
    public CancellationCompleteDialogFragment_ViewBinding(final CancellationCompleteDialogFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        view = Utils.findRequiredView(source, R.id.tv_makesure, "field 'tvMakesure' and method 'onViewClicked'");
        target.tvMakesure = Utils.castView(view, R.id.tv_makesure, "field 'tvMakesure'", TextView.class);
        view2131298645 = view;
        // Rapid repeated taps are filtered, so a double tap does not emit the completion event
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CancellationCompleteDialogFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvMakesure = null;

        view2131298645.setOnClickListener(null);
        view2131298645 = null;
    }
}
