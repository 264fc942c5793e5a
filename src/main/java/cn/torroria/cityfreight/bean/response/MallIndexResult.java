/*
 * Gson model of the mall index response: an int state, a message, and a data object. The data
 * object holds three lists of ProductResult, TruckResult and JobResult items, read from the
 * goods_data, car_data and job_data keys.
 */
package cn.torroria.cityfreight.bean.response;

import cn.torroria.cityfreight.bean.response.info.JobResult;
import cn.torroria.cityfreight.bean.response.info.ProductResult;
import cn.torroria.cityfreight.bean.response.info.TruckResult;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MallIndexResult {

    /**
     * Null when the response has no data key.
     */
    @SerializedName("data")
    private DataBean data;
    @SerializedName("message")
    private String message;
    /**
     * An int, so a state value that is not numeric makes Gson throw while parsing instead of
     * defaulting to 0.
     */
    @SerializedName("state")
    private int state;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public static class DataBean {
        /**
         * Each list stays null, not empty, when its key is absent, so callers check for null
         * before iterating.
         */
        @SerializedName("goods_data")
        private List<ProductResult> goodsData;
        @SerializedName("car_data")
        private List<TruckResult> carData;

        @SerializedName("job_data")
        private List<JobResult> jobData;

        public List<ProductResult> getGoodsData() {
            return goodsData;
        }

        public void setGoodsData(List<ProductResult> goodsData) {
            this.goodsData = goodsData;
        }

        public List<TruckResult> getCarData() {
            return carData;
        }

        public void setCarData(List<TruckResult> carData) {
            this.carData = carData;
        }

        public List<JobResult> getJobData() {
            return jobData;
        }

        public void setJobData(List<JobResult> jobData) {
            this.jobData = jobData;
        }
    }
}
