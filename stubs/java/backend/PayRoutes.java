// Stand-in for the pay backend's endpoints (PayService, city-zuul/pay/pay/city/...): wallet
// payments of freight, tips and invoices checked against the pay password and the balance,
// bank-card payments and recharges confirmed with an SMS code (the stand-in SMS gateway prints
// the code to the server's log), the binding of a card with the payment channel by SMS code, and
// the Alipay / WeChat Pay order signing.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PayRoutes {
    private static final String PREFIX = "city-zuul/pay/pay/city/";
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Record types as the wallet's record list names them. */
    private static final int ONLINE_PAYMENT = 2;
    private static final int RECHARGE = 3;

    @SuppressWarnings("unchecked")
    static void register(Backend backend) {
        Store store = backend.store;
        backend.route(PREFIX + "Wallet/walletPay", request -> {
            String userId = request.get("userId");
            Map<String, Object> order = store.orders.get(request.get("freightNum"));
            String error = checkPassword(store, userId, request.get("payPwd"));
            if (error == null) {
                error = payable(order, userId, money(request.get("dealMoney")));
            }
            if (error == null) {
                error = pay(store, userId, money(request.get("dealMoney")), "支付运费");
            }
            if (error != null) {
                return Backend.fail(error);
            }
            freightPaid(order);
            return Backend.ok(null);
        });
        backend.route(PREFIX + "Wallet/V1/payFee", request -> {
            String userId = request.get("userId");
            Map<String, Object> order = store.orders.get(request.get("orderNum"));
            String error = checkPassword(store, userId, request.get("payPwd"));
            if (error == null && (order == null || !userId.equals(order.get("userId")))) {
                error = "订单不存在";
            }
            if (error == null) {
                error = pay(store, userId, money(request.get("dealMoney")), "支付小费");
            }
            if (error == null) {
                OrderRoutes.addTip(order, money(request.get("dealMoney")));
            }
            return error == null ? Backend.ok(null) : Backend.fail(error);
        });
        backend.route(PREFIX + "Wallet/walletInvoiceBatchPay", request -> {
            String userId = request.get("fbzId");
            String error = checkPassword(store, userId, request.get("pasWsd"));
            double tax = 0;
            String[] orderIds = String.valueOf(request.get("freNums")).split(",");
            for (String orderId : orderIds) {
                Map<String, Object> order = store.orders.get(orderId.trim());
                if (error == null && (order == null || !userId.equals(order.get("userId")))) {
                    error = "订单不存在";
                } else if (error == null) {
                    tax += money(String.valueOf(order.getOrDefault("invoiceTax", 0)));
                }
            }
            if (error == null) {
                error = pay(store, userId, tax, "发票税金");
            }
            if (error != null) {
                return Backend.fail(error);
            }
            for (String orderId : orderIds) {
                store.orders.get(orderId.trim()).put("invoiceState", 1);
            }
            return Backend.ok(null);
        });

        // Alipay and WeChat Pay: the order is signed for the pay SDK; the money moves only when
        // the payment service reports back, which its billing stand-ins never do.
        for (String path : new String[]{"alipay/aliPayCityFreightOrder", "alipay/V1/aliPayForFee", "alipay/aliPayForAPP"}) {
            backend.route(PREFIX + path, request -> {
                String error = signable(store, request);
                if (error != null) {
                    return Backend.fail(error);
                }
                String content = "out_trade_no=" + store.newId() + "&order_id=" + request.get("orderId")
                        + "&total_amount=" + request.get("money") + "&bill_year=" + request.get("payType")
                        + "&user_id=" + request.get("userId");
                // The sign is a plain SHA-256 hex digest of the content, made with no key. A real
                // Alipay app order string is signed with the merchant's RSA private key and
                // carries fields such as app_id, method and biz_content, which this content does
                // not have.
                return Backend.ok(content + "&sign=" + sign(content));
            });
        }
        for (String path : new String[]{"wxpay/wxPayCityFreightOrder", "wxpay/V1/wxPayCityForFee", "wxpay/wxOrderPayForAPP"}) {
            backend.route(PREFIX + path, request -> {
                String error = signable(store, request);
                if (error != null) {
                    return Backend.fail(error);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                // The prepayid is made up here instead of coming from WeChat Pay's unified order.
                // The map has no appid or package field, both of which WeChat's app payment
                // request takes. The sign is an unkeyed SHA-256 of the map's toString, not the
                // merchant-key signature WeChat Pay checks.
                data.put("partnerid", "stand-in");
                data.put("prepayid", "wx" + store.newId());
                data.put("noncestr", Long.toHexString(RANDOM.nextLong()));
                data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                data.put("sign", sign(data.toString()));
                return Backend.ok(data);
            });
        }

        // Bank card: the request sends an SMS code to the card's phone and answers with the
        // serial of the pending payment; the confirmation with serial and code moves the money.
        backend.route(PREFIX + "fast/fastPayOfLianlian", request -> startCardPay(store, request, "freight"));
        backend.route(PREFIX + "fast/V1/fastPayForFee", request -> startCardPay(store, request, "tip"));
        backend.route(PREFIX + "Wallet/recharge", request -> startCardPay(store, request, "recharge"));
        backend.route(PREFIX + "fast/fastPaySync", request -> confirmCardPay(store, request, false));
        backend.route(PREFIX + "Wallet/walletRechargeResult", request -> confirmCardPay(store, request, true));

        // Binding a card with the payment channel: the SMS code goes to the card's phone; the
        // check with the binding serial and the code adds the card to the user's cards.
        backend.route("ssd-comm/cpcn/cargo/bindingSendVerifier", request -> {
            String userId = request.get("userId");
            String number = String.valueOf(request.get("accountNumber"));
            String phone = String.valueOf(request.get("phoneNumber"));
            String error = null;
            if (userId == null || !store.users.containsKey(userId)) {
                error = "用户不存在";
            } else if (!number.matches("\\d{16,19}")) {
                error = "银行卡号格式不正确";
            } else if (!UserRoutes.validPhone(phone)) {
                error = "手机号格式不正确";
            } else if (card(store, userId, number) != null) {
                error = "该银行卡已绑定";
            }
            if (error != null) {
                return Backend.fail(error);
            }
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", store.newId());
            for (String field : new String[]{"bankId", "bankName", "accountName", "accountNumber", "cardType",
                    "identificationNumber", "phoneNumber"}) {
                card.put(field, request.get(field));
            }
            card.put("cardLogImg", request.get("img"));
            String code = UserRoutes.newCode();
            String txSN = "BD" + store.newId();
            Map<String, Object> pending = new LinkedHashMap<>();
            pending.put("userId", userId);
            pending.put("card", card);
            pending.put("code", code);
            pending.put("expires", System.currentTimeMillis() + CODE_LIFETIME_MS);
            store.cardBindings.put(txSN, pending);
            Backend.log("SMS to " + phone + ": bank card binding code " + code);
            Map<String, Object> answer = Backend.ok(null);
            answer.put("txSNBinding", txSN);
            return answer;
        });
        backend.route("ssd-comm/cpcn/cargo/bindingCheckVerifier", request -> {
            Map<String, Object> pending = store.cardBindings.get(request.get("txSNBinding"));
            if (pending == null || !pending.get("userId").equals(request.get("userId"))) {
                return Backend.fail("绑卡申请不存在");
            }
            if (!pending.get("code").equals(request.get("verifyCode"))) {
                return Backend.fail("验证码错误");
            }
            if ((long) pending.get("expires") < System.currentTimeMillis()) {
                return Backend.fail("验证码已过期");
            }
            store.cardBindings.remove(request.get("txSNBinding"));
            cards(store, (String) pending.get("userId")).add((Map<String, Object>) pending.get("card"));
            return Backend.ok(null);
        });

        // The card list and password state the card pay screen asks (the password check is WalletRoutes').
        backend.route("ssd-comm/cpcn/bindingBankMessage", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("state", 0);
            answer.put("cpcnBankMessage", store.wallet(request.get("userId")).get("cards"));
            return answer;
        });
        backend.route("ssd-city/wallet/getPayPasswordStatus", request -> {
            Map<String, Object> answer = Backend.ok(null);
            answer.put("verificationState", store.wallet(request.get("userId")).get("payPassword") == null ? 0 : 1);
            return answer;
        });
    }

    private static double money(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Null when the user has a pay password and this is it. */
    static String checkPassword(Store store, String userId, String password) {
        Object stored = userId == null ? null : store.wallet(userId).get("payPassword");
        if (stored == null) {
            return "请先设置支付密码";
        }
        return stored.equals(password) ? null : "支付密码错误";
    }

    /** Null when the order is the user's, not yet paid, and the amount is positive. */
    private static String payable(Map<String, Object> order, String userId, double amount) {
        if (order == null || !String.valueOf(userId).equals(order.get("userId"))) {
            return "订单不存在";
        }
        if (Integer.valueOf(2).equals(order.get("paySate"))) {
            return "订单已支付";
        }
        return amount > 0 ? null : "支付金额不正确";
    }

    /** Paid freight: an order waiting for its payment goes to dispatch. */
    private static void freightPaid(Map<String, Object> order) {
        order.put("paySate", 2);
        if (OrderRoutes.number(order.get("orderState")) == 0) {
            order.put("orderState", 1);
        }
    }

    /** Takes the amount from the balance; null when it was there. */
    private static String pay(Store store, String userId, double amount, String title) {
        if (amount <= 0) {
            return "支付金额不正确";
        }
        if ((double) store.wallet(userId).get("balance") < amount) {
            return "余额不足";
        }
        store.move(userId, -amount, ONLINE_PAYMENT, title);
        return null;
    }

    /**
     * Null when the order is the user's and the amount positive; a month's bill (the batch calls
     * send its year as payType and its month as orderId, and no amount) needs only the user.
     */
    private static String signable(Store store, Backend.Request request) {
        if (request.get("money") == null && request.get("payType") != null) {
            return store.users.containsKey(request.get("userId")) ? null : "用户不存在";
        }
        Map<String, Object> order = store.orders.get(request.get("orderId"));
        if (order == null || !String.valueOf(request.get("userId")).equals(order.get("userId"))) {
            return "订单不存在";
        }
        return money(request.get("money")) > 0 ? null : "支付金额不正确";
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> cards(Store store, String userId) {
        return (List<Map<String, Object>>) store.wallet(userId).get("cards");
    }

    private static Map<String, Object> card(Store store, String userId, String accountNumber) {
        for (Map<String, Object> card : cards(store, userId)) {
            if (accountNumber != null && accountNumber.equals(card.get("accountNumber"))) {
                return card;
            }
        }
        return null;
    }

    private static Object startCardPay(Store store, Backend.Request request, String kind) {
        String userId = request.get("userId");
        double amount = money(request.get("money"));
        Map<String, Object> order = store.orders.get(request.get("orderId"));
        String error = null;
        if (userId == null || !store.users.containsKey(userId)) {
            error = "用户不存在";
        } else if (kind.equals("freight")) {
            error = payable(order, userId, amount);
        } else if (kind.equals("tip") && (order == null || !userId.equals(order.get("userId")))) {
            error = "订单不存在";
        } else if (amount <= 0) {
            error = "支付金额不正确";
        }
        Map<String, Object> card = error == null ? card(store, userId, request.get("accountNumber")) : null;
        if (error == null && card == null) {
            error = "请先绑定银行卡";
        }
        if (error != null) {
            return Backend.fail(error);
        }
        String code = UserRoutes.newCode();
        String txSN = "TX" + store.newId();
        Map<String, Object> pending = new LinkedHashMap<>();
        pending.put("userId", userId);
        pending.put("kind", kind);
        pending.put("orderId", request.get("orderId"));
        pending.put("amount", amount);
        pending.put("code", code);
        pending.put("expires", System.currentTimeMillis() + CODE_LIFETIME_MS);
        store.cardPays.put(txSN, pending);
        Backend.log("SMS to " + card.get("phoneNumber") + ": bank card payment code " + code);
        return Backend.ok(txSN);
    }

    private static Object confirmCardPay(Store store, Backend.Request request, boolean recharge) {
        Map<String, Object> pending = store.cardPays.get(request.get("txSN"));
        if (pending == null || !pending.get("userId").equals(request.get("userId"))
                || recharge != pending.get("kind").equals("recharge")) {
            return Backend.fail("支付单不存在");
        }
        if (!pending.get("code").equals(request.get("verifyCode"))) {
            return Backend.fail("验证码错误");
        }
        if ((long) pending.get("expires") < System.currentTimeMillis()) {
            return Backend.fail("验证码已过期");
        }
        store.cardPays.remove(request.get("txSN"));
        String userId = (String) pending.get("userId");
        double amount = (double) pending.get("amount");
        // The card is charged: the money comes in and goes straight out again for an order.
        store.move(userId, amount, RECHARGE, recharge ? "银行卡充值" : "银行卡支付");
        if (!recharge) {
            store.move(userId, -amount, ONLINE_PAYMENT, pending.get("kind").equals("tip") ? "支付小费" : "支付运费");
            if (pending.get("kind").equals("freight")) {
                freightPaid(store.orders.get(pending.get("orderId")));
            } else if (pending.get("kind").equals("tip")) {
                OrderRoutes.addTip(store.orders.get(pending.get("orderId")), amount);
            }
        }
        return Backend.ok(null);
    }

    private static String sign(String content) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
