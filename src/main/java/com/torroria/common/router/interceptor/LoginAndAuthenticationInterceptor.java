/*
 * ARouter interceptor that lets a navigation through only after both base checks pass, with the
 * base settling the callback; null arguments return without touching it.
 */
package com.torroria.common.router.interceptor;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

public class LoginAndAuthenticationInterceptor extends BaseRouterInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (postcard == null || callback == null) {
            return;
        }
        checkIsAuthentication(postcard,callback,true);
    }
}
