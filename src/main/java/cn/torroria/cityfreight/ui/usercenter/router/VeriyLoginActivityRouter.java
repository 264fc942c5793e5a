/*
 * Route for /usercenter/VeriyLogin that carries phone and isRegister. The key array lists them in
 * the order the constructor passes them, and VeriyLoginActivity's injector reads extras under
 * these same names.
 */
package cn.torroria.cityfreight.ui.usercenter.router;

import com.scx.base.router.RouterPath;

public class VeriyLoginActivityRouter extends RouterPath<VeriyLoginActivityRouter> {

    public static final String path = "/usercenter/VeriyLogin";

    public VeriyLoginActivityRouter(String phone, String isRegister) {
        super(phone, isRegister);
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"phone", "isRegister"};
    }
}
