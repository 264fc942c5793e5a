/*
 * Reports how far a NestedScrollView can still scroll in the requested direction; any other view
 * gives 0.
 */
package cn.torroria.cityfreight.ui_r.publisher.utils;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

public class NestedScrollableViewHelper extends ScrollableViewHelper {

    @Override
    public int getScrollableViewScrollPosition(View scrollableView, boolean isSlideToTop) {
        if (scrollableView  instanceof NestedScrollView) {
            if(isSlideToTop){
                return scrollableView.getScrollY();
            }else{
                NestedScrollView nestedScrollView = (NestedScrollView) scrollableView;
                // Space left below the viewport. For example, a child bottom of 1500, a height of
                // 800 and a scrollY of 400 give 300.
                return nestedScrollView.getChildAt(0).getBottom()
                        - (nestedScrollView.getHeight() + nestedScrollView.getScrollY());
            }
        }else{
            return 0;
        }
    }
}
