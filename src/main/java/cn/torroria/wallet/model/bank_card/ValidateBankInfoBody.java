package cn.torroria.wallet.model.bank_card;

/**
 * Request body for checking a card before binding it. No caller fills it yet.
 */
public class ValidateBankInfoBody {
}
