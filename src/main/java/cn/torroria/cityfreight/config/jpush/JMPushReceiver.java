/*
 * Reacts to a push broadcast by clearing all shown notifications when the auth check fails.
 * Otherwise, if the broadcast carries a non-empty alert, it registers a notification builder under
 * id 1 with auto-cancel, lights and vibration, and initialises the text-to-speech controller on a
 * new thread.
 */
package cn.torroria.cityfreight.config.jpush;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.torroria.cityfreight.ui.navigation.TTSController;
import cn.torroria.cityfreight.util.AuthUtil;

public class JMPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
      if (!AuthUtil.check()) {
        JPushInterface.clearAllNotifications(context);
        return;
      }
        Bundle bundle = intent.getExtras();
      if (bundle == null) {
        return;
      }
        String title = bundle.getString(JPushInterface.EXTRA_ALERT);
      // TextUtils.isEmpty treats null and empty text alike, so a broadcast without an alert stops
      // here.
      if (TextUtils.isEmpty(title)) {
        return;
      }
      BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
      builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为点击后自动消失
      builder.notificationDefaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
      JPushInterface.setPushNotificationBuilder(1, builder);
      // A fresh thread is started on each qualifying broadcast, so the init runs outside
      // onReceive; context is final so the Runnable can capture it.
      new Thread(new Runnable() {
        @Override
        public void run() {
          TTSController.getInstance(context).init();
        }
      }).start();
    }
}
