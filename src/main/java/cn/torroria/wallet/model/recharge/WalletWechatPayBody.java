package cn.torroria.wallet.model.recharge;

/**
 * Request body for topping up the wallet with WeChat Pay. No caller fills it yet.
 */
public class WalletWechatPayBody {
}
