// Stand-in for the freight backend's older waybill endpoints the cargo owner's waybill details
// call (ui.main.revision.DispatchingDetailDialogActivity): one waybill (order/FBZOrderInfo), the
// owner's confirmation of receipt (order/fbzCompleteOrder) and cancellation (order/fbzCancelOrder),
// over the orders in Store.orders; and the older waybill list that opens it (order/FBZorderList:
// the goods history's rows, in the older states). The older screen has its own states:
// 2 being dispatched, 3 taken (waiting for loading), 4 driver arrived, 5 on the way, 6 delivered
// (waiting for the owner's receipt), 7 to rate, 8 done, 11 cancelled.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WaybillRoutes {
    private static final String ORDER = "order/";

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route(ORDER + "FBZorderList", request -> {
            Map<String, Object> answer = OrderListRoutes.goodsHistory(store, request);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> rows = (List<Map<String, Object>>) answer.get("date");
            for (Map<String, Object> row : rows) {
                row.put("orderState", state(store.orders.get(row.get("orderId"))));
            }
            return answer;
        });
        backend.route(ORDER + "FBZOrderInfo", request -> {
            Map<String, Object> order = store.orders.get(request.get("orderId"));
            if (order == null) {
                return Backend.fail("订单不存在");
            }
            Map<String, Object> answer = Backend.ok(null);
            answer.remove("data");
            Map<String, Object> driver = order.get("cyzId") == null ? null : store.users.get(order.get("cyzId"));
            Map<String, Object> date = new LinkedHashMap<>();
            date.put("id", order.get("orderId"));
            date.put("orderState", state(order));
            date.put("payTotal", decimal(order.get("freight")));
            date.put("totalDistance", decimal(order.get("totalMileage")));
            date.put("deliveryTime", (long) decimal(order.get("createTime")));
            date.put("cancelTime", (long) decimal(order.get("cancelTime")));
            List<Map<String, Object>> places = new ArrayList<>();
            places.add(place(order.get("startAddress"), order.get("deliverName"), order.get("deliverTel"), order.get("startLat"), order.get("startLon")));
            long completed = (long) decimal(order.get("completeTime"));
            for (Map<String, Object> stop : OrderRoutes.stops(order)) {
                completed = Math.max(completed, (long) decimal(stop.get("completeTime")));
                places.add(place(stop.get("arriveAddress"), stop.get("arriveName"), stop.get("arriveTel"), stop.get("arriveLat"), stop.get("arriveLon")));
            }
            date.put("completeTime", completed);
            date.put("destinations", places);
            date.put("num", places.size() - 1);
            if (driver != null) {
                @SuppressWarnings("unchecked")
                Map<String, Object> car = driver.get("car") instanceof Map ? (Map<String, Object>) driver.get("car") : new LinkedHashMap<>();
                date.put("cyzName", driver.getOrDefault("realName", driver.get("name")));
                date.put("mobile", driver.get("tel"));
                date.put("photo", driver.get("photoUrl"));
                date.put("carType", car.get("carType"));
                date.put("carLicensePlate", car.get("license"));
                int total = 0, count = 0;
                for (Map<String, Object> comment : store.comments) {
                    if (driver.get("userId").equals(comment.get("commentedId")) && "1".equals(comment.get("userType"))) {
                        total += OrderRoutes.number(comment.get("score"));
                        count++;
                    }
                }
                date.put("rate", count == 0 ? 0 : (double) total / count);
                Map<String, Object> at = store.driverLocations.get(driver.get("userId"));
                answer.put("cyzId", driver.get("userId"));
                answer.put("cyzLat", at == null ? 0 : decimal(at.get("lat")));
                answer.put("cyzLon", at == null ? 0 : decimal(at.get("lon")));
            }
            answer.put("date", date);
            answer.put("paymentMode", order.get("payType") == null ? null : String.valueOf(OrderRoutes.number(order.get("payType"))));
            answer.put("isBanance", String.valueOf(OrderRoutes.number(order.get("paySate"))));
            return answer;
        });
        backend.route(ORDER + "fbzCompleteOrder", request -> {
            Map<String, Object> order = store.orders.get(request.get("orderId"));
            if (order == null || state(order) != 6) {
                return Backend.fail(order == null ? "订单不存在" : "订单当前状态不能确认收货");
            }
            order.put("receiptConfirmed", true);
            return Backend.ok(null);
        });
        backend.route(ORDER + "fbzCancelOrder", request -> {
            Map<String, Object> order = store.orders.get(request.get("orderId"));
            if (order == null || OrderRoutes.number(order.get("orderState")) > 2) {
                return Backend.fail(order == null ? "订单不存在" : "订单当前状态不能取消");
            }
            order.put("orderState", 6);
            order.put("cancelTime", System.currentTimeMillis());
            return Backend.ok(null);
        });
    }

    /** The order's state as the older screen reads it. */
    private static int state(Map<String, Object> order) {
        switch (OrderRoutes.number(order.get("orderState"))) {
            case 0:
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return !Boolean.TRUE.equals(order.get("receiptConfirmed")) ? 6 : "0".equals(order.get("toDriverComment")) ? 7 : 8;
            default:
                return 11;
        }
    }

    private static Map<String, Object> place(Object address, Object contact, Object tel, Object lat, Object lon) {
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("address", address);
        place.put("contact", contact);
        place.put("tel", tel);
        place.put("lat", decimal(lat));
        place.put("lon", decimal(lon));
        return place;
    }

    private static double decimal(Object value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
