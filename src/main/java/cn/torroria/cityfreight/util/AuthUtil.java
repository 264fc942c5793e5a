/*
 * Stores and reads the signed-in user's session and role data. The login result is kept through
 * Fit under "login_result". Publisher and driver profiles, the role and the driver ratio go
 * through SPUtils, the profiles as Gson JSON strings. The ad flag and generic lists go through the
 * default SharedPreferences. Role checks call check() first, so with no saved login result, or one
 * with an empty id, they return false. setUserType and setDeliveryMode read the stored login
 * result, change it and write it back through save, which also updates the in-memory user.
 */
package cn.torroria.cityfreight.util;

import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import cn.torroria.cityfreight.bean.response.Ignore;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.constant.UserType;
import cn.torroria.cityfreight.injection.component.ApplicationComponent;
import cn.torroria.mall.library.util.GsonUtil;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.tcps.DriverInfo;
import com.torroria.common.model.tcps.PublisherInfo;

import fit.Fit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class AuthUtil {
    private AuthUtil() {

    }

    /**
     * Compares the stored user type with the enum's int value. It only reads the login result
     * after check() has confirmed one exists.
     */
    public static boolean isPublisher() {
        if (!check()) {
            return false;
        } else {
            return get().getUserType() == UserType.PUBLISHER.value;
        }
    }


    public static boolean isDriver() {
        if (!check()) {
            return false;
        } else {
            return get().getUserType() == UserType.DRIVER.value;
        }
    }



    /**
     * An empty or missing "publisher_info" string yields null. Otherwise the JSON written by
     * savePublisherInfo is parsed back into a PublisherInfo.
     */
    public static PublisherInfo getPublisherInfo() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("publisher_info"))) {
            return null;
        } else {
            return GsonUtil.get().fromJson(SPUtils.getInstance().getString("publisher_info"), PublisherInfo.class);
        }
    }

    /**
     * True exactly when getPublisherInfo finds a saved, non-empty entry.
     */
    public static boolean checkPublisherInfo() {
        return getPublisherInfo()!=null;
    }

    public static void savePublisherInfo(PublisherInfo publisherInfo) {
        String strconfig = GsonUtil.get().toJson(publisherInfo);
        SPUtils.getInstance().put("publisher_info", strconfig);
    }

    /**
     * The role int lives in SPUtils under "user_type_role", apart from the user type inside the
     * login result.
     */
    public static void setUserRole(int role) {
        SPUtils.getInstance().put("user_type_role", role);
    }

    public static int getUserRole() {
        return SPUtils.getInstance().getInt("user_type_role");
    }

    //存储货车返点信息
    public static void saveDriverRatio(String driverRatio) {
        SPUtils.getInstance().put("driver_ratio", driverRatio);
    }


    public static String getDriverRatio() {
        return SPUtils.getInstance().getString("driver_ratio");
    }


    /**
     * 获取 司机信息
     **/
    public static DriverInfo getDriverInfo() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("driver_info"))) {
            return null;
        } else {
            return GsonUtil.get().fromJson(SPUtils.getInstance().getString("driver_info"), DriverInfo.class);
        }
    }

    public static boolean checkDriverInfo() {
        return getDriverInfo()!=null;
    }

    /**
     * 保存 司机信息
     **/
    public static void saveDriverInfo(DriverInfo driverInfo) {
        String strconfig = GsonUtil.get().toJson(driverInfo);
        SPUtils.getInstance().put("driver_info", strconfig);
    }

    /**
     * Every login method uses the "login_result" key, so check, get and clear all see what this
     * writes; the in-memory user (ConfigModuleCommon.getSUser()) is set to it as well.
     */
    public static void save(LoginResult loginResult) {
        Fit.save(AppContext.get(), "login_result", loginResult);
        ConfigModuleCommon.getSUser().updateUser(loginResult);
    }

    /**
     * Nothing is saved until the Observable is subscribed. Each subscription calls save once, then
     * emits one Ignore and completes, so it can be chained into an Rx login flow.
     */
    public static Observable<Ignore> getSaveObservable(LoginResult loginResult) {
        return Observable.create(new ObservableOnSubscribe<Ignore>() {
            @Override
            public void subscribe(ObservableEmitter<Ignore> e) throws Exception {
                save(loginResult);
                e.onNext(new Ignore());
                e.onComplete();
            }
        }); }

    /**
     * A user counts as signed in only if a login result is stored and its id is non-empty. The
     * value is fetched twice so the null test guards the getId call.
     */
    public static boolean check() {
        return Fit.get(AppContext.get(), "login_result", LoginResult.class) != null && !TextUtils.isEmpty(Fit.get(AppContext.get(), "login_result", LoginResult.class).getId());
    }
    /**
     * Logged-out state is simply the negation of check().
     */
    public static boolean geust() {
        return !check();
    }
    public static LoginResult get() {
        return Fit.get(AppContext.get(), "login_result", LoginResult.class);
    }

    public static void clear() {
        Fit.clear(AppContext.get(), "login_result");
    }

    /**
     * The stored login result is read, changed and written back. With none saved, loginResult is
     * null and setUserType throws, so call this only after check() is true.
     */
    public static void setUserType(int userType) {
        LoginResult loginResult = Fit.get(AppContext.get(), "login_result", LoginResult.class);
        loginResult.setUserType(userType);
        save(loginResult);
    }

    /**
     * Same read-modify-write as setUserType, updating three fields in one save.
     */
    public static void setDeliveryMode(int level, int paymentMode, String units) {
        LoginResult loginResult = Fit.get(AppContext.get(), "login_result", LoginResult.class);
        loginResult.setLevel(level);
        loginResult.setPaymentMode(paymentMode);
        loginResult.setUnits(units);
        save(loginResult);
    }

    /**
     * Whether the user allows personalised adverts; allowed until the user switches it off.
     */
    public static boolean getCustomAdStatus() {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.get()).getBoolean("custom_ad_status", true);
    }

    /**
     * apply() writes asynchronously, but getCustomAdStatus sees the new value at once through the
     * shared in-memory preferences.
     */
    public static void saveCustomAdStatus(boolean status) {
        PreferenceManager.getDefaultSharedPreferences(AppContext.get()).edit().putBoolean("custom_ad_status", status).apply();
    }

    /**
     * 保存数据
     */
    public static <T> void saveDataList(String tag, List<T> datalist) {
        // A null list leaves any earlier value under tag untouched.
        if (null == datalist) {
            return;
        }
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        // The list is stored as one JSON array string in the default SharedPreferences, not in
        // SPUtils, so getDataList must read it from the same place.
        PreferenceManager.getDefaultSharedPreferences(ApplicationComponent.Instance.get().getApplication()).edit().putString(tag, strJson).apply();

    }

    /**
     * 获取数据
     */
    public static <T> List<T> getDataList(String tag, Class<T> clazz) {
        // Returns an empty list when nothing is stored under tag.
        List<T> datalist = new ArrayList<T>();
        String strJson = getString(tag, null);
        if (null == strJson) {
            return datalist;
        }

        try {
            Gson gson = new Gson();
            JsonParser jsonParser = new JsonParser();
            // Each array element is converted to clazz on its own. If the string is not a JSON
            // array, or an element fails to convert, the exception is logged and the elements
            // parsed so far are returned.
            JsonArray asJsonArray = jsonParser.parse(strJson).getAsJsonArray();
            for (JsonElement asJson : asJsonArray) {
                T model = gson.fromJson(asJson, clazz);
                datalist.add(model);
            }
        } catch (Exception e) {
            Log.e("getDataList", "Exception : " + e.getMessage());
        }
        return datalist;
    }

    /**
     * 读取string类型数据
     */
    public static String getString(String tag, String defaultReturn) {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationComponent.Instance.get().getApplication())
                .getString(tag, defaultReturn);
    }
}
