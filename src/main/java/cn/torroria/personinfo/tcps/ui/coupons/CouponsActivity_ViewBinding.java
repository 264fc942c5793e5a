/*
 * Binds CouponsActivity's list field to the view with id rv and clears it again on unbind.
 */
package cn.torroria.personinfo.tcps.ui.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.personinfo.tcps.R;

public class CouponsActivity_ViewBinding implements Unbinder {
    private CouponsActivity target;

    @UiThread
    public CouponsActivity_ViewBinding(CouponsActivity target) {
        // Without an explicit root, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponsActivity_ViewBinding(CouponsActivity target, View source) {
        this.target = target;

        // Fails with an error naming field 'mRv' if the view is absent or not a RecyclerView.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponsActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
    }
}
