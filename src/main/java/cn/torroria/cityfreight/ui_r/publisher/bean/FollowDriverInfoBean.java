/*
 * Reply envelope whose data class declares no fields, so only state and message carry information.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

public class FollowDriverInfoBean {


    public String message;
    public int state;
    public DataBean data;

    public static class DataBean {
    }
}
