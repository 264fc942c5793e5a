/*
 * A single test that drives the launcher flow end to end, also callable from main. It starts the
 * backend, grants permissions and builds the launcher activity. For up to five screens it then
 * lets each one run, prints its visible texts and builds whatever screen it started next.
 */
package cn.torroria.cityfreight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the program: the backend stand-in, then the manifest's launcher activity under
 * Robolectric, following each screen it opens and printing what is on it. Run with
 * {@code mvn -B -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /**
     * JUnitCore runs the test outside Maven; the exit code is 0 on success and 1 otherwise.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Launch.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Backend.start();
        // Every permission the manifest requests is granted next, so permission checks pass
        // without a request dialog.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The user answers the permission request with "allow".
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        Activity activity = controller.setup().get();
        // Stops after five screens, or as soon as a screen starts nothing.
        for (int screen = 0; screen < 5 && activity != null; screen++) {
            // 50 rounds of 100 ms give each screen five seconds of real time and of main-looper
            // time for its network replies and delayed navigation.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            System.out.println("== " + activity.getClass().getName());
            print(activity.getWindow().getDecorView(), "  ");
            // getNextStartedActivity removes the intent from the queue, so each started screen is
            // followed once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Every text is printed at the same indent, so nesting is not shown.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
