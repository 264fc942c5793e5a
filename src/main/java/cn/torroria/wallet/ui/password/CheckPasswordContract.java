/*
 * Pairs a presenter that checks a password with a type key and a view that receives a success flag
 * and a message.
 */
package cn.torroria.wallet.ui.password;

import com.scx.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

public interface CheckPasswordContract {

    interface P extends SP {
        //密码校验
        void checkPwd(String password, String key);

    }

    interface V extends BaseToolbarV {
        //密码校验结果
        void checkPwdResult(boolean isOK, Object data);

    }
}
