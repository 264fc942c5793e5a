/*
 * Holds one order's request values as public mutable fields, almost all of them strings, plus a
 * list of stop records built from the nested OrderArriveDetailsBean. A caller fills it by
 * assigning fields directly or through the setters. Both routes write the same storage, so the two
 * styles can be mixed in any order. Nothing here checks, trims or converts a value, so numbers,
 * coordinates and flags travel exactly as the text given. Fields that are never set stay null,
 * except startingKilometers, which stays 0.0.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

import java.util.List;

/**
 * Every field is public, so code elsewhere may bypass the accessors. A getter reports whatever was
 * last written by either route, and a field written twice keeps only the second value.
 */
public class CreateOrderBodyBean {

    /**
     * couponCodes : 优惠券编号
     * orderDescription : 订单描述
     * followingDemand : 随车需求
     * carRequirements : 车辆要求
     * defaultUnloadingPoint : 默认发车卸货点
     * fbzTel : 发布者电话
     * withPayment : 代收款金额
     * freight : 运费
     * deliverName : 发车人姓名
     * goodsNums : 货物件数
     * businessType : 货物类型
     * publishScope : 发布范围
     * fbzId : 发布者ID
     * pricingPlan : 计价方式
     * demandReceipt : 需要回单
     * orderType : 订单类型
     * fbzName : 发布者名称
     * orderRemark : 订单附语
     * chargeForOverMileage : 超出多少公里计费（公里）
     * startingKilometers : 起步公里
     * startingPrice : 起步价
     * chargesBeyondDischargePoint : 超出卸货点计费（元/点）
     * deliverTel : 发车人电话
     * loadingOrUnloadingRequired : 装卸要求
     * chargeUnit : 计价单位
     * vehicleTime : 用车时间
     * orderNum : 数量
     * orderNumUnit : 数量单位
     */

    public String couponCodes;
    public String orderDescription;
    public String followingDemand;
    public String carType;
    public String startAddress;
    public String cargoVolume;
    /**
     * Start coordinates are kept as strings, so a value such as "121.5" is not parsed or
     * range-checked here.
     */
    public String startLon;
    public String businessFrom;
    public String carRequirements;
    public String cargoWeight;
    public String defaultUnloadingPoint;
    public String fbzTel;
    public String payType;
    public String withPayment;
    /**
     * Money fields such as freight and withPayment are text, so "35.50" and "35.5" are stored as
     * different strings, and any arithmetic needs parsing by the caller.
     */
    public String freight;
    public String deliverName;
    public String goodsNums;
    public String startLat;
    public String businessType;
    public String publishScope;
    public String fbzId;
    public String totalMileage;
    public String demandReceipt;
    public String orderType;
    public String fbzName;
    public String orderRemark;
    public String chargeForOverMileage;
    /**
     * This is the only primitive field. It starts at 0.0 rather than null, so an unset value
     * cannot be told apart from an explicit zero. It has no accessor and is reachable only as a
     * field.
     */
    public double startingKilometers;
    public String startingPrice;
    public String chargesBeyondDischargePoint;
    public String deliverTel;
    public String loadingOrUnloadingRequired;
    public String startCity;
    public String chargeUnit;
    public String vehicleTime;
    public String orderNum;
    public String orderNumUnit;
    /**
     * Has no accessor. It stays null until a list is assigned to the field, and the assigned list
     * is held by reference.
     */
    public List<String> driverId;
    public List<OrderArriveDetailsBean> orderArriveDetails;
    /**
     * Like driverId, pricingPlan is set and read only through the public field.
     */
    public String pricingPlan;

    /**
     * Each getter and setter below is a plain read or write of the matching field with no null
     * handling, so passing null to a setter clears the value.
     */
    public String getCouponCodes() {
        return couponCodes;
    }

    public void setCouponCodes(String couponCodes) {
        this.couponCodes = couponCodes;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public String getFollowingDemand() {
        return followingDemand;
    }

    public void setFollowingDemand(String followingDemand) {
        this.followingDemand = followingDemand;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getCarRequirements() {
        return carRequirements;
    }

    public void setCarRequirements(String carRequirements) {
        this.carRequirements = carRequirements;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCargoVolume() {
        return cargoVolume;
    }

    public void setCargoVolume(String cargoVolume) {
        this.cargoVolume = cargoVolume;
    }

    public String getCargoWeight() {
        return cargoWeight;
    }

    public void setCargoWeight(String cargoWeight) {
        this.cargoWeight = cargoWeight;
    }

    public String getChargeUnit() {
        return chargeUnit;
    }

    public void setChargeUnit(String chargeUnit) {
        this.chargeUnit = chargeUnit;
    }

    public String getDeliverName() {
        return deliverName;
    }

    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }

    public String getDeliverTel() {
        return deliverTel;
    }

    public void setDeliverTel(String deliverTel) {
        this.deliverTel = deliverTel;
    }

    public String getDemandReceipt() {
        return demandReceipt;
    }

    public void setDemandReceipt(String demandReceipt) {
        this.demandReceipt = demandReceipt;
    }

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getFbzName() {
        return fbzName;
    }

    public void setFbzName(String fbzName) {
        this.fbzName = fbzName;
    }

    public String getFbzTel() {
        return fbzTel;
    }

    public void setFbzTel(String fbzTel) {
        this.fbzTel = fbzTel;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getGoodsNums() {
        return goodsNums;
    }

    public void setGoodsNums(String goodsNums) {
        this.goodsNums = goodsNums;
    }

    public String getLoadingOrUnloadingRequired() {
        return loadingOrUnloadingRequired;
    }

    public void setLoadingOrUnloadingRequired(String loadingOrUnloadingRequired) {
        this.loadingOrUnloadingRequired = loadingOrUnloadingRequired;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPublishScope() {
        return publishScope;
    }

    public void setPublishScope(String publishScope) {
        this.publishScope = publishScope;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLon() {
        return startLon;
    }

    public void setStartLon(String startLon) {
        this.startLon = startLon;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    public String getVehicleTime() {
        return vehicleTime;
    }

    public void setVehicleTime(String vehicleTime) {
        this.vehicleTime = vehicleTime;
    }

    public String getWithPayment() {
        return withPayment;
    }

    public void setWithPayment(String withPayment) {
        this.withPayment = withPayment;
    }


    /**
     * Returns the stored list itself, so changes made through the returned reference alter this
     * bean's stops.
     */
    public List<OrderArriveDetailsBean> getOrderArriveDetails() {
        return orderArriveDetails;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so later additions by the
     * caller show up here too.
     */
    public void setOrderArriveDetails(List<OrderArriveDetailsBean> orderArriveDetails) {
        this.orderArriveDetails = orderArriveDetails;
    }

    /**
     * A static nested class, so stop records can be created without an outer instance. Because it
     * declares only the six-argument constructor below, Java supplies no no-argument constructor
     * for it.
     */
    public static class OrderArriveDetailsBean {


        /**
         * id and orderId are not constructor parameters, so they remain null until set through
         * their setters or fields.
         */
        public String id;

        public String orderId;

        /**
         * The constructor likewise leaves arriveState, completeTime and unloadingPhotos null.
         */
        public String arriveState;
        public String completeTime;
        public String arriveAddress;
        public String arriveLat;
        public String arriveLon;
        public String arriveName;
        public String arriveTel;
        /**
         * Held as a string here, whereas the reply beans in this package type the same-named field
         * as int.
         */
        public String orderOfArrival;
        public String unloadingPhotos;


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

        public String getArriveState() {
            return arriveState;
        }

        public void setArriveState(String arriveState) {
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderOfArrival() {
            return orderOfArrival;
        }

        public void setOrderOfArrival(String orderOfArrival) {
            this.orderOfArrival = orderOfArrival;
        }

        public String getUnloadingPhotos() {
            return unloadingPhotos;
        }

        public void setUnloadingPhotos(String unloadingPhotos) {
            this.unloadingPhotos = unloadingPhotos;
        }


        /**
         * Every parameter is a String, so the compiler cannot catch swapped arguments. Passing the
         * longitude before the latitude would silently store it in arriveLat. The expected order
         * is address, arriveLat, arriveLon, name, telephone, orderOfArrival.
         */
        public OrderArriveDetailsBean(String arriveAddress, String arriveLat, String arriveLon, String arriveName, String arriveTel, String
                orderOfArrival) {
            this.arriveAddress = arriveAddress;
            this.arriveLat = arriveLat;
            this.arriveLon = arriveLon;
            this.arriveName = arriveName;
            this.arriveTel = arriveTel;
            this.orderOfArrival = orderOfArrival;
        }

    }
}
