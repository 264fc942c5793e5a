/*
 * Describes the router path to the pay center and hands the PayModel to RouterPath together with
 * the single key it goes under.
 */
package cn.torroria.route.path.pay;

import cn.torroria.constants.pay.PayModel;

import com.scx.base.router.RouterPath;

/**
 * Route to the pay center, carrying what is to be paid (a Parcelable PayModel) under
 * KEY_PAY_DATA.
 */
public class PayCenterMainRoute extends RouterPath<PayCenterMainRoute> {

    public static final String PATH = "/wallet/pay_center/pay_center_main";

    public PayCenterMainRoute(PayModel payModel) {
        super(payModel);
    }

    @Override
    public String[] getParamsKeyArray() {
        // One key per value passed to super, so a new value needs a key added here too.
        return new String[]{"KEY_PAY_DATA"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
