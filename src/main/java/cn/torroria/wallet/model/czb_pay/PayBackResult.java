package cn.torroria.wallet.model.czb_pay;

/**
 * Answer to paying for fuel from the wallet. Nothing reads its content yet.
 */
public class PayBackResult {
}
