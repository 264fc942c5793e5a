/*
 * Read-only: the fields have getters but no setters, so they are filled from outside; a state
 * never filled reads 0.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Answer of the wallet password checks; state 1 means refused, with the reason in message.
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
