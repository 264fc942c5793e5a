/*
 * Popup that draws a QR code with a logo for a given link and lets the user close it or hand the
 * image back to the caller. The constructor stores the link and callback, then wires the views, so
 * the bitmap is made once at construction and that same instance reaches the save callback.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui.invite;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.util.QRCodeUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * ModuleName: 发货方/面对面邀请二维码
 */
public class FaceToFaceInvitePopup extends BasePopupWindow implements View.OnClickListener {

    private SaveListener listener;
    private String url;
    private Bitmap rqcodeBitmap;

    /**
     * Callback through which the popup hands its generated bitmap to the owner, which decides how
     * to store it.
     */
    interface SaveListener {
        void onSave(Bitmap bitmap);
    }

    public FaceToFaceInvitePopup(Context context, String url, SaveListener listener) {
        super(context);
        this.listener = listener;
        this.url = url;
        bindEvent();
    }

    private void bindEvent() {
        Button btnClose = (Button) findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);
        ImageView ivQrCode = (ImageView) findViewById(R.id.iv_qr_code);
        // Runs from the constructor, so building a popup always costs one QR encode even if it is
        // never shown.
        rqcodeBitmap = QRCodeUtil.createLogoRQcodeBitmap(getContext(), url, R.mipmap.ico_torroria_mes);
        ivQrCode.setImageBitmap(rqcodeBitmap);
        Button btnSaveBitmap = (Button) findViewById(R.id.btn_save_bitmap);
        btnSaveBitmap.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_face_to_face_invite);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_save_bitmap:
                // Hands the bitmap to the callback before dismissing; the popup itself does not
                // write the image anywhere.
                listener.onSave(rqcodeBitmap);
                dismiss();
                break;
            default:
                break;
        }
    }
}
