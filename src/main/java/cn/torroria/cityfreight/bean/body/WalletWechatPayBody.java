/*
 * Holds one boxed Double amount, which stays null until setAmount is called, unlike the primitive
 * amount in WalleWithDrawalModle.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Tops the wallet up by WeChat Pay.
 */
public class WalletWechatPayBody {

    private Double amount;

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
