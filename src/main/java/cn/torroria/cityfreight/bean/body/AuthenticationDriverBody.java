/*
 * Holds the driver's name, ID number, licence and ID-card images and agent number, plus a nested
 * CarBean for the vehicle, and is passed between steps as a Parcelable. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them: six Strings, one int, then the
 * CarBean. A change to one must be mirrored in the other, or the values shift into the wrong
 * fields. CarBean follows the same rule for its seven Strings.
 */
package cn.torroria.cityfreight.bean.body;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Driver certification data, filled over the three steps of the certification dialogs and
 * passed between them as a Parcelable.
 */
public class AuthenticationDriverBody implements Parcelable {

    /**
     * Has only a setter, so it is carried through parcels and serialisation but never read back by
     * code.
     */
    private String id;
    private String name;
    private String idCard;
    private String drivingLiceseImg;
    private String idCardImgFront;
    private String idCardImgBack;
    /**
     * An int that stays 0 when never set, and that 0 survives a parcel round trip.
     */
    private int agentNumber;
    /**
     * May be null: writeParcelable writes a null marker for it, and readParcelable then returns
     * null.
     */
    private CarBean car;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getDrivingLiceseImg() {
        return drivingLiceseImg;
    }

    public void setDrivingLiceseImg(String drivingLiceseImg) {
        this.drivingLiceseImg = drivingLiceseImg;
    }

    public String getIdCardImgFront() {
        return idCardImgFront;
    }

    public void setIdCardImgFront(String idCardImgFront) {
        this.idCardImgFront = idCardImgFront;
    }

    public String getIdCardImgBack() {
        return idCardImgBack;
    }

    public void setIdCardImgBack(String idCardImgBack) {
        this.idCardImgBack = idCardImgBack;
    }

    public int getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(int agentNumber) {
        this.agentNumber = agentNumber;
    }

    public CarBean getCar() {
        return car;
    }

    public void setCar(CarBean car) {
        this.car = car;
    }

    public AuthenticationDriverBody() {
    }

    /**
     * Reads in the same order writeToParcel writes: id, name, idCard, the three image strings,
     * agentNumber, then car.
     */
    protected AuthenticationDriverBody(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.idCard = in.readString();
        this.drivingLiceseImg = in.readString();
        this.idCardImgFront = in.readString();
        this.idCardImgBack = in.readString();
        this.agentNumber = in.readInt();
        // CarBean's own class loader is passed so the nested class can be found when the parcel is
        // read after the system has restored it.
        this.car = in.readParcelable(CarBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.idCard);
        dest.writeString(this.drivingLiceseImg);
        dest.writeString(this.idCardImgFront);
        dest.writeString(this.idCardImgBack);
        dest.writeInt(this.agentNumber);
        // flags are passed on, so the nested CarBean is written in the same context as its parent.
        dest.writeParcelable(this.car, flags);
    }

    /**
     * Android finds this field by the exact name CREATOR when it unparcels the object; newArray
     * makes typed arrays for parcelled lists.
     */
    public static final Creator<AuthenticationDriverBody> CREATOR = new Creator<AuthenticationDriverBody>() {
        @Override
        public AuthenticationDriverBody createFromParcel(Parcel source) {
            return new AuthenticationDriverBody(source);
        }

        @Override
        public AuthenticationDriverBody[] newArray(int size) {
            return new AuthenticationDriverBody[size];
        }
    };

    /**
     * The vehicle part of the certification: brand, type id, front and side photos, registration
     * image, plate and label. carLabel has only a setter.
     */
    public static class CarBean implements Parcelable {

        private String carBrand;
        private String carTypeId;
        private String carFrontImg;
        private String carSideImg;
        private String runningLicenseImg;
        private String licensePlate;
        private String carLabel;

        public String getCarBrand() {
            return carBrand;
        }

        public void setCarBrand(String carBrand) {
            this.carBrand = carBrand;
        }

        public String getCarTypeId() {
            return carTypeId;
        }

        public void setCarTypeId(String carTypeId) {
            this.carTypeId = carTypeId;
        }

        public String getCarFrontImg() {
            return carFrontImg;
        }

        public void setCarFrontImg(String carFrontImg) {
            this.carFrontImg = carFrontImg;
        }

        public String getCarSideImg() {
            return carSideImg;
        }

        public void setCarSideImg(String carSideImg) {
            this.carSideImg = carSideImg;
        }

        public String getRunningLicenseImg() {
            return runningLicenseImg;
        }

        public void setRunningLicenseImg(String runningLicenseImg) {
            this.runningLicenseImg = runningLicenseImg;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public void setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
        }

        public void setCarLabel(String carLabel) {
            this.carLabel = carLabel;
        }

        public CarBean() {
        }

        /**
         * Reads in the same order writeToParcel writes: brand, type id, front, side, registration
         * image, plate, label.
         */
        protected CarBean(Parcel in) {
            this.carBrand = in.readString();
            this.carTypeId = in.readString();
            this.carFrontImg = in.readString();
            this.carSideImg = in.readString();
            this.runningLicenseImg = in.readString();
            this.licensePlate = in.readString();
            this.carLabel = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.carBrand);
            dest.writeString(this.carTypeId);
            dest.writeString(this.carFrontImg);
            dest.writeString(this.carSideImg);
            dest.writeString(this.runningLicenseImg);
            dest.writeString(this.licensePlate);
            dest.writeString(this.carLabel);
        }

        /**
         * Read by AuthenticationDriverBody's readParcelable through this field; the name must stay
         * CREATOR.
         */
        public static final Creator<CarBean> CREATOR = new Creator<CarBean>() {
            @Override
            public CarBean createFromParcel(Parcel source) {
                return new CarBean(source);
            }

            @Override
            public CarBean[] newArray(int size) {
                return new CarBean[size];
            }
        };
    }
}
