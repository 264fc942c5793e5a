/*
 * Shows the user's profile page: name, avatar and certification status, plus entry points to
 * settings, certification, reviews, the rate sheet, the wallet, freight payments and fuel. Each
 * resume and each pull-to-refresh fetches the user's base info, caches it in userBase, writes the
 * fresh fields back through AuthUtil.save and redraws the header. Click handling and the wallet
 * and certification routes read the cached userBase, so they do nothing useful until a fetch has
 * succeeded. View fields are filled by MineNFragment_ViewBinding, and a LOGOUT_SUCCESS event puts
 * the header back to its logged-out placeholder.
 */
package cn.torroria.cityfreight.ui.mine.rsmine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.ui.base.BaseFragment;
import cn.torroria.cityfreight.ui.base.WebViewDialogFragment;
import cn.torroria.cityfreight.ui.comment.EvaluateListActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.DriverPaymentOrderListActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.UserinfoSettingsActivity;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.ToastUtil;
import cn.torroria.route.path.wallet.WalletMainRoute;

import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.scx.base.util.GlideUtil;
import com.torroria.common.model.rsuser.UserBaseInfo;
import com.torroria.common.router.LoginActivityRouter;
import com.torroria.common.router.addoil.AppTorroriaAddOilRouter;
import com.torroria.common.router.tcps.personInfo.AuthInfoShowRoute;
import com.torroria.common.router.tcps.personInfo.AuthenticationMainRoute;

import config.FlavorConfig;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的页面
 */
public class MineNFragment extends BaseFragment {
    public static final String TAG = MineNFragment.class.getSimpleName();
    CircleImageView ivUserHead;
    TextView tvUsername;
    TextView tvModifyAuthData;
    TextView tvAuthStatus;
    TextView tvMinePocket;
    TextView tvAuthInfo;
    TextView tvOrder;
    TextView tvAddOil;
    CapaLayout stateLayout;
    Unbinder unbinder;
    SmartRefreshLayout srRefresh;
    /**
     * Last base-info response received by onNext; null until the first fetch returns, and while it
     * is null the wallet and certification clicks do nothing.
     */
    UserBaseInfo userBase;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_rs_mine_page;
    }

    /**
     * Only configures the header and the refresh layout; the first data load comes from onResume.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        //判断是否登陆
        checkUserStatus();
    }

    /**
     * 判断是否登陆
     */
    private void checkUserStatus() {
        // When logged out the header shows a login prompt; when logged in the texts are left alone
        // until getUpdateUI fills them.
        boolean checkLoginResult = AuthUtil.check();
        if (!checkLoginResult) {
            tvUsername.setText("请登录");
            tvModifyAuthData.setText("");
        }
        // The status badge stays hidden until a response carries a non-empty certification state.
        tvAuthStatus.setVisibility(View.INVISIBLE);

        // Switches the state layout straight to its content view; this page shows no separate
        // loading or empty state.
        stateLayout.toContent();
        srRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        srRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        srRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes at once, and getBaseInfo shows its own loading dialog for the
                // actual request.
                srRefresh.finishRefresh();
                //获取基本信息
                getBaseInfo();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The base class unbinds the views; this field is never bound.
        super.onDestroyView();
    }

    /**
     * Every return to the page reloads the profile.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resets the avatar to the bundled default first, so a photo from an earlier response does
        // not stay when the new one has no photo URL; skipped when the view has not been bound.
        if (ivUserHead != null) {
            ivUserHead.setImageDrawable(getResources().getDrawable(R.drawable.rs_user_head));
        }
        getBaseInfo();
    }

    /**
     * Single click handler for every clickable view bound in MineNFragment_ViewBinding. Any click
     * while logged out opens the login screen instead; the username view has no case below, so a
     * logged-in user tapping it gets no action.
     */
    public void onViewClicked(View view) {
        if (!AuthUtil.check()) {
            SRouter.nav(new LoginActivityRouter());
            return;
        }
        switch (view.getId()) {
            case R.id.iv_setting://设置页面
                startActivity(new Intent(getHostActivity(), UserinfoSettingsActivity.class));
                break;
            // The edit-certification link and the certification-info entry share one routing
            // decision in authIntent.
            case R.id.tv_modify_auth_data://修改认证资料
                authIntent();
                break;
            case R.id.tv_auth_info://认证信息
                authIntent();
                break;
            case R.id.tv_evaluate_://点击查看评价
                startActivity(new Intent(getActivity(), EvaluateListActivity.class));
                break;
            case R.id.tv_feestandard://资费标准
                // The rate sheet is a web page under FlavorConfig.BASE_URL shown in a dialog, with
                // this class name as the fragment tag.
                WebViewDialogFragment.newInstance(FlavorConfig.BASE_URL + "/city-zuul/user/city-user/freightRate.html", "资费标准").show(getActivity().getSupportFragmentManager(), this.getClass().getName());
                break;
            case R.id.tv_mine_pocket:
                intentPocket();
                break;
            case R.id.tv_order:
                //运费支付
                startActivity(new Intent(getActivity(), DriverPaymentOrderListActivity.class));
                break;
            case R.id.tv_add_oil:
                SRouter.nav(new AppTorroriaAddOilRouter());
                break;
        }
    }


    /**
     * 进入钱包
     */
    private void intentPocket() {
        // Needs a cached response with state 0. Wallet state "1" opens the wallet, "0" and "2"
        // show a disabled or not-opened toast, and any other value does nothing.
        if (userBase != null && userBase.getState() == 0) {
            if ("0".equals(userBase.getData().getWalletState())) {
                ToastUtil.show("你的钱包被禁用了");
            } else if ("1".equals(userBase.getData().getWalletState())) {
                SRouter.nav(new WalletMainRoute());
            } else if ("2".equals(userBase.getData().getWalletState())) {
                ToastUtil.show("你的钱包未开通");
            }
        }
    }


    /**
     * 获取基本资料
     */
    private void getBaseInfo() {
        // Logged-out users skip the request entirely, so the header keeps its login prompt.
        if (!AuthUtil.check()) {
            return;
        }
        showLoadingDialog();
        Log.e("name", AuthUtil.get().getId() + "");
        // Subscribed through the base class's bind wrapper. Both callbacks close the loading
        // dialog; on error the previous userBase and header stay as they were.
        bind(getDataLayer().getUserDataSource().getBaseUserInfo(AuthUtil.get().getId()))
                .subscribe(new SimpleNextObserver<UserBaseInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(UserBaseInfo info) {
                        hideLoadingDialog();
                        // Cached before the redraw so clicks made afterwards route on this
                        // response.
                        userBase = info;
                        getUpdateUI(info);
                    }
                });

    }

    /**
     * 更新ui
     *
     * @param info
     */
    private void getUpdateUI(UserBaseInfo info) {
        // Only a response with state 0 touches the stored login or the views; any other state
        // leaves both unchanged. When logged out, a blank LoginResult is filled instead of the
        // stored one.
        if (info != null && info.getState() == 0) {
            LoginResult loginResult = AuthUtil.check() ? AuthUtil.get() : new LoginResult();
            loginResult.setId(info.getData().getUserId());
            if (!TextUtils.isEmpty(info.getData().getTel())) {
                loginResult.setTel(info.getData().getTel());
            }
            if (!TextUtils.isEmpty(info.getData().getUserType())) {
                // userType arrives as a string and is stored as an int, e.g. "2" becomes 2.
                loginResult.setUserType(Integer.parseInt(info.getData().getUserType()));
            }
            if (!TextUtils.isEmpty(info.getData().getState())) {
                loginResult.setUserStatus(info.getData().getState());
            }
            if (!TextUtils.isEmpty(info.getData().getUserAttr())) {
                loginResult.setUserAttr(info.getData().getUserAttr());
            }
            // The fetched profile is written back so later AuthUtil.check()/get() calls see fresh
            // data. Any field that comes back empty keeps its stored value (token and role too).
            AuthUtil.save(loginResult);
            // The certification state drives both texts: "0" is not certified with a prompt to
            // complete the data, "1" under review, "2" certified, "3" rejected with the same
            // prompt; any other non-empty value shows the badge with its previous text.
            if (!TextUtils.isEmpty(info.getData().getState())) {
                tvAuthStatus.setVisibility(View.VISIBLE);
                if ("0".equals(info.getData().getState())) {
                    tvAuthStatus.setText("未认证");
                    tvModifyAuthData.setText("完善认证资料");
                } else if ("1".equals(info.getData().getState())) {
                    tvModifyAuthData.setText("认证中");
                    tvAuthStatus.setText("认证中");
                } else if ("2".equals(info.getData().getState())) {
                    tvModifyAuthData.setText("已认证");
                    tvAuthStatus.setText("已认证");
                } else if ("3".equals(info.getData().getState())) {
                    tvModifyAuthData.setText("完善认证资料");
                    tvAuthStatus.setText("认证未通过");
                }
            }
            if (!TextUtils.isEmpty(info.getData().getPhotoUrl())) {
                GlideUtil.loadCircleImg(getContext(), ivUserHead, info.getData().getPhotoUrl());
            }
            // The display name falls back from real name to name to a masked phone number keeping
            // the first three and last four digits, e.g. 12345678901 becomes 123****8901.
            if (!TextUtils.isEmpty(info.getData().getRealName())) {
                tvUsername.setText(info.getData().getRealName());
            } else {
                if (!TextUtils.isEmpty(info.getData().getName())) {
                    tvUsername.setText(info.getData().getName());
                } else {
                    if (!TextUtils.isEmpty(info.getData().getTel())) {
                        String mobile = info.getData().getTel();
                        String pre = mobile.substring(0, 3);
                        String suf = mobile.substring(mobile.length() - 4, mobile.length());
                        tvUsername.setText(pre + "****" + suf);
                    } else {
                        tvUsername.setText("");
                    }
                }
            }
        }
    }

    /**
     * Runs on the LOGOUT_SUCCESS event and reapplies the logged-out placeholders; clicks then go
     * to login because AuthUtil.check fails.
     */
    @Receive("LOGOUT_SUCCESS")
    public void update() {
        checkUserStatus();
    }

    /**
     * 封装去认证的判断跳转
     */
    private void authIntent() {
        // Needs a cached profile, and without one nothing happens; a non-zero response state or
        // missing data shows an error toast. Certification state "0" opens the certification flow,
        // while any other value, null included, opens the certification info.
        if (userBase != null) {
            if ("0".equals(userBase.getState() + "")) {
                if (userBase.getData() != null) {
                    if ("0".equals(userBase.getData().getState())) {
                        SRouter.nav(new AuthenticationMainRoute());
                    } else {
                        SRouter.nav(new AuthInfoShowRoute());
                    }
                } else {
                    ToastUtil.show("数据异常");
                }
            } else {
                ToastUtil.show("数异常");
            }
        }
    }
}
