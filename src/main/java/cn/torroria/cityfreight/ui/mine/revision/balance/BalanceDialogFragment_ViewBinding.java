/*
 * Looks up BalanceDialogFragment's views in the given layout and assigns them to the fragment's
 * fields. It also routes clicks on btn_get_cash to the fragment's onClick. unbind undoes both, and
 * it may be called only once.
 */
package cn.torroria.cityfreight.ui.mine.revision.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class BalanceDialogFragment_ViewBinding implements Unbinder {
  private BalanceDialogFragment target;

  /**
   * The button view is kept so that unbind can remove its click listener after the fragment field
   * has been cleared.
   */
  private View btnGetCashView;

  @UiThread
  public BalanceDialogFragment_ViewBinding(final BalanceDialogFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, and the quoted
    // description appears in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mCapaLayout = Utils.findRequiredViewAsType(source, R.id.capa_layout, "field 'mCapaLayout'", CapaLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_get_cash, "field 'mBtnGetCash' and method 'onClick'");
    target.mBtnGetCash = Utils.castView(view, R.id.btn_get_cash, "field 'mBtnGetCash'", Button.class);
    btnGetCashView = view;
    // The debouncing listener drops quick repeated taps, so one burst of clicks opens one
    // withdrawal dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceDialogFragment target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvBalance = null;
    target.mCapaLayout = null;
    target.mBtnGetCash = null;

    // Detaching the listener stops later clicks from reaching a fragment whose fields are already
    // null.
    btnGetCashView.setOnClickListener(null);
    btnGetCashView = null;
  }
}
