// Stand-in for the freight backend's user endpoints: SMS codes (the stand-in SMS gateway prints
// each code to the server's log), code login, registration and one-key login.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torroria.common.Sigin.EncrypUtil;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class UserRoutes {
    /** The key the app encrypts the code request and the code login with. */
    private static final String KEY = "ENCRYPTION_KEY_PLACEHOLDER";
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String PREFIX = "city-zuul/user/city-user/user/";

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route(PREFIX + "getVCodeByTel", request -> {
            JsonObject data = decrypt(request.get("data"));
            String tel = data.get("tel").getAsString();
            if (!validPhone(tel)) {
                return status(false, "手机号格式不正确", null);
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            store.codes.put(tel, new Object[]{code, System.currentTimeMillis() + CODE_LIFETIME_MS});
            Backend.log("SMS to " + tel + ": verification code " + code);
            Map<String, Object> answer = new LinkedHashMap<>();
            // 2: registered, so the code page logs in; 1: new, so it registers.
            answer.put("hasRegisterd", store.findUser(tel) != null ? 2 : 1);
            return status(true, "验证码发送成功", answer);
        });
        backend.route(PREFIX + "verifyCode", request -> {
            String error = checkCode(store, request.get("tel"), request.get("code"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("state", error == null ? 0 : 1);
            answer.put("message", error == null ? "验证成功" : error);
            return answer;
        });
        backend.route(PREFIX + "loginByTelAndVcode", request -> {
            JsonObject data = decrypt(request.get("data"));
            String tel = data.get("tel").getAsString();
            String error = checkCode(store, tel, data.get("vcode").getAsString());
            if (error != null) {
                return status(false, error, null);
            }
            Map<String, Object> user = store.findUser(tel);
            if (user == null) {
                return status(false, "该手机号未注册", null);
            }
            store.codes.remove(tel);
            return status(true, "登录成功", session(store, user));
        });
        backend.route(PREFIX + "register", request -> {
            String tel = request.get("tel");
            if (tel == null || !validPhone(tel)) {
                return status(false, "手机号格式不正确", null);
            }
            if (store.findUser(tel) != null) {
                return status(false, "该手机号已注册", null);
            }
            String error = checkCode(store, tel, request.get("vcode"));
            if (error != null) {
                return status(false, error, null);
            }
            String parentCode = request.get("parentCode");
            if (parentCode != null && !parentCode.isEmpty() && store.findUserByInviteCode(parentCode) == null) {
                return status(false, "邀请码不存在", null);
            }
            store.codes.remove(tel);
            Map<String, Object> user = store.user(tel);
            user.put("parentCode", parentCode);
            user.put("registerAddress", request.get("registerAddress"));
            Map<String, Object> answer = session(store, user);
            answer.put("usertype", user.get("userType"));
            answer.put("registerTime", String.valueOf(System.currentTimeMillis()));
            return status(true, "注册成功", answer);
        });
        // One-key login trusts a token that the carrier issues for this device; the stand-in
        // carrier issues none, so every token is refused.
        backend.route(PREFIX + "oneClickLogin", request -> status(false, "一键登录认证失败，请使用验证码登录", null));
        backend.route(PREFIX + "registerForOnClick", request -> status(false, "一键登录认证失败，请使用验证码登录", null));
    }

    private static JsonObject decrypt(String cipherText) {
        return JsonParser.parseString(EncrypUtil.Decrypt(cipherText, KEY)).getAsJsonObject();
    }

    static boolean validPhone(String tel) {
        return tel.matches("1[3-9]\\d{9}");
    }

    /** Null when the code is the one last sent to the phone and has not expired. */
    static String checkCode(Store store, String tel, String code) {
        Object[] sent = tel == null ? null : store.codes.get(tel);
        if (sent == null || code == null || !sent[0].equals(code)) {
            return "验证码错误";
        }
        if ((long) sent[1] < System.currentTimeMillis()) {
            return "验证码已过期";
        }
        return null;
    }

    private static Map<String, Object> session(Store store, Map<String, Object> user) {
        String token = UUID.randomUUID().toString();
        store.tokens.put(token, (String) user.get("userId"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("userId", user.get("userId"));
        answer.put("token", token);
        return answer;
    }

    private static Map<String, Object> status(boolean ok, String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", ok);
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }
}
