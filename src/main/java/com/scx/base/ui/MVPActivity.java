/*
 * Activity base that implements SV for its presenter and fixes the order of set-up and tear-down.
 * onDestroy first hides and drops the loading dialog, then destroys the presenter, then calls
 * destroyAllView, and unbinds the views last, just before the parent onDestroy. setP/getP and
 * setPresenter/getPresenter read and write the same single field.
 */
package com.scx.base.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.scx.base.widget.dialog.LoadingDialog;
import com.scx.base.widget.dialog.SimpleLoadingDialog;

/**
 * Base of the MVP screens. onCreate fills the ARouter @Autowired fields from the intent, sets the
 * layout from setLayoutResId (0: none), binds the views (ButterKnife), then calls initToolbar and
 * initView. The screen keeps one presenter (setP / setPresenter), which is destroyed with it; the
 * screen is the presenter's SV (toast, loading dialog, host activity).
 */
public abstract class MVPActivity<P extends SP> extends AppCompatActivity implements SV {

    private P mPresenter;
    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Runs before setLayoutResId and initView, so both can already use the injected
            // @Autowired fields.
            ARouter.getInstance().inject(this);
        } catch (RuntimeException e) {
            // ARouter not initialised: the screen reads its extras itself.
        }
        int layoutResId = setLayoutResId();
        if (layoutResId != 0) {
            setContentView(layoutResId);
        }
        // After setContentView, otherwise the views to bind do not exist yet.
        mUnbinder = ButterKnife.bind(this);
        initToolbar();
        initView();
    }

    @Override
    protected void onDestroy() {
        // runOnUiThread runs at once on the UI thread, so the dialog is hidden here before the
        // next line drops the reference.
        hideLoadingDialog();
        mLoadingDialog = null;
        // The presenter is destroyed before destroyAllView and unbind, while the bound views still
        // exist.
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }
        destroyAllView();
        if (mUnbinder != null) {
            try {
                // unbind throws IllegalStateException when called twice; the catch keeps a
                // repeated destroy from crashing.
                mUnbinder.unbind();
            } catch (IllegalStateException ignored) {
                // already unbound
            }
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /** The layout of the screen, or 0 for none. */
    protected abstract int setLayoutResId();

    /** Sets up the title bar; runs after the views are bound. */
    protected abstract void initToolbar();

    /** Sets up the rest of the screen; runs after initToolbar. */
    protected abstract void initView();

    /** Releases what the screen built on its views; called while the screen is destroyed. */
    public void destroyAllView() {
    }

    public void setP(P presenter) {
        mPresenter = presenter;
    }

    public P getP() {
        return mPresenter;
    }

    public void setPresenter(P presenter) {
        // Alias of setP; both write the one presenter field.
        setP(presenter);
    }

    public P getPresenter() {
        return getP();
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    @Override
    public void showLoadingDialog(final String message) {
        // Runs at once on the UI thread, otherwise it is posted. isFinishing is checked when it
        // runs, so a late call shows nothing over a closing screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (mLoadingDialog == null) {
                    // Created once with this screen and reused for every later show.
                    mLoadingDialog = new SimpleLoadingDialog(MVPActivity.this);
                }
                mLoadingDialog.showLoading(message);
            }
        });
    }

    @Override
    public void hideLoadingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog != null) {
                    mLoadingDialog.hideLoading();
                }
            }
        });
    }
}
