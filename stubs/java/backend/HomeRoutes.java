// Stand-in for the freight backend's endpoints of the newer cargo owner home: the coupons a new
// user is given once, and the price plans of the district (direct-operated) orders.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HomeRoutes {
    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("city-zuul/user/city-user/coupon/getNewUserCouponSpree", request -> {
            String userId = request.get("userId");
            if (userId == null || !store.users.containsKey(userId)) {
                return Backend.fail("用户不存在");
            }
            List<Map<String, Object>> given = new ArrayList<>();
            if (store.newUserCouponsGiven.add(userId)) {
                for (Map<String, Object> kind : store.newUserCoupons) {
                    Map<String, Object> coupon = new LinkedHashMap<>(kind);
                    String code = "N" + store.newId();
                    coupon.put("couponCode", code);
                    coupon.put("userId", userId);
                    coupon.put("startDate", LocalDate.now().toString());
                    coupon.put("endDate", LocalDate.now().plusDays(30).toString());
                    coupon.put("state", 0);
                    store.coupons.put(code, coupon);
                    Map<String, Object> shown = new LinkedHashMap<>();
                    shown.put("couponAmount", String.valueOf(coupon.get("couponAmount")));
                    shown.put("couponType", coupon.get("couponType"));
                    given.add(shown);
                }
            }
            return Backend.ok(given);
        });
        backend.route("city-zuul/system/city-system/pricePlan/getPricePlanByUserId", request ->
                Backend.ok(store.pricePlans.getOrDefault(String.valueOf(request.get("userId")), new ArrayList<>())));
    }
}
