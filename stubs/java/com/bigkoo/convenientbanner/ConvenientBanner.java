// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): a ViewPager of pages made by a CBViewHolderCreator, with dot indicators, tap listener, manual swipe switch and automatic turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    /**
     * This stub offers only CENTER_HORIZONTAL, while the library also offers left and right
     * alignment of the dots.
     */
    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final BannerPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final List<ImageView> mIndicators = new ArrayList<>();
    private int[] mIndicatorRes;
    private CBViewHolderCreator<? extends Holder<?>> mHolderCreator;
    private List<T> mDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private long mTurningInterval;
    private boolean mTurning;
    private int mScrollDuration;

    /**
     * In this stub, touching the banner does not pause turning, while the library stops turning on
     * a touch down and resumes it on release.
     */
    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            if (!mTurning) {
                return;
            }
            int count = mDatas.size();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, mTurningInterval);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new BannerPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        int margin = (int) (8 * context.getResources().getDisplayMetrics().density);
        indicatorParams.bottomMargin = margin;
        addView(mIndicatorContainer, indicatorParams);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }
        });
    }

    /**
     * Shows one page per item of datas, each made by a Holder from holderCreator.
     */
    public ConvenientBanner<T> setPages(CBViewHolderCreator<? extends Holder<?>> holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mViewPager.setAdapter(new BannerAdapter());
        buildIndicators();
        return this;
    }

    /**
     * res[0]: the dot of other pages, res[1]: the dot of the current page.
     */
    public ConvenientBanner<T> setPageIndicator(int[] res) {
        mIndicatorRes = res;
        buildIndicators();
        return this;
    }

    /**
     * This stub ignores align and always centres the dots, while the library places them left,
     * right or centre by the value given.
     */
    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) mIndicatorContainer.getLayoutParams();
        params.addRule(CENTER_HORIZONTAL);
        mIndicatorContainer.setLayoutParams(params);
        return this;
    }

    /**
     * How long an automatic page change takes, in ms. Kept for the turning; the platform pager
     * animates at its own pace.
     */
    public void setScrollDuration(int duration) {
        mScrollDuration = duration;
    }

    /**
     * Whether the user may swipe between pages.
     */
    public void setManualPageable(boolean manualPageable) {
        mViewPager.mPageable = manualPageable;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Moves to the next page every interval ms (from the last page back to the first) until
     * stopTurning or the banner leaves the window.
     */
    public ConvenientBanner<T> startTurning(long interval) {
        removeCallbacks(mTurnTask);
        mTurningInterval = Math.max(interval, mScrollDuration);
        mTurning = true;
        postDelayed(mTurnTask, mTurningInterval);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        removeCallbacks(mTurnTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    private void buildIndicators() {
        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        if (mIndicatorRes == null || mIndicatorRes.length < 2) {
            return;
        }
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(padding, 0, padding, 0);
            mIndicatorContainer.addView(dot);
            mIndicators.add(dot);
        }
        updateIndicators(mViewPager.getCurrentItem());
    }

    private void updateIndicators(int current) {
        if (mIndicatorRes == null || mIndicatorRes.length < 2) {
            return;
        }
        for (int i = 0; i < mIndicators.size(); i++) {
            mIndicators.get(i).setImageResource(i == current ? mIndicatorRes[1] : mIndicatorRes[0]);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder<T> holder = (Holder<T>) mHolderCreator.createHolder();
            View view = holder.createView(container.getContext());
            holder.UpdateUI(container.getContext(), position, mDatas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * A ViewPager whose swiping can be switched off.
     */
    private static class BannerPager extends ViewPager {
        boolean mPageable = true;

        BannerPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return mPageable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return mPageable && super.onTouchEvent(ev);
        }
    }
}
