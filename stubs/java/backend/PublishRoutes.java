// Stand-in for the freight backend's publishing endpoints: open areas, the cargo owner's common
// addresses, coupons and order creation.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PublishRoutes {
    private static final Gson GSON = new Gson();
    private static final String ADDRESS = "city-zuul/user/city-user/address/";

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("city-zuul/system/city-system/code/cityCode", request -> Backend.ok(store.openAreas));
        backend.route(ADDRESS + "listBaseAddressByUserId", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> address : store.addresses.values()) {
                if (address.get("userId").equals(request.get("userId"))) {
                    list.add(address);
                }
            }
            return Backend.ok(list);
        });
        backend.route(ADDRESS + "saveBaseAddress", request -> {
            String userId = request.get("userId");
            if (userId == null || !store.users.containsKey(userId)) {
                return Backend.fail("用户不存在");
            }
            if (request.get("address") == null || request.get("address").isEmpty()) {
                return Backend.fail("请选择地址");
            }
            Map<String, Object> address = request.get("id") == null ? null : store.addresses.get(request.get("id"));
            if (address != null && !userId.equals(address.get("userId"))) {
                return Backend.fail("地址不存在");
            }
            if (address == null) {
                address = new LinkedHashMap<>();
                address.put("id", store.newId());
                store.addresses.put((String) address.get("id"), address);
            }
            for (String name : new String[]{"userId", "type", "city", "address", "floor", "name", "tel"}) {
                address.put(name, request.get(name));
            }
            address.put("lat", Double.parseDouble(request.get("lat")));
            address.put("lon", Double.parseDouble(request.get("lon")));
            return Backend.ok(address.get("id"));
        });
        backend.route(ADDRESS + "delBaseAddress", request ->
                store.addresses.remove(String.valueOf(request.get("id"))) == null
                        ? Backend.fail("地址不存在") : Backend.ok(null));
        backend.route("city-zuul/user/city-user/coupon/getCouponInfoByUserId", request -> {
            boolean valid = !"2".equals(request.get("type"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> coupon : store.coupons.values()) {
                if (coupon.get("userId").equals(request.get("userId")) && valid == (Store.couponState(coupon) == 0)) {
                    Map<String, Object> item = new LinkedHashMap<>(coupon);
                    item.put("state", Store.couponState(coupon));
                    list.add(item);
                }
            }
            return Backend.ok(list);
        });
        backend.route("city-zuul/order/city-order/order/createOrder", request -> createOrder(store, request));
    }

    @SuppressWarnings("unchecked")
    private static Object createOrder(Store store, Backend.Request request) {
        String userId = request.get("fbzId");
        if (userId == null || !store.users.containsKey(userId)) {
            return Backend.fail("用户不存在");
        }
        JsonElement stops = request.json == null ? null : request.json.get("orderArriveDetails");
        if (request.get("startAddress") == null || stops == null || !stops.isJsonArray() || stops.getAsJsonArray().size() == 0) {
            return Backend.fail("请填写发货地址和收货地址");
        }
        boolean knownCar = false;
        for (Map<String, Object> car : store.carTypes) {
            knownCar |= car.get("cartypeName").equals(request.get("carType"));
        }
        if (request.get("carType") == null) {
            // A district order names no car type: it is priced by the user's price plan.
            if (store.pricePlans.getOrDefault(userId, new ArrayList<>()).isEmpty()) {
                return Backend.fail("未设置计价方案");
            }
        } else if (!knownCar) {
            return Backend.fail("车型不存在");
        }
        double freight = Double.parseDouble(request.get("freight"));
        String code = request.get("couponCodes");
        Map<String, Object> coupon = null;
        if (code != null && !code.isEmpty()) {
            coupon = store.coupons.get(code);
            if (coupon == null || !userId.equals(coupon.get("userId")) || Store.couponState(coupon) != 0) {
                return Backend.fail("优惠券不可用");
            }
            if ((int) coupon.get("couponType") != 1
                    && freight < Double.parseDouble(((String) coupon.get("typeRule")).split(",")[0])) {
                return Backend.fail("未达到优惠券使用金额");
            }
        }
        Map<String, Object> order = GSON.fromJson(request.json, Map.class);
        String id = store.newId();
        order.put("id", id);
        order.put("orderId", id);
        order.put("userId", userId);
        // Pay now waits for its payment (0); pay later and pay on arrival go to dispatch (1).
        order.put("orderState", "1".equals(request.get("payType")) ? 0 : 1);
        order.put("createTime", System.currentTimeMillis());
        if (coupon != null) {
            coupon.put("state", 1);
            coupon.put("orderId", id);
            order.put("couponAmount", coupon.get("couponAmount"));
        }
        store.orders.put(id, order);
        return Backend.ok(id);
    }
}
