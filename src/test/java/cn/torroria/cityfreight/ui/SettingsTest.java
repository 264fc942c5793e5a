/*
 * Drives the freight app's settings area end to end under Robolectric, against a local backend
 * whose store the assertions read back. Each test logs in a fresh user, opens the home screen, and
 * follows started intents screen by screen, building each activity from the exact intent it was
 * started with. The feedback tests feed a picked photo through the Gallery provider and then check
 * the stored feedback record. The other tests cover privacy switches, the permission list, the
 * agreement web page and logout. The update tests run the service the app starts and then check
 * the install intent and the downloaded file.
 */
package cn.torroria.cityfreight.ui;

import static cn.torroria.cityfreight.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import backend.Backend;
import cn.torroria.cityfreight.AppTestSupport;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.ui.service.TaskService;
import cn.torroria.cityfreight.ui.usercenter.ui.LoginActivity;
import cn.torroria.cityfreight.ui_r.PermissionManageActivity;
import cn.torroria.cityfreight.ui_r.PrivacyManageActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishHomeActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublisherFeedBackActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.UserinfoSettingsActivity;
import cn.torroria.cityfreight.util.AuthUtil;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.torroria.common.ui.broswer.SimpleWebViewActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Settings, feedback, privacy, web pages and the app update, from the home drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Static, so it keeps counting across tests in one run and each setUp registers a different
     * phone: 1 gives "13500000001", 2 gives "13500000002"; past 9999 the number gains a digit.
     */
    private static int sNextPhone = 1;
    /**
     * Started fresh in every setUp; its store is where the tests read back feedbacks and set the
     * offered version.
     */
    private Backend backend;
    /**
     * The user created in setUp; its "userId" is compared against stored feedback.
     */
    private Map<String, Object> user;

    /** The device's gallery: answers the file path of a picked image. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Ignores the projection and selection and always answers a one-row cursor with only
            // the DATA column, which is the column a screen reads to turn a picked content URI
            // into a file path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // The path rides in the URI's "path" query parameter, as pickAPhoto builds it; a URI
            // without one yields a row holding null.
            cursor.addRow(new Object[]{uri.getQueryParameter("path")});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports a PNG type, which matches the temp file pickAPhoto writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider is only read from, so writes insert nothing and report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        // The backend must be up before a user can be created in its store.
        backend = Backend.start();
        AppTestSupport.routeFromThisApplication();
        // Granted up front so the photo picker and camera paths never stop on a permission prompt;
        // the permission test later denies location on top of this.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers the user in the backend first, then saves the same id and phone as the login,
        // so the app starts each test already signed in.
        user = backend.store.user(String.format("1350000%04d", sNextPhone++));
        LoginResult login = new LoginResult();
        login.setId((String) user.get("userId"));
        login.setTel((String) user.get("tel"));
        AuthUtil.save(login);
    }

    @After
    public void tearDown() {
        // Puts back the offered version and package that the update tests change, so a later test
        // does not get an update dialog it did not expect.
        backend.store.latestVersion.put("versionName", "1.0");
        backend.store.latestApk = null;
    }

    private static void click(View view) {
        // The main looper is idled after the click so that posted work, such as dialogs, toasts
        // and started activities, is done before the caller looks for it.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the given one started last, created and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // This consumes the recorded intent, so a second call sees the next one; if nothing was
        // started, the intent is null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the same intent passes its extras to the new screen, just as a real start
        // would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private UserinfoSettingsActivity settings(ActivityController<PublishHomeActivity> home) {
        // The panel is looked up through the decor view, not the activity, and the click must
        // start the settings screen for next to find it.
        click(home.get().getWindow().getDecorView().findViewById(R.id.settings_panel));
        return next(home.get(), UserinfoSettingsActivity.class);
    }

    private PublisherFeedBackActivity feedbackScreen() {
        UserinfoSettingsActivity settings = settings(Robolectric.buildActivity(PublishHomeActivity.class).setup());
        click(settings.findViewById(R.id.tv_feedback));
        return next(settings, PublisherFeedBackActivity.class);
    }

    /** Opens the photo picker and picks an image from the gallery. */
    private static void pickAPhoto(PublisherFeedBackActivity feedback) throws Exception {
        // Each step depends on the one before: the picker dialog opens, the photo choice in it
        // starts the album for a result, and the result then comes back.
        click(feedback.findViewById(R.id.iv_pickphoto));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.photo));
        // Three bytes are enough for the screen to read and upload a real file.
        File image = File.createTempFile("feedback", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // The provider has to be registered under this authority before the result is delivered,
        // or the screen's query on the returned URI would find no provider.
        Robolectric.setupContentProvider(Gallery.class, "test.gallery");
        Intent album = shadowOf(feedback).getNextStartedActivityForResult().intent;
        shadowOf(feedback).receiveResult(album, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://test.gallery/1?path=" + Uri.encode(image.getPath()))));
    }

    @Test
    public void feedbackWithATypeTextAndPhotoIsStored() throws Exception {
        PublisherFeedBackActivity feedback = feedbackScreen();
        // Choosing this type is what makes the stored feedback carry type "3".
        click(feedback.findViewById(R.id.rb_complaint_type));
        ((EditText) feedback.findViewById(R.id.et_advice)).setText("司机迟到了");
        pickAPhoto(feedback);

        click(feedback.findViewById(R.id.tv_combit));

        // Sending is asynchronous and the screen finishes only after it succeeds, so this waits
        // for that instead of reading the store at once.
        waitFor(feedback::isFinishing);
        Map<String, Object> stored = backend.store.feedbacks.get(backend.store.feedbacks.size() - 1);
        assertEquals(user.get("userId"), stored.get("userId"));
        assertEquals("3", stored.get("type"));
        assertEquals("司机迟到了", stored.get("content"));
        // An http URL here shows that the picked photo was uploaded and its address was stored,
        // not the local path.
        assertTrue(((String) stored.get("imgPath")).startsWith("http://"));
    }

    @Test
    public void aCancelledPickSendsTheFeedbackWithoutPhotos() throws Exception {
        PublisherFeedBackActivity feedback = feedbackScreen();
        click(feedback.findViewById(R.id.iv_pickphoto));
        // Cancelling the picker dialog must leave nothing behind, so the stored imgPath stays
        // null.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        ((EditText) feedback.findViewById(R.id.et_advice)).setText("界面很好用");
        click(feedback.findViewById(R.id.tv_combit));
        waitFor(feedback::isFinishing);
        Map<String, Object> stored = backend.store.feedbacks.get(backend.store.feedbacks.size() - 1);
        assertEquals("界面很好用", stored.get("content"));
        assertNull(stored.get("imgPath"));
    }

    @Test
    public void aPhotoPickedAfterCancelledPicksIsSentWithTheFeedback() throws Exception {
        PublisherFeedBackActivity feedback = feedbackScreen();
        // Three cancelled picks come before the real one to check that none of them leaves an
        // empty entry in the photo list.
        for (int i = 0; i < 3; i++) {
            click(feedback.findViewById(R.id.iv_pickphoto));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        }
        pickAPhoto(feedback);
        ((EditText) feedback.findViewById(R.id.et_advice)).setText("界面很好用");
        click(feedback.findViewById(R.id.tv_combit));
        waitFor(feedback::isFinishing);
        Map<String, Object> stored = backend.store.feedbacks.get(backend.store.feedbacks.size() - 1);
        // The pattern allows a single URL with no comma, so any stray entry from a cancelled pick
        // would fail it.
        assertTrue(String.valueOf(stored.get("imgPath")).matches("http://[^,]+"));
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        PublisherFeedBackActivity feedback = feedbackScreen();
        int before = backend.store.feedbacks.size();
        click(feedback.findViewById(R.id.tv_combit));
        // With no text at all, the screen refuses before any request is made, and the toast shows
        // at once.
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast());
        // Blanks pass the screen's check; the server refuses them.
        ShadowToast.reset();
        ((EditText) feedback.findViewById(R.id.et_advice)).setText("   ");
        click(feedback.findViewById(R.id.tv_combit));
        // The toast was reset before this, so the same text can only come from the server's
        // refusal, which arrives asynchronously.
        waitFor(() -> "请输入您的建议".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Neither attempt may add a feedback record.
        assertEquals(before, backend.store.feedbacks.size());
    }

    @Test
    public void aPrivacySwitchTurnedOffStaysOff() {
        UserinfoSettingsActivity settings = settings(Robolectric.buildActivity(PublishHomeActivity.class).setup());
        click(settings.findViewById(R.id.tv_privacy_manage));
        PrivacyManageActivity privacy = next(settings, PrivacyManageActivity.class);
        Switch customAds = privacy.findViewById(R.id.switch_2);
        // This switch starts out on, so turning it off is a real change of state.
        assertTrue(customAds.isChecked());
        customAds.setChecked(false);
        ((Switch) privacy.findViewById(R.id.switch_1)).setChecked(true);

        // A fresh activity instance has to read the saved state, so these checks prove that both
        // switch changes persisted.
        PrivacyManageActivity reopened = Robolectric.buildActivity(PrivacyManageActivity.class).setup().get();
        assertFalse(((Switch) reopened.findViewById(R.id.switch_2)).isChecked());
        assertTrue(((Switch) reopened.findViewById(R.id.switch_1)).isChecked());
    }

    @Test
    public void permissionsShowTheirStateAndOpenTheAppSettings() {
        // Location is denied while camera stays granted from setUp, so the two rows must show
        // different states.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PrivacyManageActivity privacy = Robolectric.buildActivity(PrivacyManageActivity.class).setup().get();
        click(privacy.findViewById(R.id.ll_sys));
        PermissionManageActivity permissions = next(privacy, PermissionManageActivity.class);
        assertEquals("已开启", ((TextView) permissions.findViewById(R.id.carmera_status)).getText().toString());
        TextView location = permissions.findViewById(R.id.pos_status);
        assertEquals("去设置", location.getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Granting location and then clicking its status label has to refresh the label to the
        // granted text.
        click(location);
        assertEquals("已开启", location.getText().toString());
        // The row opens the system's app details page for this package, not an in-app screen.
        click(permissions.findViewById(R.id.ll_pos));
        Intent settingsPage = shadowOf(permissions).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settingsPage.getAction());
        assertEquals("package:cn.torroria.cityfreight", settingsPage.getDataString());
    }

    @Test
    public void theUserAgreementPageOpensAndHandsPhoneAndMailLinksOn() {
        UserinfoSettingsActivity settings = settings(Robolectric.buildActivity(PublishHomeActivity.class).setup());
        click(settings.findViewById(R.id.tv_user_agreement));
        // The page is started through the application rather than the settings activity, so the
        // intent is taken from the application's record.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SimpleWebViewActivity.class.getName(), page.getComponent().getClassName());
        SimpleWebViewActivity web = Robolectric.buildActivity(SimpleWebViewActivity.class, page).setup().get();
        assertFalse(web.isFinishing());
        assertEquals(config.FlavorConfig.BASE_URL + "/city-zuul/user/city-user/local.html",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        android.webkit.WebView view = web.findViewById(R.id.web_view);
        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        // The client has to claim phone and mail links (return true) and pass each one to another
        // app as an intent, instead of loading it in the page.
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:4000000000"));
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:service@example.com"));
        Intent mail = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:service@example.com", mail.getDataString());
    }

    @Test
    public void loggingOutLeavesTheHomeLoggedOutAndTheNextActionAsksForALogin() {
        ActivityController<PublishHomeActivity> home = Robolectric.buildActivity(PublishHomeActivity.class).setup();
        UserinfoSettingsActivity settings = settings(home);
        // The home screen is paused while settings is on top, as it would be on a device, so the
        // later resume can refresh its state.
        home.pause();
        click(settings.findViewById(R.id.btn_exit));
        // The exit button only asks for confirmation; the positive button is what logs the user
        // out and finishes settings.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(settings.isFinishing());
        assertFalse(AuthUtil.check());

        home.resume();
        click(home.get().findViewById(R.id.usecar_now));
        // The login screen may be started either from the home activity or through the
        // application, so the assertion accepts whichever of the two recorded it.
        assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStarted(home.get()) == null
                ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName()
                : AppTestSupport.nextStarted(home.get()));
    }

    /** Runs the service the app asked the platform to start, as the device would. */
    private static void runStartedService() {
        // Robolectric only records a service start, so the test creates the service itself and
        // delivers a start command with flags 0 and start id 1; callers first wait until an intent
        // is queued.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Any service other than the task service is taken to be the download service.
        if (intent.getComponent().getClassName().equals(TaskService.class.getName())) {
            Robolectric.buildService(TaskService.class, intent).create().startCommand(0, 1);
        } else {
            Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, intent).create().startCommand(0, 1);
        }
    }

    @Test
    public void acceptingANewerVersionDownloadsItAndSendsTheInstallIntent() throws Exception {
        backend.store.latestVersion.put("versionName", "2.0");
        backend.store.latestApk = "the 2.0 package";
        Robolectric.buildActivity(PublishHomeActivity.class).setup();
        // The version check runs when the home screen starts, and the offer dialog shows up
        // asynchronously.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        click(offer.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));

        // Confirming the offer starts the download service, which has to be run by hand before
        // anything gets downloaded.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        runStartedService();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed to the installer through a content URI from the app's file
        // provider, not a file URI.
        assertEquals("cn.torroria.cityfreight.fileprovider", install.getData().getAuthority());
        // The download path is read from the saved preference, and the file's bytes have to match
        // the package text the backend served.
        File apk = new File(cn.torroria.cityfreight.util.SpUtil.getString("latest_apk_path", null));
        assertEquals("the 2.0 package", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theBackgroundVersionCheckReachesTheHome() throws Exception {
        backend.store.latestVersion.put("versionName", "3.1");
        ActivityController<PublishHomeActivity> home = Robolectric.buildActivity(PublishHomeActivity.class).setup();
        // The startup check raises its own dialog first; it is dismissed and the record cleared so
        // the next wait sees only the dialog from the background check.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        ShadowDialog.reset();

        // This only asks the platform to start the task service; runStartedService then runs it.
        TaskService.startCheckUpdate();
        runStartedService();

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The title carries the version the backend offers, so this proves that the service's
        // result reached the home screen.
        assertEquals("发现新版本：3.1",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
    }
}
