/*
 * Two empty wrapper classes around DestinationListBean, whose only content is one address string
 * read through its getter.
 */
package cn.torroria.cityfreight.bean.response;

public class DriverOrdersListResult {
    public static class DateBean {
        public static class DestinationListBean {
            private String address;

            public String getAddress() {
                return address;
            }
        }
    }
}
