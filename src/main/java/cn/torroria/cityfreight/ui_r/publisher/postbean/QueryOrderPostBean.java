package cn.torroria.cityfreight.ui_r.publisher.postbean;

/**
 * Body of the order query; no caller sets a field.
 */
public class QueryOrderPostBean {
}
