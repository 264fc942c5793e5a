/*
 * Route descriptor for "/order/home/index". It hands the constructor's integer to RouterPath, and
 * getParamsKeyArray names a single key, "postion".
 */
package cn.torroria.cityfreight.ui_r.arouter;

import com.scx.base.router.RouterPath;

public class OrderHomeRoutePath extends RouterPath<OrderHomeRoutePath> {

    public static final String PATH = "/order/home/index";


    public OrderHomeRoutePath(int positoin) {
        super(positoin);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{
                "postion"
        };
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
