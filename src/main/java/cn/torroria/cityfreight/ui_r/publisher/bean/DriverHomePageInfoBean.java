/*
 * Reply envelope whose data holds one driver's profile (score, order count, image links, car type,
 * licence and telephone) plus a list of records. Both nested levels are static classes with only
 * public fields, so populating code writes them directly. A list that is never supplied stays
 * null.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

import java.util.List;

public class DriverHomePageInfoBean {


    public String message;
    public int state;
    public DataBean data;

    public static class DataBean {

        public int score;
        public String name;
        public String carType;
        public String carFrontImg;
        public String carSideImg;
        public int orderNum;
        public String photoUrl;
        public String license;
        public String tel;
        public int isCollectionDriver;
        public List<ListBean> list;

        /**
         * One record in the list: ids, telephones, times and text contents for two sides, two
         * score ints, four further int values and five reserve strings.
         */
        public static class ListBean {

            public int id;
            public String orderId;
            public String fbzId;
            public String fbzTel;

            public int state;
            public String cyzId;
            public String reserve1;
            public String reserve2;
            public String reserve3;
            public String reserve4;
            public String reserve5;
            public String cyzTel;
            public String fbzTime;
            public String cyzTime;
            public String fbzContent;
            public String cyzContent;
            public int cyzScore;
            public int fbzScore;
            public int onTime;
            public int response;
            public int service;
            public int trueness;
        }
    }
}
