/*
 * Full-screen dialog where the user chooses between the cargo owner and driver roles. A tap either
 * opens registration for that role or sends the choice to the server for an already registered
 * user of the qualifying type. On a successful server reply the new type is stored locally, a
 * LOGOUT_SUCCESS event is posted, and the dialog closes.
 */
package cn.torroria.cityfreight.ui.mine.revision;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.RoleChoicesResult;
import cn.torroria.cityfreight.ui.auth.RegisterDialogFragment;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SelectIdentityDialogFragment extends BaseFullScreenDialogFragment {

    SimpleToolBar toolbar;
    TextView tvOwnerOfCargo;
    TextView tvCarOwner;
    /**
     * Role codes sent both to RegisterDialogFragment and to the role-choice request: 1 for cargo
     * owner, 0 for driver.
     */
    private final int OWNER_OF_CARGO = 1;
    private final int DRIVER = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_select_identity;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
    }

    private void initToolbar() {
        toolbar.backMode(this, "选择身份");
    }

    /**
     * Only when the current user type is 99 is the chosen role saved directly. Any other type,
     * or no user logged in, opens registration for that role, and this dialog closes on the
     * "registered_successfully" event.
     */
    public void onViewClicked(View view) {
        // The two cases differ only in the role code they pass on.
        int userType;
        switch (view.getId()) {
            case R.id.tv_owner_of_cargo:
                userType = OWNER_OF_CARGO;
                // AuthUtil.geust() is checked first, so AuthUtil.get() is consulted only when it
                // returns false.
                if (AuthUtil.geust() || AuthUtil.get().getUserType() != 99) {
                    RegisterDialogFragment.newInstance(userType)
                            .show(getActivity().getSupportFragmentManager(), null);
                } else {
                    saveRoleState(userType);
                }

                break;
            case R.id.tv_car_owner:
                userType = DRIVER;
                if (AuthUtil.geust() || AuthUtil.get().getUserType() != 99) {
                    RegisterDialogFragment.newInstance(userType)
                            .show(getActivity().getSupportFragmentManager(), null);
                } else {
                    saveRoleState(userType);
                }

                break;
        }

    }

    /**
     * userType is copied to a final local so the anonymous observer can read it in onNext.
     */
    private void saveRoleState(int userType) {
        showLoadingDialog();
        final int userTypeFinal = userType;
        String userId = AuthUtil.get().getId();
        bind(getDataLayer().getUserDataSource().roleChoices(userId, userType))
                .subscribe(new Observer<RoleChoicesResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RoleChoicesResult roleChoicesResult) {
                        hideLoadingDialog();
                        // A state of "0" means success. Any other state shows the server's message
                        // and keeps the dialog open.
                        if ("0".equals(roleChoicesResult.getState())) {
                            AuthUtil.setUserType(userTypeFinal);
                            Apollo.emit("LOGOUT_SUCCESS");
                            dismissAllowingStateLoss();
                        } else {
                            showToast(roleChoicesResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("请检查您的网络");
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Registration started from this dialog closes it when the registered_successfully event
     * arrives.
     */
    @Receive("registered_successfully")
    public void close() {
        dismissAllowingStateLoss();
    }
}
