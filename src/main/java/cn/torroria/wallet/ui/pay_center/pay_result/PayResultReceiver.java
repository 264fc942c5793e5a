/*
 * Turns every pay result broadcast into the pay result screen, raising the fuel-order event first
 * when a fuel wallet payment succeeded.
 */
package cn.torroria.wallet.ui.pay_center.pay_result;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.torroria.constants.pay.PayResultModel;
import cn.torroria.pay.constants.TorroRiaPayConstants;

import com.lorsalix.apollo.core.Apollo;

/**
 * Receives the pay result TorroRiaPay broadcasts (action cn.torroria.wallet.pay.result.action)
 * and shows it on the pay result screen; a paid fuel order also closes the screens that
 * ordered it (card payments tell theirs from the card pay dialog).
 */
public class PayResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PayResultModel result = intent.getParcelableExtra(TorroRiaPayConstants.key_Pay_Result_Model);
        // A broadcast without the parcelable result model is ignored.
        if (result == null) {
            return;
        }
        // Only a successful payment with pay type "WALLET_PAY_CZB" emits the event; failures and
        // other types still open the result screen.
        if (result.isPaySuccess() && "WALLET_PAY_CZB".equals(result.getPayTypeStr())) {
            Apollo.emit("czb_SUccess");
        }
        Intent show = new Intent(context, PayCenterResultActivity.class);
        show.putExtra("KEY_PAY_RESULT_DATA", result);
        // A receiver's context is not an activity, so Android needs the new-task flag to start one
        // from it.
        show.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(show);
    }
}
