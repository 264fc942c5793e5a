/*
 * The same view, Apollo, data and loading-dialog plumbing as BaseFragment, on a dialog fragment.
 * onCreate picks a title-less style before the dialog is built. onCreateDialog returns a dialog
 * whose back key goes through onBackPressed first. onStart, which runs each time the fragment
 * starts, then makes the window transparent and full-size. Views are bound in onCreateView and
 * released in onDestroyView, after Apollo and the loading dialog are ended. Streams from
 * getDataLayer wrapped in bind work on io and stop with the view.
 */
package cn.torroria.cityfreight.ui.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torroria.cityfreight.data.DataLayer;
import cn.torroria.cityfreight.injection.component.ApplicationComponent;
import cn.torroria.cityfreight.util.BackHelper;

import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.scx.base.widget.dialog.LoadingDialog;
import com.scx.base.widget.dialog.SimpleLoadingDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the full-screen pages shown as dialogs (or added to a container like a plain
 * fragment): inflates getLayoutId, binds its views with ButterKnife (already bound when
 * onCreateView returns), then calls afterCreate once the view exists. Shown as a dialog, its
 * window fills the screen and the back key first asks onBackPressed. Streams passed through bind
 * run on io, answer on the main thread and stop when the view is destroyed.
 */
public abstract class BaseFullScreenDialogFragment extends RxAppCompatDialogFragment implements BackHelper.BackPressable {

    /**
     * Protected, so subclasses may use the root view directly. It is not cleared when the view is
     * destroyed.
     */
    protected View mRootView;
    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;
    private ApolloBinder mApolloBinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before the dialog is created. The no-title style removes the dialog's
        // title bar, and theme 0 leaves the theme at its default.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog asks this page first, so a page can consume the back key (e.g. to leave an
        // inner state) before the dialog closes.
        return new AppCompatDialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // Only when the page returns false does the dialog run its normal back handling,
                // which cancels and closes it.
                if (!BaseFullScreenDialogFragment.this.onBackPressed()) {
                    super.onBackPressed();
                }
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is added as a plain fragment, and then the window
        // sizing is skipped.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // The transparent background replaces the default dialog frame, so only the page's own
            // layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // MATCH_PARENT in both directions makes the dialog window cover the screen instead of
            // wrapping its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Returns true when this page consumed the back key. By default it does not, so the dialog
     * closes (or, added as a plain fragment, the screen goes back as usual).
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The same view serves as the dialog's content or as a plain fragment view. attachToRoot
        // stays false because the framework attaches the view itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterCreate(savedInstanceState);
        // After afterCreate, so events (sticky ones arrive at once) find the views set up; ended
        // with the view.
        mApolloBinder = Apollo.bind(this);
    }

    @Override
    public void onDestroyView() {
        // Apollo is ended before the views go, so no event handler sees unbound views.
        unbindApollo();
        // A loading dialog still showing when the page's view goes away is hidden here.
        hideLoadingDialog();
        super.onDestroyView();
        // This is null when onCreateView never ran or the bindings were already released; an
        // unbinder that reports it is already unbound is ignored.
        if (mUnbinder != null) {
            try {
                mUnbinder.unbind();
            } catch (IllegalStateException ignored) {
                // already unbound
            }
            mUnbinder = null;
        }
    }

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    protected DataLayer getDataLayer() {
        // The data layer is looked up from the application component on each call instead of being
        // kept in a field.
        return ApplicationComponent.Instance.get().getDataLayer();
    }

    /**
     * Runs the stream on io, delivers on the main thread and cuts it off when the view of this
     * fragment is destroyed.
     */
    protected <T> Observable<T> bind(Observable<T> observable) {
        // The lifecycle cut sits after observeOn, so items already queued for the main thread are
        // also dropped once the view is destroyed.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<T>bindUntilEvent(FragmentEvent.DESTROY_VIEW));
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(final String msg) {
        // The dialog is shown on the main thread; from a background thread it is posted and
        // appears after the current main-thread work.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                FragmentActivity activity = getActivity();
                // With no live activity there is no window for the dialog, so the call does
                // nothing.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (mLoadingDialog == null) {
                    mLoadingDialog = new SimpleLoadingDialog(activity);
                }
                mLoadingDialog.showLoading(msg);
            }
        });
    }

    public void hideLoadingDialog() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Does nothing when no loading dialog was ever created.
                if (mLoadingDialog != null) {
                    mLoadingDialog.hideLoading();
                }
            }
        });
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    private void unbindApollo() {
        // isUnbind keeps a binder that Apollo already released from being unbound a second time.
        if (mApolloBinder != null && !mApolloBinder.isUnbind()) {
            mApolloBinder.unbind();
        }
        mApolloBinder = null;
    }

    private static void runOnMain(Runnable runnable) {
        // Comparing loopers lets a call that is already on the main thread run at once, in order
        // with the code around it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
