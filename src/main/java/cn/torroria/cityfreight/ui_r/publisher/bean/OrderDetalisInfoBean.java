/*
 * Reply envelope for a single order, where DataBean groups one order record, two strings and the
 * list of stop records. Every class overrides toString and each level delegates to the level
 * below, so printing the root renders the whole tree as one string. Fields are plain public values
 * with no accessors. Unset references stay null and numeric fields stay zero.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

import java.util.List;

public class OrderDetalisInfoBean {


    /**
     * toString uses fields declared after it, which Java allows because source order does not
     * affect member access. A null data renders as data=null.
     */
    @Override
    public String toString() {
        return "OrderDetalisInfoBean{" +
                "state=" + state +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public int state;
    public String message;
    public DataBean data;

    /**
     * One order with its stops. Both child types are static nested classes, so they can be created
     * without a DataBean instance.
     */
    public static class DataBean {
        /**
         * order and orderArriveDetails are rendered by their own toString. A standard List prints
         * its stops as [OrderArriveDetailsBean{...}, OrderArriveDetailsBean{...}], an empty list
         * prints as [], and a null one as null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "order=" + order +
                    ", cyzPhotoUrl='" + cyzPhotoUrl + '\'' +
                    ", cyzCarType='" + cyzCarType + '\'' +
                    ", orderArriveDetails=" + orderArriveDetails +
                    '}';
        }

        public OrderBean order;
        public String cyzPhotoUrl;
        public String cyzCarType;
        public List<OrderArriveDetailsBean> orderArriveDetails;

        public static class OrderBean {
            /**
             * Lists every field in declaration order, with String fields wrapped in single quotes
             * and numbers left bare. An unset payTime appears as payTime='null', and a
             * totalMileage of 12 prints as totalMileage=12.0 because the field is double.
             */
            @Override
            public String toString() {
                return "OrderBean{" +
                        "id=" + id +
                        ", orderState=" + orderState +
                        ", payType=" + payType +
                        ", paySate=" + paySate +
                        ", settleState=" + settleState +
                        ", abnormal=" + abnormal +
                        ", settleTime='" + settleTime + '\'' +
                        ", payTime='" + payTime + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", completeTime='" + completeTime + '\'' +
                        ", loadUrl='" + loadUrl + '\'' +
                        ", loadingTime='" + loadingTime + '\'' +
                        ", modifyTime='" + modifyTime + '\'' +
                        ", orderId='" + orderId + '\'' +
                        ", startCity='" + startCity + '\'' +
                        ", startAddress='" + startAddress + '\'' +
                        ", startAddressFloorNumber='" + startAddressFloorNumber + '\'' +
                        ", startLat='" + startLat + '\'' +
                        ", startLon='" + startLon + '\'' +
                        ", fbzId='" + fbzId + '\'' +
                        ", fbzTel='" + fbzTel + '\'' +
                        ", fbzName='" + fbzName + '\'' +
                        ", deliverTel='" + deliverTel + '\'' +
                        ", deliverName='" + deliverName + '\'' +
                        ", vehicleTime='" + vehicleTime + '\'' +
                        ", publishScope=" + publishScope +
                        ", orderType=" + orderType +
                        ", businessType=" + businessType +
                        ", orderRemark='" + orderRemark + '\'' +
                        ", withPayment='" + withPayment + '\'' +
                        ", loadingOrUnloadingRequired=" + loadingOrUnloadingRequired +
                        ", demandReceipt=" + demandReceipt +
                        ", followingDemand='" + followingDemand + '\'' +
                        ", carRequirements='" + carRequirements + '\'' +
                        ", goodsNums='" + goodsNums + '\'' +
                        ", chargeUnit='" + chargeUnit + '\'' +
                        ", freight=" + freight +
                        ", totalMileage=" + totalMileage +
                        ", carType='" + carType + '\'' +
                        ", cyzId='" + cyzId + '\'' +
                        ", cyzTel='" + cyzTel + '\'' +
                        ", cyzName='" + cyzName + '\'' +
                        ", license='" + license + '\'' +
                        ", cargoWeight=" + cargoWeight +
                        ", cargoVolume=" + cargoVolume +
                        ", reserve1='" + reserve1 + '\'' +
                        ", reserve2='" + reserve2 + '\'' +
                        ", reserve3='" + reserve3 + '\'' +
                        ", reserve4='" + reserve4 + '\'' +
                        ", reserve5='" + reserve5 + '\'' +
                        '}';
            }

            /**
             * These int fields default to 0, so a value the populating code never sets cannot be
             * told apart from an explicit 0.
             */
            public int id;
            public int orderState;
            public int payType;
            public int paySate;
            public int settleState;
            public int abnormal;
            public String settleTime;
            public String payTime;
            public String createTime;
            public String completeTime;
            public String loadUrl;
            public String loadingTime;
            public String modifyTime;
            public String orderId;
            public String startCity;
            public String startAddress;
            public String startAddressFloorNumber;
            public String startLat;
            public String startLon;
            public String fbzId;
            public String fbzTel;
            public String fbzName;
            public String deliverTel;
            public String deliverName;
            public String vehicleTime;
            public int publishScope;
            public int orderType;
            public int businessType;
            public String orderRemark;
            public String withPayment;
            public int loadingOrUnloadingRequired;
            public int demandReceipt;
            public String followingDemand;
            public String carRequirements;
            public String goodsNums;
            public String chargeUnit;
            /**
             * freight, totalMileage, cargoWeight and cargoVolume are double here, so fractional
             * values such as 2.5 fit. In DriverPaymentListResultBean's OrderBean all of these
             * except freight are int.
             */
            public double freight;
            public double totalMileage;
            public String carType;
            public String cyzId;
            public String cyzTel;
            public String cyzName;
            public String license;
            public double cargoWeight;
            public double cargoVolume;
            public String reserve1;
            public String reserve2;
            public String reserve3;
            public String reserve4;
            public String reserve5;
        }

        /**
         * A stop record. The same simple name also appears in CreateOrderBodyBean and
         * DriverPaymentListResultBean, but each is a separate nested type, so values cannot be
         * assigned across them.
         */
        public static class OrderArriveDetailsBean {
            /**
             * Unlike the same-named class in DriverPaymentListResultBean, this one quotes every
             * String field, for example completeTime='null' when unset, while ints such as
             * orderOfArrival=2 stay bare.
             */
            @Override
            public String toString() {
                return "OrderArriveDetailsBean{" +
                        "id=" + id +
                        ", orderId='" + orderId + '\'' +
                        ", arriveAddress='" + arriveAddress + '\'' +
                        ", arrivalAddressFloorNumber='" + arrivalAddressFloorNumber + '\'' +
                        ", arriveLat='" + arriveLat + '\'' +
                        ", arriveLon='" + arriveLon + '\'' +
                        ", arriveName='" + arriveName + '\'' +
                        ", arriveTel='" + arriveTel + '\'' +
                        ", unloadingPhotos='" + unloadingPhotos + '\'' +
                        ", arriveState=" + arriveState +
                        ", completeTime='" + completeTime + '\'' +
                        ", orderOfArrival=" + orderOfArrival +
                        '}';
            }

            public int id;
            public String orderId;
            public String arriveAddress;
            public String arrivalAddressFloorNumber;
            public String arriveLat;
            public String arriveLon;
            public String arriveName;
            public String arriveTel;
            public String unloadingPhotos;
            /**
             * arriveState and orderOfArrival are ints that default to 0, whereas
             * CreateOrderBodyBean holds them as strings.
             */
            public int arriveState;
            public String completeTime;
            public int orderOfArrival;
        }
    }
}
