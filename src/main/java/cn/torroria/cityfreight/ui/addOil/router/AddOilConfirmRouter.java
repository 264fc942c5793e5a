/*
 * Describes how to navigate to the oil-station order confirmation screen. The pay-confirm bean and
 * the order request go to RouterPath, and the key array names them in the order they were passed.
 */
package cn.torroria.cityfreight.ui.addOil.router;

import cn.torroria.cityfreight.ui.addOil.model.add_oil.CreatOilOrderReq;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.stringUtil.PayConfirmBean;

import com.scx.base.router.RouterPath;

public class AddOilConfirmRouter extends RouterPath<AddOilConfirmRouter> {

    public static final String path = "/app/main/torroria_add_oil_station_order_confirm";

    public AddOilConfirmRouter(PayConfirmBean mbean, CreatOilOrderReq req) {
        super(mbean, req);
    }

    @Override
    public String[] getParamsKeyArray() {
        // These keys are listed in the same order as the values given to super: "mbean" for the
        // pay-confirm bean and "req" for the order request.
        return new String[]{"mbean", "req"};
    }

    @Override
    public String getPath() {
        return path;
    }
}
