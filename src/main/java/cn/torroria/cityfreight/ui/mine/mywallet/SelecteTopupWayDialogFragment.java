/*
 * Lets the user pick between two top-up ways, marking the current one from the "topupWay"
 * argument. onViewClicked is reached through the click listeners that
 * SelecteTopupWayDialogFragment_ViewBinding puts on the alipay and wechat rows. A click emits
 * ALIPAY or WECHAT on "selecte_topup_way" through Apollo and then dismisses the dialog.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;

public class SelecteTopupWayDialogFragment extends BaseFullScreenDialogFragment {

    /**
     * These values are the accepted argument values and also the payload emitted on selection.
     */
    public static final String ALIPAY = "alipay";
    public static final String WECHAT = "wechat";
    SimpleToolBar toolbar;
    ImageView imgAlipaySelete;
    LinearLayout alipay;
    ImageView imgWechatSelete;
    LinearLayout wechat;

    public static SelecteTopupWayDialogFragment newInstance(String topupWay) {
        Bundle b = new Bundle();
        b.putString("topupWay", topupWay);
        SelecteTopupWayDialogFragment fragment = new SelecteTopupWayDialogFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolBar();

        initDate();
    }

    private void initToolBar() {
        toolbar.backMode(this, "充值方式");
    }

    /**
     * The match is exact and case-sensitive. Null or any other value leaves both icons as the
     * layout defines them.
     */
    private void initDate() {
        String string = getArguments().getString("topupWay");
        if (ALIPAY.equals(string)) {
            imgAlipaySelete.setImageResource(R.drawable.ic_bank_card_check);
            imgWechatSelete.setImageResource(R.drawable.ic_bank_card_no_check);
        } else if (WECHAT.equals(string)) {
            imgWechatSelete.setImageResource(R.drawable.ic_bank_card_check);
            imgAlipaySelete.setImageResource(R.drawable.ic_bank_card_no_check);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_topupway;
    }

    /**
     * Only the two row ids act; other views fall through the switch with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alipay:
                Apollo.emit("selecte_topup_way", ALIPAY);
                dismiss();
                break;
            case R.id.wechat:
                Apollo.emit("selecte_topup_way", WECHAT);
                dismiss();
                break;
        }
    }
}
