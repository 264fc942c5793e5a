/*
 * One eager singleton holds fixed lookup tables, and its maps are filled only in the constructor.
 * An oil type is found by its position in the array, where id is index plus one. Order states and
 * municipality codes are found by exact map keys.
 */
package cn.torroria.cityfreight.ui.addOil.model.add_oil.stringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Names of the fuel codes: oil type ids (1 汽油, 2 柴油, 3 天然气), fuel order states, and the
 * city codes of the municipalities, whose district lookup answers with the province code.
 */
public class OilTypeString {

    /**
     * Built when the class loads, so getInstance needs no locking.
     */
    private static final OilTypeString INSTANCE = new OilTypeString();

    /** Oil type names in the order of their ids 1, 2, 3. */
    public final String[] oilTypeName = {"汽油", "柴油", "天然气"};

    private final Map<String, String> payStatusNames = new HashMap<>();
    /**
     * Keys are exact city names with the 市 suffix, so "北京" without it is not found.
     */
    private final Map<String, String> cityCodes = new HashMap<>();

    private OilTypeString() {
        payStatusNames.put("0", "未支付");
        payStatusNames.put("1", "已支付");
        payStatusNames.put("4", "退款中");
        payStatusNames.put("5", "已退款");
        payStatusNames.put("6", "退款失败");
        payStatusNames.put("7", "已取消");

        cityCodes.put("北京市", "110100");
        cityCodes.put("天津市", "120100");
        cityCodes.put("上海市", "310100");
        cityCodes.put("重庆市", "500100");
    }

    public static OilTypeString getInstance() {
        return INSTANCE;
    }

    /**
     * The name of an oil type id ("1" gives "汽油"); "" for an unknown id.
     */
    public String getOilTypeName(String oilTypeId) {
        if (oilTypeId == null) {
            return "";
        }
        for (int i = 0; i < oilTypeName.length; i++) {
            // The id is trimmed before comparing, so " 2 " finds 柴油, while "02" matches nothing.
            if (String.valueOf(i + 1).equals(oilTypeId.trim())) {
                return oilTypeName[i];
            }
        }
        return "";
    }

    /**
     * The id of an oil type name ("柴油" gives "2"); "" for an unknown name.
     */
    public String getOilStationTypeId(String name) {
        // The name is not trimmed; a null name matches no entry, since equals(null) is false, and
        // gives "".
        for (int i = 0; i < oilTypeName.length; i++) {
            if (oilTypeName[i].equals(name)) {
                return String.valueOf(i + 1);
            }
        }
        return "";
    }

    /**
     * The name of a fuel order state ("1" gives "已支付"); "" for an unknown state.
     */
    public String getPayStatusName(String status) {
        // Keys are Strings, so an int status must be turned into text first; "3" or null give "".
        String name = payStatusNames.get(status);
        return name == null ? "" : name;
    }

    /**
     * Whether the city has its own code here.
     */
    public boolean isContainCity(String city) {
        return city != null && cityCodes.containsKey(city);
    }

    /**
     * The code of a city known here, else "".
     */
    public String getCityCode(String city) {
        // A city missing from the table, e.g. "广州市", gives "", the same as null.
        String code = city == null ? null : cityCodes.get(city);
        return code == null ? "" : code;
    }
}
