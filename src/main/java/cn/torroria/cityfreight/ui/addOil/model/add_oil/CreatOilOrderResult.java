/*
 * Getter-only answer to order creation; getResult().getOrderId() throws NullPointerException when
 * the answer has no result.
 */
package cn.torroria.cityfreight.ui.addOil.model.add_oil;

/**
 * A created fuel order; result holds its order id.
 */
public class CreatOilOrderResult {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
