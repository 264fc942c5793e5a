/*
 * Wallet screen, marked deprecated, that loads wallet information and shows the balance in one of
 * two panels. If walletState is 0 it shows the no-bank-card panel; any other value shows the full
 * panel. Every load goes through initData, whose flag picks the loading indicator (the state
 * layout or a loading dialog). The flag also decides whether a withdrawal dialog opens once the
 * data arrives, so the withdraw button always works from a freshly loaded balance. Taps open child
 * dialogs for details, top-up, bank cards and password setup, and Apollo events either reload or
 * dismiss the screen.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.WalletInformationResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.CallServiceMaterialDialogUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

@Deprecated
public class MyWalletDialogFragment extends BaseFullScreenDialogFragment {
    SimpleToolBar toolbar;
    TextView tvMoney;
    TextView tvWalletDetail;
    Button btTopUp;
    Button btWithdrawDeposit;
    LinearLayout llContactTheCustomerService;
    LinearLayout llShowMoney;
    Button btAddBankCard;
    LinearLayout llNoBankCard;
    CapaLayout stateLayout;
    TextView tvMoneyNotWallet;
    TextView tvWalletDetailNotWallet;

    /**
     * Created again on each successful load; null until the first one succeeds.
     */
    private DecimalFormat df;
    /**
     * Balance from the latest successful load, passed on to the withdrawal dialog.
     */
    private double amount;
    //返回之后是否执行提现操作
    public static final boolean NO_OPERATION = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_my_wallet;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        // The first load uses the state layout, so the screen shows a loading view and then either
        // content or an error.
        initData(NO_OPERATION);
        initStateLayout();
    }

    private void initStateLayout() {
        // Tapping the error view retries with the same state-layout loading.
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData(NO_OPERATION);
            }
        });
    }

    /**
     * With noop true, progress is shown through stateLayout and nothing more happens after
     * loading. With false (the withdraw button passes !NO_OPERATION), it shows a loading dialog
     * and, if the wallet is in the full-panel state, opens the withdrawal dialog.
     */
    private void initData(boolean noop) {
        if (noop) {
            stateLayout.toLoad();
        } else {
            showLoadingDialog();
        }
        bind(getDataLayer().getUserDataSource().getWalletInformation())
                .subscribe(new Observer<WalletInformationResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(WalletInformationResult walletInformationResult) {
                        // The indicator is cleared before the state is checked, so every reply
                        // ends loading. A failed reply then switches the layout to error below.
                        if (noop) {
                            stateLayout.toContent();
                        } else {
                            hideLoadingDialog();
                        }
                        // Here state 0 means success, and any other value goes to the error
                        // branch.
                        if (walletInformationResult.getState() == 0) {
                            int walletState = walletInformationResult.getWalletState();
                            // "0.00" with US symbols always prints two decimals with a dot, so
                            // 12.5 shows as "¥12.50" and 3 as "¥3.00", whatever the device locale.
                            df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                            amount = walletInformationResult.getAmount();
                            if (walletInformationResult.getWalletState() == 0) {
                                llShowMoney.setVisibility(View.GONE);
                                llNoBankCard.setVisibility(View.VISIBLE);
                                tvMoneyNotWallet.setText("¥" + df.format(amount));
                                // Both panels set up the toolbar's bank-card button, so it appears
                                // only after a successful load.
                                setToolbarButton();
                            } else {
                                //展示金额
                                tvMoney.setText("¥" + df.format(amount));
                                llShowMoney.setVisibility(View.VISIBLE);
                                llNoBankCard.setVisibility(View.GONE);
                                setToolbarButton();
                                // Only a withdraw-button load opens the withdrawal dialog, and
                                // only in the full-panel state. It gets the same formatted amount
                                // string and the server's recharge text.
                                if (!noop) {
                                    WithdrawDepositDialogFragment withdrawDepositDialogFragment = WithdrawDepositDialogFragment.newInstance(df.format(amount), walletInformationResult.getRechargeText());
                                    withdrawDepositDialogFragment.show(getChildFragmentManager(), null);
                                }
                            }
                        } else {
                            // Only this exact message triggers the "user_does_not_exist" event and
                            // dismissal. stateLayout.toError still runs afterwards.
                            if ("该用户不存在".equals(walletInformationResult.getMessage())) {
                                Apollo.emit("user_does_not_exist");
                                dismiss();
                            }
                            stateLayout.toError();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The error view is shown in both modes. The loading dialog exists only in
                        // withdraw mode, so only that mode hides it.
                        stateLayout.toError();
                        if (!noop) {
                            hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initToolbar() {
        toolbar.backMode(this, "我的钱包");
    }

    /**
     * Replaces the toolbar listener: the left text dismisses and the right text opens
     * BankCardListDialogFragment. The center and right-child taps do nothing.
     */
    private void setToolbarButton() {
        toolbar.getTvRight().setText("银行卡");
        toolbar.setListener(new SimpleToolBar.OnClickListener() {
            @Override
            public void onTvLeftClick(TextView left) {
                dismiss();
            }

            @Override
            public void onTvCenterClick(TextView center) {
            }

            @Override
            public void onTvRightClick(TextView right) {
                new BankCardListDialogFragment().show(getChildFragmentManager(), null);
            }

            @Override
            public void onTvRightChildClick(TextView rightChild) {
            }
        });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The balance and the two detail texts all open the same WalletDetailsDialogFragment.
            case R.id.tv_money://查看余额明细
                new WalletDetailsDialogFragment().show(getChildFragmentManager(), null);
                break;
            case R.id.tv_wallet_detail://查看余额明细
                new WalletDetailsDialogFragment().show(getChildFragmentManager(), null);
                break;
            case R.id.bt_top_up://充值
                new TopUpDialogFragment().show(getChildFragmentManager(), null);
                break;
            case R.id.bt_withdraw_deposit://提现
                // Reloads before withdrawing, so the withdrawal dialog opens only after a fresh,
                // successful reply.
                initData(!NO_OPERATION);
                break;
            case R.id.ll_contact_the_customer_service://联系客服
                customerService();
                break;
            case R.id.bt_add_bank_card://添加银行卡
                // Opens password setup in its "first_bank_card" mode, with the other three
                // arguments null.
                SetPasswordDialogFragment setPasswordDialogFragment = SetPasswordDialogFragment.newInstance("first_bank_card", null, null, null);
                setPasswordDialogFragment.show(getChildFragmentManager(), null);
                break;
            case R.id.tv_wallet_detail_not_wallet://查看余额明细
                new WalletDetailsDialogFragment().show(getChildFragmentManager(), null);
                break;
        }
    }

    private void customerService() {
        CallServiceMaterialDialogUtil.show(getActivity());
    }


    /**
     * 注销账号成功，关闭所有界面
     */
    @Receive("write_off_completion")
    public void closeAllFragment() {
        // Runs when the "write_off_completion" event arrives, closing this screen along with the
        // others.
        dismiss();
    }

    /**
     * 支付宝支付结果
     */
    @Receive("wallet_alipay_result")
    public void paymentResult() {
        //网络请求刷新界面
        initData(NO_OPERATION);
    }

    /**
     * 微信支付结果
     */
    @Receive("wallet_wechat_result")
    public void wechatPaymentResult(int result) {
        // 0 reloads the balance and 1 shows a failure toast; any other result is ignored.
        switch (result) {
            case 0:
                initData(NO_OPERATION);
                break;
            case 1:
                showToast("微信支付失败");
                break;
        }
    }
}
