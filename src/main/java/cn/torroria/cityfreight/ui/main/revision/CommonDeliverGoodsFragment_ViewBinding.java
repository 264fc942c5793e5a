/*
 * ButterKnife view binding for CommonDeliverGoodsFragment. The constructor assigns the two arrow
 * images and the four detail views, and it routes arrow clicks to onViewClicked through debouncing
 * listeners. unbind nulls every field and removes both listeners, and it throws if called again
 * after the target is cleared. Each lookup fails with its quoted description when the layout lacks
 * the ID.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class CommonDeliverGoodsFragment_ViewBinding implements Unbinder {
    private CommonDeliverGoodsFragment target;

    /**
     * These fields hold the left and right arrow views so that unbind can detach their listeners.
     */
    private View view2131297178;
    private View view2131297213;

    public CommonDeliverGoodsFragment_ViewBinding(final CommonDeliverGoodsFragment target, View source) {
        this.target = target;

        View view;
        // Each arrow is bound both as a field and as a click source, because initView changes its
        // visibility and onViewClicked uses its ID.
        view = Utils.findRequiredView(source, R.id.iv_left_next, "field 'ivLeftNext' and method 'onViewClicked'");
        target.ivLeftNext = Utils.castView(view, R.id.iv_left_next, "field 'ivLeftNext'", ImageView.class);
        view2131297178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right_next, "field 'ivRightNext' and method 'onViewClicked'");
        target.ivRightNext = Utils.castView(view, R.id.iv_right_next, "field 'ivRightNext'", ImageView.class);
        view2131297213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The detail views have no listeners; they are only cast to their widget types.
        target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
        target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
        target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
        target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommonDeliverGoodsFragment target = this.target;
        // The nulled target field guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeftNext = null;
        target.ivRightNext = null;
        target.tvLoad = null;
        target.tvSpecification = null;
        target.tvVolume = null;
        target.imgCar = null;

        // Clearing the listeners drops the anonymous classes that reference the fragment.
        view2131297178.setOnClickListener(null);
        view2131297178 = null;
        view2131297213.setOnClickListener(null);
        view2131297213 = null;
    }
}
