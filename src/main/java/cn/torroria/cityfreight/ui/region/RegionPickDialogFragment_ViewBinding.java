/*
 * Looks up the four views that RegionPickDialogFragment declares with @BindView in the given root
 * and assigns them to its fields; unbind clears them again.
 */
package cn.torroria.cityfreight.ui.region;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class RegionPickDialogFragment_ViewBinding implements Unbinder {
  private RegionPickDialogFragment target;

  @UiThread
  public RegionPickDialogFragment_ViewBinding(RegionPickDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and its message names the field.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
    target.mRcvRegion = Utils.findRequiredViewAsType(source, R.id.rcv_region, "field 'mRcvRegion'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", CapaLayout.class);
    target.mTvCityPickedSummary = Utils.findRequiredViewAsType(source, R.id.tv_city_picked_summary, "field 'mTvCityPickedSummary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionPickDialogFragment target = this.target;
    // A second unbind throws instead of doing nothing; target is nulled before the fields so the
    // binding keeps no reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRcvRegion = null;
    target.mStateLayout = null;
    target.mTvCityPickedSummary = null;
  }
}
