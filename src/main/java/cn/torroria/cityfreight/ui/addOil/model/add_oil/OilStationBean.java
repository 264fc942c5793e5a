/*
 * Getter-only answer to the station query with one mutable slot: the list screen works out each
 * station's lowest discounted price and stores it with setLowAmount. Only ResultBean and its
 * OilPriceListBean are Serializable, which lets a station travel in an Intent. The outer class is
 * not, so the whole answer cannot travel that way.
 */
package cn.torroria.cityfreight.ui.addOil.model.add_oil;

import java.io.Serializable;
import java.util.List;

/**
 * Gas stations around the user (code 200 = success) and our discount rate (torroriaRate).
 */
public class OilStationBean {
    private int code;
    private String message;
    /**
     * Rate as text, in the same form as OilDetailBean's; parse it before use.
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

    /**
     * One station: id, name, logos, address and position, distance in km (numeric text), its
     * oil prices (oilPriceList, or a single oilPrice when filtered by oil) and the lowest
     * discounted price the list screen computes (lowAmount). Passed to the detail screen as an
     * Intent extra.
     */
    public static class ResultBean implements Serializable {
        private String gasId;
        private String gasName;
        private String gasLogoBig;
        private String gasLogoSmall;
        private String gasAddress;
        /**
         * Degrees as doubles, while the request's lat and lon are text; these give the end point
         * that navigation to the station uses.
         */
        private double gasAddressLatitude;
        private double gasAddressLongitude;
        /**
         * Kilometres as text, e.g. "3.2". Parse it before sorting or comparing, because as text
         * "10.0" sorts before "9.5".
         */
        private String distance;
        /**
         * Null until setLowAmount is called, so readers of a freshly parsed station must handle
         * null.
         */
        private String lowAmount;
        /**
         * Whether oilPrice or oilPriceList is filled depends on whether the query named an oil, so
         * readers must check which one is set; the other may be null.
         */
        private OilPriceListBean oilPrice;
        private List<OilPriceListBean> oilPriceList;

        public String getGasId() {
            return gasId;
        }

        public String getGasName() {
            return gasName;
        }

        public String getGasLogoBig() {
            return gasLogoBig;
        }

        public String getGasLogoSmall() {
            return gasLogoSmall;
        }

        public String getGasAddress() {
            return gasAddress;
        }

        public double getGasAddressLatitude() {
            return gasAddressLatitude;
        }

        public double getGasAddressLongitude() {
            return gasAddressLongitude;
        }

        public String getDistance() {
            return distance;
        }

        public String getLowAmount() {
            return lowAmount;
        }

        public void setLowAmount(String lowAmount) {
            this.lowAmount = lowAmount;
        }

        public OilPriceListBean getOilPrice() {
            return oilPrice;
        }

        public List<OilPriceListBean> getOilPriceList() {
            return oilPriceList;
        }

        /**
         * One oil of a station: type id, number and name, official and discounted (priceYfq)
         * prices per litre.
         */
        public static class OilPriceListBean implements Serializable {
            private String oilType;
            /**
             * An int, like OilDetailBean's oilNo, so matching the selected oil compares numbers
             * rather than text.
             */
            private int oilNo;
            private String oilName;
            private String priceOfficial;
            private String priceYfq;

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

            public String getPriceYfq() {
                return priceYfq;
            }
        }
    }
}
