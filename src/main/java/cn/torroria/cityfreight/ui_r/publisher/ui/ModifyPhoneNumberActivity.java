/*
 * Changes the signed-in user's phone number in three panels on one screen: confirm the old number
 * with a code, then enter and confirm a new number, then show a success panel. actionModify must
 * be the entry point, because it fills the two static fields that afterCreate and the back_1
 * button read. onViewClicked either starts a 60-second resend countdown and calls getVeriCode for
 * one of the numbers, or calls verifyCode. verifyCode with isOld true swaps the old-number panel
 * for the new-number panel. With isOld false it calls modifyPhone, which submits the change.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.ToastUtil;

import com.scx.base.callback.SimpleNextObserver;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.pocket.CommonResult;
import com.torroria.common.model.rsuser.vcode.VeriCodeReq;
import com.torroria.common.model.rsuser.vcode.VeriCodeResult;

/**
 * 修改手机号
 */
public class ModifyPhoneNumberActivity extends BaseActivity {

    /**
     * Both are set by actionModify and shared by every instance. They hold the launching screen
     * and the number to display, and they stay set after this screen closes.
     */
    static UserInfomationActivity userInfomationActivitys;
    static String oldPhoneNumber;

    ImageView back;
    TextView currentNumber;
    EditText currentCode;
    TextView currentSend;
    TextView currentCodeStatus;
    TextView currentSure;
    LinearLayout currentPanel;
    EditText newNumber;
    EditText newCode;
    TextView newSend;
    TextView newCodeStatus;
    TextView newSure;
    LinearLayout newPanel;
    TextView successNumber;
    TextView back1;
    LinearLayout successPanel;

    CountDownTimer currentTimer;
    CountDownTimer newTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.act_modify_phonenumber;
    }

    /**
     * Stores both values before startActivity, so they are already in place when afterCreate runs
     * on the new screen.
     */
    public static void actionModify(UserInfomationActivity activity, String phoneNumber) {
        oldPhoneNumber = phoneNumber;
        userInfomationActivitys=activity;
        Intent intent=new Intent(userInfomationActivitys, ModifyPhoneNumberActivity.class);
        userInfomationActivitys.startActivity(intent);
    }
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        currentNumber.setText(oldPhoneNumber);
    }

    /**
     * Receives the clicks that ModifyPhoneNumberActivity_ViewBinding forwards from six views and
     * dispatches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.current_send:
                // The button is disabled before the request goes out and stays disabled for the
                // full 60 seconds, whatever the request's outcome. onFinish restores its state and
                // its label.
                currentSend.setSelected(true);
                currentSend.setClickable(false);
                currentTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long l) {
                        // Integer division of the remaining milliseconds gives whole seconds; for
                        // example, 42,730 ms left shows "42s".
                        currentSend.setText(l / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        currentSend.setSelected(false);
                        currentSend.setClickable(true);
                        currentSend.setText("发送验证码");
                    }
                };
                currentTimer.start();
                // The code is requested for the number shown on screen, which is the one passed to
                // actionModify.
                getVeriCode(currentNumber.getText().toString());
                break;
            case R.id.new_send:
                // An empty new number is rejected before the countdown starts, so the send button
                // stays usable.
                if(TextUtils.isEmpty(newNumber.getText().toString())){
                    ToastUtil.show("请输入需要更换的手机号码");
                    return;
                }
                newSend.setSelected(true);
                newSend.setClickable(false);
                newTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long l) {
                        newSend.setText(l / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        newSend.setSelected(false);
                        newSend.setClickable(true);
                        newSend.setText("发送验证码");
                    }
                };
                newTimer.start();
                getVeriCode(newNumber.getText().toString().trim());
                break;
            case R.id.current_sure:
                // Only a code that is empty after trimming is rejected here. Whether the code is
                // right is decided by the server in verifyCode.
                if (currentCode.getText().toString().trim().length() == 0) {
                    ToastUtil.show("请输入验证码");
                } else {
                    verifyCode(true, currentNumber.getText().toString(), currentCode.getText().toString().trim());
                }
                break;
            case R.id.new_sure:
                if (newCode.getText().toString().trim().length() == 0) {
                    ToastUtil.show("请输入验证码");
                } else {
                    // Hides the message from an earlier mismatch, so it appears again only if this
                    // attempt also fails.
                    newCodeStatus.setVisibility(View.INVISIBLE);
                    verifyCode(false, newNumber.getText().toString(), newCode.getText().toString().trim());
                }
                break;
            case R.id.back_1:
                // Also closes the launching user-info screen, through the static reference set by
                // actionModify.
                userInfomationActivitys.finish();
                finish();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * The timers run on while the screen is paused, so onFinish re-enables the send buttons; they
     * are cancelled when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (currentTimer != null) {
            currentTimer.cancel();
        }
        if (newTimer != null) {
            newTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * Submits the new number for the user id from AuthUtil. It is reached only from verifyCode,
     * after the new number's code has returned state 0.
     */
    private void modifyPhone() {
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().modifyPhone(AuthUtil.get().getId(), newNumber.getText().toString()))
                .subscribe(new SimpleNextObserver<CommonResult>() {

                    @Override
                    public void onNext(CommonResult result) {
                        ModifyPhoneNumberActivity.this.hideLoadingDialog();
                        // Shows the server's message when there is one, and a fixed failure text
                        // otherwise.
                        showToast(result != null && result.getMessage() != null
                                ? result.getMessage() : "修改失败");
                        // State 0 counts as success. The success panel is filled with the trimmed
                        // new number, and the screen then closes at once.
                        if (result.getState() == 0) {
                            newPanel.setVisibility(View.GONE);
                            successPanel.setVisibility(View.VISIBLE);
                            successNumber.setText(newNumber.getText().toString().trim());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError runs first, then the loading dialog is hidden so that a
                        // failed request doesn't leave it on screen.
                        ModifyPhoneNumberActivity.this.hideLoadingDialog();
                    }
                });
    }

    private void getVeriCode(String tel) {
        showLoadingDialog();
        VeriCodeReq req = new VeriCodeReq();
        req.setTel(tel);
        // Role type 0 sends user type "0", and any other role sends "1".
        if (ConfigModuleCommon.getSUser().getRoleType() == 0) {
            req.setUserType("0");
        } else {
            req.setUserType("1");
        }
        req.setSource("2");
        // bind wraps the request before subscribing. The response message is shown as a toast
        // whatever it says.
        bind(getDataLayer().getUserDataSource().getVeri(req))
                .subscribe(new SimpleNextObserver<VeriCodeResult>() {
                    @Override
                    public void onNext(VeriCodeResult data) {
                        hideLoadingDialog();
                        ToastUtil.show(data.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * isOld selects the step. If true, it checks the old number, and state 0 reveals the
     * new-number panel. If false, it checks the new number, and state 0 goes straight to
     * modifyPhone. Any other state shows the matching status text and leaves the current panel in
     * place.
     */
    private void verifyCode(boolean isOld, String phone, String code) {
        bind(getDataLayer().getUserDataSource().verfyCode(phone, code))
                .subscribe(new SimpleNextObserver<CommonResult>() {
                    @Override
                    public void onNext(CommonResult result) {
                        ToastUtil.show(result.getMessage());
                        if (isOld) {
                            if (result.getState() == 0) {
                                currentPanel.setVisibility(View.GONE);
                                newPanel.setVisibility(View.VISIBLE);
                            } else {
                                currentCodeStatus.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (result.getState() == 0) {
                                modifyPhone();
                            } else {
                                newCodeStatus.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }
}
