/*
 * Fetches app update information from the freight API: either the latest version for the Android
 * type code, or an upgrade check keyed by platform, app type and the installed version name.
 */
package cn.torroria.cityfreight.data.repository;

import cn.torroria.cityfreight.bean.response.UpgradeData;
import cn.torroria.cityfreight.bean.response.Version;
import cn.torroria.cityfreight.data.BaseRepository;
import cn.torroria.cityfreight.data.DataLayer;

import com.blankj.utilcode.util.AppUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class AppRepository extends BaseRepository implements DataLayer.AppDataSource {

    /**
     * Sent as the only argument of getLatestAppVersion.
     */
    private static final String TYPE_ANDROID = "0";

    @Override
    public Observable<Version> getLatestAppVersion() {
        return getFreightAPI().getLatestAppVersion(TYPE_ANDROID);
    }

    @Override
    public Observable<UpgradeData> getUpgrade() {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("phoneType","Android");
        paramMap.put("appType","city");
        // The version name is read from the installed package on each call, so the request always
        // reports the running build.
        paramMap.put("versionName", AppUtils.getAppVersionName());
        return getFreightAPI().getUpgrade(paramMap);
    }

}
