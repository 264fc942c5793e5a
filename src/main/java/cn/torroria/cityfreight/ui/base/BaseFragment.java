/*
 * Shared lifecycle plumbing for the app's fragments. The view is inflated and bound, afterCreate
 * runs, and only then does the fragment register with Apollo for events. onDestroyView undoes this
 * in reverse: it ends Apollo, hides any loading dialog, then releases the view bindings.
 * Subclasses reach data through getDataLayer and wrap its streams in bind, so results arrive on
 * the main thread and stop with the view. Loading-dialog calls may come from any thread and are
 * moved to the main thread before they touch the dialog.
 */
package cn.torroria.cityfreight.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base fragment: inflates getLayoutId, binds its views with ButterKnife (already bound when
 * onCreateView returns), then calls afterCreate once the view exists. Streams passed through
 * bind run on io, answer on the main thread and stop when the view is destroyed.
 */
public abstract class BaseFragment extends RxFragment implements BackHelper.BackPressable {

    /**
     * The inflated root, kept so subclasses can reach views through getRootView. It is not cleared
     * in onDestroyView, so it still points at the old view afterwards.
     */
    private View mRootView;
    private Unbinder mUnbinder;
    /**
     * Created on the first showLoadingDialog and reused afterwards. It is only touched inside
     * runOnMain, so always on the main thread.
     */
    private LoadingDialog mLoadingDialog;
    private ApolloBinder mApolloBinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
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
        // Apollo is ended first, so no event reaches this fragment while its views are being torn
        // down.
        unbindApollo();
        // A dialog still showing when the view goes away is hidden here.
        hideLoadingDialog();
        super.onDestroyView();
        // This is null when onCreateView never ran or the bindings were already released.
        if (mUnbinder != null) {
            try {
                mUnbinder.unbind();
            } catch (IllegalStateException ignored) {
                // already unbound
            }
            mUnbinder = null;
        }
    }

    /**
     * Returns true when this fragment consumed the back key; by default it does not.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    public View getRootView() {
        return mRootView;
    }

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
        // The lifecycle cut sits after observeOn, so it also stops items already queued for the
        // main thread once the view is destroyed.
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
        // Called from a background thread, the dialog is posted and appears after the main
        // thread's current work, not at once.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                FragmentActivity activity = getActivity();
                // With no live activity there is no window to show a dialog in, so the call does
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
                // Does nothing when no dialog was ever shown.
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
