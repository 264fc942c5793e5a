/*
 * Binds the account screen's views to MyAccountFragment's @BindView fields from the layout root.
 * Clicks on the rl_bank and rl_zfb rows go to the fragment's onClick method through debounced
 * listeners. The constructor throws IllegalStateException when any required id is missing or has
 * the wrong type. unbind nulls every bound field, detaches both listeners and throws if it is
 * called a second time.
 */
package cn.torroria.cityfreight.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jeesoft.widget.pickerview.CharacterPickerView;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.view.RefreshLayout;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class MyAccountFragment_ViewBinding implements Unbinder {
  private MyAccountFragment target;

  /**
   * Kept so unbind can detach this listener after the fragment's rlBank and rlZfb fields have been
   * nulled.
   */
  private View mRlBankView;

  private View mRlZfbView;

  public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, R.id.rl_bank, "field 'rlBank' and method 'onClick'");
    target.rlBank = Utils.castView(view, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    mRlBankView = view;
    // Both rows forward to the same onClick, which switches on the clicked view's id to decide
    // what to do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onClick'");
    target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
    mRlZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound for display only and get no listener; each must exist with the
    // stated type, or construction throws.
    target.characterPickerView = Utils.findRequiredViewAsType(source, R.id.characterPickerView, "field 'characterPickerView'", CharacterPickerView.class);
    target.textView30 = Utils.findRequiredViewAsType(source, R.id.textView30, "field 'textView30'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id._tv_money, "field 'mTvMoney'", TextView.class);
    target.textView32 = Utils.findRequiredViewAsType(source, R.id.textView32, "field 'textView32'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_common, "field 'swipeRefreshLayout'", RefreshLayout.class);
    target.llAlpayAdd = Utils.findRequiredViewAsType(source, R.id.ll_alpay_add, "field 'llAlpayAdd'", LinearLayout.class);
    target.tvAlpayId = Utils.findRequiredViewAsType(source, R.id.tv_alpay_id, "field 'tvAlpayId'", TextView.class);
    target.llAlpayId = Utils.findRequiredViewAsType(source, R.id.ll_alpay_id, "field 'llAlpayId'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyAccountFragment target = this.target;
    // this.target is cleared before any field, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rlBank = null;
    target.rlZfb = null;
    target.characterPickerView = null;
    target.textView30 = null;
    target.mTvMoney = null;
    target.textView32 = null;
    target.lv = null;
    target.swipeRefreshLayout = null;
    target.llAlpayAdd = null;
    target.tvAlpayId = null;
    target.llAlpayId = null;

    // The listeners capture the fragment, so they are removed before the view references are
    // dropped; otherwise the views would keep the fragment reachable.
    mRlBankView.setOnClickListener(null);
    mRlBankView = null;
    mRlZfbView.setOnClickListener(null);
    mRlZfbView = null;
  }
}
