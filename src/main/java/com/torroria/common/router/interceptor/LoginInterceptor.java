/*
 * ARouter interceptor that applies only the base login check, which itself continues or interrupts
 * the navigation; null arguments return without touching the callback.
 */
package com.torroria.common.router.interceptor;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

public class LoginInterceptor extends BaseRouterInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (postcard == null || callback == null) {
            return;
        }
        checkIsLogin(postcard,callback,true);
    }
}
