/*
 * Models a paged order-list response: a state code and a message around a DataBean that carries a
 * total and a list of RowsBean rows. Each row flattens the main order fields onto itself and also
 * nests a fuller OrderBean and a list of OrderArriveDetailsBean stops. Every type is a plain
 * holder with public fields and no checks, so absent numbers read as 0 and absent strings, lists
 * and nested objects read as null. The toString methods chain downward, from outer to data to rows
 * to arrival details, so one call gives a readable dump of the whole tree.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

import java.util.List;

public class OrderResultBean {

    /**
     * Null when there is no payload; toString then prints data=null rather than failing, because
     * string concatenation turns a null reference into the text null.
     */
    public DataBean data;
    public String message;
    /**
     * Primitive int, so a response without a state leaves it at 0, which cannot be told apart from
     * an explicit 0.
     */
    public int state;

    @Override
    public String toString() {
        // Concatenating data calls DataBean.toString, which in turn prints each row, so this one
        // call renders the full nested tree.
        return "OrderResultBean{" +
                "data=" + data +
                ", message='" + message + '\'' +
                ", state=" + state +
                '}';
    }

    /**
     * Static nested class, so it can be created on its own without an OrderResultBean instance.
     */
    public static class DataBean {

        public int total;
        /**
         * total and rows are independent fields and nothing here keeps them in step, e.g. total
         * can be 35 while rows holds 10 entries.
         */
        public List<RowsBean> rows;

        @Override
        public String toString() {
            // rows is printed via List.toString, which wraps each RowsBean.toString in square
            // brackets separated by commas; a null list prints as null.
            return "DataBean{" +
                    "total=" + total +
                    ", rows=" + rows +
                    '}';
        }

        /**
         * One order entry; it repeats several OrderBean fields such as orderId, freight and
         * orderState at its own level, while order holds the full record, so the same value can
         * appear in both places.
         */
        public static class RowsBean {
            public String createTime;
            public int businessType;
            public String carType;
            public int cargoVolume;
            public int cargoWeight;
            public String cyzId;
            public String cyzName;
            public String cyzTel;
            public String deliverName;
            public String deliverTel;
            public String fbzId;
            public String fbzName;
            public String fbzTel;
            public int freight;
            public String license;
            /**
             * Printed by RowsBean.toString, but OrderBean defines no toString of its own, so it
             * appears as the default class name and hash code text.
             */
            public OrderBean order;
            public String orderId;
            public int orderState;
            public int orderType;
            public String startAddress;
            /**
             * Coordinates are strings here and must be parsed, e.g. with Double.parseDouble,
             * before numeric use; a null or non-numeric value makes that parse throw.
             */
            public String startLat;
            public String startLon;
            public int totalMileage;
            /**
             * Both are String here, whereas OrderBean declares paySate and payType as int, so
             * moving a value between the two levels needs a conversion.
             */
            public String paySate;
            public String payType;

            /**
             * Each entry carries orderOfArrival for its position; the list keeps whatever order it
             * was filled in.
             */
            public List<OrderArriveDetailsBean> orderArriveDetails;

            @Override
            public String toString() {
                // Lists every field except createTime, paySate and payType, so those three never
                // show up in text produced by this method.
                return "RowsBean{" +
                        "businessType=" + businessType +
                        ", carType='" + carType + '\'' +
                        ", cargoVolume=" + cargoVolume +
                        ", cargoWeight=" + cargoWeight +
                        ", cyzId='" + cyzId + '\'' +
                        ", cyzName='" + cyzName + '\'' +
                        ", cyzTel='" + cyzTel + '\'' +
                        ", deliverName='" + deliverName + '\'' +
                        ", deliverTel='" + deliverTel + '\'' +
                        ", fbzId='" + fbzId + '\'' +
                        ", fbzName='" + fbzName + '\'' +
                        ", fbzTel='" + fbzTel + '\'' +
                        ", freight=" + freight +
                        ", license='" + license + '\'' +
                        ", order=" + order +
                        ", orderId='" + orderId + '\'' +
                        ", orderState=" + orderState +
                        ", orderType=" + orderType +
                        ", startAddress='" + startAddress + '\'' +
                        ", startLat='" + startLat + '\'' +
                        ", startLon='" + startLon + '\'' +
                        ", totalMileage=" + totalMileage +
                        ", orderArriveDetails=" + orderArriveDetails +
                        '}';
            }

            /**
             * Fuller order record nested in a row; it has no methods, so each value is read and
             * written through its public fields.
             */
            public static class OrderBean {

                public int businessType;
                public int cargoVolume;
                public int cargoWeight;
                public String chargeUnit;
                public String carRequirements;
                public String reserve1;
                public String reserve2;
                public String reserve3;
                public String reserve4;
                public String reserve5;
                public String completeTime;
                public String createTime;
                public String cyzId;
                public String cyzName;
                public String cyzTel;
                public String deliverName;
                public String deliverTel;
                public int demandReceipt;
                public String fbzId;
                public String fbzName;
                public String fbzTel;
                public String followingDemand;
                public int freight;
                public int goodsNums;
                public String loadUrl;
                public int loadingOrUnloadingRequired;
                public String loadingTime;
                public String modifyTime;
                public String orderId;
                public String orderRemark;
                public int orderState;
                public int orderType;
                public String payTime;
                public int payType;
                public String settleTime;
                public String startAddress;
                public String startCity;
                public String startLat;
                public String startLon;
                public int totalMileage;
                public String vehicleTime;
                public int withPayment;
                public int id;
                public String license;
                public int publishScope;
                public int paySate;
                public int settleState;
            }

            /**
             * One stop of the order; unlike the other types it also has getters and setters, but
             * since the fields are public too, both paths read and write the same storage.
             */
            public static class OrderArriveDetailsBean {
                @Override
                public String toString() {
                    // Covers all eleven fields in declaration order, with string values quoted and
                    // int values bare.
                    return "OrderArriveDetailsBean{" +
                            "arriveAddress='" + arriveAddress + '\'' +
                            ", arriveLat='" + arriveLat + '\'' +
                            ", arriveLon='" + arriveLon + '\'' +
                            ", arriveName='" + arriveName + '\'' +
                            ", arriveState=" + arriveState +
                            ", arriveTel='" + arriveTel + '\'' +
                            ", completeTime='" + completeTime + '\'' +
                            ", id=" + id +
                            ", orderId='" + orderId + '\'' +
                            ", orderOfArrival=" + orderOfArrival +
                            ", unloadingPhotos='" + unloadingPhotos + '\'' +
                            '}';
                }

                public String arriveAddress;
                public String arriveLat;
                public String arriveLon;
                public String arriveName;
                public int arriveState;
                public String arriveTel;
                public String completeTime;
                public int id;
                public String orderId;
                /**
                 * Primitive int, so an entry without a position defaults to 0.
                 */
                public int orderOfArrival;
                public String unloadingPhotos;

                /**
                 * Each accessor only reads or assigns its field; the setters do no validation, so
                 * null strings and any int value are accepted.
                 */
                public String getArriveAddress() {
                    return arriveAddress;
                }

                public void setArriveAddress(String arriveAddress) {
                    this.arriveAddress = arriveAddress;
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

                public int getArriveState() {
                    return arriveState;
                }

                public void setArriveState(int arriveState) {
                    this.arriveState = arriveState;
                }

                public String getArriveTel() {
                    return arriveTel;
                }

                public void setArriveTel(String arriveTel) {
                    this.arriveTel = arriveTel;
                }

                public String getCompleteTime() {
                    return completeTime;
                }

                public void setCompleteTime(String completeTime) {
                    this.completeTime = completeTime;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public int getOrderOfArrival() {
                    return orderOfArrival;
                }

                public void setOrderOfArrival(int orderOfArrival) {
                    this.orderOfArrival = orderOfArrival;
                }

                public String getUnloadingPhotos() {
                    return unloadingPhotos;
                }

                public void setUnloadingPhotos(String unloadingPhotos) {
                    this.unloadingPhotos = unloadingPhotos;
                }
            }
        }
    }
}
