/*
 * Holds the bound cards answer as a list of CpcnBankMessageBean. Each card can be written to and
 * rebuilt from a Parcel as nine strings followed by the check flag as one byte. Each card also
 * offers a debit test and a masked account number for display.
 */
package cn.torroria.wallet.model.bank_card;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The bank cards bound with the payment channel for paying orders and withdrawing.
 */
public class BindBankCardModel {

    private List<CpcnBankMessageBean> cpcnBankMessage;

    public List<CpcnBankMessageBean> getCpcnBankMessage() {
        return cpcnBankMessage;
    }

    /**
     * One bound card. Parcelable because screens pass it through Intent extras and fragment
     * arguments.
     */
    public static class CpcnBankMessageBean implements Parcelable {

        private String id;
        private String bankId;
        private String bankName;
        private String accountName;
        private String accountNumber;
        /**
         * "1" or "10" for a debit card; any other code is taken as a credit card.
         */
        private String cardType;
        private String cardLogImg;
        private String identificationNumber;
        private String phoneNumber;
        /**
         * Whether the card is the one picked on screen; the backend does not send it.
         */
        private boolean check;

        /**
         * Kept next to the Parcel constructor so the bean can still be made without a Parcel.
         */
        public CpcnBankMessageBean() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected CpcnBankMessageBean(Parcel in) {
            id = in.readString();
            bankId = in.readString();
            bankName = in.readString();
            accountName = in.readString();
            accountNumber = in.readString();
            cardType = in.readString();
            cardLogImg = in.readString();
            identificationNumber = in.readString();
            phoneNumber = in.readString();
            // A boolean travels as a byte, and any non-zero byte reads back as true.
            check = in.readByte() != 0;
        }

        public String getId() {
            return id;
        }

        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        /**
         * Together with setCheck, the only way to change a card after it is built.
         */
        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getCardLogImg() {
            return cardLogImg;
        }

        public String getIdentificationNumber() {
            return identificationNumber;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * Null-safe because the literals call equals, so a null or "2" cardType gives false.
         */
        public boolean isDebitCard() {
            return "1".equals(cardType) || "10".equals(cardType);
        }

        /**
         * The account number masked down to its last four digits, e.g. "6222021234567890" gives
         * " ****  ****  ****  7890". A number of four digits or fewer is shown whole after the
         * mask; none gives "".
         */
        public String getMatcherAccountNumber4() {
            // Null and "" both give "", so callers need no null check of their own.
            if (accountNumber == null || accountNumber.length() == 0) {
                return "";
            }
            // Longer numbers keep only their last four characters, so "98765" gives "8765".
            String last4 = accountNumber.length() > 4
                    ? accountNumber.substring(accountNumber.length() - 4) : accountNumber;
            return " ****  ****  ****  " + last4;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor; both must change together when a field is
            // added.
            dest.writeString(id);
            dest.writeString(bankId);
            dest.writeString(bankName);
            dest.writeString(accountName);
            dest.writeString(accountNumber);
            dest.writeString(cardType);
            dest.writeString(cardLogImg);
            dest.writeString(identificationNumber);
            dest.writeString(phoneNumber);
            // Written as 1 or 0, matching the readByte test in the Parcel constructor.
            dest.writeByte((byte) (check ? 1 : 0));
        }

        /**
         * This public static CREATOR lets Android rebuild cards that are read from Intent extras
         * or fragment arguments.
         */
        public static final Parcelable.Creator<CpcnBankMessageBean> CREATOR = new Parcelable.Creator<CpcnBankMessageBean>() {
            @Override
            public CpcnBankMessageBean createFromParcel(Parcel in) {
                return new CpcnBankMessageBean(in);
            }

            @Override
            public CpcnBankMessageBean[] newArray(int size) {
                // Called when an array of cards is read from a Parcel.
                return new CpcnBankMessageBean[size];
            }
        };
    }
}
