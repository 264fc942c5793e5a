/*
 * Getter-only answer whose result means something only after code 200. Its two ids, ours in
 * orderId and the partner's in outerOrderId, have to be passed on together.
 */
package cn.torroria.cityfreight.ui.addOil.model.add_oil;

/**
 * Answer to creating a fuel order (code 200 = created): our order id and the fuel partner's
 * order id, both needed to pay it.
 */
public class CzbAddOilResult {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String orderId;
        private String outerOrderId;

        public String getOrderId() {
            return orderId;
        }

        public String getOuterOrderId() {
            return outerOrderId;
        }
    }
}
