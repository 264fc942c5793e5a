/*
 * Assigns ReceiveCashAccountDialogFragment's view fields from its layout and sends save-button
 * clicks to onSaveClick. unbind clears the fields and the listener, and calling it twice throws.
 */
package cn.torroria.cityfreight.ui.mine.revision.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class ReceiveCashAccountDialogFragment_ViewBinding implements Unbinder {
  private ReceiveCashAccountDialogFragment target;

  /**
   * The save button view is kept so that unbind can detach its listener.
   */
  private View btnSaveView;

  @UiThread
  public ReceiveCashAccountDialogFragment_ViewBinding(final ReceiveCashAccountDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", TextInputEditText.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", TextInputEditText.class);
    // The description names both the field and the method, so a missing btn_save produces an error
    // that mentions both.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onSaveClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    btnSaveView = view;
    // The debouncing listener ignores rapid repeat taps, which keeps one burst of clicks from
    // emitting the account event several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveCashAccountDialogFragment target = this.target;
    // The null check on target makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtName = null;
    target.mEtAccount = null;
    target.mBtnSave = null;

    // Removing the listener stops clicks from reaching a fragment whose fields are already null.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
