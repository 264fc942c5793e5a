/*
 * Shows a help screen for one order, with the order id arriving as the "order_id" extra that
 * enterOrderQuestion puts in the Intent. Clicks reach onViewClicked through the companion binding
 * class, which fills the view fields. The back icon closes the screen, the fee and error panels
 * both open the abnormal-order report for the kept order id, and the service panel shows the
 * call-service dialog.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.report.OrderReportAbnormalActivity;
import cn.torroria.cityfreight.util.CallServiceMaterialDialogUtil;

public class OrderQuestionActivity extends BaseActivity {

    ImageView back;
    LinearLayout feePanel;
    LinearLayout errorPanel;
    LinearLayout servicePanel;
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_question;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        orderId=getIntent().getStringExtra("order_id");
    }
    /**
     * Starts this screen from any Context; the extra key must match the one afterCreate reads.
     */
    public static void enterOrderQuestion(Context context,String orderId){
        Intent intent=new Intent(context,OrderQuestionActivity.class);
        intent.putExtra("order_id",orderId);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Both panels fall through to the same report screen; orderId is null if the screen
            // was started without the extra.
            case R.id.fee_panel:
            case R.id.error_panel:
                OrderReportAbnormalActivity.enterReportAbnoraml(this,orderId);
                break;
            case R.id.service_panel:
                CallServiceMaterialDialogUtil.show(this);
                break;
        }
    }

}
