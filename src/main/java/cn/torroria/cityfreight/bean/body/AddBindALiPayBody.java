/*
 * All four fields are Strings, so accountType is sent as the text "1", while ALiPayBindBody sends
 * it as an int. The fields are write-only and read when serialised.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Binds an Alipay account to a carrier; accountType "1" means Alipay.
 */
public class AddBindALiPayBody {

    private String cyzId;
    private String account;
    private String accountType;
    private String accountName;

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
