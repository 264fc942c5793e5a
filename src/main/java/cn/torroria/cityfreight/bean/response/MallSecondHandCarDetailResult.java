/*
 * Gson model of a single second-hand car detail response: an int state, a message, and one data
 * object. That object holds the listing's descriptive fields, contact details, price, status codes
 * and timestamps. Every field carries a @SerializedName with a snake_case key, so Java fields can
 * be renamed freely while the key strings must match the server exactly. Most measurements and
 * dates are kept as the text the server sends, and no field is validated or converted here.
 */
package cn.torroria.cityfreight.bean.response;

import com.google.gson.annotations.SerializedName;

public class MallSecondHandCarDetailResult {

    /**
     * Null when the JSON has no data key, so getData needs a null check before use.
     */
    @SerializedName("data")
    private DataBean data;
    @SerializedName("message")
    private String message;
    /**
     * An int, so a non-numeric state value makes Gson throw rather than leave 0.
     */
    @SerializedName("state")
    private int state;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Has only the implicit constructor, so Gson builds it and sets fields by reflection. Keys
     * that are not sent leave ints and longs at 0 and strings at null.
     */
    public static class DataBean {

        @SerializedName("engine_brand")
        private String engineBrand;
        @SerializedName("emission_standard")
        private String emissionStandard;
        /**
         * Kept as a String, like mileage, horse power, age and length, so callers must parse it
         * before any arithmetic and handle text that is not a number.
         */
        @SerializedName("vehicle_load")
        private String vehicleLoad;
        @SerializedName("car_type")
        private String carType;
        /**
         * Held as a string separate from contact; neither value is checked for format.
         */
        @SerializedName("telephone")
        private String telephone;
        /**
         * Date-like values such as this one and the two expiry fields stay as raw text; no date
         * format is assumed or parsed here.
         */
        @SerializedName("plate_time")
        private String plateTime;
        /**
         * A single String, not a list; no splitting into separate photos is done here.
         */
        @SerializedName("car_photos")
        private String carPhotos;
        @SerializedName("trailer_axle")
        private String trailerAxle;
        /**
         * An int, so a JSON price with a fractional part fails parsing with an exception instead
         * of being rounded.
         */
        @SerializedName("price")
        private int price;
        @SerializedName("annual_inspection_expired")
        private String annualInspectionExpired;
        @SerializedName("drive_mileage")
        private String driveMileage;
        @SerializedName("vehicle_brand")
        private String vehicleBrand;
        /**
         * Kept as a long, like updateTime; this class attaches no unit or time zone to it.
         */
        @SerializedName("create_time")
        private long createTime;
        /**
         * Held apart from carPhotos as its own string; the two are not kept in step by this class.
         */
        @SerializedName("car_thumbnail")
        private String carThumbnail;
        /**
         * An int code, like auditStatus; this class defines no meaning for its values.
         */
        @SerializedName("publish_status")
        private int publishStatus;
        @SerializedName("introduction")
        private String introduction;
        @SerializedName("audit_status")
        private int auditStatus;
        @SerializedName("horse_power")
        private String horsePower;
        @SerializedName("car_name")
        private String carName;
        @SerializedName("insurance_expired")
        private String insuranceExpired;
        @SerializedName("address")
        private String address;
        @SerializedName("vehicle_age")
        private String vehicleAge;
        /**
         * Read from the user_id key, which is separate from the id key below; both are ints, so a
         * swapped assignment compiles without complaint.
         */
        @SerializedName("user_id")
        private int userId;
        @SerializedName("contact")
        private String contact;
        @SerializedName("vehicle_length")
        private String vehicleLength;
        /**
         * An int, so an id in the JSON beyond the int range fails to parse.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("update_time")
        private long updateTime;

        public String getEngineBrand() {
            return engineBrand;
        }

        public void setEngineBrand(String engineBrand) {
            this.engineBrand = engineBrand;
        }

        public String getEmissionStandard() {
            return emissionStandard;
        }

        public void setEmissionStandard(String emissionStandard) {
            this.emissionStandard = emissionStandard;
        }

        public String getVehicleLoad() {
            return vehicleLoad;
        }

        public void setVehicleLoad(String vehicleLoad) {
            this.vehicleLoad = vehicleLoad;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getPlateTime() {
            return plateTime;
        }

        public void setPlateTime(String plateTime) {
            this.plateTime = plateTime;
        }

        public String getCarPhotos() {
            return carPhotos;
        }

        public void setCarPhotos(String carPhotos) {
            this.carPhotos = carPhotos;
        }

        public String getTrailerAxle() {
            return trailerAxle;
        }

        public void setTrailerAxle(String trailerAxle) {
            this.trailerAxle = trailerAxle;
        }

        /**
         * Returns the whole-number price exactly as parsed; no currency or scaling is applied
         * here.
         */
        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getAnnualInspectionExpired() {
            return annualInspectionExpired;
        }

        public void setAnnualInspectionExpired(String annualInspectionExpired) {
            this.annualInspectionExpired = annualInspectionExpired;
        }

        public String getDriveMileage() {
            return driveMileage;
        }

        public void setDriveMileage(String driveMileage) {
            this.driveMileage = driveMileage;
        }

        public String getVehicleBrand() {
            return vehicleBrand;
        }

        public void setVehicleBrand(String vehicleBrand) {
            this.vehicleBrand = vehicleBrand;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCarThumbnail() {
            return carThumbnail;
        }

        public void setCarThumbnail(String carThumbnail) {
            this.carThumbnail = carThumbnail;
        }

        public int getPublishStatus() {
            return publishStatus;
        }

        public void setPublishStatus(int publishStatus) {
            this.publishStatus = publishStatus;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getHorsePower() {
            return horsePower;
        }

        public void setHorsePower(String horsePower) {
            this.horsePower = horsePower;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getInsuranceExpired() {
            return insuranceExpired;
        }

        public void setInsuranceExpired(String insuranceExpired) {
            this.insuranceExpired = insuranceExpired;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getVehicleAge() {
            return vehicleAge;
        }

        public void setVehicleAge(String vehicleAge) {
            this.vehicleAge = vehicleAge;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getVehicleLength() {
            return vehicleLength;
        }

        public void setVehicleLength(String vehicleLength) {
            this.vehicleLength = vehicleLength;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        /**
         * Setters store values as given with no checks, so a caller can set updateTime earlier
         * than createTime.
         */
        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
