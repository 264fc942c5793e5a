/*
 * Collects an optional invitation code for the phone passed in, hands it with the phone and the
 * latest location fix to InVateCodePresenter, and turns the presenter's RegisterResult into a
 * saved session. initV must run first: it creates the presenter and reads tel, which both onClick
 * and registerResult use. Only a successful answer with data is acted on; anything else leaves the
 * page open.
 */
package cn.torroria.cityfreight.ui.usercenter.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.other.Location;
import cn.torroria.cityfreight.ui.usercenter.model.UseSaveComBean;
import cn.torroria.cityfreight.ui.usercenter.model.register.RegisterResult;
import cn.torroria.cityfreight.ui.usercenter.ui.IPresenter.InvatCode;
import cn.torroria.cityfreight.ui.usercenter.ui.base.MBaseActivity;
import cn.torroria.cityfreight.ui.usercenter.ui.presenter.InVateCodePresenter;
import cn.torroria.cityfreight.util.AppContext;

import com.amap.api.location.AMapLocation;

/**
 * Registration after a one-key login found no account for the phone (route
 * /usercenter/invate_code_register, extra "tel"): an optional invitation code, then "注册"
 * registers the phone with the current location; a successful registration signs the user in
 * and closes the page.
 */
public class InvateCodeActivity extends MBaseActivity<InvatCode.P> implements InvatCode.V,
        View.OnClickListener {

    private EditText edInvateCode;
    /**
     * Phone number from the "tel" extra, shown on the page, checked before registering and saved
     * with the new session.
     */
    private String tel;

    @Override
    public int setLayoutId() {
        return R.layout.act_invate_code_register;
    }

    @Override
    public void initV() {
        // Created before any click can reach getP().
        setP(new InVateCodePresenter(this));
        tel = getIntent().getStringExtra("tel");
        TextView tvPhone = findViewById(R.id.tv_phone);
        edInvateCode = findViewById(R.id.ed_invat_code);
        Button btnNext = findViewById(R.id.btn_next);
        // A missing extra shows as blank text instead of "null".
        tvPhone.setText(tel == null ? "" : tel);
        btnNext.setText("注册");
        btnNext.setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_back) {
            finish();
        } else if (vId == R.id.btn_next) {
            // When the extra was missing it stops with a message and never calls the presenter.
            if (TextUtils.isEmpty(tel)) {
                showToast("手机号码为空，请重新登录");
                return;
            }
            if (getP() != null) {
                // The code is trimmed and may be empty; the location may be null before the first
                // fix.
                getP().register(tel, edInvateCode.getText().toString().trim(), currentLocation());
            }
        }
    }

    /**
     * The last location fix the app holds, or null before the first one.
     */
    private AMapLocation currentLocation() {
        Location location = AppContext.get().getLocation();
        return location == null ? null : location.getAMapLocation();
    }

    @Override
    public void registerResult(RegisterResult registerResult) {
        // Failed answers and answers without data are dropped here, and this method shows no
        // message for them.
        if (registerResult == null || !registerResult.isStatus() || registerResult.getData() == null) {
            return;
        }
        RegisterResult.DataBean data = registerResult.getData();
        UseSaveComBean useSaveComBean = new UseSaveComBean();
        // usertype is an int, so it is always saved, as "0" if the reply left it out.
        useSaveComBean.setUserType(data.getUsertype() + "");
        // Optional values are copied only when present, so empty strings are never stored over
        // what UseSaveComBean already holds.
        if (!TextUtils.isEmpty(data.getUserId())) {
            useSaveComBean.setId(data.getUserId());
        }
        if (!TextUtils.isEmpty(data.getToken())) {
            useSaveComBean.setToken(data.getToken());
        }
        if (!TextUtils.isEmpty(data.getRegisterTime())) {
            useSaveComBean.setRegisterTime(data.getRegisterTime());
        }
        // The phone comes from the intent, not from the reply.
        useSaveComBean.setTel(tel);
        loginSuccess(InvateCodeActivity.this, useSaveComBean, true);
    }
}
