/*
 * Only nests DataBean.DestinationBean, which holds one address string; neither outer class
 * declares fields.
 */
package cn.torroria.cityfreight.bean.response;

public class BeginOrderReceivingResult {
    public static class DataBean {
        public static class DestinationBean {
            private String address;

            public String getAddress() {
                return address;
            }
        }
    }
}
