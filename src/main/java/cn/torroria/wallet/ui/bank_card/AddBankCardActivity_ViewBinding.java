/*
 * ButterKnife binding for AddBankCardActivity. The constructor looks up each required view in the
 * given root and assigns it to the activity's package-visible fields. It also attaches debouncing
 * click listeners that route taps on the code button, the next button and the agreement link to
 * onViewClicked. The three clickable views are kept so unbind can detach their listeners. unbind
 * clears every field and works once; a second call throws IllegalStateException. Construction
 * fails if the layout lacks a required id.
 */
package cn.torroria.wallet.ui.bank_card;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.torroria.common.widget.BankCardFormatEdit;

public class AddBankCardActivity_ViewBinding implements Unbinder {
    private AddBankCardActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View tvGetVeriCodeView;
    private View tvNextView;
    private View agreementView;

    public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
        // Searches the whole window by using its decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
        this.target = target;

        View view;
        target.etVeriCode = Utils.findRequiredViewAsType(source, R.id.et_veriCode, "field 'etVeriCode'", EditText.class);
        // The code button is both stored as tvTimer and wired to onViewClicked, so the presenter
        // is handed the same view that was tapped.
        view = Utils.findRequiredView(source, R.id.tv_get_veriCode, "field 'tvTimer' and method 'onViewClicked'");
        target.tvTimer = Utils.castView(view, R.id.tv_get_veriCode, "field 'tvTimer'", TextView.class);
        tvGetVeriCodeView = view;
        // ButterKnife's debouncing listener drops a further click that arrives before the previous
        // one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mUserNameEt'", EditText.class);
        target.mCarNoEt = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'mCarNoEt'", BankCardFormatEdit.class);
        target.mTelEt = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mTelEt'", EditText.class);
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
        target.etIdNo = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'etIdNo'", EditText.class);
        target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
        target.llIdCardDivider = Utils.findRequiredView(source, R.id.ll_id_card_divider, "field 'llIdCardDivider'");
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreement, "method 'onViewClicked'");
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddBankCardActivity target = this.target;
        // Makes unbind single-use: the target is cleared on the first call, so a second call finds
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etVeriCode = null;
        target.tvTimer = null;
        target.mUserNameEt = null;
        target.mCarNoEt = null;
        target.mTelEt = null;
        target.cb = null;
        target.etIdNo = null;
        target.llIdCard = null;
        target.llIdCardDivider = null;

        // Detaching the listeners stops these views from keeping the activity reachable through
        // the click callbacks.
        tvGetVeriCodeView.setOnClickListener(null);
        tvGetVeriCodeView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
    }
}
