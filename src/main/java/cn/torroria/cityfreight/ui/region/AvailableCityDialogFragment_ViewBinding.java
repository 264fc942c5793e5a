/*
 * Connects `AvailableCityDialogFragment`'s four view fields to the views with matching IDs inside
 * `source`, and clears them again in `unbind`. Each lookup requires that the view exists and has
 * the expected class. A missing or mismatched view fails at once, with the field name in the
 * message. `unbind` may run only once, because the second call finds `target` already null and
 * throws.
 */
package cn.torroria.cityfreight.ui.region;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class AvailableCityDialogFragment_ViewBinding implements Unbinder {
  private AvailableCityDialogFragment target;

  public AvailableCityDialogFragment_ViewBinding(AvailableCityDialogFragment target, View source) {
    this.target = target;

    target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
    target.mCapaLayout = Utils.findRequiredViewAsType(source, R.id.capa_layout, "field 'mCapaLayout'", CapaLayout.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
  }

  @Override
  public void unbind() {
    AvailableCityDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is detected even though the fragment itself
    // still exists.
    this.target = null;

    target.mRcvContent = null;
    target.mCapaLayout = null;
    target.mSrlContent = null;
    target.mToolbar = null;
  }
}
