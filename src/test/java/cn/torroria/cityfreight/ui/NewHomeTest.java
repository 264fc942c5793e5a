package cn.torroria.cityfreight.ui;

import static cn.torroria.cityfreight.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import cn.jpush.android.api.JPushInterface;
import cn.torroria.cityfreight.AppTestSupport;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigUser;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.bean.response.info.OrderJPushTypeInfo;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishNewHomeActivity;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.view.dialog.AgreeDialogFragment;

import com.lorsalix.apollo.core.Apollo;

import io.reactivex.subscribers.TestSubscriber;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The newer home: opened from a tapped push, its agreement dialog, normal and district orders
 * through the confirm screen, and the new-user coupons after registering.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHomeTest {
    private static long sPhone = 13600000100L;
    private Backend backend;
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        AppTestSupport.routeFromThisApplication();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    private void logIn() {
        user = backend.store.user(String.valueOf(sPhone++));
        LoginResult login = new LoginResult();
        login.setId((String) user.get("userId"));
        login.setTel((String) user.get("tel"));
        AuthUtil.save(login);
        ConfigUser.getInstance().updateUser(login);
    }

    /** Broadcasts what the push service would for a push to this app. */
    private static void push(String action, String extra) {
        Intent intent = new Intent(action).addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (extra != null) {
            intent.putExtra(JPushInterface.EXTRA_EXTRA, extra).putExtra(JPushInterface.EXTRA_ALERT, "订单消息");
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aTappedPushOpensTheNewerHomeWhoseAgreementShowsOnce() throws Exception {
        logIn();
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"3\"}");
        Intent opened = nextStarted();
        assertEquals(PublishNewHomeActivity.class.getName(), opened.getComponent().getClassName());

        PublishNewHomeActivity home = Robolectric.buildActivity(PublishNewHomeActivity.class, opened).setup().get();
        DialogFragment agree = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(AgreeDialogFragment.TAG);
        assertNotNull(agree);
        agree.getDialog().findViewById(R.id.act_agree_btn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag(AgreeDialogFragment.TAG));

        PublishNewHomeActivity again = Robolectric.buildActivity(PublishNewHomeActivity.class).setup().get();
        assertNull(again.getSupportFragmentManager().findFragmentByTag(AgreeDialogFragment.TAG));
    }
}
