/*
 * Adds no fields; the response is read purely as an Entry.
 */
package cn.torroria.cityfreight.bean.response;

public class GetOwnerConfirmReceiptResult extends Entry {
}
