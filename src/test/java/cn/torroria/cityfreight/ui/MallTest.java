/*
 * Robolectric tests of the mall. They cover the web mall's AndroidJS bridge paying shop orders
 * from the wallet with a pay password or through WeChat, the customer-service dial, the native
 * mall home's products and detail, and a coupon dialog closed before its answer. setUp stores a
 * new user and saves its login and publisher info through AuthUtil. unpaidOrder puts orders into
 * the store, and callBridge invokes the bridge off the main thread. Tests then check the web
 * view's last loaded URL, toasts, order state and wallet balance.
 */
package cn.torroria.cityfreight.ui;

import static cn.torroria.cityfreight.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.Backend;
import cn.torroria.cityfreight.AppTestSupport;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.ui.main.revision.MallWrapperFragment;
import cn.torroria.cityfreight.ui_r.MallMainActivity;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.wxapi.WXPayEntryActivity;
import cn.torroria.tbmall.library.ui.home.TbMallMainFragment;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torroria.common.model.tcps.PublisherInfo;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The mall: the web mall's pay bridge (wallet with the pay password, WeChat) and the mall home's
 * products.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    private Backend backend;
    private String phone;
    private String userId;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        AppTestSupport.routeFromThisApplication();
        ShadowToast.reset();
        // A new user each test: the backend lives as long as the JVM.
        phone = String.format("137%08d", Integer.parseInt(backend.store.newId()));
        Map<String, Object> user = backend.store.user(phone);
        userId = (String) user.get("userId");
        LoginResult login = new LoginResult();
        login.setId(userId);
        login.setTel(phone);
        AuthUtil.save(login);
        // What the home stores from user/getBaseInfo once the user is logged in.
        AuthUtil.savePublisherInfo(new Gson().fromJson(new Gson().toJson(user), PublisherInfo.class));
    }

    /**
     * Puts an unpaid order for this user into shopOrders under a new M-prefixed number. The map
     * returned is the stored one, so tests read its state after paying.
     */
    private Map<String, Object> unpaidOrder(double amount) {
        Map<String, Object> order = new LinkedHashMap<>();
        String number = "M" + backend.store.newId();
        order.put("orderNumber", number);
        order.put("userId", userId);
        order.put("shopUserId", "S1");
        order.put("amount", amount);
        order.put("state", "unpaid");
        backend.store.shopOrders.put(number, order);
        return order;
    }

    /** Calls the page's AndroidJS.onSubmitOrder as the mall page does. */
    private static void submitFromPage(MallMainActivity mall, String payType, Map<String, Object> order) throws Exception {
        // Builds the JSON the page sends; the amount is written from the stored Double, so
        // unpaidOrder(199) sends "199.0".
        callBridge(mall, "onSubmitOrder", "{\"payType\":\"" + payType + "\",\"orderNumbers\":\"" + order.get("orderNumber")
                + "\",\"shopUserId\":\"S1\",\"payMoney\":\"" + order.get("amount") + "\"}");
    }

    /** Calls a method of the page's AndroidJS bridge on a thread of its own, as the web view does. */
    private static void callBridge(MallMainActivity mall, String method, String data) throws Exception {
        ShadowWebView web = shadowOf((android.webkit.WebView) mall.findViewById(R.id.web_view));
        Object bridge = web.getJavascriptInterface("AndroidJS");
        // Looked up by name with one String parameter, the form every bridge call here uses.
        Method call = bridge.getClass().getMethod(method, String.class);
        Throwable[] failed = new Throwable[1];
        // The call runs on a separate thread that is joined at once. Any failure is kept in the
        // array and rethrown as an AssertionError on the test thread.
        Thread thread = new Thread(() -> {
            try {
                call.invoke(bridge, data);
            } catch (Throwable e) {
                failed[0] = e;
            }
        });
        thread.start();
        thread.join();
        if (failed[0] != null) {
            throw new AssertionError(failed[0]);
        }
        // Idles the main looper so work the bridge posted there, such as dialogs and popups, runs
        // before returning.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Types the password into the shown password step and confirms. */
    private static void confirmPassword(String password) {
        // The password step is the latest popup window, and it must already be showing.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        View content = pop.getContentView();
        ((EditText) content.findViewById(R.id.etPassword)).setText(password);
        content.findViewById(R.id.btn).performClick();
    }

    private static String lastLoaded(MallMainActivity mall) {
        return shadowOf((android.webkit.WebView) mall.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private double balance() {
        return (double) backend.store.wallet(userId).get("balance");
    }

    @Test
    public void walletPayWithThePayPasswordPaysTheOrder() throws Exception {
        backend.store.move(userId, 500, 1, "充值");
        backend.store.wallet(userId).put("payPassword", "123456");
        Map<String, Object> order = unpaidOrder(199);
        MallMainActivity mall = Robolectric.buildActivity(MallMainActivity.class).setup().get();
        // The page URL starts with the server base (the cityfreight.server property or its
        // default), then the mall home path carrying the user's phone.
        assertTrue(lastLoaded(mall), lastLoaded(mall).startsWith(System.getProperty("cityfreight.server", "http://127.0.0.1:18080/") + "cityVshop/#/home?appTel=" + phone));

        submitFromPage(mall, "1", order);
        // The popup shows the order amount after ￥ as the Double prints, so 199 gives ￥199.0.
        assertEquals("￥199.0", ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvMoney)).getText().toString());
        confirmPassword("123456");

        waitFor(() -> "javascript:onPaySuccess()".equals(lastLoaded(mall)));
        assertEquals("paid", order.get("state"));
        // 500 − 199 leaves 301 in the wallet.
        assertEquals(301.0, balance(), 0.001);

        Map<String, Object> next = unpaidOrder(99);
        submitFromPage(mall, "1", next);
        // Confirming with an empty password only shows a toast; the order and the balance stay as
        // they were.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn).performClick();
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        assertEquals("unpaid", next.get("state"));
        assertEquals(301.0, balance(), 0.001);
    }

    @Test
    public void wrongPasswordOrTooLowABalanceIsRefused() throws Exception {
        backend.store.move(userId, 100, 1, "充值");
        backend.store.wallet(userId).put("payPassword", "123456");
        MallMainActivity mall = Robolectric.buildActivity(MallMainActivity.class).setup().get();
        Map<String, Object> order = unpaidOrder(50);

        submitFromPage(mall, "1", order);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.btn).performClick();
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        // The popup stays open after that toast, so the same popup takes the wrong password next.
        assertTrue(pop.isShowing());
        confirmPassword("654321");
        // A wrong password ends in the page's onPayFail, with a toast naming the error.
        waitFor(() -> "javascript:onPayFail()".equals(lastLoaded(mall)));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());

        // 150 is more than the 100 held, so even the right password is refused with the
        // low-balance toast.
        Map<String, Object> dear = unpaidOrder(150);
        submitFromPage(mall, "1", dear);
        confirmPassword("123456");
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("unpaid", order.get("state"));
        assertEquals("unpaid", dear.get("state"));
        // Neither refused payment took money from the wallet.
        assertEquals(100.0, balance(), 0.001);
    }

    /** WeChat's answer: the stand-in starts the app's WXPayEntryActivity with it. */
    private static void answerFromWeChat() throws InterruptedException {
        // Goes through the started activities, passing over others, until WXPayEntryActivity is
        // started with the answer. It then builds that activity with the same intent so it handles
        // the answer.
        android.content.Intent[] answer = new android.content.Intent[1];
        waitFor(() -> {
            android.content.Intent next;
            while (answer[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (WXPayEntryActivity.class.getName().equals(next.getComponent().getClassName())) {
                    answer[0] = next;
                }
            }
            return answer[0] != null;
        });
        Robolectric.buildActivity(WXPayEntryActivity.class, answer[0]).setup();
    }

    @Test
    public void weChatPayTellsThePageCancelledOrPaidWhenATestSetsIt() throws Exception {
        Map<String, Object> order = unpaidOrder(80);
        MallMainActivity mall = Robolectric.buildActivity(MallMainActivity.class).setup().get();

        submitFromPage(mall, "0", order);
        answerFromWeChat();
        waitFor(() -> "javascript:onPayFail()".equals(lastLoaded(mall)));
        // The first attempt ends in onPayFail; the store still gave the order a prepay id, and the
        // order stays unpaid.
        assertTrue(order.get("prepayId") != null);
        assertEquals("unpaid", order.get("state"));

        // An error code of 0 for the next WeChat answer makes the second attempt on the same order
        // end in onPaySuccess.
        WXAPIFactory.setNextErrCodeForTest(0);
        submitFromPage(mall, "0", order);
        answerFromWeChat();
        waitFor(() -> "javascript:onPaySuccess()".equals(lastLoaded(mall)));
    }

    @Test
    public void customerServiceFromThePageDialsTheServiceNumber() throws Exception {
        MallMainActivity mall = Robolectric.buildActivity(MallMainActivity.class).setup().get();
        // getService takes an empty argument; it shows a dialog whose confirm button starts the
        // dial.
        callBridge(mall, "getService", "");

        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        android.content.Intent dial = shadowOf(mall).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void mallHomeListsTheProductsAndOpensOne() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MallWrapperFragment.newInstance()).commitNow();
        RecyclerView products = host.findViewById(R.id.rv_product);
        // The store's product list gives three rows, with the tyre product first.
        waitFor(() -> products.getChildCount() == 3);
        TextView first = products.getChildAt(0).findViewById(R.id.tv_goods_name);
        assertEquals("货车轮胎", first.getText().toString());

        products.getChildAt(0).performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog detail = ShadowDialog.getLatestDialog();
        TextView price = detail.findViewById(R.id.tv_goods_price);
        // The detail dialog fills the price after its own request, formatted with two decimals.
        waitFor(() -> "¥680.00".equals(price.getText().toString()));
        assertEquals("货车轮胎", ((TextView) detail.findViewById(R.id.tv_goods_name)).getText().toString());
    }

    @Test
    public void theCouponCentreClosedBeforeItsAnswerIsLeftAlone() throws Exception {
        // A coupon for this user goes into the store, so the dialog's request has an answer to
        // deliver late.
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("userId", userId);
        coupon.put("couponAmount", 10);
        coupon.put("typeRule", "50,10");
        coupon.put("endDate", "2999-12-31");
        coupon.put("state", 0);
        backend.store.coupons.put(backend.store.newId(), coupon);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MallWrapperFragment wrapper = MallWrapperFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, wrapper).commitNow();
        waitFor(() -> ((RecyclerView) host.findViewById(R.id.rv_product)).getChildCount() == 3);
        // The mall home is the first child of the fragment tagged with TbMallMainFragment's class
        // name.
        Fragment home = wrapper.getChildFragmentManager().findFragmentByTag(TbMallMainFragment.class.getName())
                .getChildFragmentManager().getFragments().get(0);
        // The coupon request is sent as the dialog opens; its answer then waits on the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            host.findViewById(R.id.iv_discount).performClick();
            // Runs the pending transaction while io work runs inline, so the dialog is created and
            // its request sent before the handler is reset.
            home.getChildFragmentManager().executePendingTransactions();
        } finally {
            // Restores the default io scheduler even if opening the dialog fails.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        DialogFragment centre = (DialogFragment) home.getChildFragmentManager().getFragments().get(0);
        // Dismissed before the main looper runs, so the queued answer comes after onDestroyView.
        centre.dismiss();
        home.getChildFragmentManager().executePendingTransactions();

        // A crash in the late answer ends up in RxJava's error handler, as in AddOilTest.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // Idling hands over the queued answer; since the request was disposed, it must not
            // reach the closed dialog.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        // No error reached RxJava's handler while the late answer was processed.
        assertEquals(List.of(), crashes);
    }
}
