/*
 * Tests the code login: the login screen checks the phone, asks the backend for a code and starts
 * VeriyLoginActivity, which submits the code and finishes on success. requestCode and enterCode
 * split this path in two, so each test can build the code page from the exact intent the login
 * screen started. The code typed in is read back from backend.store.codes. Every code page built
 * is kept in pages, and tearDown ends each page's countdown so none keeps running after its test.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;
import cn.torroria.cityfreight.AppTestSupport;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigUser;
import cn.torroria.cityfreight.ui.usercenter.ui.InvateCodeActivity;
import cn.torroria.cityfreight.ui.usercenter.ui.LoginActivity;
import cn.torroria.cityfreight.ui.usercenter.ui.VeriyLoginActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishHomeActivity;
import cn.torroria.cityfreight.util.AuthUtil;

import com.torroria.common.config.ConfigModuleCommon;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Code login and registration, from the login screen the home opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Backend backend;
    /**
     * Code pages built during the test; each starts a countdown that tearDown ends.
     */
    private final List<VeriyLoginActivity> pages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        AppTestSupport.routeFromThisApplication();
    }

    @After
    public void tearDown() {
        pages.forEach(AppTestSupport::endCountdown);
    }

    /** Enters the phone on the login screen and asks for a code; returns the code page's intent. */
    private Intent requestCode(String phone) throws Exception {
        // Reset so the wait below sees only a toast caused by this request.
        ShadowToast.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.isagree)).setChecked(true);
        ((EditText) login.findViewById(R.id.ed_input_phone)).setText(phone);
        login.findViewById(R.id.btn_next).performClick();
        // Waits for either outcome: a started activity when the code was sent, or a toast when the
        // phone was refused.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowToast.getTextOfLatestToast() != null);
        // getNextStartedActivity consumes the intent and returns null when the screen only showed
        // a toast, which is why requestCode("") returns null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private VeriyLoginActivity enterCode(Intent codePage, String code) {
        // Built from the login screen's intent, so the page gets whatever extras that screen put
        // in it.
        VeriyLoginActivity page = Robolectric.buildActivity(VeriyLoginActivity.class, codePage).setup().get();
        pages.add(page);
        ((EditText) page.findViewById(R.id.ed_vriy_code)).setText(code);
        page.findViewById(R.id.btn_next).performClick();
        return page;
    }

    private String sentCode(String phone) {
        return (String) backend.store.codes.get(phone)[0];
    }

    @Test
    public void aNewPhoneRegistersAndIsLoggedIn() throws Exception {
        String phone = "13900000011";
        Intent codePage = requestCode(phone);
        assertEquals(VeriyLoginActivity.class.getName(), codePage.getComponent().getClassName());

        // Uses the code the backend actually sent to this phone.
        VeriyLoginActivity page = enterCode(codePage, sentCode(phone));

        waitFor(page::isFinishing);
        assertTrue(AuthUtil.check());
        // After registering, the session's userId and phone must match the user the backend
        // created.
        assertEquals(backend.store.findUser(phone).get("userId"), ConfigModuleCommon.getSUser().getUserId());
        assertEquals(phone, ConfigModuleCommon.getSUser().getMobilePhoneNumber());

        PublishHomeActivity home = Robolectric.buildActivity(PublishHomeActivity.class).setup().get();
        TextView name = home.getWindow().getDecorView().findViewById(R.id.name);
        // The home loads the user's name from the backend asynchronously, so the test polls until
        // the name view shows it.
        waitFor(() -> backend.store.findUser(phone).get("name").equals(name.getText().toString()));
    }

    @Test
    public void anExistingPhoneLogsInAndTheSessionSurvivesARestart() throws Exception {
        String phone = "13900000022";
        Map<String, Object> user = backend.store.user(phone);
        VeriyLoginActivity page = enterCode(requestCode(phone), sentCode(phone));
        waitFor(page::isFinishing);
        assertEquals(user.get("userId"), AuthUtil.get().getId());

        // Clears the in-memory user and reruns Application.onCreate; the assertions pass only if
        // onCreate rebuilds the session from what was stored at login.
        ConfigUser.getInstance().updateUser(null);
        RuntimeEnvironment.getApplication().onCreate();

        assertTrue(ConfigModuleCommon.getSUser().isLogin());
        assertEquals(user.get("userId"), ConfigModuleCommon.getSUser().getUserId());
    }

    @Test
    public void wrongCodesAndBadPhonesLogNobodyIn() throws Exception {
        String phone = "13900000033";
        // Chooses a code sure to differ from the one sent: 000000, unless 000000 was sent, in
        // which case 111111.
        VeriyLoginActivity page = enterCode(requestCode(phone), "000000".equals(sentCode(phone)) ? "111111" : "000000");
        waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(page.isFinishing());

        // An empty phone and a five-digit one each start no activity and show their own toast.
        assertNull(requestCode(""));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(requestCode("12345"));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(AuthUtil.check());
    }

    @Test
    public void resendingACodeRestartsTheCountdown() throws Exception {
        String phone = "13900000044";
        VeriyLoginActivity page = Robolectric.buildActivity(VeriyLoginActivity.class, requestCode(phone)).setup().get();
        pages.add(page);
        TextView resend = page.findViewById(R.id.tv_get_veriy_code);
        // Sets the presenter's private mtimer to 0 through reflection, so the countdown ends now
        // rather than after its full length and the button shows its resend label again.
        java.lang.reflect.Field left = page.getP().getClass().getDeclaredField("mtimer");
        left.setAccessible(true);
        left.setInt(page.getP(), 0);
        waitFor(() -> "获取验证码".equals(resend.getText().toString()));
        // Keeps the recorded array itself so the identity check below can detect a new send.
        Object[] first = backend.store.codes.get(phone);

        resend.performClick();

        waitFor(() -> resend.getText().toString().endsWith("秒"));
        assertFalse(resend.isClickable());
        // A different array object shows the backend recorded a second send for the phone, even if
        // the digits happen to match.
        assertTrue(first != backend.store.codes.get(phone));
    }

    @Test
    public void oneKeyLoginAndItsInvitationPathAreRefusedByTheStandIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.isagree)).setChecked(true);
        // Pressing one-key login with the agreement checked starts no activity.
        login.findViewById(R.id.tv_one_key_login).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Opens the invitation page directly with a tel extra; submitting shows a failure toast
        // that points the user to code login, and no session is created.
        Intent invite = new Intent(RuntimeEnvironment.getApplication(), InvateCodeActivity.class).putExtra("tel", "13900000055");
        InvateCodeActivity page = Robolectric.buildActivity(InvateCodeActivity.class, invite).setup().get();
        ((EditText) page.findViewById(R.id.ed_invat_code)).setText("I1000");
        page.findViewById(R.id.btn_next).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("一键登录认证失败，请使用验证码登录", ShadowToast.getTextOfLatestToast());
        assertFalse(AuthUtil.check());
    }
}
