package cn.torroria.wallet.model.recharge;

/**
 * Answer to asking for the SMS code of a wallet top-up. Nothing reads its content yet.
 */
public class RechargeGetCodeResponseModel {
}
