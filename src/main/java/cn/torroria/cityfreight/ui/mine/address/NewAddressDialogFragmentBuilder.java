/*
 * Fluent builder that collects NewAddressDialogFragment settings in a Bundle and attaches it as
 * the fragment's arguments. injectArguments later copies them back into the fragment's
 * package-visible fields. The keys used by the setters and by injectArguments must match exactly
 * for a value to arrive.
 */
package cn.torroria.cityfreight.ui.mine.address;

import android.os.Bundle;

public final class NewAddressDialogFragmentBuilder {
  /**
   * Holds only the keys whose setters were called.
   */
  private final Bundle mArguments = new Bundle();

  public NewAddressDialogFragmentBuilder address(String address) {
    mArguments.putString("address", address);
    return this;
  }

  public NewAddressDialogFragmentBuilder addressId(String addressId) {
    mArguments.putString("addressId", addressId);
    return this;
  }

  public NewAddressDialogFragmentBuilder addressPOI(String addressPOI) {
    mArguments.putString("addressPOI", addressPOI);
    return this;
  }

  public NewAddressDialogFragmentBuilder lat(String lat) {
    mArguments.putString("lat", lat);
    return this;
  }

  public NewAddressDialogFragmentBuilder lon(String lon) {
    mArguments.putString("lon", lon);
    return this;
  }

  public NewAddressDialogFragmentBuilder mobile(String mobile) {
    mArguments.putString("mobile", mobile);
    return this;
  }

  /**
   * Expects MODE_NEW or MODE_EDIT from the fragment.
   */
  public NewAddressDialogFragmentBuilder mode(int mode) {
    mArguments.putInt("mode", mode);
    return this;
  }

  public NewAddressDialogFragmentBuilder name(String name) {
    mArguments.putString("name", name);
    return this;
  }

  /**
   * Copies only keys that are present, so a missing key leaves the field's default: mode stays
   * MODE_NEW and the strings stay null. Null arguments change nothing.
   */
  public static final void injectArguments(NewAddressDialogFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args != null && args.containsKey("mode")) {
      fragment.mode = args.getInt("mode");
    }
    if (args != null && args.containsKey("address")) {
      fragment.address = args.getString("address");
    }
    if (args != null && args.containsKey("addressPOI")) {
      fragment.addressPOI = args.getString("addressPOI");
    }
    if (args != null && args.containsKey("mobile")) {
      fragment.mobile = args.getString("mobile");
    }
    if (args != null && args.containsKey("name")) {
      fragment.name = args.getString("name");
    }
    if (args != null && args.containsKey("lon")) {
      fragment.lon = args.getString("lon");
    }
    if (args != null && args.containsKey("lat")) {
      fragment.lat = args.getString("lat");
    }
    if (args != null && args.containsKey("addressId")) {
      fragment.addressId = args.getString("addressId");
    }
  }

  public NewAddressDialogFragment build() {
    NewAddressDialogFragment fragment = new NewAddressDialogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a caller pass an existing instance, including a subclass, and get it back typed with the
   * same arguments.
   */
  public <F extends NewAddressDialogFragment> F build(F f) {
    f.setArguments(mArguments);
    return f;
  }
}
