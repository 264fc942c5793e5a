/*
 * Collects the holder name, ID number, card number and phone needed to bind a bank card. Its
 * behaviour depends on the "whereFrom" argument: first card, second card or change of real name.
 * On start it sets up the toolbar and the error-view retry. initData then fetches the holder's
 * saved details and prefills the fields and visibility for the mode. Tapping finish runs
 * etIsComplete, which validates the input and calls intentWhere to choose one of three requests.
 * Each request sends a BankCardBody carrying the password argument. On success it emits events,
 * closes, or both, depending on the request.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.BankCardBody;
import cn.torroria.cityfreight.bean.body.SubmitBidResult;
import cn.torroria.cityfreight.bean.response.CardholderInformationEchoResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.wallet.model.bank_card.AddBankCardResult;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.capa.CapaLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 持卡人信息（添加银行卡的界面）
 */
public class CardholderMessageDialogFragment extends BaseFullScreenDialogFragment {
    /**
     * These are the values for the "whereFrom" argument; intentWhere maps each one to a different
     * request.
     */
    public final static String CHANGE_NAME = "change_name";
    public final static String FIRST_BANKCARD = "first_bank_card";//设置第一张银行卡
    public final static String SECOND_BANKCARD = "second_bank_card";//设置第二张银行卡
    SimpleToolBar toolbar;
    EditText etCardholder;
    EditText etIdentificationCard;
    EditText etCardNumber;
    TextView tvFinish;
    CapaLayout stateLayout;
    ImageView imgChangeName;
    TextView identityCard;
    TextView tvPhone;
    EditText etPhone;
    AlertDialog.Builder builder;

    /**
     * This starts true and is cleared the first time the name-edit hint is shown, so that hint
     * appears at most once per fragment instance.
     */
    boolean isEdit = true;
    /**
     * This holds the wallet state copied from the echo response.
     */
    int walletSate;
    String whereFrom;
    /**
     * This holds the saved card number prefilled in first-card mode; submitDate reads the field
     * text instead, so user edits are what get sent.
     */
    String cardNo;

    /**
     * passWord goes into every request body. If it is empty, initData shows an error toast and
     * loads nothing.
     */
    public static CardholderMessageDialogFragment newInstance(String passWord, String whereFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("passWord", passWord);
        bundle.putString("whereFrom", whereFrom);
        CardholderMessageDialogFragment fragment = new CardholderMessageDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_cardholder_information;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // The error-view retry is set up before initData, so a failed first request already has a
        // working retry.
        initToolbar();
        initStateLayout();
        initData();
        init();
    }

    private void initToolbar() {
        toolbar.backMode(this, "持卡人信息");
    }

    private void init() {
        builder = new AlertDialog.Builder(getActivity());
    }

    /**
     * 下面为 设置 stateLayout 的相关信息
     */
    private void initStateLayout() {
        // Retry switches back to content and runs initData again, which re-reads the arguments and
        // repeats the request.
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateLayout.toContent();
                initData();
            }
        });
        stateLayout.toContent();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        String passWord = getArguments().getString("passWord");
        whereFrom = getArguments().getString("whereFrom");
        // An empty password returns before any loading dialog or request, and the finish label
        // keeps its layout default.
        if (TextUtils.isEmpty(passWord)) {
            showToast("数据异常");
            return;
        }
        // The label is set before the request so it is already right if the request fails:
        // "finish" for the first card and "next" for any other mode.
        if (FIRST_BANKCARD.equals(whereFrom)) {// 首次绑定的银行卡
            tvFinish.setText("完成");
        } else {
            tvFinish.setText("下一步");
        }
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().getCardholderInformationEcho())
                .subscribe(new Observer<CardholderInformationEchoResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CardholderInformationEchoResult data) {
                        // Only state 0 prefills the form. Any other state shows the server message
                        // and leaves the fields as they are. The loading dialog is then closed by
                        // onComplete.
                        int state = data.getState();// 状态：0：成功，其它数字表示失败，请查看返回的提示语
                        if (state == 0) {
                            String idCard = data.getIdCard();
                            String name = data.getName();
                            String phone = data.getTel();
                            // Both an empty value and the literal text "null" count as missing
                            // here. The phone only gets the empty check.
                            if (!TextUtils.isEmpty(name) && !"null".equals(name)) {
                                etCardholder.setText(name);
                            }
                            if (!TextUtils.isEmpty(phone)) {
                                etPhone.setText(phone);// 手机号
                            }
                            // First-card mode prefills the saved card number and, if a name
                            // exists, arms the one-time name-edit hint. Second-card mode makes the
                            // name field not focusable so it cannot be edited.
                            if (FIRST_BANKCARD.equals(whereFrom)) {
                                cardNo = data.getCardNo();
                                if (!TextUtils.isEmpty(cardNo) && !"null".equals(cardNo)) {
                                    etCardNumber.setText(cardNo);
                                }
                                if (!TextUtils.isEmpty(name)) {
                                    initEditextClick(name);
                                }
                            } else if (SECOND_BANKCARD.equals(whereFrom)) {
                                etCardholder.setFocusable(false);
                            }
                            walletSate = data.getWalletState();// 钱包状态
                            if (!TextUtils.isEmpty(idCard) && !"null".equals(idCard)) {
                                etIdentificationCard.setText(idCard);// 身份证
                            }
                            // First card shows the ID number row. Every other mode hides it and
                            // shows the change-name icon instead.
                            if (FIRST_BANKCARD.equals(whereFrom)) { // 设置第一张
                                imgChangeName.setVisibility(View.GONE);// 此页面需要的加号图片是否显示
                                identityCard.setVisibility(View.VISIBLE);
                                etIdentificationCard.setVisibility(View.VISIBLE);
                                tvFinish.setText("完成");
                            } else {
                                imgChangeName.setVisibility(View.VISIBLE);// 此页面需要的加号图片是否显示
                                identityCard.setVisibility(View.GONE);
                                etIdentificationCard.setVisibility(View.GONE);
                                tvFinish.setText("下一步");
                            }
                        } else {
                            showToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the error view, whose tap handler retries.
                        stateLayout.toError();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }


    /**
     * The checks run in order and stop at the first failure with its toast: name not empty, ID at
     * least 16 characters after trimming, card number not empty, phone at least 11 characters. For
     * example, a 15-character ID fails even when every other field is filled. Only the lengths are
     * checked, not the characters.
     */
    private void etIsComplete() {
        String etIdCard = etIdentificationCard.getText().toString().trim();
        if (TextUtils.isEmpty(etCardholder.getText().toString().trim())) {
            showToast("请您输入正确的持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(etIdCard)) {
            showToast("请您输入正确的身份证号");
            return;
        }
        if (etIdCard.length() < 16) {
            showToast("请您输入正确的身份证号");
            return;
        }
        if (TextUtils.isEmpty(etCardNumber.getText().toString().trim())) {
            showToast("请您输入正确的银行卡号");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            showToast("请您输入正确的手机号");
            return;
        }
        if (etPhone.getText().toString().trim().length() < 11) {
            showToast("请您输入正确的手机号");
            return;
        }
        intentWhere();
    }

    /**
     * Any other whereFrom value, including null, submits nothing and shows no message.
     */
    private void intentWhere() {
        if (FIRST_BANKCARD.equals(whereFrom)) { // 首次添加银行卡
            submitDate();
        } else if (SECOND_BANKCARD.equals(whereFrom)) {// 第二次绑定银行卡
            setSecondBankcard();
        } else if (CHANGE_NAME.equals(whereFrom)) {// 替换实名认证
            replaceTheRealNameAuthentication();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_change_name:// 实名认证弹框
                // This opens the notice in GET mode, which offers the change-name action.
                CardHolderMessageDialog.newInstance(CardHolderMessageDialog.CARD_HOLDER_MESSAGE_GET).
                        show(getFragmentManager(), null);
                break;
            case R.id.tv_finish:// 根据绑定银行卡的次数以及身份认证的与否来决定输出的数据
                etIsComplete();
                break;
        }
    }


    private void initEditextClick(String name) {
        // beforeTextChanged runs before each change to the name. The isEdit flag limits the
        // NOT-mode notice to the first change, even if a retry adds another watcher.
        etCardholder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (isEdit) {
                    CardHolderMessageDialog.newInstance(CardHolderMessageDialog.CARD_HOLDER_MESSAGE_NOT).show(getFragmentManager(), null);
                    isEdit = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 首次添加银行卡
     */
    private void submitDate() {
        // This sends the name, phone, card number, ID number and password to setFirstBankPassword.
        showLoadingDialog();
        String passWord = getArguments().getString("passWord");

        String name = etCardholder.getText().toString().trim();
        String cardNo = etCardNumber.getText().toString().trim();
        String idCard = etIdentificationCard.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        BankCardBody body = new BankCardBody();
        body.setPassword(passWord);
        body.setUserName(name);
        body.setTel(phone);
        body.setBankNo(cardNo);
        body.setIdCard(idCard);
        bind(getDataLayer().getUserDataSource().setFirstBankPassword(body))
                .subscribe(new Observer<AddBankCardResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AddBankCardResult data) {
                        hideLoadingDialog();
                        showToast(data.getMessage());
                        // State "1" ends the handling here: the server message has already been
                        // shown, and the dialog stays open for correction.
                        if ("1".equals(data.getState())) {
                            return;
                        }
                        // Only a checkBankIdCard of "1" emits both refresh events and closes the
                        // dialog. Any other value leaves it open after the message.
                        if ("1".equals(data.getCheckBankIdCard())) {
                            Apollo.emit("write_off_completion");
                            Apollo.emit("payment_interface_refresh");// 第一次绑定卡  支付密码状态变化
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        // A request error only hides the loading dialog and shows a network hint;
                        // the form stays filled for another try.
                        showToast("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 绑定第二张银行卡
     */
    private void setSecondBankcard() {
        // This sends the same body as submitDate but without the ID number, and it goes to
        // addBankCard.
        showLoadingDialog();
        String passWord = getArguments().getString("passWord");
        String name = etCardholder.getText().toString().trim();
        String cardNo = etCardNumber.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        BankCardBody body = new BankCardBody();
        body.setPassword(passWord);
        body.setUserName(name);
        body.setTel(phone);
        body.setBankNo(cardNo);
        bind(getDataLayer().getUserDataSource().addBankCard(body))
                .subscribe(new Observer<AddBankCardResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AddBankCardResult data) {
                        hideLoadingDialog();
                        showToast(data.getMessage());
                        // Appending "" compares the text form of the value, so "1" matches whether
                        // the getter returns a string or a number.
                        if ("1".equals(data.getState() + "")) {
                            return;
                        }
                        if ("1".equals(data.getCheckBankIdCard() + "")) {
                            // A successful check emits "bank_card_add_clos" but does not dismiss
                            // this dialog itself.
                            Apollo.emit("bank_card_add_clos");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showToast("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 替换实名认证
     */
    private void replaceTheRealNameAuthentication() {
        // This sends all five fields to replaceTheRealName.
        showLoadingDialog();
        BankCardBody body = new BankCardBody();
        body.setUserName(etCardholder.getText().toString().trim());
        body.setIdCard(etIdentificationCard.getText().toString().trim());
        body.setBankNo(etCardNumber.getText().toString().trim());
        body.setTel(etPhone.getText().toString().trim());
        body.setPassword(getArguments().getString("passWord"));
        bind(getDataLayer().getUserDataSource().replaceTheRealName(body))
                .subscribe(new Observer<SubmitBidResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SubmitBidResult data) {
                        hideLoadingDialog();
                        // Here the state is an int. A value of 1 shows the message and stops. Any
                        // other value emits write_off_completion and closes without a message.
                        if (data.getState() == 1) {
                            showToast(data.getMessage());
                            return;
                        }
                        Apollo.emit("write_off_completion");
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showToast("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
