/*
 * Full-screen dialog built from an OrderJPushTypeInfo passed as a Parcelable argument. It shows
 * the info's text, and onClick opens a detail dialog chosen by the info's state before the dialog
 * dismisses itself.
 */
package cn.torroria.cityfreight.ui.order;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.info.OrderJPushTypeInfo;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.order.revisoin.GoodsOrderDetailDialogFragment;

public class OrderGrabDialog extends BaseFullScreenDialogFragment {

    TextView tvContent;
    Button btSure;
    private OrderJPushTypeInfo info;

    public OrderGrabDialog() {
    }

    /**
     * Puts the info in the arguments under the key that afterCreate reads back, so the argument
     * must be set before the dialog is shown.
     */
    public static OrderGrabDialog newInstance(OrderJPushTypeInfo info) {

        Bundle args = new Bundle();
        args.putParcelable("orderJPushTypeInfo", info);
        OrderGrabDialog fragment = new OrderGrabDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_grab;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        info = getArguments().getParcelable("orderJPushTypeInfo");
        tvContent.setText(info.getTxt());
    }

    public void onClick() {
        // State "1" opens CarOrderDetailFragment and "0" opens GoodsOrderDetailDialogFragment with
        // the id; any other state opens nothing, but the dialog still closes.
        if ("1".equals(info.getState())) {
            CarOrderDetailFragment.newInstance(info.getId()).show(getActivity().getSupportFragmentManager(), null);
        } else if ("0".equals(info.getState())) {
            GoodsOrderDetailDialogFragment.newInstance(info.getId(), false, null, true).show(getActivity().getSupportFragmentManager(), null);
        }
        // Unlike dismiss(), dismissAllowingStateLoss() does not throw when the activity's state
        // has already been saved.
        dismissAllowingStateLoss();
    }
}
