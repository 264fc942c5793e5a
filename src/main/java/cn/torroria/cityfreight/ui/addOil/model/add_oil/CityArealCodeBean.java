/*
 * Parsed district lookup. status is a String, so success is tested with "1".equals(status), not
 * with ==. For the municipalities that OilTypeString keeps codes for, the adcode found here is the
 * province's, so their city code comes from that table instead.
 */
package cn.torroria.cityfreight.ui.addOil.model.add_oil;

import java.util.List;

/**
 * District lookup of a city name: status "1" is success, info says why otherwise, and each
 * district found carries its adcode.
 */
public class CityArealCodeBean {
    private String status;
    private String info;
    private List<DistrictsBean> districts;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public List<DistrictsBean> getDistricts() {
        return districts;
    }

    public static class DistrictsBean {
        private String adcode;

        public String getAdcode() {
            return adcode;
        }
    }
}
