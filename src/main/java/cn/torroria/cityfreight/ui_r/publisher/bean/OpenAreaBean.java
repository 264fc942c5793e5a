/*
 * Reply envelope listing area records. Each record pairs province, city and county codes and names
 * with an int isValid and a chinal string.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

import java.util.List;

public class OpenAreaBean {


    public String message;
    public int state;
    public List<DataBean> data;


    public static class DataBean {

        public String cityCode;
        public String provinceName;
        public String countyCode;
        public String cityName;
        public String countyName;
        public String provinceCode;
        public int isValid;
        public String chinal;
    }
}
