/*
 * Driver profile and certification as a bean. Most fields can only be read, but nickName, face and
 * sex also have setters, so those three can be changed on an existing object. Every other value
 * comes only from parsing. The car details sit in a nested bean that is null when there are none.
 */
package com.torroria.common.model.tcps;

/**
 * The driver's profile and certification (cyz/cyzInfo), cached by AuthUtil as JSON.
 */
public class DriverInfo {
    private String tel;
    private String nickName;
    private String face;
    /**
     * sex is an Integer, so it stays null when absent, while state and the car's int fields fall
     * back to 0.
     */
    private Integer sex;
    /**
     * An int, so a missing value reads as 0.
     */
    private int state;
    private String name;
    private String idCard;
    /**
     * idImg, idImgBackside and driverLicenseImg hold the document pictures as strings.
     */
    private String idImg;
    private String idImgBackside;
    private String driverLicenseImg;
    /**
     * Null when the driver has no car data.
     */
    private CarBean car;

    public String getTel() {
        return tel;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public int getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdImg() {
        return idImg;
    }

    public String getIdImgBackside() {
        return idImgBackside;
    }

    public String getDriverLicenseImg() {
        return driverLicenseImg;
    }

    public CarBean getCar() {
        return car;
    }

    /**
     * carState is the car's certification state.
     */
    public static class CarBean {
        /**
         * The car's int fields read 0 when the answer omits them.
         */
        private int carState;
        private int agentNumber;
        private String licensePlate;
        private String carBrand;
        private String carType;
        /**
         * Load, volume and size values come as text and must be parsed before any arithmetic.
         */
        private String carLoad;
        private String carVolume;
        private String carLength;
        private String carWidth;
        private String carHeight;
        /**
         * The three car images are held as strings.
         */
        private String carFrontImg;
        private String carSideImg;
        private String carLicenseImg;

        public int getCarState() {
            return carState;
        }

        public int getAgentNumber() {
            return agentNumber;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public String getCarType() {
            return carType;
        }

        public String getCarLoad() {
            return carLoad;
        }

        public String getCarVolume() {
            return carVolume;
        }

        public String getCarLength() {
            return carLength;
        }

        public String getCarWidth() {
            return carWidth;
        }

        public String getCarHeight() {
            return carHeight;
        }

        public String getCarFrontImg() {
            return carFrontImg;
        }

        public String getCarSideImg() {
            return carSideImg;
        }

        public String getCarLicenseImg() {
            return carLicenseImg;
        }
    }
}
