/*
 * Connects MyCouponsActivity to its layout. The constructor looks up the state layout, refresh
 * layout, list, count text and switch button by id and stores them in the activity's fields. It
 * routes clicks on the switch button and the back view to onViewClicked through debouncing
 * listeners. unbind reverses this: it clears the activity fields and removes both click listeners,
 * and it can succeed only once per binding.
 */
package cn.torroria.wallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCouponsActivity_ViewBinding implements Unbinder {
  private MyCouponsActivity target;

  /**
   * Holds the switch-button view found for btn_change_coupons_type, so unbind can remove its click
   * listener.
   */
  private View view2131427425;

  /**
   * Holds the back view, kept for the same purpose.
   */
  private View view2131427387;

  @UiThread
  public MyCouponsActivity_ViewBinding(MyCouponsActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponsActivity_ViewBinding(final MyCouponsActivity target, View source) {
    this.target = target;

    View view;
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fragment_home_new_list, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'mRvCoupons'", RecyclerView.class);
    target.mTvCoupsNum = Utils.findRequiredViewAsType(source, R.id.tv_coupons_num, "field 'mTvCoupsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_coupons_type, "field 'mBtnChangeCouponsType' and method 'onViewClicked'");
    target.mBtnChangeCouponsType = Utils.castView(view, R.id.btn_change_coupons_type, "field 'mBtnChangeCouponsType'", Button.class);
    view2131427425 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on the switch
    // button flips the list type once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131427387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.mRefreshLayout = null;
    target.mRvCoupons = null;
    target.mTvCoupsNum = null;
    target.mBtnChangeCouponsType = null;

    // Removing the listeners stops them from holding the activity after unbinding.
    view2131427425.setOnClickListener(null);
    view2131427425 = null;
    view2131427387.setOnClickListener(null);
    view2131427387 = null;
  }
}
