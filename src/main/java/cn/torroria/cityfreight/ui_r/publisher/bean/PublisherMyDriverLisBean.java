/*
 * Holds a driver list reply: state code, message, and a DataBean with a total count and rows, one
 * per driver with contact, vehicle and last location fields.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

import java.util.List;

public class PublisherMyDriverLisBean {

    public DataBean data;
    public String message;
    public int state;

    public static class DataBean {

        public int total;
        public List<RowsBean> rows;

        public static class RowsBean {

            public String addressDetail;
            public String carType;
            /**
             * Latitude and longitude are strings and need parsing before numeric use.
             */
            public String currentLat;
            public String currentLon;
            public int dealCount;
            public String id;
            public String locationTime;
            public String locationTimeShow;
            public String name;
            public String photoUrl;
            public String tel;
            public int userType;
        }
    }
}
