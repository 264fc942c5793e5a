/*
 * Hosts the mall's home screen and ties the mall module to the app. initMall installs a global
 * MallConfig whose AuthProvider supplies the user's identity, the login page, WeChat payment, IM
 * chat, sharing and the way back home. initJPushIM fetches the user's IM credentials from the data
 * layer and registers or logs in to JMessage. It then marks the account registered on the server
 * and syncs the nickname. Unread message counts reach MallConfig after login and on each incoming
 * MessageEvent. The static isMallWeChatPay links weChatPay to the wechat_pay_success Apollo event,
 * which opens the order list.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigImageLoader;
import cn.torroria.cityfreight.app.ConfigPay;
import cn.torroria.cityfreight.app.ConfigUser;
import cn.torroria.cityfreight.config.CommonConfig;
import cn.torroria.cityfreight.jmessage.ChatActivity;
import cn.torroria.cityfreight.jmessage.JMessageConnectionActivity;
import cn.torroria.cityfreight.jmessage.data.ImAccount;
import cn.torroria.cityfreight.jmessage.data.ImAccountState;
import cn.torroria.cityfreight.ui.base.BaseFragment;
import cn.torroria.cityfreight.ui.main.MainActivity;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.bean.ChatData;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.contract.ImageLoader;
import cn.torroria.mall.library.util.observer.Callback;
import cn.torroria.mall.library.util.observer.CommonSubscriber;
import cn.torroria.tbmall.library.bean.MallLocation;
import cn.torroria.tbmall.library.bean.MallUserInfo;
import cn.torroria.tbmall.library.ui.home.TbMallMainFragment;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lorsalix.apollo.core.annotations.Receive;
import com.orhanobut.logger.Logger;
import com.scx.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.tcps.AppLoginRoute;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.FlavorConfig;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MallWrapperFragment extends BaseFragment {

    /**
     * Points at the most recent instance that ran afterCreate.
     */
    public static MallWrapperFragment intence;  //添加一个全局的变量，方便MainActivity调用

    public static final String TAG = MallWrapperFragment.class.getSimpleName();
    /**
     * Set only in weChatPay, just before the payment request goes out, and cleared in
     * wechatPaySucceed.
     */
    public static boolean isMallWeChatPay = false;//是否是商城微信支付，为了处理微信支付成功事件
    /**
     * Holds the last tag passed to intentActivity.
     */
    public String tagMall = "";//标识
    /**
     * Counts calls to onResume; onResume acts on whether the count is even.
     */
    public  int tagMallNum = 0;
    private ObservableEmitter<Integer> mChatMessageCountEmitter;
    private static final int ORDER_TYPE = 3;
    private int state;
    /**
     * Counts the retries made by updateIMState. It only grows, so an instance retries at most
     * three times in total across all calls.
     */
    private int imStateRetries;

    public static MallWrapperFragment newInstance() {
        Bundle args = new Bundle();
        MallWrapperFragment fragment = new MallWrapperFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_wrapper;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        intence = this; //初始化变量
        initMall();
        initJPushIM();
        // initMall installs MallConfig before the mall home fragment is added. Because this is a
        // replace, a second afterCreate swaps in a new mall fragment rather than stacking another
        // one.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container,new TbMallMainFragment(), TbMallMainFragment.class.getName()).commit();
        // JMessage delivers its events, including MessageEvent to onEvent, to registered
        // receivers; onDestroy unregisters this one.
        JMessageClient.registerEventReceiver(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        JMessageClient.unRegisterEventReceiver(this);
    }

    private void initJPushIM() {
        // 初始化极光IM，登陆IM
        bind(getDataLayer().getIMDataSource().getImAccount(AuthUtil.get().getId(), ORDER_TYPE))
                .subscribe(new Observer<ImAccount>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ImAccount imAccount) {
                        // Status 200 is the only success case. An account with state 1 logs in
                        // directly; any other state registers first, and registIM then logs in.
                        // The nickname sync starts at the same time as login, not after it.
                        // onError is empty, so a failed request ends silently.
                        if (imAccount.getStatus() == 200) {
                            ImAccount.DataBean data = imAccount.getData();
                            String accountId = data.getAccount();
                            String password = data.getPassword();
                            String name = data.getName();
                            if (data.getState() == 1) {
                                loginIM(accountId, password);
                            } else {
                                registIM(accountId, password);
                            }
                            if (!TextUtils.isEmpty(name)) {
                                getIMUserInfo(accountId, name);
                            }
                        } else {
                            Logger.e("初始化IM失败==" + imAccount.getStatus() + ":" + imAccount.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void loginIM(String accountId, String password) {
        //登陆IM
        JMessageClient.login(accountId, password, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                Logger.e(responseCode + " 极光登陆 ==" + responseMessage);
                int allUnReadMsgCount = JMessageClient.getAllUnReadMsgCount();//获取所有未读消息
                LogUtils.e("allUnReadMsgCount = " + allUnReadMsgCount);
                MallConfig.get().notifyChangeMsgCount(allUnReadMsgCount);
                if(mChatMessageCountEmitter != null) {
                    mChatMessageCountEmitter.onNext(allUnReadMsgCount);
                }
            }
        });
    }

    /**
     * Called by JMessage for each incoming message. The count is read on the calling thread and
     * handed to MallConfig on the UI thread; it is final so the Runnable can capture it.
     */
    public void onEvent(MessageEvent event){

        final int allUnReadMsgCount = JMessageClient.getAllUnReadMsgCount();

        LogUtils.e("allUnReadMsgCount = " + allUnReadMsgCount);


        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MallConfig.get().notifyChangeMsgCount(allUnReadMsgCount);
            }
        });


    }



    private void registIM(final String account, final String password) {
        //注册IM
        JMessageClient.register(account, password, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // Code 0 and code 898001, which the log treats as an already existing account,
                // both log in and then ask the server through updateIMState to mark the account
                // registered. Any other code is only logged.
                if (responseCode == 0) {
                    LogUtils.i("账号注册到极光成功，开始登陆IM和修改注册状态......");
                    loginIM(account, password);
                    updateIMState();
                } else if (responseCode == 898001) {
                    LogUtils.i(responseCode + "账号存在==" + responseMessage);
                    loginIM(account, password);
                    updateIMState();
                } else {
                    LogUtils.i(responseCode + "账号注册失败==" + responseMessage);
                }
            }
        });

    }


    private void getIMUserInfo(String accountId, final String name) {
        JMessageClient.getUserInfo(accountId, CommonConfig.JPUSH_IM_APP_KEY, new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, UserInfo userInfo) {
                // A null userInfo means the lookup failed, and nothing is changed.
                if (userInfo == null) {
                    LogUtils.e(responseCode + "  获取用户信息失败==" + responseMessage);
                    return;
                }
                // The nickname is updated only when it differs from name, which includes the case
                // where the IM nickname is null.
                if (!name.equals(userInfo.getNickname())) {
                    userInfo.setNickname(name);
                    updateIMUserInfo(userInfo);
                }
                LogUtils.e("  userInfo==" + userInfo.getNickname());
            }
        });
    }

    private void updateIMUserInfo(UserInfo userInfo) {
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                LogUtils.e(responseCode + "  更新用户昵称==" + responseMessage);
            }
        });
    }

    /**
     * Tells the server through the data layer that this user's IM account now exists in JMessage.
     * It is called only after a registration that succeeded or found the account already present.
     */
    private void updateIMState() {
        //向服务器发起修改注册状态请求，失败时重试
        bind(getDataLayer().getIMDataSource().editImAccountState(AuthUtil.get().getId(), ORDER_TYPE))
                .subscribe(new CommonSubscriber<>(new Callback<ImAccountState>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ImAccountState response) {
                        // A non-200 response retries, at most three times. Errors reported
                        // through onError are not retried.
                        if (response.getStatus() != 200 && imStateRetries++ < 3) {
                            updateIMState();
                        }
                    }
                }));
    }

    //商城初始化
    private void initMall() {
        // Builds the global mall configuration from the FlavorConfig server addresses, the toolbar
        // colours, the setting for no back button, the AuthProvider below and an image loader.
        // MallConfig.init makes it active.
        MallConfig mallConfig = new MallConfig.Builder()
                .api(FlavorConfig.BASE_MALL_URL) //商城url
                .BaseNoUrl(FlavorConfig.NO_SUFFIX_URL) //我的订单,车辅订单 支付
                .apiOSS(FlavorConfig.BASE_OSS_URL) //图片
                .appType(3) //平台类型
                .toolbarTextColor(Color.WHITE) //Toolbar Text字体颜色
                .toolbarBgColor(ColorUtils.getColor(R.color.colorPrimary)) //Toolbar背景色
                .toolMallBackButton(false)//设置是否需要返回按钮
                .auth(new AuthProvider() {
                    @Override
                    public String getUserId() {
                        return ConfigUser.getInstance().getUserId();
                    }

                    @Override
                    public Boolean isLogin() {
                        return ConfigUser.getInstance().isLogin();
                    }

                    @Override
                    public void showLoginPage() {
                        SRouter.nav(new AppLoginRoute());
                    }

                    @Override
                    public void weChatPay(WechatPayData wechatPayData) {  //微信支付
                        // The WeChat SDK handle is created with ConfigPay's app id and with
                        // signature checking off. If WeChat is not installed, only a toast appears
                        // and the flag stays unchanged.
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), ConfigPay.getInstance().getWXAppId(), false);
                        boolean isInstallWeChat = msgApi.isWXAppInstalled();
                        if (isInstallWeChat) {
                            // Set before sending, so the later wechat_pay_success event can be
                            // tied to a mall payment.
                            isMallWeChatPay = true;
                            msgApi.registerApp(ConfigPay.getInstance().getWXAppId());
                            // 将该app注册到微信
                            PayReq request = new PayReq();
                            request.appId = ConfigPay.getInstance().getWXAppId();
                            request.partnerId = wechatPayData.getPartnerid();
                            request.prepayId = wechatPayData.getPrepayid();
                            // The WeChat app payment request uses this fixed package value. The
                            // other fields come from the prepay data, and the timestamp is turned
                            // into a string by concatenation.
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = wechatPayData.getNoncestr();
                            request.timeStamp = wechatPayData.getTimestamp() + "";
                            request.sign = wechatPayData.getSign();
                            msgApi.sendReq(request);
                        } else {
                            showToast("您还未安装微信");
                        }
                    }

                    @Override
                    public void weChatPay(String s) {

                    }

                    @Override
                    public void chatMessage(ChatData chatData) { //聊天（极光IM）
                        String imAccount = chatData.getImAccount();
                        // If the shop has no IM account, no chat is opened.
                        if (TextUtils.isEmpty(imAccount)) {
                            return;
                        }
                        chatData.getShopId();
                        String shopName = chatData.getShopName();//店铺名称
                        // ChatActivity reads these extras. The target app key here is
                        // JPUSH_IM_WEB_KEY, not the JPUSH_IM_APP_KEY used for the user lookup.
                        Intent intent = new Intent();
                        intent.putExtra("conv_title", shopName);
                        intent.putExtra("targetId", imAccount);
                        intent.putExtra("targetAppKey", CommonConfig.JPUSH_IM_WEB_KEY);
                        intent.putExtra("draft", "");
                        intent.setClass(getActivity(), ChatActivity.class);
                        getActivity().startActivity(intent);
                    }

                    @Override
                    public void showChatList() {//聊天列表（极光IM）
                        if (getActivity() != null) {
                            getActivity().startActivity(new Intent(getActivity(), JMessageConnectionActivity.class));
                        }
                    }

                    @Override
                    public MallUserInfo.Builder getUserInfo() { //用户信息
                        // Name and photo come from the driverInfo preferences, with empty strings
                        // when either is absent.
                        SharedPreferences sp = getActivity().getSharedPreferences("driverInfo", Context.MODE_PRIVATE);
                        return new MallUserInfo.Builder()
                                .name(sp.getString("name", ""))
                                .appType(3)
                                .photoUrl(sp.getString("image", ""));
                    }

                    @Override
                    public void addBankCard(Activity activity) {

                    }

                    @Override
                    public void backButton() {
                    }

                    @Override
                    public void cardPay(String s, String s1) {

                    }

                    @Override
                    public void goToIdentify() {

                    }

                    @Override
                    public MallLocation getLoaction() {
                        return new MallLocation("0","0");
                    }

                    @Override
                    public String getAppType() {
                        // Concatenating with an empty string turns the mall app type into a
                        // String.
                        return "" + ConfigModuleCommon.getSUser().getAppTypeForMall();
                    }

                    @Override
                    public String getTelephone() {
                        return ConfigModuleCommon.getSUser().getMobilePhoneNumber();
                    }

                    @Override
                    public void showShare(String price, String productName) {
                        // Puts the product name and price in the share text and uses the same
                        // download page as the title link, url and site url. SSO is turned off
                        // during authorisation.
                        OnekeyShare oks = new OnekeyShare();
                        // 关闭sso授权
                        oks.disableSSOWhenAuthorize();
                        String title = "同城配送";
                        oks.setTitle(title);// 分享标题
                        String siteUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=cn.torroria.cityfreight";
                        oks.setTitleUrl(siteUrl);// titleUrl是标题的网络链接，仅在Linked-in,QQ和QQ空间使用
                        String groupPath = "我发现了一件好商品：" + productName + ",价格:" + price + "元安卓手机下载网址：http://a.app.qq.com/o/simple.jsp?pkgname=cn.torroria.cityfreight";
                        oks.setText(groupPath);// text是分享文本，所有平台都需要这个字段
                        String imageUrl = "https://assets.example/wxshare.png";
                        oks.setImageUrl(imageUrl);// 设置网络图片的url
                        String url = "http://a.app.qq.com/o/simple.jsp?pkgname=cn.torroria.cityfreight";
                        oks.setUrl(url);// url仅在微信（包括好友和朋友圈）中使用
                        String site = "示例物流商城";
                        oks.setSite(site);// 分享此内容的网站名称，仅在QQ空间使用
                        String siteUrlSpace = "http://a.app.qq.com/o/simple.jsp?pkgname=cn.torroria.cityfreight";
                        oks.setSiteUrl(siteUrlSpace);// siteUrl是分享此内容的网站地址，仅在QQ空间使用
                        oks.show(getActivity());
                    }

                    @Override
                    public void startMallHome() {//返回主页（TabLayout）
                        // Returning home means starting MainActivity again from this fragment's
                        // activity.
                        getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                    }
                })
                .loader(new ImageLoader() {
                    @Override
                    public void load(ImageView imageView, String url, int errorRes, int placeHolder) {
                        // The mall passes error and placeholder resources, and loadNoAni takes
                        // them placeholder first, then error; the last argument is null.
                        ConfigImageLoader.getInstance().loadNoAni(imageView, url, placeHolder, errorRes, null);
                    }
                });
        MallConfig.init(mallConfig);
    }

    //微信支付成功事件
    @Receive("wechat_pay_success")
    public void wechatPaySucceed() {
        // Checking and then clearing the static flag turns each mall payment into one navigation,
        // to the order list at index 0. Success events from other payments are ignored.
        if (isMallWeChatPay) {
            isMallWeChatPay = false;
            ARouter.getInstance().build("/mall/order/revised/my_order_delegate")
                    .withInt("index", 0)
                    .navigation();
        }
    }

    //tabLayout跳转
    public void intentActivity(String tag){
        if (tag.equals("1")){
            getActivity();
        }
        this.tagMall = tag;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only even-numbered resumes start MainActivity. The first resume makes the count 1 and
        // does nothing, the second makes it 2 and starts it, and the third makes it 3 and does
        // nothing.
        tagMallNum++;
        if (tagMallNum%2 == 0){
            getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
        }
    }


}
