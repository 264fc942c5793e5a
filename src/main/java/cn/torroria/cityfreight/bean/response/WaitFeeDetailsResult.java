/*
 * A wait-fee reply from the server: a numeric state and message, then a DataDTO with the totals
 * and one ListDTO per address. It does not extend Entry, so its state is an int rather than
 * Entry's string.
 */
package cn.torroria.cityfreight.bean.response;

import java.util.List;

/**
 * Waiting fee of an order (state 0 = success): total waiting minutes, minutes over the free
 * time, the fee, and the waiting time at each address.
 */
public class WaitFeeDetailsResult {
    private int state;
    private String message;
    private DataDTO data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int waitTime;
        /**
         * Both values come from the server; this class does not compute overTime from waitTime.
         */
        private int overTime;
        /**
         * A string, so the fee is passed on as sent and never rounded here.
         */
        private String totalPrice;
        private List<ListDTO> list;

        public int getWaitTime() {
            return waitTime;
        }

        public int getOverTime() {
            return overTime;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public List<ListDTO> getList() {
            return list;
        }

        /**
         * Waiting at one address: minutes (0 = not timed) and the start and end times.
         */
        public static class ListDTO {
            private String address;
            private int waitTime;
            /**
             * Times are text as sent; this class assumes no format for them.
             */
            private String startTime;
            private String endTime;

            public String getAddress() {
                return address;
            }

            public int getWaitTime() {
                return waitTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
