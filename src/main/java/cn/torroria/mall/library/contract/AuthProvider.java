/*
 * A host must implement every call, since mall screens reach the host only through this interface.
 * The screens shown here use isLogin, showLoginPage, getUserId and getTelephone. The two weChatPay
 * overloads differ in who holds the signed fields.
 */
package cn.torroria.mall.library.contract;

import android.app.Activity;

import cn.torroria.mall.library.bean.ChatData;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.tbmall.library.bean.MallLocation;
import cn.torroria.tbmall.library.bean.MallUserInfo;

/**
 * What the mall asks of the host app: who is signed in, how to sign in, pay, chat, share and
 * navigate. The host hands one to MallConfig.Builder.auth; mall screens reach it through
 * AuthUtil.getAuthProvider().
 */
public interface AuthProvider {

    /**
     * The id the mall sends with user-bound requests, such as the address list, address changes
     * and buy intentions.
     */
    String getUserId();

    /**
     * Returns a Boolean object rather than a boolean, so callers test it with Boolean.TRUE.equals,
     * which treats null as signed out.
     */
    Boolean isLogin();

    /**
     * Opens the host's sign-in page.
     */
    void showLoginPage();

    /**
     * Starts WeChat Pay with the signed fields the mall server already returned.
     */
    void weChatPay(WechatPayData wechatPayData);

    /**
     * Starts WeChat Pay for a mall order number; the host fetches the signed fields itself.
     */
    void weChatPay(String orderNo);

    /**
     * Opens the IM conversation with a shop.
     */
    void chatMessage(ChatData chatData);

    /**
     * Opens the host's list of conversations.
     */
    void showChatList();

    /**
     * Name and portrait of the signed-in user for the mall's chats.
     */
    MallUserInfo.Builder getUserInfo();

    /**
     * Receives the calling Activity, so the host can start its own page from it.
     */
    void addBankCard(Activity activity);

    /**
     * The back button of the mall's home toolbar was pressed.
     */
    void backButton();

    /**
     * Pays a mall order with a bank card.
     */
    void cardPay(String orderNumber, String price);

    /**
     * Opens the host's real-name verification.
     */
    void goToIdentify();

    MallLocation getLoaction();

    /**
     * The platform the user comes from, as text.
     */
    String getAppType();

    /**
     * Sent with a buy intention so that staff have a number to call back.
     */
    String getTelephone();

    void showShare(String price, String productName);

    /**
     * Goes back to the host's home page.
     */
    void startMallHome();
}
