/*
 * A list of DataBean entries, each pairing an imgUrl with an httpUrl. The same two fields recur in
 * AdvertisingResult.DataBean.
 */
package cn.torroria.cityfreight.bean.response;

import java.util.List;

public class AdvertListResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imgUrl;
        private String httpUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getHttpUrl() {
            return httpUrl;
        }
    }
}
