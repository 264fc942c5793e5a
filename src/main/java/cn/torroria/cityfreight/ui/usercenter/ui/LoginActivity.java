/*
 * The login entry screen offers two paths, and both require the agreement checkbox. Next checks
 * connectivity and hands the phone field to the presenter; veriyResult then opens the code-login
 * page with the phone and registered flag and closes this screen. The one-key button configures
 * the OneKeyLoginUtils dialog, requests an operator token and passes it to the presenter.
 * onekeyLoginResult then opens the register page for state "1", or saves the user through
 * loginSuccess, and closes in both cases. setShowMsg turns the two titles in the consent text into
 * coloured links.
 */
package cn.torroria.cityfreight.ui.usercenter.ui;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.usercenter.model.UseSaveComBean;
import cn.torroria.cityfreight.ui.usercenter.model.onekeylogin.OneKeyLoginResult;
import cn.torroria.cityfreight.ui.usercenter.router.InvateCodeRegisterRouter;
import cn.torroria.cityfreight.ui.usercenter.router.VeriyLoginActivityRouter;
import cn.torroria.cityfreight.ui.usercenter.ui.IPresenter.ILoginContract;
import cn.torroria.cityfreight.ui.usercenter.ui.base.MBaseActivity;
import cn.torroria.cityfreight.ui.usercenter.ui.presenter.LoginPresenter;
import cn.torroria.cityfreight.util.ToastUtil;

import com.scx.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.rsuser.vcode.VeriCodeResult;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.third.platform.utils.onekeylogin.ILoginResult;
import com.torroria.third.platform.utils.onekeylogin.OneKeyLoginUtils;

import config.FlavorConfig;

public class LoginActivity extends MBaseActivity<ILoginContract.P> implements View.OnClickListener, ILoginContract.V {

    private TextView tvBack;
    private TextView tvOneKeyLogin;
    TextView tvDes;
    CheckBox isagree;

    private EditText edPhone;
    private Button btnNextStep;


    @Override
    public int setLayoutId() {
        return R.layout.act_login_page;
    }

    @Override
    public void initV() {
        // setP runs before the listeners below are attached; the click paths still null-check
        // getP() before use.
        setP(new LoginPresenter(this));
        tvBack = findViewById(R.id.tv_back);
        edPhone = findViewById(R.id.ed_input_phone);
        btnNextStep = findViewById(R.id.btn_next);
        tvOneKeyLogin = findViewById(R.id.tv_one_key_login);
        isagree=findViewById(R.id.isagree);
        tvDes=findViewById(R.id.tv_des);
        tvOneKeyLogin.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
        // Must run after tvDes is found above, because setShowMsg writes into it.
        setShowMsg();
    }

    @Override
    public void veriyResult(VeriCodeResult veriCodeResult) {
        // A null result does nothing and keeps the screen open, and a false status only shows the
        // server message. With status true, hasRegisterd values 2 and 1 navigate with the same
        // arguments, passing the number as a string such as "2". Any other value navigates
        // nowhere, yet the screen still finishes.
        if (veriCodeResult != null) {
            if (veriCodeResult.isStatus()) {
                if (veriCodeResult.getData().getHasRegisterd() == 2) {
                    SRouter.nav(new VeriyLoginActivityRouter(edPhone.getText().toString().trim(), veriCodeResult.getData().getHasRegisterd() + ""));
                } else if (veriCodeResult.getData().getHasRegisterd() == 1) {
                    SRouter.nav(new VeriyLoginActivityRouter(edPhone.getText().toString().trim(), veriCodeResult.getData().getHasRegisterd() + ""));
                }
                finish();
            } else {
                ToastUtil.show(veriCodeResult.getMessage());
            }
        }

    }

    /**
     * Returns 1 if any network from getAllNetworkInfo is in the CONNECTED state, and 0 otherwise.
     * It also returns 0 when the connectivity service is missing or reports no networks. Example:
     * Wi-Fi disconnected and mobile connected gives 1.
     */
    public  int isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return 0;
        } else {
            // 获取所有网络连接信息
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return 1;
                    }
                }

            }

        }

        return 0;
    }


    @Override
    public void onekeyLoginResult(OneKeyLoginResult result) {
        // A null result returns here without finishing. If status is false or data is missing,
        // nothing is saved, but execution still reaches finish() below. Register state "1" opens
        // the register page with the returned phone. Any other state, null included, builds the
        // saved user from the returned id, phone, user type and state, and passes false to
        // loginSuccess.
        if (result == null) return;
        if (result.isStatus()) {
            if (result.getData()!=null){
                if ("1".equals(result.getData().getRegisterState())){
                    SRouter.nav(new InvateCodeRegisterRouter(result.getData().getTel()));
                }else {
                    UseSaveComBean useSaveComBean = new UseSaveComBean();
                    useSaveComBean.setId(result.getData().getUserId());
                    useSaveComBean.setTel(result.getData().getTel());
                    useSaveComBean.setUserType(result.getData().getUserType());
                    useSaveComBean.setUseState(result.getData().getState());
                    loginSuccess(LoginActivity.this, useSaveComBean, false);

                }
            }
        }

        // Runs for every non-null result, so the screen closes even when the one-key login did not
        // succeed.
        finish();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_back) {//返回键
            finish();
        } else if (vId == R.id.btn_next) {//下一步事件
            // If the box is unchecked, a prompt is shown and nothing is sent; the one-key branch
            // below repeats the same check.
            if (!isagree.isChecked()){
                showToast("请先勾选同意下方的用户协议和隐私政策");
                return;
            }
            // Only when isNetworkAvailable returns 1 does the request go out; otherwise a toast
            // asks the user to check the network.
            if(isNetworkAvailable(this)==1) {
                submitVeriyData();
            }else {
                Toast.makeText(this, "网络连接错误，请检查网络", Toast.LENGTH_SHORT).show();
            }

        } else if (vId == R.id.tv_one_key_login) {
            if (!isagree.isChecked()){
                showToast("请先勾选同意下方的用户协议和隐私政策");
                return;
            }
            // The loading dialog opened here is closed only inside the operator callback, whatever
            // status that callback reports.
            showLoadingDialog();
            // setUiConfig runs before loginAuth on every tap. Its agreement link uses
            // ConfigModuleCommon's base URL, while setShowMsg builds the same path from
            // FlavorConfig.BASE_URL.
            OneKeyLoginUtils
                    .getInstance()
                    .setUiConfig(this,
                            ConfigModuleCommon.getBaseUrl() + "/city-zuul/user/city-user/local.html", "快运达服务协议");
            OneKeyLoginUtils
                    .getInstance()
                    .loginAuth(new ILoginResult() {
                        @Override
                        public void operatorResult(boolean status, String message, String token, String openID) {
                            hideLoadingDialog();
                            // Status and message are not read. Only a non-empty token reaches the
                            // presenter; an empty one is just logged and the screen stays as it
                            // is.
                            if (getP()!=null){
                                if (!TextUtils.isEmpty(token)) {
                                    getP().oneKeyLogin(LoginActivity.this, token);
                                } else {
                                    Log.d(getClass().getName(), "未获取到token");
                                }
                            }

                        }
                    });
        }
    }

    /**
     * 提交验证码数据
     */
    private void submitVeriyData() {
        if (getP() == null) return;
        // The EditText itself, not its text, is passed to the presenter.
        getP().veriyReq(edPhone);
    }


    private void setShowMsg() {
        // The span indices count characters of this exact text. 2..11 covers 《快运达服务协议》 and 12..18
        // covers 《隐私政策》, with the end exclusive. If the text changes, recompute them.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("同意《快运达服务协议》和《隐私政策》");
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.torroria_primary_color)), 2, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.torroria_primary_color)), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each title gets a colour span and a clickable span over the same range. The clickable
        // spans respond to taps only because tvDes is given LinkMovementMethod below.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                SRouter.nav(new WebViewRouterPath("用户协议",FlavorConfig.BASE_URL + "/city-zuul/user/city-user/local.html"));
            }
        }, 2, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                SRouter.nav(new WebViewRouterPath("隐私政策","https://static.example/html/driver_privacy.html"));
            }
        }, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDes.setMovementMethod(LinkMovementMethod.getInstance());
        tvDes.setText(spannableString);
    }
}
