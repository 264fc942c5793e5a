/*
 * Shows the driver's stored vehicle details on one pager page: plate, brand, type, load, volume,
 * dimensions and three photos. Nothing is read at creation. Each onVisible call fetches the
 * current DriverInfo from AuthUtil, fills the bound views, and then switches the CapaLayout to its
 * content state.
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

import java.util.Locale;

public class CarInfoFragment extends BaseViewPagerLazyFragment {

    @BindView(R.id.iv_driving_license)
    AspectRatioImageView mIvDrivingLicense;
    @BindView(R.id.iv_car_front)
    AspectRatioImageView mIvCarFront;
    @BindView(R.id.iv_car_back)
    AspectRatioImageView mIvCarSide;
    @BindView(R.id.tv_car_number)
    TextView mTvCarNumber;
    @BindView(R.id.tv_car_brand)
    TextView mTvCarBrand;
    @BindView(R.id.tv_car_type)
    TextView mTvCarType;
    @BindView(R.id.tv_car_size)
    TextView mTvCarSize;
    @BindView(R.id.tv_car_load)
    TextView mTvCarLoad;
    @BindView(R.id.capa_layout)
    CapaLayout mCapaLayout;
    @BindView(R.id.tv_car_load_bulk)
    TextView tvCarLoadBulk;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_info;
    }

    @Override
    public void onVisible() {
        renderUI();
    }

    @Override
    public void onHidden() {
    }

    private void renderUI() {
        DriverInfo driverInfo = AuthUtil.getDriverInfo();
        // With no driver info or no car record the method returns early, so toContent is never
        // reached and the layout keeps its previous state.
        if (driverInfo == null)
            return;
        DriverInfo.CarBean carBean = driverInfo.getCar();
        if (carBean == null)
            return;
        mTvCarNumber.setText(carBean.getLicensePlate());
        mTvCarBrand.setText(carBean.getCarBrand());
        mTvCarType.setText(carBean.getCarType());
        // Load and volume are formatted with %s followed by a unit character, so whatever the
        // getter returns is printed in its string form.
        mTvCarLoad.setText(String.format(Locale.getDefault(), "%s吨", carBean.getCarLoad()));
        tvCarLoadBulk.setText(String.format(Locale.getDefault(), "%s方", carBean.getCarVolume()));
        // String concatenation joins length, width and height with asterisks; for example 4.2, 2.1
        // and 1.9 give "4.2*2.1*1.9".
        mTvCarSize.setText(carBean.getCarLength() + "*" + carBean.getCarWidth() + "*" + carBean.getCarHeight());

        // Each load passes the same mipmap twice. The side photo uses the back placeholder and the
        // other two use the front one.
        ConfigImageLoader.getInstance().load(mIvCarFront, carBean.getCarFrontImg(), R.mipmap.bg_pass_certification_front, R.mipmap.bg_pass_certification_front, null);
        ConfigImageLoader.getInstance().load(mIvCarSide, carBean.getCarSideImg(), R.mipmap.bg_pass_certification_back, R.mipmap.bg_pass_certification_back, null);
        ConfigImageLoader.getInstance().load(mIvDrivingLicense, carBean.getCarLicenseImg(), R.mipmap.bg_pass_certification_front, R.mipmap.bg_pass_certification_front, null);
        mCapaLayout.toContent();
    }
}
