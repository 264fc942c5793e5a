/*
 * Write-only: the fields have setters but no getters and are read only when the body is serialised
 * into the request.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Request for the carrier's bound withdrawal account (accountType 1 = Alipay).
 */
public class ALiPayBindBody {

    private String cyzId;
    private int accountType;

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }
}
