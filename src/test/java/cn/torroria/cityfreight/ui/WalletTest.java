/*
 * Exercises the wallet screens as a new cargo owner would, against the in-process Backend. Its
 * store keeps, per user, a wallet map (balance, records, cards, payPassword, wx), plus coupons and
 * sent SMS codes. setUp registers a user with a fresh phone and saves its login. Tests seed the
 * store directly through seedCard, coupon and store.move, then drive screens by view id, by
 * visible text (withText, firstEditText) and by the intents recorded on the application. Server
 * answers arrive asynchronously, so checks poll with waitFor or waitForToast and then compare the
 * screen with the store.
 */
package cn.torroria.cityfreight.ui;

import static cn.torroria.cityfreight.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;
import cn.torroria.cityfreight.AppTestSupport;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishHomeActivity;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.personinfo.tcps.ui.coupons.CouponsActivity;
import cn.torroria.wallet.R;
import cn.torroria.wallet.ui.WalletMainActivity;
import cn.torroria.wallet.ui.adapter.WalletDetailsListNewAdapter;
import cn.torroria.wallet.ui.bank_card.AddBankCardActivity;
import cn.torroria.wallet.ui.bank_card.BankCardDetailActivity;
import cn.torroria.wallet.ui.bank_card.BankCardListActivity;
import cn.torroria.wallet.ui.password.CheckPasswordActivityForMall;
import cn.torroria.wallet.ui.password.forgetpwd.ForgetPwdStepFirstOfNormalActivity;
import cn.torroria.wallet.ui.password.setting.PayPasswordSetActivity;
import cn.torroria.wallet.ui.record.WalletRecordDetailActivity;
import cn.torroria.wallet.ui.record.WalletRecordListActivity;
import cn.torroria.wallet.ui.withdrawal.WithdrawResultActivity;
import cn.torroria.wallet.ui.withdrawal.WithdrawalActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet: balance and records, coupons, bank cards, the pay password and
 * withdrawals, as a new cargo owner uses them.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Pre-incremented, so the first test's phone ends in 0001. Static, so each test in the run
     * gets a different number.
     */
    private static int sPhone;
    private Backend backend;
    private String userId;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        AppTestSupport.routeFromThisApplication();
        // Clears toasts left by an earlier test, so a waitForToast cannot match a stale message.
        ShadowToast.reset();
        String phone = "1370000" + String.format("%04d", ++sPhone);
        userId = (String) backend.store.user(phone).get("userId");
        LoginResult login = new LoginResult();
        login.setId(userId);
        login.setTel(phone);
        login.setUserType(1);
        AuthUtil.save(login);
    }

    /**
     * Builds the card map the wallet store keeps: cardNo holds the last four digits of the number,
     * e.g. "0001" for a number ending in 0001. The map is added to the live card list and
     * returned, so a test can later check that this exact card was removed.
     */
    private Map<String, Object> seedCard(String number, String tel) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", backend.store.newId());
        card.put("bankName", "工商银行");
        card.put("accountNumber", number);
        card.put("cardNo", number.substring(number.length() - 4));
        card.put("cardType", "1");
        card.put("phoneNumber", tel);
        cards().add(card);
        return card;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> cards() {
        return (List<Map<String, Object>>) backend.store.wallet(userId).get("cards");
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Consumes the next intent recorded on the application. It is null when nothing was started,
     * which tests assert to show that a step opened no screen.
     */
    private Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * String.valueOf turns a missing toast into "null", so polling never fails with an exception
     * before the toast appears.
     */
    private void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The first view under root showing text that starts with prefix, or null. */
    private static View withText(View root, String prefix) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same walk as withText. It finds the password input inside a dialog without knowing its id.
     */
    private static EditText firstEditText(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A row has a view holder only once the RecyclerView has laid it out after the data arrived,
     * so the test waits for it before taking the item view.
     */
    private View row(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private WalletMainActivity openWalletFromTheDrawer() throws Exception {
        // No intent: the home opens as it would from the launcher.
        PublishHomeActivity home = open(PublishHomeActivity.class, null);
        // The drawer's rows wait for the user's profile from the backend.
        waitFor(() -> AuthUtil.getPublisherInfo() != null);
        // The wallet entry sits in the drawer, so it is found through the window's decor view.
        home.getWindow().getDecorView().findViewById(cn.torroria.cityfreight.R.id.wallet_panel).performClick();
        Intent wallet = started();
        assertEquals(WalletMainActivity.class.getName(), wallet.getComponent().getClassName());
        return open(WalletMainActivity.class, wallet);
    }

    @Test
    public void theWalletShowsBalanceRecordsAndAPaymentsDetail() throws Exception {
        // +100, then -30.5, leaving 69.5. The card is seeded between the two moves, so the title
        // bar shows the card action.
        backend.store.move(userId, 100, 3, "充值");
        seedCard("6222020000000001", "13700009999");
        backend.store.move(userId, -30.5, 2, "在线支付");

        WalletMainActivity wallet = openWalletFromTheDrawer();

        TextView balance = wallet.findViewById(R.id.tv_money_integer);
        waitFor(() -> "\u00a569.5".equals(balance.getText().toString()));
        RecyclerView records = wallet.findViewById(R.id.recyclerview);
        // The two moves produce two records.
        waitFor(() -> records.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.ll_content).getVisibility());
        // Position 0 is the newest record, the payment, shown with a "- " sign and two decimals.
        View newest = row(records, 0);
        assertEquals("在线支付", ((TextView) newest.findViewById(R.id.tv_type_of_payment)).getText().toString());
        assertEquals("- 30.50", ((TextView) newest.findViewById(R.id.tv_deal_money)).getText().toString());

        newest.findViewById(R.id.ll_item).performClick();
        Intent detailIntent = started();
        assertEquals(WalletRecordDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        WalletRecordDetailActivity detail = open(WalletRecordDetailActivity.class, detailIntent);
        TextView money = detail.findViewById(R.id.tv_trade_money);
        waitFor(() -> "- 30.50".equals(money.getText().toString()));
        assertEquals("交易类型：在线支付", ((TextView) detail.findViewById(R.id.tv_trade_type)).getText().toString());
        // The remark shows the balance after this record, 69.50 with two decimals.
        assertEquals("备注：余额69.50元", ((TextView) detail.findViewById(R.id.tv_trade_remark)).getText().toString());

        // With a card bound the title bar's button opens the card list, once the card list is in.
        waitFor(() -> {
            withText(wallet.getWindow().getDecorView(), "绑卡").performClick();
            return BankCardListActivity.class.getName().equals(started().getComponent().getClassName());
        });
    }

    @Test
    public void pullingRefreshesTheWalletAndTheRecordListPages() throws Exception {
        WalletMainActivity wallet = openWalletFromTheDrawer();
        TextView balance = wallet.findViewById(R.id.tv_money_integer);
        // A new user shows a zero balance, and the record section stays hidden while there are no
        // records.
        waitFor(() -> "\u00a50.0".equals(balance.getText().toString()));
        assertEquals(View.GONE, wallet.findViewById(R.id.ll_content).getVisibility());
        // Top-ups of 1 to 25 add up to 325, which shows once the refresh has fetched them.
        for (int i = 1; i <= 25; i++) {
            backend.store.move(userId, i, 3, "充值");
        }

        ((SmartRefreshLayout) wallet.findViewById(R.id.srl_fragment_home_new_list)).autoRefresh();

        waitFor(() -> "\u00a5325.0".equals(balance.getText().toString()));
        RecyclerView records = wallet.findViewById(R.id.recyclerview);
        // The main screen lists only six of the 25 records.
        waitFor(() -> records.getAdapter().getItemCount() == 6);

        WalletRecordListActivity list = open(WalletRecordListActivity.class, null);
        RecyclerView all = list.findViewById(R.id.rv_wallet_record);
        // The record list loads 20 at first. onLoadMore fetches the other five, and the last item,
        // the oldest, is the top-up of 1, shown as "1.00".
        waitFor(() -> all.getAdapter().getItemCount() == 20);
        list.onLoadMore(list.findViewById(R.id.srl_wallet_record));
        waitFor(() -> all.getAdapter().getItemCount() == 25);
        assertEquals("1.00", ((WalletDetailsListNewAdapter) all.getAdapter()).getData().get(24).getTradeMoney());
    }

    /**
     * Each coupon has a name built from its state and end date, so no two are alike. The "50,10"
     * rule shows as a spend threshold of 50 and a discount of 10.
     */
    private void coupon(int state, String endDate) {
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("userId", userId);
        coupon.put("couponName", "运费券" + state + endDate);
        coupon.put("couponAmount", 10);
        coupon.put("couponType", 2);
        coupon.put("typeRule", "50,10");
        coupon.put("startDate", "2020-01-01");
        coupon.put("endDate", endDate);
        coupon.put("state", state);
        backend.store.coupons.put(backend.store.newId(), coupon);
    }

    @Test
    public void theCouponListShowsEachStateAndUsesAUsableCoupon() throws Exception {
        // State 0 with a far-off end date shows as usable and state 1 as used. State 0 with an end
        // date already past shows as expired.
        coupon(0, "2999-12-31");
        coupon(1, "2999-12-31");
        coupon(0, "2020-06-30");

        CouponsActivity coupons = open(CouponsActivity.class, null);
        RecyclerView list = coupons.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("可使用", ((TextView) row(list, 0).findViewById(R.id.coupon_status)).getText().toString());
        assertEquals("已使用", ((TextView) row(list, 1).findViewById(R.id.coupon_status)).getText().toString());
        assertEquals("已过期", ((TextView) row(list, 2).findViewById(R.id.coupon_status)).getText().toString());
        assertEquals("满50减10", ((TextView) row(list, 0).findViewById(R.id.tvUserRemark)).getText().toString());

        // Using the expired coupon keeps the list open. Only the usable one finishes it.
        row(list, 2).findViewById(R.id.tvUserImmediate).performClick();
        assertFalse(coupons.isFinishing());
        row(list, 0).findViewById(R.id.tvUserImmediate).performClick();
        assertTrue(coupons.isFinishing());
    }

    @Test
    public void thePayPasswordIsSetFromTheWalletAndThenChecked() throws Exception {
        WalletMainActivity wallet = openWalletFromTheDrawer();
        waitFor(() -> "\u00a50.0".equals(((TextView) wallet.findViewById(R.id.tv_money_integer)).getText().toString()));
        // With no pay password set, the withdraw button opens a dialog that offers to set one
        // instead of opening the withdrawal screen.
        wallet.findViewById(R.id.tv_tx).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去设置").performClick();
        Intent setIntent = started();
        assertEquals(PayPasswordSetActivity.class.getName(), setIntent.getComponent().getClassName());

        PayPasswordSetActivity set = open(PayPasswordSetActivity.class, setIntent);
        type(set, R.id.et_pay_password, "123456");
        type(set, R.id.et_pay_password_again, "654321");
        set.findViewById(R.id.tv_next).performClick();
        // Two different entries are refused on the screen with a toast, before anything reaches
        // the backend.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_pay_password_again, "123456");
        set.findViewById(R.id.tv_next).performClick();
        waitFor(set::isFinishing);
        // The store then holds the password the user entered.
        assertEquals("123456", backend.store.wallet(userId).get("payPassword"));

        // The check asks the backend: a wrong password is refused and the listener not told.
        Map<String, Object> card = seedCard("6222020000000002", "13700009998");
        BankCardDetailActivity detail = openCardDetail();
        unbindWith(detail, "111111");
        waitForToast("支付密码错误");
        // After the wrong password the card is still bound.
        assertEquals(1, cards().size());
        unbindWith(detail, "123456");
        waitFor(detail::isFinishing);
        assertFalse(cards().contains(card));
    }

    @Test
    public void theMallsPasswordCheckOpensAddingACardOnlyForTheRightPassword() throws Exception {
        // The password is put straight into the store, so no setup screen is needed.
        backend.store.wallet(userId).put("payPassword", "123456");
        CheckPasswordActivityForMall check = open(CheckPasswordActivityForMall.class, new Intent());
        EditText input = check.findViewById(R.id.piv_input);
        // Typing into piv_input starts the check without a tap. The wrong password gives the error
        // toast and starts nothing.
        input.setText("123457");
        waitForToast("支付密码错误");
        assertNull(started());

        input.setText("123456");
        waitFor(check::isFinishing);
        // The right password finishes the check and starts the add-card screen.
        assertEquals(AddBankCardActivity.class.getName(), started().getComponent().getClassName());
    }

    private BankCardDetailActivity openCardDetail() throws Exception {
        BankCardListActivity list = open(BankCardListActivity.class, null);
        RecyclerView cardsView = list.findViewById(R.id.rv);
        // The list is ready once its adapter holds as many rows as the store has cards.
        waitFor(() -> cardsView.getAdapter() != null && cardsView.getAdapter().getItemCount() == cards().size());
        // The swipe list wraps each row; the row itself takes the tap.
        ((View) row(cardsView, 0).findViewById(R.id.bankCardNumber1).getParent()).performClick();
        Intent detail = started();
        assertEquals(BankCardDetailActivity.class.getName(), detail.getComponent().getClassName());
        return open(BankCardDetailActivity.class, detail);
    }

    /**
     * The toast reset comes first, so waitForToast sees only this attempt. The title bar's right
     * button opens a menu whose first item is unbinding. After idling, the password input is in
     * the activity's window, and setting its text submits the check.
     */
    private void unbindWith(BankCardDetailActivity detail, String password) throws Exception {
        ShadowToast.reset();
        detail.findViewById(R.id.topbar_right_id_1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        EditText input = detail.getWindow().getDecorView().findViewById(R.id.piv_input);
        input.setText(password);
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() throws Exception {
        backend.store.wallet(userId).put("payPassword", "123456");
        seedCard("6222020000000003", "13700009997");
        ForgetPwdStepFirstOfNormalActivity forget = open(ForgetPwdStepFirstOfNormalActivity.class, null);
        // The number matches the seeded card but the phone does not, so no code is sent.
        type(forget, R.id.et_card_no, "6222020000000003");
        type(forget, R.id.et_tel, "13700009996");
        forget.findViewById(R.id.tv_get_verification_code).performClick();
        waitForToast("银行卡号或预留手机号不正确");

        type(forget, R.id.et_tel, "13700009997");
        forget.findViewById(R.id.tv_get_verification_code).performClick();
        waitForToast("验证码已发送");
        // codes maps a phone number to an array whose first element is the code sent to that
        // number.
        String code = (String) backend.store.codes.get("13700009997")[0];
        // Picks a code that surely differs from the real one.
        type(forget, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        type(forget, R.id.et_pay_password, "246810");
        forget.findViewById(R.id.tv_next).performClick();
        waitForToast("验证码错误");
        // The wrong code leaves the old password in place.
        assertEquals("123456", backend.store.wallet(userId).get("payPassword"));

        type(forget, R.id.et_code, code);
        forget.findViewById(R.id.tv_next).performClick();
        waitFor(forget::isFinishing);
        assertEquals("246810", backend.store.wallet(userId).get("payPassword"));
    }

    private AddBankCardActivity fillCardForm(String number, String tel) {
        // The "reset" extra is false.
        AddBankCardActivity add = open(AddBankCardActivity.class, new Intent().putExtra("reset", false));
        type(add, R.id.et_user_name, "张三");
        type(add, R.id.et_car_no, number);
        type(add, R.id.et_tel, tel);
        ((CheckBox) add.findViewById(R.id.cb)).setChecked(true);
        return add;
    }

    @Test
    public void aCardIsBoundWithItsSmsCodeShownInTheListAndUnbound() throws Exception {
        AddBankCardActivity add = fillCardForm("6228480000000000004", "13700009995");
        add.findViewById(R.id.tv_get_veriCode).performClick();
        waitForToast("验证码已发送");
        type(add, R.id.et_veriCode, (String) backend.store.codes.get("13700009995")[0]);
        add.findViewById(R.id.tv_next).performClick();
        waitFor(add::isFinishing);
        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());
        // The user had no cards before, so the bound card is the first in the list.
        assertEquals("6228480000000000004", cards().get(0).get("accountNumber"));

        BankCardDetailActivity detail = openCardDetail();
        assertEquals("农业银行", ((TextView) detail.findViewById(R.id.tv_bank_name)).getText().toString());
        // The number is masked except for its last four digits.
        assertEquals(" ****  ****  ****  0004", ((TextView) detail.findViewById(R.id.tv_bank_card_number)).getText().toString());

        // The list unbinds a card from its swipe menu, after the pay password.
        backend.store.wallet(userId).put("payPassword", "123456");
        BankCardListActivity list = open(BankCardListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.rv);
        // The swipe menu's unbind entry is found by its label within the first row.
        withText(row(rows, 0), "解绑").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) list.getWindow().getDecorView().findViewById(R.id.piv_input)).setText("123456");
        waitFor(list::isFinishing);
        assertTrue(cards().isEmpty());
    }

    @Test
    public void aWrongCodeAShortNumberAndABoundCardAreRefused() throws Exception {
        seedCard("6222020000000005", "13700009994");
        // The 11-digit number passes the code request but is refused when the form is submitted.
        AddBankCardActivity add = fillCardForm("62220200005", "13700009993");
        add.findViewById(R.id.tv_get_veriCode).performClick();
        waitForToast("验证码已发送");
        String code = (String) backend.store.codes.get("13700009993")[0];
        type(add, R.id.et_veriCode, code);
        add.findViewById(R.id.tv_next).performClick();
        waitForToast("银行卡号不正确");

        type(add, R.id.et_car_no, "6222020000000006");
        // A valid new number with a wrong code is refused for the code.
        type(add, R.id.et_veriCode, "000000".equals(code) ? "111111" : "000000");
        add.findViewById(R.id.tv_next).performClick();
        waitForToast("验证码错误");

        // The seeded card's number with the right code is refused because that card is already
        // bound.
        type(add, R.id.et_car_no, "6222020000000005");
        type(add, R.id.et_veriCode, code);
        add.findViewById(R.id.tv_next).performClick();
        waitForToast("该银行卡已被绑定");
        assertFalse(add.isFinishing());
        // None of the three attempts added a card.
        assertEquals(1, cards().size());
    }

    /**
     * The balance text is filled in before the tap on withdraw. With a pay password set, that tap
     * opens WithdrawalActivity. The screen counts as ready once it shows the seeded card's bank.
     */
    private WithdrawalActivity openWithdrawal() throws Exception {
        WalletMainActivity wallet = openWalletFromTheDrawer();
        waitFor(() -> !"".equals(((TextView) wallet.findViewById(R.id.tv_money_integer)).getText().toString()));
        wallet.findViewById(R.id.tv_tx).performClick();
        Intent intent = started();
        assertEquals(WithdrawalActivity.class.getName(), intent.getComponent().getClassName());
        WithdrawalActivity withdrawal = open(WithdrawalActivity.class, intent);
        TextView card = withdrawal.findViewById(R.id.tv_bank_name);
        waitFor(() -> "工商银行".equals(card.getText().toString()));
        return withdrawal;
    }

    /** Types the amount and, unless the screen refuses it, picks the card and types the password. */
    private void withdraw(WithdrawalActivity withdrawal, String amount, String password) throws Exception {
        // Cleared first, so any toast seen below comes from this attempt.
        ShadowToast.reset();
        type(withdrawal, R.id.et_money, amount);
        withdrawal.findViewById(R.id.tv_next).performClick();
        // Idling runs the screen's own check of the amount. A toast at this point means the amount
        // was refused and no dialog follows.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        if (ShadowToast.getTextOfLatestToast() != null) {
            return;
        }
        // The card is picked by its bank label in the first dialog, then the password goes into
        // the first input of the dialog that follows.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "工商银行").performClick();
        firstEditText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(password);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void partOfTheBalanceIsWithdrawnToTheBoundCard() throws Exception {
        backend.store.wallet(userId).put("payPassword", "123456");
        seedCard("6222020000000007", "13700009992");
        backend.store.move(userId, 80, 3, "充值");
        WithdrawalActivity withdrawal = openWithdrawal();

        // 80 - 30.5 leaves 49.5 in the store.
        withdraw(withdrawal, "30.5", "123456");

        waitFor(withdrawal::isFinishing);
        Intent result = started();
        assertEquals(WithdrawResultActivity.class.getName(), result.getComponent().getClassName());
        WithdrawResultActivity screen = open(WithdrawResultActivity.class, result);
        assertEquals("\u00a530.5", ((TextView) screen.findViewById(R.id.tv_money)).getText().toString());
        // The bank name followed by the card's last four digits in brackets.
        assertEquals("工商银行(0007)", ((TextView) screen.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals(49.5, (double) backend.store.wallet(userId).get("balance"), 0.001);
        // Index 0 is the newest record, the withdrawal.
        assertEquals("银行卡提现", ((List<Map<?, ?>>) backend.store.wallet(userId).get("records")).get(0).get("title"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aWithdrawalGoesToTheBoundWeChatAccount() throws Exception {
        backend.store.wallet(userId).put("payPassword", "123456");
        backend.store.move(userId, 50, 3, "充值");
        // The WeChat sign-in is a stand-in that authorizes nobody: the account is bound already.
        Map<String, Object> wx = new LinkedHashMap<>();
        wx.put("openId", "openid-" + userId);
        wx.put("nickName", "微信用户");
        wx.put("avatarUrl", "");
        backend.store.wallet(userId).put("wx", wx);
        // The screen opens straight to a WeChat withdrawal, with the amount and the action passed
        // as extras.
        WithdrawalActivity withdrawal = open(WithdrawalActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WithdrawalActivity.class).putExtra("money", "50").putExtra("action", WithdrawalActivity.WITHDRAWAL_WE_CHAT));
        waitFor(() -> "微信用户".equals(((TextView) withdrawal.findViewById(R.id.tv_bank_name)).getText().toString()));

        type(withdrawal, R.id.et_money, "12");
        withdrawal.findViewById(R.id.tv_next).performClick();
        // A WeChat withdrawal skips picking a card: the password dialog opens at once.
        firstEditText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("123456");

        waitFor(withdrawal::isFinishing);
        assertEquals("微信用户", started().getStringExtra("bankInfoOrWeChat"));
        // 50 - 12 leaves 38.
        assertEquals(38.0, (double) backend.store.wallet(userId).get("balance"), 0.001);
        assertEquals("微信提现", ((List<Map<?, ?>>) backend.store.wallet(userId).get("records")).get(0).get("title"));
    }

    @Test
    public void emptyTooLargeAndWrongPasswordWithdrawalsAreRefused() throws Exception {
        backend.store.wallet(userId).put("payPassword", "123456");
        seedCard("6222020000000008", "13700009991");
        backend.store.move(userId, 20, 3, "充值");
        WithdrawalActivity withdrawal = openWithdrawal();

        // An empty amount and 20.01, which is above the balance of 20, are both refused on the
        // screen. The wrong password is refused by the backend, hence the wait.
        withdraw(withdrawal, "", "123456");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        withdraw(withdrawal, "20.01", "123456");
        assertEquals("您提现的余额不足", ShadowToast.getTextOfLatestToast());
        withdraw(withdrawal, "10", "654321");
        waitForToast("支付密码错误");

        assertFalse(withdrawal.isFinishing());
        // No attempt moved money or opened a result screen.
        assertEquals(20.0, (double) backend.store.wallet(userId).get("balance"), 0.001);
        assertNull(started());
    }
}
