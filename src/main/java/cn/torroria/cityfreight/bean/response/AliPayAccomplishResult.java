/*
 * The outer field keeps the underscored response name, and its getter repeats that spelling. The
 * nested bean holds only code and msg, both strings, so a code such as "10000" is kept as text,
 * not as a number.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * The "result" text Alipay hands back after an app payment: alipay_trade_app_pay_response with
 * code "10000" and msg "Success" when paid.
 */
public class AliPayAccomplishResult {
    private AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class AlipayTradeAppPayResponseBean {
        private String code;
        private String msg;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
