/*
 * Getter-only answer: code reports the outcome and message carries the server's text.
 */
package cn.torroria.cityfreight.ui.addOil.model.add_oil;

/**
 * Answer to a refund request; code 200 means the refund was accepted.
 */
public class AddOilRefusedResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
