/*
 * Binds the order-confirmation layout to PublisherComfirOrderActivity. The layout holds contact
 * inputs, option checkboxes and a switch, price and coupon rows, a driver-choice panel and the pay
 * button. Twelve views get debounced click listeners that all forward to the activity's single
 * onViewClicked method, and each of those views is kept in a private field. The other thirteen
 * fields are only looked up and cast. unbind clears all twenty-five activity fields, then detaches
 * and drops the twelve kept views, and the expected order is one construction followed by at most
 * one unbind.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class PublisherComfirOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a non-null value means the bindings are still live.
   */
  private PublisherComfirOrderActivity target;

  /**
   * These twelve fields exist only so unbind can remove each view's click listener.
   */
  private View view2131296381;

  private View view2131296555;

  private View view2131296872;

  private View view2131297273;

  private View view2131297292;

  private View view2131298147;

  private View view2131297363;

  private View view2131297326;

  private View view2131296769;

  private View view2131296564;

  private View view2131296371;

  private View view2131296512;

  public PublisherComfirOrderActivity_ViewBinding(PublisherComfirOrderActivity target) {
    // Convenience form that binds against the activity window's decor view, which requires the
    // content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public PublisherComfirOrderActivity_ViewBinding(final PublisherComfirOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the layout lacks this id. castView throws if the view
    // is not an ImageView, so layout mismatches surface at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296381 = view;
    // Because of debouncing, a second tap that arrives before the main thread re-enables clicks is
    // ignored. A double tap on the pay button, for example, calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain fields: lookup and cast in one call, with no listener.
    target.useCarTime = Utils.findRequiredViewAsType(source, R.id.use_car_time, "field 'useCarTime'", TextView.class);
    target.contractName = Utils.findRequiredViewAsType(source, R.id.contract_name, "field 'contractName'", EditText.class);
    target.contractNumber = Utils.findRequiredViewAsType(source, R.id.contract_number, "field 'contractNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.contract, "field 'contract' and method 'onViewClicked'");
    target.contract = Utils.castView(view, R.id.contract, "field 'contract'", TextView.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No listener is attached here to the switch or to the checkboxes below; only their fields are
    // set.
    target.swichMyfamilardriver = Utils.findRequiredViewAsType(source, R.id.swich_myfamilardriver, "field 'swichMyfamilardriver'", Switch.class);
    // A whole LinearLayout row is the click target, so a tap anywhere in the row reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.is_district_publisher, "field 'isDistrictPublisher' and method 'onViewClicked'");
    target.isDistrictPublisher = Utils.castView(view, R.id.is_district_publisher, "field 'isDistrictPublisher'", LinearLayout.class);
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.note, "field 'note' and method 'onViewClicked'");
    target.note = Utils.castView(view, R.id.note, "field 'note'", TextView.class);
    view2131297273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A RadioButton toggles its own checked state before its click listener runs, so onViewClicked
    // already sees the new state. The toggle also happens when the debouncer swallows the click.
    view = Utils.findRequiredView(source, R.id.one_follow, "field 'oneFollow' and method 'onViewClicked'");
    target.oneFollow = Utils.castView(view, R.id.one_follow, "field 'oneFollow'", RadioButton.class);
    view2131297292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Handled like oneFollow. Both go to the same method, which must compare view ids to tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.two_follow, "field 'twoFollow' and method 'onViewClicked'");
    target.twoFollow = Utils.castView(view, R.id.two_follow, "field 'twoFollow'", RadioButton.class);
    view2131298147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cbIsneedLoad = Utils.findRequiredViewAsType(source, R.id.cb_isneed_load, "field 'cbIsneedLoad'", CheckBox.class);
    target.cbIsneedBack = Utils.findRequiredViewAsType(source, R.id.cb_isneed_back, "field 'cbIsneedBack'", CheckBox.class);
    // The price-details text is clickable, while pricePanel and price below are only looked up.
    view = Utils.findRequiredView(source, R.id.price_details, "field 'priceDetails' and method 'onViewClicked'");
    target.priceDetails = Utils.castView(view, R.id.price_details, "field 'priceDetails'", TextView.class);
    view2131297363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pricePanel = Utils.findRequiredViewAsType(source, R.id.price_panel, "field 'pricePanel'", RelativeLayout.class);
    // The pay action goes through the same shared handler as every other clickable view here.
    view = Utils.findRequiredView(source, R.id.pay_now, "field 'payNow' and method 'onViewClicked'");
    target.payNow = Utils.castView(view, R.id.pay_now, "field 'payNow'", TextView.class);
    view2131297326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // goodsDetails is an EditText with a click listener. On a view that is focusable in touch
    // mode, a tap that only gives it focus produces no click, so onViewClicked may first run on
    // the second tap.
    view = Utils.findRequiredView(source, R.id.goods_details, "field 'goodsDetails' and method 'onViewClicked'");
    target.goodsDetails = Utils.castView(view, R.id.goods_details, "field 'goodsDetails'", EditText.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cbIsuseCoupons = Utils.findRequiredViewAsType(source, R.id.cb_isuse_coupons, "field 'cbIsuseCoupons'", CheckBox.class);
    target.couponNumber = Utils.findRequiredViewAsType(source, R.id.coupon_number, "field 'couponNumber'", TextView.class);
    // The coupon row is clickable as a whole; its checkbox and count text above are only looked
    // up.
    view = Utils.findRequiredView(source, R.id.coupon_panel, "field 'couponPanel' and method 'onViewClicked'");
    target.couponPanel = Utils.castView(view, R.id.coupon_panel, "field 'couponPanel'", LinearLayout.class);
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cbIsAppointDriver = Utils.findRequiredViewAsType(source, R.id.cb_is_appoint_driver, "field 'cbIsAppointDriver'", CheckBox.class);
    target.tvAppointDriverContent = Utils.findRequiredViewAsType(source, R.id.tv_appoint_driver_content, "field 'tvAppointDriverContent'", TextView.class);
    // The driver-choice panel is clickable, while the checkbox, content text and
    // appointDriverLinear around it are not.
    view = Utils.findRequiredView(source, R.id.appoint_driver_panel, "field 'appointDriverPanel' and method 'onViewClicked'");
    target.appointDriverPanel = Utils.castView(view, R.id.appoint_driver_panel, "field 'appointDriverPanel'", LinearLayout.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.appointDriverLinear = Utils.findRequiredViewAsType(source, R.id.appoint_driver_linear, "field 'appointDriverLinear'", LinearLayout.class);
    // Last click-bound view, the twelfth kept field.
    view = Utils.findRequiredView(source, R.id.change_fright, "field 'changeFright' and method 'onViewClicked'");
    target.changeFright = Utils.castView(view, R.id.change_fright, "field 'changeFright'", TextView.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PublisherComfirOrderActivity target = this.target;
    // Fails fast on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released even if the activity object stays reachable.
    target.back = null;
    target.useCarTime = null;
    target.contractName = null;
    target.contractNumber = null;
    target.contract = null;
    target.swichMyfamilardriver = null;
    target.isDistrictPublisher = null;
    target.note = null;
    target.oneFollow = null;
    target.twoFollow = null;
    target.cbIsneedLoad = null;
    target.cbIsneedBack = null;
    target.priceDetails = null;
    target.pricePanel = null;
    target.payNow = null;
    target.price = null;
    target.goodsDetails = null;
    target.cbIsuseCoupons = null;
    target.couponNumber = null;
    target.couponPanel = null;
    target.cbIsAppointDriver = null;
    target.tvAppointDriverContent = null;
    target.appointDriverPanel = null;
    target.appointDriverLinear = null;
    target.changeFright = null;

    // Listeners capture target, so removing them drops each view's reference to the activity. The
    // order of these pairs does not matter.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131297273.setOnClickListener(null);
    view2131297273 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
    view2131298147.setOnClickListener(null);
    view2131298147 = null;
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
  }
}
