/*
 * A list of DataBean slides, each with a photoUrl. placeHolder has only a setter and defaults to
 * false, so every slide counts as real until it is marked.
 */
package cn.torroria.cityfreight.bean.response;

import java.util.List;

public class BannerListResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String photoUrl;
        /**
         * Set on the carousel's first, local slide; the backend never sends it.
         */
        private boolean placeHolder;

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPlaceHolder(boolean placeHolder) {
            this.placeHolder = placeHolder;
        }
    }
}
