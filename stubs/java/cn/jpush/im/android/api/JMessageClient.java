// Stand-in for JMessage (cn.jpush.im.android.api): no IM service is reachable. Accounts and
// nicknames are only recorded in memory; register, login and updates report success (0), no
// message ever arrives and the unread count is 0.
package cn.jpush.im.android.api;

import android.content.Context;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class JMessageClient {
    private static final Map<String, String> nicknames = new ConcurrentHashMap<>();
    private static final Set<Object> receivers = ConcurrentHashMap.newKeySet();
    private static volatile String myUserName;

    private JMessageClient() {
    }

    public static void init(Context context) {
    }

    public static void register(String userName, String password, BasicCallback callback) {
        // Succeeds even for an already registered name; JMessage reports an error.
        nicknames.putIfAbsent(userName, "");
        callback.gotResult(0, "Success");
    }

    public static void login(String userName, String password, BasicCallback callback) {
        // Ignores the password; JMessage checks it.
        nicknames.putIfAbsent(userName, "");
        myUserName = userName;
        callback.gotResult(0, "Success");
    }

    public static void getUserInfo(String userName, String appKey, GetUserInfoCallback callback) {
        String nickname = nicknames.get(userName);
        // An unknown name still succeeds with an empty nickname; JMessage reports an error.
        callback.gotResult(0, "Success", new UserInfo(userName, nickname == null ? "" : nickname));
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo userInfo, BasicCallback callback) {
        String name = myUserName != null ? myUserName : userInfo.getUserName();
        if (name != null && field == UserInfo.Field.nickname) {
            nicknames.put(name, userInfo.getNickname() == null ? "" : userInfo.getNickname());
        }
        callback.gotResult(0, "Success");
    }

    public static int getAllUnReadMsgCount() {
        return 0;
    }

    public static void registerEventReceiver(Object receiver) {
        receivers.add(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }
}
