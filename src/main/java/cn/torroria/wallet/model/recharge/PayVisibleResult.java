package cn.torroria.wallet.model.recharge;

/**
 * Answer telling which pay ways are offered. Nothing reads its content yet.
 */
public class PayVisibleResult {
}
