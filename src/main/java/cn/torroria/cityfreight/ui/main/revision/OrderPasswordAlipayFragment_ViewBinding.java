/*
 * Binds the views of the OrderPasswordAlipayFragment layout to the fragment's fields and sends
 * clicks on four of them to its onViewClicked method. The constructor does every lookup and
 * listener hookup in one pass against the given root view. unbind reverses this by clearing the
 * fragment's fields and detaching the listeners. The binding keeps its own references to the
 * clickable views so unbind can still reach them after the fragment's fields are nulled. unbind
 * may run only once per binding.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class OrderPasswordAlipayFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here is what makes a second unbind
     * call throw.
     */
    private OrderPasswordAlipayFragment target;

    /**
     * These four fields are kept apart from the fragment's own fields so that unbind removes each
     * listener from the same view instance it was set on.
     */
    private View imgCloseView;
    private View tvMakesureView;
    private View tvForgetPasswordView;
    private View viewsdView;

    public OrderPasswordAlipayFragment_ViewBinding(final OrderPasswordAlipayFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id exists under source. The description
        // string names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        // Butter Knife's debouncing listener drops a click that arrives before the previous one
        // has been handled, so a double tap reaches onViewClicked once. All four clickable views
        // share this one handler, which tells them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShowWithdrawDepositMoney = Utils.findRequiredViewAsType(source, R.id.tv_show_withdraw_deposit_money, "field 'tvShowWithdrawDepositMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_makesure, "field 'tvMakesure' and method 'onViewClicked'");
        target.tvMakesure = Utils.castView(view, R.id.tv_makesure, "field 'tvMakesure'", TextView.class);
        tvMakesureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound with no listener and no cast, so views stays a plain View.
        target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
        target.etAddcard = Utils.findRequiredViewAsType(source, R.id.et_addcard, "field 'etAddcard'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        tvForgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewsd, "field 'viewsd' and method 'onViewClicked'");
        target.viewsd = Utils.castView(view, R.id.viewsd, "field 'viewsd'", RelativeLayout.class);
        viewsdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderPasswordAlipayFragment target = this.target;
        // The target is captured into a local first so that its fields can still be cleared after
        // this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClose = null;
        target.tvShowWithdrawDepositMoney = null;
        target.tvMakesure = null;
        target.views = null;
        target.etAddcard = null;
        target.tvForgetPassword = null;
        target.viewsd = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // reference the fragment.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        tvMakesureView.setOnClickListener(null);
        tvMakesureView = null;
        tvForgetPasswordView.setOnClickListener(null);
        tvForgetPasswordView = null;
        viewsdView.setOnClickListener(null);
        viewsdView = null;
    }
}
