/*
 * Describes the route to the coupons page, handing one double to the base router under the single
 * parameter key coupons_value.
 */
package cn.torroria.wallet.ui.router;

import com.scx.base.router.RouterPath;

public class MyCouponsRoute extends RouterPath {
    public final static String PATH = "/wallet/mycoupons";

    public MyCouponsRoute(double coupons_value) {
        super(coupons_value);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"coupons_value"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
