package cn.torroria.cityfreight.bean.response;

/**
 * 到达目的地
 */
public class OrderArrivedResult extends Entry {
}
