/*
 * Offers two ways to share an order and reports the choice to the CheckItemListener given at
 * construction. The constructor calls bindEvent to wire the three buttons of the popup's layout.
 * The message path depends on phoneNumber, which setPhoneNumber sets. When phoneNumber is empty,
 * this popup closes itself and hands over to a second popup, and the number entered there reaches
 * the same listener.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.torroria.cityfreight.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup for sharing an order: by WeChat, or by text message. The message goes to the number set
 * by setPhoneNumber (the receiver's phone); without one, ShareOrderMessageWayPop asks for it.
 */
public class ShareOrderPop extends BasePopupWindow {
    private final Context context;
    private final CheckItemListener listener;
    /**
     * Null until setPhoneNumber is called. It is read when the button is tapped, so a number set
     * while the popup is open still takes effect.
     */
    private String phoneNumber;

    public ShareOrderPop(Context context, CheckItemListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // Every button calls listener without a null check, so a null listener fails on the first
        // tap rather than here.
        bindEvent();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_orderdetails_shareorder);
    }

    private void bindEvent() {
        findViewById(R.id.share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.wechatChecked();
                dismiss();
            }
        });
        findViewById(R.id.share_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // The caller dismisses this popup once the message is sent.
                    listener.messageChecked(phoneNumber);
                } else {
                    // This popup closes before the second one is built, so the two are never on
                    // screen together.
                    dismiss();
                    new ShareOrderMessageWayPop(context, new ShareOrderMessageWayPop.sendMessageListener() {
                        @Override
                        public void shareSendMessage(String number) {
                            listener.messageChecked(number);
                        }
                    }).showPopupWindow();
                }
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public interface CheckItemListener {
        void wechatChecked();

        void messageChecked(String phoneNumber);
    }
}
