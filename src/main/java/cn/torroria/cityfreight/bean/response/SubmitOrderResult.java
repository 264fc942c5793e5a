/*
 * Order submission reply type that declares no fields, so it carries no data.
 */
package cn.torroria.cityfreight.bean.response;

public class SubmitOrderResult {
}
