/*
 * Models one order-detail response: a status code and message around a DataBean. The DataBean
 * holds the order itself, its numbered delivery stops, its priced goods items and the fare rule.
 * It also holds two int states, the cyz-prefixed contact fields and carNum. DataBean and every
 * nested bean implement Serializable with a fixed serialVersionUID, so the whole graph can be
 * written into an Intent extra. Apart from the stop beans, fields have getters only, so values
 * arrive by reflective filling and are read-only to the app.
 */
package cn.torroria.cityfreight.ui.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * Order detail (order/queryOrderDetail and the driver's copy): state 0 is success. data is
 * Serializable because the fee screen receives it as an extra.
 */
public class OrderRsDetailResult {
    /**
     * This is an int, so an unset value keeps 0 and looks like success, while data may still be
     * null.
     */
    private int state;
    private String message;
    /**
     * The field is public as well as behind getData(), so callers can write it directly. The outer
     * class itself is not Serializable; only DataBean is passed on.
     */
    public DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The value is fixed so a serialized DataBean still matches this class after edits that
         * keep its layout compatible. Change it when fields change incompatibly.
         */
        private static final long serialVersionUID = 1L;

        /**
         * This field is public like data, so it can be replaced directly; getOrder() returns the
         * same object.
         */
        public OrderBean order;
        /**
         * The field is declared as List, but Java serialization needs the runtime list object to
         * be Serializable too, as ArrayList is. A list that is not throws NotSerializableException
         * when DataBean is written.
         */
        private List<OrderArriveDetailsBean> orderArriveDetails;
        private List<DetailsBean> details;
        private OrderPriceDetailsBean orderPriceDetails;
        /**
         * dispatchState and followState are plain ints with no named constants here, and they read
         * 0 when unset.
         */
        private int dispatchState;
        private int followState;
        /**
         * These cyz fields share their names with OrderBean's cyzName and cyzTel but are separate
         * values, and this class does not keep the two copies in step.
         */
        private String cyzName;
        private String cyzTel;
        private String cyzPhotoUrl;
        private String cyzCarType;
        private String carNum;

        public OrderBean getOrder() {
            return order;
        }

        public List<OrderArriveDetailsBean> getOrderArriveDetails() {
            return orderArriveDetails;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public OrderPriceDetailsBean getOrderPriceDetails() {
            return orderPriceDetails;
        }

        public int getDispatchState() {
            return dispatchState;
        }

        public int getFollowState() {
            return followState;
        }

        public String getCyzName() {
            return cyzName;
        }

        public String getCyzTel() {
            return cyzTel;
        }

        public String getCyzPhotoUrl() {
            return cyzPhotoUrl;
        }

        public String getCyzCarType() {
            return cyzCarType;
        }

        public String getCarNum() {
            return carNum;
        }

        /**
         * Coordinates are decimal strings; totalMileage is in kilometres.
         */
        public static class OrderBean implements Serializable {
            private static final long serialVersionUID = 1L;

            /**
             * This is an int here, unlike the text orderState in OrderListResultBean rows, so the
             * same state is compared with == in this class and with equals there.
             */
            private int orderState;
            private String orderId;
            /**
             * orderType is an int here but text in the list rows, so the full-load value is 1 here
             * and "1" there.
             */
            private int orderType;
            private int businessType;
            /**
             * createTime and vehicleTime are text with no format fixed by this class, so parsing
             * them needs the format the response uses.
             */
            private String createTime;
            private String vehicleTime;
            private String orderRemark;
            private String chargeUnit;
            private String followingDemand;
            private int loadingOrUnloadingRequired;
            private int demandReceipt;
            /**
             * This is a double, unlike the text mileage of the list rows, so a value such as 12.5
             * can be shown without parsing.
             */
            private double totalMileage;
            /**
             * Money values are text, so parse them, e.g. new BigDecimal("35.50"), before adding.
             * Guard against null and empty values, which fail parsing.
             */
            private String freight;
            private String settleMoney;
            private String gratuities;
            private int payType;
            /**
             * The field is named paySate and its getter is getPaySate(), so a search for a
             * differently spelled name will not find it.
             */
            private int paySate;
            private int policyState;
            private int priceType;
            private String priceRemark;
            private String carType;
            private String orderDescription;
            private String orderNum;
            private String orderNumUnit;
            private String startAddress;
            private String startAddressFloorNumber;
            /**
             * Double.parseDouble("31.2304") gives 31.2304, while null throws NullPointerException
             * and "" throws NumberFormatException.
             */
            private String startLat;
            private String startLon;
            private String deliverName;
            private String deliverTel;
            private String loadUrl;
            private String fbzId;
            private String fbzName;
            private String fbzTel;
            private String cyzId;
            private String cyzName;
            private String cyzTel;
            private String toFbzComment;
            private String toDriverComment;

            public int getOrderState() {
                return orderState;
            }

            public String getOrderId() {
                return orderId;
            }

            public int getOrderType() {
                return orderType;
            }

            public int getBusinessType() {
                return businessType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getVehicleTime() {
                return vehicleTime;
            }

            public String getOrderRemark() {
                return orderRemark;
            }

            public String getChargeUnit() {
                return chargeUnit;
            }

            public String getFollowingDemand() {
                return followingDemand;
            }

            public int getLoadingOrUnloadingRequired() {
                return loadingOrUnloadingRequired;
            }

            public int getDemandReceipt() {
                return demandReceipt;
            }

            public double getTotalMileage() {
                return totalMileage;
            }

            public String getFreight() {
                return freight;
            }

            public String getSettleMoney() {
                return settleMoney;
            }

            public String getGratuities() {
                return gratuities;
            }

            public int getPayType() {
                return payType;
            }

            public int getPaySate() {
                return paySate;
            }

            public int getPolicyState() {
                return policyState;
            }

            public int getPriceType() {
                return priceType;
            }

            public String getPriceRemark() {
                return priceRemark;
            }

            public String getCarType() {
                return carType;
            }

            public String getOrderDescription() {
                return orderDescription;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public String getOrderNumUnit() {
                return orderNumUnit;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public String getStartAddressFloorNumber() {
                return startAddressFloorNumber;
            }

            public String getStartLat() {
                return startLat;
            }

            public String getStartLon() {
                return startLon;
            }

            public String getDeliverName() {
                return deliverName;
            }

            public String getDeliverTel() {
                return deliverTel;
            }

            public String getLoadUrl() {
                return loadUrl;
            }

            public String getFbzId() {
                return fbzId;
            }

            public String getFbzName() {
                return fbzName;
            }

            public String getFbzTel() {
                return fbzTel;
            }

            public String getCyzId() {
                return cyzId;
            }

            public String getCyzName() {
                return cyzName;
            }

            public String getCyzTel() {
                return cyzTel;
            }

            public String getToFbzComment() {
                return toFbzComment;
            }

            public String getToDriverComment() {
                return toDriverComment;
            }
        }

        /**
         * One delivery stop. arriveState 1 is not yet delivered, 2 delivered.
         */
        public static class OrderArriveDetailsBean implements Serializable {
            private static final long serialVersionUID = 1L;

            private String orderId;
            /**
             * This is the stop's position in the route. This class does not sort the list by it,
             * so sort by it where order matters.
             */
            private int orderOfArrival;
            /**
             * This is an int, unlike the text arriveState of OrderListResultBean's stop class.
             */
            private int arriveState;
            private String arriveAddress;
            private String arrivalAddressFloorNumber;
            private String arriveLat;
            private String arriveLon;
            private String arriveName;
            private String arriveTel;
            /**
             * A single string, which this class does not split or parse.
             */
            private String unloadingPhotos;

            public String getOrderId() {
                return orderId;
            }

            public int getOrderOfArrival() {
                return orderOfArrival;
            }

            public int getArriveState() {
                return arriveState;
            }

            public String getArriveAddress() {
                return arriveAddress;
            }

            /**
             * Unlike the rest of the detail, a stop's address, contact and photo fields have
             * setters, so a stop can be changed in place; such changes affect only this object.
             */
            public void setArriveAddress(String arriveAddress) {
                this.arriveAddress = arriveAddress;
            }

            public String getArrivalAddressFloorNumber() {
                return arrivalAddressFloorNumber;
            }

            public void setArrivalAddressFloorNumber(String arrivalAddressFloorNumber) {
                this.arrivalAddressFloorNumber = arrivalAddressFloorNumber;
            }

            public String getArriveLat() {
                return arriveLat;
            }

            public void setArriveLat(String arriveLat) {
                this.arriveLat = arriveLat;
            }

            public String getArriveLon() {
                return arriveLon;
            }

            public void setArriveLon(String arriveLon) {
                this.arriveLon = arriveLon;
            }

            public String getArriveName() {
                return arriveName;
            }

            public void setArriveName(String arriveName) {
                this.arriveName = arriveName;
            }

            public String getArriveTel() {
                return arriveTel;
            }

            public void setArriveTel(String arriveTel) {
                this.arriveTel = arriveTel;
            }

            public String getUnloadingPhotos() {
                return unloadingPhotos;
            }

            public void setUnloadingPhotos(String unloadingPhotos) {
                this.unloadingPhotos = unloadingPhotos;
            }
        }

        /**
         * One priced goods item of the order.
         */
        public static class DetailsBean implements Serializable {
            private static final long serialVersionUID = 1L;

            /**
             * Quantity and amount are text. For example, two items of "15.00" and "8.50" total
             * 23.50 only once each is parsed, e.g. as BigDecimal.
             */
            private String orderName;
            private String orderNum;
            private String orderUnit;
            private String orderAmount;

            public String getOrderName() {
                return orderName;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public String getOrderUnit() {
                return orderUnit;
            }

            public String getOrderAmount() {
                return orderAmount;
            }
        }

        /**
         * The fare rule the order was priced with; numbers come as strings.
         */
        public static class OrderPriceDetailsBean implements Serializable {
            private static final long serialVersionUID = 1L;

            private String startingPrice;
            /**
             * The value must be parsed before it is compared with OrderBean's double totalMileage,
             * e.g. "5" parses to 5.0 before it is compared with 12.5.
             */
            private String startingKilometers;
            private String chargeForOverMileage;
            private String defaultUnloadingPoint;
            private String chargesBeyondDischargePoint;

            public String getStartingPrice() {
                return startingPrice;
            }

            public String getStartingKilometers() {
                return startingKilometers;
            }

            public String getChargeForOverMileage() {
                return chargeForOverMileage;
            }

            public String getDefaultUnloadingPoint() {
                return defaultUnloadingPoint;
            }

            public String getChargesBeyondDischargePoint() {
                return chargesBeyondDischargePoint;
            }
        }
    }
}
