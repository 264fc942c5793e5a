/*
 * Runs every screen through a fixed order. onCreate binds back handling, inflates the subclass's
 * layout, binds views, runs afterCreate and only then registers with Apollo. onDestroy takes these
 * down, hiding the loading dialog first. The single loading dialog is created lazily and reused.
 */
package cn.torroria.cityfreight.ui.base;

import android.app.Activity;
import android.os.Bundle;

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
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base screen: sets the layout from getLayoutId, binds its views with ButterKnife, then hands
 * over to afterCreate. The back key goes to its fragments first (BackHelper). Streams passed
 * through bind run on io, answer on the main thread and stop when the screen is destroyed.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    private Unbinder mUnbinder;
    /**
     * Created on the first showLoadingDialog and reused afterwards, so repeated calls update one
     * dialog.
     */
    private LoadingDialog mLoadingDialog;
    private ApolloBinder mApolloBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the fragments of this screen (BackHelper.BackPressable) consume the back key first.
        BackHelper.get().bind(this);
        setContentView(getLayoutId());
        // Must follow setContentView, otherwise the views to bind do not exist yet.
        mUnbinder = ButterKnife.bind(this);
        afterCreate(savedInstanceState);
        // After afterCreate, so events (sticky ones arrive at once) find the screen set up.
        mApolloBinder = Apollo.bind(this);
    }

    @Override
    protected void onDestroy() {
        // onDestroy runs on the main thread, where runOnUiThread runs its task at once, so the
        // dialog is hidden before the next line drops it.
        hideLoadingDialog();
        mLoadingDialog = null;
        // Unregistered before super.onDestroy, so no event reaches a screen that is being torn
        // down.
        unbindApollo();
        BackHelper.get().unbind(this);
        super.onDestroy();
        // Views are unbound after super.onDestroy, so code that runs during it still sees bound
        // views.
        if (mUnbinder != null) {
            try {
                mUnbinder.unbind();
            } catch (IllegalStateException ignored) {
                // already unbound
            }
            mUnbinder = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Only when no fragment consumes the key does the default back handling close the screen.
        if (!BackHelper.get().isHandled(this)) {
            super.onBackPressed();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    protected DataLayer getDataLayer() {
        // Reaches the data layer through the application-wide component, so subclasses need no
        // injection of their own.
        return ApplicationComponent.Instance.get().getDataLayer();
    }

    /**
     * Runs the stream on io, delivers on the main thread and cuts it off when this screen is
     * destroyed.
     */
    protected <T> Observable<T> bind(Observable<T> observable) {
        // subscribeOn moves the upstream work, e.g. a network call, to the io pool, and observeOn
        // delivers results on the main thread. bindUntilEvent(DESTROY) disposes the subscription
        // at onDestroy, so results do not arrive after the screen is gone.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<T>bindUntilEvent(ActivityEvent.DESTROY));
    }

    public Activity getHostActivity() {
        return this;
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    /**
     * Callable from any thread, because the work is posted to the main thread.
     */
    public void showLoadingDialog(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Showing a dialog on a finishing activity can fail with a window error, so the
                // request is dropped.
                if (isFinishing()) {
                    return;
                }
                if (mLoadingDialog == null) {
                    mLoadingDialog = new SimpleLoadingDialog(BaseActivity.this);
                }
                mLoadingDialog.showLoading(msg);
            }
        });
    }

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

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    private void unbindApollo() {
        if (mApolloBinder != null && !mApolloBinder.isUnbind()) {
            mApolloBinder.unbind();
        }
        mApolloBinder = null;
    }
}
