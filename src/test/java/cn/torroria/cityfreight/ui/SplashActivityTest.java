/*
 * Runs SplashActivity under Robolectric against the in-process Backend and checks every way it
 * reaches PublishHomeActivity. The ways are: the skip button on the advert; going straight home
 * with no advert, with an unparseable advert response or with no network; and returning from the
 * settings page once permissions are granted. Tests change the store's advert list, so setUp
 * copies it and tearDown restores it, and each test starts from the same adverts.
 */
package cn.torroria.cityfreight.ui;

import static cn.torroria.cityfreight.AppTestSupport.nextStarted;
import static cn.torroria.cityfreight.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import backend.Backend;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.splash.SplashActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishHomeActivity;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher: permissions, the advert, then the cargo owner's home.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * A class name, because nextStarted reports the started screen by class name.
     */
    private static final String HOME = PublishHomeActivity.class.getName();
    private Backend backend;
    private List<Map<String, Object>> savedAdverts;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // A copy, not the live list, because tests clear the store's list and tearDown must refill
        // it.
        savedAdverts = new ArrayList<>(backend.store.adverts);
    }

    @After
    public void tearDown() {
        backend.store.adverts.clear();
        backend.store.adverts.addAll(savedAdverts);
    }

    /**
     * Storage and location permissions. Without them the splash shows the denial dialog that the
     * last test uses.
     */
    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void advertShowsWithCountdownAndSkipOpensHome() throws Exception {
        grant();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View skip = splash.findViewById(R.id.tvSkip);
        TextView countdown = splash.findViewById(R.id.tvCountDownNumber);
        // The skip listener and the countdown number appear only after the advert has loaded, so
        // the test waits for both.
        waitFor(() -> skip.hasOnClickListeners() && countdown.getText().length() > 0);
        assertTrue(Integer.parseInt(countdown.getText().toString()) > 0);
        // While the advert is showing, nothing has been started yet.
        assertNull(nextStarted(splash));

        skip.performClick();

        assertEquals(HOME, nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutAnAdvertOrOnAFetchErrorItGoesStraightHome() throws Exception {
        grant();
        backend.store.adverts.clear();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> nextStarted(splash) != null);
        assertEquals(HOME, nextStarted(splash));

        // The advert route answers non-JSON. route returns the previous handler, which the finally
        // block puts back so that later tests get real adverts again.
        Backend.Route adverts = backend.route("advertisement/getAdvertisements", request -> "not json");
        try {
            SplashActivity broken = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor(() -> nextStarted(broken) != null);
            assertEquals(HOME, nextStarted(broken));
        } finally {
            backend.route("advertisement/getAdvertisements", adverts);
        }
    }

    @Test
    public void withoutNetworkItGoesStraightHome() throws Exception {
        grant();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No wait is needed here: the home is started during setup.
        assertEquals(HOME, nextStarted(splash));
    }

    @Test
    public void denialOffersCancelOrTheSettingsPageAndReturningWithThePermissionsOpensHome() throws Exception {
        // No permissions are granted here, so setup shows the denial dialog.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Confirming opens the system details page for this app.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A second splash shows the same dialog. Cancelling it finishes that splash.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        assertTrue(second.isFinishing());

        grant();
        backend.store.adverts.clear();
        // The first splash goes through the lifecycle of coming back from the settings page. With
        // permissions now granted and no adverts, it goes straight home.
        splash.pause().stop().restart().start().resume();
        waitFor(() -> nextStarted(splash.get()) != null);
        assertEquals(HOME, nextStarted(splash.get()));
    }
}
