/*
 * Builds a small dialog in code: a title, four numbered reasons and a button that only dismisses
 * it. Nothing is passed in and nothing is reported back, so callers just construct and show it.
 */
package cn.torroria.wallet.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Explains why an SMS verification code may not arrive; closes on "我知道了".
 */
public class CannotReceiveVerifyCodeDialog extends Dialog {

    /**
     * The reasons form one string joined with newlines, so a single TextView shows them on
     * separate lines.
     */
    private static final String REASONS = "1. 请确认预留手机号码是否正确，或已停机欠费；\n"
            + "2. 请检查短信是否被手机安全软件拦截；\n"
            + "3. 运营商网络繁忙时短信可能延迟，请稍后重新获取；\n"
            + "4. 如仍收不到验证码，请联系客服。";

    public CannotReceiveVerifyCodeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp converted to pixels for this display. It pads the root, spaces the reasons above
        // and below, and, halved, goes above the button.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getContext().getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(getContext());
        title.setText("收不到验证码？");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView content = new TextView(getContext());
        content.setText(REASONS);
        content.setPadding(0, padding, 0, padding);
        root.addView(content);

        TextView ok = new TextView(getContext());
        ok.setText("我知道了");
        ok.setGravity(Gravity.CENTER);
        // Half the padding goes above the button and none below, since the root already pads the
        // bottom.
        ok.setPadding(0, padding / 2, 0, 0);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(ok);
        setContentView(root);
    }
}
