/*
 * Hosts the mall's main fragment in a full-screen dialog and gives the mall library the host app's
 * login, payment, chat, share and image-loading hooks. afterCreate runs in a fixed order: it
 * configures MallConfig, signs the user into JMessage with an IM account fetched from the data
 * layer, attaches TbMallMainFragment, and registers for JMessage events. Each unread-count change
 * is pushed to MallConfig so the mall can show it. The state field links the two halves of a
 * WeChat payment: weChatPay(String) stores the server's state, and the wechat_pay_success receiver
 * opens the order screen only when that state was 1.
 */
package cn.torroria.cityfreight.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigImageLoader;
import cn.torroria.cityfreight.app.ConfigUser;
import cn.torroria.cityfreight.bean.response.GetMallWXPaySecretKeyResult;
import cn.torroria.cityfreight.config.CommonConfig;
import cn.torroria.cityfreight.jmessage.ChatActivity;
import cn.torroria.cityfreight.jmessage.JMessageConnectionActivity;
import cn.torroria.cityfreight.jmessage.data.ImAccount;
import cn.torroria.cityfreight.jmessage.data.ImAccountState;
import cn.torroria.cityfreight.ui.auth.LoginDialogFragment;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.RxUtils;
import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.bean.ChatData;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.contract.ImageLoader;
import cn.torroria.mall.library.ui.order.OrderWrapperDialogFragment;
import cn.torroria.mall.library.util.observer.Callback;
import cn.torroria.mall.library.util.observer.CommonSubscriber;
import cn.torroria.tbmall.library.bean.MallLocation;
import cn.torroria.tbmall.library.bean.MallUserInfo;
import cn.torroria.tbmall.library.ui.home.TbMallMainFragment;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lorsalix.apollo.core.annotations.Receive;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.FlavorConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.ResourceObserver;

@Deprecated
public class MallDialogFragment extends BaseFullScreenDialogFragment {
    /**
     * Passed unchanged to the IM account lookup, the IM state update and the pay-key request.
     */
    private static final int ORDER_TYPE = 3;
    /**
     * The same value registers the app with the WeChat API and fills appId in every PayReq built
     * here.
     */
    public static final String WECHAT_PAY_ID = "WECHAT_APP_ID_PLACEHOLDER";
    public static final String TAG = MallDialogFragment.class.getSimpleName();
    /**
     * Written by weChatPay(String) from the pay-key response and read, then reset to 0, by
     * wechatPaySucceed.
     */
    private int state;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // MallConfig is set up before the mall fragment is committed, so its hooks exist once that
        // fragment starts.
        initMall();
        initJPushIM();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, new TbMallMainFragment(), TbMallMainFragment.class.getName()).commit();
        // From here on, JMessage delivers MessageEvents to onEvent; onDestroy undoes this.
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in afterCreate, so events stop reaching this fragment once
        // it is destroyed.
        JMessageClient.unRegisterEventReceiver(this);
    }

    private void initJPushIM() {
        // Looks up the IM account for the signed-in user id. Errors are ignored, so a failed
        // lookup leaves the user signed out of IM without any notice.
        bind(getDataLayer().getIMDataSource().getImAccount(AuthUtil.get().getId(), ORDER_TYPE)).subscribe(new Observer<ImAccount>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ImAccount imAccount) {
                // Only status 200 carries account data. Login and the nickname check then start
                // together and do not wait for each other.
                if (imAccount.getStatus() == 200) {
                    ImAccount.DataBean data = imAccount.getData();
                    String userName = data.getAccount();
                    String pwd = data.getPassword();
                    String nickName = data.getName();
                    loginIM(userName, pwd);
                    getIMUserInfo(userName, nickName);
                } else {
                    Logger.e("初始化IM失败==" + imAccount.getStatus() + ":" + imAccount.getMsg());
                }
            }
        });
    }


    private void loginIM(String userName, String pwd) {
        JMessageClient.login(userName, pwd, new BasicCallback() {
            @Override
            public void gotResult(int code, String s) {
                // The unread count is read and pushed to the mall whatever code the login returns.
                Logger.e(code + " 极光登陆 ==" + s);
                int allUnReadMsgCount = JMessageClient.getAllUnReadMsgCount();
                LogUtils.e("allUnReadMsgCount = " + allUnReadMsgCount);
                MallConfig.get().notifyChangeMsgCount(allUnReadMsgCount);
            }
        });
    }

    // 监听消息改变
    public void onEvent(MessageEvent event) {
        // Called for each incoming message. The count is read here, but the mall is notified on
        // the UI thread because this callback may run off the main thread.
        int allUnReadMsgCount = JMessageClient.getAllUnReadMsgCount();
        LogUtils.e("allUnReadMsgCount = " + allUnReadMsgCount);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MallConfig.get().notifyChangeMsgCount(allUnReadMsgCount);
            }
        });
    }

    private void registIM(final String userName, final String pwd) {
        // Only on success (code 0) does it log in with the same credentials and report the new
        // state to the server.
        JMessageClient.register(userName, pwd, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    loginIM(userName, pwd);
                    updateIMState();
                }
            }
        });
    }

    private void getIMUserInfo(String userName, String nickName) {
        // Profile lookup uses JPUSH_IM_APP_KEY. A failed lookup or a null profile changes nothing.
        JMessageClient.getUserInfo(userName, CommonConfig.JPUSH_IM_APP_KEY, new GetUserInfoCallback() {
            @Override
            public void gotResult(int i, String s, UserInfo userInfo) {
                if (i != 0 || userInfo == null) {
                    return;
                }
                // The nickname is only uploaded when it differs. For example, a profile nickname
                // of null or "Li" with a server name of "Wang" is sent, while "Wang" against
                // "Wang" is not.
                if (userInfo.getNickname() == null || !userInfo.getNickname().equals(nickName)) {
                    userInfo.setNickname(nickName);
                    updateIMUserInfo(userInfo);
                }
                LogUtils.e("  userInfo==" + userInfo.getNickname());
            }
        });
    }

    private void updateIMUserInfo(UserInfo userInfo) {
        // Only the nickname field is sent; the result is just logged.
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                LogUtils.e(i + "  更新用户昵称==" + s);
            }
        });
    }

    private void updateIMState() {
        // A non-200 status calls this method again, so requests repeat until the server answers
        // 200; an error ends the chain silently.
        bind(getDataLayer().getIMDataSource().editImAccountState(AuthUtil.get().getId(), ORDER_TYPE)).subscribe(new CommonSubscriber<>(new Callback<ImAccountState>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ImAccountState imAccountState) {
                if (imAccountState.getStatus() != 200) {
                    updateIMState();
                }
            }
        }));
    }

    /**
     * Builds the MallConfig: service URLs from FlavorConfig, appType 3, toolbar colours, and the
     * AuthProvider and ImageLoader through which the mall library calls back into this app.
     */
    private void initMall() {
        // 初始化工作
        MallConfig.init(new MallConfig.Builder().api(FlavorConfig.BASE_MALL_URL)//Mall的服务地址
                .apiOSS(FlavorConfig.BASE_OSS_URL)
                .BaseNoUrl(FlavorConfig.NO_SUFFIX_URL)
                .appType(3)
                .toolbarTextColor(Color.WHITE)// toolbar 上字体颜色
                .toolbarBgColor(ColorUtils.getColor(R.color.colorPrimary))// toolbar 背景色
                .toolMallBackButton(true)
                .auth(new AuthProvider() {
                    /**
                     * MallFragment界面的后退按钮操作
                     */
                    @Override
                    public void backButton() {
                        // The state-loss variant still closes the dialog after the activity has
                        // saved its state, where dismiss() would throw.
                        dismissAllowingStateLoss();
                    }

                    /**
                     * 跳转到登录界面
                     */
                    @Override
                    public void showLoginPage() {
                        // Shown on the activity's fragment manager rather than this dialog's child
                        // manager.
                        new LoginDialogFragment()
                                .show(MallDialogFragment.this.getActivity().getSupportFragmentManager(), null);
                    }

                    /**
                     * @return true ：已登陆   或者  false：未登陆
                     */
                    @Override
                    public Boolean isLogin() {
                        return AuthUtil.check();
                    }

                    /**
                     * @return 获取用户id
                     */
                    @Override
                    public String getUserId() {
                        return AuthUtil.get().getId();
                    }

                    /**
                     * 商城跳转到实名认证界面
                     */
                    @Override
                    public void goToIdentify() {

                    }

                    /**
                     * 用户昵称和头像信息，用于聊天
                     */
                    @Override
                    public MallUserInfo.Builder getUserInfo() {
                        // Name and photo come from the "driverInfo" preferences; missing keys
                        // become empty strings. The appType sent for chat is 1, unlike the 3 given
                        // to MallConfig.
                        SharedPreferences driverinfo = MallDialogFragment.this.getActivity().getSharedPreferences("driverInfo", Context.MODE_PRIVATE);
                        MallUserInfo.Builder userInfo = new MallUserInfo.Builder()
                                .name(driverinfo.getString("name", ""))
                                .appType(1)
                                .photoUrl(driverinfo.getString("image", ""))
                        ;

                        return userInfo;
                    }

                    /**
                     * @return 获取用户手机号
                     */
                    @Override
                    public String getTelephone() {
                        return ConfigUser.getInstance().getMobilePhoneNumber();
                    }

                    @Override
                    public MallLocation getLoaction() {
                        return new MallLocation("0", "0");
                    }

                    /**
                     * 微信支付
                     */
                    @Override
                    public void weChatPay(String orderNo) {
                        // The loading dialog shown here is hidden again in both onNext and
                        // onError.
                        showLoadingDialog();
                        bind(getDataLayer().getMallDataSource().getMallWXPaySecretKey(orderNo, ORDER_TYPE)).subscribe(new Observer<GetMallWXPaySecretKeyResult>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(GetMallWXPaySecretKeyResult getMallWXPaySecretKeyResult) {
                                hideLoadingDialog();
                                // Stored before the check, so the later success event sees 1 only
                                // when this request produced pay data.
                                state = getMallWXPaySecretKeyResult.getState();
                                if (state == 1) {
                                    // With state 1 but no data, nothing is sent and no message is
                                    // shown.
                                    if (getMallWXPaySecretKeyResult.getData() != null) {
                                        // Following the WeChat SDK flow, the app is registered
                                        // before sendReq. The prepay fields are copied unchanged
                                        // because the server's sign covers them. "Sign=WXPay" is
                                        // the fixed package value for app payments.
                                        IWXAPI msgApi = WXAPIFactory.createWXAPI(MallDialogFragment.this.getActivity(), WECHAT_PAY_ID, false);
                                        msgApi.registerApp(WECHAT_PAY_ID);
                                        // 启动微信支付
                                        PayReq request = new PayReq();
                                        request.appId = WECHAT_PAY_ID;
                                        request.partnerId = getMallWXPaySecretKeyResult.getData().getPartnerid();
                                        request.prepayId = getMallWXPaySecretKeyResult.getData().getPrepayid();
                                        request.packageValue = "Sign=WXPay";
                                        request.nonceStr = getMallWXPaySecretKeyResult.getData().getNoncestr();
                                        request.timeStamp = getMallWXPaySecretKeyResult.getData().getTimestamp();
                                        request.sign = getMallWXPaySecretKeyResult.getData().getSign();
                                        // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                                        msgApi.sendReq(request);
                                    }
                                } else {
                                    // Any state other than 1 shows the server's own message.
                                    showToast(getMallWXPaySecretKeyResult.getMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Covers transport and parse failures alike.
                                showToast("支付失败，请检查网络设置");
                                hideLoadingDialog();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }

                    @Override
                    public void weChatPay(WechatPayData data) {
                        // Used when the library already holds the pay data. The numeric timestamp
                        // becomes a string by concatenation, so 1700000000 becomes "1700000000".
                        // This path leaves state untouched, so it does not lead to the order
                        // screen.
                        final IWXAPI msgApi = WXAPIFactory.createWXAPI(MallDialogFragment.this.getActivity(), WECHAT_PAY_ID, false);
                        msgApi.registerApp(WECHAT_PAY_ID);
                        PayReq request = new PayReq();
                        request.appId = WECHAT_PAY_ID;
                        request.partnerId = data.getPartnerid();
                        request.prepayId = data.getPrepayid();
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = data.getNoncestr();
                        request.timeStamp = data.getTimestamp() + "";
                        request.sign = data.getSign();
                        // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                        msgApi.sendReq(request);
                    }

                    @Override
                    public void cardPay(String orderNumber, String price) {

                    }

                    /**
                     * 添加银行卡
                     */
                    @Override
                    public void addBankCard(Activity activity) {

                    }

                    /**
                     * @return 渠道来源
                     */
                    @Override
                    public String getAppType() {
                        // A fixed value is returned as the channel source.
                        return "1";
                    }

                    @Override
                    public void startMallHome() {

                    }

                    /**
                     * 跳转到chatActivity的界面
                     */
                    @Override
                    public void chatMessage(ChatData model) {

                        // 店铺im账号
                        String productImAccount = model.getImAccount();
                        model.getShopId();
                        String shopName = model.getShopName();

                        // 打开聊天界面
                        Intent i2 = new Intent();
                        // The chat opens with the shop name as its title and the shop's IM account
                        // as its target, under JPUSH_IM_WEB_KEY rather than the app key used for
                        // the user's own profile.
                        i2.putExtra("conv_title", shopName);
                        i2.putExtra("targetId", productImAccount);
                        i2.putExtra("targetAppKey", CommonConfig.JPUSH_IM_WEB_KEY);
                        i2.putExtra("draft", "");
                        i2.setClass(MallDialogFragment.this.getActivity(), ChatActivity.class);
                        MallDialogFragment.this.getActivity().startActivity(i2);

                    }

                    /**
                     * 跳转到消息列表
                     */
                    @Override
                    public void showChatList() {
                        // The library may call this after the fragment is detached, when
                        // getActivity() returns null.
                        if (MallDialogFragment.this.getActivity() != null) {
                            MallDialogFragment.this.getActivity().startActivity(new Intent(getActivity(), JMessageConnectionActivity.class));
                        }
                    }

                    @Override
                    public void showShare(String imageUrl, String productName) {
                        // Builds the share sheet with fixed title, text and link values plus the
                        // product name, and shows it over the host activity.
                        OnekeyShare oks = new OnekeyShare();
                        //关闭sso授权
                        oks.disableSSOWhenAuthorize();
                        // title标题，微信、QQ和QQ空间等平台使用
                        oks.setTitle("同城配送");
                        // titleUrl QQ和QQ空间跳转链接
                        oks.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=cn.torroria.cityfreight");
                        // text是分享文本，所有平台都需要这个字段
                        oks.setText("我发现了一件好商品：" + productName + ",价格:" + imageUrl + "元安卓手机下载网址：http://a.app.qq.com/o/simple.jsp?pkgname=cn.torroria.cityfreight");
                        // url在微信、微博，Facebook等平台中使用
                        oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=cn.torroria.cityfreight");
                        // site是分享此内容的网站名称，仅在QQ空间使用
                        oks.setSite("示例商城平台");
                        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
                        oks.setSiteUrl("http://a.app.qq.com/o/simple.jsp?pkgname=cn.torroria.cityfreight");
                        oks.show(MallDialogFragment.this.getActivity());
                    }
                }).loader(new ImageLoader() {
                    @Override
                    public void load(ImageView imageView, String url, int width, int height) {
                        // Delegates to the app's image loader and passes the view's tag along.
                        ConfigImageLoader.getInstance().load(imageView, url, height, width, imageView.getTag());
                    }
                }));
    }

    @Receive("wechat_pay_success")
    public void wechatPaySucceed() {
        if (state == 1) {
            showLoadingDialog();
            bind(RxUtils.countDownMillisecond(300)).subscribeWith(new ResourceObserver<Integer>() {
                @Override
                public void onNext(Integer integer) {

                }

                @Override
                public void onError(Throwable e) {
                    hideLoadingDialog();
                }

                @Override
                public void onComplete() {
                    hideLoadingDialog();
                    OrderWrapperDialogFragment.newInstance().show(getActivity().getSupportFragmentManager(), null);
                }
            });
        }
        // Resetting in every case keeps a later success event from reopening the order screen for
        // the same payment.
        state = 0;
    }
}
