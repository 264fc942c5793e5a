/*
 * Base for the user-center screens. It supplies a shell layout with a top bar and a content frame,
 * inflates each subclass's layout into that frame and paints the status bar white. Subclasses give
 * the layout id through setLayoutId and set up their views in initV. loginSuccess completes a
 * login or a registration: it stores the user, registers the phone and id with push and analytics,
 * emits events and closes the screen.
 */
package cn.torroria.cityfreight.ui.usercenter.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.ui.usercenter.model.UseSaveComBean;
import cn.torroria.cityfreight.util.AuthUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorsalix.apollo.core.Apollo;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scx.base.p.SP;
import com.scx.base.ui.MobAgentMVPActivity;
import com.scx.base.util.StatusBarUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class MBaseActivity<P extends SP> extends MobAgentMVPActivity<P> {
    public FrameLayout baseContent;

    public QMUITopBar toolbar;

    public abstract int setLayoutId();

    /**
     * Runs after the subclass layout has been added to baseContent, so any view looked up here
     * already exists.
     */
    public abstract void initV();

    @Override
    protected int setLayoutResId() {
        return R.layout.act_base_main;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initView() {
        toolbar =  findViewById(R.id.qui_toolbar);

        baseContent =  findViewById(R.id.base_Content);
        // Clearing first keeps the subclass layout as the only child of the frame.
        baseContent.removeAllViews();

        View view = LayoutInflater.from(this).inflate(setLayoutId(), null);

        baseContent.addView(view);
        initV();

        setStatusBarColor(MBaseActivity.this, R.color.white);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.darkMode(this,false);
        ARouter.getInstance().inject(this);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        try {
            // Window.setStatusBarColor needs API 21, so older devices keep their bar. The colour
            // only shows once the translucent flag is cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, and visibility 0 clears any other system
            // UI flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.getDecorView().setSystemUiVisibility(0);
                window.setStatusBarColor(activity.getResources().getColor(color));
            }
        } catch (Exception e) {
        }
    }
    /**
     * 一部操作后的login_suceess事件
     *
     * @param useSaveComBean
     */
    protected void loginSuccess(Context context, UseSaveComBean useSaveComBean, boolean isReg) {
        // The id is always copied, but the other fields are copied only when non-empty. The user
        // type must be a decimal string such as "1", or parseInt throws NumberFormatException.
        LoginResult result = new LoginResult();
        result.setId(useSaveComBean.getId());

        if (!TextUtils.isEmpty(useSaveComBean.getToken()))
            result.setToken(useSaveComBean.getToken());
        if (!TextUtils.isEmpty(useSaveComBean.getTel()))
            result.setTel(useSaveComBean.getTel());
        if (!TextUtils.isEmpty(useSaveComBean.getUserType()))
            result.setUserType(Integer.parseInt(useSaveComBean.getUserType()));
        if (!TextUtils.isEmpty(useSaveComBean.getUseState()))
            result.setUserStatus(useSaveComBean.getUseState());

        AuthUtil.save(result);//保存SP
        ConfigModuleCommon.getSUser().updateUser(result);//保存内存
        // MobclickAgent 统计用户从登录到退出的停留时间。
        MobclickAgent.onProfileSignIn(useSaveComBean.getTel());//友盟获取

        // The tag set holds only the phone number.
        Set<String> set = new LinkedHashSet<>();
        set.add(useSaveComBean.getTel());
        if (!TextUtils.isEmpty(useSaveComBean.getId())) {
            // The alias is the id with its hyphens removed, so "ab-12" becomes "ab12".
            JPushInterface.setAlias(context.getApplicationContext(), 1, useSaveComBean.getId().replace("-", ""));
            JPushInterface.setDebugMode(true);
        }

        //设置推送别名
        JPushInterface.setAliasAndTags(context.getApplicationContext(), useSaveComBean.getTel(), set, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        });

        // These events fire only after the user is saved. register_success follows login_success
        // only when isReg is true.
        Apollo.emit("login_success");

        if (isReg)
            Apollo.emit("register_success");


        finish();
    }
}
