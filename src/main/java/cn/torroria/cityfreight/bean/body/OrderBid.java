package cn.torroria.cityfreight.bean.body;

/**
 * Bid part of the old create-order request. No caller fills it yet.
 */
public class OrderBid {
}
