/*
 * Declares the two sides of the pay center. V exposes what is being paid, the amount and the
 * user's choices. P acts on them when paying. PayWayModel wraps the chosen PayWay so V can hand it
 * to P.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.constants.pay.PayWay;

import com.scx.base.p.SP;
import com.scx.base.v.SV;

/**
 * The pay center: the screen showing what is paid and the pay ways (V), and the presenter that
 * pays with the chosen way (P).
 */
public interface PayCenterContract {
    interface V extends SV {
        /** What is paid, as the pay center was opened with it. */
        PayModel getPayModel();

        PayFrom getPayFrom();

        /** The pay type string, e.g. "PAY_YUN_FEI". */
        String getPayTypeStr();

        String getOrderId();

        /**
         * The amount as a number; getMoneyFormatE is its two-decimal text form.
         */
        double getMoney();

        /** The amount with two decimals, e.g. "12.50". */
        String getMoneyFormatE();

        /** The pay password typed for a wallet payment. */
        String getInputPayPassword();

        PayTypeForYLGJ getPayTypeForYLGJ();

        /** The pay way picked on screen, null while none is. */
        PayWayModel getSelectPayWayModel();
    }

    interface P extends SP {
        /** Pays with the picked way. */
        void startPay();

        void getWeChatPayData();

        void getAliPayData();
    }

    /**
     * One pay way row of the pay center.
     */
    class PayWayModel {
        /**
         * Final and set once, so a PayWayModel never changes after it is constructed.
         */
        private final PayWay payWay;

        public PayWayModel(PayWay payWay) {
            this.payWay = payWay;
        }

        public PayWay getPayWay() {
            return payWay;
        }
    }
}
