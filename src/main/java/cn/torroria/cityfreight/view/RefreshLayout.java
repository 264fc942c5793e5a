/*
 * Adds pull-up "load more" to a SwipeRefreshLayout whose first child is a ListView. After layout
 * it finds that ListView and registers itself as its scroll listener, while touch dispatch records
 * where a gesture started and where it last moved. On finger lift or on any scroll, a load fires
 * only when the last row is visible, no load is running and the finger travelled upward past the
 * touch slop. It then shows a footer and calls the registered OnLoadListener. The owner must call
 * setLoading(false) when loading ends, which removes the footer and clears the recorded gesture.
 */
package cn.torroria.cityfreight.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.torroria.cityfreight.R;

public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
    private boolean isLoading = false;
    private View mListViewFooter;

    private int mLastY;
    private int mYDown;
    private int mTouchSlop;

    private ListView mListView;
    private OnLoadListener mOnLoadListener;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mListViewFooter = LayoutInflater.from(context).inflate(R.layout.listview_footer, null, false);
        setColorSchemeColors(getResources().getColor(R.color.theme_blue));
    }

    public RefreshLayout(Context context) {
        this(context, null);
        setColorSchemeColors(getResources().getColor(R.color.theme_blue));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Listview绑定处于RefreshLayout中
        if (mListView == null) {
            getListView();
        }
    }

    private void getListView() {
        int childs = getChildCount();
        if (childs > 0) {
            View childView = getChildAt(0);
            if (childView instanceof ListView) {
                mListView = (ListView) childView;
                //绑定对应的监听器
                mListView.setOnScrollListener(this);
                Log.d("View", "### 找到listview");
            }
        }
    }

    //滚动时判断是否可以加载更多
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // This reuses the Y values of the last gesture, so a fling that reaches the bottom after
        // an upward drag also triggers a load.
        if (canLoad()) {
            loadData();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    //监听用户事件决定是否上拉加载
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mYDown = (int) ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                mLastY = (int) ev.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                if (canLoad())
                    loadData();

                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据listView状态和用户行为确定是否可以上拉加载
     */
    private boolean canLoad() {
        return isBottom() && !isLoading && isPullUp();
    }

    /**
     * 滑动到listView底部
     */
    private boolean isBottom() {
        return mListView != null && mListView.getAdapter() != null && mListView.getAdapter().getCount() > 0 && mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1;
    }

    /**
     * 是否是上拉操作
     */
    private boolean isPullUp() {
        // Positive when the finger moved up; e.g. down at 800, last move at 760 and slop 24 gives
        // 40 >= 24, so it counts as a pull-up.
        return (mYDown - mLastY) >= mTouchSlop;
    }

    /**
     * 加载数据
     */
    private void loadData() {
        if (mOnLoadListener != null) {
            // Set before the callback so that scroll events fired while the listener updates the
            // list see isLoading and do not start a second load.
            setLoading(true);
            mOnLoadListener.onLoadMore();
        }
    }

    /**
     * 上拉加载监听器，组件使用这接口通知用户加载
     */
    public interface OnLoadListener {
        void onLoadMore();
    }

    /**
     * 设置加载状态，加载时显示Footview，加载完毕时移除Footview
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        if (isLoading) {
            if (mListView.getFooterViewsCount() == 0) {
                mListView.addFooterView(mListViewFooter);
            }
        } else {
            if (mListView.getFooterViewsCount() != 0) {
                mListView.removeFooterView(mListViewFooter);
                // Zeroing both Y values makes the difference 0, below a positive slop, so isPullUp
                // stays false until the next gesture and the rows appended by the finished load do
                // not start another load at once.
                mYDown = 0;
                mLastY = 0;
            }
        }

    }

    /**
     * 设置上拉加载监听器
     */
    public void setOnLoadListener(OnLoadListener loadListener) {
        mOnLoadListener = loadListener;
    }
}
