/*
 * Presenter variant whose startPay only runs the inherited checkCanStartPay() check, while its
 * Alipay and WeChat data methods have empty bodies.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

public class PayPImplForWHB<V extends PayCenterContract.V> extends PayCenterPImpl<V> implements PayCenterContract.P {
    public PayPImplForWHB(V v) {
        super(v);
    }

    @Override
    public void startPay() {
        if (!checkCanStartPay()) {
            return;
        }
    }

    @Override
    public void getAliPayData() {
    }

    @Override
    public void getWeChatPayData() {
    }
}
