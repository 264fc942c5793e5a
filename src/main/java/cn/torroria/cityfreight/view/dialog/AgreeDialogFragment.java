/*
 * Full-screen consent dialog that shows a privacy notice with two tappable titles and either
 * records acceptance or ends the process. afterCreate wires the exit and accept buttons and builds
 * the notice text, where each link opens a web page through SRouter at a path under
 * FlavorConfig.BASE_URL. Accepting dismisses the dialog and stores true under IS_SHOW_AGREE in the
 * default shared preferences, while the exit button and the back key both call System.exit(0).
 */
package cn.torroria.cityfreight.view.dialog;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.mall.library.ui.base.BaseFullDialogFragment;

import com.scx.base.router.SRouter;
import com.torroria.common.router.WebViewRouterPath;

import config.FlavorConfig;

public class AgreeDialogFragment extends BaseFullDialogFragment implements View.OnClickListener {
    public static final String TAG = AgreeDialogFragment.class.getSimpleName();
    TextView tvDes;

    /**
     * Preference key written on acceptance; only the value true is ever stored under it here.
     */
    public static final String IS_SHOW_AGREE = "SHOW_AGREE_NOTICE";

    public static AgreeDialogFragment newInstance() {
        Bundle args = new Bundle();
        AgreeDialogFragment fragment = new AgreeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_agree_dialog;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        tvDes = (TextView) getRootView().findViewById(R.id.act_agree_des);
        getRootView().findViewById(R.id.act_agree_exit).setOnClickListener(this);
        getRootView().findViewById(R.id.act_agree_btn).setOnClickListener(this);
        setShowMsg();
    }

    private void setShowMsg() {
        String des = "我们非常重视您的个人信息和隐私保护.为了向您提供更好的服务,在使用我们的产品前,请你阅读完整版《示例方服务协议》和《隐私政策》的所有条款";
        SpannableStringBuilder content = new SpannableStringBuilder(des);
        // The offsets are char indices into des, and the colour span and the click span share each
        // range, so the coloured text is exactly the tappable text; any edit to des needs all four
        // ranges recomputed.
        content.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.torroria_primary_color)),
                47, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.torroria_primary_color)),
                57, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(
                new ClickableSpan() {

                    @Override
                    public void onClick(View view) {
                        SRouter.nav(new WebViewRouterPath("服务协议", FlavorConfig.BASE_URL + "/city-zuul/user/city-user/local.html"));
                    }

                },
                47, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(
                new ClickableSpan() {

                    @Override
                    public void onClick(View view) {
                        SRouter.nav(new WebViewRouterPath("隐私政策", FlavorConfig.BASE_URL + "/city-zuul/user/city-user/cityfreight.html"));
                    }

                },
                57, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        tvDes.setMovementMethod(LinkMovementMethod.getInstance());
        tvDes.setText(content);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_agree_btn:
                dismiss();
                saveStatus();
                break;
            case R.id.act_agree_exit:
                // Ends the whole process rather than only closing the dialog.
                System.exit(0);
                break;
        }
    }

    @Override
    protected boolean onBackPressed() {
        // Back also terminates the process, so the dialog cannot be left without choosing one of
        // the two buttons.
        System.exit(0);
        return super.onBackPressed();
    }

    private void saveStatus() {
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .edit()
                .putBoolean(IS_SHOW_AGREE, true)
                .apply();
    }
}
