/*
 * Screen for binding a bank card: the user enters a name, card number, phone number, an ID number
 * when required and an SMS code. The BindBankCardZhongJinContract presenter then verifies the
 * card. ButterKnife binds the views after super.onCreate. initView reads the logged-in user from
 * ConfigModuleCommon to decide whether the ID row is shown and attaches the presenter. Clicks from
 * the bound views arrive at onViewClicked, which validates input and calls the presenter. The
 * screen closes when verificationBankCardResult reports success or when a BankCardEvent arrives.
 */
package cn.torroria.wallet.ui.bank_card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.route.path.wallet.event.BankCardEvent;
import cn.torroria.wallet.R;
import cn.torroria.wallet.model.bank_card.BindBankCardZhongJinModel;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoResult;

import com.hjq.toast.ToastUtils;
import com.scx.base.net.factory.RetrofitFactory;
import com.scx.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.common.widget.BankCardFormatEdit;

import java.util.List;

public class AddBankCardActivity extends BaseToolbarActivity<BindBankCardZhongJinContract.P> implements BindBankCardZhongJinContract.V {
    EditText etVeriCode;
    TextView tvTimer;
    EditText mUserNameEt;
    BankCardFormatEdit mCarNoEt;
    EditText mTelEt;
    CheckBox cb;
    EditText etIdNo;
    LinearLayout llIdCard;
    View llIdCardDivider;

    /**
     * Whether the screen was opened for a reset; read from the "reset" intent extra.
     */
    boolean isReset;

    private String mUserNameStr = "";
    private String mBankNoStr = "";
    private String mTel = "";

    /**
     * User type as a string, "1" until initView replaces it from the logged-in user; it is sent
     * with the verification request.
     */
    private String userType = "1";

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Does nothing for a null context; NEW_TASK lets callers start it from a context that is not
     * an activity.
     */
    public static void start(Context context, boolean isReset) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, AddBankCardActivity.class);
        intent.putExtra("reset", isReset);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_add_bank_card;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("添加银行卡");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        getData();
        userType = ConfigModuleCommon.getSUser().getUserType() + "";
        // Only user type "0" shows the ID row; validateBankInfo requires an ID number only while
        // that row is visible.
        if ("0".equals(userType)) {
            llIdCard.setVisibility(View.VISIBLE);
            llIdCardDivider.setVisibility(View.VISIBLE);
        } else {
            llIdCard.setVisibility(View.GONE);
            llIdCardDivider.setVisibility(View.GONE);
        }
        setPresenter(new BindBankCardZhongJinPresenter(this));
        if ("1".equals(ConfigModuleCommon.getSUser().getUserType()))
            mUserNameEt.setText(ConfigModuleCommon.getSUser().getUserName());
    }

    private void getData() {
        isReset = getIntent().getBooleanExtra("reset", false);
    }

    private void validateBankInfo() {
        mUserNameStr = mUserNameEt.getText() + "";
        // Strips the spaces the formatting field inserts; for example, "6222 0012 3456" becomes
        // "622200123456".
        mBankNoStr = mCarNoEt.getText().toString().trim().replace(" ", "");
        mTel = mTelEt.getText() + "";
        String idCardText = etIdNo.getText() + "";
        // Checks run in a fixed order and stop at the first failure with a toast, so the presenter
        // is called only when every check passes.
        if (mUserNameStr.isEmpty()) {
            ToastUtils.show("请输入姓名");
            return;
        }
        if (mBankNoStr.isEmpty()) {
            ToastUtils.show("请输入银行卡号");
            return;
        }
        if (mTel.isEmpty()) {
            ToastUtils.show("请输入电话号码");
            return;
        }
        if (!cb.isChecked()) {
            ToastUtils.show("请同意用户协议");
            return;
        }
        if (llIdCard.getVisibility() == View.VISIBLE && idCardText.isEmpty()) {
            ToastUtils.show("请输入身份证号码");
            return;
        }
        if (TextUtils.isEmpty(etVeriCode.getText().toString())) {
            ToastUtils.show("请输入验证码");
            return;
        }
        // The ID number is not an argument here; the view contract exposes it through
        // getIdCardText.
        getPresenter().verificationBankCard(mUserNameStr, mTel, mBankNoStr, etVeriCode.getText().toString(), userType);
    }


    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_next) {
            validateBankInfo();
        } else if (id == R.id.agreement) {
            SRouter.nav(new WebViewRouterPath("用户协议", RetrofitFactory.getInstance().getBaseUrl() + "/city-zuul/user/city-user/local.html", null));
        } else if (id == R.id.tv_get_veriCode) {
            boolean bool = TextUtils.isEmpty(mTelEt.getText().toString());
            // A code is requested only when the trimmed phone number has exactly 11 characters;
            // tvTimer, the button's own view, is passed along with the request.
            if (!bool && mTelEt.getText().toString().trim().length() == 11) {
                getP().getVeriCode(this, mTelEt.getText().toString().trim(), tvTimer);
            } else {
                ToastUtils.show("请输入电话号码");
            }
        }

    }


    @Override
    public void showBankListDialog(List<BindBankCardZhongJinModel.CpcnBankListBean> dataBean) {
    }

    @Override
    public void verificationBankCardResult(boolean isNext, ValidateBankInfoResult validateBankInfoResult) {
        // A false result leaves the screen open and shows nothing here.
        if (isNext) {
            ToastUtils.show("绑卡成功");
            finish();
        }
    }

    @Override
    public String getIdCardText() {
        return etIdNo.getText() + "";
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // Any BankCardEvent closes this screen.
        if (event instanceof BankCardEvent) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the view fields and click listeners from the content view; onViewClicked and the
        // input checks rely on them.
        ButterKnife.bind(this);
    }

    @Override
    protected String getPageName() {
        return "新版添加银行卡";
    }
}
