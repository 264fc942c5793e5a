// Stand-in for the freight backend's list endpoints of the cargo owner: the orders by state
// (newest first, in pages), cancelling a waiting order, the followed drivers and unfollowing,
// the drivers that can be appointed, and the goods history (the placed orders, less the rows the
// owner deleted from it). Orders are Store.orders, follows Store.follows, drivers the users of
// user type 0.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderListRoutes {
    private static final String ORDER = "city-zuul/order/city-order/order/";
    private static final String USER = "city-zuul/user/city-user/";

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route(ORDER + "queryOrderList", request -> {
            List<Map<String, Object>> orders = orders(store, request.get("fbzId"), request.get("queryType"), false);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> order : page(orders, request.get("pageNum"), request.get("pageSize"))) {
                rows.add(row(order));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", orders.size());
            data.put("rows", rows);
            return Backend.ok(data);
        });
        backend.route(USER + "userFollow/queryFollowList", request -> {
            List<Map<String, Object>> drivers = new ArrayList<>();
            for (Map<String, Object> follow : store.follows) {
                Map<String, Object> driver = store.users.get(follow.get("driverId"));
                if (follow.get("userId").equals(request.get("userId")) && driver != null) {
                    drivers.add(driver);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> driver : page(drivers, request.get("pageNum"), request.get("pageSize"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", driver.get("userId"));
                row.put("name", name(driver));
                row.put("tel", driver.get("tel"));
                row.put("photoUrl", driver.get("photoUrl"));
                row.put("carType", car(driver, "carType"));
                row.put("dealCount", done(store, driver));
                row.put("userType", driver.get("userType"));
                rows.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", drivers.size());
            data.put("rows", rows);
            return Backend.ok(data);
        });
        backend.route(USER + "user/getAppointDriver", request -> {
            String tel = request.get("tel");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> user : store.users.values()) {
                boolean driver = num(user.get("userType")) == 0;
                if (driver && (tel == null ? OrderRoutes.follow(store, request.get("userId"), (String) user.get("userId")) != null
                        : String.valueOf(user.get("tel")).contains(tel.trim()))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", user.get("userId"));
                    row.put("driverName", name(user));
                    row.put("driverTel", user.get("tel"));
                    row.put("photoUrl", user.get("photoUrl"));
                    row.put("carType", car(user, "carType"));
                    row.put("license", car(user, "license"));
                    row.put("carryState", carrying(store, user) ? 1 : 0);
                    found.add(row);
                }
            }
            return Backend.ok(found);
        });
        backend.route("ssd-city/order/FBZorderList", request -> goodsHistory(store, request));
        backend.route("ssd-city/order/delectshipmentshistory", request -> {
            Map<String, Object> order = store.orders.get(request.get("orderId"));
            if (order == null || Boolean.TRUE.equals(order.get("historyDeleted"))) {
                return Backend.fail("发货记录不存在");
            }
            order.put("historyDeleted", true);
            return Backend.ok(null);
        });
    }

    /**
     * The publisher's orders of a tab (queryType 0 all, 1 in progress: states 0 to 4, 2 done: 5,
     * 3 cancelled: 6), newest first; without the rows deleted from the goods history when asked.
     */
    private static List<Map<String, Object>> orders(Store store, String userId, String queryType, boolean history) {
        int type = queryType == null ? 0 : Integer.parseInt(queryType);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : store.orders.values()) {
            int state = (int) num(order.get("orderState"));
            boolean inTab = type == 1 ? state <= 4 : type == 2 ? state == 5 : type != 3 || state == 6;
            if (order.get("userId").equals(userId) && inTab && !(history && Boolean.TRUE.equals(order.get("historyDeleted")))) {
                list.add(order);
            }
        }
        list.sort((a, b) -> num(a.get("createTime")) != num(b.get("createTime"))
                ? Double.compare(num(b.get("createTime")), num(a.get("createTime")))
                : Double.compare(num(b.get("orderId")), num(a.get("orderId"))));
        return list;
    }

    /** Page pageNum (from 1) of pageSize rows (10 when not given). */
    /** The owner's goods history, a page of it, as the goods history and the older waybill list read it. */
    static Map<String, Object> goodsHistory(Store store, Backend.Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> orders = orders(store, request.get("id"), request.get("queryType"),
                "1".equals(request.get("isShipmentsHistory")));
        for (Map<String, Object> order : page(orders, request.get("pageNo"), request.get("pageSize"))) {
            rows.add(history(order));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("state", "0");
        answer.put("message", "成功");
        answer.put("date", rows);
        return answer;
    }

    private static <T> List<T> page(List<T> list, String pageNum, String pageSize) {
        int size = pageSize == null ? 10 : Integer.parseInt(pageSize);
        int from = Math.min(list.size(), (Math.max(1, pageNum == null ? 1 : Integer.parseInt(pageNum)) - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /** An order as a row of the order list (OrderResultBean's rows). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> row(Map<String, Object> order) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String name : new String[]{"orderId", "carType", "payType", "paySate", "startAddress", "startLat", "startLon",
                "fbzId", "fbzName", "fbzTel", "cyzId", "cyzName", "cyzTel", "license"}) {
            row.put(name, order.get(name) == null ? null : String.valueOf(order.get(name)));
        }
        row.put("orderState", (int) num(order.get("orderState")));
        row.put("freight", (int) Math.round(num(order.get("freight"))));
        row.put("totalMileage", (int) Math.round(num(order.get("totalMileage"))));
        row.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((long) num(order.get("createTime")))));
        List<Map<String, Object>> stops = new ArrayList<>();
        for (Map<String, Object> stop : (List<Map<String, Object>>) order.get("orderArriveDetails")) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (String name : new String[]{"arriveAddress", "arriveLat", "arriveLon", "arriveName", "arriveTel"}) {
                copy.put(name, stop.get(name) == null ? null : String.valueOf(stop.get(name)));
            }
            copy.put("arriveState", (int) num(stop.get("arriveState")));
            copy.put("orderOfArrival", (int) num(stop.get("orderOfArrival")));
            stops.add(copy);
        }
        row.put("orderArriveDetails", stops);
        return row;
    }

    /** An order as a row of the goods history: the loading place, then each stop. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> history(Map<String, Object> order) {
        List<Map<String, Object>> places = new ArrayList<>();
        places.add(place(order, order.get("startAddress"), order.get("startLat"), order.get("startLon"), order.get("deliverTel"), order.get("deliverName")));
        for (Map<String, Object> stop : (List<Map<String, Object>>) order.get("orderArriveDetails")) {
            places.add(place(order, stop.get("arriveAddress"), stop.get("arriveLat"), stop.get("arriveLon"), stop.get("arriveTel"), stop.get("arriveName")));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("orderId", order.get("orderId"));
        row.put("cyzId", order.get("cyzId"));
        row.put("orderState", (int) num(order.get("orderState")));
        row.put("distance", num(order.get("totalMileage")));
        row.put("payTotal", num(order.get("freight")));
        row.put("paymentMode", order.get("payType") == null ? null : String.valueOf(order.get("payType")));
        row.put("deliveryTime", (long) num(order.get("createTime")));
        row.put("completeTime", (long) num(order.get("completeTime")));
        row.put("cancelTime", (long) num(order.get("cancelTime")));
        row.put("destinationList", places);
        return row;
    }

    private static Map<String, Object> place(Map<String, Object> order, Object address, Object lat, Object lon, Object tel, Object contact) {
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("orderId", order.get("orderId"));
        place.put("address", address);
        place.put("lat", num(lat));
        place.put("lon", num(lon));
        place.put("tel", tel);
        place.put("contact", contact);
        return place;
    }

    private static String name(Map<String, Object> driver) {
        return (String) (driver.get("realName") != null ? driver.get("realName") : driver.get("name"));
    }

    @SuppressWarnings("unchecked")
    private static String car(Map<String, Object> driver, String key) {
        Map<String, Object> car = (Map<String, Object>) driver.get("car");
        return car == null || car.get(key) == null ? null : String.valueOf(car.get(key));
    }

    /** The orders the driver carried to the end. */
    private static int done(Store store, Map<String, Object> driver) {
        int count = 0;
        for (Map<String, Object> order : store.orders.values()) {
            count += driver.get("userId").equals(order.get("cyzId")) && num(order.get("orderState")) == 5 ? 1 : 0;
        }
        return count;
    }

    /** Whether the driver carries an order now (taken, loading or on the way: states 2 to 4). */
    private static boolean carrying(Store store, Map<String, Object> driver) {
        for (Map<String, Object> order : store.orders.values()) {
            double state = num(order.get("orderState"));
            if (driver.get("userId").equals(order.get("cyzId")) && state >= 2 && state <= 4) {
                return true;
            }
        }
        return false;
    }

    /** A number the order holds as a number or as text; 0 when it has none. */
    private static double num(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return value == null || String.valueOf(value).trim().isEmpty() ? 0 : Double.parseDouble(String.valueOf(value).trim());
    }
}
