package cn.torroria.cityfreight.ui_r.publisher.utils;

/**
 * The project's scrollable-view helper for SlidingUpPanelLayout. It keeps the library's handling
 * of ScrollView, ListView and RecyclerView; NestedScrollableViewHelper adds NestedScrollView.
 */
public class ScrollableViewHelper extends com.sothree.slidinguppanel.ScrollableViewHelper {
}
