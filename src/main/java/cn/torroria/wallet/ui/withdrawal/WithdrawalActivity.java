/*
 * Lets the user withdraw wallet balance either to a bank card or to a WeChat account; the route is
 * chosen by the "action" extra that start passes in. initView reads the balance and rule text from
 * the intent and, in WeChat mode, checks whether an account is already authorized; in bank mode
 * the bound card list is fetched on each onResume. A tap on next runs check and then a card picker
 * and/or the pay-password dialog. The entered password goes into a request built from mCarId or
 * mWxInfoData plus the amount text, and on success the presenter's callback opens
 * WithdrawResultActivity.
 */
package cn.torroria.wallet.ui.withdrawal;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.wallet.R;
import cn.torroria.wallet.model.bank_card.BankCardModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.withdrawal.WXInfoResult;
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;
import cn.torroria.wallet.model.withdrawal.WithdrawResult;
import cn.torroria.wallet.model.withdrawal.WithdrawWxBody;
import cn.torroria.wallet.model.withdrawal.WxBindResult;
import cn.torroria.wallet.ui.password.CheckPasswordFragment;
import cn.torroria.wallet.utils.BankUtils;
import cn.torroria.wallet.widget.PayPasswordDialog;
import cn.torroria.wallet.widget.pay_select.PaySelectDialog;
import cn.torroria.wallet.widget.pay_select.PayStatus;

import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scx.base.router.SRouter;
import com.scx.base.util.CheckUtil;
import com.scx.base.util.DialogUtil;
import com.scx.base.util.GlideUtil;
import com.scx.base.util.StringUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.common.router.wallet.ForgetWalletPayPwdRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseToolbarActivity<WithdrawalContract.P>
        implements WithdrawalContract.V {
    /**
     * 绑定的微信提现
     */
    public static final int WITHDRAWAL_WE_CHAT = 0;

    /**
     * 银行卡提现
     */
    public static final int WITHDRAWAL_BANK_CARD = 1;
    /**
     * Filled by WithdrawalActivity_ViewBinding, which assigns these package-private fields
     * directly.
     */
    TextView tvBankType;
    TextView tvBankName;
    ImageView ivBank;
    EditText etMoney;
    TextView tvRechargeText;
    TextView tvGrossAmount;
    QMUITopBarLayout topBar;

    /**
     * Two-decimal formatter with US symbols, so amounts always use a dot as the separator whatever
     * the device locale; for example 12.5 becomes "12.50". It is created in initData.
     */
    private DecimalFormat df;
    private String password;
    /**
     * 充值规则
     */
    private String rechargeText;
    /**
     * Available balance as a two-decimal string after initData; check compares the typed amount
     * against it, and the "all" action copies it into the input.
     */
    private String money;
    /**
     * Overwritten in initData from the intent's action extra, which defaults to WITHDRAWAL_WE_CHAT
     * (0) when the extra is absent.
     */
    int mWithdrawalAction = WITHDRAWAL_BANK_CARD;
    /**
     * isSelect 是否选择银行卡或微信提现
     */
    private boolean isSelect;
    /**
     * The card picked in the dialog; when it is set, its bank name labels the result page. The
     * automatic first-card selection never sets it and only fills mCarId.
     */
    private BindBankCardModel.CpcnBankMessageBean mSelectBankModel;
    /**
     * Held only for the presenter, through setSelectModel and getSelectModel.
     */
    private BankCardModel.DataBean mSelectBankModel2;
    /**
     * Identifies the card to withdraw to. It holds the list entry's id when the card was picked
     * automatically, or the account number of the second bank model when picked in the dialog.
     * check refuses a bank-card withdrawal while it is empty.
     */
    private String mCarId;
    /**
     * The authorized WeChat account. Null means not yet authorized; that blocks check and makes
     * the pay-select row open the authorization dialog.
     */
    private WXInfoResult.DataBean mWxInfoData;

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_withdrawal;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("零钱提现");
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter is set before the calls below, since chencEdit and the data requests all
        // go through getPresenter().
        setPresenter(new WithdrawalPresenter(this));
        // 控制费用小数
        if (null != getPresenter()) {
            getPresenter().chencEdit(etMoney);
        }
        // initData must run before the switch, because it sets mWithdrawalAction from the intent
        // and formats money, which setView then shows.
        initData();
        switch (mWithdrawalAction) {
            case WITHDRAWAL_BANK_CARD:
                tvBankName.setText("请选择银行卡");
                topBar.setTitle("银行卡提现");
                break;

            case WITHDRAWAL_WE_CHAT:
                tvBankName.setText("微信");
                topBar.setTitle("微信提现");
                tvBankName.setText("点击进行微信授权");
                // WeChat mode has nothing to pick from a list, so the destination counts as
                // selected at once.
                isSelect = true;
                // Asks the presenter whether an account is already bound; the answer arrives in
                // checkHasWeChatResult.
                getWeChat();
                break;
        }
        setView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume picks up cards added on the add-card screen. Passing false,
        // false means no delay, and only the default card is shown afterwards, with no password
        // dialog.
        if (WITHDRAWAL_BANK_CARD == mWithdrawalAction)
            getBindBankCardList(false, false);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // The "all" view fills the input with the whole balance.
        if (id == R.id.tv_all) {
            setMoney(money);
        } else if (id == R.id.ll_pay_select) {
            switch (mWithdrawalAction) {
                case WITHDRAWAL_BANK_CARD:
                    showPayList();
                    break;

                case WITHDRAWAL_WE_CHAT:
                    if (null == mWxInfoData) {
                        showToWeChatAuthDialog();
                    }
                    break;
            }
        } else if (id == R.id.tv_next) {
            switch (mWithdrawalAction) {
                case WITHDRAWAL_BANK_CARD:
                    if (check()) {
                        showPayList();
                    }
                    break;
                case WITHDRAWAL_WE_CHAT:
                    if (check()) {
                        showPayPasswordDialog();
                    }
                    break;
            }
        }
    }

    private void initData() {
        if (getIntent() != null) {
            money = getIntent().getStringExtra("money");
            rechargeText = getIntent().getStringExtra("rechargeText");
            // A missing action defaults to 0, which is WITHDRAWAL_WE_CHAT.
            mWithdrawalAction = getIntent().getIntExtra("action", 0);
        } else {
            finish();
        }
        df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Normalizes the balance, for example "12.5" becomes "12.50", so every later display and
        // comparison uses the two-decimal form.
        money = df.format(Double.parseDouble(money));
        tvGrossAmount.setText(money);
    }

    /**
     * 设置充值规则信息
     */
    private void setView() {
        // Shows the formatted balance again, falling back to "0.00" when it is null. The rule text
        // keeps the layout's value when none was passed.
        if (money != null) {
            tvGrossAmount.setText("" + money);
        } else {
            tvGrossAmount.setText("0.00");
        }
        if (rechargeText != null) {
            tvRechargeText.setText(rechargeText);
        }
    }

    private void setMoney(String money) {
        // Empty input is ignored. Otherwise the value is reformatted and the cursor moved to the
        // end; for example "100" becomes "100.00" with the cursor after the last zero.
        if (!StringUtil.isEmpty(money)) {
            double value = Double.parseDouble(money);
            String str = df.format(value);
            etMoney.setText(str);
            etMoney.setSelection(str.length());

        }
    }

    /**
     * Requests the bound card list from the presenter, either now or after 300 ms posted on the
     * top bar; the delayed path does nothing if topBar is null. toShowPayPasswordDialog is passed
     * through so that getBindBankCardListResult knows whether to open the password dialog when the
     * list arrives.
     */
    private void getBindBankCardList(boolean isDelay, final boolean toShowPayPasswordDialog) {
        if (isDelay) {
            if (topBar != null) {
                topBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getPresenter() != null) {
                            getPresenter().getData(toShowPayPasswordDialog);
                        }
                    }
                }, 300);
            }
        } else {
            if (getPresenter() != null) {
                getPresenter().getData(toShowPayPasswordDialog);
            }
        }

    }

    private void getWeChat() {
        if (getPresenter() != null) {
            getPresenter().checkHasWeChatInfo();
        }
    }

    @Override
    public void getBindBankCardListResult(boolean isSuccess, final boolean toShowPayPasswordDialog, List<PayStatus> list) {
        if (!isSuccess) {
            // In the retry dialog, index 1 retries with the same flag and any other index finishes
            // the activity.
            DialogUtil.showDialogRedTextTitle(getHostActivity(), "获取数据失败，是否重试？", "重试", false, false, (dialog, index) -> {
                if (index == 1) {
                    getBindBankCardList(false, toShowPayPasswordDialog);
                } else {
                    getHostActivity().finish();
                }
            });
            return;
        }
        // An empty list changes nothing, so the card labels stay as they were and mCarId stays
        // unset.
        if (list.size() > 0) {
            if (!toShowPayPasswordDialog) {
                // Only the first successful load fills in the first card as the default. Once
                // isSelect is true, later refreshes from onResume keep the current choice.
                if (!isSelect) {
                    PayStatus payStatus = list.get(0);
                    tvBankType.setText(payStatus.getCardTypeStr());
                    tvBankName.setText(payStatus.getName());
                    mCarId = payStatus.getId();
                    ivBank.setImageDrawable(BankUtils.getBankIcon(getHostActivity(), payStatus.getName()));
                }
                isSelect = true;
            } else {
                showPayPasswordDialog();
            }
        }
    }

    @Override
    public void theWalletWithdrawalResult(boolean result, Object data) {
        // Only success is handled; on failure the screen stays as it is.
        if (result) {
            showToast("提现成功");
            String bankInfoOrWeChat = "";
            // Chooses the destination label for the result page. It is the WeChat nickname, or the
            // picked card's bank name, or the bank info from the response when the card was the
            // automatic default.
            switch (mWithdrawalAction) {
                case WITHDRAWAL_WE_CHAT:
                    bankInfoOrWeChat = mWxInfoData.getNickName();
                    break;

                case WITHDRAWAL_BANK_CARD:
                    if (mSelectBankModel != null) {
                        bankInfoOrWeChat = mSelectBankModel.getBankName();
                    } else if (data instanceof WithdrawResult) {
                        WithdrawResult dd = (WithdrawResult) data;
                        bankInfoOrWeChat = dd.getBankInfo();
                    }
                    break;
            }
            // The amount is read from the input again rather than from money, so the result page
            // shows the amount withdrawn and not the balance.
            WithdrawResultActivity.start(getHostActivity(), etMoney.getText().toString().trim(), mWithdrawalAction, bankInfoOrWeChat);
            finish();
        }
    }

    @Override
    public void bindWxResult(boolean result, WxBindResult wxBindResult) {
        if (result) {
            // Only the open id is copied into a fresh DataBean; a non-null mWxInfoData is what
            // check and doWeChatWithdrawalAction require.
            if (wxBindResult.getData() != null) {
                tvBankName.setText(wxBindResult.getData().getNickName());
                GlideUtil.loadPortrait(getHostActivity(), ivBank, wxBindResult.getData().getAvatarUrl());
                mWxInfoData = new WXInfoResult.DataBean();
                mWxInfoData.setOpenId(wxBindResult.getData().getOpenId());
            }
        } else {
            tvBankName.setText("点击进行微信授权");
        }
    }

    @Override
    public void checkPwdResult(boolean isSuccess, Object obj) {
    }

    @Override
    public void checkHasWeChatResult(boolean isSuccess, WXInfoResult wxInfoResult) {
        if (isSuccess)
        {
            // Bind type 1 means already bound, so its data is kept and shown. Any other type, or a
            // failed call, asks the user to authorize.
            if (wxInfoResult.getBindWXType() == 1) {
                tvBankName.setText(wxInfoResult.getData().getNickName());
                GlideUtil.loadPortrait(getHostActivity(), ivBank, wxInfoResult.getData().getAvatarUrl());
                mWxInfoData = wxInfoResult.getData();
            } else {
                showToWeChatAuthDialog();
                tvBankName.setText("点击进行微信授权");
            }
        } else {
            showToWeChatAuthDialog();
            tvBankName.setText("点击进行微信授权");
        }
    }

    @Override
    public void setSelectModel(BankCardModel.DataBean model) {
        mSelectBankModel2 = model;
    }

    @Override
    public BankCardModel.DataBean getSelectModel() {
        return mSelectBankModel2;
    }

    /**
     * Builds a new picker on each call. An entry of type 0 starts adding a new card; any other
     * entry selects that card and opens the password dialog at once.
     */
    private void showPayList() {
        PaySelectDialog mPayDialog = new PaySelectDialog(getHostActivity());
        mPayDialog.setListener((status, position) -> {
            mPayDialog.dismiss();
            if (0 == status.getType()) {
                // click Add new bank card
                selectAddNewBankCardAction();
            } else {
                mSelectBankModel = status.getBankCardModel();
                tvBankType.setText(status.getCardTypeStr());
                tvBankName.setText(status.getName());
                mCarId = status.getBankCardModel2().getAccountNumber();
                ivBank.setImageDrawable(BankUtils.getBankIcon(getHostActivity(), status.getName()));
                showPayPasswordDialog();
            }
        });
        mPayDialog.show();
        // Data is set after show, and only if the presenter already holds a list.
        if (getPresenter().getBindBankCardList() != null) {
            mPayDialog.setData(getPresenter().getBindBankCardList());
        }
    }

    /**
     * Checks the typed amount against the balance and the chosen destination, and shows a toast
     * for the first rule that fails. Example: with a balance of "50.00", input "60" fails as too
     * large and input "0" fails as not positive. Input "20" passes only if a card id or WeChat
     * account is set.
     */
    private boolean check() {
        String money = etMoney.getText() + "";
        if (StringUtil.isEmpty(money)) {
            ToastUtils.show("请输入提现金额");
            return false;
        }
        // Both values are compared as doubles parsed from their strings.
        double userMoney = Double.parseDouble(this.money);
        double extractedMoney = Double.parseDouble(money);
        if (userMoney < extractedMoney) {
            ToastUtils.show("您提现的余额不足");
            return false;
        }
        if (0 >= extractedMoney) {
            ToastUtils.show("提现金额必须大于0");
            return false;
        }
        if (WITHDRAWAL_BANK_CARD == mWithdrawalAction) {
            if (StringUtil.isEmpty(mCarId)) {
                ToastUtils.show("请选择银行卡");
                return false;
            }
        } else {
            if (null == mWxInfoData) {
                ToastUtils.show("请先进行微信授权后重试");
                return false;
            }
        }
        return true;
    }

    /**
     * Builds and shows a new dialog on each call. Its listener later sends the entered password to
     * the withdrawal action for the current mode.
     */
    private void showPayPasswordDialog() {
        PayPasswordDialog mPayPasswrod = new PayPasswordDialog(getHostActivity());
        mPayPasswrod.show();
        mPayPasswrod.setComparePassword(new PayPasswordDialog.onPasswordListener() {
            @Override
            public void inputFinished(String clip) {
                switch (mWithdrawalAction) {
                    // Bank mode sends the request while the dialog is still open; WeChat mode
                    // clears and closes it first. In both modes it is dismissed again after the
                    // switch.
                    case WITHDRAWAL_BANK_CARD:
                        doBankCardWithdrawalAction(clip, mPayPasswrod);
                        break;

                    case WITHDRAWAL_WE_CHAT:
                        mPayPasswrod.clearInput();
                        mPayPasswrod.dismiss();
                        doWeChatWithdrawalAction(clip);
                        break;
                }
                mPayPasswrod.dismiss();
            }

            @Override
            public void forgotPayPassword() {
                // 忘记密码
                if (topBar != null) {
                    // After 300 ms, a user with bound cards goes to the pay-password reset route;
                    // otherwise the user is sent to add a card first.
                    topBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getPresenter().getBindBankCard() != null && getPresenter().getBindBankCard().size() > 0) {
                                SRouter.nav(new ForgetWalletPayPwdRoute());
                            } else {
                                SRouter.nav(new AddBankCardRoute());
                            }
                        }
                    }, 300);
                }
            }
        });
        // The amount line shows the typed value with a yuan sign, for example input "8.5" shows
        // "¥8.50". Empty input leaves it unset.
        if (("" + etMoney.getText()).length() > 0) {
            // 设置支付金额
            mPayPasswrod.setMoney("\u00a5" + df.format(Double.parseDouble(etMoney.getText().toString())));
        }

        // 设置是否显示忘记密码
        if ("0".equals("" + ConfigModuleCommon.getSUser().getUserType())) {
            // User type 0 hides the forgot-password link; any other value shows it.
            mPayPasswrod.setForgetShow(false);
        } else {
            mPayPasswrod.setForgetShow(true);
        }

        mPayPasswrod.setTitle("零钱提现");
        // The fee is always formatted from zero, so it reads ¥0.00.
        mPayPasswrod.setProcedures("额外扣除\u00a5" + df.format(0d) + "手续费");
    }

    private void doWeChatWithdrawalAction(String clip) {
        // Returns without sending a request when no WeChat account is authorized.
        if (null == mWxInfoData)
            return;
        // The amount is sent as the trimmed input text without reformatting, and apptype is the
        // user's app type turned into a string.
        WithdrawWxBody withdrawWxBody = new WithdrawWxBody.Builder()
                .userId(ConfigModuleCommon.getSUser().getUserId())
                .openId(mWxInfoData.getOpenId())
                .password(clip)
                .amount(etMoney.getText().toString().trim())
                .apptype(ConfigModuleCommon.getSUser().getAppType() + "")
                .build();
        if (getPresenter() != null) {
            getPresenter().doWeChatWithdrawalAction(withdrawWxBody);
        }
    }

    private void doBankCardWithdrawalAction(String clip, PayPasswordDialog mPayPasswrod) {
        // The amount is the raw input text, and the card is identified by mCarId.
        String money = etMoney.getText() + "";
        WalleWithDrawalModle walleWithDrawalModle = new WalleWithDrawalModle();
        walleWithDrawalModle.setUserId(ConfigModuleCommon.getSUser().getUserId());
        walleWithDrawalModle.setBankCardId(mCarId);
        walleWithDrawalModle.setAmount(money);
        walleWithDrawalModle.setPassWord(clip);
        if (getPresenter() != null) {
            getPresenter().theWalletWithdrawal(walleWithDrawalModle);
        }
    }

    /**
     * Before a card is added, the user confirms identity in a password fragment shown from the
     * bottom. On dismiss, the add-card route opens after 400 ms; the forget action follows the
     * same rule as in the password dialog.
     */
    public void selectAddNewBankCardAction() {
        CheckPasswordFragment fragment = CheckPasswordFragment.newInstance(1, "验证身份");
        fragment.setOnDismissListener(new CheckPasswordFragment.DismissListener() {
            @Override
            public void onDismiss(String obj) {
                if (topBar != null) {
                    topBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SRouter.nav(new AddBankCardRoute());
                        }
                    }, 400);
                }
            }

            @Override
            public void onForget() {
                if (topBar != null) {
                    topBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getPresenter().getBindBankCard() != null && getPresenter().getBindBankCard().size() > 0) {
                                SRouter.nav(new ForgetWalletPayPwdRoute());
                            } else {
                                SRouter.nav(new AddBankCardRoute());
                            }
                        }
                    }, 300);
                }
            }
        });
        addFragmentBottomAnimation(fragment);
    }

    private void showToWeChatAuthDialog() {
        DialogUtil.showDialogRedTextTitle(getHostActivity(), "你将授权微信登录进行提现，一经确认暂不支持修改！", "取消", "确定", new TorroRiaDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Index 1 starts the WeChat login through the presenter; any other index only
                // closes the dialog.
                if (index == 1) {
                    dialog.dismiss();
                    if (getPresenter() != null) {
                        getPresenter().onWechatLogin();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    protected String getPageName() {
        return "提现";
    }

    /**
     * Does nothing when CheckUtil reports the context as null. FLAG_ACTIVITY_NEW_TASK lets callers
     * start the screen from a non-activity context. mode becomes mWithdrawalAction, and only the
     * two WITHDRAWAL constants are handled there.
     */
    public static void start(Context context, String money, String rechargeText, int mode) {
        if (CheckUtil.checkContextNull(context)) {
            return;
        }
        Intent intent = new Intent(context, WithdrawalActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("rechargeText", rechargeText);
        intent.putExtra("action", mode);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
