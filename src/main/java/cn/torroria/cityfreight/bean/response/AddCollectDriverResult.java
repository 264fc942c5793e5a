/*
 * Adds nothing to Entry; everything it carries comes from that superclass.
 */
package cn.torroria.cityfreight.bean.response;

public class AddCollectDriverResult extends Entry {
}
