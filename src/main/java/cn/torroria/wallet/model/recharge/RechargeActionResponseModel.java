package cn.torroria.wallet.model.recharge;

/**
 * Answer to confirming a wallet top-up with its SMS code. Nothing reads its content yet.
 */
public class RechargeActionResponseModel {
}
