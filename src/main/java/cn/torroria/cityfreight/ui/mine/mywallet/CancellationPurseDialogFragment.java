/*
 * Asks the server whether the wallet can be cancelled and shows either the blocking reasons or a
 * confirmation. initData stores the server's walletState and fills the tip, reason and button
 * texts. onViewClicked, called by the binding class on tv_close, then acts on that same
 * walletState: NOT_CAN_CANCLE dismisses the dialog, and CAN_CANCLE opens
 * CashWithDrawalPasswordDialog. Tapping the error view reloads.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.CancellationPurseResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.mine.mywallet.adapter.CauseListAdapter;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CancellationPurseDialogFragment extends BaseFullScreenDialogFragment {
    /**
     * Server values for walletState, compared in both initData and onViewClicked.
     */
    public static final  int    NOT_CAN_CANCLE = 0;
    public static final  int    CAN_CANCLE     = 1;
    SimpleToolBar               toolbar;
    TextView                    tvClose;
    TextView                    tvTips;
    TextView                    tvReason;
    RecyclerView                recyclerview;
    CapaLayout                  stateLayout;
    CauseListAdapter            mAdapter       = new CauseListAdapter(new ArrayList<>());
    String                      isCancle;
    /**
     * Starts at 0, which equals NOT_CAN_CANCLE, so a tap before data loads, or after a failed
     * load, dismisses the dialog.
     */
    private int                 walletState;

    public CancellationPurseDialogFragment() {
    }

    /**
     * The bundle is empty; it only gives the fragment an arguments object.
     */
    public static CancellationPurseDialogFragment newInstance() {

        Bundle bundle = new Bundle();

        CancellationPurseDialogFragment fragment = new CancellationPurseDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initRecyclerView();
        initStateLayout();
        initData();

    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(mAdapter);
    }

    private void initStateLayout() {
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
    }

    private void initToolbar() {
        toolbar.backMode(this, "注销钱包");
    }

    /**
     * Any walletState other than 0 or 1 matches no case, so the tap does nothing. The password
     * dialog goes on this fragment's own manager, not its child manager.
     */
    public void onViewClicked() {
        switch (walletState) {
            case NOT_CAN_CANCLE:
                dismiss();
                break;
            case CAN_CANCLE:
                CashWithDrawalPasswordDialog cashWithDrawalPasswordDialog = new CashWithDrawalPasswordDialog();
                cashWithDrawalPasswordDialog.show(getFragmentManager(), null);
                break;
        }
    }

    /**
     * On state 0 the view shows content and the texts depend on walletState. With 0, the list is
     * shown, but texts and rows are replaced only when info has at least one entry. With 1, the
     * list is hidden and the confirm texts are set. Any other state, or a request error, shows the
     * error view.
     */
    private void initData() {
        stateLayout.toLoad();

        bind(getDataLayer().getUserDataSource().getCancellationPurse()).subscribe(new Observer<CancellationPurseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CancellationPurseResult cancellationPurseResult) {
                if (cancellationPurseResult.getState() == 0) {
                    stateLayout.toContent();
                    walletState = cancellationPurseResult.getWalletState();
                    if (walletState == NOT_CAN_CANCLE) {
                        recyclerview.setVisibility(View.VISIBLE);
                        List<String> info = cancellationPurseResult.getInfo();
                        if (info != null && info.size() > 0) {
                            tvTips.setText("为确保您的资金安全，注销前需保证钱包无余额，且没有未完成的订单");
                            tvReason.setText("更换实名认证前,系统会注销当前钱包,由于以下原因，您的钱包无法注销:");
                            tvClose.setText("关闭");
                            // setNewData replaces the reason rows, so a retry does not append
                            // duplicates.
                            mAdapter.setNewData(info);
                        }
                    } else if (walletState == CAN_CANCLE) {
                        recyclerview.setVisibility(View.GONE);
                        tvTips.setText("您的钱包余额为零，且没有未完成的订单，可以注销");
                        tvReason.setText("更换实名认证前,系统会注销钱包,确定注销钱包吗?");
                        tvClose.setText("更换实名");
                    }
                } else {
                    stateLayout.toError();
                }
            }

            @Override
            public void onError(Throwable e) {
                stateLayout.toError();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_cancellation_purse_ok;
    }
}
