/*
 * Connects DriverHomeFragment's view fields and click handlers to the inflated layout, and undoes
 * that connection. The constructor finds each required view by id, casts it and assigns it to the
 * fragment's fields, then attaches debouncing click listeners. The start button calls both
 * onViewClicked overloads, the no-argument one first, while the close button calls only the View
 * overload. unbind clears all fields and listeners, and a second call throws.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DriverHomeFragment_ViewBinding implements Unbinder {
  private DriverHomeFragment target;

  /**
   * These views are kept so that unbind can detach their listeners.
   */
  private View btStartWorkClickView;

  private View tvDeletBtnClickView;

  @UiThread
  public DriverHomeFragment_ViewBinding(final DriverHomeFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_start_work, "field 'btStartWork', method 'onViewClicked', and method 'onViewClicked'");
    target.btStartWork = Utils.castView(view, R.id.bt_start_work, "field 'btStartWork'", ImageView.class);
    btStartWorkClickView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps; the empty overload runs before
    // the dispatching one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.llOwner = Utils.findRequiredViewAsType(source, R.id.ll_owner, "field 'llOwner'", LinearLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delet_btn, "field 'tvDeletBtn' and method 'onViewClicked'");
    target.tvDeletBtn = Utils.castView(view, R.id.tv_delet_btn, "field 'tvDeletBtn'", TextView.class);
    tvDeletBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOrderPosition = Utils.findRequiredViewAsType(source, R.id.ll_orderPosition, "field 'llOrderPosition'", LinearLayout.class);
    target.rlBottomContent = Utils.findRequiredViewAsType(source, R.id.rl_bottom_content, "field 'rlBottomContent'", RelativeLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverHomeFragment target = this.target;
    // Because target is set to null first, a second unbind throws instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.btStartWork = null;
    target.llOwner = null;
    target.tvPosition = null;
    target.tvDeletBtn = null;
    target.llOrderPosition = null;
    target.rlBottomContent = null;
    target.nodata = null;

    btStartWorkClickView.setOnClickListener(null);
    btStartWorkClickView = null;
    tvDeletBtnClickView.setOnClickListener(null);
    tvDeletBtnClickView = null;
  }
}
