/*
 * Looks up six views of TopUpDialogFragment's layout, stores them in its fields, and routes clicks
 * on three of them to onViewClicked: the payment-mode row, the Next button and the clear icon.
 * Each clickable view is kept in its own field so unbind can detach its listener. unbind nulls the
 * fragment's fields and throws IllegalStateException on a second call.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class TopUpDialogFragment_ViewBinding implements Unbinder {
    private TopUpDialogFragment target;
    private View view2131297458;
    private View view2131296473;
    private View view2131297157;

    public TopUpDialogFragment_ViewBinding(final TopUpDialogFragment target, View source) {
        this.target = target;
        // Reused for each clickable lookup, and copied into its own field before the next reuse.
        View view;
        // Required view 'toolbar' from field 'toolbar'
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'"
                , SimpleToolBar.class);
        // Required view 'llPaymentMode' from field 'llPaymentMode' and method 'onViewClicked'
        view = Utils.findRequiredView(source
                , R.id.ll_payment_mode, "field 'llPaymentMode' and method 'onViewClicked'");
        target.llPaymentMode = Utils.castView(view
                , R.id.ll_payment_mode, "field 'llPaymentMode'", LinearLayout.class);
        // Stored so unbind can clear this row's listener later.
        view2131297458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Required view 'etTopUpMoney' from field 'etTopUpMoney'
        target.etTopUpMoney = Utils.findRequiredViewAsType(source, R.id.et_top_up_money
                , "field 'etTopUpMoney'", EditText.class);
        // Required view 'btNextStep' from field 'btNextStep' and method 'onViewClicked'
        view = Utils.findRequiredView(source, R.id.bt_next_step
                , "field 'btNextStep' and method 'onViewClicked'");
        target.btNextStep = Utils.castView(view, R.id.bt_next_step
                , "field 'btNextStep'", Button.class);
        // Stored for the same reason, for the Next button.
        view2131296473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Required view 'ivEliminate' from field 'ivEliminate' and method 'onViewClicked'
        view = Utils.findRequiredView(source, R.id.iv_eliminate
                , "field 'ivEliminate' and method 'onViewClicked'");
        target.ivEliminate = Utils.castView(view, R.id.iv_eliminate
                , "field 'ivEliminate'", ImageView.class);
        // Stored for the clear icon.
        view2131297157 = view;
        // Each listener is debounced separately and forwards the clicked view, so onViewClicked
        // can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Required view 'tvModePayment' from field 'tvModePayment'
        target.tvModePayment = Utils.findRequiredViewAsType(source, R.id.tv_mode_payment
                , "field 'tvModePayment'", TextView.class);
    }

    @Override
    public void unbind() {
        TopUpDialogFragment target = this.target;
        // A second unbind fails here because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.llPaymentMode = null;
        target.etTopUpMoney = null;
        target.btNextStep = null;
        target.ivEliminate = null;
        target.tvModePayment = null;

        // Removing the three listeners drops their references to the fragment.
        view2131297458.setOnClickListener(null);
        view2131297458 = null;
        view2131296473.setOnClickListener(null);
        view2131296473 = null;
        view2131297157.setOnClickListener(null);
        view2131297157 = null;
    }
}
