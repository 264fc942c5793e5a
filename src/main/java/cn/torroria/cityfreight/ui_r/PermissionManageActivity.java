/*
 * Shows whether six runtime permissions are granted (camera, external storage read, fine location,
 * contacts, audio recording and phone state) and lets the user request or manage each. onResume
 * calls checkAll, which refreshes six boolean flags and then the matching status labels.
 * onViewClicked reads those flags: a label tap for a missing permission starts an RxPermissions
 * request whose result triggers checkAll again, while granted labels and all six rows open the
 * system settings page for this app. rxPermissions must exist before any check runs, since four of
 * the six checks go through it.
 */
package cn.torroria.cityfreight.ui_r;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class PermissionManageActivity extends BaseActivity {
    SimpleToolBar toolbar;
    TextView carmeraStatus;
    LinearLayout llCarmera;
    TextView posStatus;
    LinearLayout llPos;
    TextView micStatus;
    LinearLayout llMic;
    /**
     * Grant flags, written only by checkAll and read by onViewClicked to choose between requesting
     * and opening settings; they stay false until the first checkAll.
     */
    boolean hasPos;
    boolean hasCarmera;
    boolean hasMic;
    TextView imeiStatus;
    LinearLayout llImei;
    TextView contructStatus;
    LinearLayout llContruct;
    TextView saveStatus;
    LinearLayout llSave;
    boolean hasSave;
    boolean hasContract;
    boolean hasImei;
    private RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.act_permisson_manage_1;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar.backMode(this, "权限管理");
        pm = this.getPackageManager();
        // Built on this activity; checkAll in onResume and the request handlers in onViewClicked
        // depend on it.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checking on every resume picks up changes made in the system settings page or a
        // permission dialog while this screen was hidden.
        checkAll();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    PackageManager pm;
    static String TAG = "";

    // A status label requests the missing permission; once granted it opens the app settings instead.
    public void onViewClicked(View view) {
        // Dispatch is by view id; all twelve bound views route here, six status labels and six
        // rows.
        switch (view.getId()) {
            case R.id.save_status:
                if (!hasSave) {
                    // Below API 16 (JELLY_BEAN) the tap does nothing, since no request is made and
                    // the else branch is not taken.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // The emitted Boolean is ignored; checkAll re-reads every permission, so a
                        // grant here refreshes all six labels.
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                checkAll();
                            }
                        });
                    }
                } else
                    intentSettings();

                break;
            // Tapping the row opens settings whatever the grant state.
            case R.id.ll_save:
                intentSettings();

                break;
            case R.id.carmera_status:
                if (!hasCarmera) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                checkAll();
                            }
                        });
                    }
                } else
                    intentSettings();

                break;
            case R.id.ll_carmera:
                intentSettings();

                break;
            case R.id.pos_status:

                if (!hasPos) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                checkAll();
                            }
                        });
                    }
                } else
                    intentSettings();

                break;
            case R.id.ll_pos:
                intentSettings();
                break;
            case R.id.contruct_status:
                if (!hasContract) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        rxPermissions.request(Manifest.permission.READ_CONTACTS).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                checkAll();
                            }
                        });
                    }
                } else
                    intentSettings();

                break;
            case R.id.ll_contruct:
                intentSettings();
                break;
            case R.id.mic_status:
                if (!hasMic) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                checkAll();
                            }
                        });
                    }
                } else
                    intentSettings();
                break;
            case R.id.imei_status:

                // Same flow for phone state: missing means request and refresh, granted means
                // settings.
                if (!hasImei) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                checkAll();
                            }
                        });
                    }
                } else
                    intentSettings();

                break;
            case R.id.ll_mic:
                intentSettings();
                break;
            case R.id.ll_imei:
                intentSettings();
                break;
        }
    }

    /**
     * All flags are refreshed before any label is updated, so each label reflects the flag
     * computed in this same pass.
     */
    private void checkAll() {
        hasCarmera = checkHasCarmera();
        hasSave = checkReadStore();
        hasPos = checkPOS();
        hasContract = checkContract();
        hasMic = checkMIC();
        hasImei = checkIMEI();
        setTextContent(hasCarmera, carmeraStatus);
        setTextContent(hasSave, saveStatus);
        setTextContent(hasPos, posStatus);
        setTextContent(hasContract, contructStatus);
        setTextContent(hasMic, micStatus);
        setTextContent(hasImei, imeiStatus);
    }

    /**
     * Granted shows the first text in the c_999999 colour; not granted shows the prompt text in
     * colorPrimary.
     */
    private void setTextContent(boolean hasFlag, TextView textView) {
        textView.setText(hasFlag ? "已开启" : "去设置");
        textView.setTextColor(hasFlag ? getResources().getColor(R.color.c_999999) : getResources().getColor(R.color.colorPrimary));
    }

    private boolean checkHasCarmera() {
        // Calls the framework check directly instead of going through rxPermissions; the result is
        // logged under TAG.
        boolean b = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        Log.e(TAG, "checkHasCarmera: " + b);
        return b;
    }

    private boolean checkReadStore() {
        // Delegates to RxPermissions for the grant state of this single permission.
        return rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private boolean checkPOS() {
        return rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Same direct framework check as the camera one, applied to contacts.
     */
    private boolean checkContract() {
        boolean b = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED;
        Log.e(TAG, "checkHasCarmera: " + b);
        return b;
    }

    private boolean checkMIC() {

        return rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO);
    }

    private boolean checkIMEI() {
        return rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Returns true only when the context reports the permission as denied.
     */
    private static boolean lacksPermission(Context mContexts, String permission) {
        return ContextCompat.checkSelfPermission(mContexts, permission) == PackageManager.PERMISSION_DENIED;
    }

    private void intentSettings() {
        // Opens this app's details page in system settings, addressed by a package URI built from
        // getPackageName().
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // A failure to start the settings screen, such as no activity handling the action, is
        // printed and swallowed so the tap leaves the screen as it was.
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
