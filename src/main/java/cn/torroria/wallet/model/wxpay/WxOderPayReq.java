package cn.torroria.wallet.model.wxpay;

/**
 * Request body for paying an order, its fees or fuel with WeChat Pay or Alipay. No caller fills it yet.
 */
public class WxOderPayReq {
}
