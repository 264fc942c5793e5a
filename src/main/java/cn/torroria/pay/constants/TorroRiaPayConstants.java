/*
 * Intent action and extra key of TorroRiaPay's result broadcast; receivers must use both.
 */
package cn.torroria.pay.constants;

public interface TorroRiaPayConstants {
    /**
     * 支付完成后的结果吧
     */
    String TorroRiaPayResultReceiverAction = "cn.torroria.wallet.pay.result.action";
    String key_Pay_Result_Model = "key_Pay_Result_Model";
}
