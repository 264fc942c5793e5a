package cn.torroria.wallet.ui.pay_center;

/**
 * Answer with the fee rate of each pay way. Nothing reads its content yet.
 */
public class PayWayRateResult {
}
