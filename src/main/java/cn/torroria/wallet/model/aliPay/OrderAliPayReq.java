package cn.torroria.wallet.model.aliPay;

/**
 * Request body for paying an order or its fees with Alipay. No caller fills it yet.
 */
public class OrderAliPayReq {
}
