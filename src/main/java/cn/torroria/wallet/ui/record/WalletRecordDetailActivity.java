/*
 * Shows one wallet trade: it loads the record named by the "id" extra through WalletDataController
 * and fills the amount, type, time, number and remark views. Loading, error and content states
 * come from the toolbar base, and tapping the error view loads the record again.
 */
package cn.torroria.wallet.ui.record;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.pocket.PocketDetailBean;
import cn.torroria.wallet.ui.WalletDataController;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.SP;
import com.scx.base.util.CheckUtil;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

/**
 * The details of one wallet trade; the extra "id" is the trade record's id.
 */
public class WalletRecordDetailActivity extends BaseToolbarActivity<SP> {

    /**
     * Created with the activity and used directly, not bound through a presenter.
     */
    private final WalletDataController mController = new WalletDataController();

    public static void start(Context context, String id) {
        // Returns without starting anything when CheckUtil reports the context as missing.
        if (CheckUtil.checkContextNull(context)) return;
        Intent intent = new Intent(context, WalletRecordDetailActivity.class);
        intent.putExtra("id", id);
        // The new-task flag lets this be started from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_wallet_record_detail;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("交易详情");
    }

    @Override
    protected void initView() {
        super.initView();
        // The record is loaded as soon as the views are set up.
        load();
    }

    private void load() {
        showLoading();
        mController.getPocketInfo(getIntent().getStringExtra("id"))
                .subscribe(new SimpleNextObserver<PocketDetailBean>() {
                    @Override
                    public void onNext(PocketDetailBean result) {
                        // A null answer, an unsuccessful answer or missing data all show the error
                        // state, with the server message when there is one.
                        if (result == null || !result.isSuccess() || result.getData() == null) {
                            showError(result == null ? null : result.getMessage());
                            return;
                        }
                        show(result.getData());
                        showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showError(e);
                    }
                });
    }

    private void show(PocketDetailBean.DataBean data) {
        // inOut 1 is money going out.
        String sign = data.getInOut() == 1 ? "- " : "+ ";
        ((TextView) findViewById(R.id.tv_trade_money)).setText(sign + data.getTradeMoney());
        ((TextView) findViewById(R.id.tv_trade_type)).setText("交易类型：" + data.getTradeType());
        ((TextView) findViewById(R.id.tv_trade_date)).setText("交易时间：" + data.getTradeDate());
        ((TextView) findViewById(R.id.tv_trade_no)).setText("交易单号：" + data.getId());
        String remark = data.getRemark();
        ((TextView) findViewById(R.id.tv_trade_remark)).setText(remark == null ? "" : "备注：" + remark);
    }

    @Override
    public void onEmptyOrErrorClick(boolean isError) {
        // A retry reruns load with the same "id" extra.
        load();
    }

    @Override
    protected String getPageName() {
        return "钱包交易详情";
    }
}
