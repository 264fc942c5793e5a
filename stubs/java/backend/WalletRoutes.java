// Stand-in for the pay backend's wallet endpoints (WalletService, CouponApi): balance, trade
// records, bank cards (bound with an SMS code), the pay password, withdrawals and coupons.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torroria.common.Sigin.EncrypUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WalletRoutes {
    /** The key the app encrypts the pay password setting with (as the code request). */
    private static final String KEY = "ENCRYPTION_KEY_PLACEHOLDER";
    private static final String WALLET = "city-zuul/pay/pay/city/Wallet/";
    /** Card number prefixes (BIN) of a few banks; other cards are named by the card network. */
    private static final String[][] BANKS = {{"622202", "工商银行"}, {"622848", "农业银行"}, {"621700", "建设银行"},
            {"621661", "中国银行"}, {"622588", "招商银行"}};

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route(WALLET + "queryWalletInfo", request -> {
            Map<String, Object> wallet = store.wallet(request.get("userId"));
            int cards = cards(wallet).size();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("amount", wallet.get("balance"));
            data.put("isUsePassword", wallet.get("payPassword") != null ? "1" : "0");
            data.put("state", cards > 0 ? "1" : "0");
            data.put("cardNum", String.valueOf(cards));
            Map<String, Object> answer = Backend.ok(data);
            answer.put("state", "0");
            return answer;
        });
        backend.route(WALLET + "queryWalletTradeInfo", request -> {
            List<Map<String, Object>> records = records(store.wallet(request.get("userId")));
            int size = Integer.parseInt(request.get("pageSize"));
            int from = Math.min(records.size(), (Integer.parseInt(request.get("pageNum")) - 1) * size);
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> record : records.subList(from, Math.min(records.size(), from + size))) {
                page.add(trade(record));
            }
            return Backend.ok(page);
        });
        backend.route(WALLET + "queryPayDetail", request -> {
            for (Map<String, Object> wallet : store.wallets.values()) {
                for (Map<String, Object> record : records(wallet)) {
                    if (record.get("id").equals(request.get("payDetailId"))) {
                        Map<String, Object> detail = trade(record);
                        detail.put("remark", String.format("余额%.2f元", (double) record.get("balance")));
                        return Backend.ok(detail);
                    }
                }
            }
            return Backend.fail("交易记录不存在");
        });
        backend.route(WALLET + "getBankList", request -> Backend.ok(cards(store.wallet(request.get("userId")))));

        // The pay password: stored as the app sends it (the setting is encrypted as a whole).
        backend.route(WALLET + "setPayPassword", request -> {
            JsonObject data = JsonParser.parseString(EncrypUtil.Decrypt(request.get("data"), KEY)).getAsJsonObject();
            String password = data.get("password").getAsString();
            if (!password.matches("\\d{6}")) {
                return Backend.fail("支付密码须为6位数字");
            }
            store.wallet(data.get("userId").getAsString()).put("payPassword", password);
            return Backend.ok(null);
        });
        backend.route("ssd-city/wallet/checkPassword", request -> {
            String error = PayRoutes.checkPassword(store, request.get("userId"), request.get("password"));
            return error == null ? Backend.ok(null) : Backend.fail(error);
        });
        backend.route("ssd-city/wallet/up2CheckBankCardAndTel", request -> {
            Map<String, Object> card = card(store.wallet(request.get("userId")), request.get("accountNumber"));
            if (card == null || !card.get("phoneNumber").equals(request.get("phoneNumber"))) {
                return Backend.fail("银行卡号或预留手机号不正确");
            }
            UserRoutes.sendCode(store, request.get("phoneNumber"));
            return Backend.ok(null);
        });
        backend.route("ssd-city/wallet/up3CheckTelCode", request -> {
            String error = UserRoutes.checkCode(store, request.get("phoneNumber"), request.get("verifyCode"));
            if (error != null) {
                return Backend.fail(error);
            }
            if (!String.valueOf(request.get("password")).matches("\\d{6}")) {
                return Backend.fail("支付密码须为6位数字");
            }
            store.codes.remove(request.get("phoneNumber"));
            store.wallet(request.get("userId")).put("payPassword", request.get("password"));
            return Backend.ok(null);
        });

        // Bank cards: bound with the SMS code sent to the card's phone, unbound with the password.
        backend.route("ssd-city/wallet/b1validateBankInfo", request -> {
            String number = request.get("accountNumber");
            if (number == null || !number.matches("\\d{16,19}")) {
                return Backend.fail("银行卡号不正确");
            }
            if ("0".equals(request.get("userType")) && !String.valueOf(request.get("identificationNumber")).matches("\\d{17}[\\dXx]")) {
                return Backend.fail("身份证号码不正确");
            }
            String error = UserRoutes.checkCode(store, request.get("phoneNumber"), request.get("verifyCode"));
            if (error != null) {
                return Backend.fail(error);
            }
            for (Map<String, Object> wallet : store.wallets.values()) {
                if (card(wallet, number) != null) {
                    return Backend.fail("该银行卡已被绑定");
                }
            }
            store.codes.remove(request.get("phoneNumber"));
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", store.newId());
            card.put("bankName", bankName(number));
            card.put("accountNumber", number);
            card.put("cardNo", number.substring(number.length() - 4));
            card.put("cardType", "1");
            card.put("accountName", request.get("accountName"));
            card.put("phoneNumber", request.get("phoneNumber"));
            cards(store.wallet(request.get("userId"))).add(card);
            return Backend.ok(null);
        });
        backend.route(WALLET + "cancelBinding", request -> unbind(store, request.get("userId"), request.get("password"), request.get("bankNo")));
        backend.route("ssd-city/user/wallet/unBindCard", request -> unbind(store, request.get("userId"), request.get("password"), request.get("bankCardId")));

        // Withdrawals move money out of the balance, never more than it holds.
        backend.route(WALLET + "withdraw", request -> {
            String userId = request.get("userId");
            Map<String, Object> card = card(store.wallet(userId), request.get("bankCardId"));
            String password = request.get("passWord") != null ? request.get("passWord") : request.get("password");
            String error = card == null ? "请选择已绑定的银行卡" : withdrawError(store, userId, password, request.get("amount"));
            if (error != null) {
                return Backend.fail(error);
            }
            store.move(userId, -Double.parseDouble(request.get("amount")), 1, "银行卡提现");
            Map<String, Object> answer = Backend.ok(null);
            answer.put("bankInfo", card.get("bankName") + "(" + card.get("cardNo") + ")");
            return answer;
        });
        backend.route("ssd-city/wallet/getWXInfo", request -> {
            Object wx = store.wallet(request.get("userId")).get("wx");
            Map<String, Object> answer = Backend.ok(wx);
            answer.put("bindWXType", wx != null ? 1 : 0);
            return answer;
        });
        backend.route("ssd-comm/wallet/withdrawWX", request -> {
            String userId = request.get("userId");
            Object wx = store.wallet(userId).get("wx");
            String error = wx == null || !((Map<?, ?>) wx).get("openId").equals(request.get("openId"))
                    ? "请先进行微信授权" : withdrawError(store, userId, request.get("password"), request.get("amount"));
            if (error != null) {
                return Backend.fail(error);
            }
            store.move(userId, -Double.parseDouble(request.get("amount")), 8, "微信提现");
            return Backend.ok(null);
        });

        // Coupons (Store.coupons, under the names the coupon beans read) as the coupon list shows them.
        backend.route("ssd-city/user/wallet/getCouponList", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> entry : store.coupons.entrySet()) {
                Map<String, Object> coupon = entry.getValue();
                if (!entry.getValue().get("userId").equals(request.get("userId"))) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", Integer.parseInt(entry.getKey()));
                item.put("couponName", coupon.get("couponName"));
                item.put("startDate", coupon.get("startDate"));
                item.put("endDate", coupon.get("endDate"));
                item.put("amount", String.valueOf(coupon.get("couponAmount")));
                String[] rule = String.valueOf(coupon.get("typeRule")).split(",");
                item.put("remark", rule.length > 1 ? "满" + rule[0] + "减" + rule[1] : "无门槛立减" + rule[0] + "元");
                item.put("couponState", String.valueOf(Store.couponState(coupon)));
                list.add(item);
            }
            return Backend.ok(list);
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> cards(Map<String, Object> wallet) {
        return (List<Map<String, Object>>) wallet.get("cards");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> records(Map<String, Object> wallet) {
        return (List<Map<String, Object>>) wallet.get("records");
    }

    /** The wallet's card with this id or account number, or null. */
    private static Map<String, Object> card(Map<String, Object> wallet, String idOrNumber) {
        for (Map<String, Object> card : cards(wallet)) {
            if (card.get("id").equals(idOrNumber) || card.get("accountNumber").equals(idOrNumber)) {
                return card;
            }
        }
        return null;
    }

    private static String bankName(String number) {
        for (String[] bank : BANKS) {
            if (number.startsWith(bank[0])) {
                return bank[1];
            }
        }
        return "银联卡";
    }

    /** A record as the trade list and detail read it; inOut 1 is money going out. */
    private static Map<String, Object> trade(Map<String, Object> record) {
        double amount = ((Number) record.get("amount")).doubleValue();
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("id", record.get("id"));
        trade.put("tradeMoney", String.format("%.2f", Math.abs(amount)));
        trade.put("inOut", amount < 0 ? 1 : 0);
        trade.put("tradeType", record.get("title"));
        trade.put("tradeDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((long) record.get("createTime"))));
        return trade;
    }

    /** Null when the password is the one set for the user's wallet. */
    private static String withdrawError(Store store, String userId, String password, String amount) {
        String error = PayRoutes.checkPassword(store, userId, password);
        if (error != null) {
            return error;
        }
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException | NullPointerException e) {
            return "请输入提现金额";
        }
        if (value <= 0) {
            return "提现金额必须大于0";
        }
        return value > (double) store.wallet(userId).get("balance") ? "您提现的余额不足" : null;
    }

    private static Map<String, Object> unbind(Store store, String userId, String password, String idOrNumber) {
        String error = PayRoutes.checkPassword(store, userId, password);
        Map<String, Object> card = card(store.wallet(userId), idOrNumber);
        if (error == null && card == null) {
            error = "银行卡不存在";
        }
        if (error != null) {
            return Backend.fail(error);
        }
        cards(store.wallet(userId)).remove(card);
        return Backend.ok(null);
    }
}
