/*
 * Route for /usercenter/invate_code_register. The phone given to the constructor is passed to
 * RouterPath, and getParamsKeyArray returns its key, "tel".
 */
package cn.torroria.cityfreight.ui.usercenter.router;

import com.scx.base.router.RouterPath;

public class InvateCodeRegisterRouter extends RouterPath<InvateCodeRegisterRouter> {

    public static final String path = "/usercenter/invate_code_register";

    public InvateCodeRegisterRouter(String tel) {
        super(tel);
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"tel"};
    }
}
