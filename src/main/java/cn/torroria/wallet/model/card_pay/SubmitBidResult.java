package cn.torroria.wallet.model.card_pay;

/**
 * Answer of WalletService.getPasswordIsRight. Callers compare state with the int 0 (the password
 * matches), so it is an int here and the class does not extend Entry.
 */
public class SubmitBidResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
