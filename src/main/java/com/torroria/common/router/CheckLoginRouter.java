/*
 * Subclasses pass their parameters through to RouterPath and must call setRouterPath before
 * navigating, because getPath returns the stored path and that path is null until it is set.
 */
package com.torroria.common.router;

import android.os.Bundle;

import com.scx.base.router.RouterPath;

/**
 * A route that needs a logged-in user: its extras ask the login interceptor to check the login
 * (NEED_INTERCEPTOR_LOGIN) and, when there is none, to open the login page instead
 * (NEED_INTERCEPTOR_TO_LOGIN_PAGE). Subclasses give their path with setRouterPath.
 */
public abstract class CheckLoginRouter<T extends RouterPath> extends RouterPath<T> {

    private String mPath;

    public CheckLoginRouter(Object... params) {
        super(params);
    }

    protected void setRouterPath(String path) {
        mPath = path;
    }

    @Override
    public String getPath() {
        return mPath;
    }

    @Override
    protected Bundle getExtras() {
        // The two flags are added on top of whatever extras RouterPath builds, and they replace
        // any earlier values stored under the same keys.
        Bundle extras = super.getExtras();
        extras.putBoolean("NEED_INTERCEPTOR_LOGIN", true);
        extras.putBoolean("NEED_INTERCEPTOR_TO_LOGIN_PAGE", true);
        return extras;
    }
}
