/*
 * A started service. onBind returns null, so it cannot be bound. start(Context) launches it, and
 * onCreate runs the base setup and then init before logging that setup is done.
 */
package cn.torroria.cityfreight.ui.service;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import cn.torroria.cityfreight.ui.base.BaseService;

public class TickService extends BaseService {


    private static final String TAG = "TickService";

    private static final int LOCATION_EACH_INTERAL = 2 * 1000;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
        Log.d(TAG, "[TickService] 初始化完成");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TickService.class);
        context.startService(intent);
    }

    private void init() {
    }

}
