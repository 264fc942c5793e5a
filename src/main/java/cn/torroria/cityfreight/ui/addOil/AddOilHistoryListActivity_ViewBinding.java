/*
 * Binds AddOilHistoryListActivity's view fields to the views with matching ids in its layout, and
 * clears them again on unbind.
 */
package cn.torroria.cityfreight.ui.addOil;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.view.MListView;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddOilHistoryListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which uses it to clear the fields.
   */
  private AddOilHistoryListActivity target;

  @UiThread
  public AddOilHistoryListActivity_ViewBinding(AddOilHistoryListActivity target) {
    // Without an explicit root view, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOilHistoryListActivity_ViewBinding(AddOilHistoryListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // another type, so a layout mismatch fails here rather than as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.allUseAmount = Utils.findRequiredViewAsType(source, R.id.all_use_amount, "field 'allUseAmount'", TextView.class);
    target.allUseFreeAmount = Utils.findRequiredViewAsType(source, R.id.all_use_free_amount, "field 'allUseFreeAmount'", TextView.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbHasPay = Utils.findRequiredViewAsType(source, R.id.rb_has_pay, "field 'rbHasPay'", RadioButton.class);
    target.rbReback = Utils.findRequiredViewAsType(source, R.id.rb_reback, "field 'rbReback'", RadioButton.class);
    target.rgAllStatus = Utils.findRequiredViewAsType(source, R.id.rg_all_status, "field 'rgAllStatus'", RadioGroup.class);
    target.mdRecyclerviewList = Utils.findRequiredViewAsType(source, R.id.md_recyclerview_list, "field 'mdRecyclerviewList'", MListView.class);
    target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOilHistoryListActivity target = this.target;
    // unbind works once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so the activity must not
    // use them after unbind.
    target.toolbar = null;
    target.allUseAmount = null;
    target.allUseFreeAmount = null;
    target.rbAll = null;
    target.rbHasPay = null;
    target.rbReback = null;
    target.rgAllStatus = null;
    target.mdRecyclerviewList = null;
    target.srlFragmentHomeNewList = null;
    target.stateLayout = null;
  }
}
