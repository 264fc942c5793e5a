/*
 * Full-screen confirmation dialog with two buttons that report the user's choice through an
 * optional checkOutListener. Callers create it with newInstance and register a listener with
 * setmCheckOutListener before showing it. Both click handlers wired in afterCreate close the
 * dialog.
 */
package cn.torroria.cityfreight.view.dialog;

import android.os.Bundle;
import android.view.View;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.picker.library.base.BaseFullDialogFragment;

public class PopAgreementCheckAgain extends BaseFullDialogFragment {
    public static final String TAG = PopAgreementCheckAgain.class.getSimpleName();
    checkOutListener mCheckOutListener;

    public static PopAgreementCheckAgain newInstance() {
        Bundle args = new Bundle();
        PopAgreementCheckAgain fragment = new PopAgreementCheckAgain();
        fragment.setArguments(args);
        return fragment;
    }

    public void setmCheckOutListener(checkOutListener mCheckOutListener) {
        this.mCheckOutListener = mCheckOutListener;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Here the listener is told before the dialog is dismissed, while the out button dismisses
        // first and then notifies. With no listener set, either button just closes the dialog.
        getRootView().findViewById(R.id.think_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckOutListener != null) {
                    mCheckOutListener.thinkAgain();
                }
                dismiss();
            }
        });
        getRootView().findViewById(R.id.out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCheckOutListener != null) {
                    mCheckOutListener.out();
                }
            }
        });
    }

    public interface checkOutListener {
        void thinkAgain();

        void out();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_agreement_double;
    }
}
