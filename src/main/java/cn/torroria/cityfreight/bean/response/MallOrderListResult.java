/*
 * Holds a list of DataBean entries, which declare no fields of their own.
 */
package cn.torroria.cityfreight.bean.response;

import java.util.List;

public class MallOrderListResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
