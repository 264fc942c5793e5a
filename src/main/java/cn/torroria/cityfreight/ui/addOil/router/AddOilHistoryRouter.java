/*
 * Describes the route to the add-oil history screen, which takes no parameters, so only the path
 * is overridden.
 */
package cn.torroria.cityfreight.ui.addOil.router;

import com.scx.base.router.RouterPath;

public class AddOilHistoryRouter extends RouterPath<AddOilHistoryRouter> {
    public static final String path = "/app/main/torroria_add_oil_history";

    @Override
    public String getPath() {
        return path;
    }
}
