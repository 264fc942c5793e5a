/*
 * Request body for getting the card-binding SMS code, filled through setters only. It has no
 * getters, so nothing in this code reads the fields back once set.
 */
package cn.torroria.wallet.model.bank_card;

/**
 * Body asking the payment channel for the SMS code that binds a card: the holder, the card, its
 * bank and the phone the code goes to. cardType is "10" for a debit card and "20" otherwise;
 * identificationType "0" is an ID card.
 */
public class CheckVerifyCodeBindBankCardRequestModel {
    private String userId;
    /**
     * An int here, while UnBindingBody and UserPayPasswordStatusBody carry appType as a String.
     */
    private int appType;
    private String accountName;
    private String accountNumber;
    private String bankId;
    private String bankName;
    /**
     * Holds "10" or "20" as strings, not ints, and the setter accepts any other value unchanged.
     */
    private String cardType;
    private String img;
    private String identificationNumber;
    /**
     * Goes with identificationNumber; "0" marks that number as an ID card number.
     */
    private String identificationType;
    /**
     * The phone the binding code is sent to. That code is later checked together with the
     * txSNBinding serial from CheckVerifyCodeBindCardGetCodeResponseModel.
     */
    private String phoneNumber;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public void setIdentificationType(String identificationType) {
        this.identificationType = identificationType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
