// Stand-in for the backend's add-oil endpoints (FreightAPI city-zuul/order/city-order/czb/..., the
// map service's district lookup GaodeAPI gaode/v3/config/district, and PayService's wallet pay of a
// gas order): gas stations with coordinates, oils, prices and guns; fuel orders priced from the
// station's prices, paid from the wallet with the pay password, listed, and refunded back to the
// wallet. The fuel partner itself is not rebuilt: its orders are these.
package backend;

import com.amap.api.services.geocoder.LocalPlaces;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AddOilRoutes {
    private static final String CZB = "city-zuul/order/city-order/czb/";
    /** Our rate on diesel ("0#") as the app reads torroriaRate: 9.5 means 95% of the partner's price. */
    private static final String TORRORIA_RATE = "9.5";
    private static final double RATE = 0.95;
    /** Wallet record types as the wallet's record list names them. */
    private static final int ONLINE_PAYMENT = 2;
    private static final int REFUND = 6;
    /** Fuel order states as the app names them. */
    private static final int UNPAID = 0;
    private static final int PAID = 1;
    private static final int REFUNDED = 5;

    static void register(Backend backend) {
        Store store = backend.store;
        station(store, "北京海淀加油站", "北京市海淀区中关村大街30号", "110100", 39.985, 116.318);
        station(store, "北京东城加油站", "北京市东城区东长安街8号", "110100", 39.905, 116.405);
        station(store, "北京朝阳加油站", "北京市朝阳区建国门外大街18号", "110100", 39.910, 116.470);
        station(store, "上海浦东加油站", "上海市浦东新区世纪大道100号", "310100", 31.236, 121.505);

        // Unlike the AMap web district API, this route matches only LocalPlaces city names
        // (exactly, or with 市 appended) rather than provinces and districts too. Each match gives
        // just adcode and name, without the real API's citycode, center and level fields.
        backend.route("gaode/v3/config/district", request -> {
            String city = String.valueOf(request.get("keywords"));
            Map<String, Object> answer = new LinkedHashMap<>();
            for (LocalPlaces.Place place : LocalPlaces.PLACES) {
                if (place.city.equals(city) || place.city.equals(city + "市")) {
                    boolean municipality = place.city.equals(place.province);
                    Map<String, Object> district = new LinkedHashMap<>();
                    district.put("adcode", place.adCode.substring(0, municipality ? 2 : 4) + (municipality ? "0000" : "00"));
                    district.put("name", place.city);
                    // The real AMap answer also carries infocode and count beside status and info,
                    // and this stub leaves both out.
                    answer.put("status", "1");
                    answer.put("info", "OK");
                    answer.put("districts", List.of(district));
                    return answer;
                }
            }
            answer.put("status", "0");
            answer.put("info", "未找到城市：" + city);
            return answer;
        });

        backend.route(CZB + "queryGasList", request -> {
            double lat = Double.parseDouble(request.get("lat"));
            double lon = Double.parseDouble(request.get("lon"));
            String cityCode = request.get("cityCode");
            String gasType = request.get("gasType");
            String oilNo = request.get("oilNo");
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map<String, Object> station : store.gasStations) {
                if (!empty(cityCode) && !cityCode.equals(station.get("cityCode"))) {
                    continue;
                }
                List<Map<String, Object>> prices = new ArrayList<>();
                Map<String, Object> chosen = null;
                for (Map<String, Object> oil : oils(station)) {
                    if (empty(gasType) || gasType.equals(oil.get("oilType"))) {
                        prices.add(price(oil, false));
                        if (String.valueOf(oil.get("oilNo")).equals(oilNo)) {
                            chosen = price(oil, false);
                        }
                    }
                }
                if (prices.isEmpty() || (!empty(oilNo) && chosen == null)) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>(station);
                item.remove("oils");
                item.remove("cityCode");
                item.put("distance", String.format("%.2f", distanceKm(lat, lon,
                        (double) station.get("gasAddressLatitude"), (double) station.get("gasAddressLongitude"))));
                item.put("oilPriceList", prices);
                if (chosen != null) {
                    item.put("oilPrice", chosen);
                }
                result.add(item);
            }
            Map<String, Object> answer = answer(200, "成功");
            answer.put("torroriaRate", TORRORIA_RATE);
            answer.put("result", result);
            return answer;
        });

        backend.route(CZB + "queryGasDetail", request -> {
            Map<String, Object> station = station(store, request.get("gasId"));
            if (station == null) {
                return answer(404, "油站不存在");
            }
            List<Map<String, Object>> prices = new ArrayList<>();
            for (Map<String, Object> oil : oils(station)) {
                prices.add(price(oil, true));
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("gasName", station.get("gasName"));
            entry.put("oilPriceList", prices);
            Map<String, Object> answer = answer(200, "成功");
            answer.put("torroriaRate", TORRORIA_RATE);
            answer.put("result", List.of(entry));
            return answer;
        });

        // The order is priced here from the station's prices: the amount at the gun buys
        // amount / gun price litres, paid at the discounted price.
        backend.route(CZB + "createOrder", request -> {
            Map<String, Object> station = station(store, request.get("gasId"));
            Map<String, Object> oil = station == null ? null : oil(station, request.get("oilNo"));
            BigDecimal amount = decimal(request.get("amountGun"));
            String error = null;
            if (!store.users.containsKey(request.get("userId"))) {
                error = "用户不存在";
            } else if (oil == null) {
                error = "油站没有该油品";
            } else if (!hasGun(oil, request.get("gunNo"))) {
                error = "油枪不存在";
            } else if (amount == null || amount.signum() <= 0) {
                error = "加油金额必须大于0";
            }
            if (error != null) {
                return answer(400, error);
            }
            BigDecimal gun = new BigDecimal((String) oil.get("priceGun"));
            BigDecimal pay = amount.multiply(new BigDecimal(String.valueOf(discountPrice(oil)))).divide(gun, 2, BigDecimal.ROUND_HALF_UP);
            Map<String, Object> order = new LinkedHashMap<>();
            String orderId = "YO" + store.newId();
            order.put("orderId", orderId);
            order.put("outerOrderId", "CZB" + store.newId());
            order.put("userId", request.get("userId"));
            order.put("phone", request.get("phone"));
            order.put("gasId", station.get("gasId"));
            order.put("gasName", station.get("gasName"));
            order.put("oilType", oil.get("oilType"));
            order.put("oilNo", String.valueOf(oil.get("oilNo")));
            order.put("oilName", oil.get("oilName"));
            order.put("gunNo", request.get("gunNo"));
            order.put("priceGun", oil.get("priceGun"));
            order.put("priceYfq", oil.get("priceYfq"));
            order.put("amountGun", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            order.put("payAmount", pay.toPlainString());
            order.put("discountsAmount", amount.subtract(pay).toPlainString());
            order.put("litreNum", amount.divide(gun, 2, BigDecimal.ROUND_HALF_UP).toPlainString());
            order.put("createTime", String.valueOf(System.currentTimeMillis()));
            order.put("status", UNPAID);
            store.oilOrders.put(orderId, order);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("orderId", orderId);
            result.put("outerOrderId", order.get("outerOrderId"));
            Map<String, Object> answer = answer(200, "成功");
            answer.put("result", result);
            return answer;
        });

        backend.route(CZB + "uploadOrder", request -> {
            Map<String, Object> order = store.oilOrders.get(request.get("orderId"));
            if (order == null || !String.valueOf(order.get("phone")).equals(request.get("phone"))) {
                return answer(404, "订单不存在");
            }
            if (!String.valueOf(order.get("gunNo")).equals(request.get("gunNo"))) {
                return answer(400, "油枪与订单不符");
            }
            return answer(200, "成功");
        });

        // The user's orders, newest first; the totals count the paid ones.
        backend.route(CZB + "orderList", request -> {
            String phone = request.get("phone");
            String status = request.get("status");
            List<Map<String, Object>> mine = new ArrayList<>();
            BigDecimal paid = BigDecimal.ZERO;
            BigDecimal discounts = BigDecimal.ZERO;
            for (Map<String, Object> order : store.oilOrders.values()) {
                if (phone == null || !phone.equals(order.get("phone"))) {
                    continue;
                }
                if (order.get("status").equals(PAID)) {
                    paid = paid.add(new BigDecimal((String) order.get("payAmount")));
                    discounts = discounts.add(new BigDecimal((String) order.get("discountsAmount")));
                }
                if (empty(status) || status.equals(String.valueOf(order.get("status")))) {
                    mine.add(0, order);
                }
            }
            int size = Integer.parseInt(request.get("pageSize"));
            int from = Math.min(mine.size(), (Integer.parseInt(request.get("pageNum")) - 1) * size);
            Map<String, Object> answer = answer(0, "成功");
            answer.put("date", new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + size))));
            answer.put("accumulation", Map.of("totalNum", mine.size()));
            answer.put("amountCount", Map.of("payAmountCount", paid.setScale(2).toPlainString(),
                    "discountsAmountCount", discounts.setScale(2).toPlainString()));
            return answer;
        });

        backend.route(CZB + "orderDetail", request -> {
            Map<String, Object> order = store.oilOrders.get(request.get("orderId"));
            if (order == null) {
                return answer(404, "订单不存在");
            }
            Map<String, Object> answer = answer(0, "成功");
            answer.put("date", order);
            return answer;
        });

        backend.route(CZB + "refund", request -> {
            Map<String, Object> order = store.oilOrders.get(request.get("orderId"));
            if (order == null || !String.valueOf(order.get("phone")).equals(request.get("phone"))) {
                return answer(404, "订单不存在");
            }
            if (!order.get("status").equals(PAID)) {
                return answer(400, "该订单不能退款");
            }
            store.move((String) order.get("userId"), Double.parseDouble((String) order.get("payAmount")), REFUND, "加油退款");
            order.put("status", REFUNDED);
            return answer(200, "退款成功");
        });

        // The pay centre hands the order on as the JSON of the app's PayGasCallBackReq.
        backend.route("city-zuul/pay/pay/city/Wallet/czbgaswalletpay", request -> {
            String userId = request.get("userId");
            JsonObject callBack = JsonParser.parseString(String.valueOf(request.get("orderId"))).getAsJsonObject();
            Map<String, Object> order = store.oilOrders.get(callBack.get("orderNo").getAsString());
            BigDecimal money = decimal(request.get("money"));
            String error = PayRoutes.checkPassword(store, userId, request.get("password"));
            if (error == null && (order == null || !order.get("userId").equals(userId))) {
                error = "订单不存在";
            } else if (error == null && !order.get("status").equals(UNPAID)) {
                error = "订单已支付";
            } else if (error == null && (money == null || money.compareTo(new BigDecimal((String) order.get("payAmount"))) != 0)) {
                error = "支付金额与订单不符";
            } else if (error == null && (double) store.wallet(userId).get("balance") < money.doubleValue()) {
                error = "余额不足";
            }
            if (error != null) {
                return Backend.fail(error);
            }
            store.move(userId, -money.doubleValue(), ONLINE_PAYMENT, "加油支付");
            order.put("status", PAID);
            return Backend.ok(order.get("orderId"));
        });
    }

    /** A station with its oils: 92# and (not at the third) 95# petrol, 0# diesel, each with three guns. */
    private static void station(Store store, String name, String address, String cityCode, double lat, double lng) {
        Map<String, Object> station = new LinkedHashMap<>();
        station.put("gasId", "GS" + store.newId());
        station.put("gasName", name);
        station.put("gasLogoBig", "");
        station.put("gasLogoSmall", "");
        station.put("gasAddress", address);
        station.put("gasAddressLatitude", lat);
        station.put("gasAddressLongitude", lng);
        station.put("cityCode", cityCode);
        List<Map<String, Object>> oils = new ArrayList<>();
        int n = store.gasStations.size();
        oils.add(oil("1", 92, "92#", "7.20", String.format("%.2f", 7.10 - n * 0.05), String.format("%.2f", 6.60 - n * 0.10), 1));
        if (n != 2) {
            oils.add(oil("1", 95, "95#", "7.66", String.format("%.2f", 7.56 - n * 0.05), String.format("%.2f", 7.00 - n * 0.10), 4));
        }
        oils.add(oil("2", 0, "0#", "6.90", "6.80", String.format("%.2f", 6.40 - n * 0.05), 7));
        station.put("oils", oils);
        store.gasStations.add(station);
    }

    private static Map<String, Object> oil(String type, int no, String name, String official, String gun, String yfq, int firstGun) {
        Map<String, Object> oil = new LinkedHashMap<>();
        oil.put("oilType", type);
        oil.put("oilNo", no);
        oil.put("oilName", name);
        oil.put("priceOfficial", official);
        oil.put("priceGun", gun);
        oil.put("priceYfq", yfq);
        List<Map<String, Object>> guns = new ArrayList<>();
        for (int g = firstGun; g < firstGun + 3; g++) {
            guns.add(Map.of("gunNo", g));
        }
        oil.put("gunNos", guns);
        return oil;
    }

    /** An oil's prices as the list (withGuns false) or the detail sends them. */
    private static Map<String, Object> price(Map<String, Object> oil, boolean withGuns) {
        Map<String, Object> price = new LinkedHashMap<>(oil);
        if (!withGuns) {
            price.remove("gunNos");
            price.remove("priceGun");
        }
        return price;
    }

    /** The price the user pays per litre: the partner's price, less our rate on diesel. */
    private static double discountPrice(Map<String, Object> oil) {
        BigDecimal yfq = new BigDecimal(Double.parseDouble((String) oil.get("priceYfq")));
        return "0#".equals(oil.get("oilName")) ? yfq.multiply(new BigDecimal(RATE)).doubleValue() : yfq.doubleValue();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> oils(Map<String, Object> station) {
        return (List<Map<String, Object>>) station.get("oils");
    }

    private static Map<String, Object> station(Store store, String gasId) {
        for (Map<String, Object> station : store.gasStations) {
            if (station.get("gasId").equals(gasId)) {
                return station;
            }
        }
        return null;
    }

    private static Map<String, Object> oil(Map<String, Object> station, String oilNo) {
        for (Map<String, Object> oil : oils(station)) {
            if (String.valueOf(oil.get("oilNo")).equals(oilNo)) {
                return oil;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static boolean hasGun(Map<String, Object> oil, String gunNo) {
        for (Map<String, Object> gun : (List<Map<String, Object>>) oil.get("gunNos")) {
            if (String.valueOf(gun.get("gunNo")).equals(gunNo)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> answer(int code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        return answer;
    }

    private static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    /** Great-circle (haversine) distance in kilometres. */
    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371.0 * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }
}
