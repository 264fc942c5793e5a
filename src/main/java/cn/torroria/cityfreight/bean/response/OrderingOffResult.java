/*
 * Reply to switching ordering off that adds no fields to Entry.
 */
package cn.torroria.cityfreight.bean.response;

public class OrderingOffResult extends Entry {
}
