/*
 * Base of most response types here. Subclasses inherit the two strings and their setters, which
 * CreateOrderInfoResult uses to restore them from a Parcel.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * The backend's answer envelope: state "0" means success, message says why otherwise.
 */
public class Entry {
    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
