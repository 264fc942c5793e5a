/*
 * Extends Entry for the shared answer fields and adds only the order string, read through getData.
 */
package cn.torroria.wallet.model.recharge;

import cn.torroria.cityfreight.bean.response.Entry;

/**
 * Answer carrying the signed Alipay order string, which goes to Alipay's PayTask as it is.
 */
public class WalletALiPayResult extends Entry {

    private String data;

    public String getData() {
        return data;
    }
}
