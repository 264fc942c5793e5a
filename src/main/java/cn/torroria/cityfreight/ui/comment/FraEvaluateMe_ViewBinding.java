/*
 * Fills and clears the four view fields of FraEvaluateMe. The constructor looks up each field by
 * id in the given view tree and requires it to exist with the stated type, failing otherwise.
 * unbind nulls all four fields and drops the target, so any later use of those fields sees null.
 */
package cn.torroria.cityfreight.ui.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FraEvaluateMe_ViewBinding implements Unbinder {
  private FraEvaluateMe target;

  @UiThread
  public FraEvaluateMe_ViewBinding(FraEvaluateMe target, View source) {
    this.target = target;

    target.rvDriveList = Utils.findRequiredViewAsType(source, R.id.rv_drive_list, "field 'rvDriveList'", RecyclerView.class);
    target.ssView = Utils.findRequiredViewAsType(source, R.id.ssView, "field 'ssView'", NestedScrollView.class);
    target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FraEvaluateMe target = this.target;
    // Reading and then clearing the target makes unbind single-use; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDriveList = null;
    target.ssView = null;
    target.srlFragmentHomeNewList = null;
    target.nodata = null;
  }
}
