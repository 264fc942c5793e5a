/*
 * Declares the login contract: the presenter side requests a verification code for a phone field
 * and performs one-key login with a token, and the view side receives each result.
 */
package cn.torroria.cityfreight.ui.usercenter.ui.IPresenter;

import android.content.Context;
import android.widget.EditText;

import cn.torroria.cityfreight.ui.usercenter.model.onekeylogin.OneKeyLoginResult;

import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.common.model.rsuser.vcode.VeriCodeResult;

public interface ILoginContract {
    interface P extends SP {
        //发送验证码
        void veriyReq(EditText etMobil);

        void oneKeyLogin(Context context,String token);
    }

    interface V extends SV {
        void veriyResult(VeriCodeResult result);

        void onekeyLoginResult(OneKeyLoginResult result);
    }
}
