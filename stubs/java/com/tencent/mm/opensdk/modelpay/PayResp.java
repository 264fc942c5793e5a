// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.modelpay): WeChat's answer to a payment.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Carries only errCode here, while the OpenSDK's PayResp also has prepayId, returnKey and extData.
 */
public class PayResp extends BaseResp {
    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
