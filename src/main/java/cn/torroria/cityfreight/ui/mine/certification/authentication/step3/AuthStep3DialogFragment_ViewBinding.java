/*
 * Fills AuthStep3DialogFragment's view fields by id from the inflated layout. It routes the four
 * clickable views (car license, car front, car back and next) to onViewClicked through debounced
 * listeners. unbind reverses all of this, which is why the clickable views are also kept in fields
 * here. A missing id or wrong view type fails during binding through the required-view lookups.
 */
package cn.torroria.cityfreight.ui.mine.certification.authentication.step3;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.view.AspectRatioImageView;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class AuthStep3DialogFragment_ViewBinding implements Unbinder {
  private AuthStep3DialogFragment target;

  private View carLicenseView;
  private View carFrontView;
  private View carBackView;
  private View nextButtonView;

  /**
   * Each clickable view follows the same steps: find it, cast it to the field's type, remember it
   * for unbind, then attach a DebouncingOnClickListener that collapses rapid repeat taps into one
   * onViewClicked call.
   */
  public AuthStep3DialogFragment_ViewBinding(final AuthStep3DialogFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_car_license, "field 'mIvCarLicense' and method 'onViewClicked'");
    target.mIvCarLicense = Utils.castView(view, R.id.iv_car_license, "field 'mIvCarLicense'", AspectRatioImageView.class);
    carLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The plate-region spinner is bound from id sp_plate_number.
    target.mSpinnerPlateRegion = Utils.findRequiredViewAsType(source, R.id.sp_plate_number, "field 'mSpinnerPlateRegion'", Spinner.class);
    target.mEtPlateNumber = Utils.findRequiredViewAsType(source, R.id.et_plate_number, "field 'mEtPlateNumber'", EditText.class);
    target.mSpinnerCarType = Utils.findRequiredViewAsType(source, R.id.sp_car_type, "field 'mSpinnerCarType'", Spinner.class);
    target.mEtBrand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'mEtBrand'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_car_front, "field 'mIvCarFront' and method 'onViewClicked'");
    target.mIvCarFront = Utils.castView(view, R.id.iv_car_front, "field 'mIvCarFront'", AspectRatioImageView.class);
    carFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_back, "field 'mIvCarBack' and method 'onViewClicked'");
    target.mIvCarBack = Utils.castView(view, R.id.iv_car_back, "field 'mIvCarBack'", AspectRatioImageView.class);
    carBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onViewClicked'");
    target.mBtNext = Utils.castView(view, R.id.bt_next, "field 'mBtNext'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mCapaLayout = Utils.findRequiredViewAsType(source, R.id.capa_layout, "field 'mCapaLayout'", CapaLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuthStep3DialogFragment target = this.target;
    // target is cleared first, so unbind can run only once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIvCarLicense = null;
    target.mSpinnerPlateRegion = null;
    target.mEtPlateNumber = null;
    target.mSpinnerCarType = null;
    target.mEtBrand = null;
    target.mIvCarFront = null;
    target.mIvCarBack = null;
    target.mBtNext = null;
    target.mCapaLayout = null;
    target.rv = null;

    // Listeners are removed from the remembered views so those views no longer reach the fragment
    // after unbinding.
    carLicenseView.setOnClickListener(null);
    carLicenseView = null;
    carFrontView.setOnClickListener(null);
    carFrontView = null;
    carBackView.setOnClickListener(null);
    carBackView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
