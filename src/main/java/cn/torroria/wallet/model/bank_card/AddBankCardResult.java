/*
 * Adds the card check flag to Entry's common answer fields; the flag is text, so compare it with
 * "1".
 */
package cn.torroria.wallet.model.bank_card;

import cn.torroria.cityfreight.bean.response.Entry;

/**
 * Answer to adding a bank card. checkBankIdCard "1" means the card matched the holder's name and
 * ID card.
 */
public class AddBankCardResult extends Entry {

    private String checkBankIdCard;

    public String getCheckBankIdCard() {
        return checkBankIdCard;
    }
}
