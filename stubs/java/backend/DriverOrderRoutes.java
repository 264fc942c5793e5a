// Stand-in for the freight backend's driver-side lists: the order pool near the driver and the
// driver's own orders (one list path), the platform's share of the freight that the driver's
// base info reports, and the location report interval. Orders are the publisher's (Store.orders);
// taking and carrying them is in OrderRoutes.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class DriverOrderRoutes {
    private static final String ORDER = "city-zuul/order/city-order/order/";
    private static final String USER = "city-zuul/user/city-user/";
    /** Order states, as OrderStateConfig names them. */
    private static final int CREATED = 0, DISPATCHING = 1, TO_LOAD = 2, CARRYING = 4, DONE = 5, CANCELLED = 6;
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
        backend.route("cyz/upTime", request -> {
            Map<String, Object> answer = Backend.ok(null);
            answer.put("upTime", store.locationReportSeconds);
            return answer;
        });
    }

    private static boolean inPool(Map<String, Object> order) {
        int state = (int) number(order.get("orderState"));
        return (state == CREATED || state == DISPATCHING) && order.get("cyzId") == null;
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
