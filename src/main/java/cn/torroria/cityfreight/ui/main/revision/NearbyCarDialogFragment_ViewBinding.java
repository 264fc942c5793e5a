/*
 * Uses ButterKnife helpers to bind NearbyCarDialogFragment's view fields to views in its layout
 * and to send clicks on ll_employ_car to the fragment's onViewClicked. unbind undoes this by
 * nulling every bound field and removing the click listener. A second call to unbind throws,
 * because the target reference has already been cleared.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.maps.MapView;

public class NearbyCarDialogFragment_ViewBinding implements Unbinder {
  private NearbyCarDialogFragment target;

  /**
   * Keeps the one clickable view so that unbind can remove its listener.
   */
  private View view2131297392;

  public NearbyCarDialogFragment_ViewBinding(final NearbyCarDialogFragment target, View source) {
    this.target = target;

    View view;
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    // The lookup throws if the id is missing from the layout. The quoted text names both the field
    // and the method, so that error message says where the view was needed.
    view = Utils.findRequiredView(source, R.id.ll_employ_car, "field 'llEmployCar' and method 'onViewClicked'");
    target.llEmployCar = Utils.castView(view, R.id.ll_employ_car, "field 'llEmployCar'", LinearLayout.class);
    view2131297392 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive together, so one tap closes the
    // dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", LinearLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NearbyCarDialogFragment target = this.target;
    // target is set to null just below, so any second unbind call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.toolbar = null;
    target.llEmployCar = null;
    target.flRoot = null;
    target.ivLocation = null;
    target.tvLocation = null;
    target.linearLayout = null;

    // Removing the listener breaks the link from the view back to the fragment, which the
    // anonymous listener holds through the captured target.
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
  }
}
