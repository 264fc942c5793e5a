/*
 * Connects an AccountBookOrderFragment screen to its views. The one-argument constructor uses the
 * window's decor view as the lookup root. The two date rows get debouncing click listeners that
 * forward the clicked view to onViewClicked, which tells start from end by its id. The other eight
 * views are found and type-checked by id. unbind clears every field and both listeners, and throws
 * if it is called twice.
 */
package cn.torroria.cityfreight.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountBookOrderFragment_ViewBinding implements Unbinder {
  private AccountBookOrderFragment target;

  /**
   * The date-row views are kept only so unbind can detach their listeners.
   */
  private View startTimeView;

  private View endTimeView;

  public AccountBookOrderFragment_ViewBinding(AccountBookOrderFragment target) {
    // The decor view is the root of the whole window, so every id in the activity layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public AccountBookOrderFragment_ViewBinding(final AccountBookOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so each bound
    // view must exist in fragment_companies_list.
    view = Utils.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.startTime, "field 'startTime'", LinearLayout.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.endTime, "field 'endTime'", LinearLayout.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining field is looked up and checked against its expected type; a mismatch fails
    // with the field name in the message.
    target.mAllNotCalculate = Utils.findRequiredViewAsType(source, R.id.all_not_calculate, "field 'mAllNotCalculate'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.spGender = Utils.findRequiredViewAsType(source, R.id.sp_gender, "field 'spGender'", Spinner.class);
    target.startTimeShowText = Utils.findRequiredViewAsType(source, R.id.startTimeShowText, "field 'startTimeShowText'", TextView.class);
    target.endTimeShowText = Utils.findRequiredViewAsType(source, R.id.endTimeShowText, "field 'endTimeShowText'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountBookOrderFragment target = this.target;
    // The target is cleared before the fields, so any second unbind hits the check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTime = null;
    target.endTime = null;
    target.mAllNotCalculate = null;
    target.stateLayout = null;
    target.refreshLayout = null;
    target.recyclerview = null;
    target.toolbar = null;
    target.spGender = null;
    target.startTimeShowText = null;
    target.endTimeShowText = null;

    // Listeners are detached before the references are dropped, so no late click reaches the
    // target.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
