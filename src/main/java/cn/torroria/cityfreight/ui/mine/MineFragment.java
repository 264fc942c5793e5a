/*
 * Builds the personal-centre screen and switches its rows between three layouts: guest, cargo
 * owner (publisher) and driver. Each layout is chosen by the logged-in user's role from AuthUtil.
 * The layout is set up in afterCreate. Each onResume, and every event listed on renderUI, runs
 * renderUI again, which fetches fresh publisher or driver info and redraws the rows, avatar, name
 * and status. Row taps go to onViewClicked, which opens dialogs or router destinations. Actions
 * that need an account go through showIfLogin, which sends guests to the login route instead.
 */
package cn.torroria.cityfreight.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigImageLoader;
import cn.torroria.cityfreight.constant.DriverState;
import cn.torroria.cityfreight.constant.UserType;
import cn.torroria.cityfreight.ui.auth.FeedbackFragment;
import cn.torroria.cityfreight.ui.auth.SettingFragment;
import cn.torroria.cityfreight.ui.base.BaseFragment;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.mine.certification.DriverInfoPreviewDialogFragment;
import cn.torroria.cityfreight.ui.mine.certification.authentication.step2.AuthStep2DialogFragment;
import cn.torroria.cityfreight.ui.mine.mywallet.MyWalletDialogFragment;
import cn.torroria.cityfreight.ui.mine.revision.EnterpriseFragment;
import cn.torroria.cityfreight.ui.mine.revision.SelectIdentityDialogFragment;
import cn.torroria.cityfreight.ui.order.DriverOrderListFragment;
import cn.torroria.cityfreight.ui.order.revisoin.CompaniesOrderListFragment;
import cn.torroria.cityfreight.ui.order.revisoin.DriverOrderTabDialogFragment;
import cn.torroria.cityfreight.ui.order.revisoin.PublisherOrderTabDialogFragment;
import cn.torroria.cityfreight.ui.region.AvailableCityDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.RegionUtils;
import cn.torroria.cityfreight.util.RxUtils;
import cn.torroria.route.path.wallet.WalletMainRoute;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.scx.base.router.SRouter;
import com.torroria.common.model.tcps.DriverInfo;
import com.torroria.common.model.tcps.PublisherInfo;
import com.torroria.common.router.LoginActivityRouter;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.router.tcps.AppLoginRoute;
import com.torroria.common.router.tcps.PublishGoodsHistoryRoute;
import com.torroria.common.router.tcps.personInfo.CouponsRoute;

import io.reactivex.functions.Consumer;
import io.reactivex.observers.ResourceObserver;

public class MineFragment extends BaseFragment {

    public static final String TAG = MineFragment.class.getSimpleName();

    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    LinearLayout llMall;
    @BindView(R.id.ll_account_book_order)
    LinearLayout llAccountBookOrder;
    @BindView(R.id.ll_expenses)
    LinearLayout llExpenses;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_enterprise)
    LinearLayout llEnterprise;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_opinion)
    LinearLayout llOpinion;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_verification)
    LinearLayout llVerification;
    @BindView(R.id.ll_money_vault)
    LinearLayout llMoneyVault;
    @BindView(R.id.capa_layout)
    CapaLayout mCapaLayout;
    @BindView(R.id.v_space_between)
    View vSpaceBetween;
    @BindView(R.id.v_space_between_two)
    View vSpaceBetweenTwo;
    @BindView(R.id.ll_companies_bill)
    LinearLayout llCompaniesBill;
    @BindView(R.id.tv_firm_state)
    TextView tvFirmState;
    /**
     * Holds the ButterKnife binding made in onCreateView, so onDestroyView can release the bound
     * views.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_vip_icon)
    ImageView ivVipIcon;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.ll_my_coupons)
    LinearLayout llMyCoupons;
    @BindView(R.id.ll_collect_driver)
    LinearLayout llCollectDriver;
    @BindView(R.id.ll_publish_goods_history)
    LinearLayout llPublishGoodsHistory;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must run on the view returned by the base class, since the base class inflates
        // the layout from getLayoutId.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not just the first, so the error view's retry listener matches the
        // current login state after the user logs in or out elsewhere.
        initStateLayout();
    }

    @Override
    public void onResume() {
        // Redraws on every resume, so each return to this screen costs a network fetch for a
        // logged-in user.
        renderUI();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    /**
     * 数据 初始化加载，所有UI Init
     */
    private void init() {
        initToolbar();
        initStateLayout();
        renderUI();
    }

    private void initStateLayout() {
        // Shows the content view first; the retry listener below is installed only for logged-in
        // users, so a guest's error view does nothing when tapped.
        mCapaLayout.toContent();
        if (AuthUtil.check()) {
            mCapaLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry re-fetches by role; a user who is neither publisher nor driver
                    // gets no action.
                    if (AuthUtil.isPublisher()) {
                        fetchPublisherInfo();
                    } else if (AuthUtil.isDriver()) {
                        fetchDriverInfo();
                    }
                }
            });
        }

    }

    private void fetchDriverInfo() {
        // The loading dialog is hidden in renderDriverUI on success and in the error consumer on
        // failure.
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().getDriverInfo(AuthUtil.get().getId()))
                .subscribe(new Consumer<DriverInfo>() {
                    @Override
                    public void accept(DriverInfo info) throws Exception {
                        renderDriverUI(info);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                        // On failure the status falls back to the not-certified label, the same
                        // text renderDriverUI shows before data arrives.
                        tvStatus.setText("未认证");
                    }
                });
    }

    private void fetchPublisherInfo() {
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().getPublisherInfo(AuthUtil.get().getId()))
                .subscribe(new Consumer<PublisherInfo>() {
                    @Override
                    public void accept(PublisherInfo info) throws Exception {
                        // The dialog is hidden before rendering, so a failure inside
                        // renderPublisherUI leaves no dialog on screen.
                        hideLoadingDialog();
                        renderPublisherUI(info);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingDialog();
                    }
                });
    }

    //在该方法中 统一渲染角色 身份
    @Receive({"publisher_info_modify_success", "driver_info_modify_success", "LOGOUT_SUCCESS", "driver_auth_submit_success", "refresh_personal_center", "enterorise_back_onClick",
            "refresh_the_certification"})
    public void renderUI() {
        //是否是游客
        if (AuthUtil.check()) {
            // Role 1 gets the coupons row and loses the account-book row; every other role gets
            // the reverse. This runs before the role dispatch below.
            int userType = AuthUtil.get().getUserType();
            if (userType == 1) {
                // 货主隐藏
                llAccountBookOrder.setVisibility(View.GONE);
                llMyCoupons.setVisibility(View.VISIBLE);
            } else {
                llMyCoupons.setVisibility(View.GONE);
                llAccountBookOrder.setVisibility(View.VISIBLE);
            }
            // 货主
            if (userType == UserType.PUBLISHER.value) {
                // Publisher and driver each trigger an asynchronous fetch; the matching render
                // method runs when the data arrives.
                fetchPublisherInfo();
            } else if (userType == UserType.DRIVER.value) {
                fetchDriverInfo();
            } else {
                // A logged-in user whose type matches neither role is told to choose one, which
                // cannot be changed later. The identity picker is then shown, and it opens again
                // on each resume until a role is set.
                showToast("请选择该用户的角色状态，该状态选择后无法进行更改");
                new SelectIdentityDialogFragment().show(getChildFragmentManager(), null);
            }
        } else {
            // Guests need no fetch, so their layout is drawn at once.
            renderGuestUI();
        }
    }

    // 游客逻辑
    private void renderGuestUI() {
        // 消除控件
        llOrder.setVisibility(View.GONE);
        // Guests see the same enterprise, address, expenses and message rows as a publisher, but
        // not the verification and wallet rows.
        llEnterprise.setVisibility(View.VISIBLE);
        llAddress.setVisibility(View.VISIBLE);
        llExpenses.setVisibility(View.VISIBLE);
        llMessage.setVisibility(View.VISIBLE);

        llVerification.setVisibility(View.GONE);
        llMoneyVault.setVisibility(View.GONE);

        llCompaniesBill.setVisibility(View.GONE);

        tvFirmState.setVisibility(View.GONE);

        vSpaceBetween.setVisibility(View.VISIBLE);
        vSpaceBetweenTwo.setVisibility(View.VISIBLE);

        // 数据渲染
        ConfigImageLoader.getInstance().loadPortrait(mIvAvatar, R.mipmap.ic_head_portrait, null);
        // The prompt tells a guest to tap the avatar to log in; the head row routes to login.
        tvTel.setText("点击头像登录");
        tvStatus.setText(null);

        // Switches the state layout back to content in case an earlier fetch error had shown the
        // error view.
        mCapaLayout.toContent();
    }

    // 司机逻辑
    private void renderDriverUI(DriverInfo info) {
        hideLoadingDialog();
        // The not-certified label is set first, so it stays when info is null.
        tvStatus.setText("未认证");

        // 消除控件
        vSpaceBetween.setVisibility(View.GONE);
        vSpaceBetweenTwo.setVisibility(View.GONE);
        llOrder.setVisibility(View.GONE);
        llEnterprise.setVisibility(View.GONE);
        llAddress.setVisibility(View.GONE);
        llExpenses.setVisibility(View.GONE);
        llMessage.setVisibility(View.VISIBLE);

        llVerification.setVisibility(View.VISIBLE);
        llMoneyVault.setVisibility(View.VISIBLE);

        llCompaniesBill.setVisibility(View.GONE);

        tvFirmState.setVisibility(View.GONE);

        llCollectDriver.setVisibility(View.GONE);
        llPublishGoodsHistory.setVisibility(View.GONE);

        // 数据渲染
        if (info != null) {
            // Nickname and face URL are stored in the shared preferences file named "driverInfo";
            // renderPublisherUI writes the same file and keys.
            SharedPreferences sp = getActivity().getSharedPreferences("driverInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("name", info.getNickName());
            editor.putString("image", info.getFace());
            editor.commit();
            // The nickname is shown when present, otherwise the phone number; an empty nickname
            // with tel "138..." shows "138...".
            tvTel.setText(TextUtils.isEmpty(info.getNickName()) ? info.getTel() : info.getNickName());
            // A missing car counts as car state 0. For example, state s with no car resolves as
            // DriverState.get(s, 0), and its formatted status becomes the label.
            tvStatus.setText(DriverState.get(info.getState(), info.getCar() == null ? 0 : info.getCar().getCarState()).getFormatStatus());

            ConfigImageLoader.getInstance().loadPortrait(mIvAvatar, info.getFace(), null);
        }
    }

    // 货主逻辑
    private void renderPublisherUI(PublisherInfo info) {
        // 消除控件
        llOrder.setVisibility(View.GONE);
        // Unlike the driver layout, this shows the enterprise row, the spacers, collect-driver and
        // publish-history rows, and the firm-state text.
        llEnterprise.setVisibility(View.VISIBLE);
        vSpaceBetween.setVisibility(View.VISIBLE);
        vSpaceBetweenTwo.setVisibility(View.VISIBLE);
        llAddress.setVisibility(View.VISIBLE);
        llExpenses.setVisibility(View.VISIBLE);
        llMessage.setVisibility(View.VISIBLE);

        llVerification.setVisibility(View.GONE);
        llMoneyVault.setVisibility(View.VISIBLE);

        tvFirmState.setVisibility(View.VISIBLE);

        llCollectDriver.setVisibility(View.VISIBLE);
        llPublishGoodsHistory.setVisibility(View.VISIBLE);

        // check vip
        vipView(info);

        // 数据渲染
        if (info != null) {
            SharedPreferences sp = getActivity().getSharedPreferences("driverInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("name", info.getNickName());
            editor.putString("image", info.getFace());
            editor.commit();

            tvTel.setText(TextUtils.isEmpty(info.getNickName()) ? info.getTel() : info.getNickName());
            // The avatar loads only when a face URL exists, so an empty face keeps whatever
            // portrait is already shown.
            if (!TextUtils.isEmpty(info.getFace())) {
                ConfigImageLoader.getInstance().loadPortrait(mIvAvatar, info.getFace(), null);
            }
        }

    }

    // vip setting
    private void vipView(PublisherInfo info) {
        int vipLevel = info.getLevel();
        // Level 0 hides the company-bill row and level 1 shows it. Any other level leaves the row
        // as it was, which may be from the previous render.
        switch (vipLevel) {
            // 普通货主
            case 0:
                llCompaniesBill.setVisibility(View.GONE);
                break;
            // vip 企业
            case 1:
                llCompaniesBill.setVisibility(View.VISIBLE);
                break;
        }
    }


    private void initToolbar() {
        toolbar.getTvCenter().setText("个人中心");
    }

    @OnClick({R.id.ll_my_coupons, R.id.ll_head, R.id.ll_account_book_orders, R.id.ll_order, R.id.iv_avatar, R.id.ll_enterprise, R.id.ll_expenses,
            R.id.ll_address, R.id.ll_setting, R.id.ll_opinion, R.id.ll_about_us, R.id.ll_message, R.id.ll_verification, R.id.ll_money_vault,
            R.id.ll_old_wallet, R.id.ll_companies_bill, R.id.ll_collect_driver, R.id.ll_publish_goods_history})
    public void onViewClicked(View view) {
        // Rows with their own handler check login themselves; about, opinion, settings, expenses,
        // wallet, coupons and publish history open without a login check.
        switch (view.getId()) {
            case R.id.ll_head:
                // 跳转路由链接
                SRouter.nav(new LoginActivityRouter());
                break;
            case R.id.ll_account_book_orders:
                // Account-book and company-bill check login here directly rather than through
                // showIfLogin, because they start an Intent instead of a dialog.
                if (!AuthUtil.check()) {
                    SRouter.nav(new AppLoginRoute());
                } else {
                    Intent intent = new Intent(getActivity(), DriverOrderListFragment.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_companies_bill:
                if (!AuthUtil.check()) {
                    SRouter.nav(new AppLoginRoute());
                } else {
                    startActivity(new Intent(getActivity(), CompaniesOrderListFragment.class));
                }
                break;
            case R.id.ll_expenses:
                // An empty agentId on the picked city means no service city is chosen yet, so the
                // city picker opens instead of the tariff web page.
                if (TextUtils.isEmpty(RegionUtils.getUserPickCity().agentId)) {//没选择城市
                    AvailableCityDialogFragment.newInstance().show(getChildFragmentManager(), null);
                } else {
                    SRouter.nav(new WebViewRouterPath("资费标准", "https://www.logistics.example/page/zfbz.html"));
                }
                break;
            case R.id.ll_enterprise:
                // Enterprise, old wallet, messages and collect-driver are dialogs and all go
                // through showIfLogin.
                showIfLogin(EnterpriseFragment.newInstance());
                break;
            case R.id.ll_old_wallet:
                showIfLogin(new MyWalletDialogFragment());
                break;
            case R.id.ll_about_us:
                // About, feedback and settings use the activity's fragment manager, while
                // showIfLogin uses this fragment's getFragmentManager().
                new AboutFragment().show(getActivity().getSupportFragmentManager(), null);
                break;
            case R.id.ll_opinion:
                FeedbackFragment.newInstance().show(getActivity().getSupportFragmentManager(), null);
                break;
            case R.id.ll_setting:
                SettingFragment.newInstance().show(getActivity().getSupportFragmentManager(), null);
                break;
            case R.id.ll_message:
                showIfLogin(MessageCenterFragment.newInstance());
                break;
            case R.id.ll_verification:
                handleAuthenticationClick();
                break;
            case R.id.ll_money_vault:
                SRouter.nav(new WalletMainRoute());
                break;
            case R.id.ll_my_coupons:
                SRouter.nav(new CouponsRoute());
                break;
            case R.id.ll_order:
                handleOrderItemClick();
                break;
            case R.id.ll_collect_driver:
                showIfLogin(CollectDriverDialogFragment.newInstance());
                break;
            case R.id.ll_publish_goods_history:
                SRouter.nav(new PublishGoodsHistoryRoute());
                break;
        }
    }

    private void handleOrderItemClick() {
        BaseFullScreenDialogFragment fragment = null;
        // The role picks the order-tab dialog. For any other role the method returns and nothing
        // is shown.
        int userType = AuthUtil.get().getUserType();
        if (userType == UserType.PUBLISHER.value) {
            fragment = new PublisherOrderTabDialogFragment();
        } else if (userType == UserType.DRIVER.value) {
            fragment = new DriverOrderTabDialogFragment();
        } else {
            return;
        }
        showIfLogin(fragment);
    }

    /**
     * 办理认证按钮响应事件
     */
    private void handleAuthenticationClick() {
        // The status branches run only when logged in and AuthUtil.checkDriverInfo() passes;
        // otherwise the else branch opens the certification form.
        if (AuthUtil.check() && AuthUtil.checkDriverInfo()) {
            DriverInfo driverInfo = AuthUtil.getDriverInfo();
            // The same car-state rule as renderDriverUI applies, so a car-less driver is evaluated
            // as car state 0.
            DriverState driverState = DriverState.get(driverInfo.getState(), driverInfo.getCar() == null ? 0 : driverInfo.getCar().getCarState());
            String status = driverState.getFormatStatus();
            // Not certified and rejected both open the certification step-2 form, in review shows
            // a wait toast, and certified opens the info preview. Any other label also opens the
            // form.
            if ("未认证".equals(status)) {
                showIfLogin(new AuthStep2DialogFragment()); // 去认证
            } else if ("认证中".equals(status)) {
                showToast("信息审核中，请耐心等待！");
            } else if ("认证未通过".equals(status)) {
                showIfLogin(new AuthStep2DialogFragment()); // 去认证
            } else if ("已认证".equals(status)) {
                showIfLogin(new DriverInfoPreviewDialogFragment());
            } else {
                // 兜底
                showIfLogin(new AuthStep2DialogFragment());
            }
        } else {    // 默认
            showIfLogin(new AuthStep2DialogFragment()); // 去认证
        }
    }

    private void showIfLogin(BaseFullScreenDialogFragment fragment) {
        if (AuthUtil.check()) {
            // Shown with the fragment manager returned by getFragmentManager(), with no tag.
            fragment.show(getFragmentManager(), null);
        } else {
            SRouter.nav(new AppLoginRoute());
        }
    }

    @Receive("write_off_completion")
    public void closeAllFragment() {
        // Waits 100 ms after the write-off event before opening the wallet main route. Only
        // onComplete acts; the tick values and errors are ignored, so the route opens only if the
        // countdown completes.
        bind(RxUtils.countDownMillisecond(100)).subscribeWith(new ResourceObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                SRouter.nav(new WalletMainRoute());
            }
        });
    }
}
