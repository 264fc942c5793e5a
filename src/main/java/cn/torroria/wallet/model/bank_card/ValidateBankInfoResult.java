package cn.torroria.wallet.model.bank_card;

import com.scx.base.net.ApiModel;

/**
 * Answer to checking a card's holder, number, phone and SMS code and binding it; state 0 means the
 * card is bound.
 */
public class ValidateBankInfoResult extends ApiModel<String> {
}
