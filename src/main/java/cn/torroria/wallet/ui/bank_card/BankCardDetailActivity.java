/*
 * Shows one bound bank card and lets the user unbind it after entering the payment password. The
 * card arrives as a Parcelable extra of either of two model types. initData sorts it into one of
 * two fields, and setData fills the name, masked number and logo from whichever field is set. The
 * toolbar's more button opens a one-item menu whose choice opens the password sheet. The entered
 * password and the card id go to the presenter, and a successful result closes the page.
 */
package cn.torroria.wallet.ui.bank_card;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.bank_card.BankCardModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.ui.password.CheckPasswordFragment;
import cn.torroria.wallet.utils.BankUtils;

import com.scx.base.router.SRouter;
import com.scx.base.util.DialogUtil;
import com.torroria.common.router.wallet.ForgetWalletPayPwdRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

public class BankCardDetailActivity extends BaseToolbarActivity<BankUnBindingContract.P> implements BankUnBindingContract.V {


    ImageView ivLogo;
    TextView tvBankCardNumber;
    TextView tvBankName;

    private BindBankCardModel.CpcnBankMessageBean cardInfo;
    private BankCardModel.DataBean cardInfo2;

    /**
     * Both start overloads put the card under the same extra key, which initData reads back and
     * tells apart by type.
     */
    public static void start(Context context, BindBankCardModel.CpcnBankMessageBean bean) {
        Intent intent = new Intent(context, BankCardDetailActivity.class);
        intent.putExtra("bankcard", bean);
        context.startActivity(intent);
    }

    public static void start(Context context, BankCardModel.DataBean bean) {
        Intent intent = new Intent(context, BankCardDetailActivity.class);
        intent.putExtra("bankcard", bean);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_bank_card_detail;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("银行卡");
        toolbar.addRightImageButton(R.mipmap.ic_more_white, R.id.topbar_right_id_1)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showRelieve();
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        setPresenter(new BankUnBindingPresenter(this));
        initData();
        setData();
    }

    private void setData() {
        // cardInfo is checked first. If neither field was filled, the views keep their layout
        // defaults.
        if (cardInfo != null) {
            tvBankName.setText(cardInfo.getBankName());
            tvBankCardNumber.setText(cardInfo.getMatcherAccountNumber4());
            ivLogo.setImageDrawable(BankUtils.getBankIcon(this, cardInfo.getBankName()));
        } else if (cardInfo2 != null) {
            tvBankName.setText(cardInfo2.getBankName());
            // This branch builds the mask itself by prefixing getCardNo with three masked groups,
            // while the other branch uses the model's getMatcherAccountNumber4.
            tvBankCardNumber.setText(" ****  ****  ****  " + cardInfo2.getCardNo());
            ivLogo.setImageDrawable(BankUtils.getBankIcon(this, cardInfo2.getBankName()));
        }
    }

    private void initData() {
        // An extra of neither type, or no extra at all, leaves both fields null and the page
        // unfilled.
        Parcelable bankcard = getIntent().getParcelableExtra("bankcard");
        if (bankcard instanceof BindBankCardModel.CpcnBankMessageBean) {
            cardInfo = (BindBankCardModel.CpcnBankMessageBean) bankcard;
        } else if (bankcard instanceof BankCardModel.DataBean) {
            cardInfo2 = (BankCardModel.DataBean) bankcard;
        }
    }

    private void showRelieve() {
        DialogUtil.showMenuDialog(getHostActivity(), "操作", new String[]{"解绑银行卡"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The menu has one entry, so any selection is treated as the unbind choice.
                dialogInterface.dismiss();
                checkPassword();
            }
        });
    }

    private void checkPassword() {
        // Opens the password sheet titled for unbinding; its two callbacks below decide what
        // happens next.
        CheckPasswordFragment fragment = CheckPasswordFragment.newInstance(2, "解绑银行卡");
        fragment.setOnDismissListener(new CheckPasswordFragment.DismissListener() {
            @Override
            public void onDismiss(String password) {
                // With no presenter, the entered password is dropped and nothing is sent.
                if (getPresenter() == null) return;
                if (cardInfo != null || cardInfo2 != null) {
                    getPresenter().unBindingBankCard(
                            password,
                            cardInfo != null ? cardInfo.getId()
                                    : cardInfo2 != null ? cardInfo2.getId() : ""
                    );
                }
            }

            @Override
            public void onForget() {
                if (toolbar != null) {
                    // Navigation to the password reset route waits 200 ms on the toolbar's queue
                    // and is skipped if the toolbar is null.
                    toolbar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SRouter.nav(new ForgetWalletPayPwdRoute());
                        }
                    }, 200);
                }
            }
        });
        addFragmentBottomAnimation(fragment);
    }

    @Override
    public void onUnBindingBankResult(boolean b, Object t) {
        // A failed unbind is not reported here, and the page stays open.
        if (b) {
            showToast("解除绑定成功!");
            finish();
        }
    }

    @Override
    protected String getPageName() {
        return "银行卡详情";
    }

}
