/*
 * Holds a reply of state code and message plus one DataBean of organisation fields and a userId,
 * all as plain public fields.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

/**
 * 认证状态信息
 */
public class PublishRenzhengStateBean {
    public int state;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String orgName;
        public String orgNum;
        public String orgNumUrl;
        public String orgAddress;
        public String userId;
    }
}
