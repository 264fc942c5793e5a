/*
 * Reply envelope whose data is a single string rather than a nested object.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

public class DriverPaymentApplyBean {

    public String message;
    public int state;
    public String data;


}
