// Stand-in for the freight backend's endpoints (FreightAPI, API/RetrofitUtils paths).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class FreightRoutes {
    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("ylh-api/ver/getVersionInfoHistory", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("force_update", store.latestVersion.get("force_update"));
            answer.put("sysUpdate", store.latestVersion);
            return answer;
        });
        backend.route("advertisement/getAdvertisements", request -> {
            String appType = request.get("appType");
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> advert : store.adverts) {
                if (appType == null || appType.equals(String.valueOf(advert.get("appType")))) {
                    data.add(advert);
                }
            }
            return Backend.ok(data);
        });
        backend.route("city-zuul/system/city-system/freightRules/getListFreightRules", request -> Backend.ok(store.carTypes));
        backend.route("city-zuul/user/city-user/user/getBaseInfo", request -> {
            Map<String, Object> user = store.users.get(request.get("userId"));
            return user == null ? Backend.fail("用户不存在") : Backend.ok(user);
        });
    }
}
