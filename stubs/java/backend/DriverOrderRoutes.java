// Stand-in for the freight backend's driver-side order endpoints: the order pool near the driver
// and the driver's own orders (one list path), grabbing, the order detail, arriving, loading,
// delivering each stop, the ratings, location reports and the platform's share of the freight.
// Orders are the publisher's (Store.orders, as order/createOrder stores them); each step changes
// the same order the publisher's screens read.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class DriverOrderRoutes {
    private static final String ORDER = "city-zuul/order/city-order/order/";
    private static final String USER = "city-zuul/user/city-user/";
    /** Order states, as OrderStateConfig names them. */
    private static final int CREATED = 0, DISPATCHING = 1, TO_LOAD = 2, LOADING = 3, CARRYING = 4, DONE = 5, CANCELLED = 6;
    /** A driver's certification state on the user once the platform has approved it. */
    private static final int CERTIFIED = 2;
    /** Stop states: 1 not yet delivered, 2 delivered. */
    private static final int STOP_OPEN = 1, STOP_DELIVERED = 2;
    /** How far from the driver (km, straight line) the pool reaches. */
    private static final double POOL_RADIUS_KM = 50;

    static void register(Backend backend) {
        Store store = backend.store;
        Backend.Route baseInfo = backend.route(USER + "user/getBaseInfo", null);
        backend.route(USER + "user/getBaseInfo", request -> {
            Object answer = baseInfo.handle(request);
            @SuppressWarnings("unchecked")
            Map<String, Object> data = (Map<String, Object>) ((Map<String, Object>) answer).get("data");
            if (data != null) {
                Map<String, Object> info = new LinkedHashMap<>(data);
                info.put("driverRatio", String.valueOf(store.driverRatio));
                ((Map<String, Object>) answer).put("data", info);
            }
            return answer;
        });
        backend.route(ORDER + "driverQueryOrderList", request -> {
            String driverId = request.get("cyzId") != null ? request.get("cyzId") : request.get("id");
            if (driverId == null || !store.users.containsKey(driverId)) {
                return Backend.fail("用户不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            if (request.get("orderState") != null) {
                // The driver's tabs: "" all, "1" under way, "2" done, "3" cancelled.
                String tab = request.get("orderState");
                for (Map<String, Object> order : store.orders.values()) {
                    int state = (int) number(order.get("orderState"));
                    boolean shown = tab.isEmpty() || tab.equals("1") && state >= TO_LOAD && state <= CARRYING
                            || tab.equals("2") && state == DONE || tab.equals("3") && state == CANCELLED;
                    if (driverId.equals(order.get("cyzId")) && shown) {
                        rows.add(row(order, null));
                    }
                }
            } else if (request.get("lat") != null && request.get("lon") != null) {
                double lat = Double.parseDouble(request.get("lat")), lon = Double.parseDouble(request.get("lon"));
                for (Map<String, Object> order : store.orders.values()) {
                    double km = km(lat, lon, number(order.get("startLat")), number(order.get("startLon")));
                    if (inPool(order) && km <= POOL_RADIUS_KM) {
                        rows.add(row(order, km));
                    }
                }
                rows.sort((a, b) -> Double.compare(number(a.get("startAddrMileage")), number(b.get("startAddrMileage"))));
            }
            int size = Math.max(1, (int) number(request.get("pageSize")));
            int from = Math.max(0, ((int) number(request.get("pageNum")) - 1) * size);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("rows", new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
            page.put("total", rows.size());
            return Backend.ok(page);
        });
        backend.route(ORDER + "rushOrders", request -> {
            Map<String, Object> driver = store.users.get(request.get("cyzId"));
            Map<String, Object> order = store.orders.get(request.get("orderId"));
            if (driver == null) {
                return Backend.fail("用户不存在");
            }
            if (!String.valueOf(CERTIFIED).equals(String.valueOf(driver.get("state")))) {
                return Backend.fail("请先进行资料认证");
            }
            if (order == null || !inPool(order)) {
                return Backend.fail("订单已被抢");
            }
            order.put("cyzId", driver.get("userId"));
            order.put("cyzName", driver.containsKey("realName") ? driver.get("realName") : driver.get("name"));
            order.put("cyzTel", driver.get("tel"));
            @SuppressWarnings("unchecked")
            Map<String, Object> car = (Map<String, Object>) driver.get("car");
            order.put("carNum", car == null ? null : car.get("license"));
            order.put("cyzCarType", car == null ? null : car.get("carType"));
            order.put("orderState", TO_LOAD);
            List<Map<String, Object>> stops = stops(order);
            for (int i = 0; i < stops.size(); i++) {
                stops.get(i).put("orderId", order.get("orderId"));
                stops.get(i).put("orderOfArrival", i + 1);
                stops.get(i).put("arriveState", STOP_OPEN);
            }
            return Backend.ok(null);
        });
        backend.route(ORDER + "queryOrderDetail", request -> {
            Map<String, Object> order = store.orders.get(request.get("orderId"));
            if (order == null) {
                return Backend.fail("订单不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order", order);
            data.put("orderArriveDetails", stops(order));
            for (String key : new String[]{"cyzName", "cyzTel", "carNum", "cyzCarType"}) {
                data.put(key, order.get(key));
            }
            return Backend.ok(data);
        });
        backend.route(ORDER + "arrivalPlace", request -> step(store, request.get("orderId"), TO_LOAD, order -> {
            order.put("orderState", LOADING);
            return Backend.ok(null);
        }));
        backend.route(ORDER + "confirmLoading", request -> step(store, request.get("orderId"), LOADING, order -> {
            if (request.get("goodsUrl") == null || request.get("goodsUrl").isEmpty()) {
                return Backend.fail("请上传装货照片");
            }
            order.put("loadUrl", request.get("goodsUrl"));
            order.put("orderState", CARRYING);
            return Backend.ok(null);
        }));
        backend.route(ORDER + "confirmDeliveryDestination", request -> step(store, request.get("orderId"), CARRYING, order -> {
            if (request.get("goodsUrl") == null || request.get("goodsUrl").isEmpty()) {
                return Backend.fail("请上传卸货照片");
            }
            Map<String, Object> stop = null;
            boolean allDelivered = true;
            for (Map<String, Object> each : stops(order)) {
                if (String.valueOf(each.get("orderOfArrival")).equals(request.get("orderOfArrival"))
                        && (int) number(each.get("arriveState")) == STOP_OPEN) {
                    stop = each;
                    each.put("arriveState", STOP_DELIVERED);
                    each.put("unloadingPhotos", request.get("goodsUrl"));
                    each.put("completeTime", System.currentTimeMillis());
                }
                allDelivered &= (int) number(each.get("arriveState")) == STOP_DELIVERED;
            }
            if (stop == null) {
                return Backend.fail("该地址已送达");
            }
            if (allDelivered) {
                order.put("orderState", DONE);
                order.put("completeTime", System.currentTimeMillis());
                order.put("toFbzComment", "0");
                order.put("toDriverComment", "0");
                double share = Math.round(number(order.get("freight")) * (1 - store.driverRatio) * 100) / 100.0;
                store.move((String) order.get("cyzId"), share, DRIVER_INCOME, "运费收入 " + order.get("orderId"))
                        .put("orderId", order.get("orderId"));
            }
            return Backend.ok(null);
        }));
        backend.route(USER + "userComment/saveUserComment", request -> {
            Map<String, Object> order = store.orders.get(request.get("orderId"));
            boolean byDriver = "0".equals(request.get("userType"));
            String flag = byDriver ? "toFbzComment" : "toDriverComment";
            if (order == null || (int) number(order.get("orderState")) != DONE
                    || !String.valueOf(request.get("userId")).equals(order.get(byDriver ? "cyzId" : "userId"))) {
                return Backend.fail("订单不存在");
            }
            if (!"0".equals(order.get(flag))) {
                return Backend.fail("该订单已评价");
            }
            Map<String, Object> comment = new LinkedHashMap<>();
            for (String key : new String[]{"userId", "userType", "commentedId", "orderId", "content", "score", "secondScore", "thirdScore"}) {
                comment.put(key, request.get(key));
            }
            comment.put("createTime", System.currentTimeMillis());
            store.comments.add(comment);
            order.put(flag, "1");
            return Backend.ok(null);
        });
        backend.route(USER + "user/saveDriverLocation", request -> {
            Map<String, Object> driver = store.users.get(request.get("userId"));
            if (driver == null) {
                return Backend.fail("用户不存在");
            }
            Map<String, Object> place = new LinkedHashMap<>();
            for (String key : new String[]{"lat", "lon", "city", "addDetail"}) {
                place.put(key, request.get(key));
            }
            place.put("time", System.currentTimeMillis());
            driver.put("location", place);
            return Backend.ok(null);
        });
        backend.route("cyz/upTime", request -> {
            Map<String, Object> answer = Backend.ok(null);
            answer.put("upTime", store.locationReportSeconds);
            return answer;
        });
    }

    /** Record type of Store.move for a driver's freight income. */
    private static final int DRIVER_INCOME = 31;

    interface Step {
        Object apply(Map<String, Object> order);
    }

    /** Runs the step on the order when it is in the state the step starts from. */
    private static Object step(Store store, String orderId, int from, Step step) {
        Map<String, Object> order = store.orders.get(orderId);
        if (order == null) {
            return Backend.fail("订单不存在");
        }
        if ((int) number(order.get("orderState")) != from) {
            return Backend.fail("订单状态已变更");
        }
        return step.apply(order);
    }

    private static boolean inPool(Map<String, Object> order) {
        int state = (int) number(order.get("orderState"));
        return (state == CREATED || state == DISPATCHING) && order.get("cyzId") == null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> stops(Map<String, Object> order) {
        Object stops = order.get("orderArriveDetails");
        return stops instanceof List ? (List<Map<String, Object>>) stops : new ArrayList<>();
    }

    /** A list row under the names the app's order-list beans read. */
    private static Map<String, Object> row(Map<String, Object> order, Double km) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : new String[]{"orderId", "orderType", "businessType", "carType", "createTime", "orderState",
                "freight", "totalMileage", "vehicleTime", "startAddress", "startLat", "orderArriveDetails"}) {
            row.put(key, order.get(key) == null ? null : order.get(key) instanceof List ? order.get(key) : String.valueOf(order.get(key)));
        }
        if (km != null) {
            row.put("startAddrMileage", String.valueOf(Math.round(km * 10) / 10.0));
        }
        return row;
    }

    private static double number(Object value) {
        return value == null || String.valueOf(value).isEmpty() ? 0 : Double.parseDouble(String.valueOf(value));
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
