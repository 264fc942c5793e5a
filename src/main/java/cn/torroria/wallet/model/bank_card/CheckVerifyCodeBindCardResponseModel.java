/*
 * Read-only answer to the code check that binds a card, reduced to a success flag and a message.
 */
package cn.torroria.wallet.model.bank_card;

/**
 * Answer to checking the SMS code that binds a card.
 */
public class CheckVerifyCodeBindCardResponseModel {

    private int state;
    private String message;

    /**
     * state 0 means the card is bound.
     */
    public boolean isSuccess() {
        // If state is never assigned it keeps Java's default 0, and this returns true.
        return state == 0;
    }

    public String getMessage() {
        return message;
    }
}
