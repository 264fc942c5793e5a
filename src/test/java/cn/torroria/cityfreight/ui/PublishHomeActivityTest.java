/*
 * Robolectric tests of the cargo owner's home against a Backend started for each test: car types
 * loaded into tabs, the login screen opened for a guest who asks for a car, the drawer filled from
 * the backend for a saved login, and the update dialog shown only for a newer version. The last
 * test edits the store's latest version, and tearDown sets it back to 1.0 after every test.
 */
package cn.torroria.cityfreight.ui;

import static cn.torroria.cityfreight.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import backend.Backend;
import cn.torroria.cityfreight.AppTestSupport;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.data.http.HttpConnection;
import cn.torroria.cityfreight.ui.usercenter.ui.LoginActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishHomeActivity;
import cn.torroria.cityfreight.util.AuthUtil;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The cargo owner's home: car types, the login gate, the drawer and the update check.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishHomeActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        AppTestSupport.routeFromThisApplication();
    }

    @After
    public void tearDown() {
        // Undoes the versionName change the update test makes.
        backend.store.latestVersion.put("versionName", "1.0");
    }

    @Test
    public void carTypesLoadAndActionsNeedALogin() throws Exception {
        PublishHomeActivity home = Robolectric.buildActivity(PublishHomeActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tablayout_view);
        // Waits until one tab exists per car type in the store.
        waitFor(() -> tabs.getTabCount() == backend.store.carTypes.size());
        assertEquals("小面包车", tabs.getTabAt(0).getText().toString());
        assertEquals("0.5吨", ((TextView) home.findViewById(R.id.car_load)).getText().toString());
        ((android.support.v4.view.ViewPager) home.findViewById(R.id.vp_cartype)).setCurrentItem(2);
        assertEquals("1.5吨", ((TextView) home.findViewById(R.id.car_load)).getText().toString());
        assertEquals("4.2*1.8*1.8米", ((TextView) home.findViewById(R.id.car_noms)).getText().toString());

        // No login is saved in this test, so the tap leads to the login screen, started on the
        // application.
        home.findViewById(R.id.usecar_now).performClick();

        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInDrawerShowsTheUserFromTheBackend() throws Exception {
        Map<String, Object> user = backend.store.user("13800000001");
        // State 2 is set on the store record before the home fetches it, and shows as the
        // certified label checked below.
        user.put("state", 2);
        LoginResult login = new LoginResult();
        login.setId((String) user.get("userId"));
        login.setTel("13800000001");
        AuthUtil.save(login);

        PublishHomeActivity home = Robolectric.buildActivity(PublishHomeActivity.class).setup().get();
        TextView name = home.getWindow().getDecorView().findViewById(R.id.name);
        waitFor(() -> user.get("name").equals(name.getText().toString()));
        assertEquals("已认证", ((TextView) home.getWindow().getDecorView().findViewById(R.id.tv_renzheng_status)).getText().toString());
    }

    @Test
    public void onlyANewerVersionOffersTheUpdateDialog() throws Exception {
        // The server names this app's own version: once its answer is in, nothing is offered.
        Robolectric.buildActivity(PublishHomeActivity.class).setup();
        // Reads the private static CLIENT by reflection to get its dispatcher; no running or
        // queued calls means the version reply has been handled.
        okhttp3.Dispatcher calls = ReflectionHelpers.<okhttp3.OkHttpClient>getStaticField(HttpConnection.class, "CLIENT").dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // Idling runs anything that reply posted, so a null latest dialog shows no offer was made.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        // A newer version than 1.0 makes the next home offer the update.
        backend.store.latestVersion.put("versionName", "2.0");
        Robolectric.buildActivity(PublishHomeActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title joins the fixed prefix with V and the server's versionName.
        assertEquals("发现新版本:V2.0",
                ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
    }
}
