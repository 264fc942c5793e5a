/*
 * Gson model of an earnings detail response: a total count, a state string, a message, and a list
 * of per-order records. Each record holds an order id, three money amounts, a completion time and
 * an income type code. Values are filled by reflection from the annotated keys, so the string in
 * each @SerializedName is what must match the server, not the Java field name. Keys absent from
 * the JSON leave numbers at 0 and references at null.
 */
package cn.torroria.cityfreight.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDetailEarningsResult {

    /**
     * Reported by the server on its own; nothing here checks that it equals data.size().
     */
    @SerializedName("totalNum")
    private int totalNum;
    /**
     * Held as a String, unlike the int state in the mall responses, so a numeric JSON value is
     * read in as its text.
     */
    @SerializedName("state")
    private String state;
    @SerializedName("message")
    private String message;
    /**
     * Stays null, not empty, when the response has no data key, so callers check before iterating.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        @SerializedName("orderId")
        private String orderId;
        @SerializedName("cyzIncome")
        private double cyzIncome;
        @SerializedName("orderPay")
        private double orderPay;
        @SerializedName("companyIncome")
        private double companyIncome;
        @SerializedName("completeTime")
        private long completeTime;
        @SerializedName("incomeType")
        private int incomeType;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public double getCyzIncome() {
            return cyzIncome;
        }

        public void setCyzIncome(double cyzIncome) {
            this.cyzIncome = cyzIncome;
        }

        public double getOrderPay() {
            return orderPay;
        }

        public void setOrderPay(double orderPay) {
            this.orderPay = orderPay;
        }

        public double getCompanyIncome() {
            return companyIncome;
        }

        public void setCompanyIncome(double companyIncome) {
            this.companyIncome = companyIncome;
        }

        public long getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(long completeTime) {
            this.completeTime = completeTime;
        }

        public int getIncomeType() {
            return incomeType;
        }

        public void setIncomeType(int incomeType) {
            this.incomeType = incomeType;
        }
    }
}
