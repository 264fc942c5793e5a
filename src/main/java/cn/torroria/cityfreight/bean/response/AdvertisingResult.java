/*
 * Extends Entry with a list of DataBean items, each holding an image URL, a link URL and a title.
 * Every field has a getter and no setter.
 */
package cn.torroria.cityfreight.bean.response;

import java.util.List;

public class AdvertisingResult extends Entry {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imgUrl;
        private String httpUrl;
        private String title;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getHttpUrl() {
            return httpUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
