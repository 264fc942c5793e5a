package cn.torroria.cityfreight.ui_r.publisher.bean;

/**
 * Body of the open-area query; it carries no fields.
 */
public class OpenAreaPostBean {
}
