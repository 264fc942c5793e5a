// Stand-in for ShareSDK (cn.sharesdk.framework): a share target; nothing is ever shared here.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_SHARE = 9;
}
