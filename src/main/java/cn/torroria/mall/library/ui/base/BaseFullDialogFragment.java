/*
 * Follows the BaseFragment pattern of getLayoutId, afterCreate and bind, but inside a dialog
 * window. onCreate picks a no-title style, and onCreateDialog builds an AppCompatDialog whose back
 * key is routed to this class. onStart then stretches the window over the whole screen with a
 * clear background. mRootView is set in onCreateView and read by getRootView and bindView.
 */
package cn.torroria.mall.library.ui.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.torroria.mall.library.MallConfig;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the mall's pages shown as full-screen dialogs: inflates getLayoutId, then calls
 * afterCreate once the view exists. The window fills the screen; the back key first asks
 * onBackPressed. Streams passed through bind run on io, answer on the main thread and stop when
 * the view is destroyed.
 */
public abstract class BaseFullDialogFragment extends RxAppCompatDialogFragment {

    private View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before onCreateDialog reads getTheme; a theme of 0 leaves the
        // theme to the chosen style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The anonymous dialog subclass is the hook for the back key. It asks the fragment first,
        // and falls back to the dialog's own handling, which dismisses it, only when the fragment
        // returns false.
        return new AppCompatDialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (!BaseFullDialogFragment.this.onBackPressed()) {
                    super.onBackPressed();
                }
            }
        };
    }

    @Override
    public void onStart() {
        // Runs after super.onStart, which shows the dialog, so the window exists and its size can
        // be set.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // The transparent drawable replaces the theme's dialog background and its padding, so
            // the layout reaches the screen edges.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // MATCH_PARENT in both directions makes the dialog cover the whole screen instead of
            // wrapping its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterCreate(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    /**
     * Returns true when this page consumed the back key; by default it does not and the dialog
     * closes.
     */
    protected boolean onBackPressed() {
        return false;
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * The view with this id in the page's layout, or null.
     */
    protected View bindView(int id) {
        // Returns null before onCreateView has run, so calls belong in afterCreate or later.
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    /**
     * Because results arrive on the main thread, subscribers may update views directly; the stream
     * is cut when the view is destroyed, so a closed dialog ignores late answers.
     */
    protected <T> Observable<T> bind(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<T>bindUntilEvent(FragmentEvent.DESTROY_VIEW));
    }

    protected MallConfig.MallService getMallService() {
        return MallConfig.get().getMallService();
    }
}
