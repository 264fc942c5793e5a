/*
 * Adds no fields to Entry, so a caller reads only its state and message.
 */
package cn.torroria.cityfreight.bean.response;

public class CountersignOrderReceivingResult extends Entry {
}
