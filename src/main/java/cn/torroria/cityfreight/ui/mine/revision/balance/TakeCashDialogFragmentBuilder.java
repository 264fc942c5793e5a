/*
 * Passes the "balance" double into TakeCashDialogFragment through a Bundle set as the fragment's
 * arguments. injectArguments reads it back into mBalance and throws IllegalStateException when the
 * arguments or the key are missing.
 */
package cn.torroria.cityfreight.ui.mine.revision.balance;

import android.os.Bundle;

public final class TakeCashDialogFragmentBuilder {
  /**
   * A single Bundle is shared by every fragment built from the same builder instance.
   */
  private final Bundle mArguments = new Bundle();

  public TakeCashDialogFragmentBuilder(double balance) {
    mArguments.putDouble("balance", balance);
  }

  public static TakeCashDialogFragment newTakeCashDialogFragment(double balance) {
    return new TakeCashDialogFragmentBuilder(balance).build();
  }

  public static final void injectArguments(TakeCashDialogFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("balance")) {
      throw new IllegalStateException("required argument balance is not set");
    }
    fragment.mBalance = args.getDouble("balance");
  }

  public TakeCashDialogFragment build() {
    TakeCashDialogFragment fragment = new TakeCashDialogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Gives a fragment instance created elsewhere, such as a subclass, the same arguments.
   */
  public <F extends TakeCashDialogFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
