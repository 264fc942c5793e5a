/*
 * Binds the views of the fragment's freight-publishing layout onto fields of a PublishHomeFragment
 * and routes clicks from seven of them to its onViewClicked method. The constructor looks each
 * view up in the source view by resource id and casts it to the field's type. For each clickable
 * view it keeps the view in a private field and installs a DebouncingOnClickListener. unbind
 * reverses this: it clears the target's view fields, then detaches every stored listener, and it
 * may be called only once per binding.
 */
package cn.torroria.cityfreight.ui_r.fragment;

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

public class PublishHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private PublishHomeFragment target;

  /**
   * Each view7f... field keeps one clickable view so unbind can remove its listener later; this
   * one receives the left_arrow view.
   */
  private View view7f090356;

  private View view7f090553;

  private View view7f090082;

  private View view7f09046d;

  private View view7f09034d;

  private View view7f090027;

  private View view7f09056b;

  /**
   * Every lookup goes through a required-view helper whose description string names the field and,
   * for clickable views, the method, so a missing id or wrong view type fails here at bind time
   * rather than later as a null field.
   */
  public PublishHomeFragment_ViewBinding(final PublishHomeFragment target, View source) {
    this.target = target;

    View view;
    target.tablayoutView = Utils.findRequiredViewAsType(source, R.id.tablayout_view, "field 'tablayoutView'", TabLayout.class);
    // The view is fetched once untyped, then cast for the field, so the same instance is both
    // stored in the target and wired to the click handler.
    view = Utils.findRequiredView(source, R.id.left_arrow, "field 'leftArrow' and method 'onViewClicked'");
    target.leftArrow = Utils.castView(view, R.id.left_arrow, "field 'leftArrow'", ImageView.class);
    view7f090356 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once; every listener passes the clicked view, letting onViewClicked tell the
    // seven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpCartype = Utils.findRequiredViewAsType(source, R.id.vp_cartype, "field 'vpCartype'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.right_arrow, "field 'rightArrow' and method 'onViewClicked'");
    target.rightArrow = Utils.castView(view, R.id.right_arrow, "field 'rightArrow'", ImageView.class);
    view7f090553 = view;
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
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.price_details, "field 'priceDetails' and method 'onViewClicked'");
    target.priceDetails = Utils.castView(view, R.id.price_details, "field 'priceDetails'", TextView.class);
    view7f09046d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usecar_now, "field 'usecarNow' and method 'onViewClicked'");
    target.usecarNow = Utils.castView(view, R.id.usecar_now, "field 'usecarNow'", TextView.class);
    view7f09034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_car, "field 'dateCar' and method 'onViewClicked'");
    target.dateCar = Utils.castView(view, R.id.date_car, "field 'dateCar'", LinearLayout.class);
    view7f090027 = view;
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
    // tv_app is wired for clicks only; it has no target field, so the stored view is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_app, "method 'onViewClicked'");
    view7f09056b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the target's fields be cleared after this.target is nulled; nulling
    // first makes any later unbind throw instead of repeating the work.
    PublishHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed through the stored views, because the matching target fields were
    // already set to null above.
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
    view7f090553.setOnClickListener(null);
    view7f090553 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f09046d.setOnClickListener(null);
    view7f09046d = null;
    view7f09034d.setOnClickListener(null);
    view7f09034d = null;
    view7f090027.setOnClickListener(null);
    view7f090027 = null;
    view7f09056b.setOnClickListener(null);
    view7f09056b = null;
  }
}
