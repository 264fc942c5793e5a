/*
 * Fragment base that implements the SV view contract for a presenter. It inflates and binds views
 * in onCreateView, calls initToolbar then initView in onViewCreated, and unbinds in onDestroyView.
 * The presenter is destroyed only in onDestroy, so it survives the view being rebuilt while the
 * page sits on the back stack. The loading dialog is created on its first show and reused. Show
 * and hide calls from worker threads are posted to the main thread through one shared Handler.
 */
package com.scx.base.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;
import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.scx.base.widget.dialog.LoadingDialog;
import com.scx.base.widget.dialog.SimpleLoadingDialog;

/**
 * Base of the MVP page fragments: inflates setLayoutResId, binds its views (ButterKnife), then
 * calls initToolbar and initView with the root view. The page takes the touches on its whole area
 * (it is often shown over a screen, see BaseActivity.addFragmentBottomAnimation); backFragment
 * closes it. It keeps one presenter (setPresenter), destroyed with the fragment.
 */
public abstract class BaseFragment<P extends SP> extends Fragment implements SV {

    /**
     * One Handler on the main looper, shared by every instance; runOnMain uses it for calls made
     * from other threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private P mPresenter;
    private Unbinder mUnbinder;
    /**
     * Null until the first showLoadingDialog creates it with the host activity.
     */
    private LoadingDialog mLoadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setLayoutResId(), container, false);
        // Touches on empty parts of the page must not reach the screen below it.
        view.setClickable(true);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar(view);
        initView(view);
    }

    @Override
    public void onDestroyView() {
        // Hidden before the view goes so the dialog does not outlive the page; onDestroyView runs
        // on the main thread, so the hide happens at once.
        hideLoadingDialog();
        super.onDestroyView();
        if (mUnbinder != null) {
            // unbind throws when called a second time; the catch keeps a repeated destroy from
            // crashing.
            try {
                mUnbinder.unbind();
            } catch (IllegalStateException ignored) {
                // already unbound
            }
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            // Done here rather than in onDestroyView, so the presenter keeps its state across view
            // recreation.
            mPresenter.destroy();
            mPresenter = null;
        }
        super.onDestroy();
    }

    protected abstract int setLayoutResId();

    protected abstract void initToolbar(View view);

    protected abstract void initView(View view);

    /** The page name for analytics; the class name unless a page names itself. */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * Closes this page: pops it when it is on the back stack, else removes it.
     */
    public void backFragment() {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        // popBackStack reverses the top entry of the manager's stack. With an empty stack the page
        // is removed directly, but only if it is still added.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else if (isAdded()) {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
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
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // getActivity is read when the Runnable runs, because a posted call can arrive
                // after the fragment has detached; a null or finishing host shows no dialog.
                FragmentActivity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (mLoadingDialog == null) {
                    mLoadingDialog = new SimpleLoadingDialog(activity);
                }
                mLoadingDialog.showLoading(message);
            }
        });
    }

    @Override
    public void hideLoadingDialog() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog != null) {
                    mLoadingDialog.hideLoading();
                }
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        // Runs inline on the main thread, so a show followed by a hide on that thread keeps its
        // order; other threads post to MAIN.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
