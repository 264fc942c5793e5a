/*
 * Robolectric tests of the freight app's driver account screens, run against an in-process Backend
 * whose store the tests seed and later read back to check what the screens sent. signIn writes a
 * driver login through AuthUtil and maps its token to the user in the store. host attaches a
 * fragment to a fresh activity, takePhoto drives the picker, the camera result and the upload, and
 * edit opens the first usual address. Answers arrive asynchronously, so tests wait on views or the
 * store with waitFor and idle the main looper between clicks.
 */
package cn.torroria.cityfreight.ui;

import static cn.torroria.cityfreight.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;
import cn.torroria.cityfreight.AppTestSupport;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.constant.UserType;
import cn.torroria.cityfreight.ui.auth.driver.AuthenticationDriverActivity;
import cn.torroria.cityfreight.ui.auth.driver.AuthenticationDriverNextStepActivity;
import cn.torroria.cityfreight.ui.mine.MessageCenterFragment;
import cn.torroria.cityfreight.ui.mine.address.NewAddressDialogFragment;
import cn.torroria.cityfreight.ui.mine.address.UsualAddressDialogFragment;
import cn.torroria.cityfreight.ui.mine.revision.balance.BalanceOfPaymentDialogFragment;
import cn.torroria.cityfreight.ui.mine.revision.balance.TakeCashDialogFragmentBuilder;
import cn.torroria.cityfreight.ui.mine.rsmine.MineNFragment;
import cn.torroria.cityfreight.ui.region.PoiPickDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.RegionUtils;
import cn.torroria.wallet.ui.WalletMainActivity;

import com.lorsalix.apollo.core.Apollo;

import android.support.v7.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The driver's certification, Mine, balance and the older account screens, started as their
 * host would start them.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverAccountTest {
    /**
     * Obtained from Backend.start() before each test; its store holds the users, wallets and
     * routes the screens talk to.
     */
    private Backend backend;
    /**
     * Folder where uploads land: freight-files under the temporary directory set as
     * cityfreight.oss.dir. The photo assertions look for uploaded file names here.
     */
    private File bucket;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        AppTestSupport.routeFromThisApplication();
        // A new temporary directory per test, so files found in bucket come from this test's
        // uploads.
        File oss = Files.createTempDirectory("oss").toFile();
        System.setProperty("cityfreight.oss.dir", oss.getPath());
        bucket = new File(oss, "freight-files");
        // Granted before any screen starts, since takePhoto goes through the camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Clears toasts from earlier tests, so getTextOfLatestToast only reports this test's
        // messages.
        ShadowToast.reset();
    }

    /** Signs a driver in as the login screens leave it: stored login result with its session. */
    private Map<String, Object> signIn(String phone) {
        // The map returned is the store's own entry for the phone. That is why later assertions on
        // it see what the server wrote.
        Map<String, Object> user = backend.store.user(phone);
        user.put("userType", UserType.DRIVER.value);
        LoginResult login = new LoginResult();
        login.setId((String) user.get("userId"));
        login.setToken("token-" + phone);
        login.setUserType(UserType.DRIVER.value);
        login.setRoleType(1);
        // Maps the token to the user id in the store, so requests carrying this token are served
        // as this user.
        backend.store.tokens.put(login.getToken(), login.getId());
        // Makes this login the app's current session. A later signIn replaces it, which the
        // message-centre test relies on.
        AuthUtil.save(login);
        return user;
    }

    private <T extends Fragment> T host(T fragment) {
        // Each call builds its own fully set-up activity, so hosted fragments never share a host.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists when the method
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Takes a photo for the slot through the picker and the camera screen; waits until the
     * screen holds its uploaded address in the field (the screen routes a result by the slot
     * that is current when the upload ends, so one photo at a time).
     */
    private void takePhoto(FragmentActivity screen, int slot, String field) throws Exception {
        // Each slot's uploaded address is kept in a private field of the screen; reading it by
        // reflection shows when the upload has ended.
        java.lang.reflect.Field url = screen.getClass().getDeclaredField(field);
        url.setAccessible(true);
        screen.findViewById(slot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("PhotoPickDialogFragment");
        picker.getView().findViewById(R.id.tv_take_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the camera request from the for-result queue. The following call also drops it
        // from the plain started-activity queue, so a later check of the next started activity
        // does not see it.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).getNextStartedActivity();
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // Answers the camera request with the file's path in both the path and uri extras.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("path", photo.getPath()).putExtra("uri", photo.getPath()));
        // Waits until the field is no longer the empty string, meaning the upload finished and the
        // screen stored its address.
        waitFor(() -> {
            try {
                return !"".equals(url.get(screen));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        // Also waits for the picker to close before the next photo opens another picker under the
        // same tag.
        waitFor(() -> picker.getDialog() == null || !picker.getDialog().isShowing());
        // Advances the main looper a second so delayed posts from this photo run before the next
        // one starts.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void aDriverCertifiesWithPhotosAndMineShowsItInReview() throws Exception {
        // Each test signs in with its own phone number, so users left in the long-lived store by
        // other tests are not reused.
        Map<String, Object> user = signIn("13800000101");
        MineNFragment mine = host(new MineNFragment());
        TextView state = mine.getView().findViewById(R.id.tv_auth_status);
        // A newly stored driver starts uncertified; the wait also makes sure Mine has loaded
        // before the click.
        waitFor(() -> "未认证".equals(state.getText().toString()));
        mine.getView().findViewById(R.id.tv_modify_auth_data).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthenticationDriverActivity.class.getName(), open.getComponent().getClassName());

        AuthenticationDriverActivity first = Robolectric.buildActivity(AuthenticationDriverActivity.class, open).setup().get();
        // Photos are taken one after another, as takePhoto requires; the names are the screen's
        // private fields for each slot.
        takePhoto(first, R.id.iv_portrait, "userHeadUrl");
        takePhoto(first, R.id.id_card_z, "cardIdUrl");
        takePhoto(first, R.id.iv_first_auth_driver_license, "driverUrl");
        ((EditText) first.findViewById(R.id.ed_user_real_name)).setText("张三");
        first.findViewById(R.id.btn_main).performClick();
        // Submitting without the ID number only shows a toast, and the next step is not started.
        assertEquals("请填写用户的身份证号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(first).getNextStartedActivity());
        // A second passes before submitting again, as between other clicks here.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((EditText) first.findViewById(R.id.ed_user_card_id)).setText("110101199001011234");
        first.findViewById(R.id.btn_main).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();

        AuthenticationDriverNextStepActivity second = Robolectric.buildActivity(AuthenticationDriverNextStepActivity.class, next).setup().get();
        takePhoto(second, R.id.iv_vehicle_license, "veliceUrl");
        takePhoto(second, R.id.iv_car_z, "carFrontUrl");
        takePhoto(second, R.id.iv_car_c, "carSlideUrl");
        second.findViewById(R.id.tv_card_number).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The plate-number dialog is the last fragment in the screen's manager just after the
        // click.
        DialogFragment plate = (DialogFragment) second.getSupportFragmentManager().getFragments().get(second.getSupportFragmentManager().getFragments().size() - 1);
        ((EditText) plate.getDialog().findViewById(R.id.et_plate_number)).setText("粤A12345");
        plate.getDialog().findViewById(R.id.tv_confirm).performClick();
        TextView plateNumber = second.findViewById(R.id.tv_card_number);
        waitFor(() -> "粤A12345".equals(plateNumber.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        second.findViewById(R.id.tv_card_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the preselected type. The screen then shows 小面包车, and the
        // store records its code XMBC.
        types.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小面包车", ((TextView) second.findViewById(R.id.tv_card_type)).getText().toString());
        ((EditText) second.findViewById(R.id.ed_car_branch)).setText("五菱");
        ((EditText) second.findViewById(R.id.ed_car_length)).setText("4.2");
        second.findViewById(R.id.btn_main).performClick();

        // Submitting the second step finishes both certification screens.
        waitFor(second::isFinishing);
        waitFor(first::isFinishing);
        // The stored state becomes 1, which the second Mine fragment below shows as 认证中.
        assertEquals(1, user.get("state"));
        assertEquals("110101199001011234", user.get("idCard"));
        @SuppressWarnings("unchecked")
        Map<String, Object> car = (Map<String, Object>) user.get("car");
        assertEquals("粤A12345", car.get("license"));
        assertEquals("XMBC", car.get("carTypeCode"));
        for (String image : new String[]{"carFrontImg", "carSideImg", "carLicenseImg"}) {
            // Stored image addresses end with the file name. replaceAll removes everything up to
            // the last slash (a/b/x.jpg gives x.jpg), and that file must exist in bucket.
            assertTrue(new File(bucket, ((String) car.get(image)).replaceAll(".*/", "")).isFile());
        }
        assertTrue(new File(bucket, ((String) user.get("photoUrl")).replaceAll(".*/", "")).isFile());

        // A new Mine fragment reloads the user, showing the review state and the real name sent
        // during certification.
        MineNFragment again = host(new MineNFragment());
        TextView stateAgain = again.getView().findViewById(R.id.tv_auth_status);
        waitFor(() -> "认证中".equals(stateAgain.getText().toString()));
        assertEquals("张三", ((TextView) again.getView().findViewById(R.id.tv_username)).getText().toString());
        // The session saved by signIn is unchanged after certification: same token, role type and
        // driver type.
        assertEquals("token-13800000101", AuthUtil.get().getToken());
        assertEquals(1, AuthUtil.get().getRoleType());
        assertTrue(AuthUtil.isDriver());
        again.getFragmentManager().beginTransaction().remove(again).commitNow();
    }

    @Test
    public void aDriverSeesBillsAndWithdrawsPartOfTheBalance() throws Exception {
        Map<String, Object> user = signIn("13800000201");
        String id = (String) user.get("userId");
        // Gives the wallet 120.5, the same balance the withdrawal screen is built with.
        backend.store.move(id, 120.5, 1, "运费收入");

        Fragment cash = host(new TakeCashDialogFragmentBuilder(120.5).build());
        EditText amount = cash.getView().findViewById(R.id.et_number);
        amount.setText("20.5");
        cash.getView().findViewById(R.id.btn_get_cash).performClick();
        // With no account set, the click only asks for one; the account form then appears as the
        // screen's first child fragment.
        assertEquals("请输入支付宝账户", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        Fragment account = cash.getChildFragmentManager().getFragments().get(0);
        ((EditText) account.getView().findViewById(R.id.et_name)).setText("李四");
        ((EditText) account.getView().findViewById(R.id.et_account)).setText("driver@example.com");
        account.getView().findViewById(R.id.btn_save).performClick();
        TextView name = cash.getView().findViewById(R.id.tv_name);
        waitFor(() -> "李四".equals(name.getText().toString()));

        // 200 is more than the 120.5 held, so the amount is refused with a toast.
        amount.setText("200");
        cash.getView().findViewById(R.id.btn_get_cash).performClick();
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        // A second passes before the valid withdrawal click.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        amount.setText("20.5");
        cash.getView().findViewById(R.id.btn_get_cash).performClick();
        waitFor(() -> "余额提现已申请，请耐心等待！".equals(ShadowToast.getTextOfLatestToast()));
        // 120.5 − 20.5 leaves 100.0 in the wallet.
        assertEquals(100.0, (double) backend.store.wallet(id).get("balance"), 0.001);
        @SuppressWarnings("unchecked")
        Map<String, Object> withdrawal = ((List<Map<String, Object>>) backend.store.wallet(id).get("records")).get(0);
        assertTrue(((String) withdrawal.get("title")).contains("driver@example.com"));

        BalanceOfPaymentDialogFragment bills = host(new BalanceOfPaymentDialogFragment());
        RecyclerView list = bills.getView().findViewById(R.id.recyclerview);
        // Two rows, one per wallet movement; the first row carries incomeType 1 and the 20.5
        // amount.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        @SuppressWarnings("unchecked")
        List<Object> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<Object, ?>) list.getAdapter()).getData();
        assertEquals(1, ((cn.torroria.cityfreight.bean.response.GetDetailEarningsResult.DataBean) rows.get(0)).getIncomeType());
        assertEquals(20.5, ((cn.torroria.cityfreight.bean.response.GetDetailEarningsResult.DataBean) rows.get(0)).getCyzIncome(), 0.001);
    }

    @Test
    public void minesWalletButtonOpensTheDriversWallet() throws Exception {
        // Credits 50.5 before Mine opens, so the wallet shows ¥50.5 and exactly one record.
        backend.store.move((String) signIn("13800000601").get("userId"), 50.5, 1, "运费收入");
        MineNFragment mine = host(new MineNFragment());
        waitFor(() -> "未认证".equals(((TextView) mine.getView().findViewById(R.id.tv_auth_status)).getText().toString()));
        mine.getView().findViewById(R.id.tv_mine_pocket).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WalletMainActivity.class.getName(), open.getComponent().getClassName());
        WalletMainActivity wallet = Robolectric.buildActivity(WalletMainActivity.class, open).setup().get();
        TextView balance = wallet.findViewById(cn.torroria.wallet.R.id.tv_money_integer);
        waitFor(() -> "\u00a550.5".equals(balance.getText().toString()));
        RecyclerView records = wallet.findViewById(cn.torroria.wallet.R.id.recyclerview);
        waitFor(() -> records.getAdapter().getItemCount() == 1);
    }

    /** Opens the usual address on the list's row in the editor, as a tap on the row does. */
    private Fragment edit(UsualAddressDialogFragment usual, RecyclerView list) {
        // Advances a second before tapping, as between other clicks here.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The editor is the newest child fragment of the list dialog.
        List<Fragment> open = usual.getChildFragmentManager().getFragments();
        return open.get(open.size() - 1);
    }

    @Test
    public void aUserAddsEditsAndDeletesAUsualAddress() throws Exception {
        Map<String, Object> user = signIn("13800000301");
        RegionUtils.saveUserPickCity("深圳", "A440300", "440300");
        UsualAddressDialogFragment usual = host(new UsualAddressDialogFragment());
        RecyclerView list = usual.getView().findViewById(R.id.rcv_content);
        usual.getView().findViewById(R.id.btn_add_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The new-address form is the list dialog's only child fragment at this point.
        Fragment form = usual.getChildFragmentManager().getFragments().get(0);
        PoiPickDialogFragment.Result place = new PoiPickDialogFragment.Result();
        place.lat = 22.54;
        place.lon = 114.05;
        place.addressName = "市民中心";
        place.address = "深圳市福田区福中三路";
        // Delivers the place on the event the form receives addresses on, as the place picker
        // would.
        Apollo.emit(NewAddressDialogFragment.EVENT_RECEIVE_ADDRESS, place);
        TextView detail = form.getView().findViewById(R.id.tv_detailed_address);
        // The form shows the place's address once the event has been handled.
        waitFor(() -> place.address.equals(detail.getText().toString()));
        ((EditText) form.getView().findViewById(R.id.et_name)).setText("王五");
        ((EditText) form.getView().findViewById(R.id.et_tel)).setText("13900001111");
        form.getView().findViewById(R.id.bt_confirmation).performClick();
        // Confirming saves the address, and the list then shows one row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        Fragment editor = edit(usual, list);
        EditText name = editor.getView().findViewById(R.id.et_name);
        assertEquals("王五", name.getText().toString());
        name.setText("王六");
        editor.getView().findViewById(R.id.bt_confirmation).performClick();
        // Waits until the editor is gone, whichever of these flags shows its removal first.
        waitFor(() -> editor.isRemoving() || editor.isDetached() || !editor.isAdded());
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> stored = (List<Map<String, Object>>) user.get("usualAddresses");
        assertEquals(1, stored.size());
        assertEquals("王六", stored.get(0).get("contact"));
        assertEquals(114.05, (double) stored.get(0).get("lon"), 0.0001);

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Fragment remover = edit(usual, list);
        ((cn.torroria.widget.toolbar.SimpleToolBar) remover.getView().findViewById(R.id.toolbar)).getTvRight().performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // stored is the store's own list, so the deletion empties it.
        assertTrue(stored.isEmpty());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMessageCentreShowsTheUsersMessagesNewestFirst() throws Exception {
        Map<String, Object> user = signIn("13800000401");
        List<Map<String, Object>> messages = new java.util.ArrayList<>();
        for (String text : new String[]{"订单1002已送达", "订单1001已接单"}) {
            Map<String, Object> message = new java.util.LinkedHashMap<>();
            message.put("messageContent", text);
            // Both messages carry the same time; the first entry of the list is expected first on
            // screen.
            message.put("createTime", System.currentTimeMillis());
            messages.add(message);
        }
        user.put("messages", messages);
        // User 402 gets a copy of one message; 401's centre must still show exactly its own 2.
        signIn("13800000402").put("messages", new java.util.ArrayList<>(messages.subList(0, 1)));
        // Signing 401 in again makes it the current session after 402's sign-in.
        signIn("13800000401");

        MessageCenterFragment centre = host(MessageCenterFragment.newInstance());
        android.widget.ListView list = centre.getView().findViewById(R.id.lv_message);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("订单1002已送达", ((cn.torroria.cityfreight.bean.response.MessageListResult.DataBean) list.getAdapter().getItem(0)).getMessageContent());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        List<Map<String, Object>> messages = new java.util.ArrayList<>();
        // Twelve messages: the first page shows 10, and the next page brings the other 2.
        for (int i = 0; i < 12; i++) {
            messages.add(new java.util.LinkedHashMap<>(Map.of("messageContent", "订单" + i, "createTime", System.currentTimeMillis())));
        }
        signIn("13800000403").put("messages", messages);
        MessageCenterFragment centre = host(MessageCenterFragment.newInstance());
        android.widget.ListView list = centre.getView().findViewById(R.id.lv_message);
        waitFor(() -> list.getAdapter().getCount() == 10);
        View swipe = centre.getView().findViewById(R.id.srl_common);

        // route swaps the handler for the message list and returns the one it replaced; the
        // replacement answers with text that is not JSON, so the next page fails.
        Backend.Route served = backend.route("message/getMessageList", request -> "not json");
        try {
            // Calls the swipe layout's loadData directly to ask for the next page.
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(swipe, "loadData");
            // After the failed load the list has no footer views left.
            waitFor(() -> list.getFooterViewsCount() == 0);
        } finally {
            // Restores the original handler even when the wait fails.
            backend.route("message/getMessageList", served);
        }
        // The retry must ask for the same second page, so the list reaches 12 rather than skipping
        // those messages.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(swipe, "loadData");
        waitFor(() -> list.getAdapter().getCount() == 12);
    }
}
