/*
 * Robolectric tests that drive a certified company cargo owner through invoice requests,
 * invitations and monthly freight statements, against an in-process Backend whose store each test
 * seeds and then inspects. setUp starts the backend, creates a fresh user, marks it as a certified
 * company and logs it in locally, so each screen acts as that user. Helpers seed finished orders,
 * open screens from the home drawer, and pick matching intents out of the started-activity queue.
 * Each screen is then built from the intent the previous one started, so a test follows the same
 * hand-offs the app makes.
 */
package cn.torroria.cityfreight.ui;

import static cn.torroria.cityfreight.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import backend.Backend;
import cn.torroria.cityfreight.AppTestSupport;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.ui_r.publisher.invoce.AddTaxInvoiceActivity;
import cn.torroria.cityfreight.ui_r.publisher.invoce.InvoceMainActivity;
import cn.torroria.cityfreight.ui_r.publisher.pdf.PdfDetailActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.DriverPaymentOrderListActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishHomeActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.invite.InvitePrizeActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.invite.InviteResultActivity;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.wallet.ui.card_pay.BankCardPayActivity;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterMainActivity;
import cn.torroria.wallet.ui.pay_center.pay_result.PayCenterResultActivity;

import com.alipay.sdk.app.PayTask;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Invoices, invitations and billing-period payments (issue 16), as a certified company cargo
 * owner uses them.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    /**
     * Shared by all tests in the run and only ever incremented, so every setUp asks the store for
     * a different phone number and gets a new user.
     */
    private static int sPhone;
    private Backend backend;
    private String userId;

    @Before
    public void setUp() throws Exception {
        // The backend is started before routing and login, because everything below writes into
        // its store.
        backend = Backend.start();
        AppTestSupport.routeFromThisApplication();
        ShadowToast.reset();
        // Storage permissions are granted up front, so screens that write files, such as the QR
        // code save, find them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The counter is padded to four digits, so the first test in a run gets suffix 0001 and
        // the second gets 0002.
        Map<String, Object> user = backend.store.user("1371600" + String.format("%04d", ++sPhone));
        userId = (String) user.get("userId");
        // A company whose certification passed (ProfileRoutes' state 2).
        user.put("userType", 0);
        // userType 0 and state 2 must agree with the LoginResult below and with the certification
        // record, or the drawer and fromDrawer's wait would not see a certified company.
        user.put("state", 2);
        Map<String, Object> certification = new LinkedHashMap<>();
        certification.put("orgName", "测试物流有限公司");
        certification.put("userId", userId);
        backend.store.certifications.put(userId, certification);
        LoginResult login = new LoginResult();
        login.setId(userId);
        login.setTel((String) user.get("tel"));
        login.setUserType(0);
        // Saving the login locally makes the app send this user's id, which ties every request to
        // the store entries made here.
        AuthUtil.save(login);
        // payByCard later types this same password into the card payment screen.
        backend.store.wallet(userId).put("payPassword", "123456");
    }

    /** A finished order of this user, as the order screens leave it. */
    private String order(double payTotal, int payType, int paySate, String completeTime) {
        // The store supplies the id, which is used both as the map key and as the id and orderId
        // fields, so lookups by either field find the order.
        String id = backend.store.newId();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", id);
        order.put("orderId", id);
        order.put("userId", userId);
        // Tests vary payType and paySate to pick which lists an order lands in, while orderState
        // is always the finished value.
        order.put("orderState", 5);
        order.put("payType", String.valueOf(payType));
        order.put("paySate", paySate);
        order.put("payTotal", payTotal);
        order.put("totalMileage", "12.5");
        order.put("carType", "小货车");
        order.put("startAddress", "起点路1号");
        Map<String, Object> stop = new LinkedHashMap<>();
        stop.put("arriveAddress", "终点路2号");
        List<Map<String, Object>> stops = new ArrayList<>();
        stops.add(stop);
        order.put("orderArriveDetails", stops);
        order.put("completeTime", completeTime);
        backend.store.orders.put(id, order);
        return id;
    }

    /** Opens the home, waits for the profile it fetches and taps a drawer row. */
    private Intent fromDrawer(int row) throws Exception {
        PublishHomeActivity home = Robolectric.buildActivity(PublishHomeActivity.class).setup().get();
        // Waits until the profile fetched on create reports state 2, so the drawer rows for a
        // certified user are in place before one is tapped.
        waitFor(() -> AuthUtil.getPublisherInfo() != null && AuthUtil.getPublisherInfo().getState() == 2);
        // Drains pending main-thread work, such as the profile callback redrawing the drawer,
        // before the click.
        shadowOf(Looper.getMainLooper()).idle();
        home.getWindow().getDecorView().findViewById(row).performClick();
        // Returns the home screen's own started intent, which the caller then builds into the
        // target activity.
        return shadowOf(home).getNextStartedActivity();
    }

    /** The next started screen of this class, skipping others started before it. */
    private static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        // A one-element array lets the lambda record its result, because captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            // Intents of other classes are taken off the application queue and dropped; the loop
            // stops at the first match, so later intents stay queued for the next call.
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        // The holder exists only after the list has laid out and bound that position, which can
        // come after the data arrives.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void typeCompany(Activity screen, String name) {
        type(screen, R.id.cd_company_name, name);
        type(screen, R.id.cd_company_id_num, "91310000MA1K000000");
        type(screen, R.id.cd_company_bank_name, "工商银行上海分行");
        type(screen, R.id.cd_company_bank_num, "6222020000001111");
        type(screen, R.id.cd_company_tel, "021-60000000");
        type(screen, R.id.cd_company_address, "上海市浦东新区1号");
    }

    /**
     * The pay centre's card payment of the amount the invoice screen showed: the pay password, then
     * the SMS code the stand-in gateway sent.
     */
    private void payByCard(double shown) throws Exception {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", backend.store.newId());
        card.put("bankName", "工商银行");
        card.put("accountName", "张三");
        card.put("accountNumber", "6222020000001234");
        card.put("phoneNumber", "13900000100");
        ((List<Map<String, Object>>) (List<?>) backend.store.wallet(userId).get("cards")).add(card);
        PayCenterMainActivity center = Robolectric.buildActivity(PayCenterMainActivity.class,
                started(PayCenterMainActivity.class)).setup().get();
        // The pay centre must receive exactly the total the invoice screen showed.
        assertEquals(shown, center.getPayModel().getMoney(), 0.001);
        ((RadioButton) center.findViewById(cn.torroria.wallet.R.id.rbBankCard)).setChecked(true);
        center.findViewById(cn.torroria.wallet.R.id.btnPay).performClick();
        BankCardPayActivity cardPay = Robolectric.buildActivity(BankCardPayActivity.class,
                started(BankCardPayActivity.class)).setup().get();
        TextView bank = cardPay.findViewById(cn.torroria.wallet.R.id.tv_payment_bank);
        // The bank line ending in the card's last four digits shows the card has loaded before the
        // password is typed.
        waitFor(() -> bank.getText().toString().endsWith("(1234)"));
        ((EditText) cardPay.findViewById(cn.torroria.wallet.R.id.et_input_password)).setText("123456");
        cardPay.findViewById(cn.torroria.wallet.R.id.tv_immediate_payment).performClick();
        String[] code = new String[1];
        waitFor(() -> {
            // The store is locked while scanning, because the backend writes pending card payments
            // from its own thread.
            synchronized (backend.store) {
                for (Map<String, Object> pending : backend.store.cardPays.values()) {
                    if (userId.equals(pending.get("userId"))) {
                        code[0] = (String) pending.get("code");
                    }
                }
            }
            return code[0] != null;
        });
        // The verification-code dialog is taken to be the only fragment on the card payment
        // screen.
        View dialog = cardPay.getSupportFragmentManager().getFragments().get(0).getView();
        TextView getCode = dialog.findViewById(cn.torroria.wallet.R.id.bt_get_code);
        // The button switches to its resend countdown text only after the code request has gone
        // out, so the code is typed only once that has happened.
        waitFor(() -> getCode.getText().toString().startsWith("重新获取"));
        ((EditText) dialog.findViewById(cn.torroria.wallet.R.id.et_verification_code)).setText(code[0]);
        // Advances the main looper's clock by one second so timed work queued by the dialog runs
        // before confirming.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.findViewById(cn.torroria.wallet.R.id.bt_confirm).performClick();
        // The card screen finishing is the sign that the payment round trip completed.
        waitFor(cardPay::isFinishing);
    }

    @Test
    public void anInvoiceIsRequestedItsTaxPaidAndItMovesToInProgress() throws Exception {
        // A paper invoice at 9%: the screen shows the tax on the sum (35.3249...) as 35.32, plus the fee 20.
        String first = order(128.50, 1, 2, "2026-01-05 10:00:00");
        // 128.50 plus 264.00 is 392.50, the sum the 9% tax is worked on.
        String second = order(264.00, 1, 2, "2026-01-06 10:00:00");
        // paySate 1 keeps this order out of the open invoice list, so the list waits for exactly
        // the two orders with paySate 2.
        order(300, 1, 1, "2026-01-07 10:00:00");
        InvoceMainActivity invoices = Robolectric.buildActivity(InvoceMainActivity.class,
                fromDrawer(R.id.invoce_panel)).setup().get();
        RecyclerView list = invoices.findViewById(R.id.rv_drive_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Tapping next with nothing selected must only raise a toast and start no screen.
        invoices.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择开票运单", ShadowToast.getTextOfLatestToast());

        row(list, 0).findViewById(R.id.cb_item_invoce).performClick();
        row(list, 1).findViewById(R.id.cb_item_invoce).performClick();
        invoices.findViewById(R.id.tv_next).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent request = started(AddTaxInvoiceActivity.class);
        // The selected order ids reach the request screen as one comma-joined string, in list
        // order.
        assertEquals(first + "," + second, request.getStringExtra("id"));
        AddTaxInvoiceActivity tax = Robolectric.buildActivity(AddTaxInvoiceActivity.class, request).setup().get();
        // This checkbox picks the 9% rate that the in-progress row later names.
        tax.findViewById(R.id.cb_precent_right).performClick();
        assertEquals("税金:35.32元", ((TextView) tax.findViewById(R.id.tv_invoce_price)).getText().toString());
        assertEquals("合计55.32元", ((TextView) tax.findViewById(R.id.tv_invoce_total_pay)).getText().toString());
        typeCompany(tax, "测试物流有限公司");
        type(tax, R.id.cd_company_post_address, "上海市");
        type(tax, R.id.cd_company_post_address_detail, "浦东新区2号");
        type(tax, R.id.cd_company_accpet_name, "张三");
        type(tax, R.id.cd_company_accept_name_phone, "13900000100");
        // Submitting saves the company and mailing info, records the invoice request and opens the
        // pay centre that payByCard then picks up.
        tax.findViewById(R.id.tv_btn).performClick();

        payByCard(55.32);

        // The info is saved the first time, though none was stored before.
        assertEquals("测试物流有限公司", backend.store.invoiceInfos.get(userId).get("companyName"));
        // Paying the tax moves the order's invoiceState to 1, which takes it off the open tab.
        assertEquals(1, backend.store.orders.get(first).get("invoiceState"));
        Map<?, ?> record = (Map<?, ?>) ((List<?>) backend.store.wallet(userId).get("records")).get(0);
        assertEquals("发票税金", record.get("title"));
        // The wallet gains a debit record for the whole total, tax plus fee, entered as a negative
        // amount.
        assertEquals(-55.32, (double) record.get("amount"), 0.001);
        // The total paid is split across the two orders' invoiceTax fields, and the parts add back
        // up to 55.32.
        assertEquals(55.32, (double) backend.store.orders.get(first).get("invoiceTax")
                + (double) backend.store.orders.get(second).get("invoiceTax"), 0.001);
        // The paid tax closes its screen and the open list refreshes without being reopened.
        waitFor(tax::isFinishing);
        // The open list, still on screen, drops to zero without the test reopening it.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        invoices.findViewById(R.id.rb_invoce_ing).performClick();
        // Waits until the in-progress tab's single row is bound and shows the tax alone, without
        // the fee.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null
                && "35.32元".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_tax_amount)).getText().toString()));
        assertEquals("9%增值税发票", ((TextView) row(list, 0).findViewById(R.id.tv_invoce_type)).getText().toString());
        invoices.findViewById(R.id.rb_invoce_has).performClick();
        // Nothing has been mailed yet, so the done tab shows its empty view.
        waitFor(() -> invoices.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);

        // The back office mails it: the done tab shows the tracking number.
        synchronized (backend.store) {
            // The newest request is the last entry; it is changed under the store lock, because
            // the backend thread reads the same lists.
            Map<String, Object> invoice = backend.store.invoices.get(backend.store.invoices.size() - 1);
            invoice.put("state", 1);
            invoice.put("oddNum", "SF1000000001");
        }
        ((SmartRefreshLayout) invoices.findViewById(R.id.srl_fragment_home_new_list)).autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("SF1000000001", ((TextView) row(list, 0).findViewById(R.id.tv_invoce_post_number)).getText().toString());
    }

    @Test
    public void theOpenListShowsEachOrderOnceOverTwoPagesAndSelectingAllHandsOnTheirSum() throws Exception {
        for (int i = 1; i <= 12; i++) {
            // Twelve orders at 10, 20 and so on up to 120 add up to 780, and they fill more than
            // the first page of 10.
            order(10 * i, 1, 2, "2026-01-" + (10 + i) + " 10:00:00");
        }
        Intent opened = fromDrawer(R.id.invoce_panel);
        // The screen asks for page 1 on create and on resume; both answers are in before page 2 is asked for.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        InvoceMainActivity invoices;
        try {
            invoices = Robolectric.buildActivity(InvoceMainActivity.class, opened).setup().get();
        } finally {
            RxJavaPlugins.reset();
        }
        RecyclerView list = invoices.findViewById(R.id.rv_drive_list);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        invoices.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择开票运单", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        // Scrolls at most 100 times, stopping at the end of the list, which triggers the load of
        // page 2.
        for (int i = 0; i < 100 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 1000);
        }
        waitFor(() -> list.getAdapter().getItemCount() > 10);
        // Exactly 12 rows shows the two page-1 loads did not add anything twice.
        assertEquals(12, list.getAdapter().getItemCount());
        // Select-all must cover rows from both pages, as the 12 ids and the 780 sum that follow
        // confirm.
        invoices.findViewById(R.id.ch_bx).performClick();
        invoices.findViewById(R.id.tv_next).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent request = started(AddTaxInvoiceActivity.class);
        assertEquals(12, request.getStringExtra("id").split(",").length);
        assertEquals(780.0, request.getDoubleExtra("pay", 0), 0.001);
    }

    @Test
    public void theInvoiceInfoIsKeptAnEmptyCompanyIsRefusedAMissingFieldSavesAndTheIssuedFileOpens() throws Exception {
        String orderId = order(100, 1, 2, "2026-01-05 10:00:00");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("companyName", "已存公司");
        info.put("creditCode", "91310000MA1K000000");
        info.put("accountBank", "工商银行上海分行");
        info.put("accountNum", "6222020000001111");
        info.put("companyTel", "021-60000000");
        info.put("companyAddress", "上海市浦东新区1号");
        // The mailing fields were never filled: the server leaves them out.
        backend.store.invoiceInfos.put(userId, info);
        Intent request = new Intent(RuntimeEnvironment.getApplication(), AddTaxInvoiceActivity.class)
                .putExtra("id", orderId).putExtra("isElect", true).putExtra("pay", 100.0);
        AddTaxInvoiceActivity tax = Robolectric.buildActivity(AddTaxInvoiceActivity.class, request).setup().get();
        EditText name = tax.findViewById(R.id.cd_company_name);
        waitFor(() -> "已存公司".equals(name.getText().toString()));
        assertEquals("上海市浦东新区1号", ((EditText) tax.findViewById(R.id.cd_company_address)).getText().toString());

        // A single space counts as an empty company name, so the submit is refused with a toast.
        name.setText(" ");
        tax.findViewById(R.id.tv_btn).performClick();
        assertEquals("请输入开票公司全称", ShadowToast.getTextOfLatestToast());
        // Lets the refused attempt finish on the main thread before the second submit.
        shadowOf(Looper.getMainLooper()).idle();

        name.setText("已存公司");
        tax.findViewById(R.id.tv_btn).performClick();
        // Waiting for the pay centre confirms the second submit went through despite the missing
        // mailing fields.
        started(PayCenterMainActivity.class);
        // The mailing field absent from the stored info is saved back as empty.
        assertEquals("", backend.store.invoiceInfos.get(userId).get("consignee"));
        // The invoice list can hold other users' requests, so those are subtracted to count only
        // this user's new one.
        assertEquals(1, backend.store.invoices.size() - countOthers());
        assertEquals(3.36, (double) backend.store.orders.get(orderId).get("invoiceTax"), 0.001);

        // Once its tax is paid and the back office issues the electronic invoice, the done tab opens its file.
        String file = System.getProperty(Backend.SERVER_PROPERTY, "http://127.0.0.1:18080/") + "invoice/" + orderId + ".pdf";
        synchronized (backend.store) {
            backend.store.orders.get(orderId).put("invoiceState", 1);
            Map<String, Object> invoice = backend.store.invoices.get(backend.store.invoices.size() - 1);
            invoice.put("state", 1);
            invoice.put("electronInvoiceImgUrl", file);
        }
        ActivityController<InvoceMainActivity> screen = Robolectric.buildActivity(InvoceMainActivity.class,
                fromDrawer(R.id.invoce_panel)).create();
        InvoceMainActivity invoices = screen.get();
        // The open tab's load from onCreate answers before the done tab is chosen; resuming reloads the chosen tab.
        waitFor(() -> invoices.findViewById(R.id.nodata).getVisibility() == View.GONE);
        invoices.findViewById(R.id.rb_invoce_has).performClick();
        // Resuming reloads whichever tab is now selected, so the done tab's list is fetched with
        // the issued invoice.
        screen.start().resume().visible();
        RecyclerView list = invoices.findViewById(R.id.rv_drive_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.tv_invoce_find_tax).performClick();
        PdfDetailActivity pdf = Robolectric.buildActivity(PdfDetailActivity.class, started(PdfDetailActivity.class)).setup().get();
        // The file opens in the PDF screen's web view at exactly the stored address.
        assertEquals(file, shadowOf((WebView) pdf.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("查看电子发票", ((TextView) pdf.findViewById(R.id.title)).getText().toString());
    }

    /** Invoice requests of other tests' users. */
    private int countOthers() {
        int others = 0;
        for (Map<String, Object> invoice : backend.store.invoices) {
            // Counts invoices whose userId differs from this test's user.
            others += userId.equals(invoice.get("userId")) ? 0 : 1;
        }
        return others;
    }

    @Test
    public void theInvitationsQrCodeEncodesThisUsersLinkAndIsSaved() throws Exception {
        InvitePrizeActivity invite = Robolectric.buildActivity(InvitePrizeActivity.class, fromDrawer(R.id.invite_panel))
                .setup().get();
        invite.findViewById(R.id.btn_invite).performClick();
        // Runs the main-thread work that shows the popup holding the QR code.
        shadowOf(Looper.getMainLooper()).idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Bitmap code = ((BitmapDrawable) ((ImageView) popup.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        // Copies the bitmap's pixels into an ARGB array, which is the input ZXing's luminance
        // source takes.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
        String server = System.getProperty(Backend.SERVER_PROPERTY, "http://127.0.0.1:18080/");
        // The invite code is the user id prefixed with I, so the link is tied to this user.
        assertEquals(server + "app-api/page/tcpsInviteRegister.html?inviteCode=I" + userId + "&userType=1", link);

        popup.findViewById(R.id.btn_save_bitmap).performClick();

        // The saved image lands in the app's external pictures directory under a fixed name; a
        // non-zero length shows a file was written.
        File saved = new File(invite.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "邀请二维码.png");
        assertTrue(saved.length() > 0);

        // The invitation results page is on the same server.
        invite.findViewById(R.id.btn_lookfor_result).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InviteResultActivity results = Robolectric.buildActivity(InviteResultActivity.class,
                started(InviteResultActivity.class)).setup().get();
        // The results page carries the same invite code as the QR link but a different page and
        // query.
        assertEquals(server + "app-api/page/ewmlist.html?appType=2&inviteCode=I" + userId,
                shadowOf((WebView) results.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aMonthsStatementPagesAndIsPaidThroughThePayCentre() throws Exception {
        Calendar last = Calendar.getInstance();
        // The statement covers the previous calendar month, so the order dates are built from
        // today minus one month.
        last.add(Calendar.MONTH, -1);
        String month = new SimpleDateFormat("yyyy-MM").format(last.getTime());
        for (int i = 1; i <= 6; i++) {
            // Six orders on days 11 to 16, paying 10 to 60, add up to 210; payType 2 with paySate
            // 1 is what puts them on the statement.
            order(10 * i, 2, 1, month + "-1" + i + " 10:00:00");
        }
        // This order's payType and paySate keep it out of the statement, so the total stays 210
        // and the count 6.
        order(500, 1, 2, month + "-20 10:00:00");
        DriverPaymentOrderListActivity statement = Robolectric.buildActivity(DriverPaymentOrderListActivity.class).setup().get();
        RecyclerView list = statement.findViewById(R.id.list);
        TextView apply = statement.findViewById(R.id.apply);
        // The first page holds 5 of the 6 orders while the summary already counts all 6.
        waitFor(() -> list.getAdapter().getItemCount() == 5 && "账单确认".equals(apply.getText().toString()));
        assertEquals("210.0", ((TextView) statement.findViewById(R.id.total_amount)).getText().toString());
        assertEquals("6单", ((TextView) statement.findViewById(R.id.total_orders)).getText().toString());
        // Scrolling to the end of the list asks for the next page.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 1000);
        }
        waitFor(() -> list.getAdapter().getItemCount() == 6);

        apply.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the bill in its dialog turns the same button from confirming into paying.
        ShadowDialog.getLatestDialog().findViewById(R.id.comfir).performClick();
        assertEquals("支付", apply.getText().toString());
        apply.performClick();
        Intent payIntent = started(PayCenterMainActivity.class);
        PayCenterMainActivity center = Robolectric.buildActivity(PayCenterMainActivity.class, payIntent).setup().get();
        PayModel model = center.getPayModel();
        // The statement pays under the multi-order type, for the full statement total.
        assertEquals("SAME_CITY_MORE_PAY", model.getPayTypeStr());
        assertEquals(210.0, model.getMoney(), 0.001);
        ((RadioButton) center.findViewById(cn.torroria.wallet.R.id.rbAliPay)).setChecked(true);
        // Queues the result the payment SDK will return for the next payment task.
        PayTask.setNextResultForTest("9000");
        center.findViewById(cn.torroria.wallet.R.id.btnPay).performClick();

        PayCenterResultActivity result = Robolectric.buildActivity(PayCenterResultActivity.class,
                started(PayCenterResultActivity.class)).setup().get();
        assertEquals("支付成功", ((TextView) result.findViewById(cn.torroria.wallet.R.id.tvPayResult)).getText().toString());
    }

    @Test
    public void aStatementWithoutItsOrderPageShowsItsTotalAndNoOrders() throws Exception {
        String statements = "city-zuul/user/city-user/financial/getFreightStatementInfo";
        // The statement route is swapped for one that returns a bill with no order list; route
        // returns the handler it replaced.
        Backend.Route served = backend.route(statements, request -> {
            Map<String, Object> bill = new LinkedHashMap<>();
            bill.put("totalFreight", 88.0);
            bill.put("isBill", 1);
            bill.put("state", 1);
            return Backend.ok(bill);
        });
        try {
            DriverPaymentOrderListActivity statement = Robolectric.buildActivity(DriverPaymentOrderListActivity.class).setup().get();
            TextView apply = statement.findViewById(R.id.apply);
            waitFor(() -> "账单确认".equals(apply.getText().toString()));
            assertEquals("88.0", ((TextView) statement.findViewById(R.id.total_amount)).getText().toString());
            // Without an order page the screen still shows the bill's total and falls back to zero
            // orders.
            assertEquals("0单", ((TextView) statement.findViewById(R.id.total_orders)).getText().toString());
        } finally {
            // Restores the original handler, even when an assertion fails, so later tests see the
            // normal statement route.
            backend.route(statements, served);
        }
    }
}
