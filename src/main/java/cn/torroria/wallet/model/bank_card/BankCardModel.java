/*
 * Holds the card pack answer as a list of DataBean cards. Each DataBean can also travel through a
 * Parcel, writing and reading its six string fields in the same fixed order.
 */
package cn.torroria.wallet.model.bank_card;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The wallet's card pack: the bank cards bound to the user.
 */
public class BankCardModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One bound card. Parcelable because the card detail screen gets it through an Intent extra.
     */
    public static class DataBean implements Parcelable {

        private String id;
        private String bankName;
        private String accountNumber;
        /**
         * The last digits of the card number, shown after a fixed mask.
         */
        private String cardNo;
        /**
         * "1" or "10" for a debit card, "2" or "20" for a credit card.
         */
        private String cardType;
        private String cardLogImg;

        /**
         * Kept next to the Parcel constructor, which would otherwise be the only way to create the
         * bean.
         */
        public DataBean() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected DataBean(Parcel in) {
            // Adding or reordering a field means changing this constructor and writeToParcel
            // together. A mismatch reads values into the wrong fields.
            id = in.readString();
            bankName = in.readString();
            accountNumber = in.readString();
            cardNo = in.readString();
            cardType = in.readString();
            cardLogImg = in.readString();
        }

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCardType() {
            return cardType;
        }

        public String getCardLogImg() {
            return cardLogImg;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the bean holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings may be null; writeString and readString carry null through unchanged.
            dest.writeString(id);
            dest.writeString(bankName);
            dest.writeString(accountNumber);
            dest.writeString(cardNo);
            dest.writeString(cardType);
            dest.writeString(cardLogImg);
        }

        /**
         * Android looks for this public static CREATOR field to rebuild the bean when it is read
         * from a Parcel.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Used when an array of cards is read from a Parcel.
                return new DataBean[size];
            }
        };
    }
}
