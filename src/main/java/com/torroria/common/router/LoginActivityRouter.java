/*
 * Gives the fixed login path. It extends RouterPath directly rather than CheckLoginRouter, so
 * opening it adds no login flags.
 */
package com.torroria.common.router;

import com.scx.base.router.RouterPath;

/**
 * Route to the login screen (usercenter LoginActivity).
 */
public class LoginActivityRouter extends RouterPath<LoginActivityRouter> {

    public static final String PATH = "/rsCity/usercenter/login_activity";

    @Override
    public String getPath() {
        return PATH;
    }
}
