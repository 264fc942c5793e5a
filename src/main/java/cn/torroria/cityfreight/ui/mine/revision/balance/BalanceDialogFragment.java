/*
 * Full-screen dialog that shows the user's balance. The toolbar's right text opens the income and
 * expense detail dialog, and the cash button opens the withdrawal dialog with mBalance as its
 * limit. Loading only switches the CapaLayout to its loading state. That load runs after creation,
 * again when the error view is tapped, and again when a "take_cash_success" event arrives through
 * Apollo.
 */
package cn.torroria.cityfreight.ui.mine.revision.balance;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;

public class BalanceDialogFragment extends BaseFullScreenDialogFragment {
    /**
     * These view fields are assigned by BalanceDialogFragment_ViewBinding from the layout and set
     * back to null by its unbind.
     */
    SimpleToolBar mToolbar;
    TextView mTvBalance;
    CapaLayout mCapaLayout;
    Button mBtnGetCash;

    private double mBalance;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
        fetchContent();
    }

    private void init() {
        initToolbar();
        initCapaLayout();
    }

    private void initCapaLayout() {
        // Tapping the error view reruns the same load, so the user can retry after a failure.
        mCapaLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchContent();
            }
        });
    }

    private void initToolbar() {
        mToolbar.backMode(this, "我的余额");
        mToolbar.rightText("收支明细");
        mToolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BalanceOfPaymentDialogFragment()
                        .show(getChildFragmentManager(), null);
            }
        });

    }

    /**
     * This only puts the state layout into its loading state.
     */
    private void fetchContent() {
        mCapaLayout.toLoad();
    }


    /**
     * Called when "take_cash_success" is emitted, which TakeCashDialogFragment does after a
     * withdrawal request succeeds, so the balance view reloads.
     */
    @Receive("take_cash_success")
    public void onTakCashSuccess() {
        fetchContent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_balance;
    }

    /**
     * Bound to btn_get_cash by the view binding. The current mBalance is passed as the "balance"
     * argument that the withdrawal dialog uses as its upper limit.
     */
    public void onClick() {
         new TakeCashDialogFragmentBuilder(mBalance)
                .build()
                .show(getChildFragmentManager(), null);
    }
}
