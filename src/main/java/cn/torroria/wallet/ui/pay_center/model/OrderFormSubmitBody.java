package cn.torroria.wallet.ui.pay_center.model;

/**
 * The submitted order form a deposit payment carries as its result's other data; the pay result
 * screen only checks for its presence to offer another pay way.
 */
public class OrderFormSubmitBody {
}
