/*
 * WeChat's SDK delivers its payment answer in the intent that starts this screen. onCreate and
 * onNewIntent both pass that intent to handleIntent, which calls back onResp with the answer.
 */
package cn.torroria.cityfreight.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.torroria.pay.TorroRiaPay;

import com.lorsalix.apollo.core.Apollo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torroria.common.config.ConfigModuleCommon;

/**
 * The screen WeChat returns to after a payment: hands WeChat's answer to TorroRiaPay, which
 * broadcasts the pay result, tells the mall whether it was paid, and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes from the shared pay config; the false turns off the SDK's signature
        // check.
        mApi = WXAPIFactory.createWXAPI(this, ConfigModuleCommon.getSPayConfig().getWXAppId(), false);
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest answer when this screen is reused.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        TorroRiaPay.wxPayResult(resp);
        // errCode 0 is WeChat's success code; any other value, a user cancel included, emits the
        // failure tag. The result is handed on before finish closes the screen.
        Apollo.emit(resp.errCode == 0 ? "wechat_pay_success" : "YBB_WXPAY_BE_DEFEATED");
        finish();
    }
}
