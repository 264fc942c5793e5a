package cn.torroria.wallet.model.withdrawal;

/**
 * Answer to a withdrawal to a bank card. bankInfo names the card the money went to.
 */
public class WithdrawResult {

    private String bankInfo;

    public String getBankInfo() {
        return bankInfo;
    }
}
