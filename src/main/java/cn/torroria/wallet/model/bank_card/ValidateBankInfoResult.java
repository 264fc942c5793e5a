package cn.torroria.wallet.model.bank_card;

/**
 * Answer to checking a card's holder, number and phone when binding it. Nothing reads its content yet.
 */
public class ValidateBankInfoResult {
}
