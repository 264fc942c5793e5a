/*
 * Holds the company profile of the user's enterprise: a numeric state and message at the top, and
 * the profile fields in data, all read-only.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * state is numeric here: 0 = success, 1 = failure.
 */
public class GetEnterpriseInformationResult {
    /**
     * An int, unlike Entry's string state, so compare it with 0 rather than "0"; a missing state
     * also reads as 0, which looks like success.
     */
    private int state;
    private String message;
    /**
     * Null when absent, so check it before reading any profile field.
     */
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String companyName;
        private String address;
        private String contact;
        private String tel;
        private String cityName;
        private String businessLicenseImg;

        public String getCompanyName() {
            return companyName;
        }

        public String getAddress() {
            return address;
        }

        public String getContact() {
            return contact;
        }

        public String getTel() {
            return tel;
        }

        public String getCityName() {
            return cityName;
        }

        public String getBusinessLicenseImg() {
            return businessLicenseImg;
        }
    }
}
