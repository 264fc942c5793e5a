/*
 * Reply envelope with state, message and a plain string data value.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

public class FeedBackResultBean {

    public int state;
    public String message;
    public String data;

}
