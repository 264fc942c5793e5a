package cn.torroria.wallet.ui.pay_center.model;

/**
 * Answer with the amount due for an invoice order. Nothing reads its content yet.
 */
public class MakeInvoiceOrderPayPayload {
}
