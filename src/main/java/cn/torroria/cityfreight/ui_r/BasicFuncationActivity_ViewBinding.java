/*
 * Connects BasicFuncationActivity's view fields and click handling to its layout through
 * ButterKnife. The constructor looks up each id in the source view and stores the typed views in
 * the activity's fields. It also hooks eight views to a debounced listener that passes the clicked
 * view to target.onViewClicked. unbind later nulls those fields and detaches the listeners.
 * Binding must happen after the layout is set, and unbind may run only once.
 */
package cn.torroria.cityfreight.ui_r;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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

public class BasicFuncationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private BasicFuncationActivity target;

  /**
   * Views that got a click listener are also kept here, apart from the activity's fields. This
   * lets unbind remove every listener, including the one on tv_app, which has no activity field.
   */
  private View leftArrowView;
  private View rightArrowView;
  private View addAddressView;
  private View priceDetailsView;
  private View usecarNowView;
  private View dateCarView;
  private View feeDetailsView;
  private View tvAppView;

  /**
   * Binds against the window's decor view, so every id below is searched in the whole window
   * content. The activity's content view must already be set, or the required lookups fail.
   */
  public BasicFuncationActivity_ViewBinding(BasicFuncationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of another type, throws
   * IllegalStateException naming the field from the description string, so the layout must contain
   * every id listed here.
   */
  public BasicFuncationActivity_ViewBinding(final BasicFuncationActivity target, View source) {
    this.target = target;

    View view;
    target.tablayoutView = Utils.findRequiredViewAsType(source, R.id.tablayout_view, "field 'tablayoutView'", TabLayout.class);
    // Views that also need a listener use findRequiredView plus castView. The untyped view is kept
    // in leftArrowView, while the activity field gets the ImageView cast.
    view = Utils.findRequiredView(source, R.id.left_arrow, "field 'leftArrow' and method 'onViewClicked'");
    target.leftArrow = Utils.castView(view, R.id.left_arrow, "field 'leftArrow'", ImageView.class);
    leftArrowView = view;
    // DebouncingOnClickListener drops any further click that arrives before the next frame, across
    // all such listeners, so a fast double tap reaches onViewClicked once. Every bound view shares
    // that one handler, which must tell them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpCartype = Utils.findRequiredViewAsType(source, R.id.vp_cartype, "field 'vpCartype'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.right_arrow, "field 'rightArrow' and method 'onViewClicked'");
    target.rightArrow = Utils.castView(view, R.id.right_arrow, "field 'rightArrow'", ImageView.class);
    rightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carLoad = Utils.findRequiredViewAsType(source, R.id.car_load, "field 'carLoad'", TextView.class);
    target.carNoms = Utils.findRequiredViewAsType(source, R.id.car_noms, "field 'carNoms'", TextView.class);
    target.carCube = Utils.findRequiredViewAsType(source, R.id.car_cube, "field 'carCube'", TextView.class);
    target.addList = Utils.findRequiredViewAsType(source, R.id.add_list, "field 'addList'", RecyclerView.class);
    target.totalDis = Utils.findRequiredViewAsType(source, R.id.total_dis, "field 'totalDis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_address, "field 'addAddress' and method 'onViewClicked'");
    target.addAddress = Utils.castView(view, R.id.add_address, "field 'addAddress'", TextView.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.price_details, "field 'priceDetails' and method 'onViewClicked'");
    target.priceDetails = Utils.castView(view, R.id.price_details, "field 'priceDetails'", TextView.class);
    priceDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usecar_now, "field 'usecarNow' and method 'onViewClicked'");
    target.usecarNow = Utils.castView(view, R.id.usecar_now, "field 'usecarNow'", TextView.class);
    usecarNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_car, "field 'dateCar' and method 'onViewClicked'");
    target.dateCar = Utils.castView(view, R.id.date_car, "field 'dateCar'", LinearLayout.class);
    dateCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.disPanel = Utils.findRequiredViewAsType(source, R.id.dis_panel, "field 'disPanel'", LinearLayout.class);
    target.pricePanel = Utils.findRequiredViewAsType(source, R.id.price_panel, "field 'pricePanel'", RelativeLayout.class);
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", RelativeLayout.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.total_text, "field 'totalText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fee_details, "field 'feeDetails' and method 'onViewClicked'");
    target.feeDetails = Utils.castView(view, R.id.fee_details, "field 'feeDetails'", TextView.class);
    feeDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_app only gets a click listener and no activity field is assigned. Afterwards the view is
    // reachable only through tvAppView.
    view = Utils.findRequiredView(source, R.id.tv_app, "method 'onViewClicked'");
    tvAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and cleared first, so a repeated call hits the null check and throws instead
    // of clearing fields twice.
    BasicFuncationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views, even if the activity
    // object itself stays alive.
    target.tablayoutView = null;
    target.leftArrow = null;
    target.vpCartype = null;
    target.rightArrow = null;
    target.carLoad = null;
    target.carNoms = null;
    target.carCube = null;
    target.addList = null;
    target.totalDis = null;
    target.addAddress = null;
    target.totalPrice = null;
    target.priceDetails = null;
    target.usecarNow = null;
    target.dateCar = null;
    target.disPanel = null;
    target.pricePanel = null;
    target.toptitle = null;
    target.totalText = null;
    target.feeDetails = null;

    // Each anonymous listener holds the final target, so a listener left attached would keep the
    // activity reachable from its view.
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
    rightArrowView.setOnClickListener(null);
    rightArrowView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    priceDetailsView.setOnClickListener(null);
    priceDetailsView = null;
    usecarNowView.setOnClickListener(null);
    usecarNowView = null;
    dateCarView.setOnClickListener(null);
    dateCarView = null;
    feeDetailsView.setOnClickListener(null);
    feeDetailsView = null;
    tvAppView.setOnClickListener(null);
    tvAppView = null;
  }
}
