/*
 * Deserialized certification data in three parts: the user's identity, the driving licence and the
 * vehicle. Each part holds strings and image URLs. Every nested class is Serializable as well,
 * because Java serialization of the outer object follows each reachable field and throws
 * NotSerializableException on any object that is not. state is text, so test it with "0".equals.
 */
package com.torroria.common.model.rsuser;

import java.io.Serializable;

/**
 * The driver's saved certification data; state "0" is success. Serializable because the
 * second step receives it as the "userinfo" extra, so state is its own field here (a
 * field of a non-serializable base class would be lost on the way).
 */
public class UserDetailInfoResult implements Serializable {
    /**
     * A fixed version number, so an object written by this class definition reads back under the
     * same number.
     */
    private static final long serialVersionUID = 1L;

    private String state;
    private DataBean data;

    public String getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Each of user, dl and car is null when the answer leaves that part out.
         */
        private UserBean user;
        private DlBean dl;
        private CarBean car;

        public UserBean getUser() {
            return user;
        }

        public DlBean getDl() {
            return dl;
        }

        public CarBean getCar() {
            return car;
        }

        public static class UserBean implements Serializable {
            private static final long serialVersionUID = 1L;

            /**
             * Name and identity number as stored, with two image URLs: the portrait and the
             * identity card picture.
             */
            private String name;
            private String idCard;
            private String photoUrl;
            private String idcardImageUrl;

            public String getName() {
                return name;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public String getIdcardImageUrl() {
                return idcardImageUrl;
            }
        }

        public static class DlBean implements Serializable {
            private static final long serialVersionUID = 1L;

            /**
             * The licence part carries only its image.
             */
            private String dlImg;

            public String getDlImg() {
                return dlImg;
            }
        }

        public static class CarBean implements Serializable {
            private static final long serialVersionUID = 1L;

            /**
             * Vehicle values come as text, as the backend sends them; the last three fields are
             * image URLs.
             */
            private String license;
            private String carType;
            private String carLength;
            private String carModel;
            private String carFrontImg;
            private String carSideImg;
            private String carLicenseImg;

            public String getLicense() {
                return license;
            }

            public String getCarType() {
                return carType;
            }

            public String getCarLength() {
                return carLength;
            }

            public String getCarModel() {
                return carModel;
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
}
