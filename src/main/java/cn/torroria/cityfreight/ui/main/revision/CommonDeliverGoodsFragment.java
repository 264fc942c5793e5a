/*
 * One page of a car-type pager that shows a vehicle's picture, load, dimensions and volume from
 * its arguments. Each time the page becomes visible, it reads the arguments again, hides the arrow
 * that has no neighbour, fills the views and emits "car_type_imputed_price". Arrow clicks emit
 * "select_the_type_of" with the index of the neighbouring page.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.CarTypeListResult;
import cn.torroria.cityfreight.ui.base.BaseViewPagerLazyFragment;

import com.bumptech.glide.Glide;
import com.lorsalix.apollo.core.Apollo;

/**
 * 车型
 */
public class CommonDeliverGoodsFragment extends BaseViewPagerLazyFragment {

    ImageView ivLeftNext;
    ImageView ivRightNext;
    TextView tvLoad;
    TextView tvSpecification;
    TextView tvVolume;
    ImageView imgCar;
    private static final String CAR_DETAILS = "carDetails";
    private static final String CAR_TYPE = "carType";
    private static final String NUMBER = "number";
    private static final String SIZE = "size";

    /**
     * The car details are read from the "carDetails" Parcelable argument, and number is this
     * page's index from the "number" argument.
     */
    private CarTypeListResult.DataBean carDetails;
    private int number;

    @Override
    public void onVisible() {
        initView();
        initData();
    }

    private void initData() {
        Glide.with(getActivity()).load(carDetails.getImgUrl()).into(imgCar);
        // The load is shown with the ton suffix. The specification joins length, width and height
        // with "*", and the volume is shown with its own suffix.
        tvLoad.setText(carDetails.getCarLoad() + "吨");
        tvSpecification.setText(carDetails.getCarLength() + "*" + carDetails.getCarWidth() + "*" + carDetails.getCarHeight());
        tvVolume.setText(carDetails.getCarVolume() + "方");
        Apollo.emit("car_type_imputed_price");

    }

    /**
     * "--size" turns the count into the last index. With size 3, page 0 hides the left arrow, page
     * 2 hides the right arrow and page 1 hides neither. With size 1, only the left arrow is
     * hidden, because of the else-if.
     */
    private void initView() {
        carDetails = getArguments().getParcelable(CAR_DETAILS);
        number = getArguments().getInt(NUMBER);
        int size = getArguments().getInt(SIZE);
        if (number == 0) {
            ivLeftNext.setVisibility(View.INVISIBLE);
        } else if (number == (--size)) {
            ivRightNext.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Emits the neighbouring index. Invisible arrows take no touches, so a hidden end arrow cannot
     * emit -1 or size.
     */
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.iv_left_next:
                Apollo.emit("select_the_type_of", number - 1);
                break;
            case R.id.iv_right_next:
                Apollo.emit("select_the_type_of", number + 1);
                break;
        }
    }

    /**
     * Public no-arg constructor so the framework can recreate the fragment; its data comes only
     * from the arguments Bundle.
     */
    public CommonDeliverGoodsFragment() {
    }


    @Override
    public void onHidden() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_deliver_goods;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

}
