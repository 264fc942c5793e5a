/*
 * Lists the common module's route interceptors keyed by priority. ARouter runs them in ascending
 * key order, so key 1 sees each navigation before key 2. Two interceptors may not share a key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.torroria.common.router.interceptor.LoginAndAuthenticationInterceptor;
import com.torroria.common.router.interceptor.LoginInterceptor;

import java.util.Map;

/**
 * Written by hand in the form ARouter generates: the common module's interceptors by priority,
 * the login gate first.
 */
public class ARouter$$Interceptors$$moduleCommon implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, LoginInterceptor.class);
    interceptors.put(2, LoginAndAuthenticationInterceptor.class);
  }
}
