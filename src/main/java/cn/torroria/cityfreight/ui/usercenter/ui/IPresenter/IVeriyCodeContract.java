/*
 * Declares the verification-code login and registration contract. The presenter side submits a
 * login or a registration, opens the user agreement, requests a code and drives the countdown on a
 * timer view. The view side receives either a register result or a login result.
 */
package cn.torroria.cityfreight.ui.usercenter.ui.IPresenter;

import android.content.Context;
import android.widget.TextView;

import cn.torroria.cityfreight.ui.usercenter.model.login.LoginResult;
import cn.torroria.cityfreight.ui.usercenter.model.register.RegisterResult;

import com.amap.api.location.AMapLocation;
import com.scx.base.p.SP;
import com.scx.base.v.SV;

public interface IVeriyCodeContract {
    interface P extends SP {
        //登录或注册
        void submitClick(String phone,String invate,String veriyCode,String typeCode,AMapLocation amapLoacation);
        //跳转用户协议
        void agreeClick();
        //获取验证码
        void veriyClick(Context context,TextView tvTimer,String phone);
        //初始化 button
        void initVeriCodeBtn(Context context,TextView tvTimer);
    }

    interface V extends SV {
        void registerResult(RegisterResult result);
        void loginResult(LoginResult result);
    }
}
