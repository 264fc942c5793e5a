/*
 * Wires a NewAddressDialogFragment to its layout using ButterKnife helpers. The constructor looks
 * up each required view by id and assigns it to the matching fragment field. It also attaches
 * debounced click listeners for the phone-book, confirm and address views. unbind reverses this by
 * nulling the fields and listeners, and works once per binding.
 */
package cn.torroria.cityfreight.ui.mine.address;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class NewAddressDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks the binding as spent.
   */
  private NewAddressDialogFragment target;

  /**
   * Phone-book view, kept so unbind can detach its click listener.
   */
  private View view2131297007;

  /**
   * Confirm button, kept for listener removal.
   */
  private View view2131296463;

  /**
   * Address row, kept for listener removal.
   */
  private View view2131297353;

  public NewAddressDialogFragment_ViewBinding(final NewAddressDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the layout lacks the id or
    // the view has another type, so layout and fields must stay in step.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
        SimpleToolBar.class);
    target.mTvAddress =
        Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'",
            TextView.class);
    target.mEtName =
        Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_phone_book, "field 'mImPhoneBook' and method 'onPhoneBookClick'");
    target.mImPhoneBook =
        Utils.castView(view, R.id.im_phone_book, "field 'mImPhoneBook'", TextView.class);
    view2131297007 = view;
    // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
    // opens the contact picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPhoneBookClick();
      }
    });
    target.mEtTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mEtTel'",
        EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirmation, "field 'mBtConfirmation' and method 'onSubmitClick'");
    target.mBtConfirmation = Utils.castView(view, R.id.bt_confirmation, "field 'mBtConfirmation'",
        Button.class);
    view2131296463 = view;
    // Routes the confirm tap to onSubmitClick, which validates before any request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.tvDetailedAddress =
        Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'",
            TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onAddressClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'",
        LinearLayout.class);
    view2131297353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddressClick();
      }
    });
    target.tvAddressNull =
        Utils.findRequiredViewAsType(source, R.id.tv_address_null, "field 'tvAddressNull'",
            TextView.class);
    target.llAddressShow =
        Utils.findRequiredViewAsType(source, R.id.ll_address_show, "field 'llAddressShow'",
            LinearLayout.class);
  }

  @Override public void unbind() {
    NewAddressDialogFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvAddress = null;
    target.mEtName = null;
    target.mImPhoneBook = null;
    target.mEtTel = null;
    target.mBtConfirmation = null;
    target.tvDetailedAddress = null;
    target.llAddress = null;
    target.tvAddressNull = null;
    target.llAddressShow = null;

    // Listeners are removed so the views no longer hold references to the fragment.
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
  }
}
