/*
 * Final step of wallet cancellation: a full-screen dialog whose confirm text, wired by the binding
 * class, emits the "write_off_completion" event through Apollo. The click handler only emits the
 * event and does not dismiss the dialog itself.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;

public class CancellationCompleteDialogFragment extends BaseFullScreenDialogFragment {
    SimpleToolBar toolbar;
    TextView tvMakesure;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolBar();

    }

    private void initToolBar() {
        toolbar.backMode(this, "注销完成");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_cancellation_complete;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_makesure:
                Apollo.emit("write_off_completion");
                break;
        }
    }
}
