/*
 * Gathers everything a driver certification sends: identity, portrait and document images, the
 * vehicle's values and images, and three nested groups with the details read from the identity
 * card, the driving licence and the vehicle licence. The object and all three nested classes are
 * Serializable, so the whole form, including what the first screen set, survives being passed in
 * an Intent extra to the second screen, which fills in the rest. A nested class that is not
 * Serializable would make that handover throw. Every field is a string with a setter only, so
 * whoever sets a date, code or number decides its text form.
 */
package com.torroria.common.model.rsuser.drivecard;

import java.io.Serializable;

/**
 * The driver certification, filled over two screens (passed as the "authData" extra).
 */
public class DriverAuthReq implements Serializable {
    /**
     * A fixed version number, so the form sent between the two screens reads back under the same
     * number.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identity of the driver: user id, name and identity number as text.
     */
    private String userId;
    private String name;
    private String idCard;
    /**
     * headPortrait, icImg and dlImg hold the portrait, identity card and licence pictures as
     * strings.
     */
    private String headPortrait;
    private String icImg;
    private String dlImg;
    /**
     * The vehicle's own values, each held as a string.
     */
    private String license;
    /**
     * carType and carTypeCode have separate setters; set both from the same choice so the name and
     * the code agree.
     */
    private String carType;
    private String carTypeCode;
    private String carLength;
    private String carModel;
    /**
     * Vehicle pictures, each held as a string.
     */
    private String carFrontImg;
    private String carFrontImgNum;
    private String carSideImg;
    private String carLicenseImg;
    /**
     * Each group stays null until its setter is called.
     */
    private IdCardDTOBean idCardDTO;
    private DriverLicenseDTOBean driverLicenseDTO;
    private VehicleLicenseDTOBean vehicleLicenseDTO;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setIcImg(String icImg) {
        this.icImg = icImg;
    }

    public void setDlImg(String dlImg) {
        this.dlImg = dlImg;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCarTypeCode(String carTypeCode) {
        this.carTypeCode = carTypeCode;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarFrontImg(String carFrontImg) {
        this.carFrontImg = carFrontImg;
    }

    public void setCarFrontImgNum(String carFrontImgNum) {
        this.carFrontImgNum = carFrontImgNum;
    }

    public void setCarSideImg(String carSideImg) {
        this.carSideImg = carSideImg;
    }

    public void setCarLicenseImg(String carLicenseImg) {
        this.carLicenseImg = carLicenseImg;
    }

    public void setIdCardDTO(IdCardDTOBean idCardDTO) {
        this.idCardDTO = idCardDTO;
    }

    public void setDriverLicenseDTO(DriverLicenseDTOBean driverLicenseDTO) {
        this.driverLicenseDTO = driverLicenseDTO;
    }

    public void setVehicleLicenseDTO(VehicleLicenseDTOBean vehicleLicenseDTO) {
        this.vehicleLicenseDTO = vehicleLicenseDTO;
    }

    /**
     * sex "1" is male, "2" female.
     */
    public static class IdCardDTOBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Sex is kept as the code text, "1" or "2".
         */
        private String sex;
        private String birthday;
        private String nation;
        /**
         * The address printed on the card.
         */
        private String icAddress;

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public void setIcAddress(String icAddress) {
            this.icAddress = icAddress;
        }
    }

    /**
     * Details read from the driving licence, held as text next to the card values on the outer
     * object.
     */
    public static class DriverLicenseDTOBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Name, sex and birthday as the licence gives them; they can differ in form from the
         * identity card group.
         */
        private String name;
        private String sex;
        private String birthday;
        private String nationality;
        private String dlAddress;
        /**
         * The licence number and its class.
         */
        private String driverLicense;
        private String dlClass;
        /**
         * Issue, start and end dates, in whatever text form the setter receives.
         */
        private String dlIssueDate;
        private String dlStartDate;
        private String dlEndDate;

        public void setName(String name) {
            this.name = name;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public void setDlAddress(String dlAddress) {
            this.dlAddress = dlAddress;
        }

        public void setDriverLicense(String driverLicense) {
            this.driverLicense = driverLicense;
        }

        public void setDlClass(String dlClass) {
            this.dlClass = dlClass;
        }

        public void setDlIssueDate(String dlIssueDate) {
            this.dlIssueDate = dlIssueDate;
        }

        public void setDlStartDate(String dlStartDate) {
            this.dlStartDate = dlStartDate;
        }

        public void setDlEndDate(String dlEndDate) {
            this.dlEndDate = dlEndDate;
        }
    }

    /**
     * Details read from the vehicle licence.
     */
    public static class VehicleLicenseDTOBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The owner, address, engine number, model and vehicle values as recognised.
         */
        private String carOwner;
        private String vlAddress;
        private String vlEngineNo;
        private String vlModel;
        private String vlVehicle;
        /**
         * Issue and registration dates, as text.
         */
        private String vlIssueDate;
        private String vlRegisterDate;

        public void setCarOwner(String carOwner) {
            this.carOwner = carOwner;
        }

        public void setVlAddress(String vlAddress) {
            this.vlAddress = vlAddress;
        }

        public void setVlEngineNo(String vlEngineNo) {
            this.vlEngineNo = vlEngineNo;
        }

        public void setVlModel(String vlModel) {
            this.vlModel = vlModel;
        }

        public void setVlVehicle(String vlVehicle) {
            this.vlVehicle = vlVehicle;
        }

        public void setVlIssueDate(String vlIssueDate) {
            this.vlIssueDate = vlIssueDate;
        }

        public void setVlRegisterDate(String vlRegisterDate) {
            this.vlRegisterDate = vlRegisterDate;
        }
    }
}
