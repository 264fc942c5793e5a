/*
 * Describes how to navigate to a single add-oil order's detail screen. It carries just the order
 * id, under the key "orderId".
 */
package cn.torroria.cityfreight.ui.addOil.router;

import com.scx.base.router.RouterPath;

public class AddOilOrderDetailRouter extends RouterPath<AddOilOrderDetailRouter> {
    public static final String path = "/app/main/torroria_add_oil_order_detail";

    public AddOilOrderDetailRouter(String orderId) {
        super(orderId);
    }

    @Override
    public String[] getParamsKeyArray() {
        // There is one key because the constructor passes one value, the order id.
        return new String[]{"orderId"};
    }

    @Override
    public String getPath() {
        return path;
    }
}
