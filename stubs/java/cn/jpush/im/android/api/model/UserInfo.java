// Stand-in for JMessage (cn.jpush.im.android.api.model): an IM user's name and nickname.
package cn.jpush.im.android.api.model;

public class UserInfo {
    /**
     * Only nickname here, while JMessage's enum also names gender, signature and more.
     */
    public enum Field {
        nickname
    }

    private final String userName;
    private String nickname;

    public UserInfo(String userName, String nickname) {
        this.userName = userName;
        this.nickname = nickname;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
