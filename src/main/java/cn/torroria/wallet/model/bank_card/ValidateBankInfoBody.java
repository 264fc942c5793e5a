/*
 * Setter-only body for the final bind step. It carries the typed code itself rather than a serial,
 * unlike the VerifyCodeConfirmBody subclasses.
 */
package cn.torroria.wallet.model.bank_card;

/**
 * Body binding a bank card to the wallet: the holder's name, the card number, the phone the SMS
 * code went to, that code, the user type and (for individual users) the ID card number.
 */
public class ValidateBankInfoBody {
    private String userId;
    private String accountName;
    private String accountNumber;
    private String phoneNumber;
    /**
     * Kept as a String, so a code with leading zeros such as "012345" keeps all six characters.
     */
    private String verifyCode;
    private String userType;
    /**
     * Stays null unless its setter is called, because no default is assigned.
     */
    private String identificationNumber;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }
}
