package cn.torroria.wallet.ui.pay_center.model;

/**
 * Answer with the signed LianLian payment order. Nothing reads its content yet.
 */
public class LianLianPayOrderModel {
}
