/*
 * Full-screen dialog for the first step of driver authentication, where the driver picks an agent
 * region before moving on. It is the view for AuthStep1Presenter. It creates the presenter in
 * afterCreate and forwards region taps, next taps and back presses to it. It shows whatever the
 * presenter asks for: the load, content or error state, the region text, the city picker and the
 * step-two dialog. Dismissing the dialog ends the presenter.
 */
package cn.torroria.cityfreight.ui.mine.certification.authentication.step1;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.AuthenticationDriverBody;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.mine.certification.authentication.step2.AuthStep2DialogFragment;
import cn.torroria.cityfreight.ui.region.AvailableCityDialogFragmentBuilder;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;
import com.torroria.common.utils.SweetDailogUtil;

@Deprecated
public class AuthStep1DialogFragment extends BaseFullScreenDialogFragment implements AuthStep1View {

    SimpleToolBar mToolbar;
    TextView mTvAgentCity;
    Button mBtNext;
    CapaLayout mStateLayout;

    private AuthStep1Presenter mPresenter;

    /**
     * Empty body handed to the presenter at creation. After driver info loads, the presenter may
     * swap in a body it built itself, so this field is only the starting instance and is not read
     * again here.
     */
    private AuthenticationDriverBody mAuthenticationDriverBody = new AuthenticationDriverBody();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_auth_step_1;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        initToolbar();
        initPresenter();
    }

    private void initToolbar() {
        mToolbar.backMode(this, "认证信息");
    }

    private void initPresenter() {
        mPresenter = new AuthStep1Presenter(this, mAuthenticationDriverBody);
        // The presenter's onCreate calls showLoad at once, so mStateLayout must already be
        // assigned when this runs.
        mPresenter.onCreate();
    }

    @Override
    public void showLoad() {
        mStateLayout.toLoad();
    }

    @Override
    public void showContent() {
        mStateLayout.toContent();
    }

    @Override
    public void showError() {
        mStateLayout.toError();
    }

    public void onAgentCityPick() {
        mPresenter.onAgentCityPick();
    }

    @Override
    public void showAgentCityPickPage(String tag) {
        // The tag is the key of the presenter's @Receive handler for picked cities. The picker is
        // shown as a child of this dialog.
        new AvailableCityDialogFragmentBuilder()
                .mode(1).callbackTag(tag)
                .build()
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The presenter is ended before the base dismiss handling runs.
        mPresenter.onDestroy();
        super.onDismiss(dialog);
    }

    @Override
    @Deprecated
    public boolean isProgressShown() {
        // Always reports that no progress is shown.
        return false;
    }

    @Override
    public void setInputRegion(String region) {
        mTvAgentCity.setText(region);
    }

    @Override
    public String getInputRegion() {
        return mTvAgentCity.getText().toString();
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    @Override
    public boolean showProgressIfNotShow() {
        // Shows the loading dialog without checking whether one is already up, and always returns
        // true.
        showLoadingDialog();
        return true;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void close() {
        dismissAllowingStateLoss();
    }

    public void onSubmitClick() {
        // This first check reads the visible text, and whitespace-only text counts as empty. The
        // presenter then checks the agent number too, so a region that shows text but has agent
        // number 0 still stops at the presenter's message.
        if (TextUtils.isEmpty(mTvAgentCity.getText().toString().trim())) {
            showToast("请选择所属代理区域");
            return;
        }
        mPresenter.onNextClick();
    }

    @Override
    public void showNextStepPage(AuthenticationDriverBody bodyBean) {
        // Receives the presenter's own body instance, with its id set, and opens step two on top
        // of this dialog.
        AuthStep2DialogFragment.newInstance(bodyBean)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public boolean onBackPressed() {
        // The presenter always returns true, so back is always consumed here. The dialog closes
        // only from the confirm button.
        return mPresenter.onBackPressed();
    }

    @Override
    public void showBackPressDialog(String msg, SweetAlertDialog.OnSweetClickListener... onSweetClickListeners) {
        SweetDailogUtil.showNormal(getHostActivity(), msg, onSweetClickListeners);
    }
}
