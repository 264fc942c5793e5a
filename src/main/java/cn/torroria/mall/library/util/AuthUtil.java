/*
 * Reads the provider from MallConfig on every call instead of caching it; the private constructor
 * stops instantiation.
 */
package cn.torroria.mall.library.util;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.contract.AuthProvider;

/**
 * The host app's AuthProvider, as given to MallConfig.
 */
public class AuthUtil {

    private AuthUtil() {
    }

    public static AuthProvider getAuthProvider() {
        return MallConfig.get().getAuthProvider();
    }
}
