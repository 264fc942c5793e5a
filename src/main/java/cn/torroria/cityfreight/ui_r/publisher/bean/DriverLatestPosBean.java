/*
 * Reply envelope holding one position record, with city, lon, lat and address detail stored as
 * strings and an Object userClass.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

public class DriverLatestPosBean {

    public int state;
    public String message;
    public DataBean data;

    /**
     * Delegates data to DataBean.toString, so one call prints something like
     * DriverLatestPosBean{state=0, message='ok', data=DataBean{userId='u1', ...}}. A null data
     * prints as data=null.
     */
    @Override
    public String toString() {
        return "DriverLatestPosBean{" +
                "state=" + state +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        public String userId;
        public Object userClass;
        public String city;
        public String lon;
        public String lat;
        public String addDetail;

        @Override
        public String toString() {
            return "DataBean{" +
                    "userId='" + userId + '\'' +
                    ", userClass=" + userClass +
                    ", city='" + city + '\'' +
                    ", lon='" + lon + '\'' +
                    ", lat='" + lat + '\'' +
                    ", addDetail='" + addDetail + '\'' +
                    '}';
        }
    }
}
