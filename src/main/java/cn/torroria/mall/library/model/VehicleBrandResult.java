/*
 * Answer of the brand list request: state 0 means success, and data is a list of first-letter and
 * name pairs. Nothing here sorts the list; MallBuyNewCarDialogFragment sorts it before showing it.
 */
package cn.torroria.mall.library.model;

import java.util.List;

/**
 * The vehicle brands a buyer can pick from, sorted by the first letter of their name.
 */
public class VehicleBrandResult {

    private int state;
    private String message;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The first letter of the brand's pinyin, e.g. "d" for 东风; the list groups on it.
         */
        private String firstLetter;
        private String brandName;

        public String getFirstLetter() {
            return firstLetter;
        }

        public String getBrandName() {
            return brandName;
        }
    }
}
