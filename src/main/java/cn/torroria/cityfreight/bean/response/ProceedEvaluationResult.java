/*
 * Wraps one driver summary under data for the rating view. It does not extend Entry, so any state
 * or message in the reply is not kept.
 */
package cn.torroria.cityfreight.bean.response;

public class ProceedEvaluationResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The rated driver: name, plate, number of orders served, star rating (avg) and score (avgs).
     */
    public static class DataBean {
        private String name;
        private String license_plate;
        private int orderCount;
        /**
         * avg is a float while avgs is a double, and they are separate values; neither is derived
         * from the other here.
         */
        private float avg;
        private double avgs;

        public String getName() {
            return name;
        }

        public String getLicense_plate() {
            return license_plate;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public float getAvg() {
            return avg;
        }

        public double getAvgs() {
            return avgs;
        }
    }
}
