/*
 * Drives the older password login and its account pages under Robolectric against an in-process
 * Backend whose store the tests both seed and inspect. Each test seeds a user with
 * userWithPassword, then drives a host activity or dialog by typing into views and clicking.
 * Replies from the backend arrive asynchronously, so tests wait with waitFor on a toast, on an
 * activity finishing or on the store. The helpers click and shown idle the main looper, so posted
 * work and fragment transactions have run before the next lookup or assertion.
 */
package cn.torroria.cityfreight.ui;

import static cn.torroria.cityfreight.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.EditText;

import backend.Backend;
import cn.torroria.cityfreight.AppTestSupport;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.auth.FeedbackFragment;
import cn.torroria.cityfreight.ui.auth.FindPasswordFragment;
import cn.torroria.cityfreight.ui.auth.LoginActivity;
import cn.torroria.cityfreight.ui.auth.ModifyPasswordFragment;
import cn.torroria.cityfreight.ui.auth.RegisterDialogFragment;
import cn.torroria.cityfreight.ui.auth.SettingFragment;
import cn.torroria.cityfreight.ui.mine.revision.SelectIdentityDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;

import com.lorsalix.apollo.core.Apollo;
import com.torroria.common.config.ConfigModuleCommon;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The older password login and its account screens (ui/auth), each started by its host.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountTest {
    /**
     * Backend started in setUp; its store holds the users, sent codes and feedback that the tests
     * seed and assert against.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        AppTestSupport.routeFromThisApplication();
        // waitForToast compares against the latest toast, so a leftover toast with the same text
        // from an earlier test would end a wait too early.
        ShadowToast.reset();
    }

    /**
     * Takes the store's map for the phone and sets its password in place; later assertions on the
     * returned map, such as the password after a reset, rely on it being the map the backend
     * itself changes.
     */
    private Map<String, Object> userWithPassword(String tel, String password) {
        Map<String, Object> user = backend.store.user(tel);
        user.put("password", password);
        return user;
    }

    /**
     * Only sets the text and does not idle the looper; the page reads the value when a later click
     * runs its listener.
     */
    private static void type(Fragment page, int id, String text) {
        ((EditText) page.getView().findViewById(id)).setText(text);
    }

    /**
     * performClick runs the listener synchronously, and the idle then runs anything it posted to
     * the main thread, such as showing a dialog or a toast. Replies from the network still need
     * waitFor.
     */
    private static void click(Fragment page, int id) {
        page.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page of this type the host shows, once it is shown. */
    private static <T extends Fragment> T shown(FragmentActivity host, Class<T> type) {
        // Idling first lets a pending show() or commit attach the fragment before the manager is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Null means no fragment of that type is attached; tests use this to check that a dialog
        // has been dismissed.
        return null;
    }

    /**
     * Builds a fresh LoginActivity on every call and submits without waiting; callers wait on
     * isFinishing for success or on a toast for failure.
     */
    private LoginActivity logIn(String tel, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_tel)).setText(tel);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** The older settings page, shown over an activity as the driver side's Mine shows it. */
    private static FragmentActivity openSettings() {
        // A plain AppCompatActivity is enough as the host because the settings page is shown as a
        // dialog through show(); the host is returned so shown can search its fragment manager.
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingFragment.newInstance().show(host.getSupportFragmentManager(), null);
        return host;
    }

    private void waitForToast(String text) throws InterruptedException {
        // String.valueOf turns a missing toast into the text "null", so the comparison never
        // throws before any toast has appeared.
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aPasswordLogsInAndAWrongOneDoesNot() throws Exception {
        Map<String, Object> user = userWithPassword("13900000101", "secret1");

        // Wrong password first: the screen must stay open and AuthUtil must still report no
        // session.
        LoginActivity wrong = logIn("13900000101", "secret2");
        waitForToast("密码错误");
        assertFalse(wrong.isFinishing());
        assertFalse(AuthUtil.check());

        List<Object> loggedIn = new ArrayList<>();
        List<Object> loggedOut = new ArrayList<>();
        // Subscribing before the correct login means only that login's events are counted: exactly
        // one login_success event and no LOGOUT_SUCCESS event.
        Apollo.toFlowable(new String[]{"login_success"}).subscribe(loggedIn::add);
        Apollo.toFlowable(new String[]{"LOGOUT_SUCCESS"}).subscribe(loggedOut::add);
        LoginActivity login = logIn("13900000101", "secret1");
        // The login screen finishing is the sign of success; the session is then checked in both
        // AuthUtil and ConfigModuleCommon.
        waitFor(login::isFinishing);
        assertEquals(user.get("userId"), AuthUtil.get().getId());
        assertEquals("13900000101", AuthUtil.get().getTel());
        assertEquals(user.get("userId"), ConfigModuleCommon.getSUser().getUserId());
        assertEquals(1, loggedIn.size());
        assertTrue(loggedOut.isEmpty());
    }

    @Test
    public void aNewPhoneRegistersWithACodeAndThenLogsIn() throws Exception {
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        host.findViewById(R.id.bt_register).performClick();
        // Registration goes through identity selection; the tv_owner_of_cargo choice leads to
        // RegisterDialogFragment and gives the userType 1 asserted below.
        click(shown(host, SelectIdentityDialogFragment.class), R.id.tv_owner_of_cargo);
        RegisterDialogFragment page = shown(host, RegisterDialogFragment.class);

        type(page, R.id.et_tel, "12900000102");
        click(page, R.id.tv_send_captcha);
        // Asserted straight after the click without waiting, so a phone starting with 12 is
        // rejected on the page before any request is sent.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        type(page, R.id.et_tel, "13900000102");
        click(page, R.id.tv_send_captcha);
        waitForToast("验证码发送成功");
        // The code is element 0 of the array the backend recorded for this phone when it sent the
        // code.
        type(page, R.id.et_verificationCode, (String) backend.store.codes.get("13900000102")[0]);
        type(page, R.id.et_password, "secret1");
        type(page, R.id._et_confirm, "secret1");
        ((CheckBox) page.getView().findViewById(R.id.cb_agree)).setChecked(true);
        click(page, R.id.tv_register);
        // A successful registration dismisses the register dialog, and the identity dialog must be
        // gone as well.
        waitFor(() -> shown(host, RegisterDialogFragment.class) == null);
        assertNull(shown(host, SelectIdentityDialogFragment.class));

        Map<String, Object> user = backend.store.findUser("13900000102");
        assertEquals(1, user.get("userType"));
        // The new password must work for a normal login afterwards.
        LoginActivity login = logIn("13900000102", "secret1");
        waitFor(login::isFinishing);
        assertEquals(user.get("userId"), AuthUtil.get().getId());
    }

    @Test
    public void aRegisteredPhoneGetsNoRegistrationCode() throws Exception {
        userWithPassword("13900000103", "secret1");
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // newInstance(1) opens registration directly, without the identity step.
        RegisterDialogFragment.newInstance(1).show(host.getSupportFragmentManager(), null);
        RegisterDialogFragment page = shown(host, RegisterDialogFragment.class);
        type(page, R.id.et_tel, "13900000103");
        click(page, R.id.tv_send_captcha);
        waitForToast("该手机号已注册");
        // No code is recorded for the phone, so the already-registered check happened before any
        // code was sent.
        assertFalse(backend.store.codes.containsKey("13900000103"));
    }

    @Test
    public void aForgottenPasswordIsResetWithACode() throws Exception {
        Map<String, Object> user = userWithPassword("13900000104", "secret1");
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        host.findViewById(R.id.tv_forget_password).performClick();
        FindPasswordFragment page = shown(host, FindPasswordFragment.class);
        assertNotNull(page);

        type(page, R.id.et_tel, "13900000104");
        click(page, R.id.tv_acquirecode);
        // Waits until the backend has recorded a code for the phone, then types that code back
        // into the page.
        waitFor(() -> backend.store.codes.containsKey("13900000104"));
        type(page, R.id._et_verificationcode, (String) backend.store.codes.get("13900000104")[0]);
        type(page, R.id.et_password1, "secret9");
        type(page, R.id.et_password2, "secret9");
        click(page, R.id.bt_submit);
        waitForToast("修改成功");
        // The reset is visible on the seeded user map itself.
        assertEquals("secret9", user.get("password"));
    }

    @Test
    public void settingsChangeThePasswordTheNextLoginUses() throws Exception {
        Map<String, Object> user = userWithPassword("13900000105", "secret1");
        // Logs in first so the settings pages act for a live session.
        waitFor(logIn("13900000105", "secret1")::isFinishing);

        FragmentActivity settings = openSettings();
        click(shown(settings, SettingFragment.class), R.id.tv_modify_password);
        ModifyPasswordFragment page = shown(settings, ModifyPasswordFragment.class);
        type(page, R.id.et_old_password, "secret1");
        type(page, R.id.et_new_password, "secret7");
        type(page, R.id.et_affirm_password, "secret8");
        click(page, R.id.bt_submit);
        // New and confirm passwords that differ are rejected on the page, so the toast is checked
        // immediately without waiting.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(page, R.id.et_affirm_password, "secret7");
        click(page, R.id.bt_submit);
        waitForToast("修改成功");
        assertEquals("secret7", user.get("password"));
        // A successful change also closes the modify page.
        assertTrue(shown(settings, ModifyPasswordFragment.class) == null);
    }

    @Test
    public void settingsSendFeedbackOfAtLeastSixCharacters() throws Exception {
        Map<String, Object> user = userWithPassword("13900000106", "secret1");
        waitFor(logIn("13900000106", "secret1")::isFinishing);

        FragmentActivity settings = openSettings();
        click(shown(settings, SettingFragment.class), R.id.tv_feedback);
        FeedbackFragment page = shown(settings, FeedbackFragment.class);
        // Three characters, below the six the page requires, so the toast is checked without
        // waiting.
        type(page, R.id.et_detailed_address, "太慢了");
        click(page, R.id.bt_submit);
        assertEquals("建议至少6个字", ShadowToast.getTextOfLatestToast());

        // Twelve characters, including the full-width comma, which passes the six-character
        // minimum.
        type(page, R.id.et_detailed_address, "司机到得太慢了，希望改进");
        click(page, R.id.bt_submit);
        waitForToast("意见提交成功，感谢您的反馈");
        // The newest feedback is the last entry in the list; its userId and tel come from the
        // logged-in session, not from the page.
        Map<String, Object> sent = backend.store.feedbacks.get(backend.store.feedbacks.size() - 1);
        assertEquals(user.get("userId"), sent.get("userId"));
        assertEquals("13900000106", sent.get("tel"));
        assertEquals("司机到得太慢了，希望改进", sent.get("content"));
    }
}
