/*
 * Two flags track the page: mViewReady records whether its view exists, and mShown records what
 * was last reported. The pager's visibility hint and the view's creation and destruction all go
 * through dispatchVisible, which calls a hook only when the reported state changes.
 */
package cn.torroria.cityfreight.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A page of a ViewPager that learns when the user sees it: onVisible runs each time the page
 * becomes the shown page (once its view exists), onHidden each time it stops being shown.
 */
public abstract class BaseViewPagerLazyFragment extends BaseFragment {

    private boolean mViewReady;
    private boolean mShown;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewReady = true;
        // The hint can arrive before the view exists. This catches a page that was already current
        // when its view was made.
        if (getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mViewReady) {
            dispatchVisible(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        // A shown page reports hidden before its view goes, so onHidden can still use the views.
        if (mShown) {
            dispatchVisible(false);
        }
        mViewReady = false;
        super.onDestroyView();
    }

    private void dispatchVisible(boolean visible) {
        // Repeats are dropped; for example, setUserVisibleHint(true) twice in a row calls
        // onVisible once.
        if (visible == mShown) {
            return;
        }
        mShown = visible;
        if (visible) {
            onVisible();
        } else {
            onHidden();
        }
    }

    public abstract void onVisible();

    public abstract void onHidden();
}
