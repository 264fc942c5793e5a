package cn.torroria.constants.pay;

/**
 * How a payment is made.
 */
public enum PayWay {
    /** 支付宝 */
    ALI_PAY,
    /** 微信支付 */
    WECHAT_PAY,
    /** 银行卡支付 */
    BANK_CARD_PAY,
    /** 钱包零钱支付 */
    POCKET_MONEY_PAY,
    /** 线下支付 */
    OFFLINE_PAY
}
