/*
 * Full-screen dialog that turns the string passed to newInstance into a QR code and shows it
 * large. afterCreate dims the backdrop and renders the bitmap, and the fields it uses must already
 * be bound by the matching view binding. A tap on either the image or the backdrop closes the
 * dialog.
 */
package cn.torroria.cityfreight.ui.main.revision.adapter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.DisplayUtil;
import cn.torroria.cityfreight.util.ErCodeUtil;

public class CashOnDeliveryErCodeImgFragment extends BaseFullScreenDialogFragment {

    /**
     * Argument key under which newInstance stores the string to encode.
     */
    public static final  String ERCODE = "er_code";
    ImageView imgErCode;
    RelativeLayout views;
    public static CashOnDeliveryErCodeImgFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ERCODE , url);
        CashOnDeliveryErCodeImgFragment fragment = new CashOnDeliveryErCodeImgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_ercode_alipay;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
        initDate();
    }

    private void init() {
        // An alpha of 200 out of 255 leaves the backdrop partly see-through.
        views.getBackground().setAlpha(200);
    }

    private void initDate() {
        // The QR is rendered at 300dp converted to pixels, larger than the 200dp codes on the
        // payment screen.
        String string = getArguments().getString(ERCODE);
        Bitmap erCode = ErCodeUtil.createQRCodeBitmap(string, DisplayUtil.dip2px(getActivity(), 300));
        imgErCode.setImageBitmap(erCode);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_er_code:
            case R.id.views:
                // dismissAllowingStateLoss still closes the dialog after the host has saved its
                // state, when plain dismiss would throw.
                dismissAllowingStateLoss();
                break;
        }

    }

}
