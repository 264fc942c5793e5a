/*
 * Describes one picker row, built two ways: the package-private constructor makes the add-new-card
 * entry, and the public one wraps a card from the card pack. The card type code is turned into
 * display text once at construction, while getLast4 reads the number from the wrapped card on each
 * call.
 */
package cn.torroria.wallet.widget.pay_select;

import cn.torroria.wallet.model.bank_card.BankCardModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;

/**
 * One row of the card picker: a card of the wallet's card pack (type 1) or the "add a new card"
 * entry (type 0).
 */
public class PayStatus {
    public static final int TYPE_ADD_NEW_CARD = 0;
    public static final int TYPE_BANK_CARD = 1;

    private final int type;
    private final String name;
    private final String cardTypeStr;
    private final String id;
    /** The payment channel's card; rows of the wallet's card pack have none. */
    private BindBankCardModel.CpcnBankMessageBean bankCardModel;
    /**
     * The card-pack entry this row wraps; it is null for the add row, and getLast4 checks for
     * that.
     */
    private final BankCardModel.DataBean bankCardModel2;

    /** The "add a new card" entry. */
    PayStatus() {
        // Strings are empty rather than null, so callers can show or compare them without null
        // checks.
        type = TYPE_ADD_NEW_CARD;
        name = "添加新银行卡";
        cardTypeStr = "";
        id = "";
        bankCardModel2 = null;
    }

    /** A card of the wallet's card pack; its id is the card's account number. */
    public PayStatus(BankCardModel.DataBean card) {
        type = TYPE_BANK_CARD;
        name = card.getBankName();
        id = card.getAccountNumber();
        bankCardModel2 = card;
        String code = card.getCardType();
        // Codes 1 or 10 show as a savings card and 2 or 20 as a credit card; any other code, null
        // included, shows as a plain bank card.
        if ("1".equals(code) || "10".equals(code)) {
            cardTypeStr = "储蓄卡";
        } else if ("2".equals(code) || "20".equals(code)) {
            cardTypeStr = "信用卡";
        } else {
            cardTypeStr = "银行卡";
        }
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCardTypeStr() {
        return cardTypeStr;
    }

    public String getId() {
        return id;
    }

    public BindBankCardModel.CpcnBankMessageBean getBankCardModel() {
        return bankCardModel;
    }

    public BankCardModel.DataBean getBankCardModel2() {
        return bankCardModel2;
    }

    /** The card number's last four digits, or "" when there is none. */
    String getLast4() {
        String number = bankCardModel2 == null ? null : bankCardModel2.getAccountNumber();
        // A number shorter than four characters gives "" rather than a shorter tail; for example,
        // "12345678" gives "5678".
        if (number == null || number.length() < 4) {
            return "";
        }
        return number.substring(number.length() - 4);
    }
}
