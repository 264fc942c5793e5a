/*
 * Connects the dialog fragment to its layout with ButterKnife. The constructor looks up each
 * required id in the source view, casts it and assigns it to the fragment's matching field. Four
 * of these views also get a debounced click listener that forwards to the fragment's onClick.
 * unbind reverses all of this once: it nulls the fields, removes the listeners and drops the
 * target.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class StartAddressDetailsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound marker: unbind sets it to null, and a second unbind then throws.
   */
  private StartAddressDetailsDialogFragment target;

  /**
   * Each of these keeps one clickable view so unbind can remove its listener after the fragment's
   * fields are cleared.
   */
  private View view2131297006;

  private View view2131298808;

  private View view2131296462;

  private View view2131297007;

  /**
   * Required lookups fail with an exception when the layout lacks an id or the view has another
   * type. The string passed with each lookup names the field, and where relevant the method, for
   * that error message.
   */
  public StartAddressDetailsDialogFragment_ViewBinding(final StartAddressDetailsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, R.id.tv_shipping_address, "field 'tvShippingAddress' and method 'onClick'");
    target.tvShippingAddress = Utils.castView(view, R.id.tv_shipping_address, "field 'tvShippingAddress'", TextView.class);
    view2131298808 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on confirm reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_commonly_used_address, "field 'imCommonlyUsedAddress' and method 'onClick'");
    target.imCommonlyUsedAddress = Utils.castView(view, R.id.im_commonly_used_address, "field 'imCommonlyUsedAddress'", ImageView.class);
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_phone_book, "field 'imPhoneBook' and method 'onClick'");
    target.imPhoneBook = Utils.castView(view, R.id.im_phone_book, "field 'imPhoneBook'", ImageView.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'etQuantity'", EditText.class);
    target.etVolume = Utils.findRequiredViewAsType(source, R.id.et_volume, "field 'etVolume'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.llCommonUi = Utils.findRequiredViewAsType(source, R.id.ll_common_ui, "field 'llCommonUi'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llVipUi = Utils.findRequiredViewAsType(source, R.id.ll_vip_ui, "field 'llVipUi'", LinearLayout.class);
  }

  /**
   * Callable once; it clears every bound field, then detaches the four listeners so they no longer
   * reference the fragment.
   */
  @Override
  public void unbind() {
    StartAddressDetailsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvShippingAddress = null;
    target.imCommonlyUsedAddress = null;
    target.etName = null;
    target.imPhoneBook = null;
    target.etTel = null;
    target.etContent = null;
    target.cb1 = null;
    target.cb2 = null;
    target.btConfirm = null;
    target.etQuantity = null;
    target.etVolume = null;
    target.etWeight = null;
    target.llCommonUi = null;
    target.recyclerview = null;
    target.llVipUi = null;

    view2131298808.setOnClickListener(null);
    view2131298808 = null;
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
  }
}
