// Stand-in for JMessage (cn.jpush.im.android.api.callback): the answer to a user info query.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;

public abstract class GetUserInfoCallback {
    public abstract void gotResult(int responseCode, String responseMessage, UserInfo userInfo);
}
