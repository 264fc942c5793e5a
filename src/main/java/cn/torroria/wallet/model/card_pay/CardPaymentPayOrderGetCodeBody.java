package cn.torroria.wallet.model.card_pay;

/**
 * Request body of a WalletService call.
 */
public class CardPaymentPayOrderGetCodeBody {

}
