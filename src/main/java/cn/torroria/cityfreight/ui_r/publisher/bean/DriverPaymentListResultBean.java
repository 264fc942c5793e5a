/*
 * Reply envelope for one month's summary. DataBean carries a yearMonth label, an order count, a
 * double amount and a list of order entries. Each entry holds an order record, its stop records,
 * cyzPhotoUrl and cyzCarType. Every level overrides toString except OrderBean, so logging the root
 * walks the whole tree.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

import java.util.List;

public class DriverPaymentListResultBean {
    /**
     * Prints data through DataBean.toString, which prints list through each ListBean.toString, so
     * one call renders the whole reply. A null data or list prints as null.
     */
    @Override
    public String toString() {
        return "DriverPaymentListResultBean{" +
                "state=" + state +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }


    public int state;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String yearMonth;
        public int orderCount;
        /**
         * amount is a double, so in toString a total of 120.5 prints as 120.5 and a whole 120
         * prints as 120.0.
         */
        public double amount;
        public List<ListBean> list;

        @Override
        public String toString() {
            return "DataBean{" +
                    "yearMonth='" + yearMonth + '\'' +
                    ", orderCount=" + orderCount +
                    ", amount=" + amount +
                    ", list=" + list +
                    '}';
        }

        /**
         * Printing a ListBean shows order through the inherited Object.toString, meaning the class
         * name, '@' and a hex hash, because OrderBean declares no toString of its own.
         */
        public static class ListBean {

            public OrderBean order;
            /**
             * Typed Object, so it holds whatever value the populating code stores and prints
             * through that value's own toString.
             */
            public Object orderPriceDetails;
            public String cyzPhotoUrl;
            public String cyzCarType;
            /**
             * This simple name resolves to the OrderArriveDetailsBean nested inside ListBean, not
             * the same-named class in CreateOrderBodyBean, so the two cannot be assigned to one
             * another.
             */
            public List<OrderArriveDetailsBean> orderArriveDetails;

            @Override
            public String toString() {
                return "ListBean{" +
                        "order=" + order +
                        ", orderPriceDetails=" + orderPriceDetails +
                        ", cyzPhotoUrl=" + cyzPhotoUrl +
                        ", cyzCarType=" + cyzCarType +
                        ", orderArriveDetails=" + orderArriveDetails +
                        '}';
            }

            /**
             * Many fields here are Object and accept any value type. totalMileage, cargoWeight and
             * cargoVolume are int, so only whole numbers fit, while OrderDetalisInfoBean types
             * them as double.
             */
            public static class OrderBean {

                public int id;
                public int orderState;
                public int payType;
                public int paySate;
                public int settleState;
                public int abnormal;
                public String settleTime;
                public Object payTime;
                public String createTime;
                public String completeTime;
                public String loadUrl;
                public String loadingTime;
                public String modifyTime;
                public String orderId;
                public String startCity;
                public String startAddress;
                public Object startAddressFloorNumber;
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
                public Object withPayment;
                public int loadingOrUnloadingRequired;
                public int demandReceipt;
                public Object followingDemand;
                public Object carRequirements;
                public Object goodsNums;
                public String chargeUnit;
                public double freight;
                public int totalMileage;
                public String carType;
                public String cyzId;
                public String cyzTel;
                public String cyzName;
                public String license;
                public int cargoWeight;
                public int cargoVolume;
                public Object reserve1;
                public Object reserve2;
                public Object reserve3;
                public Object reserve4;
                public Object reserve5;
                public Object toDriverComment;
                public Object toFbzComment;
            }

            public static class OrderArriveDetailsBean {

                public int id;
                public String orderId;
                public String arriveAddress;
                public String arrivalAddressFloorNumber;
                public String arriveLat;
                public String arriveLon;
                public String arriveName;
                public String arriveTel;
                public String unloadingPhotos;
                public int arriveState;
                public String completeTime;
                public int orderOfArrival;

                /**
                 * With id 3, arriveState 1 and orderOfArrival 2, this prints
                 * OrderArriveDetailsBean{id=3, orderId='...', ..., arriveState=1,
                 * completeTime=null, orderOfArrival=2}. arrivalAddressFloorNumber, unloadingPhotos
                 * and completeTime are not wrapped in quotes, unlike the other strings.
                 */
                @Override
                public String toString() {
                    return "OrderArriveDetailsBean{" +
                            "id=" + id +
                            ", orderId='" + orderId + '\'' +
                            ", arriveAddress='" + arriveAddress + '\'' +
                            ", arrivalAddressFloorNumber=" + arrivalAddressFloorNumber +
                            ", arriveLat='" + arriveLat + '\'' +
                            ", arriveLon='" + arriveLon + '\'' +
                            ", arriveName='" + arriveName + '\'' +
                            ", arriveTel='" + arriveTel + '\'' +
                            ", unloadingPhotos=" + unloadingPhotos +
                            ", arriveState=" + arriveState +
                            ", completeTime=" + completeTime +
                            ", orderOfArrival=" + orderOfArrival +
                            '}';
                }
            }
        }
    }
}
