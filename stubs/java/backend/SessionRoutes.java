// Stand-in for the backend's endpoints whose requests name no user: the user is the one whose
// session token the app sends as the header "token" (Store.tokens). Collected drivers (the
// owner's followed drivers, Store.follows) and the bills of a driver and of a
// company (Store.orders). A missing or unknown token is refused.
package backend;

import com.google.gson.JsonElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SessionRoutes {
    private static final String REFUSED = "登录已失效，请重新登录";
    /** A bill is settled once its order is paid (paySate). */
    private static final String PAID = "2";
    private static final int DONE = 5;
    private static final long DAY_MS = 24 * 60 * 60 * 1000;

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("myCyz/list", request -> {
            String userId = request.sessionUser(store);
            if (userId == null) {
                return refuse();
            }
            String carType = request.get("carType");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> follow : store.follows) {
                Map<String, Object> driver = store.users.get(follow.get("driverId"));
                Map<?, ?> car = driver == null || !(driver.get("car") instanceof Map) ? Map.of() : (Map<?, ?>) driver.get("car");
                if (userId.equals(follow.get("userId")) && driver != null && (carType == null || carType.isEmpty()
                        || carType.equals(car.get("carType")) || carType.equals(car.get("carTypeCode")))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("cyzId", driver.get("userId"));
                    row.put("cyzName", driver.get("realName") != null ? driver.get("realName") : driver.get("name"));
                    row.put("cyzTel", driver.get("tel"));
                    row.put("carType", car.get("carType"));
                    int count = 0;
                    for (Map<String, Object> order : store.orders.values()) {
                        count += userId.equals(order.get("userId")) && driver.get("userId").equals(order.get("cyzId"))
                                && OrderRoutes.number(order.get("orderState")) == DONE ? 1 : 0;
                    }
                    row.put("orderCount", count);
                    rows.add(row);
                }
            }
            return Backend.ok(page(rows, request.get("pageNum"), request.get("pageSize")));
        });
        backend.route("myCyz/add", request -> {
            String userId = request.sessionUser(store);
            if (userId == null) {
                return refuse();
            }
            String tel = request.get("cyzTel");
            Map<String, Object> driver = tel == null ? null : store.findUser(tel);
            if (driver == null || OrderRoutes.number(driver.get("userType")) != 0) {
                return Backend.fail("该手机号不是司机");
            }
            if (OrderRoutes.follow(store, userId, (String) driver.get("userId")) != null) {
                return Backend.fail("该司机已收藏");
            }
            Map<String, Object> follow = new LinkedHashMap<>();
            follow.put("userId", userId);
            follow.put("driverTel", tel);
            follow.put("driverId", driver.get("userId"));
            store.follows.add(follow);
            Map<String, Object> answer = Backend.ok(null);
            answer.put("message", "添加成功");
            return answer;
        });
        backend.route("myCyz/delete", request -> {
            String userId = request.sessionUser(store);
            if (userId == null) {
                return refuse();
            }
            for (JsonElement row : request.json.getAsJsonArray("data")) {
                store.follows.remove(OrderRoutes.follow(store, userId, row.getAsJsonObject().get("cyzId").getAsString()));
            }
            Map<String, Object> answer = Backend.ok(null);
            answer.put("massage", "删除成功");
            return answer;
        });
        backend.route("ssd-city/order/getAccountOrder", request -> {
            String userId = request.sessionUser(store);
            if (userId == null) {
                // The driver's bill screen reads the list's total whatever the state.
                Map<String, Object> answer = refuse();
                answer.put("data", Map.of("notAccountTotal", 0.0));
                return answer;
            }
            List<Map<String, Object>> rows = bills(store, request, "cyzId", userId, "accountIsBalance");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("notAccountTotal", total(rows));
            data.put("accountBillVoList", page(rows, request.get("pageNo"), request.get("pageSize")));
            return Backend.ok(data);
        });
        backend.route("order/businessBill", request -> {
            String userId = request.sessionUser(store);
            if (userId == null) {
                return refuse();
            }
            List<Map<String, Object>> rows = bills(store, request, "userId", userId, "isBalance");
            Map<String, Object> answer = Backend.ok(null);
            answer.put("total", total(rows));
            answer.put("date", page(rows, request.get("pageNo"), request.get("pageSize")));
            return answer;
        });
    }

    /** Refused for want of a session; the delete answer's bean reads the reason as "massage". */
    private static Map<String, Object> refuse() {
        Map<String, Object> answer = Backend.fail(REFUSED);
        answer.put("massage", REFUSED);
        return answer;
    }

    /**
     * The user's finished orders (the user under this order field) of the asked
     * settlement (isBalance) that were completed from the start day to the end day, newest first.
     */
    private static List<Map<String, Object>> bills(Store store, Backend.Request request, String side, String userId, String settled) {
        int isBalance = OrderRoutes.number(request.get("isBalance"));
        String start = request.get("startTime"), end = request.get("endTime");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> order : store.orders.values()) {
            long done = time(order.get("completeTime"));
            if (userId.equals(order.get(side)) && OrderRoutes.number(order.get("orderState")) == DONE
                    && (PAID.equals(String.valueOf(order.get("paySate"))) ? 1 : 0) == isBalance
                    && (start == null || done >= Long.parseLong(start)) && (end == null || done < Long.parseLong(end) + DAY_MS)) {
                List<Map<String, Object>> stops = OrderRoutes.stops(order);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put(settled, isBalance);
                row.put("orderId", order.get("orderId"));
                row.put("startAddress", order.get("startAddress"));
                row.put("endAddress", stops.isEmpty() ? null : stops.get(stops.size() - 1).get("arriveAddress"));
                row.put("transferNum", Math.max(0, stops.size() - 1));
                row.put("distence", Double.parseDouble(String.valueOf(order.getOrDefault("totalMileage", "0"))));
                row.put("payTotal", Double.parseDouble(String.valueOf(order.getOrDefault("payTotal", order.get("freight")))));
                row.put("paymentMode", OrderRoutes.number(order.get("payType")));
                row.put("completeTime", String.valueOf(done));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare(Long.parseLong((String) b.get("completeTime")), Long.parseLong((String) a.get("completeTime"))));
        return rows;
    }

    /** An order's completion time in ms: stored as a number, or as "yyyy-MM-dd..." text. */
    private static long time(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        String text = String.valueOf(value);
        try {
            return text.matches("\\d+") ? Long.parseLong(text) : new SimpleDateFormat("yyyy-MM-dd").parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static double total(List<Map<String, Object>> rows) {
        double total = 0;
        for (Map<String, Object> row : rows) {
            total += (double) row.get("payTotal");
        }
        return Math.round(total * 100) / 100.0;
    }

    private static <T> List<T> page(List<T> rows, String pageNum, String pageSize) {
        int size = Math.max(1, OrderRoutes.number(pageSize));
        int from = Math.min(rows.size(), Math.max(0, (OrderRoutes.number(pageNum) - 1) * size));
        return new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size())));
    }
}
