/*
 * Shows a popup that collects a phone number to share an order with. On send it passes the trimmed
 * text to the listener and dismisses; cancel only dismisses. bindEvent runs in the constructor and
 * needs the content view from onCreateContentView to exist once the superclass constructor
 * returns.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.util.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

public class ShareOrderMessageWayPop extends BasePopupWindow{
    sendMessageListener listener;
    public ShareOrderMessageWayPop(Context context, sendMessageListener listener) {
        super(context);
        this.listener = listener;
        bindEvent();
    }
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_orderdetails_shareorder_message);
    }

    private void bindEvent() {
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Final so the anonymous send handler can read it; the field is looked up once when the
        // popup is built.
        final EditText editText = (EditText) findViewById(R.id.destination_number);
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Length is tested before trimming, so input of only spaces passes this check and
                // reaches the listener as an empty string.
                if(editText.getText().toString().length()==0){
                    ToastUtil.show("请输入您要分享的手机号码");
                    return;
                }
                listener.shareSendMessage(editText.getText().toString().trim());
                dismiss();
            }
        });
    }

    public interface sendMessageListener{
        void shareSendMessage(String number);
    }
}
