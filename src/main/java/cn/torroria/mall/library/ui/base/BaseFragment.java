/*
 * Subclasses supply a layout id and do their setup in afterCreate, which runs only after the root
 * view is inflated and stored, so bindView already finds views there. mRootView is the only shared
 * state: it is set in onCreateView and read by getRootView and bindView.
 */
package cn.torroria.mall.library.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.torroria.mall.library.MallConfig;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the mall's fragments: inflates getLayoutId, then calls afterCreate once the view
 * exists. Streams passed through bind run on io, answer on the main thread and stop when the view
 * is destroyed.
 */
public abstract class BaseFragment extends RxFragment {

    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super so the base class has finished its own setup; savedInstanceState is
        // passed through and is null on a fresh start.
        afterCreate(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    public View getRootView() {
        return mRootView;
    }

    /**
     * The view with this id in the fragment's layout, or null.
     */
    protected View bindView(int id) {
        // Returns null before onCreateView has run, so it must not be called before afterCreate.
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    /**
     * Cut at DESTROY_VIEW rather than DESTROY because a fragment on the back stack loses its view
     * but lives on, and a late answer must not touch views that are gone.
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
