/*
 * A plain holder of three strings with getters only. ProductDetailWrapperResult.DataBean carries
 * one as shop, and AuthProvider.chatMessage takes one to open a conversation.
 */
package cn.torroria.mall.library.bean;

/**
 * The shop a user wants to chat with, handed by the mall to the host app, which opens its IM
 * conversation.
 */
public class ChatData {

    /**
     * The shop's IM account; empty when the shop has none, and then no chat can be opened.
     */
    private String imAccount;
    private String shopId;
    private String shopName;

    public String getImAccount() {
        return imAccount;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }
}
