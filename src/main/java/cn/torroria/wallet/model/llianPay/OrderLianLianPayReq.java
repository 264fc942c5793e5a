package cn.torroria.wallet.model.llianPay;

/**
 * Request body for paying an order or its fees through LianLian. No caller fills it yet.
 */
public class OrderLianLianPayReq {
}
