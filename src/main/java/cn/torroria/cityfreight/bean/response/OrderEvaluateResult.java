/*
 * Reply to an order evaluation that adds nothing to what Entry holds.
 */
package cn.torroria.cityfreight.bean.response;

public class OrderEvaluateResult extends Entry {
}
