/*
 * Getter-only model of a station's detail answer. result lists entries by station name, each with
 * its oilPriceList. A caller picks one oil there, then one of that oil's guns from gunNos.
 */
package cn.torroria.cityfreight.ui.addOil.model.add_oil;

import java.util.List;

/**
 * Detail of a gas station (code 200 = success): its entries by station name with their oil
 * prices and guns, and our discount rate (torroriaRate, e.g. "8" or "85" for 80% / 85%).
 */
public class OilDetailBean {
    private int code;
    private String message;
    /**
     * The rate is text, not a number, so it must be parsed before use.
     */
    private String torroriaRate;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTorroriaRate() {
        return torroriaRate;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String gasName;
        private List<OilPriceListBean> oilPriceList;

        public String getGasName() {
            return gasName;
        }

        public List<OilPriceListBean> getOilPriceList() {
            return oilPriceList;
        }

        /**
         * One oil of the station: its type id and number, the official (national), gun and
         * discounted (priceYfq) prices per litre, and its guns as a list of {"gunNo": n}.
         */
        public static class OilPriceListBean {
            private String oilType;
            /**
             * An int here but a String in OrderDetaiResult and OilStationReq, so it needs
             * converting when passed on, e.g. String.valueOf(92).
             */
            private int oilNo;
            private String oilName;
            private String priceOfficial;
            private String priceGun;
            private String priceYfq;
            /**
             * Typed as Object, so callers must check its type and cast it themselves before
             * reading each entry's gunNo into an OilGunBean; a cast to the wrong type throws
             * ClassCastException at runtime.
             */
            private Object gunNos;

            public String getOilType() {
                return oilType;
            }

            public int getOilNo() {
                return oilNo;
            }

            public String getOilName() {
                return oilName;
            }

            public String getPriceOfficial() {
                return priceOfficial;
            }

            public String getPriceGun() {
                return priceGun;
            }

            public String getPriceYfq() {
                return priceYfq;
            }

            public Object getGunNos() {
                return gunNos;
            }
        }
    }
}
