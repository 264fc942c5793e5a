/*
 * Holds the vehicle type list reply: a state code, a message and a list of DataBean entries, each
 * with fare figures and dimensions stored as doubles.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页选择车辆类型
 */
public class PublisherHomeCarTypeBean implements Serializable {

    public int state;
    public String message;
    public List<DataBean> data;

    /**
     * Implements Serializable along with the outer class, since serializing the outer object also
     * writes every entry in its list.
     */
    public static class DataBean implements Serializable {

        public int id;
        public String fareName;
        public String cartypeCode;
        public String cartypeName;
        public String unloadNum;
        public double startingFare;
        public double startingMileage;
        public double farePerkm;
        public double carLength;
        public double carWidth;
        public double carHeight;
        public double carLoad;
        public double carVolume;
        public double volumeLoad;
        /**
         * A double here, while the outer state is an int, so comparing the two needs a conversion.
         */
        public double state;
        public String updateTime;
        public String createTime;
        public double agentCode;
        public double unloadPrice;
        public String imgUrl;
    }
}
