package cn.torroria.wallet.model.bank_card;

/**
 * Answer to asking for an SMS verification code before a card payment. Nothing reads its content yet.
 */
public class SmsVerificationCodeInfo {
}
