// Stand-in for the older backend endpoints the older screens call (password login, registration
// with a password, password reset and change, feedback from the older settings page), over the
// same users and SMS codes as UserRoutes. Answers use the {state, message} envelope of the older
// beans, state "0" for success.
package backend;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class LegacyRoutes {
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend backend) {
        Store store = backend.store;
        // sendState "1": a code to register with; "0": a code to reset the password with.
        backend.route("register/vcode", request -> {
            String tel = request.get("tel");
            if (tel == null || !UserRoutes.validPhone(tel)) {
                return state(false, "手机号格式不正确");
            }
            boolean registered = store.findUser(tel) != null;
            if ("1".equals(request.get("sendState")) && registered) {
                return state(false, "该手机号已注册");
            }
            if ("0".equals(request.get("sendState")) && !registered) {
                return state(false, "该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            store.codes.put(tel, new Object[]{code, System.currentTimeMillis() + CODE_LIFETIME_MS});
            Backend.log("SMS to " + tel + ": verification code " + code);
            return state(true, "验证码发送成功");
        });
        backend.route("register/register", request -> {
            String tel = request.get("tel");
            if (tel == null || !UserRoutes.validPhone(tel)) {
                return state(false, "手机号格式不正确");
            }
            if (store.findUser(tel) != null) {
                return state(false, "该手机号已注册");
            }
            String error = UserRoutes.checkCode(store, tel, request.get("captcha"));
            if (error != null) {
                return state(false, error);
            }
            String inviteCode = request.get("inviteCode");
            if (inviteCode != null && store.findUserByInviteCode(inviteCode) == null) {
                return state(false, "邀请码不存在");
            }
            store.codes.remove(tel);
            Map<String, Object> user = store.user(tel);
            user.put("password", request.get("password"));
            user.put("userType", Integer.parseInt(request.get("userType")));
            user.put("parentCode", inviteCode);
            user.put("registerAddress", request.get("registerAddress"));
            return state(true, "注册成功");
        });
        backend.route("login/login", request -> {
            Map<String, Object> user = store.findUser(String.valueOf(request.get("tel")));
            if (user == null) {
                return state(false, "该手机号未注册");
            }
            if (user.get("password") == null || !user.get("password").equals(request.get("password"))) {
                return state(false, "密码错误");
            }
            String token = UUID.randomUUID().toString();
            store.tokens.put(token, (String) user.get("userId"));
            Map<String, Object> answer = state(true, "登录成功");
            answer.put("id", user.get("userId"));
            answer.put("token", token);
            answer.put("tel", user.get("tel"));
            answer.put("userType", user.get("userType"));
            return answer;
        });
        backend.route("login/resetPassword", request -> {
            String tel = request.get("tel");
            Map<String, Object> user = tel == null ? null : store.findUser(tel);
            if (user == null) {
                return state(false, "该手机号未注册");
            }
            String error = UserRoutes.checkCode(store, tel, request.get("validateCode"));
            if (error != null) {
                return state(false, error);
            }
            store.codes.remove(tel);
            user.put("password", request.get("password"));
            return state(true, "修改成功");
        });
        backend.route("login/modifyPassword", request -> {
            String tel = request.get("tel");
            Map<String, Object> user = tel == null ? null : store.findUser(tel);
            if (user == null || user.get("password") == null || !user.get("password").equals(request.get("oldPassword"))) {
                return state(false, "当前密码错误");
            }
            user.put("password", request.get("newPassword"));
            return state(true, "修改成功");
        });
        backend.route("feedBack/feedBack", request -> {
            String content = request.get("content");
            if (content == null || content.trim().isEmpty()) {
                return state(false, "请输入反馈内容");
            }
            Map<String, Object> feedback = new LinkedHashMap<>();
            for (String name : new String[]{"userId", "tel", "content", "imgPath"}) {
                feedback.put(name, request.get(name));
            }
            feedback.put("createTime", System.currentTimeMillis());
            store.feedbacks.add(feedback);
            return state(true, "提交成功");
        });
    }

    private static Map<String, Object> state(boolean ok, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("state", ok ? "0" : "1");
        answer.put("message", message);
        return answer;
    }
}
