/*
 * Flat response with a numeric state and a message, then the holder's name, ID card number, phone,
 * card number and an int walletState, all read-only.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * state is numeric here, 0 = success.
 */
public class CardholderInformationEchoResult {
    private int state;
    private String message;
    private String name;
    private String idCard;
    private String tel;
    private String cardNo;
    /**
     * A primitive, so it is 0 when never assigned, which cannot be told apart from a sent 0.
     */
    private int walletState;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getTel() {
        return tel;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getWalletState() {
        return walletState;
    }
}
