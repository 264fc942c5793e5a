/*
 * Holds one boxed Double amount, which stays null until setAmount is called.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Tops the wallet up by Alipay.
 */
public class WalletALiPayBody {

    private Double amount;

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
