/*
 * Binds AddOilDetailActivity's view fields to views found under a root view, and wires the
 * station-navigation and confirm views to the activity's onViewClicked(View). The constructor
 * looks up each field in turn and throws if a required view is missing or has the wrong type.
 * unbind later nulls every field and detaches both click listeners. The two stored views exist so
 * unbind can still reach them after the fields are cleared.
 */
package cn.torroria.cityfreight.ui.addOil;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.view.MLabelLisView;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class AddOilDetailActivity_ViewBinding implements Unbinder {
  private AddOilDetailActivity target;

  /**
   * Kept apart from target.stationNavigation so unbind can clear its listener after the target
   * fields are nulled.
   */
  private View stationNavigationView;

  private View btConfirmView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  public AddOilDetailActivity_ViewBinding(AddOilDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddOilDetailActivity_ViewBinding(final AddOilDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field in the exception thrown when its id is absent or the
    // view is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.addOilDetailPic = Utils.findRequiredViewAsType(source, R.id.add_oil_detail_pic, "field 'addOilDetailPic'", ImageView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvStationDistance = Utils.findRequiredViewAsType(source, R.id.tv_station_distance, "field 'tvStationDistance'", TextView.class);
    target.tvStationRate = Utils.findRequiredViewAsType(source, R.id.tv_station_rate, "field 'tvStationRate'", TextView.class);
    target.reduceAmount = Utils.findRequiredViewAsType(source, R.id.reduce_amount, "field 'reduceAmount'", TextView.class);
    target.reduceAmountGun = Utils.findRequiredViewAsType(source, R.id.reduce_amount_gun, "field 'reduceAmountGun'", TextView.class);
    target.stationAddress = Utils.findRequiredViewAsType(source, R.id.station_address, "field 'stationAddress'", TextView.class);
    // The view is fetched once and then cast, so the field, the stored reference and the listener
    // all point at the same view.
    view = Utils.findRequiredView(source, R.id.station_navigation, "field 'stationNavigation' and method 'onViewClicked'");
    target.stationNavigation = Utils.castView(view, R.id.station_navigation, "field 'stationNavigation'", TextView.class);
    stationNavigationView = view;
    // The anonymous listener captures target, which is why unbind must remove it. The debouncing
    // base class drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call this same method with the clicked view, so the activity has to
        // tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.labelOilModel = Utils.findRequiredViewAsType(source, R.id.label_oil_model, "field 'labelOilModel'", MLabelLisView.class);
    target.labelOilType = Utils.findRequiredViewAsType(source, R.id.label_oil_type, "field 'labelOilType'", MLabelLisView.class);
    target.labelGunType = Utils.findRequiredViewAsType(source, R.id.label_gun_type, "field 'labelGunType'", MLabelLisView.class);
    target.edCash = Utils.findRequiredViewAsType(source, R.id.ed_cash, "field 'edCash'", EditText.class);
    target.labelCommonCash = Utils.findRequiredViewAsType(source, R.id.label_common_cash, "field 'labelCommonCash'", MLabelLisView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
  }

  @Override
  public void unbind() {
    AddOilDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind fail with the exception above, so it
    // never touches the released views again.
    this.target = null;

    target.toolbar = null;
    target.addOilDetailPic = null;
    target.tvStationName = null;
    target.tvStationDistance = null;
    target.tvStationRate = null;
    target.reduceAmount = null;
    target.reduceAmountGun = null;
    target.stationAddress = null;
    target.stationNavigation = null;
    target.labelOilModel = null;
    target.labelOilType = null;
    target.labelGunType = null;
    target.edCash = null;
    target.labelCommonCash = null;
    target.btConfirm = null;
    target.stateLayout = null;

    stationNavigationView.setOnClickListener(null);
    stationNavigationView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
