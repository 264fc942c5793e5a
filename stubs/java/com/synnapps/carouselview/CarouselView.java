// Stand-in for CarouselView (com.synnapps.carouselview.CarouselView): a ViewPager of image pages filled by an ImageListener; taps go to the ImageClickListener. Pages change by swiping (no timed auto-play).
package com.synnapps.carouselview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * No page indicator is drawn over the pages here, unlike CarouselView, which shows one by default.
 */
public class CarouselView extends FrameLayout {

    private final ViewPager mPager;
    private final PagerAdapter mAdapter;
    private int mPageCount;
    private ImageListener mImageListener;
    private ImageClickListener mImageClickListener;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        mAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mPageCount;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (mImageListener != null) {
                    mImageListener.setImageForPosition(position, imageView);
                }
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mImageClickListener != null) {
                            mImageClickListener.onClick(position);
                        }
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // Pages are rebuilt whenever the count or the image listener changes.
                return POSITION_NONE;
            }
        };
        mPager.setAdapter(mAdapter);
        addView(mPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPageCount(int pageCount) {
        mPageCount = Math.max(0, pageCount);
        mAdapter.notifyDataSetChanged();
    }

    public void setImageListener(ImageListener imageListener) {
        mImageListener = imageListener;
        mAdapter.notifyDataSetChanged();
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        mImageClickListener = imageClickListener;
    }
}
