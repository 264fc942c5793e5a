// Stand-in for the mall's shop API: the products of the mall home (MallConfig.MallService, under
// "mall/") and the shop pay service (city-shop-api) that the mall web page's orders are paid
// through: wallet pay checked against the pay password and the balance, and WeChat orders for the
// WeChat billing stand-in (which never reports them paid).
package backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class MallRoutes {
    /** The WeChat app id and merchant id this shop's WeChat orders are made for. */
    private static final String WECHAT_APP_ID = "wx0000000000000000";
    private static final String WECHAT_MERCHANT_ID = "1000000000";

    static void register(Backend backend) {
        Store store = backend.store;
        product(store, 522, "话费充值卡", "100.00", "全国通用话费充值卡", false);
        product(store, store.products.size() + 1, "货车轮胎", "680.00", "耐磨钢丝胎 11.00R20", true);
        product(store, store.products.size() + 1, "机油 4L", "199.00", "柴油发动机专用机油", true);
        product(store, store.products.size() + 1, "车载冰箱", "899.00", "12V/24V 车载冷藏箱", true);

        backend.route("mall/home/getHomePage", request -> {
            List<Map<String, Object>> hot = new ArrayList<>();
            for (Map<String, Object> product : store.products.values()) {
                if (Boolean.TRUE.equals(product.get("hot"))) {
                    hot.add(product);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("goodsData", hot);
            return Backend.ok(data);
        });
        backend.route("mall/home/getGoodsDetail", request -> {
            Map<String, Object> product = store.products.get(request.get("goodsId"));
            Map<String, Object> answer = new LinkedHashMap<>();
            // The mall's product detail says 1 for a product that exists.
            answer.put("state", product == null ? 0 : 1);
            answer.put("message", product == null ? "找不到商品" : "成功");
            answer.put("data", product);
            return answer;
        });
        backend.route("mall/home/getAdvertList", request -> {
            List<Map<String, Object>> slides = new ArrayList<>();
            for (Map<String, Object> advert : store.adverts) {
                if (Integer.valueOf(3).equals(advert.get("appType"))) {
                    Map<String, Object> slide = new LinkedHashMap<>();
                    slide.put("imageUrl", advert.get("imgUrl"));
                    slide.put("webUrl", advert.get("httpUrl"));
                    slides.add(slide);
                }
            }
            return slides;
        });
        backend.route("mall/home/getDiscountEntrance", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("couponsShow", "0");
            answer.put("carEntryForSsd", "1");
            answer.put("carEntryForYlgj", "1");
            answer.put("carEntryForCity", "1");
            return answer;
        });

        backend.route("city-shop-api/wallet/shoppingPay", request -> {
            String userId = request.get("userId");
            List<Map<String, Object>> orders = unpaidOrders(store, userId, request.get("orderNumbers"));
            if (orders == null) {
                return Backend.fail("订单不存在或已支付");
            }
            Map<String, Object> wallet = store.wallet(userId);
            // The mall sends the password as typed, the form the set-password request stores.
            String error = PayRoutes.checkPassword(store, userId, request.get("password"));
            if (error != null) {
                return Backend.fail(error);
            }
            double total = 0;
            for (Map<String, Object> order : orders) {
                total += (double) order.get("amount");
            }
            if ((double) wallet.get("balance") < total) {
                return Backend.fail("余额不足");
            }
            store.move(userId, -total, 2, "商城购物");
            for (Map<String, Object> order : orders) {
                order.put("state", "paid");
                order.put("payType", "wallet");
            }
            return Backend.ok(null);
        });
        backend.route("city-shop-api/wxpay/pay", request -> {
            List<Map<String, Object>> orders = unpaidOrders(store, request.get("userId"), request.get("orderNumbers"));
            if (orders == null) {
                return Backend.fail("订单不存在或已支付");
            }
            String prepayId = "wx" + store.newId();
            for (Map<String, Object> order : orders) {
                order.put("prepayId", prepayId);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appid", WECHAT_APP_ID);
            data.put("partnerid", WECHAT_MERCHANT_ID);
            data.put("prepayid", prepayId);
            data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, Object> field : data.entrySet()) {
                signed.append(field.getKey()).append('=').append(field.getValue()).append('&');
            }
            // The sign is the uppercase MD5 of the five fields in insertion order, then
            // "package=Sign=WXPay", with no key appended. WeChat Pay's own app signature works
            // differently: it sorts every parameter, package included, by name in ASCII order and
            // appends the merchant API key as "&key=" before hashing.
            data.put("sign", md5(signed.append("package=Sign=WXPay").toString()).toUpperCase());
            return Backend.ok(data);
        });
    }

    private static void product(Store store, int id, String name, String price, String desc, boolean hot) {
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("id", id);
        product.put("goodsName", name);
        product.put("goodsPrice", price);
        product.put("goodsImg", "");
        product.put("goodsDesc", desc);
        product.put("hot", hot);
        store.products.put(String.valueOf(id), product);
    }

    /** The buyer's unpaid orders of the comma-separated numbers, or null when one is not such. */
    private static List<Map<String, Object>> unpaidOrders(Store store, String userId, String orderNumbers) {
        if (userId == null || orderNumbers == null || orderNumbers.isEmpty()) {
            return null;
        }
        List<Map<String, Object>> orders = new ArrayList<>();
        for (String number : orderNumbers.split(",")) {
            Map<String, Object> order = store.shopOrders.get(number.trim());
            if (order == null || !userId.equals(order.get("userId")) || !"unpaid".equals(order.get("state"))) {
                return null;
            }
            orders.add(order);
        }
        return orders;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
