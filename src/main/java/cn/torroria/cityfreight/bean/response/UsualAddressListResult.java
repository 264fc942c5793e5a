/*
 * Carries the user's saved addresses as a list of DataBean entries. Each entry holds an id, the
 * address text and its addressPOI, a contact name and phone, and a latitude and longitude as
 * doubles. The class does not extend Entry, so the reply's state and message are not kept.
 */
package cn.torroria.cityfreight.bean.response;

import java.util.List;

public class UsualAddressListResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One saved address of the user.
     */
    public static class DataBean {
        private int id;
        private String address;
        private String addressPOI;
        private String contact;
        private String tel;
        private double lat;
        private double lon;

        public int getId() {
            return id;
        }

        public String getAddress() {
            return address;
        }

        public String getAddressPOI() {
            return addressPOI;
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
