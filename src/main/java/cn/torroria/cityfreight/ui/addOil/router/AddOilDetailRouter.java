/*
 * Describes how to navigate to the oil-station detail screen. It carries a station id and the
 * chosen station result bean, under keys listed in the same order as the constructor passes them.
 */
package cn.torroria.cityfreight.ui.addOil.router;

import cn.torroria.cityfreight.ui.addOil.model.add_oil.OilStationBean;

import com.scx.base.router.RouterPath;

public class AddOilDetailRouter extends RouterPath<AddOilDetailRouter> {
    public static final String path = "/app/main/add_oil/station_detail";

    public AddOilDetailRouter(String gasId, OilStationBean.ResultBean bean) {
        super(gasId, bean);
    }

    @Override
    public String[] getParamsKeyArray() {
        // The id goes under the all-lowercase key "gasid", not "gasId", so anything reading it
        // must use this exact spelling.
        return new String[]{"gasid", "data"};
    }

    @Override
    public String getPath() {
        return path;
    }
}
