/*
 * The answer nests as HomePageResult, then DataBean, then a list of GoodsDataBean. A reader checks
 * state first, then that data is not null, then that goodsData is not null, before walking the
 * tiles. Every field is read only through getters.
 */
package cn.torroria.mall.library.bean;

import java.util.List;

/**
 * The mall home page: the hot goods shown in its grid. state is a number here, 0 meaning success.
 */
public class HomePageResult {

    private int state;
    private String message;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * data is null when the answer had no data object, so getData() must be checked before calling
     * getGoodsData().
     */
    public static class DataBean {

        /**
         * Null when the server sent no goods list; empty when it sent an empty one.
         */
        private List<GoodsDataBean> goodsData;

        public List<GoodsDataBean> getGoodsData() {
            return goodsData;
        }

        /**
         * One hot item: its id opens the product page, the rest fills its tile.
         */
        public static class GoodsDataBean {

            /**
             * This is an int, so a missing id reads as 0 rather than null.
             */
            private int id;
            private String goodsName;
            /**
             * The price in yuan as text, e.g. "99.00".
             */
            private String goodsPrice;
            private String goodsImg;

            public int getId() {
                return id;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getGoodsImg() {
                return goodsImg;
            }
        }
    }
}
