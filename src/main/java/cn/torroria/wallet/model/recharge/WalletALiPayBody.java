package cn.torroria.wallet.model.recharge;

/**
 * Request body for topping up the wallet with Alipay. No caller fills it yet.
 */
public class WalletALiPayBody {
}
