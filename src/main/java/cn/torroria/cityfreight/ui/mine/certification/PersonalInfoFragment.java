/*
 * Shows the driver's name, ID card number and three document photos on one pager page. Each
 * onVisible call reads the current DriverInfo from AuthUtil, fills the views, and then switches
 * the CapaLayout to its content state.
 */
package cn.torroria.cityfreight.ui.mine.certification;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigImageLoader;
import cn.torroria.cityfreight.ui.base.BaseViewPagerLazyFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.view.AspectRatioImageView;

import com.lorsalix.capa.CapaLayout;
import com.torroria.common.model.tcps.DriverInfo;

public class PersonalInfoFragment extends BaseViewPagerLazyFragment {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id_card_number)
    TextView mTvIdCardNumber;
    @BindView(R.id.iv_id_card_front)
    AspectRatioImageView mIvIdCardFront;
    @BindView(R.id.iv_id_card_back)
    AspectRatioImageView mIvIdCardBack;
    @BindView(R.id.iv_driver_license)
    AspectRatioImageView mIvDriverLicense;
    @BindView(R.id.capa_layout)
    CapaLayout mCapaLayout;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_information;
    }


    @Override
    public void onVisible() {
        // Data is re-read on every visit rather than cached at creation.
        renderUI();
    }

    @Override
    public void onHidden() {
    }

    private void renderUI() {
        DriverInfo driverInfo = AuthUtil.getDriverInfo();
        // Without driver info the method returns before toContent, so the layout stays in whatever
        // state it had.
        if (driverInfo == null)
            return;
        mTvName.setText(driverInfo.getName());
        mTvIdCardNumber.setText(driverInfo.getIdCard());

        // The same mipmap is passed twice to each load. The back of the ID card uses the back
        // placeholder and the other two use the front one.
        ConfigImageLoader.getInstance().load(mIvIdCardFront, driverInfo.getIdImg(), R.mipmap.bg_pass_certification_front, R.mipmap.bg_pass_certification_front, null);
        ConfigImageLoader.getInstance().load(mIvIdCardBack, driverInfo.getIdImgBackside(), R.mipmap.bg_pass_certification_back, R.mipmap.bg_pass_certification_back, null);
        ConfigImageLoader.getInstance().load(mIvDriverLicense, driverInfo.getDriverLicenseImg(), R.mipmap.bg_pass_certification_front, R.mipmap.bg_pass_certification_front, null);
        mCapaLayout.toContent();
    }
}
