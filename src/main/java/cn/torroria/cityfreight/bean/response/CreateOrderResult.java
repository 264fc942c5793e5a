/*
 * Nests a view of one goods destination two levels deep inside containers that declare nothing
 * else. Only the innermost GoodsInfoListBean holds fields, and each of them is exposed through a
 * getter without a setter.
 */
package cn.torroria.cityfreight.bean.response;

public class CreateOrderResult {
    public static class DataBean {
        /**
         * All eight fields are private and have getters only, so values can be assigned only from
         * inside this class or through reflection.
         */
        public static class GoodsInfoListBean {
            private String adressee;
            private String adresseeTel;
            private String endAdress;
            private String endAdressDetail;
            private String goodsName;
            private int upload;
            private int receipt;
            private double distance;

            public String getAdressee() {
                return adressee;
            }

            public String getAdresseeTel() {
                return adresseeTel;
            }

            public String getEndAdress() {
                return endAdress;
            }

            public String getEndAdressDetail() {
                return endAdressDetail;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getUpload() {
                return upload;
            }

            public int getReceipt() {
                return receipt;
            }

            public double getDistance() {
                return distance;
            }
        }
    }
}
