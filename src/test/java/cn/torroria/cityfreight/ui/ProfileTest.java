/*
 * Robolectric tests that drive the cargo owner's profile, phone change, company certification and
 * evaluation screens against a Backend started for each test, whose store the tests seed
 * beforehand and read afterwards. Each test logs in a fresh user in setUp, then reaches its screen
 * through fromDrawer, which builds the home, waits until the profile it fetched matches the stored
 * user, taps a drawer row and builds the activity that row started. The helpers click and drain
 * the main looper, read views from the latest dialog, answer album requests with a generated PNG,
 * and map an uploaded URL to the file kept under the OSS root. Outcomes are polled with waitFor
 * rather than read once.
 */
package cn.torroria.cityfreight.ui;

import static cn.torroria.cityfreight.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;
import cn.torroria.cityfreight.AppTestSupport;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.ui.comment.EvaluateListActivity;
import cn.torroria.cityfreight.ui.usercenter.ui.LoginActivity;
import cn.torroria.cityfreight.ui.usercenter.ui.VeriyLoginActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.ModifyPhoneNumberActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishHomeActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublisherCompanyRenzheng;
import cn.torroria.cityfreight.ui_r.publisher.ui.UserInfomationActivity;
import cn.torroria.cityfreight.util.AuthUtil;

import com.alibaba.sdk.android.oss.OSSClient;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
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

/**
 * Profile, phone change, company certification and evaluations, from the home drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Incremented in every setUp so each test's user gets its own phone: 1 formats as 13700000001,
     * 2 as 13700000002.
     */
    private static int sNextPhone = 1;
    private Backend backend;
    /**
     * The store's record for the logged-in user; tests read it after acting in the app and rely on
     * the store updating this same map.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        AppTestSupport.routeFromThisApplication();
        // Camera and storage permissions are granted up front so the photo and licence flows can
        // open the camera and album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // String.format with %04d pads the counter to four digits, giving an eleven-digit number.
        user = backend.store.user(String.format("1370000%04d", sNextPhone++));
        // Only the id and phone are saved; the rest of the profile comes from the backend when the
        // home loads, which fromDrawer waits for.
        LoginResult login = new LoginResult();
        login.setId((String) user.get("userId"));
        login.setTel((String) user.get("tel"));
        AuthUtil.save(login);
    }

    /** Opens the home, waits for the profile it fetches, and taps a drawer row; returns the screen opened. */
    private <T extends Activity> T fromDrawer(int row, Class<T> screen) throws Exception {
        PublishHomeActivity home = Robolectric.buildActivity(PublishHomeActivity.class).setup().get();
        TextView name = home.getWindow().getDecorView().findViewById(R.id.name);
        // The row is tapped only once the shown name, the cached publisher state and the cached
        // phone all match the store, so the opened screen starts from the fetched profile rather
        // than a partial one.
        waitFor(() -> user.get("name").equals(name.getText().toString()) && AuthUtil.getPublisherInfo() != null
                && AuthUtil.getPublisherInfo().getState() == (int) user.get("state")
                && user.get("tel").equals(AuthUtil.getPublisherInfo().getTel()));
        home.getWindow().getDecorView().findViewById(row).performClick();
        // The screen is built from the intent the home actually started, so any extras the row put
        // on it reach the screen.
        return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs the work the click posted, such as showing a dialog, before the caller's
        // next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails fast when the latest dialog was already dismissed instead of reading views from a
        // stale one.
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    /** Answers the album the screen opened with a new image file, as the device's gallery would. */
    private static File pickFromAlbum(Activity screen) throws Exception {
        // Taps the album row of the chooser dialog the caller opened; the screen then asks for a
        // result with ACTION_GET_CONTENT.
        click(inDialog(R.id.photo));
        File image = File.createTempFile("picked", ".png");
        // An 8 by 8 bitmap filled with one colour is written as PNG, giving real image bytes that
        // the upload check compares byte for byte.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // Delivers RESULT_OK with the file Uri as data, which is what the screen's result handling
        // reads the picked image from.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        return image;
    }

    /** The file the OSS stand-in stored for an uploaded URL. */
    private static File uploaded(String url) {
        // The root comes from the OSSClient.ROOT_PROPERTY system property, falling back to
        // cityfreight-oss under java.io.tmpdir.
        File root = new File(System.getProperty(OSSClient.ROOT_PROPERTY,
                new File(System.getProperty("java.io.tmpdir"), "cityfreight-oss").getPath()));
        // Only the last path segment is kept: a URL ending in /abc.png maps to
        // root/freight-files/abc.png.
        return new File(new File(root, "freight-files"), url.substring(url.lastIndexOf('/') + 1));
    }

    @Test
    public void sexAndPhotoAreSavedAndStayWhenReopened() throws Exception {
        UserInfomationActivity profile = fromDrawer(R.id.info_panel, UserInfomationActivity.class);
        click(profile.findViewById(R.id.sex_panel));
        click(inDialog(R.id.sex_famale));
        waitFor(() -> "女".equals(user.get("sex")));

        click(profile.findViewById(R.id.user_icon));
        File image = pickFromAlbum(profile);
        waitFor(() -> !"".equals(user.get("photoUrl")));
        // Equal bytes show the picked image was uploaded unchanged.
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(uploaded((String) user.get("photoUrl")).toPath()));

        // Built with no intent, so the sex text can only come from what the backend now returns.
        UserInfomationActivity reopened = Robolectric.buildActivity(UserInfomationActivity.class).setup().get();
        TextView sex = reopened.findViewById(R.id.sex_text);
        waitFor(() -> "女".equals(sex.getText().toString()));
        assertEquals(user.get("photoUrl"), AuthUtil.getPublisherInfo().getPhotoUrl());
    }

    @Test
    public void aPhotoTakenWithTheCameraIsSaved() throws Exception {
        UserInfomationActivity profile = fromDrawer(R.id.info_panel, UserInfomationActivity.class);
        click(profile.findViewById(R.id.user_icon));
        click(inDialog(R.id.carmera));
        // No activity result is delivered here, so the stored photo comes from the camera tap
        // alone; only a non-empty file is checked.
        waitFor(() -> !"".equals(user.get("photoUrl")));
        assertTrue(uploaded((String) user.get("photoUrl")).length() > 0);
    }

    @Test
    public void nameAndRealNameAreChanged() throws Exception {
        UserInfomationActivity profile = fromDrawer(R.id.info_panel, UserInfomationActivity.class);
        click(profile.findViewById(R.id.name_panel));
        // The activity class is looked up by the name AppTestSupport.nextStarted returns, and its
        // intent is taken from the profile's shadow; the arguments are evaluated in that order.
        Activity editName = Robolectric.buildActivity(Class.forName(AppTestSupport.nextStarted(profile)).asSubclass(Activity.class),
                shadowOf(profile).getNextStartedActivity()).setup().get();
        ((EditText) editName.findViewById(R.id.et_name)).setText("张三");
        click(editName.findViewById(R.id.tv_save));
        // The edit screen closes after its save succeeds, so waiting for that orders the store
        // checks after the request.
        waitFor(editName::isFinishing);

        click(profile.findViewById(R.id.realname_panel));
        Activity realName = Robolectric.buildActivity(Class.forName(AppTestSupport.nextStarted(profile)).asSubclass(Activity.class),
                shadowOf(profile).getNextStartedActivity()).setup().get();
        ((EditText) realName.findViewById(R.id.et_real_name)).setText("张三丰");
        click(realName.findViewById(R.id.tv_save));
        waitFor(realName::isFinishing);

        // Both names are checked in the store before the reopened screen is checked for the same
        // values.
        assertEquals("张三", user.get("name"));
        assertEquals("张三丰", user.get("realName"));
        UserInfomationActivity reopened = Robolectric.buildActivity(UserInfomationActivity.class).setup().get();
        waitFor(() -> "已设置".equals(((TextView) reopened.findViewById(R.id.renzheng_text)).getText().toString()));
        assertEquals("张三", ((TextView) reopened.findViewById(R.id.name_text)).getText().toString());
    }

    private String codeSentTo(String phone) throws Exception {
        // Polls until a code exists for the phone and returns the first element of its stored
        // array; an older code stays until removed, so a second send needs the entry cleared
        // first.
        waitFor(() -> backend.store.codes.containsKey(phone));
        return (String) backend.store.codes.get(phone)[0];
    }

    @Test
    public void thePhoneChangesWithACodeSentToTheNewNumberWhichThenLogsIn() throws Exception {
        String oldPhone = (String) user.get("tel");
        String newPhone = "13600000777";
        UserInfomationActivity profile = fromDrawer(R.id.info_panel, UserInfomationActivity.class);
        // Waiting for the old number on screen makes sure the profile has loaded before the phone
        // row is tapped.
        waitFor(() -> oldPhone.equals(((TextView) profile.findViewById(R.id.phone_text)).getText().toString()));
        click(profile.findViewById(R.id.phone_panel));
        ModifyPhoneNumberActivity modify = Robolectric.buildActivity(ModifyPhoneNumberActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        click(modify.findViewById(R.id.current_send));
        ((EditText) modify.findViewById(R.id.current_code)).setText(codeSentTo(oldPhone));
        click(modify.findViewById(R.id.current_sure));
        // The new-number panel appears only after the code sent to the current number is accepted.
        waitFor(() -> modify.findViewById(R.id.new_panel).getVisibility() == View.VISIBLE);

        ((EditText) modify.findViewById(R.id.new_number)).setText(newPhone);
        click(modify.findViewById(R.id.new_send));
        ((EditText) modify.findViewById(R.id.new_code)).setText(codeSentTo(newPhone));
        click(modify.findViewById(R.id.new_sure));
        waitFor(modify::isFinishing);
        // The store's record now holds the new phone.
        assertEquals(newPhone, user.get("tel"));

        AuthUtil.clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.isagree)).setChecked(true);
        ((EditText) login.findViewById(R.id.ed_input_phone)).setText(newPhone);
        // Drops the code from the change step so codeSentTo waits for the code the login sends.
        backend.store.codes.remove(newPhone);
        click(login.findViewById(R.id.btn_next));
        String code = codeSentTo(newPhone);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        VeriyLoginActivity page = Robolectric.buildActivity(VeriyLoginActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((EditText) page.findViewById(R.id.ed_vriy_code)).setText(code);
        click(page.findViewById(R.id.btn_next));
        waitFor(page::isFinishing);
        AppTestSupport.endCountdown(page);
        // Logging in with the new number yields the same user id, so the account's number was
        // changed rather than a second account created.
        assertEquals(user.get("userId"), AuthUtil.get().getId());
    }

    @Test
    public void aTakenPhoneIsRefused() throws Exception {
        // Another user already holds the target number.
        backend.store.user("13600000888");
        UserInfomationActivity profile = fromDrawer(R.id.info_panel, UserInfomationActivity.class);
        click(profile.findViewById(R.id.phone_panel));
        ModifyPhoneNumberActivity modify = Robolectric.buildActivity(ModifyPhoneNumberActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        // Makes the new-number panel visible directly, skipping verification of the current
        // number, since only the new-number check is under test.
        modify.findViewById(R.id.new_panel).setVisibility(View.VISIBLE);
        ((EditText) modify.findViewById(R.id.new_number)).setText("13600000888");
        click(modify.findViewById(R.id.new_send));
        ((EditText) modify.findViewById(R.id.new_code)).setText(codeSentTo("13600000888"));
        // Clearing toasts makes the wait below match only a toast raised by this tap.
        ShadowToast.reset();
        click(modify.findViewById(R.id.new_sure));
        waitFor(() -> "该手机号已注册".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The screen stays open and the user's phone is unchanged.
        assertTrue(!modify.isFinishing() && !"13600000888".equals(user.get("tel")));
    }

    private PublisherCompanyRenzheng certify(String companyName) throws Exception {
        PublisherCompanyRenzheng screen = fromDrawer(R.id.auth_panel, PublisherCompanyRenzheng.class);
        // Before any submission the status shows the not-yet-certified text.
        assertEquals("资料未认证", ((TextView) screen.findViewById(R.id.status)).getText().toString());
        click(screen.findViewById(R.id.img_license));
        pickFromAlbum(screen);
        // The OCR stand-in reads nothing, so the fields are typed.
        waitFor(() -> "未能识别营业执照，请手动填写".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ((EditText) screen.findViewById(R.id.et_company_name)).setText(companyName);
        ((EditText) screen.findViewById(R.id.et_company_no)).setText("91310000MA1FL0000X");
        ((EditText) screen.findViewById(R.id.et_company_address)).setText("上海市浦东新区1号");
        // Submits without waiting, leaving each caller to check the outcome.
        click(screen.findViewById(R.id.tv_combit));
        return screen;
    }

    @Test
    public void aCompanyCertificationIsSubmittedAndShownWhenReopened() throws Exception {
        PublisherCompanyRenzheng screen = certify("城运物流有限公司");
        waitFor(screen::isFinishing);
        // Submissions are keyed by the user id.
        Map<String, Object> submission = backend.store.certifications.get(user.get("userId"));
        assertEquals("城运物流有限公司", submission.get("orgName"));
        assertTrue(uploaded((String) submission.get("orgNumUrl")).isFile());

        PublisherCompanyRenzheng reopened = fromDrawer(R.id.auth_panel, PublisherCompanyRenzheng.class);
        // Read right after building, because fromDrawer already waited for the cached state to
        // match the store's; the company name comes in later and is polled.
        assertEquals("资料认证中", ((TextView) reopened.findViewById(R.id.status)).getText().toString());
        waitFor(() -> "城运物流有限公司".equals(((EditText) reopened.findViewById(R.id.et_company_name)).getText().toString()));
        // The submit button is hidden while a submission is pending.
        assertEquals(View.GONE, reopened.findViewById(R.id.tv_combit).getVisibility());
    }

    @Test
    public void anEmptyCompanyNameIsRefused() throws Exception {
        PublisherCompanyRenzheng screen = certify("");
        // The screen still closes, yet the store holds no submission and the user's state stays 0.
        waitFor(screen::isFinishing);
        assertNull(backend.store.certifications.get(user.get("userId")));
        assertEquals(0, user.get("state"));
    }

    /**
     * Adds one comment record to the store; each gets a fresh order id, score "4" and the current
     * time, so later calls never carry an earlier time.
     */
    private void comment(String from, String userType, String about, String content) {
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("userId", from);
        comment.put("userType", userType);
        comment.put("commentedId", about);
        comment.put("orderId", backend.store.newId());
        comment.put("content", content);
        comment.put("score", "4");
        comment.put("createTime", System.currentTimeMillis());
        backend.store.comments.add(comment);
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.rv_drive_list);
    }

    @Test
    public void ratingsReceivedAndGivenAreShownPageByPage() throws Exception {
        String me = (String) user.get("userId");
        // Twelve comments about this user, one more than a first page of ten holds.
        for (int i = 1; i <= 12; i++) {
            comment("driver" + i, "0", me, "received " + i);
        }
        comment(me, "1", "driver1", "given by me");
        // A comment neither by nor about this user, which neither list may show.
        comment("driver2", "0", "someone else", "not about me");

        EvaluateListActivity evaluations = fromDrawer(R.id.evalution_panel, EvaluateListActivity.class);
        ViewPager pager = evaluations.findViewById(R.id.vPager);
        View received = pager.getChildAt(0);
        // The first page of the received list holds 10 of the 12.
        waitFor(() -> list(received).getAdapter().getItemCount() == 10);
        RecyclerView.ViewHolder newest = list(received).getAdapter().createViewHolder(list(received), 0);
        list(received).getAdapter().bindViewHolder(newest, 0);
        // Position 0 is the last comment added, so the list runs newest first.
        assertEquals("received 12", ((TextView) newest.itemView.findViewById(R.id.comtent)).getText().toString());

        // Scrolled to the end, a pull up loads the next page.
        NestedScrollView scroll = received.findViewById(R.id.ssView);
        // Scrolling to the bottom first puts the list at its end, where the upward drag below
        // loads the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        View refresh = received.findViewById(R.id.srl_fragment_home_new_list);
        // A drag from y 300 up to y 20 over 20 ms, sent as down, move and up to the refresh
        // layout.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 20, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 20, 0));
        // The second page adds the remaining 2, giving 12.
        waitFor(() -> list(received).getAdapter().getItemCount() == 12);

        click(evaluations.findViewById(R.id._btn_right));
        View given = pager.getChildAt(1);
        // The given tab shows only the one comment this user wrote.
        waitFor(() -> list(given).getAdapter().getItemCount() == 1);
    }
}
