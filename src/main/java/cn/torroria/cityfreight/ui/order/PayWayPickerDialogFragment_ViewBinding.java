/*
 * Wires the views of a payment-method picker dialog into its fragment's fields and sends clicks
 * from eight of them to the fragment's single onViewClicked(View) handler. The constructor looks
 * up each view in the source hierarchy by resource id and casts it to the field's type. For each
 * clickable view it also installs a DebouncingOnClickListener and keeps a private reference so
 * that listener can be removed later. unbind() undoes both steps once: it nulls the fragment's
 * view fields, detaches every listener and drops the held references.
 */
package cn.torroria.cityfreight.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class PayWayPickerDialogFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; it becomes null in unbind(), which is how a second
     * unbind() call is detected.
     */
    private PayWayPickerDialogFragment target;
    /**
     * Each of these fields holds one view that received a click listener, in binding order, so
     * unbind() can detach that listener without looking the view up again.
     */
    private View view2131297903;
    private View view2131297942;
    private View view2131296462;
    private View view2131298007;
    private View view2131298030;
    private View view2131298886;
    private View view2131297944;
    private View view2131298031;

    /**
     * Every id here is required: if a view is absent or has the wrong type, the Utils lookups
     * throw, and the description strings appear only in that error.
     */
    public PayWayPickerDialogFragment_ViewBinding(final PayWayPickerDialogFragment target, View source) {
        this.target = target;

        // Reused scratch variable: each clickable view is first fetched untyped so the same
        // instance can be cast into its field and also given a listener.
        View view;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
        view = Utils.findRequiredView(source, R.id.rb_alipay, "field 'rbAlipay' and method 'onViewClicked'");
        target.rbAlipay = Utils.castView(view, R.id.rb_alipay, "field 'rbAlipay'", ImageView.class);
        view2131297903 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not
        // reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All eight listeners pass the clicked view, so the fragment tells them apart from
                // that argument.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_wallate, "field 'rbWallate' and method 'onViewClicked'");
        target.rbWallate = Utils.castView(view, R.id.rb_wallate, "field 'rbWallate'", ImageView.class);
        view2131297942 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        view2131296462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Display-only views are bound to fields but get no listener and no entry among the held
        // view references.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
        // For each payment option, both the small image and its surrounding row are clickable, so
        // a tap on either one reaches the same handler.
        view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
        target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
        view2131298007 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet' and method 'onViewClicked'");
        target.rlWallet = Utils.castView(view, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
        view2131298030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_topup, "field 'tvTopup' and method 'onViewClicked'");
        target.tvTopup = Utils.castView(view, R.id.tv_topup, "field 'tvTopup'", TextView.class);
        view2131298886 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvCanUseWallate = Utils.findRequiredViewAsType(source, R.id.tv_can_use_wallate, "field 'tvCanUseWallate'", TextView.class);
        target.imageView11 = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'imageView11'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rb_wechat, "field 'rbWechat' and method 'onViewClicked'");
        target.rbWechat = Utils.castView(view, R.id.rb_wechat, "field 'rbWechat'", ImageView.class);
        view2131297944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
        target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
        view2131298031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the fragment's fields can
        // still be nulled after this.target is null.
        PayWayPickerDialogFragment target = this.target;
        // A second call finds target already null and throws, so unbind() must run exactly once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the old view tree be collected while the fragment
        // instance lives on.
        target.toolBar = null;
        target.rbAlipay = null;
        target.rbWallate = null;
        target.btConfirm = null;
        target.tvMoney = null;
        target.imageView1 = null;
        target.rlAlipay = null;
        target.imageView2 = null;
        target.rlWallet = null;
        target.imageView3 = null;
        target.tvTopup = null;
        target.tvCanUseWallate = null;
        target.imageView11 = null;
        target.rbWechat = null;
        target.rlWechat = null;

        // Each anonymous listener captures target, so its listener is cleared here; otherwise the
        // views would keep the fragment reachable.
        view2131297903.setOnClickListener(null);
        view2131297903 = null;
        view2131297942.setOnClickListener(null);
        view2131297942 = null;
        view2131296462.setOnClickListener(null);
        view2131296462 = null;
        view2131298007.setOnClickListener(null);
        view2131298007 = null;
        view2131298030.setOnClickListener(null);
        view2131298030 = null;
        view2131298886.setOnClickListener(null);
        view2131298886 = null;
        view2131297944.setOnClickListener(null);
        view2131297944 = null;
        view2131298031.setOnClickListener(null);
        view2131298031 = null;
    }
}
