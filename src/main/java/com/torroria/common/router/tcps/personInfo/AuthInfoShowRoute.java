/*
 * Route whose getPath always returns the fixed show-auth-info path held in PATH.
 */
package com.torroria.common.router.tcps.personInfo;

import com.scx.base.router.RouterPath;

public class AuthInfoShowRoute extends RouterPath<AuthInfoShowRoute> {

    public static final String PATH = "/auth/info/router/showAuthInfo";

    @Override
    public String getPath() {
        return PATH;
    }
}
