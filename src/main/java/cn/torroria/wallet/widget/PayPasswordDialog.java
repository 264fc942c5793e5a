/*
 * Builds its whole view in code in onCreate: three centered text lines, a six-digit numeric
 * password field and a forgot link, shown at the bottom at full width. Setters store their values
 * in fields and call update, which copies them into the views only once onCreate has created them,
 * so the setters work before or after the dialog is shown. The text watcher calls the listener as
 * soon as the field holds six characters. The dialog does not close itself then, so the caller
 * decides whether to dismiss it or call clearInput.
 */
package cn.torroria.wallet.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom dialog asking for the six-digit pay password, with a title, the amount, the fee line and
 * a "忘记密码" link. The sixth digit hands the password to the listener.
 */
public class PayPasswordDialog extends Dialog {

    /**
     * Caps the field through LengthFilter and is also the length that triggers inputFinished.
     */
    private static final int PASSWORD_LENGTH = 6;

    /** Told when six digits are typed, or when "忘记密码" is tapped. */
    public interface onPasswordListener {
        void inputFinished(String password);

        void forgotPayPassword();
    }

    private onPasswordListener mListener;
    private TextView mTitle;
    private TextView mMoney;
    private TextView mProcedures;
    private TextView mForget;
    private EditText mInput;
    private CharSequence mTitleText = "请输入支付密码";
    private String mMoneyText;
    private String mProceduresText;
    /**
     * Defaults: the title text is set and the forgot link is shown, while the amount and fee start
     * null, which hides their lines.
     */
    private boolean mForgetShow = true;

    public PayPasswordDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(16);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        mTitle = text(17);
        mMoney = text(24);
        mProcedures = text(13);
        root.addView(mTitle);
        root.addView(mMoney);
        root.addView(mProcedures);

        mInput = new EditText(getContext());
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The cap keeps the text from ever growing past six characters, so the equality check in
        // afterTextChanged cannot be skipped by longer input.
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        mInput.setGravity(Gravity.CENTER);
        mInput.setHint("6位支付密码");
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that lands at six characters, so deleting a digit and
                // typing it again reports the password again.
                if (s.length() == PASSWORD_LENGTH && mListener != null) {
                    mListener.inputFinished(s.toString());
                }
            }
        });
        root.addView(mInput);

        mForget = text(14);
        mForget.setText("忘记密码");
        mForget.setGravity(Gravity.END);
        mForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener is called, so the dialog is gone whatever the
                // listener does next.
                dismiss();
                if (mListener != null) {
                    mListener.forgotPayPassword();
                }
            }
        });
        root.addView(mForget);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Applies values set before the dialog was created, since update skipped them while the
        // views were still null.
        update();
    }

    public void setComparePassword(onPasswordListener listener) {
        // Replaces any earlier listener; with null, typing and the forgot link notify no one.
        mListener = listener;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Does not call super: the text goes to the custom title line, not to the window title
        // that FEATURE_NO_TITLE removes.
        mTitleText = title;
        update();
    }

    /** The amount line, e.g. "¥8.00"; hidden while not set. */
    public void setMoney(String money) {
        mMoneyText = money;
        update();
    }

    /** The fee line under the amount; hidden while not set. */
    public void setProcedures(String procedures) {
        mProceduresText = procedures;
        update();
    }

    public void setForgetShow(boolean show) {
        mForgetShow = show;
        update();
    }

    public void clearInput() {
        // Before onCreate the field does not exist yet, so this does nothing.
        if (mInput != null) {
            mInput.setText("");
        }
    }

    private void update() {
        // mTitle stands in for all the views, since onCreate creates them together.
        if (mTitle == null) {
            return;
        }
        mTitle.setText(mTitleText);
        mMoney.setText(mMoneyText);
        mMoney.setVisibility(mMoneyText == null ? View.GONE : View.VISIBLE);
        mProcedures.setText(mProceduresText);
        mProcedures.setVisibility(mProceduresText == null ? View.GONE : View.VISIBLE);
        mForget.setVisibility(mForgetShow ? View.VISIBLE : View.GONE);
    }

    private TextView text(int sp) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, dp(4), 0, dp(4));
        return view;
    }

    private int dp(int value) {
        // Converts dp to pixels for this display and truncates; for example, 16 dp at density 2.0
        // gives 32 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
