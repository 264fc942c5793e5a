// Stand-in for the freight backend's order life after an order is placed: its details, the
// cancel reasons and cancellation, the driver's side (taking the order, arriving, loading,
// delivering at each stop, position reports), follows, the driver's page, ratings, abnormal
// reports and the order share by SMS (the stand-in SMS gateway prints it to the server's log).
// Order states as the app reads them: 0 waiting for its payment, 1 in dispatch, 2 taken, 3 driver
// arrived, 4 loaded and on the way, 5 done, 6 cancelled; a stop's arriveState is 1 until
// delivered, then 2.
package backend;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderRoutes {
    private static final Gson GSON = new Gson();
    private static final String ORDER = "city-zuul/order/city-order/";
    private static final String USER = "city-zuul/user/city-user/";
    /** The order bean's number fields; any other value is handed on as the app sent it. */
    private static final String[] INT_FIELDS = {"orderState", "orderType", "businessType", "loadingOrUnloadingRequired",
            "demandReceipt", "payType", "paySate", "policyState", "priceType"};

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route(ORDER + "order/queryOrderDetail", request -> {
            Map<String, Object> order = store.orders.get(request.get("orderId"));
            return order == null ? Backend.fail("订单不存在") : Backend.ok(details(store, order));
        });
        backend.route(ORDER + "order/queryGoodsDetail", request -> {
            Map<String, Object> order = store.orders.get(request.get("orderId"));
            if (order == null) {
                return Backend.fail("订单不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("details", order.getOrDefault("details", new ArrayList<>()));
            return Backend.ok(data);
        });
        backend.route(ORDER + "reasonConfig/queryContent", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> reason : store.reasons) {
                if (reason.get("type").toString().equals(request.get("type"))) {
                    list.add(reason);
                }
            }
            return Backend.ok(list);
        });
        backend.route(ORDER + "order/cancelOrder", request -> {
            Map<String, Object> order = store.orders.get(request.get("orderId"));
            int state = order == null ? -1 : number(order.get("orderState"));
            if (state < 0 || state > 2) {
                return Backend.fail(state < 0 ? "订单不存在" : "订单当前状态不能取消");
            }
            if ("0".equals(request.get("userType"))) {
                // A driver gives a taken order back: it is dispatched again.
                order.put("orderState", 1);
                order.put("cyzId", null);
                return Backend.ok(null);
            }
            order.put("orderState", 6);
            order.put("cancelReason", request.get("cancelReason"));
            return Backend.ok(null);
        });

        // The driver's side.
        backend.route(ORDER + "order/rushOrders", request -> {
            Map<String, Object> order = store.orders.get(request.get("orderId"));
            Map<String, Object> driver = store.users.get(request.get("cyzId"));
            if (order == null || driver == null) {
                return Backend.fail(order == null ? "订单不存在" : "司机不存在");
            }
            if (number(order.get("orderState")) > 1) {
                return Backend.fail("订单已被抢");
            }
            order.put("orderState", 2);
            order.put("cyzId", driver.get("userId"));
            return Backend.ok(null);
        });
        backend.route(ORDER + "order/arrivalPlace", request -> step(store, request, 2, order -> {
        }));
        backend.route(ORDER + "order/confirmLoading", request -> step(store, request, 3,
                order -> order.put("loadUrl", request.get("goodsUrl"))));
        backend.route(ORDER + "order/confirmDeliveryDestination", request -> {
            Map<String, Object> order = store.orders.get(request.get("orderId"));
            if (order == null || number(order.get("orderState")) != 4) {
                return Backend.fail(order == null ? "订单不存在" : "订单当前状态不能送达");
            }
            boolean found = false;
            boolean all = true;
            for (Map<String, Object> stop : stops(order)) {
                if (stop.get("orderOfArrival").toString().equals(request.get("orderOfArrival"))) {
                    found = true;
                    stop.put("arriveState", 2);
                    stop.put("unloadingPhotos", request.get("goodsUrl"));
                    stop.put("completeTime", System.currentTimeMillis());
                }
                all &= number(stop.get("arriveState")) == 2;
            }
            if (!found) {
                return Backend.fail("收货地不存在");
            }
            if (all) {
                order.put("orderState", 5);
                order.put("completeTime", System.currentTimeMillis());
                order.put("toDriverComment", "0");
                order.put("toFbzComment", "0");
            }
            return Backend.ok(null);
        });
        backend.route(USER + "user/saveDriverLocation", request -> {
            if (!store.users.containsKey(request.get("userId"))) {
                return Backend.fail("用户不存在");
            }
            Map<String, Object> location = new LinkedHashMap<>();
            for (String field : new String[]{"userId", "userClass", "city", "addDetail", "lon", "lat"}) {
                location.put(field, request.get(field));
            }
            store.driverLocations.put(request.get("userId"), location);
            return Backend.ok(null);
        });
        backend.route(USER + "user/getDriverLocation", request -> {
            Map<String, Object> location = store.driverLocations.get(request.get("driverId"));
            return location == null ? Backend.fail("暂无司机位置") : Backend.ok(location);
        });

        // The cargo owner and the driver.
        backend.route(USER + "userFollow/attention", request -> {
            String userId = request.get("attentionId");
            String driverId = request.get("followed");
            String tel = request.get("followedTel");
            if (!store.users.containsKey(userId) || !store.users.containsKey(driverId)) {
                return Backend.fail("用户不存在");
            }
            Map<String, Object> follow = follow(store, userId, driverId);
            if ("2".equals(request.get("state"))) {
                store.follows.remove(follow);
                return Backend.ok(null);
            }
            if (tel == null || !tel.equals(store.users.get(driverId).get("tel"))) {
                return Backend.fail("司机手机号不正确");
            }
            if (follow == null) {
                follow = new LinkedHashMap<>();
                follow.put("userId", userId);
                follow.put("driverTel", tel);
                follow.put("driverId", driverId);
                store.follows.add(follow);
            }
            return Backend.ok(null);
        });
        backend.route(USER + "user/getdriverInfo", request -> {
            Map<String, Object> driver = store.users.get(request.get("driverId"));
            if (driver == null) {
                return Backend.fail("司机不存在");
            }
            Map<String, Object> car = car(driver);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("name", driver.getOrDefault("realName", driver.get("name")));
            data.put("tel", driver.get("tel"));
            data.put("photoUrl", driver.get("photoUrl"));
            data.put("license", car.get("license"));
            data.put("carType", car.get("carType"));
            data.put("carFrontImg", car.get("carFrontImg"));
            data.put("carSideImg", car.get("carSideImg"));
            int done = 0;
            for (Map<String, Object> order : store.orders.values()) {
                done += driver.get("userId").equals(order.get("cyzId")) && number(order.get("orderState")) == 5 ? 1 : 0;
            }
            data.put("orderNum", done);
            List<Map<String, Object>> list = new ArrayList<>();
            int total = 0;
            for (Map<String, Object> comment : store.comments) {
                if (driver.get("userId").equals(comment.get("commentedId")) && "1".equals(comment.get("userType"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("orderId", comment.get("orderId"));
                    row.put("fbzId", comment.get("userId"));
                    row.put("cyzId", comment.get("commentedId"));
                    row.put("fbzScore", comment.get("score"));
                    row.put("fbzContent", comment.get("content"));
                    list.add(0, row);
                    total += number(comment.get("score"));
                }
            }
            data.put("score", list.isEmpty() ? 0 : total / list.size());
            data.put("list", list);
            data.put("isCollectionDriver", follow(store, request.get("fbzId"), request.get("driverId")) == null ? 0 : 1);
            return Backend.ok(data);
        });
        backend.route(USER + "userComment/saveUserComment", request -> {
            Map<String, Object> order = store.orders.get(request.get("orderId"));
            // The writer's side is the one the order gives the user, whatever role the app sends.
            boolean byOwner = order != null && String.valueOf(request.get("userId")).equals(order.get("userId"));
            String mark = byOwner ? "toDriverComment" : "toFbzComment";
            if (order == null || number(order.get("orderState")) != 5 || !"0".equals(order.get(mark))
                    || !String.valueOf(request.get("userId")).equals(order.get(byOwner ? "userId" : "cyzId"))) {
                return Backend.fail(order == null ? "订单不存在" : "该订单不能评价");
            }
            int score = number(request.get("score"));
            if (score < 1 || score > 5) {
                return Backend.fail("请选择评分");
            }
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("userId", request.get("userId"));
            comment.put("userType", byOwner ? "1" : "0");
            comment.put("commentedId", order.get(byOwner ? "cyzId" : "userId"));
            comment.put("orderId", order.get("id"));
            comment.put("content", request.get("content"));
            comment.put("score", score);
            comment.put("secondScore", number(request.get("secondScore")));
            comment.put("thirdScore", number(request.get("thirdScore")));
            comment.put("createTime", System.currentTimeMillis());
            store.comments.add(comment);
            order.put(mark, "1");
            return Backend.ok(null);
        });
        backend.route(USER + "user/sendSms", request -> {
            Map<String, Object> order = store.orders.get(request.get("orderId"));
            String tel = request.get("tel");
            if (order == null) {
                return Backend.fail("订单不存在");
            }
            if (tel == null || !UserRoutes.validPhone(tel)) {
                return Backend.fail("手机号格式不正确");
            }
            String text = "您的订单" + order.get("id") + "正在运输中，当前状态：" + number(order.get("orderState"));
            Map<String, Object> sms = new LinkedHashMap<>();
            sms.put("tel", tel);
            sms.put("orderId", order.get("id"));
            sms.put("content", text);
            store.sentSms.add(sms);
            Backend.log("SMS to " + tel + ": " + text);
            return Backend.ok(null);
        });

        // Abnormal reports: one per order, newest kept.
        backend.route(ORDER + "abnormalOrder/createAbnormalOrder", request -> {
            Map<String, Object> order = store.orders.get(request.get("orderId"));
            if (order == null) {
                return Backend.fail("订单不存在");
            }
            if (request.get("typeOfException") == null) {
                return Backend.fail("请选择异常类型");
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> report = GSON.fromJson(request.json, Map.class);
            report.put("abnormalState", 0);
            report.put("createTime", System.currentTimeMillis());
            order.put("abnormalOrders", report);
            return Backend.ok(null);
        });
        backend.route(ORDER + "abnormalOrder/queryAbnormalOrderDetail", request -> {
            Map<String, Object> order = store.orders.get(request.get("orderId"));
            if (order == null) {
                return Backend.fail("订单不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("abnormalOrders", order.get("abnormalOrders"));
            return Backend.ok(data);
        });
    }

    /** Adds a paid tip to the order's tips ("gratuities", yuan as text). */
    static void addTip(Map<String, Object> order, double amount) {
        order.put("gratuities", String.valueOf(Math.round((decimal(order.get("gratuities")) + amount) * 100) / 100.0));
    }

    /** Moves the order on by one state from the given one. */
    private static Object step(Store store, Backend.Request request, int from, java.util.function.Consumer<Map<String, Object>> change) {
        Map<String, Object> order = store.orders.get(request.get("orderId"));
        if (order == null || number(order.get("orderState")) != from) {
            return Backend.fail(order == null ? "订单不存在" : "订单状态已变化，请刷新");
        }
        order.put("orderState", from + 1);
        change.accept(order);
        return Backend.ok(null);
    }

    /** The order's stops, numbered from 1 in their order and not yet delivered when first read. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> stops(Map<String, Object> order) {
        List<Map<String, Object>> stops = (List<Map<String, Object>>) order.computeIfAbsent("orderArriveDetails", key -> new ArrayList<>());
        for (int i = 0; i < stops.size(); i++) {
            stops.get(i).put("orderId", order.get("id"));
            stops.get(i).put("orderOfArrival", i + 1);
            stops.get(i).putIfAbsent("arriveState", 1);
            if (!(stops.get(i).get("arriveState") instanceof Integer)) {
                stops.get(i).put("arriveState", Math.max(1, number(stops.get(i).get("arriveState"))));
            }
        }
        return stops;
    }

    /** The order as the details screen reads it, with its driver and price rule. */
    private static Map<String, Object> details(Store store, Map<String, Object> order) {
        Map<String, Object> view = new LinkedHashMap<>(order);
        view.remove("orderArriveDetails");
        for (String field : INT_FIELDS) {
            view.put(field, number(order.get(field)));
        }
        view.put("totalMileage", decimal(order.get("totalMileage")));
        view.put("orderId", order.get("id"));
        view.put("fbzId", order.get("userId"));
        // Orders are placed without a floor for the start.
        view.putIfAbsent("startAddressFloorNumber", "");
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> driver = order.get("cyzId") == null ? null : store.users.get(order.get("cyzId"));
        if (driver != null) {
            view.put("cyzName", driver.getOrDefault("realName", driver.get("name")));
            view.put("cyzTel", driver.get("tel"));
            data.put("cyzName", view.get("cyzName"));
            data.put("cyzTel", driver.get("tel"));
            data.put("cyzPhotoUrl", driver.get("photoUrl"));
            data.put("cyzCarType", car(driver).get("carType"));
            data.put("carNum", car(driver).get("license"));
        }
        data.put("order", view);
        data.put("orderArriveDetails", stops(order));
        data.put("details", order.getOrDefault("details", new ArrayList<>()));
        Map<String, Object> price = new LinkedHashMap<>();
        for (String field : new String[]{"startingPrice", "startingKilometers", "chargeForOverMileage",
                "defaultUnloadingPoint", "chargesBeyondDischargePoint"}) {
            price.put(field, order.get(field) == null ? null : String.valueOf(order.get(field)));
        }
        data.put("orderPriceDetails", price);
        // 0: dispatching, no driver asked yet.
        data.put("dispatchState", 0);
        data.put("followState", driver != null && follow(store, (String) order.get("userId"), (String) driver.get("userId")) != null ? 1 : 0);
        return data;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> car(Map<String, Object> driver) {
        Object car = driver.get("car");
        return car instanceof Map ? (Map<String, Object>) car : new LinkedHashMap<>();
    }

    static Map<String, Object> follow(Store store, String userId, String driverId) {
        for (Map<String, Object> follow : store.follows) {
            if (follow.get("userId").equals(userId) && follow.get("driverId").equals(driverId)) {
                return follow;
            }
        }
        return null;
    }

    /** A whole number the app sent as text or JSON; 0 when there is none. */
    static int number(Object value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double decimal(Object value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
