/*
 * Withdrawal form. It reads the "balance" argument, shows it, and loads the user's saved accounts,
 * taking the first one with type 0 as the name and account. A "alipay_account_picked" event from
 * ReceiveCashAccountDialogFragment overwrites those values. Submitting checks that an account is
 * set and that the amount lies in (0, mBalance], then sends a take-cash request. On success it
 * emits "take_cash_success", which makes BalanceDialogFragment reload, and then closes.
 */
package cn.torroria.cityfreight.ui.mine.revision.balance;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.TakeCashBody;
import cn.torroria.cityfreight.bean.response.AccountResult;
import cn.torroria.cityfreight.bean.response.Entry;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class TakeCashDialogFragment extends BaseFullScreenDialogFragment {
    /**
     * Set by TakeCashDialogFragmentBuilder.injectArguments, which is why it is package-private. It
     * is the upper bound checked by isValidNumber.
     */
    double mBalance;
    SimpleToolBar mToolbar;
    TextView mTvGetTotal;
    LinearLayout mLlPickPayAccount;
    TextView mTvName;
    TextView mTvTotal;
    TextInputEditText mEtNumber;
    CapaLayout mCapaLayout;

    /**
     * These stay null until the account load or the picker sets them. tryTakeCash refuses to
     * submit while either one is empty.
     */
    private String name;
    private String account;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Arguments must be injected before init, because init prints mBalance.
        TakeCashDialogFragmentBuilder.injectArguments(this);
        init();
        fetchContent();
    }

    private void fetchContent() {
        mCapaLayout.toLoad();

            bind(getDataLayer().getUserDataSource().getAccount(AuthUtil.get().getId()))
                    .map(new Function<AccountResult, AccountResult.DataBean>() {

                        @Override
                        public AccountResult.DataBean apply(AccountResult accountResult) throws Exception {
                            List<AccountResult.DataBean> data = accountResult.getData();
                            for (AccountResult.DataBean d : data) {
                                if (d.getType() == 0) {

                                    return d;
                                }
                            }
                            // RxJava 2 does not allow map to return null. It raises an error
                            // instead, so the error consumer runs and name and account stay unset.
                            return null;
                        }
                    })
                    .subscribe(new Consumer<AccountResult.DataBean>() {
                                   @Override
                                   public void accept(AccountResult.DataBean dataBean) throws Exception {
                                       mCapaLayout.toContent();
                                       mTvName.setText(dataBean.getName());
                                       name=dataBean.getName();
                                       account=dataBean.getAccount();

                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // On failure the form is shown anyway, so the user can still
                                    // pick an account manually.
                                    mCapaLayout.toContent();
                                }
                            });

    }

    private void init() {
        initToolbar();
        // Uses default double-to-string conversion, so a balance of 12.5 shows as "金额：¥12.5".
        mTvTotal.setText("金额：¥" + mBalance);
    }

    private void initToolbar() {
        mToolbar.backMode(this, "余额提现");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_take_cash;
    }

    public void pickAccount() {
        new ReceiveCashAccountDialogFragment()
                .show(getChildFragmentManager(), null);
    }

    public void onGetCashClick() {
        tryTakeCash();
    }

    private void tryTakeCash() {

        // With no account set, the picker opens and the withdrawal stops there. The user has to
        // submit again after picking.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(account)) {
            showToast("请输入支付宝账户");
            new ReceiveCashAccountDialogFragment()
                    .show(getChildFragmentManager(), null);
            return;
        }
        if (!isValidNumber(mEtNumber.getText().toString())) {
            showToast("请输入正确的提现金额");
            return;
        }
        takeCash();
    }

    /**
     * Accepts only a parsable value v with 0 < v <= mBalance. With a balance of 100, "100" passes,
     * while "100.01", "0" and "-1" fail. "abc" and "" fail because the parse throws.
     */
    public boolean isValidNumber(String s) {
        try {
            double v = Double.parseDouble(s);
            if (v > mBalance) {
                return false;
            }
            if (v <= 0) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private void takeCash() {
        showLoadingDialog();
        TakeCashBody body = new TakeCashBody();
        body.setAccount(account);
        body.setRealName(name);
        // Type 0 is the same value fetchContent looks for among the saved accounts.
        body.setType(0);
        body.setUserId(AuthUtil.get().getId());
        // Parsing again is safe here because tryTakeCash has already validated this text.
        body.setAmount(Double.parseDouble(mEtNumber.getText().toString()));

            bind(getDataLayer().getUserDataSource().takeCash(body))
                    .subscribe(new Consumer<Entry>() {
                                   @Override
                                   public void accept(Entry entry) throws Exception {

                                       showToast("余额提现已申请，请耐心等待！");
                                       // Emitted before dismissing, so the balance dialog starts
                                       // reloading right away.
                                       Apollo.emit("take_cash_success");
                                       hideLoadingDialog();
                                       dismissAllowingStateLoss();
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // A failed request only hides the loading dialog. The form
                                    // stays open with its input so the user can retry.
                                    hideLoadingDialog();
                                }
                            });

    }

    public void onClick() {
        // Fills in the whole balance. For 12.5 the text is "12.5", which isValidNumber accepts
        // because it equals mBalance.
        mEtNumber.setText("" + mBalance);
    }

    /**
     * Receives the name and account chosen in ReceiveCashAccountDialogFragment and shows the name.
     * These values replace any account loaded by fetchContent.
     */
    @Receive("alipay_account_picked")
    public void onAlipayAccount(ReceiveCashAccountDialogFragment.Data data) {
        this.name= data.name;
        this.account=data.account;
        mTvName.setText(data.name);


    }
}
