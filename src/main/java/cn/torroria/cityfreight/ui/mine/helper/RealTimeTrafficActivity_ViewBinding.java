/*
 * Binds RealTimeTrafficActivity's toolbar, current-city label, destination label and search
 * container into its fields. The city label's clicks go to onCityPickClick and the destination
 * label's to onLocationPick, both debounced. unbind() nulls all four fields and detaches both
 * listeners, and a second call throws IllegalStateException.
 */
package cn.torroria.cityfreight.ui.mine.helper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.view.MarqueeTextView;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class RealTimeTrafficActivity_ViewBinding implements Unbinder {
  private RealTimeTrafficActivity target;

  private View tvCurrentCityView;

  private View tvDestinationView;

  /**
   * Uses the window's decor view as the root, which requires the content view to be set already.
   */
  public RealTimeTrafficActivity_ViewBinding(RealTimeTrafficActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealTimeTrafficActivity_ViewBinding(final RealTimeTrafficActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
    // One lookup serves both the field and the click binding, so both names appear in the error
    // text if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_current_city, "field 'mTvCurrentCity' and method 'onCityPickClick'");
    // castView throws if the view found under this id is not a TextView.
    target.mTvCurrentCity = Utils.castView(view, R.id.tv_current_city, "field 'mTvCurrentCity'", TextView.class);
    tvCurrentCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityPickClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_destination, "field 'mTvDestination' and method 'onLocationPick'");
    target.mTvDestination = Utils.castView(view, R.id.tv_destination, "field 'mTvDestination'", MarqueeTextView.class);
    tvDestinationView = view;
    // Clicking the destination label starts the POI pick, which onLocationPick refuses until a
    // city is set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationPick();
      }
    });
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RealTimeTrafficActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvCurrentCity = null;
    target.mTvDestination = null;
    target.mLlSearch = null;

    // The listeners are removed so the views no longer reach the activity after unbinding.
    tvCurrentCityView.setOnClickListener(null);
    tvCurrentCityView = null;
    tvDestinationView.setOnClickListener(null);
    tvDestinationView = null;
  }
}
