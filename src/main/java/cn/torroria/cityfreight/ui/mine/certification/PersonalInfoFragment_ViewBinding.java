/*
 * Links PersonalInfoFragment's six view fields to the views in its layout and releases them on
 * unbind. The constructor fills every field from source by id and type. unbind clears the stored
 * target first and then nulls each field.
 */
package cn.torroria.cityfreight.ui.mine.certification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.view.AspectRatioImageView;

import com.lorsalix.capa.CapaLayout;

public class PersonalInfoFragment_ViewBinding implements Unbinder {
  private PersonalInfoFragment target;

  public PersonalInfoFragment_ViewBinding(PersonalInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view is of another class, so the
    // layout must provide all six.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIdCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_card_number, "field 'mTvIdCardNumber'", TextView.class);
    target.mIvIdCardFront = Utils.findRequiredViewAsType(source, R.id.iv_id_card_front, "field 'mIvIdCardFront'", AspectRatioImageView.class);
    target.mIvIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_id_card_back, "field 'mIvIdCardBack'", AspectRatioImageView.class);
    target.mIvDriverLicense = Utils.findRequiredViewAsType(source, R.id.iv_driver_license, "field 'mIvDriverLicense'", AspectRatioImageView.class);
    target.mCapaLayout = Utils.findRequiredViewAsType(source, R.id.capa_layout, "field 'mCapaLayout'", CapaLayout.class);
  }

  @Override
  public void unbind() {
    PersonalInfoFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails with an exception instead
    // of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvIdCardNumber = null;
    target.mIvIdCardFront = null;
    target.mIvIdCardBack = null;
    target.mIvDriverLicense = null;
    target.mCapaLayout = null;
  }
}
