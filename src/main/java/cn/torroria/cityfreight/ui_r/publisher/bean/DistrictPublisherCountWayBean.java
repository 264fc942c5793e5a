/*
 * Reply envelope with a state code, a message and a list of pricing cases, each storing its prices
 * and distances as whole-number ints.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 城配 发布 价目表
 */

public class DistrictPublisherCountWayBean {


    public String message;
    public int state;
    public List<DataBean> data;

    /**
     * Only this class implements Serializable, so a single case can go through Java serialization
     * while the envelope cannot.
     */
    public static class DataBean implements Serializable {

        public int caseId;
        public String caseName;
        public int unitPrice;
        public String caseUnit;
        public int startPrice;
        public int startMile;
        public int extraMilePrice;
        public int predictUnload;
        public int extraPredictUnload;

    }
}
