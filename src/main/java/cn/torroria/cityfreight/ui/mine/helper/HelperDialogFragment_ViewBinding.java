/*
 * Connects a HelperDialogFragment to its inflated views with ButterKnife. The constructor stores
 * the toolbar in the fragment's mToolBar field. It then attaches a debounced click listener to
 * each of nine required entries, and each listener forwards to one handler method on the fragment.
 * Every clicked view is kept in a field so that unbind() can detach its listener and release it.
 * Build this only after the layout exists, because a missing id throws during construction; call
 * unbind() at most once.
 */
package cn.torroria.cityfreight.ui.mine.helper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class HelperDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind(), so a null value marks the bindings as already released.
   */
  private HelperDialogFragment target;

  /**
   * Held only so unbind() can remove this entry's listener; the same holds for the other view
   * fields below.
   */
  private View llDistanceCalculationView;

  private View realTimeTrafficStatusView;

  private View aroundFillingStationView;

  private View llTireRepairView;

  private View llCarFixView;

  private View llAroundLogisticsParkView;

  private View llAroundGasStationView;

  private View llAroundWaterStationView;

  private View llViolationQueryView;

  /**
   * source must be the fragment's root view. Each findRequiredView call throws, naming the quoted
   * member, if its id is absent, so the layout must contain all nine ids plus the toolbar.
   */
  public HelperDialogFragment_ViewBinding(final HelperDialogFragment target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
    View view;
    // The single local view is reused for each lookup, so each view must be saved to its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_distance_calculation, "method 'onDistanceCalculationClick'");
    llDistanceCalculationView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap opens only one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDistanceCalculationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.real_time_traffic_status, "method 'onRealTimeTrafficStatus'");
    realTimeTrafficStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRealTimeTrafficStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.around_filling_station, "method 'onAroundFillingStation'");
    aroundFillingStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAroundFillingStation();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tire_repair, "method 'onTireRepairClick'");
    llTireRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTireRepairClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_fix, "method 'onCarFixClick'");
    llCarFixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarFixClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_around_logistics_park, "method 'onAroundLogisticsParkClick'");
    llAroundLogisticsParkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAroundLogisticsParkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_around_gas_station, "method 'onAroundGasStationClick'");
    llAroundGasStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAroundGasStationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_around_water_station, "method 'onAroundWaterStationClick'");
    llAroundWaterStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAroundWaterStationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_violation_query, "method 'onViolationQueryClick'");
    llViolationQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViolationQueryClick();
      }
    });
  }

  /**
   * Takes target into a local before nulling the field, so a second call fails fast instead of
   * nulling fields on an already released fragment.
   */
  @Override
  public void unbind() {
    HelperDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;

    // Removing the listener breaks the reference from the view back to the fragment through the
    // anonymous listener, not just the field reference.
    llDistanceCalculationView.setOnClickListener(null);
    llDistanceCalculationView = null;
    realTimeTrafficStatusView.setOnClickListener(null);
    realTimeTrafficStatusView = null;
    aroundFillingStationView.setOnClickListener(null);
    aroundFillingStationView = null;
    llTireRepairView.setOnClickListener(null);
    llTireRepairView = null;
    llCarFixView.setOnClickListener(null);
    llCarFixView = null;
    llAroundLogisticsParkView.setOnClickListener(null);
    llAroundLogisticsParkView = null;
    llAroundGasStationView.setOnClickListener(null);
    llAroundGasStationView = null;
    llAroundWaterStationView.setOnClickListener(null);
    llAroundWaterStationView = null;
    llViolationQueryView.setOnClickListener(null);
    llViolationQueryView = null;
  }
}
