/*
 * Stores two cities in the default SPUtils preferences: the user's picked city as three separate
 * string keys, and the located city as one Gson-serialized Region under LOCATION_CITY. The located
 * city can be read directly or through Observables that do the preference work only when
 * subscribed.
 */
package cn.torroria.cityfreight.util;

import android.text.TextUtils;

import cn.torroria.cityfreight.bean.other.Region;
import cn.torroria.cityfreight.bean.other.UserPickCity;
import cn.torroria.cityfreight.bean.response.Ignore;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;

/**
 * The city the user picked and the city the device was last located in, both kept in the app's
 * preferences.
 */
public class RegionUtils {
    private static final String LOCATION_CITY = "location_city";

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

    public static boolean hasUserPickCity() {
        // A city counts as picked only when its agentId is non-empty; name and cityNos are not
        // checked.
        return !TextUtils.isEmpty(getUserPickCity().agentId);
    }

    public static void saveUserPickCity(String name, String agentId, String cityNos) {
        SPUtils sp = SPUtils.getInstance();
        sp.put("pick_city_name", name);
        sp.put("pick_city_agent_id", agentId);
        sp.put("pick_city_nos", cityNos);
    }

    public static void saveUserPickCity(UserPickCity city) {
        // city must not be null, since its fields are read directly.
        saveUserPickCity(city.name, city.agentId, city.cityNos);
    }

    /**
     * The city of the last location fix, or null before the first one.
     */
    public static Region getLocationCity() {
        String json = SPUtils.getInstance().getString(LOCATION_CITY);
        // Gson fills Region by field name, so fields renamed since the city was saved come back
        // unset.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, Region.class);
    }

    /**
     * Emits the city of the last location fix, or nothing before the first one.
     */
    public static Observable<Region> getLocationCityObservable() {
        // Deferred: the preference read runs on the subscribing thread at subscribe time, and an
        // empty value is filtered out so the stream completes without emitting.
        return Observable.fromCallable(() -> SPUtils.getInstance().getString(LOCATION_CITY))
                .filter(json -> !TextUtils.isEmpty(json))
                .map(json -> new Gson().fromJson(json, Region.class));
    }

    /**
     * Saves the city of a location fix when subscribed.
     */
    public static Observable<Ignore> getSaveLocationCityObservable(Region region) {
        return Observable.fromCallable(() -> {
            SPUtils.getInstance().put(LOCATION_CITY, new Gson().toJson(region));
            // RxJava 2 does not let fromCallable emit null, so an Ignore placeholder stands for
            // the finished save.
            return new Ignore();
        });
    }
}
