/*
 * Routes push broadcasts by action once the auth check passes and the intent has extras. Custom
 * messages and received notifications go to startIntebt as messages. An opened notification goes
 * to it as a click, after the home activity is first started when the package lookup fails.
 * startIntebt parses the extra JSON into an OrderJPushTypeInfo, then emits it on the Apollo bus or
 * starts the home activity. A JSONException is printed and the broadcast is otherwise dropped.
 */
package cn.torroria.cityfreight.config.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;
import cn.torroria.cityfreight.bean.response.info.OrderJPushTypeInfo;
import cn.torroria.cityfreight.constant.Events;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishNewHomeActivity;
import cn.torroria.cityfreight.util.AuthUtil;

import com.lorsalix.apollo.core.Apollo;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // While the check fails, shown notifications are cleared and no action is examined.
      if (!AuthUtil.check()) {
        JPushInterface.clearAllNotifications(context);
        return;
      }
        Bundle bundle = intent.getExtras();
      if (bundle == null) {
        return;
      }
        String extraMap = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String title = bundle.getString(JPushInterface.EXTRA_ALERT);
      // Registration-ID broadcasts and any unlisted action end with no work.
      if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
        // 注册事件无需处理
      } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {//用于接受极光透传的消息
        try {
          startIntebt(context,extraMap,title,false);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {//通知接收
        try {
          startIntebt(context,extraMap,title,false);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {//点击通知
        // The package name is fixed in the code; if the lookup fails, the launcher-style home
        // intent is sent before the click is handled, so both run.
        boolean appFlag = checkApplication(context, "cn.torroria.cityfreight");
        if(appFlag){//应用已安装
            try {
            startIntebt(context,extraMap,title,true);
          } catch (JSONException e) {
            e.printStackTrace();
          }
          }else {//未安装时先打开首页
            Intent i = new Intent();
            i.setClass(context.getApplicationContext(), PublishNewHomeActivity.class);
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setAction("android.intent.action.MAIN");
            i.addCategory("android.intent.category.LAUNCHER");
            context.getApplicationContext().startActivity(i);
          try {
            startIntebt(context,extraMap,title,true);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        }
    }
    /**
     * Null or empty names return false without a lookup; otherwise the result is true when
     * getApplicationInfo resolves the name and false on NameNotFoundException.
     */
    public boolean checkApplication(Context context, String packagename) {
      if (packagename == null || "".equals(packagename))
        return false;
      try {
        context.getPackageManager()
                .getApplicationInfo(packagename,
                        PackageManager.GET_UNINSTALLED_PACKAGES);
        return true;
      } catch (PackageManager.NameNotFoundException e) {
        return false;
      }
    }
    private void startIntebt(Context context,String extraMap,String title,boolean open) throws JSONException {
      // Keys missing from the JSON leave these as empty strings.
      String type="",id="",state = "";
      JSONObject jsonObject = new JSONObject(extraMap);
      if(jsonObject.has("type")){
        // getString coerces non-string values, so {"type":1} gives "1" and still matches the
        // checks below.
        type = jsonObject.getString("type");
      }
      if(jsonObject.has("oid")){
        id = jsonObject.getString("oid");
      }
      if(jsonObject.has("state")){
        state = jsonObject.getString("state");
      }
      OrderJPushTypeInfo orderJPushTypeInfo = new OrderJPushTypeInfo();
      orderJPushTypeInfo.setTxt(title);
      orderJPushTypeInfo.setType(type);
      orderJPushTypeInfo.setId(id);
      orderJPushTypeInfo.setState(state);
      // On a click, type "1" emits OPEN_DETAILS, type "3" starts the home activity, and any other
      // type, including empty, does nothing.
      if(open){//点击
        if("1".equals(orderJPushTypeInfo.getType())){
          Apollo.emit(Events.OPEN_DETAILS,orderJPushTypeInfo,true);
        }else if("3".equals(orderJPushTypeInfo.getType())){
          Intent i = new Intent();
          i.setClass(context.getApplicationContext(), PublishNewHomeActivity.class);
          i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          i.setAction("android.intent.action.MAIN");
          i.addCategory("android.intent.category.LAUNCHER");
          context.getApplicationContext().startActivity(i);
        }
      }else {//消息
        // Messages emit ORDERINGSTATE with the parsed info whatever its type.
        Apollo.emit(Events.ORDERINGSTATE,orderJPushTypeInfo,true);
      }
    }
}
