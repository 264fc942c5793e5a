// Stand-in for the backend's driver account endpoints: driver certification (its state on the
// user), OCR (a plain stand-in that recognises nothing, so the driver types what it would read),
// the upload token for the object store, the driver's finance (accounts, bill, withdrawal) and the
// Alipay account binding.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class DriverAccountRoutes {
    private static final String USER = "city-zuul/user/city-user/";
    /** Certification state on the user, as the Mine screen reads it (0 unverified, 1 in review). */
    private static final int IN_REVIEW = 1;
    /** Record types of Store.move for this area. */
    private static final int WITHDRAWAL = 21;

    static void register(Backend backend) {
        Store store = backend.store;
        for (String ocr : new String[]{"ocrIdentifyIdCard", "ocrIdentifyDriverLicense", "ocrIdentifyVehicleLicense", "ocrPlateNum"}) {
            backend.route(USER + "ocr/" + ocr, request -> request.get("imgurlbase64") == null
                    ? Backend.fail("请上传图片") : Backend.ok(null));
        }
        backend.route("city-zuul/system/city-system/sysDict/getCarType", request -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map<String, Object> car : store.carTypes) {
                Map<String, Object> type = new LinkedHashMap<>();
                type.put("dictDataCode", car.get("cartypeCode"));
                type.put("dictDataName", car.get("cartypeName"));
                types.add(type);
            }
            return Backend.ok(types);
        });
        backend.route(USER + "user/getUserInfoByUserId", request -> {
            Map<String, Object> user = store.users.get(request.get("userId"));
            if (user == null) {
                return Backend.fail("用户不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("name", user.get("realName"));
            info.put("idCard", user.get("idCard"));
            info.put("photoUrl", user.get("photoUrl"));
            info.put("idcardImageUrl", user.get("idcardImageUrl"));
            data.put("user", info);
            data.put("dl", user.get("driverLicense"));
            data.put("car", user.get("car"));
            Map<String, Object> answer = Backend.ok(data);
            answer.put("state", "0");
            return answer;
        });
        backend.route(USER + "user/saveDriverCertification", request -> {
            Map<String, Object> user = store.users.get(request.get("userId"));
            if (user == null) {
                return Backend.fail("用户不存在");
            }
            String idCard = request.get("idCard");
            if (idCard == null || idCard.trim().isEmpty()) {
                return Backend.fail("请填写身份证号");
            }
            JsonObject json = request.json;
            user.put("realName", request.get("name"));
            user.put("idCard", idCard.trim());
            user.put("photoUrl", request.get("headPortrait"));
            user.put("idcardImageUrl", request.get("icImg"));
            Map<String, Object> license = new LinkedHashMap<>();
            license.put("dlImg", request.get("dlImg"));
            user.put("driverLicense", license);
            Map<String, Object> car = new LinkedHashMap<>();
            for (String key : new String[]{"license", "carType", "carTypeCode", "carLength", "carModel", "carFrontImg", "carSideImg", "carLicenseImg"}) {
                car.put(key, json.has(key) ? request.get(key) : null);
            }
            user.put("car", car);
            user.put("state", IN_REVIEW);
            return Backend.ok(null);
        });

        // The driver's accounts for withdrawals: type 0 is Alipay, bound through user/wallet/addWallet.
        backend.route("finance/accounts", request -> {
            List<Map<String, Object>> accounts = new ArrayList<>();
            Map<String, Object> alipay = alipay(store, request.get("userId"));
            if (alipay != null) {
                Map<String, Object> account = new LinkedHashMap<>();
                account.put("type", 0);
                account.put("name", alipay.get("accountName"));
                account.put("account", alipay.get("account"));
                accounts.add(account);
            }
            return Backend.ok(accounts);
        });
        backend.route("finance/bill", request -> {
            String userId = request.get("userId");
            if (userId == null || !store.users.containsKey(userId)) {
                return Backend.fail("用户不存在");
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> records = (List<Map<String, Object>>) store.wallet(userId).get("records");
            int size = Math.max(1, Integer.parseInt(request.get("pageSize")));
            int from = Math.max(0, (Integer.parseInt(request.get("pageNo")) - 1) * size);
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> record : records.subList(Math.min(from, records.size()), Math.min(from + size, records.size()))) {
                double amount = (double) record.get("amount");
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("orderId", record.containsKey("orderId") ? record.get("orderId") : record.get("id"));
                row.put("cyzIncome", Math.abs(amount));
                row.put("orderPay", record.containsKey("orderPay") ? record.get("orderPay") : 0);
                row.put("companyIncome", record.containsKey("companyIncome") ? record.get("companyIncome") : 0);
                row.put("completeTime", record.get("createTime"));
                row.put("incomeType", amount >= 0 ? 0 : 1);
                page.add(row);
            }
            Map<String, Object> answer = Backend.ok(page);
            answer.put("state", "0");
            answer.put("totalNum", records.size());
            return answer;
        });
        backend.route("finance/withdraw", request -> {
            String userId = request.get("userId");
            if (userId == null || !store.users.containsKey(userId)) {
                return Backend.fail("用户不存在");
            }
            double amount = Double.parseDouble(request.get("amount"));
            double balance = (double) store.wallet(userId).get("balance");
            if (amount <= 0 || amount > balance) {
                return Backend.fail("提现金额不正确");
            }
            if (request.get("account") == null || request.get("account").isEmpty()) {
                return Backend.fail("请输入支付宝账户");
            }
            store.move(userId, -amount, WITHDRAWAL, "提现到支付宝 " + request.get("account"));
            return Backend.ok(null);
        });

        backend.route("user/wallet/addWallet", request -> {
            String userId = request.get("cyzId");
            if (userId == null || !store.users.containsKey(userId)) {
                return Backend.fail("用户不存在");
            }
            if (request.get("account") == null || request.get("account").isEmpty()) {
                return Backend.fail("请输入支付宝账户");
            }
            Map<String, Object> alipay = new LinkedHashMap<>();
            alipay.put("id", store.newId());
            alipay.put("account", request.get("account"));
            alipay.put("accountName", request.get("accountName"));
            store.wallet(userId).put("alipay", alipay);
            return Backend.ok(alipay);
        });
        backend.route("user/wallet/getWallet", request -> Backend.ok(alipay(store, request.get("cyzId"))));

        backend.route("address/addressList", request -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> address : list(store, request.get("userId"), "usualAddresses")) {
                if (String.valueOf(address.get("agentCity")).equals(request.get("agentCity"))) {
                    mine.add(address);
                }
            }
            return Backend.ok(mine);
        });
        // One path both adds (no addressId) and edits (the addressId of one of the user's addresses).
        backend.route("address/updataAddress", request -> {
            List<Map<String, Object>> addresses = list(store, request.get("userId"), "usualAddresses");
            String addressId = request.get("addressId");
            Map<String, Object> address = null;
            if (addressId != null && !addressId.isEmpty()) {
                for (Map<String, Object> each : addresses) {
                    if (String.valueOf(each.get("id")).equals(addressId)) {
                        address = each;
                    }
                }
                if (address == null) {
                    return Backend.fail("地址不存在");
                }
            } else {
                address = new LinkedHashMap<>();
                address.put("id", Integer.parseInt(store.newId()));
                address.put("userId", request.get("userId"));
                addresses.add(0, address);
            }
            for (String key : new String[]{"address", "addressPOI", "contact", "tel", "agentCity"}) {
                address.put(key, request.get(key));
            }
            address.put("lat", Double.parseDouble(request.get("lat")));
            address.put("lon", Double.parseDouble(request.get("lon")));
            return Backend.ok(null);
        });
        backend.route("user/adress/deleteAdress", request -> {
            for (Map<String, Object> user : store.users.values()) {
                if (list(store, (String) user.get("userId"), "usualAddresses").removeIf(a -> String.valueOf(a.get("id")).equals(request.get("id")))) {
                    Map<String, Object> answer = Backend.ok(null);
                    answer.put("state", "0");
                    return answer;
                }
            }
            return Backend.fail("地址不存在");
        });

        backend.route("message/getMessageList", request -> {
            List<Map<String, Object>> messages = list(store, request.get("id"), "messages");
            int size = Math.max(1, Integer.parseInt(request.get("pageSize")));
            int from = Math.min(messages.size(), Math.max(0, (Integer.parseInt(request.get("pageNum")) - 1) * size));
            return Backend.ok(new ArrayList<>(messages.subList(from, Math.min(from + size, messages.size()))));
        });
    }

    /** The user's list under this name, made empty on first use; an unknown user has an empty one. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Store store, String userId, String name) {
        Map<String, Object> user = userId == null ? null : store.users.get(userId);
        return user == null ? new ArrayList<>() : (List<Map<String, Object>>) user.computeIfAbsent(name, n -> new ArrayList<Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> alipay(Store store, String userId) {
        return userId == null || !store.users.containsKey(userId) ? null : (Map<String, Object>) store.wallet(userId).get("alipay");
    }
}
