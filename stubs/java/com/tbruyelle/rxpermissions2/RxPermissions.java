// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions): answers from the Activity's checkSelfPermission (under Robolectric: what ShadowApplication granted).
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class RxPermissions {

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /** Emits once, on subscribe: true only when every listed permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        // Nothing is asked: unlike RxPermissions, no system dialog is shown, so a missing
        // permission gives false at once.
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    public boolean isGranted(String permission) {
        return mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
