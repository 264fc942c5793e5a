/*
 * Connects a TakeCashDialogFragment to the views of an inflated layout. The constructor looks up
 * each view by id, casts it and stores it in the target's field, then attaches click listeners
 * that forward to pickAccount, onClick and onGetCashClick. unbind reverses all of it and may run
 * only once for each binding.
 */
package cn.torroria.cityfreight.ui.mine.revision.balance;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class TakeCashDialogFragment_ViewBinding implements Unbinder {
  private TakeCashDialogFragment target;

  /**
   * These three fields keep the clickable views so that unbind can later remove their listeners,
   * including the button that has no field on the target.
   */
  private View view2131297459;

  private View view2131298561;

  private View view2131296509;

  public TakeCashDialogFragment_ViewBinding(final TakeCashDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    // findRequiredView throws when the id is absent from the layout; the quoted text naming the
    // field and method only feeds that error message.
    view = Utils.findRequiredView(source, R.id.ll_pick_pay_account, "field 'mLlPickPayAccount' and method 'pickAccount'");
    target.mLlPickPayAccount = Utils.castView(view, R.id.ll_pick_pay_account, "field 'mLlPickPayAccount'", LinearLayout.class);
    view2131297459 = view;
    // The debouncing listener drops a click that arrives too soon after another, so a double tap
    // does not call pickAccount twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickAccount();
      }
    });
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", TextInputEditText.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_total, "field 'mTvGetTotal' and method 'onClick'");
    target.mTvGetTotal = Utils.castView(view, R.id.tv_get_total, "field 'mTvGetTotal'", TextView.class);
    view2131298561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mCapaLayout = Utils.findRequiredViewAsType(source, R.id.capa_layout, "field 'mCapaLayout'", CapaLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The get-cash button is looked up only to attach its listener, so the target keeps no field
    // for it.
    view = Utils.findRequiredView(source, R.id.btn_get_cash, "method 'onGetCashClick'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCashClick();
      }
    });
  }

  @Override
  public void unbind() {
    TakeCashDialogFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLlPickPayAccount = null;
    target.mEtNumber = null;
    target.mTvTotal = null;
    target.mTvGetTotal = null;
    target.mCapaLayout = null;
    target.mTvName = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views stop
    // referencing the fragment.
    view2131297459.setOnClickListener(null);
    view2131297459 = null;
    view2131298561.setOnClickListener(null);
    view2131298561 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
  }
}
