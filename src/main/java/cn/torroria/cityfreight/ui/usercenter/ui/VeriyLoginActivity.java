/*
 * The second login step. phone and isRegister arrive through the injector; the user requests a
 * code for that phone, and Next submits the phone, the edInvateCode text, the code, isRegister and
 * the stored location to the presenter. A location client started in initV keeps the first good
 * fix in aMapLocation, which stays null until then and is submitted as it is. loginResult and
 * registerResult build a UseSaveComBean from the reply and call loginSuccess, passing false after
 * login and true after registration.
 */
package cn.torroria.cityfreight.ui.usercenter.ui;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.usercenter.model.UseSaveComBean;
import cn.torroria.cityfreight.ui.usercenter.model.login.LoginResult;
import cn.torroria.cityfreight.ui.usercenter.model.register.RegisterResult;
import cn.torroria.cityfreight.ui.usercenter.ui.IPresenter.IVeriyCodeContract;
import cn.torroria.cityfreight.ui.usercenter.ui.base.MBaseActivity;
import cn.torroria.cityfreight.ui.usercenter.ui.presenter.VeriyLoginPresenter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.scx.base.router.SRouter;
import com.torroria.common.router.WebViewRouterPath;

import config.FlavorConfig;

public class VeriyLoginActivity extends MBaseActivity<IVeriyCodeContract.P> implements IVeriyCodeContract.V,
        View.OnClickListener {
    private TextView tvAgree;
    private TextView tvBack;
    private EditText edVeriyCode;
    private TextView tvGetVriyBtn;
    private EditText edInvateCode;
    private Button btnNext;
    private TextView tvOneKeyLogin;

    @Override
    public int setLayoutId() {
        return R.layout.act_login_verification_page;
    }

    /**
     * Filled from intent extras by the injector. Both are null if the extras are missing, since
     * getStringExtra returns null for an absent key.
     */
    String phone;
    String isRegister;

    /**
     * Stays null until the first fix with error code 0; submitClick receives whatever this holds
     * at the moment of the tap.
     */
    AMapLocation aMapLocation = null;//定位对象

    /**
     * Created in getCity and released in onDestroy, which checks for null first.
     */
    private AMapLocationClient mlocationClient;

    @Override
    public void initV() {
        setP(new VeriyLoginPresenter(this));
        tvAgree = findViewById(R.id.act_login_agree_txt);
        tvBack = findViewById(R.id.tv_back);
        edVeriyCode = findViewById(R.id.ed_vriy_code);
        tvGetVriyBtn = findViewById(R.id.tv_get_veriy_code);
        edInvateCode = findViewById(R.id.ed_invat_code);
        btnNext = findViewById(R.id.btn_next);
        tvOneKeyLogin = findViewById(R.id.tv_one_key_login);
        // Hidden here, and its click branch below does nothing.
        tvOneKeyLogin.setVisibility(View.INVISIBLE);
        tvAgree.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvGetVriyBtn.setOnClickListener(this);
        tvOneKeyLogin.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnNext.setText("登录");
        // Matches the exact string "2". Example: from LoginActivity, hasRegisterd 2 arrives as "2"
        // and hides the field, while 1 arrives as "1" and shows it; null also shows it.
        if ("2".equals(isRegister)) {
            edInvateCode.setVisibility(View.GONE);
        } else {
            edInvateCode.setVisibility(View.VISIBLE);
        }

        // The presenter receives the get-code view once here, and again with the phone on each tap
        // in veriyClick.
        if (getP() != null) {
            getP().initVeriCodeBtn(this, tvGetVriyBtn);
        }
        setShowMsg();
        // Location starts as soon as the screen opens, so a fix can already be stored before the
        // user finishes typing the code.
        getCity();

    }


    @Override
    public void loginResult(LoginResult loginResult) {
        // Only a non-null result whose status() is true is saved; on any other result nothing
        // happens and the screen stays open. The phone saved is the injected one, not one taken
        // from the reply.
        if (loginResult != null && loginResult.status()) {
            UseSaveComBean useSaveComBean = new UseSaveComBean();
            useSaveComBean.setId(loginResult.getData().getUserId());
            useSaveComBean.setTel(phone);
            useSaveComBean.setToken(loginResult.getData().getToken());
            loginSuccess(VeriyLoginActivity.this, useSaveComBean, false);
        }
    }

    @Override
    public void registerResult(RegisterResult registerResult) {
        // Returns without saving when the result is null, its status is false or its data is null.
        if (registerResult == null || !registerResult.isStatus() || registerResult.getData() == null)
            return;
        UseSaveComBean useSaveComBean = new UseSaveComBean();

        if (!TextUtils.isEmpty(registerResult.getData().getUsertype() + ""))
            useSaveComBean.setUserType(registerResult.getData().getUsertype() + "");
        // Id, token and registration time are copied only when non-empty, so empty values leave
        // the bean's own defaults. The phone always comes from the injected extra.
        if (!TextUtils.isEmpty(registerResult.getData().getUserId()))
            useSaveComBean.setId(registerResult.getData().getUserId());
        if (!TextUtils.isEmpty(registerResult.getData().getToken()))
            useSaveComBean.setToken(registerResult.getData().getToken());
        if (!TextUtils.isEmpty(registerResult.getData().getRegisterTime()))
            useSaveComBean.setRegisterTime(registerResult.getData().getRegisterTime() + "");
        useSaveComBean.setTel(phone);
        // Passes true here, unlike loginResult, which passes false.
        loginSuccess(VeriyLoginActivity.this, useSaveComBean, true);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // The code is requested for the injected phone, because this screen has no phone input.
        if (vId == R.id.tv_get_veriy_code) {//获取验证码
            if (getP() != null) getP().veriyClick(this, tvGetVriyBtn, phone);
        } else if (vId == R.id.btn_next) {//下一步
            // A code that is empty after trimming shows a toast and sends nothing. The
            // edInvateCode text may be empty and is then sent as an empty string.
            if (TextUtils.isEmpty(edVeriyCode.getText().toString().trim())) {
                ToastUtils.showShort(R.string.please_ed_veriycode);
                return;
            }
            // aMapLocation goes along as it is, possibly null, so submitting never waits for a
            // location fix.
            if (getP() != null)
                getP().submitClick(phone, edInvateCode.getText().toString().trim(), edVeriyCode.getText().toString()
                        .trim(), isRegister, aMapLocation);
        } else if (vId == R.id.act_login_agree_txt) {//提示最新政策内容
            if (getP() != null) getP().agreeClick();
        } else if (vId == R.id.tv_one_key_login) {//一键登录

        } else if (vId == R.id.tv_back) {//返回

            finish();
        }
    }

    /**
     * Asks for high-accuracy fixes every 2000 ms and stops after the first fix with error code 0.
     * Failed fixes are only logged and polling goes on. The client is kept in a field and is
     * destroyed in onDestroy.
     */
    private void getCity() {
        mlocationClient = new AMapLocationClient(this);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation newLocation) {
                if (newLocation != null) {
                    if (newLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        newLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        aMapLocation = newLocation;
                        // Stopping inside the listener ends the 2000 ms polling, so every later
                        // submit reuses this one fix.
                        if (aMapLocation != null) mlocationClient.stopLocation();
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                        Log.e("AmapError", "location Error, ErrCode:"
                                + newLocation.getErrorCode() + ", errInfo:"
                                + newLocation.getErrorInfo());
                    }
                }

            }
        });
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);


        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // The client is released before the base teardown, and the field is cleared so this block
        // runs only once.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    private void setShowMsg() {
        // The indices count characters of this exact text. 7..16 covers 《快运达服务协议》 and 17..23
        // covers 《隐私政策》, with the end exclusive.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("登录即代表同意《快运达服务协议》和《隐私政策》");
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.torroria_primary_color)), 7, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.torroria_primary_color)), 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Uses the same spans as LoginActivity's consent text, shifted by the five-character
        // prefix 登录即代表: 2..11 becomes 7..16 and 12..18 becomes 17..23.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                SRouter.nav(new WebViewRouterPath("用户协议",FlavorConfig.BASE_URL + "/city-zuul/user/city-user/local.html"));
            }
        }, 7, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                SRouter.nav(new WebViewRouterPath("隐私政策","https://static.example/html/driver_privacy.html"));
            }
        }, 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the clickable spans would still be drawn but would not
        // respond to taps.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgree.setText(spannableString);
    }
}
