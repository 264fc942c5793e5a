/*
 * Connects AroundPOIDialogFragment's annotated fields to views in its layout and routes clicks to
 * its handler methods. The constructor finds each view by id, throws if one is missing or of the
 * wrong type, stores it on the target, and gives the city and destination views debounced
 * listeners that call onCityPickClick and onLocationPick. unbind clears every field and listener,
 * and a second call throws because the target reference is already null.
 */
package cn.torroria.cityfreight.ui.mine.helper;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.view.MarqueeTextView;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class AroundPOIDialogFragment_ViewBinding implements Unbinder {
  private AroundPOIDialogFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view7f0908be;

  private View view7f0908cc;

  public AroundPOIDialogFragment_ViewBinding(final AroundPOIDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, R.id.tv_current_city, "field 'mTvCurrentCity' and method 'onCityPickClick'");
    target.mTvCurrentCity = Utils.castView(view, R.id.tv_current_city, "field 'mTvCurrentCity'", TextView.class);
    view7f0908be = view;
    // The listener is debounced so a rapid double tap does not call onCityPickClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityPickClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_destination, "field 'mTvDestination' and method 'onLocationPick'");
    target.mTvDestination = Utils.castView(view, R.id.tv_destination, "field 'mTvDestination'", MarqueeTextView.class);
    view7f0908cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationPick();
      }
    });
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mRcvPoiPick = Utils.findRequiredViewAsType(source, R.id.rcv_poi_pick, "field 'mRcvPoiPick'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", CapaLayout.class);
    target.mSrfPoi = Utils.findRequiredViewAsType(source, R.id.srf_poi, "field 'mSrfPoi'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AroundPOIDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails the check above.
    this.target = null;

    target.mToolBar = null;
    target.mTvCurrentCity = null;
    target.mTvDestination = null;
    target.mLlSearch = null;
    target.mRcvPoiPick = null;
    target.mStateLayout = null;
    target.mSrfPoi = null;

    // The listeners are removed so the views no longer hold callbacks that reference the fragment.
    view7f0908be.setOnClickListener(null);
    view7f0908be = null;
    view7f0908cc.setOnClickListener(null);
    view7f0908cc = null;
  }
}
