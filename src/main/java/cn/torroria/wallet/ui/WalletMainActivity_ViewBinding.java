/*
 * Binds the wallet activity's views. The constructor looks up each required view by id under a
 * source view, casts it and stores it in the activity's package-visible fields. Every clickable
 * view gets a debouncing listener that forwards to onViewClicked, and each of those views is kept
 * so unbind can detach its listener. unbind nulls the activity's fields and listeners and may run
 * only once.
 */
package cn.torroria.wallet.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletMainActivity_ViewBinding implements Unbinder {
  private WalletMainActivity target;

  /**
   * These fields hold the clickable views so unbind can remove their listeners.
   */
  private View rechargeClickView;
  private View txClickView;
  private View moreClickView;
  private View changeCouponsTypeClickView;
  private View billClickView;
  private View withdrawalClickView;

  public WalletMainActivity_ViewBinding(WalletMainActivity target) {
    // Searching the window's decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public WalletMainActivity_ViewBinding(final WalletMainActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails at once with an exception that names the
    // field.
    target.tvMoneyInteger =
        Utils.findRequiredViewAsType(source, R.id.tv_money_integer, "field 'tvMoneyInteger'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    rechargeClickView = view;
    // Butterknife's debouncing listener drops further clicks until the pending one has been
    // handled, which keeps a double tap from navigating twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tx, "field 'tvTx' and method 'onViewClicked'");
    target.tvTx = Utils.castView(view, R.id.tv_tx, "field 'tvTx'", TextView.class);
    txClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview =
        Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llContent =
        Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stateLayout =
        Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fragment_home_new_list,
        "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvCoupons =
        Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'mRvCoupons'", RecyclerView.class);
    target.mTvCoupsNum =
        Utils.findRequiredViewAsType(source, R.id.tv_coupons_num, "field 'mTvCoupsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_coupons_type, "field 'mBtnChangeCouponsType' and method 'onViewClicked'");
    target.mBtnChangeCouponsType = Utils.castView(view, R.id.btn_change_coupons_type, "field 'mBtnChangeCouponsType'", Button.class);
    changeCouponsTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bill and withdrawal buttons are bound for clicks only, with no field. onViewClicked
    // treats them like the more link and the withdraw text.
    view = Utils.findRequiredView(source, R.id.btn_bill, "method 'onViewClicked'");
    billClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "method 'onViewClicked'");
    withdrawalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletMainActivity target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code such as setBalanceText checks these fields for null, so they are safe to
    // clear.
    target.tvMoneyInteger = null;
    target.tvRecharge = null;
    target.tvTx = null;
    target.recyclerview = null;
    target.llContent = null;
    target.tvMore = null;
    target.stateLayout = null;
    target.mRefreshLayout = null;
    target.mRvCoupons = null;
    target.mTvCoupsNum = null;
    target.mBtnChangeCouponsType = null;

    rechargeClickView.setOnClickListener(null);
    rechargeClickView = null;
    txClickView.setOnClickListener(null);
    txClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    changeCouponsTypeClickView.setOnClickListener(null);
    changeCouponsTypeClickView = null;
    billClickView.setOnClickListener(null);
    billClickView = null;
    withdrawalClickView.setOnClickListener(null);
    withdrawalClickView = null;
  }
}
