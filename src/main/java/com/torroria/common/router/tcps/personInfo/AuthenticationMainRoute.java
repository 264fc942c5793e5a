/*
 * Route whose getPath returns PATH_DRIVER, the driver authentication path, as its only target.
 */
package com.torroria.common.router.tcps.personInfo;

import com.scx.base.router.RouterPath;

public class AuthenticationMainRoute extends RouterPath<AuthenticationMainRoute> {

    public static final String PATH_DRIVER = "/rs/person/auth/driver";

    @Override
    public String getPath() {
        return PATH_DRIVER;
    }
}
