// Stand-in for the freight backend's profile, certification, comment, feedback and update endpoints:
// profile fields on the users, company certifications with their state, comments given and
// received, feedback, upload tokens for the OSS stand-in, the newest app version and its file.
// Business-licence OCR is a plain stand-in: it reads nothing from the image.
package backend;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class ProfileRoutes {
    private static final String USER = "city-zuul/user/city-user/";
    /** Where the newest APK is served; the update check answers this address. */
    static final String APK_PATH = "app/download/latest.apk";

    static void register(Backend backend) {
        Store store = backend.store;
        backend.route("app-api/app/token/getToken", request -> {
            Map<String, Object> token = new LinkedHashMap<>();
            // All three credentials are random UUIDs rather than keys issued by Alibaba Cloud STS,
            // so a real OSS would accept none of them. Only the expiration, one hour ahead as an
            // ISO-8601 instant, has the real token's shape.
            token.put("accessKeyId", "STS." + UUID.randomUUID());
            token.put("accessKeySecret", UUID.randomUUID().toString());
            token.put("securityToken", UUID.randomUUID().toString());
            token.put("expiration", java.time.Instant.now().plusSeconds(3600).toString());
            return token;
        });
        backend.route(USER + "saveFbzForPer", request -> {
            Map<String, Object> user = store.users.get(request.get("userId"));
            if (user == null) {
                return Backend.fail("用户不存在");
            }
            String sex = request.get("sex");
            if (sex != null) {
                user.put("sex", "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : sex);
            }
            putIfSent(user, "photoUrl", request.get("photoUrl"));
            putIfSent(user, "realName", request.get("realName"));
            return Backend.ok(null);
        });
        backend.route("user/modifyBaseInfo/fbz", request -> {
            Map<String, Object> user = store.users.get(request.get("id"));
            String name = request.get("name");
            if (user == null) {
                return Backend.fail("用户不存在");
            }
            if (name == null || name.trim().isEmpty()) {
                return Backend.fail("姓名不能为空");
            }
            user.put("name", name.trim());
            user.put("nickName", name.trim());
            return Backend.ok(null);
        });
        backend.route(USER + "user/editUserInfo", request -> {
            Map<String, Object> user = store.users.get(request.get("userId"));
            String tel = request.get("tel");
            if (user == null) {
                return Backend.fail("用户不存在");
            }
            if (tel == null || !UserRoutes.validPhone(tel)) {
                return Backend.fail("手机号格式不正确");
            }
            Map<String, Object> holder = store.findUser(tel);
            if (holder != null && holder != user) {
                return Backend.fail("该手机号已注册");
            }
            user.put("tel", tel);
            return Backend.ok(null);
        });
        backend.route(USER + "ocr/ocrBusinessLicense", request -> {
            String image = request.get("imageBase64");
            return Backend.fail(image == null || image.isEmpty() ? "请上传营业执照" : "未能识别营业执照，请手动填写");
        });
        backend.route(USER + "saveFbzForOrg", request -> {
            Map<String, Object> user = store.users.get(request.get("userId"));
            if (user == null) {
                return Backend.fail("用户不存在");
            }
            Map<String, Object> submission = new LinkedHashMap<>();
            for (String field : new String[]{"orgName", "orgNum", "orgAddress", "orgNumUrl"}) {
                String value = request.get(field);
                if (value == null || value.trim().isEmpty()) {
                    return Backend.fail("请填写完整的企业信息");
                }
                submission.put(field, value.trim());
            }
            submission.put("userId", user.get("userId"));
            store.certifications.put((String) user.get("userId"), submission);
            // 1: submitted, waiting for review (2 passed, 3 refused).
            user.put("state", 1);
            user.put("orgName", submission.get("orgName"));
            return Backend.ok(null);
        });
        backend.route(USER + "queryFbzForOrg", request -> {
            Map<String, Object> submission = store.certifications.get(request.get("userId"));
            return submission == null ? Backend.fail("未提交认证") : Backend.ok(submission);
        });
        backend.route(USER + "userComment/commentList", request -> {
            String userId = request.get("userId");
            String userType = request.get("userType");
            // type 1: comments the user gave; type 2: comments the user received.
            boolean given = "1".equals(request.get("type"));
            List<Map<String, Object>> matching = new ArrayList<>();
            for (Map<String, Object> comment : store.comments) {
                boolean mine = given
                        ? userId.equals(comment.get("userId")) && userType.equals(comment.get("userType"))
                        : userId.equals(comment.get("commentedId")) && !userType.equals(comment.get("userType"));
                if (mine) {
                    matching.add(0, comment);
                }
            }
            int size = Integer.parseInt(request.get("pageSize"));
            int from = Math.min(matching.size(), (Integer.parseInt(request.get("pageNum")) - 1) * size);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("total", matching.size());
            page.put("rows", matching.subList(from, Math.min(matching.size(), from + size)));
            return Backend.ok(page);
        });
        backend.route(USER + "userFeedback/feedBack", request -> {
            String content = request.get("content");
            if (store.users.get(request.get("userId")) == null) {
                return Backend.fail("用户不存在");
            }
            if (content == null || content.trim().isEmpty()) {
                return Backend.fail("请输入您的建议");
            }
            Map<String, Object> feedback = new LinkedHashMap<>();
            feedback.put("id", store.newId());
            feedback.put("userId", request.get("userId"));
            feedback.put("type", request.get("type"));
            feedback.put("content", content);
            feedback.put("imgPath", request.get("imgPath"));
            feedback.put("createTime", System.currentTimeMillis());
            store.feedbacks.add(feedback);
            return Backend.ok(feedback.get("id"));
        });
        // The background update check: the newest version with a version code made from its name
        // ("2.0.1" -> 201), as the home compares them.
        backend.route("ssd-city/updataApp/getVersionInfo", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            String name = (String) store.latestVersion.get("versionName");
            data.put("versionName", name);
            data.put("versionCode", Integer.parseInt(name.replace(".", "")));
            data.put("description", store.latestVersion.get("versionDesc"));
            data.put("force", Boolean.TRUE.equals(store.latestVersion.get("force_update")) ? 1 : 0);
            data.put("url", store.latestVersion.get("url"));
            return Backend.ok(data);
        });
        backend.route(APK_PATH, request -> store.latestApk == null ? Backend.fail("没有安装包") : store.latestApk);
        String server = System.getProperty(Backend.SERVER_PROPERTY, "http://127.0.0.1:18080/");
        store.latestVersion.put("url", URI.create(server).resolve("/" + APK_PATH).toString());
    }

    private static void putIfSent(Map<String, Object> user, String field, String value) {
        if (value != null) {
            user.put(field, value);
        }
    }
}
