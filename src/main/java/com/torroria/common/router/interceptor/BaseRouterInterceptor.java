/*
 * Shared base for ARouter interceptors that gate a navigation on boolean flags in the postcard's
 * extras. init keeps the context, and subclasses call a check from process. checkIsLogin
 * interrupts when the login flag is set and the user is not logged in. checkIsAuthentication runs
 * that login check without continuing, then applies the same pattern to authentication. The
 * continueProcess argument decides whether a passing check calls onContinue itself or leaves that
 * to the caller.
 */
package com.torroria.common.router.interceptor;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.hjq.toast.ToastUtils;
import com.scx.base.router.RouterException;
import com.scx.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.PathConstants;
import com.torroria.common.router.tcps.AppLoginRoute;

public abstract class BaseRouterInterceptor implements IInterceptor, PathConstants {
    protected Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    /**
     * 检验是否已经登录
     */
    protected boolean checkIsLogin(Postcard postcard,
                                InterceptorCallback callback,boolean continueProcess) {
        // A failed check interrupts and returns false. A passing check returns true and calls
        // onContinue only when continueProcess is true, so a caller with more checks still to run
        // can settle the callback itself.
        Bundle extras = postcard.getExtras();
        // A missing extras bundle or a missing key both read as false, which is
        // Bundle.getBoolean's default, so routes without the flag pass straight through.
        boolean needCheck = extras != null && extras.getBoolean("NEED_INTERCEPTOR_LOGIN");
        if (needCheck && !ConfigModuleCommon.getSUser().isLogin()) {
            // Opening the login route does not replace the interrupt below; the requested
            // navigation is still cancelled.
            if (extras.getBoolean("NEED_INTERCEPTOR_TO_LOGIN_PAGE")) { // 需要自动跳转到登录页
                SRouter.nav(new AppLoginRoute());
            }
            callback.onInterrupt(new RouterException("请先登录"));

            return false;

        }
        if(continueProcess){
            callback.onContinue(postcard);
        }
        return true;
    }

    /**
     * 检验是否已经认证
     */
    protected boolean checkIsAuthentication(Postcard postcard, InterceptorCallback callback,boolean continueProcess) {
        // Without extras no check runs, not even the login one, and the postcard continues when
        // continueProcess is true.
        Bundle extras = postcard.getExtras();
        if (extras != null){
            // 先检查是否登录
            if (!checkIsLogin(postcard, callback,false)){
                // The login check was told not to continue, so on failure it has already
                // interrupted and only the return is left; on success the callback is still
                // unsettled.
                return false;
            }

            // Example: the login flag is true and the user is logged in, but the authentication
            // flag is true and the user is not authenticated. The login check returns true without
            // continuing, and the interrupt below fires.
            boolean needCheck = extras.getBoolean("NEED_INTERCEPTOR_AUTHENTICATION");
            if (needCheck && !ConfigModuleCommon.getSUser().isAuthentication()) {
                // With this flag set, only a toast is shown; the navigation is interrupted either
                // way.
                if (extras.getBoolean("NEED_INTERCEPTOR_TO_AUTHENTICATION_PAGE")) {
                    // 需要自动跳转到认证页
                    ToastUtils.show("请先认证");
                }
                callback.onInterrupt(new RouterException("请先认证"));

                return false;
            }
        }
        if (continueProcess) {
            callback.onContinue(postcard);
        }
        return true;
    }
}
