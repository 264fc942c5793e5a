/*
 * Declares the invite-code registration contract: the presenter registers a phone with an optional
 * invite code and location, and the view receives the registration result.
 */
package cn.torroria.cityfreight.ui.usercenter.ui.IPresenter;

import cn.torroria.cityfreight.ui.usercenter.model.register.RegisterResult;

import com.amap.api.location.AMapLocation;
import com.scx.base.p.SP;
import com.scx.base.v.SV;

public interface InvatCode {
    interface P extends SP {
        //注册
         void register(String phone, String invate, AMapLocation amapLoacation);
    }

    interface V extends SV {
        void registerResult(RegisterResult result);

    }
}
