/*
 * Shows a full-screen dialog that only sets up a back-mode toolbar with its title, bound from the
 * fragment_dialog_code layout.
 */
package cn.torroria.cityfreight.ui.auth;

import android.os.Bundle;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class InvitationCodeFragment extends BaseFullScreenDialogFragment {

    SimpleToolBar toolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_code;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Runs after creation, when the toolbar field has already been bound.
        initToolbar();
    }

    private void initToolbar() {
        toolBar.backMode(this, "邀请码");
    }
}
