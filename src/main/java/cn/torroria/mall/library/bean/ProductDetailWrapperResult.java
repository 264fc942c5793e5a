/*
 * BaseResp and HomePageResult treat state 0 as success, but a reader must test state against 1
 * here. data carries the name, price, picture, description and the seller as ChatData.
 */
package cn.torroria.mall.library.bean;

/**
 * Answer of the mall's product detail request. Here state 1 means the product exists; any other
 * value means it was not found, and message says why.
 */
public class ProductDetailWrapperResult {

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
     * The product; shop is the seller a chat goes to.
     */
    public static class DataBean {
        private String goodsName;
        /**
         * The price in yuan as text, e.g. "99.00".
         */
        private String goodsPrice;
        private String goodsImg;
        private String goodsDesc;
        /**
         * The seller as ChatData, passed as it stands to AuthProvider.chatMessage; it is null when
         * the answer has no shop object.
         */
        private ChatData shop;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public ChatData getShop() {
            return shop;
        }
    }
}
