/*
 * A full-screen dialog that puts a fixed message into its bubble text view once it is created. It
 * also shows a fixed toast when a "refresh_the_bubble_layout" message with an int arrives.
 */
package cn.torroria.cityfreight.ui.bubblelayout;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;

import com.lorsalix.apollo.core.annotations.Receive;

public class RefreshBubbleLayout extends BaseFullScreenDialogFragment {
    @BindView(R.id.tv_bubble_message)
    TextView tvBubbleMessage;

    @Receive("refresh_the_bubble_layout")
    public void refreshUi(int rating){
        showToast("进来了");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bubble_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        tvBubbleMessage.setText("运费结算周期120天");
    }

}
