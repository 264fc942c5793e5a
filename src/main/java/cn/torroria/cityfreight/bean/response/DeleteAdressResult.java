/*
 * Adds nothing to Entry; a caller reads only its state and message.
 */
package cn.torroria.cityfreight.bean.response;

public class DeleteAdressResult extends Entry {
}
