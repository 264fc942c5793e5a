/*
 * Wires a fragment's layout into PublishHomeDistricteFragment: the constructor looks up each view
 * by id in the source view, stores it in a field of the fragment, and makes six of them send
 * clicks to the fragment's onViewClicked. unbind reverses this by clearing the fragment's view
 * fields and detaching the click listeners. The constructor must run before the fragment touches
 * any bound field. unbind may be called only once per binding.
 */
package cn.torroria.cityfreight.ui_r.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class PublishHomeDistricteFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bindings are live; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private PublishHomeDistricteFragment target;

  /**
   * The six clickable views are kept here as well as in the fragment's fields, so unbind can still
   * remove their listeners after the fragment's fields have been nulled.
   */
  private View joinStatusView;

  private View addAddressView;

  private View priceDetailsView;

  private View usecarNowView;

  private View dateCarView;

  private View choiceCountwayView;

  public PublishHomeDistricteFragment_ViewBinding(PublishHomeDistricteFragment target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is absent from source or the view is not of the
    // given class. The quoted description is what that failure reports, so a layout change shows
    // up here, not later as a null field.
    target.appModuleImageview = Utils.findRequiredViewAsType(source, R.id.app_module_imageview, "field 'appModuleImageview'", ImageView.class);
    // Reused for each clickable view, which needs a plain lookup first so the same object can be
    // cast for the field, stored for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_join_status, "field 'tvJoinStatus' and method 'onViewClicked'");
    target.tvJoinStatus = Utils.castView(view, R.id.tv_join_status, "field 'tvJoinStatus'", TextView.class);
    joinStatusView = view;
    // The anonymous listener captures the fragment, so the view keeps the fragment reachable until
    // unbind removes the listener. Butter Knife's debouncing base class filters rapid repeated
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six clickable views share this one handler, so the fragment must tell them apart by
        // the clicked view it receives.
        target.onViewClicked(clicked);
      }
    });
    target.notDistrictPanel = Utils.findRequiredViewAsType(source, R.id.not_district_panel, "field 'notDistrictPanel'", ConstraintLayout.class);
    target.addList = Utils.findRequiredViewAsType(source, R.id.add_list, "field 'addList'", RecyclerView.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.total_text, "field 'totalText'", TextView.class);
    target.totalDis = Utils.findRequiredViewAsType(source, R.id.total_dis, "field 'totalDis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_address, "field 'addAddress' and method 'onViewClicked'");
    target.addAddress = Utils.castView(view, R.id.add_address, "field 'addAddress'", TextView.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.price_details, "field 'priceDetails' and method 'onViewClicked'");
    target.priceDetails = Utils.castView(view, R.id.price_details, "field 'priceDetails'", TextView.class);
    priceDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The ids is_idstrict_publisher and is_district_publisher are distinct and bound as different
    // view classes, RelativeLayout here and LinearLayout below.
    target.isIdstrictPublisher = Utils.findRequiredViewAsType(source, R.id.is_idstrict_publisher, "field 'isIdstrictPublisher'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.usecar_now, "field 'usecarNow' and method 'onViewClicked'");
    target.usecarNow = Utils.castView(view, R.id.usecar_now, "field 'usecarNow'", TextView.class);
    usecarNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_car, "field 'dateCar' and method 'onViewClicked'");
    target.dateCar = Utils.castView(view, R.id.date_car, "field 'dateCar'", LinearLayout.class);
    dateCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.districtPanel = Utils.findRequiredViewAsType(source, R.id.district_panel, "field 'districtPanel'", LinearLayout.class);
    target.countTypeName = Utils.findRequiredViewAsType(source, R.id.count_type_name, "field 'countTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choice_countway, "field 'choiceCountway' and method 'onViewClicked'");
    target.choiceCountway = Utils.castView(view, R.id.choice_countway, "field 'choiceCountway'", LinearLayout.class);
    choiceCountwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCountTypeNumber = Utils.findRequiredViewAsType(source, R.id.et_count_type_number, "field 'etCountTypeNumber'", EditText.class);
    target.countTypeUnitPrice = Utils.findRequiredViewAsType(source, R.id.count_type_unit_price, "field 'countTypeUnitPrice'", TextView.class);
    target.isDistrictPublisher = Utils.findRequiredViewAsType(source, R.id.is_district_publisher, "field 'isDistrictPublisher'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared first while the fragment's fields are still
    // reachable.
    PublishHomeDistricteFragment target = this.target;
    // A second unbind finds target already null and throws instead of failing on the listener
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view hierarchy without holding the
    // old views.
    target.appModuleImageview = null;
    target.tvJoinStatus = null;
    target.notDistrictPanel = null;
    target.addList = null;
    target.totalText = null;
    target.totalDis = null;
    target.addAddress = null;
    target.totalPrice = null;
    target.priceDetails = null;
    target.isIdstrictPublisher = null;
    target.usecarNow = null;
    target.dateCar = null;
    target.districtPanel = null;
    target.countTypeName = null;
    target.choiceCountway = null;
    target.etCountTypeNumber = null;
    target.countTypeUnitPrice = null;
    target.isDistrictPublisher = null;

    // Detaching each listener breaks the view-to-fragment reference made by the captured target,
    // and the saved view is then dropped as well.
    joinStatusView.setOnClickListener(null);
    joinStatusView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    priceDetailsView.setOnClickListener(null);
    priceDetailsView = null;
    usecarNowView.setOnClickListener(null);
    usecarNowView = null;
    dateCarView.setOnClickListener(null);
    dateCarView = null;
    choiceCountwayView.setOnClickListener(null);
    choiceCountwayView = null;
  }
}
