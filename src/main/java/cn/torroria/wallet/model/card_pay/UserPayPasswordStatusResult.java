/*
 * Read-only status answer. Callers check state first and read verificationState and message after.
 */
package cn.torroria.wallet.model.card_pay;

/**
 * Answer of WalletService.getUserPayPasswordStatus. Callers compare state with the int 0
 * (success), so it is an int here and the class does not extend Entry.
 */
public class UserPayPasswordStatusResult {
    private int state;
    /**
     * An int kept apart from state; this class gives its values no meaning.
     */
    private int verificationState;
    private String message;

    public int getState() {
        return state;
    }

    public int getVerificationState() {
        return verificationState;
    }

    public String getMessage() {
        return message;
    }
}
