package cn.torroria.cityfreight.util;

import cn.torroria.cityfreight.bean.other.UserPickCity;

import com.blankj.utilcode.util.SPUtils;

/**
 * The city the user picked, kept in the app's preferences.
 */
public class RegionUtils {
    private RegionUtils() {
    }

    /**
     * Never null: with no city picked, its fields are empty.
     */
    public static UserPickCity getUserPickCity() {
        SPUtils sp = SPUtils.getInstance();
        UserPickCity city = new UserPickCity();
        city.name = sp.getString("pick_city_name");
        city.agentId = sp.getString("pick_city_agent_id");
        city.cityNos = sp.getString("pick_city_nos");
        return city;
    }
}
