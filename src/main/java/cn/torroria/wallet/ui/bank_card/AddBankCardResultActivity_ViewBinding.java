/*
 * ButterKnife binding for AddBankCardResultActivity. It assigns tvBankName from the given root, or
 * from the window's decor view, and routes debounced taps on tv_ok to onViewClicked. unbind clears
 * the field and detaches the listener. It can run once; a second call throws
 * IllegalStateException.
 */
package cn.torroria.wallet.ui.bank_card;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class AddBankCardResultActivity_ViewBinding implements Unbinder {
    private AddBankCardResultActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View tvOkView;

    public AddBankCardResultActivity_ViewBinding(AddBankCardResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddBankCardResultActivity_ViewBinding(final AddBankCardResultActivity target, View source) {
        this.target = target;

        View view;
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddBankCardResultActivity target = this.target;
        // Single-use guard: the target is cleared on the first unbind, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBankName = null;

        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
