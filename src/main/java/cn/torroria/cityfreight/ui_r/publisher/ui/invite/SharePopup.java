/*
 * Popup that lets the user pick how to share. Each of the three option rows reports a fixed type
 * number to the listener and then dismisses, while the close and cancel buttons only dismiss. It
 * slides in vertically and slides back out on dismiss. The owner acts on the number;
 * InvitePrizeActivity maps 1 and 2 to share calls and 3 to the QR popup.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui.invite;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.torroria.cityfreight.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * ModuleName: 分享选择弹窗
 */
public class SharePopup extends BasePopupWindow implements View.OnClickListener {

    private ShareTypeListener listener;

    /**
     * Types are 1, 2 and 3 for ll_wechat, ll_wechat_moment and ll_face_to_face. No constants exist
     * for them, so the listener has to match these literals.
     */
    interface ShareTypeListener {
        void onShare(int type);
    }

    public SharePopup(Context context, ShareTypeListener listener) {
        super(context);
        this.listener = listener;
        bindEvent();
    }

    private void bindEvent() {
        LinearLayout llWechat = (LinearLayout) findViewById(R.id.ll_wechat);
        LinearLayout llWechatMoment = (LinearLayout) findViewById(R.id.ll_wechat_moment);
        LinearLayout llFaceToFace = (LinearLayout) findViewById(R.id.ll_face_to_face);
        Button btnCancel = (Button) findViewById(R.id.btn_cancel);
        Button btnClose = (Button) findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);
        llWechatMoment.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        llFaceToFace.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_share);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Offset runs from 1 to 0 here and from 0 to 1 on dismiss with the same 400 argument, so
        // showing and hiding mirror each other.
        return getTranslateVerticalAnimation(1, 0, 400);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 400);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.ll_wechat:
                // The listener runs before dismiss, so a popup it opens, as with type 3, is
                // created while this one is still showing.
                listener.onShare(1);
                dismiss();
                break;
            case R.id.ll_wechat_moment:
                listener.onShare(2);
                dismiss();
                break;
            case R.id.ll_face_to_face:
                listener.onShare(3);
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

}
