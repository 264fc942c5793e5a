/*
 * Binds the dialog's toolbar, payment icons, payment rows and amount labels from the inflated
 * source view into the target dialog's fields, and sends clicks on six of those views to the
 * dialog's single onViewClicked method. The constructor resolves every view up front through
 * ButterKnife's Utils, which throws when a required view is absent, so a layout missing any id
 * fails at bind time rather than on first use. The six clickable views are also kept in private
 * fields so that unbind can later detach their listeners. Call the constructor once per dialog;
 * unbind may run only once afterwards.
 */
package cn.torroria.cityfreight.ui.main.revision.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class CashOnDeliverySelecteAlipayFragmentDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private CashOnDeliverySelecteAlipayFragmentDialog target;

    /**
     * This and the next five fields each hold one clickable view, kept only so unbind can remove
     * its listener.
     */
    private View view2131297064;
    private View view2131297031;
    private View view2131297356;
    private View view2131297520;
    private View view2131297113;
    private View view2131297249;

    public CashOnDeliverySelecteAlipayFragmentDialog_ViewBinding(final CashOnDeliverySelecteAlipayFragmentDialog target, View source) {
        this.target = target;

        View view;
        // The toolbar gets no click handler, so it is only looked up and cast.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        // Each clickable view is looked up once and used both for the field and for the click
        // wiring; the description string appears in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.img_wechat, "field 'imgWechat' and method 'onViewClicked'");
        target.imgWechat = Utils.castView(view, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
        view2131297064 = view;
        // ButterKnife's debouncing listener drops a quick repeated tap instead of running the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All six views share this one handler, so the dialog must tell them apart by
                // clickedView's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_alipay, "field 'imgAlipay' and method 'onViewClicked'");
        target.imgAlipay = Utils.castView(view, R.id.img_alipay, "field 'imgAlipay'", ImageView.class);
        view2131297031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
        target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
        view2131297356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These two text views are display-only and get no listener.
        target.tvCollectionDisplay = Utils.findRequiredViewAsType(source, R.id.tv_collectionDisplay, "field 'tvCollectionDisplay'", TextView.class);
        target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_paymentAmount, "field 'tvPaymentAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
        target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        view2131297520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ali_code, "field 'ivAliCode' and method 'onViewClicked'");
        target.ivAliCode = Utils.castView(view, R.id.iv_ali_code, "field 'ivAliCode'", ImageView.class);
        view2131297113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wx_code, "field 'ivWxCode' and method 'onViewClicked'");
        target.ivWxCode = Utils.castView(view, R.id.iv_wx_code, "field 'ivWxCode'", ImageView.class);
        view2131297249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CashOnDeliverySelecteAlipayFragmentDialog target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are reset, so any repeated call sees null and
        // stops at the check above.
        this.target = null;

        target.toolbar = null;
        target.imgWechat = null;
        target.imgAlipay = null;
        target.llAlipay = null;
        target.tvCollectionDisplay = null;
        target.tvPaymentAmount = null;
        target.llWechat = null;
        target.ivAliCode = null;
        target.ivWxCode = null;

        // Removing the listeners stops the views from keeping the dialog reachable through the
        // anonymous click handlers.
        view2131297064.setOnClickListener(null);
        view2131297064 = null;
        view2131297031.setOnClickListener(null);
        view2131297031 = null;
        view2131297356.setOnClickListener(null);
        view2131297356 = null;
        view2131297520.setOnClickListener(null);
        view2131297520 = null;
        view2131297113.setOnClickListener(null);
        view2131297113 = null;
        view2131297249.setOnClickListener(null);
        view2131297249 = null;
    }
}
