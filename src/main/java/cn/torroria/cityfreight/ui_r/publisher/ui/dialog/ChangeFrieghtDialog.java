/*
 * Shows a popup where the user types a new freight amount, checks it, and passes the parsed value
 * to the listener given at construction. The constructor binds the edit field and both buttons, so
 * the content view from onCreateContentView must already exist when the superclass constructor
 * returns. Each showing clears the field. An empty value, or one below 1, shows a toast and keeps
 * the popup open. A valid value goes to the listener, then the keyboard is hidden and the popup
 * dismissed.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.util.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

public class ChangeFrieghtDialog extends BasePopupWindow implements View.OnClickListener {

    private FrirghtChangeComfirListener listener;
    EditText editText;
    public ChangeFrieghtDialog(Context context,FrirghtChangeComfirListener listener) {
        super(context);
        this.listener = listener;
        bindEvent();
    }
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_change_friegt);
    }

    private void bindEvent() {
        editText = (EditText) findViewById(R.id.number);

        findViewById(R.id.sure).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel:
                closeSoftKeyboard(getContext());
                dismiss();
                break;
            case R.id.sure:
                // Empty text is checked first so the user gets this specific prompt; otherwise
                // StringToDouble would turn it into 0 and the minimum-amount message would appear
                // instead.
                if(TextUtils.isEmpty(editText.getText().toString())){
                    ToastUtil.show("请输入您要修改的运费");
                    return;
                }
                // Text that cannot be parsed, such as "abc", also becomes 0 here and is rejected
                // as below 1; "0.5" is rejected and "1" passes.
                if(StringToDouble()<1){
                    ToastUtil.show("运费不能小于1元");
                    return;
                }
                listener.changedFrieght(StringToDouble());
                closeSoftKeyboard(getContext());
                dismiss();
                break;
        }
    }
    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Clearing after super.showPopupWindow means a reopened popup starts empty instead of
        // showing the previous entry.
        editText.setText("");
    }

    /**
     * Returns 0 on any parse failure, so callers cannot tell invalid text from a typed zero; both
     * fail the minimum check.
     */
    private double StringToDouble(){
        try {
            return Double.parseDouble(editText.getText().toString());
        }catch (Exception e){
            return 0;
        }
    }
    /**
     * Acts only when the context is an Activity that has a focused view: it clears that focus and
     * hides the keyboard for the view's window, logging any exception.
     */
    public void closeSoftKeyboard(Context c) {
        if (null != c && c instanceof Activity) {
            if (((Activity) c).getCurrentFocus() != null) {
                try {
                    View currentFocus = ((Activity) c).getCurrentFocus();
                    InputMethodManager inputManager = (InputMethodManager) currentFocus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    currentFocus.clearFocus();// 清除当前焦点
                    inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface FrirghtChangeComfirListener{
        void changedFrieght(double freight);
    }
}
