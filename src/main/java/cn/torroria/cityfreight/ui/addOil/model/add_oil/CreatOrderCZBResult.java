/*
 * Getter-only answer to the partner upload: compare code with 200, and read message for the
 * server's text otherwise.
 */
package cn.torroria.cityfreight.ui.addOil.model.add_oil;

/**
 * Answer of the fuel partner to an uploaded order; code 200 means accepted.
 */
public class CreatOrderCZBResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
