package cn.torroria.wallet.model.bank_card;

import com.scx.base.net.ApiModel;

/**
 * Answer to unbinding a bank card; state 0 means the card is unbound.
 */
public class UnBindingResult extends ApiModel<String> {
}
