/*
 * Tests the wallet module's pay center against a local backend, opening it through the app's
 * router and then checking the wallet balance and records, the order's pay state and the result
 * screen. setUp registers a user whose phone is built from a fresh store id, saves the login, and
 * gives the wallet a balance of 100 and a pay password. Each test puts an order into the store and
 * routes to the pay center with a pay model. Routed screens are only recorded as started intents,
 * so started and open find the wanted intent among them and build the screen by hand. Card
 * payments and card binding read their SMS code directly from the store's pending entries.
 */
package cn.torroria.cityfreight.ui;

import static cn.torroria.cityfreight.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import backend.Backend;
import cn.torroria.cityfreight.AppTestSupport;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.ui.main.revision.adapter.CashOnDeliveryErCodeImgFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.wxapi.WXPayEntryActivity;
import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.wallet.R;
import cn.torroria.wallet.ui.card_pay.BankCardPayActivity;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterMainActivity;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.ui.pay_center.pay_result.PayCenterResultActivity;
import cn.torroria.wallet.ui.tonglian.VerifyTongLianMessageCodeFragment;

import com.google.gson.Gson;
import com.lorsalix.apollo.core.Apollo;
import com.scx.base.router.SRouter;
import com.torroria.common.router.wallet.RechargeNewRoute;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The pay center as the order screens open it: wallet, bank card, Alipay and WeChat payments of
 * freight and tips, and the wallet's recharge by bank card.
 */
@RunWith(RobolectricTestRunner.class)
public class PayCenterTest {
    private static final String PASSWORD = "123456";
    /**
     * Ends in 1234, which the card pay screen shows as the bound card's suffix (1234).
     */
    private static final String CARD = "6222020000001234";

    private Backend backend;
    private String userId;
    private Map<String, Object> wallet;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        AppTestSupport.routeFromThisApplication();
        ShadowToast.reset();
        // Pads the store's new id to eight digits after 137, so id 42 gives 13700000042, an
        // eleven-digit phone. The id must parse as an int.
        String phone = "137" + String.format("%08d", Integer.parseInt(backend.store.newId()));
        userId = (String) backend.store.user(phone).get("userId");
        LoginResult login = new LoginResult();
        login.setId(userId);
        login.setTel(phone);
        AuthUtil.save(login);
        wallet = backend.store.wallet(userId);
        // Every expected balance counts from this 100: 70 after paying 30 of freight, 95 after a
        // tip of 5, 150 after a recharge of 50.
        wallet.put("balance", 100.0);
        wallet.put("payPassword", PASSWORD);
    }

    private String order() {
        String id = backend.store.newId();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", id);
        order.put("userId", userId);
        // payType 1 and paySate 1 are the starting values. Tests read paySate 2 as freight paid,
        // while a tip leaves it at 1.
        order.put("payType", 1);
        order.put("paySate", 1);
        backend.store.orders.put(id, order);
        return id;
    }

    /** As PublisherComfirOrderActivity.startPay and OrderDetailsActivity.startPay build it. */
    private static PayModel payModel(String orderId, double money, String type) {
        // All four pay ways are enabled, so each test can choose its method through the matching
        // radio button.
        return new PayModel().setMoney(money).setOrderId(orderId).setPayTypeStr(type).setPayFrom(PayFrom.APP)
                .setSupportAliPay(true).setSupportWeChatPay(true).setSupportPocketMoneyPay(true)
                .setSupportBankCardPay(true).setCostBiggerCount(5);
    }

    /** The next started screen of this class, skipping others started before it. */
    private static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        // A one-element array lets the lambda keep a match across polls.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            // Once a match is found, later polls return straight away and pop nothing more.
            if (found[0] != null) {
                return true;
            }
            // Each getNextStartedActivity call removes an intent, so intents for other screens are
            // dropped as they are passed over. This is how earlier starts get skipped.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        // setup drives the screen to resumed with the routed intent, so it reads its extras, such
        // as the pay model, from that intent.
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    private PayCenterMainActivity payCenter(PayModel model) throws InterruptedException {
        // The router records a start of the pay center carrying the model. Nothing is built until
        // open finds that intent.
        SRouter.navBottomAni(new PayCenterMainRoute(model));
        return open(PayCenterMainActivity.class);
    }

    private static void payWithWallet(PayCenterMainActivity center, String password) {
        ((RadioButton) center.findViewById(R.id.rbPocketMoney)).setChecked(true);
        ((EditText) center.findViewById(R.id.etPassword)).setText(password);
        center.findViewById(R.id.btnPay).performClick();
    }

    private static String resultText() throws InterruptedException {
        // Uses up the next result screen start, so it must be called once for each attempt that
        // ends on a result screen.
        return ((TextView) open(PayCenterResultActivity.class).findViewById(R.id.tvPayResult)).getText().toString();
    }

    private static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> records() {
        // Each test reads index 0 as the record added by its single payment or recharge.
        return (List<Map<String, Object>>) wallet.get("records");
    }

    private void bindCard() {
        // Adds a bound card to the wallet's list in the store, so the card pay screen finds it and
        // shows its suffix.
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("bankName", "工商银行");
        card.put("accountName", "张三");
        card.put("accountNumber", CARD);
        card.put("phoneNumber", "13900000100");
        ((List<Map<String, Object>>) (List<?>) wallet.get("cards")).add(card);
    }

    /** From the card pay screen: the password, then the SMS code the stand-in gateway sent, or another. */
    private BankCardPayActivity payWithCard(boolean sentCode) throws InterruptedException {
        BankCardPayActivity cardPay = submitCardPassword();
        waitFor(() -> sentCode() != null);
        TextView getCode = cardPay.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.bt_get_code);
        // The button changes to its resend countdown once the send has been answered, so the code
        // is typed only after that.
        waitFor(() -> getCode.getText().toString().startsWith("重新获取"));
        String sent = sentCode();
        // The wrong code is derived from the sent one: 999999 minus it, padded to six digits, so
        // 123456 gives 876543. It can never equal the sent code, because that would need twice the
        // code to be 999999, an odd number.
        enterCode(cardPay, sentCode ? sent : String.format("%06d", 999999 - Integer.parseInt(sent)));
        return cardPay;
    }

    /** Opens the card pay screen and pays with the password once the bound card shows. */
    private static BankCardPayActivity submitCardPassword() throws InterruptedException {
        BankCardPayActivity cardPay = open(BankCardPayActivity.class);
        TextView bank = cardPay.findViewById(R.id.tv_payment_bank);
        // The password is typed only once the bound card shows with its last four digits, meaning
        // the card list has loaded.
        waitFor(() -> bank.getText().toString().endsWith("(1234)"));
        ((EditText) cardPay.findViewById(R.id.et_input_password)).setText(PASSWORD);
        cardPay.findViewById(R.id.tv_immediate_payment).performClick();
        return cardPay;
    }

    /** The SMS code of this user's pending card payment, or null. */
    private String sentCode() {
        // Reads under the store's monitor, the same lock the card-binding wait takes, so the read
        // never overlaps a writer that holds that lock.
        synchronized (backend.store) {
            for (Map<String, Object> pending : backend.store.cardPays.values()) {
                // The first pending entry for this user is returned. Per-user ids from setUp keep
                // one test's entries apart from another's in the same backend.
                if (userId.equals(pending.get("userId"))) {
                    return (String) pending.get("code");
                }
            }
            return null;
        }
    }

    private static void enterCode(BankCardPayActivity cardPay, String code) {
        android.view.View dialog = cardPay.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) dialog.findViewById(R.id.et_verification_code)).setText(code);
        // Runs a second of main-looper time, so work posted within that second is done before the
        // confirm tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        dialog.findViewById(R.id.bt_confirm).performClick();
    }

    @Test
    public void freightIsPaidFromTheWalletWithThePayPassword() throws Exception {
        String orderId = order();
        boolean[] heard = new boolean[1];
        // Subscribes to the pay success event before paying, and the flag then shows that a wallet
        // payment sends it.
        Apollo.toFlowable(new String[]{"EVENT_PAY_SUCCESS"}).subscribe(event -> heard[0] = true);
        PayCenterMainActivity center = payCenter(payModel(orderId, 30, "PAY_YUN_FEI"));
        // The amount 30 shows with the yen sign and two decimals.
        assertEquals("\u00a530.00", ((TextView) center.findViewById(R.id.tvMoney)).getText().toString());

        payWithWallet(center, PASSWORD);

        waitFor(center::isFinishing);
        // Paying 30 from 100 leaves 70, moves the order to paySate 2 and orderState 1, and adds a
        // single record of -30.
        assertEquals(70.0, (double) wallet.get("balance"), 0.001);
        assertEquals(2, backend.store.orders.get(orderId).get("paySate"));
        assertEquals(1, backend.store.orders.get(orderId).get("orderState"));
        assertEquals(-30.0, (double) records().get(0).get("amount"), 0.001);
        assertEquals("支付成功", resultText());
        assertTrue(heard[0]);
    }

    @Test
    public void aTipIsPaidThroughThePayCenter() throws Exception {
        String orderId = order();
        PayCenterMainActivity center = payCenter(payModel(orderId, 5, "TCPS_PAY_TIPS"));

        payWithWallet(center, PASSWORD);

        waitFor(center::isFinishing);
        assertEquals(95.0, (double) wallet.get("balance"), 0.001);
        assertEquals("支付小费", records().get(0).get("title"));
        assertEquals(1, backend.store.orders.get(orderId).get("paySate"));
    }

    @Test
    public void aWrongPasswordOrTooSmallABalanceMovesNoMoney() throws Exception {
        String orderId = order();
        PayCenterMainActivity center = payCenter(payModel(orderId, 30, "PAY_YUN_FEI"));

        // Three failures happen on one screen: a wrong password, then too small a balance after it
        // is cut to 10, then a password of the wrong length. None of them moves money or changes
        // the order.
        payWithWallet(center, "654321");
        waitForToast("支付密码错误");
        assertEquals("支付失败", resultText());

        wallet.put("balance", 10.0);
        payWithWallet(center, PASSWORD);
        waitForToast("余额不足");

        payWithWallet(center, "12");
        // The length check answers without a request, so its toast is read without waiting.
        assertEquals("请输入6位支付密码", ShadowToast.getTextOfLatestToast());
        assertFalse(center.isFinishing());
        assertEquals(10.0, (double) wallet.get("balance"), 0.001);
        assertTrue(records().isEmpty());
        assertEquals(1, backend.store.orders.get(orderId).get("paySate"));
    }

    @Test
    public void freightIsPaidByBankCardWithItsSmsCode() throws Exception {
        bindCard();
        String orderId = order();
        PayCenterMainActivity center = payCenter(payModel(orderId, 30, "PAY_YUN_FEI"));
        ((RadioButton) center.findViewById(R.id.rbBankCard)).setChecked(true);
        center.findViewById(R.id.btnPay).performClick();

        // The first code entered is wrong and the order stays unpaid. The real code is then
        // entered on the same dialog.
        BankCardPayActivity cardPay = payWithCard(false);
        waitForToast("验证码错误");
        assertEquals(1, backend.store.orders.get(orderId).get("paySate"));
        enterCode(cardPay, sentCode());

        waitFor(cardPay::isFinishing);
        assertEquals(2, backend.store.orders.get(orderId).get("paySate"));
        assertEquals("支付运费", records().get(0).get("title"));
        // The card pays the order, so the wallet balance stays at 100 while a freight record is
        // still added.
        assertEquals(100.0, (double) wallet.get("balance"), 0.001);
        assertEquals("支付成功", resultText());
    }

    @Test
    public void aFailedPasswordCheckStopsTheCardPayment() throws Exception {
        bindCard();
        String orderId = order();
        PayCenterMainActivity center = payCenter(payModel(orderId, 30, "PAY_YUN_FEI"));
        ((RadioButton) center.findViewById(R.id.rbBankCard)).setChecked(true);
        center.findViewById(R.id.btnPay).performClick();
        String check = "ssd-city/wallet/checkPassword";
        // Swaps the backend's password-check handler for one that answers state 2. route returns
        // the handler it replaced, and the finally block puts that back so later tests get the
        // normal answer.
        Backend.Route served = backend.route(check, request -> Map.of("state", 2, "message", "系统繁忙"));
        try {
            BankCardPayActivity cardPay = submitCardPassword();
            waitForToast("系统繁忙");
            // With the check failing, no code dialog fragment is added and no pending card payment
            // exists.
            assertTrue(cardPay.getSupportFragmentManager().getFragments().isEmpty());
            assertEquals(null, sentCode());
        } finally {
            backend.route(check, served);
        }
    }

    @Test
    public void theCashOnDeliveryCodeOpensLargeAndClosesOnATap() throws Exception {
        android.support.v7.app.AppCompatActivity host = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        // The URL is only content for the fragment to draw. The test checks that an image appears
        // and that one tap dismisses the dialog.
        CashOnDeliveryErCodeImgFragment code = CashOnDeliveryErCodeImgFragment.newInstance("https://pay.example/order/1");
        code.show(host.getSupportFragmentManager(), null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.ImageView image = code.getView().findViewById(cn.torroria.cityfreight.R.id.img_er_code);
        assertTrue(image.getDrawable() != null);

        image.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(code.isAdded());
    }

    @Test
    public void aliPayAndWeChatPayAnswerNotPaid() throws Exception {
        String orderId = order();
        PayCenterMainActivity center = payCenter(payModel(orderId, 30, "PAY_YUN_FEI"));
        ((RadioButton) center.findViewById(R.id.rbAliPay)).setChecked(true);
        center.findViewById(R.id.btnPay).performClick();
        waitForToast("支付未完成");
        assertEquals("支付失败", resultText());

        ((RadioButton) center.findViewById(R.id.rbWeChat)).setChecked(true);
        center.findViewById(R.id.btnPay).performClick();
        open(WXPayEntryActivity.class);
        PayCenterResultActivity result = open(PayCenterResultActivity.class);
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.tvPayResult)).getText().toString());

        assertFalse(center.isFinishing());
        assertEquals(1, backend.store.orders.get(orderId).get("paySate"));
        assertEquals(100.0, (double) wallet.get("balance"), 0.001);
    }

    @Test
    public void theResultScreenOpenedWithoutAResultSaysSoAndCloses() throws Exception {
        // Opened with an intent that carries no result, the screen finishes at once and toasts
        // that the result data is missing.
        PayCenterResultActivity result = Robolectric.buildActivity(PayCenterResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayCenterResultActivity.class)).setup().get();

        assertTrue(result.isFinishing());
        waitForToast("支付结果数据不存在");
    }

    @Test
    public void theWalletIsRechargedByBankCard() throws Exception {
        bindCard();
        // The route the wallet's recharge button (WalletMainActivity.onViewClicked) opens.
        SRouter.nav(new RechargeNewRoute());
        PayCenterMainActivity center = open(PayCenterMainActivity.class);
        ((RadioButton) center.findViewById(R.id.rbBankCard)).setChecked(true);
        center.findViewById(R.id.btnPay).performClick();
        // Without an amount the recharge does not start. Entering 50 makes it a recharge of 50,
        // which takes the balance from 100 to 150.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) center.findViewById(R.id.etMoney)).setText("50");
        center.findViewById(R.id.btnPay).performClick();

        BankCardPayActivity cardPay = payWithCard(true);

        waitFor(cardPay::isFinishing);
        assertEquals(150.0, (double) wallet.get("balance"), 0.001);
        assertEquals("银行卡充值", records().get(0).get("title"));
    }

    private VerifyTongLianMessageCodeFragment bindingPage(String number) {
        // The card is parsed from lenient JSON with single quotes, which Gson accepts. Only the
        // account number changes between calls.
        BindBankCardModel.CpcnBankMessageBean model = new Gson().fromJson("{bankName:'建设银行',accountName:'张三',"
                + "accountNumber:'" + number + "',phoneNumber:'13900000200',cardType:'10'}",
                BindBankCardModel.CpcnBankMessageBean.class);
        VerifyTongLianMessageCodeFragment page = VerifyTongLianMessageCodeFragment.newInstance(model);
        // Each call builds its own pay center to host the page, adds the page with the bottom
        // animation, then idles so the page is attached and sends its request.
        Robolectric.buildActivity(PayCenterMainActivity.class).setup().get().addFragmentBottomAnimation(page);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return page;
    }

    private void confirmBinding(VerifyTongLianMessageCodeFragment page, String code) {
        ((EditText) page.getView().findViewById(R.id.et_code)).setText(code);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        page.getView().findViewById(R.id.btn).performClick();
    }

    @Test
    public void aCardIsBoundWithTheChannelsSmsCode() throws Exception {
        // A four-digit card number is rejected with a toast before any code is sent.
        bindingPage("1234");
        waitForToast("银行卡号格式不正确");

        VerifyTongLianMessageCodeFragment page = bindingPage("6217000000005678");
        String[] sent = new String[1];
        // Waits for this user's pending binding in the store and keeps its code, reading under the
        // store's monitor as sentCode does.
        waitFor(() -> {
            synchronized (backend.store) {
                for (Map<String, Object> pending : backend.store.cardBindings.values()) {
                    if (userId.equals(pending.get("userId"))) {
                        sent[0] = (String) pending.get("code");
                    }
                }
            }
            return sent[0] != null;
        });
        TextView resend = page.getView().findViewById(R.id.tvSendVerifyCode);
        waitFor(() -> resend.getText().toString().startsWith("重新发送"));
        // Two digits fail the page's own check. The derived six-digit wrong code reaches the
        // backend and is refused, and the card list stays empty.
        confirmBinding(page, "12");
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        confirmBinding(page, String.format("%06d", 999999 - Integer.parseInt(sent[0])));
        waitForToast("验证码错误");
        assertTrue(((List<?>) wallet.get("cards")).isEmpty());

        confirmBinding(page, sent[0]);

        // After the right code, the page's success flag turns true and the card is first in the
        // wallet's list.
        waitFor(page::isVerifyCodeSuccessAndRight);
        assertEquals("6217000000005678", ((Map<?, ?>) ((List<?>) wallet.get("cards")).get(0)).get("accountNumber"));
    }
}
