/*
 * Builds `AvailableCityDialogFragment` instances with their arguments held in a Bundle under the
 * keys "callbackTag" and "mode". `injectArguments` reads the same keys back into the fragment's
 * fields. A missing key leaves the field's default, MODE_NORMAL or a null tag.
 */
package cn.torroria.cityfreight.ui.region;

import android.os.Bundle;

public final class AvailableCityDialogFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public AvailableCityDialogFragmentBuilder callbackTag(String callbackTag) {
    mArguments.putString("callbackTag", callbackTag);
    return this;
  }

  public AvailableCityDialogFragmentBuilder mode(int mode) {
    mArguments.putInt("mode", mode);
    return this;
  }

  public static final void injectArguments(AvailableCityDialogFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args != null && args.containsKey("mode")) {
      fragment.mMode = args.getInt("mode");
    }
    if (args != null && args.containsKey("callbackTag")) {
      fragment.mCallbackTag = args.getString("callbackTag");
    }
  }

  public AvailableCityDialogFragment build() {
    AvailableCityDialogFragment fragment = new AvailableCityDialogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the arguments to a fragment the caller already created, for example a subclass, and
   * returns it with its own type.
   */
  public <F extends AvailableCityDialogFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
