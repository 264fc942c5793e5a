/*
 * Read-only answer to the get-code request. Callers test isSuccess and, on success, keep
 * txSNBinding for the later code check.
 */
package cn.torroria.wallet.model.bank_card;

/**
 * Answer to asking for the SMS code that binds a card. txSNBinding is the binding serial that the
 * check of the typed code must send back.
 */
public class CheckVerifyCodeBindCardGetCodeResponseModel {

    private int state;
    private String message;
    private String txSNBinding;

    /**
     * state 0 means the code was sent.
     */
    public boolean isSuccess() {
        // Any nonzero state counts as failure, so state 1 or -1 both give false.
        return state == 0;
    }

    public String getMessage() {
        return message;
    }

    public String getTxSNBinding() {
        return txSNBinding;
    }
}
