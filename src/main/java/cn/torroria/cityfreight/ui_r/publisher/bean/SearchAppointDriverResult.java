/*
 * Holds a driver search reply of state, message and a list of DataBean entries; both levels
 * implement Serializable so a result can be serialized whole.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

import java.io.Serializable;
import java.util.List;

public class SearchAppointDriverResult implements Serializable{

    public String message;
    public int state;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String carType;
        public int carryState;
        public String driverName;
        public String driverTel;
        public String id;
        public String license;
        public String photoUrl;
    }
}
