/*
 * A waybill reply on top of Entry. The cyz id and position sit at the top level, and the order
 * block in DateBean holds the vehicle, the cyz name, the money and the times, plus a
 * DestinationsBean list of stops. isBanance and paymentMode are strings, so they must be compared
 * with string values such as "0" and "3", not with ints.
 */
package cn.torroria.cityfreight.bean.response;

import java.util.List;

/**
 * One waybill as the cargo owner sees it. The order block is sent under the key "date".
 * isBanance "0" means not yet paid; paymentMode "3" is cash on delivery.
 */
public class WaybillDetails extends Entry {
    private String cyzId;
    /**
     * Position held as doubles at the top level, separate from the coordinates of any stop in the
     * list.
     */
    private double cyzLat;
    private double cyzLon;
    private DateBean date;
    private String isBanance;
    private String paymentMode;

    public String getCyzId() {
        return cyzId;
    }

    public double getCyzLat() {
        return cyzLat;
    }

    public double getCyzLon() {
        return cyzLon;
    }

    public DateBean getDate() {
        return date;
    }

    public String getIsBanance() {
        return isBanance;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    /**
     * Times are in milliseconds. destinations starts with the loading address.
     */
    public static class DateBean {
        /**
         * Longs, because millisecond values exceed the int range; nothing here converts them to
         * dates.
         */
        private long cancelTime;
        private long completeTime;
        private long deliveryTime;
        private String carLicensePlate;
        private String carType;
        private String cyzName;
        /**
         * The first element is the loading address, so unloading stops start at index 1; for
         * example, a list of 3 has 2 unloading stops.
         */
        private List<DestinationsBean> destinations;
        private String id;
        private String mobile;
        private int num;
        private int orderState;
        /**
         * payTotal and rate are doubles, so any rounding for display happens in the caller.
         */
        private double payTotal;
        private double rate;
        private double totalDistance;
        /**
         * A string as received; it is not loaded or checked here.
         */
        private String photo;

        public long getCancelTime() {
            return cancelTime;
        }

        public long getCompleteTime() {
            return completeTime;
        }

        public long getDeliveryTime() {
            return deliveryTime;
        }

        public String getCarLicensePlate() {
            return carLicensePlate;
        }

        public String getCarType() {
            return carType;
        }

        public String getCyzName() {
            return cyzName;
        }

        public List<DestinationsBean> getDestinations() {
            return destinations;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public int getNum() {
            return num;
        }

        public int getOrderState() {
            return orderState;
        }

        public double getPayTotal() {
            return payTotal;
        }

        public double getRate() {
            return rate;
        }

        public double getTotalDistance() {
            return totalDistance;
        }

        public String getPhoto() {
            return photo;
        }

        /**
         * One stop: its address, a contact name and phone, and its coordinates as doubles.
         */
        public static class DestinationsBean {
            private String address;
            private String contact;
            private String tel;
            private double lat;
            private double lon;

            public String getAddress() {
                return address;
            }

            public String getContact() {
                return contact;
            }

            public String getTel() {
                return tel;
            }

            public double getLat() {
                return lat;
            }

            public double getLon() {
                return lon;
            }
        }
    }
}
