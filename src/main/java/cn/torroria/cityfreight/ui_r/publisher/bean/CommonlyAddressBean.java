/*
 * Fields are public and read directly rather than through getters; use data only when state is 0.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

import java.util.List;

/**
 * The cargo owner's saved addresses; state 0 is success.
 */
public class CommonlyAddressBean {
    public int state;
    public List<PublisherChoiceLocationBean> data;
}
