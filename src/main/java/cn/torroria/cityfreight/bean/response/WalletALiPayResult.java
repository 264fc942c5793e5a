/*
 * Wallet Alipay reply: Entry's fields plus one signed order string.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * data is the signed Alipay order string handed to PayTask.
 */
public class WalletALiPayResult extends Entry {
    private String data;

    public String getData() {
        return data;
    }
}
