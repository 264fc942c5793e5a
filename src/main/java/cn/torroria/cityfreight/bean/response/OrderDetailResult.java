/*
 * Describes one order from the sender's side: who, when and where it starts, its money and volume,
 * its states, and a list of destination entries, each with contact and coordinates. Everything is
 * read-only through getters.
 */
package cn.torroria.cityfreight.bean.response;

import java.util.List;

public class OrderDetailResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int orderOutState;
        private String name;
        private String tel;
        private String id;
        private String orderTypeString;
        /**
         * startTime is text here, unlike the long times in other results, so any date arithmetic
         * needs parsing first.
         */
        private String startTime;
        private String startAdress;
        private double payTotal;
        private double volume;
        /**
         * Null when unset; each entry holds one destination, so its size gives the number of
         * stops.
         */
        private List<GoodsInfoListBean> goodsInfoList;
        private int orderState;
        private int fbzComment;
        /**
         * cyzId and fbzId are strings, so compare them with equals, not ==.
         */
        private String cyzId;
        private String fbzId;

        public int getOrderOutState() {
            return orderOutState;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getId() {
            return id;
        }

        public String getOrderTypeString() {
            return orderTypeString;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStartAdress() {
            return startAdress;
        }

        public double getPayTotal() {
            return payTotal;
        }

        public double getVolume() {
            return volume;
        }

        public List<GoodsInfoListBean> getGoodsInfoList() {
            return goodsInfoList;
        }

        public int getOrderState() {
            return orderState;
        }

        public int getFbzComment() {
            return fbzComment;
        }

        public String getCyzId() {
            return cyzId;
        }

        public String getFbzId() {
            return fbzId;
        }

        /**
         * One destination. endLat and endLon are decimal strings.
         */
        public static class GoodsInfoListBean {
            private String endAdress;
            private String adressee;
            private String adresseeTel;
            private int upload;
            private int receipt;
            /**
             * endLat and endLon must be parsed before use; for example, Double.parseDouble("31.2")
             * gives 31.2, while null throws NullPointerException and non-numeric text throws
             * NumberFormatException.
             */
            private String endLat;
            private String endLon;

            public String getEndAdress() {
                return endAdress;
            }

            public String getAdressee() {
                return adressee;
            }

            public String getAdresseeTel() {
                return adresseeTel;
            }

            public int getUpload() {
                return upload;
            }

            public int getReceipt() {
                return receipt;
            }

            public String getEndLat() {
                return endLat;
            }

            public String getEndLon() {
                return endLon;
            }
        }
    }
}
