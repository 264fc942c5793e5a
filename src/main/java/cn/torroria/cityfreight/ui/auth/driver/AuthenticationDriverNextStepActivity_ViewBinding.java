/*
 * Binds the driver next-step screen's views into the activity's fields and sends clicks on six of
 * them (the license image, the two car images, card type, card number and the main button) to the
 * activity's single onViewClicked handler, which tells them apart by the clicked view. The
 * constructor needs the activity's layout already in place so every required id resolves. unbind
 * later clears the fields and detaches the listeners, and it may run only once per binding.
 */
package cn.torroria.cityfreight.ui.auth.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class AuthenticationDriverNextStepActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings were already cleared.
   */
  private AuthenticationDriverNextStepActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, so unbind can still remove its
   * listener after the activity's fields are set to null.
   */
  private View ivVehicleLicenseView;

  private View ivCarZView;

  private View ivCarCView;

  private View tvCardTypeView;

  private View tvCardNumberView;

  private View btnMainView;

  public AuthenticationDriverNextStepActivity_ViewBinding(
      AuthenticationDriverNextStepActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity
    // hierarchy; the required lookups throw if the content view has not been set yet.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationDriverNextStepActivity_ViewBinding(
      final AuthenticationDriverNextStepActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvVehicleLicenseGroupTitleZ = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_license_group_title_z, "field 'tvVehicleLicenseGroupTitleZ'", TextView.class);
    target.reminderTextParentDivider = Utils.findRequiredView(source, R.id.reminder_text_parent_divider, "field 'reminderTextParentDivider'");
    // Clickable views are first fetched as a plain View so the same object can be cast into the
    // field and also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_vehicle_license, "field 'ivVehicleLicense' and method 'onViewClicked'");
    target.ivVehicleLicense = Utils.castView(view, R.id.iv_vehicle_license, "field 'ivVehicleLicense'", ImageView.class);
    ivVehicleLicenseView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one is
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCarPictureGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_picture_group_title, "field 'tvCarPictureGroupTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_car_z, "field 'ivCarZ' and method 'onViewClicked'");
    target.ivCarZ = Utils.castView(view, R.id.iv_car_z, "field 'ivCarZ'", ImageView.class);
    ivCarZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_c, "field 'ivCarC' and method 'onViewClicked'");
    target.ivCarC = Utils.castView(view, R.id.iv_car_c, "field 'ivCarC'", ImageView.class);
    ivCarCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType' and method 'onViewClicked'");
    target.tvCardType = Utils.castView(view, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    tvCardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber' and method 'onViewClicked'");
    target.tvCardNumber = Utils.castView(view, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    tvCardNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The edit texts are only bound as fields and get no click listener.
    target.edCarBranch = Utils.findRequiredViewAsType(source, R.id.ed_car_branch, "field 'edCarBranch'", EditText.class);
    target.edCarLength = Utils.findRequiredViewAsType(source, R.id.ed_car_length, "field 'edCarLength'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    btnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationDriverNextStepActivity target = this.target;
    // A second unbind on the same binding throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvVehicleLicenseGroupTitleZ = null;
    target.reminderTextParentDivider = null;
    target.ivVehicleLicense = null;
    target.tvCarPictureGroupTitle = null;
    target.ivCarZ = null;
    target.ivCarC = null;
    target.tvCardType = null;
    target.tvCardNumber = null;
    target.edCarBranch = null;
    target.edCarLength = null;
    target.btnMain = null;

    // Listeners are removed through the saved views because the activity's fields are already null
    // here; otherwise the anonymous listeners would keep referencing the activity.
    ivVehicleLicenseView.setOnClickListener(null);
    ivVehicleLicenseView = null;
    ivCarZView.setOnClickListener(null);
    ivCarZView = null;
    ivCarCView.setOnClickListener(null);
    ivCarCView = null;
    tvCardTypeView.setOnClickListener(null);
    tvCardTypeView = null;
    tvCardNumberView.setOnClickListener(null);
    tvCardNumberView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;
  }
}
