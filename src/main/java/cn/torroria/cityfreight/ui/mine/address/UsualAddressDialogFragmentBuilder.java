/*
 * Builds UsualAddressDialogFragment instances with an optional callback tag stored in an argument
 * Bundle. injectArguments, called from the fragment's afterCreate, copies that tag back into the
 * fragment's field.
 */
package cn.torroria.cityfreight.ui.mine.address;

import android.os.Bundle;

public final class UsualAddressDialogFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public UsualAddressDialogFragmentBuilder callbackTag(String callbackTag) {
    mArguments.putString("callbackTag", callbackTag);
    return this;
  }

  public static final void injectArguments(UsualAddressDialogFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args != null) {
      // A missing key leaves mCallbackTag untouched, so the dialog opens in normal mode.
      if (args.containsKey("callbackTag")) {
        fragment.mCallbackTag = args.getString("callbackTag");
      }
    }
  }

  public UsualAddressDialogFragment build() {
    UsualAddressDialogFragment fragment = new UsualAddressDialogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends UsualAddressDialogFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
