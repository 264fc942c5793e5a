/*
 * Connects `PoiPickDialogFragment`'s fourteen view fields to the views with matching IDs in
 * `source`. It also routes four of those views' clicks to the fragment's handlers. `unbind` nulls
 * all the fields and detaches the four click listeners, and it may run only once. Lookups require
 * each view to exist with the named class, and a missing or mismatched one fails with the field
 * name in the message.
 */
package cn.torroria.cityfreight.ui.region;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.maps.MapView;
import com.lorsalix.capa.CapaLayout;

public class PoiPickDialogFragment_ViewBinding implements Unbinder {
  private PoiPickDialogFragment target;

  /**
   * Kept separately from the fragment's fields so `unbind` can still remove their listeners after
   * those fields are nulled.
   */
  private View tvConfirmView;
  private View ivStartSearchView;
  private View tvLocationPhoneDetailsView;
  private View imgMapCurrentPositionView;

  /**
   * `target` is final because the click listeners below capture it.
   */
  public PoiPickDialogFragment_ViewBinding(final PoiPickDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
    target.mRcvAddressPick = Utils.findRequiredViewAsType(source, R.id.rcv_address_pick, "field 'mRcvAddressPick'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", CapaLayout.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
    // The view is first looked up as a plain `View`, then cast to `TextView` after the listener
    // target is known. The description text names both the field and the handler for error
    // messages.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onConfirmClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener filters rapid repeat taps, so one tap reaches `onConfirmClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    // This view is expected to be the material library's `ImageView`, unlike the two icons below,
    // which are `android.widget.ImageView`. The layout must use that same widget class, or the
    // cast fails.
    target.mIvPin = Utils.findRequiredViewAsType(source, R.id.iv_pin, "field 'mIvPin'", com.rey.material.widget.ImageView.class);
    target.mVsAddressInfo = Utils.findRequiredViewAsType(source, R.id.vs_address_info, "field 'mVsAddressInfo'", ViewSwitcher.class);
    target.etSearchLocation = Utils.findRequiredViewAsType(source, R.id.et_search_location, "field 'etSearchLocation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_start_search, "field 'ivStartSearch' and method 'onViewClicked'");
    target.ivStartSearch = Utils.castView(view, R.id.iv_start_search, "field 'ivStartSearch'", android.widget.ImageView.class);
    ivStartSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the one `onViewClicked` handler must tell the
        // three sources apart by their IDs.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_phone_details, "field 'tvLocationPhoneDetails' and method 'onViewClicked'");
    target.tvLocationPhoneDetails = Utils.castView(view, R.id.tv_location_phone_details, "field 'tvLocationPhoneDetails'", TextView.class);
    tvLocationPhoneDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_map_currentPosition, "field 'imgMapCurrentPosition' and method 'onViewClicked'");
    target.imgMapCurrentPosition = Utils.castView(view, R.id.img_map_currentPosition, "field 'imgMapCurrentPosition'", android.widget.ImageView.class);
    imgMapCurrentPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PoiPickDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRcvAddressPick = null;
    target.mStateLayout = null;
    target.mTvCity = null;
    target.mMap = null;
    target.mTvAddress = null;
    target.mTvAddressDetail = null;
    target.mTvConfirm = null;
    target.mIvPin = null;
    target.mVsAddressInfo = null;
    target.etSearchLocation = null;
    target.ivStartSearch = null;
    target.tvLocationPhoneDetails = null;
    target.imgMapCurrentPosition = null;

    // Removing the listeners stops the views from holding onto the fragment through the captured
    // `target`. The stored views are then dropped as well.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivStartSearchView.setOnClickListener(null);
    ivStartSearchView = null;
    tvLocationPhoneDetailsView.setOnClickListener(null);
    tvLocationPhoneDetailsView = null;
    imgMapCurrentPositionView.setOnClickListener(null);
    imgMapCurrentPositionView = null;
  }
}
