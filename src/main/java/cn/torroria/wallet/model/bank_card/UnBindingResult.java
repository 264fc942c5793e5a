package cn.torroria.wallet.model.bank_card;

/**
 * Answer to unbinding a bank card. Nothing reads its content yet.
 */
public class UnBindingResult {
}
