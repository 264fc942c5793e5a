/*
 * Connects CarInfoFragment's view fields to the views of its inflated layout and later releases
 * them. The constructor looks up each id in the source view and stores it in the matching field.
 * unbind reverses this and may run only once per binding.
 */
package cn.torroria.cityfreight.ui.mine.certification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.view.AspectRatioImageView;

import com.lorsalix.capa.CapaLayout;

public class CarInfoFragment_ViewBinding implements Unbinder {
  private CarInfoFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or the view is not of the
   * requested class, so the layout must hold all ten ids with matching view types.
   */
  public CarInfoFragment_ViewBinding(CarInfoFragment target, View source) {
    this.target = target;

    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    target.mTvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'mTvCarBrand'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    target.mTvCarSize = Utils.findRequiredViewAsType(source, R.id.tv_car_size, "field 'mTvCarSize'", TextView.class);
    target.mTvCarLoad = Utils.findRequiredViewAsType(source, R.id.tv_car_load, "field 'mTvCarLoad'", TextView.class);
    target.mIvDrivingLicense = Utils.findRequiredViewAsType(source, R.id.iv_driving_license, "field 'mIvDrivingLicense'", AspectRatioImageView.class);
    target.mIvCarFront = Utils.findRequiredViewAsType(source, R.id.iv_car_front, "field 'mIvCarFront'", AspectRatioImageView.class);
    target.mIvCarSide = Utils.findRequiredViewAsType(source, R.id.iv_car_back, "field 'mIvCarSide'", AspectRatioImageView.class);
    target.mCapaLayout = Utils.findRequiredViewAsType(source, R.id.capa_layout, "field 'mCapaLayout'", CapaLayout.class);
    target.tvCarLoadBulk = Utils.findRequiredViewAsType(source, R.id.tv_car_load_bulk, "field 'tvCarLoadBulk'", TextView.class);
  }

  @Override
  public void unbind() {
    CarInfoFragment target = this.target;
    // Because target is cleared before the fields are reset, a second unbind call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the fragment keeps no views once unbound; renderUI would
    // then dereference null fields if it ran.
    target.mTvCarNumber = null;
    target.mTvCarBrand = null;
    target.mTvCarType = null;
    target.mTvCarSize = null;
    target.mTvCarLoad = null;
    target.mIvDrivingLicense = null;
    target.mIvCarFront = null;
    target.mIvCarSide = null;
    target.mCapaLayout = null;
    target.tvCarLoadBulk = null;
  }
}
