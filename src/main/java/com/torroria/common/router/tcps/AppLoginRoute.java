/*
 * Route whose getPath returns the fixed login path; the base interceptor's login check navigates
 * here.
 */
package com.torroria.common.router.tcps;

import com.scx.base.router.RouterPath;

public class AppLoginRoute extends RouterPath<AppLoginRoute> {

    public static final String PATH = "/app/login_path";

    @Override
    public String getPath() {
        return PATH;
    }
}
