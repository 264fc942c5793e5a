/*
 * Uses ButterKnife to connect CashOnDeliveryErCodeImgFragment to its layout. The constructor finds
 * the required image and backdrop views, stores them in the fragment's package-visible fields, and
 * routes both clicks to onViewClicked. unbind reverses all of this, and it must run at most once
 * per binding.
 */
package cn.torroria.cityfreight.ui.main.revision.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class CashOnDeliveryErCodeImgFragment_ViewBinding implements Unbinder {
    private CashOnDeliveryErCodeImgFragment target;

    private View imgErCodeView;
    private View viewsView;

    @UiThread
    public CashOnDeliveryErCodeImgFragment_ViewBinding(final CashOnDeliveryErCodeImgFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and the message names the
        // field and method that need it.
        view = Utils.findRequiredView(source, R.id.img_er_code, "field 'imgErCode' and method 'onViewClicked'");
        target.imgErCode = Utils.castView(view, R.id.img_er_code, "field 'imgErCode'", ImageView.class);
        imgErCodeView = view;
        // DebouncingOnClickListener blocks rapid repeat taps, so one gesture produces one dismiss.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.views, "field 'views' and method 'onViewClicked'");
        target.views = Utils.castView(view, R.id.views, "field 'views'", RelativeLayout.class);
        viewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CashOnDeliveryErCodeImgFragment target = this.target;
        // A second unbind finds target already null and throws, rather than touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgErCode = null;
        target.views = null;

        // Removing the listeners stops the views from keeping a reference to the fragment after
        // unbinding.
        imgErCodeView.setOnClickListener(null);
        imgErCodeView = null;
        viewsView.setOnClickListener(null);
        viewsView = null;
    }
}
