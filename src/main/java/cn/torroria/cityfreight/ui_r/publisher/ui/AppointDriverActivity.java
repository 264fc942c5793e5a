/*
 * Lets the cargo owner pick a driver by three routes that all end in choose, which returns the
 * driver as the result and finishes. afterCreate wires the back, search and scan buttons, shows
 * the driver chosen so far, and lists the drivers on offer at once. search is the single network
 * path: a null tel lists the drivers on offer, a number lists its matches, and fromScan sends the
 * first match to the scan result screen and keeps it in scannedDriver. scanResultComfir later
 * reads scannedDriver, so confirming works only after a scan lookup has found someone.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui_r.publisher.adapter.AppointDriverSeatorAdapter;
import cn.torroria.cityfreight.ui_r.publisher.bean.SearchAppointDriverResult;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.mall.library.util.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 指定司机, opened from the order confirmation for a result: the driver chosen goes back as the
 * Serializable extra "data" (a SearchAppointDriverResult.DataBean); leaving without a choice
 * returns no data. The drivers on offer (user/getAppointDriver with "userId") are listed and a
 * row picks one; a phone number typed in the search box (query "tel") lists the matches, each
 * with its own choose button. Scanning a driver's QR code (ScanQRcodeFragment) looks the
 * code's text up the same way, then shows the driver on AppointDriverScanResultActivity,
 * whose events "scan_result_comfir" (choose this driver) and "re_scan" (scan again) come back
 * here through Apollo.
 */
public class AppointDriverActivity extends BaseActivity implements ScanQRcodeFragment.OnScanListener {

    private EditText etSearch;
    private TextView tvEmpty;
    private RecyclerView recyclerview;
    /**
     * Set only when a scan lookup finds a driver, and it keeps the last such driver;
     * scanResultComfir returns it.
     */
    private SearchAppointDriverResult.DataBean scannedDriver;

    /**
     * Opens the picker for a result under requestCode; current is the driver chosen so far (may be
     * null) and is shown at the top.
     */
    public static void actionAppointActivity(Activity context, SearchAppointDriverResult.DataBean current, int requestCode) {
        Intent intent = new Intent(context, AppointDriverActivity.class);
        // A null current goes in as a null extra, which afterCreate reads back as null and then
        // hides the current-driver line.
        intent.putExtra("data", current);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appoint_driver;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch = findViewById(R.id.et_search);
        tvEmpty = findViewById(R.id.tv_empty);
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        TextView tvCurrent = findViewById(R.id.tv_current_driver);
        // Uses the same "data" key that choose writes into the result, but here it holds the
        // incoming current choice.
        SearchAppointDriverResult.DataBean current = (SearchAppointDriverResult.DataBean) getIntent().getSerializableExtra("data");
        if (current != null) {
            // An empty name or phone is left out, so a driver with only a phone shows the label
            // followed by the number alone.
            tvCurrent.setText("当前指定：" + (TextUtils.isEmpty(current.driverName) ? "" : current.driverName + " ")
                    + (TextUtils.isEmpty(current.driverTel) ? "" : current.driverTel));
            tvCurrent.setVisibility(View.VISIBLE);
        } else {
            tvCurrent.setVisibility(View.GONE);
        }

        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tel = etSearch.getText().toString().trim();
                // A box that is blank after trimming only shows a toast; the list already on
                // screen is kept.
                if (TextUtils.isEmpty(tel)) {
                    showToast("请输入司机手机号");
                    return;
                }
                search(tel, false);
            }
        });
        findViewById(R.id.tv_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentScan();
            }
        });
        // First load: the drivers on offer, with no tel sent.
        search(null, false);
    }

    /**
     * Asks for drivers: tel null lists the drivers on offer (a row picks one), otherwise the
     * matches for tel (each with a choose button). fromScan shows the first match on the scan
     * result screen instead.
     */
    private void search(String tel, final boolean fromScan) {
        // Without a session no request is made, so nothing is listed.
        if (!AuthUtil.check()) {
            showToast("请先登录");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", AuthUtil.get().getId());
        if (tel != null) {
            params.put("tel", tel);
        }
        // Adapter mode: 2 for the offered list, where a row click picks, and 1 for phone matches;
        // a typed number such as a search from the box gives 1.
        final int type = tel == null ? 2 : 1;
        // hideLoadingDialog is called in doNext, doError and doComplete alike, so it can run twice
        // for one request.
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().getAppointDriver(params))
                .subscribe(new BaseObserver<SearchAppointDriverResult>() {
                    @Override
                    public void doSubscribe(Disposable d) {
                    }

                    @Override
                    public void doNext(SearchAppointDriverResult result) {
                        hideLoadingDialog();
                        // A non-zero state stops here with the server's message, and the list on
                        // screen is left as it was.
                        if (result.state != 0) {
                            showToast(result.message);
                            return;
                        }
                        // Null data is treated as an empty list, so the empty view shows instead
                        // of an error.
                        List<SearchAppointDriverResult.DataBean> drivers = result.data == null
                                ? new ArrayList<SearchAppointDriverResult.DataBean>() : result.data;
                        // A scan lookup takes only the first match and never shows the list; with
                        // no match, scannedDriver keeps its earlier value.
                        if (fromScan) {
                            if (drivers.isEmpty()) {
                                showToast("未找到该司机");
                            } else {
                                scannedDriver = drivers.get(0);
                                AppointDriverScanResultActivity.actionScanResultActivity(AppointDriverActivity.this, scannedDriver);
                            }
                            return;
                        }
                        // Every successful list request installs a new adapter instead of updating
                        // the old one.
                        showDrivers(drivers, type);
                    }

                    @Override
                    public void doError(Throwable e) {
                        hideLoadingDialog();
                        showToast("获取司机信息失败，请稍后再试");
                    }

                    @Override
                    public void doComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    private void showDrivers(List<SearchAppointDriverResult.DataBean> drivers, int type) {
        // Both modes reach choose through this one listener; the type passed along tells the
        // adapter how a row offers the choice.
        recyclerview.setAdapter(new AppointDriverSeatorAdapter(drivers, new AppointDriverSeatorAdapter.ItemChoosenListener() {
            @Override
            public void ItemClick(SearchAppointDriverResult.DataBean data) {
                choose(data);
            }
        }, type));
        // The empty view shows only when the list has no drivers, for example when a typed number
        // matches no one.
        tvEmpty.setVisibility(drivers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The only place that sets a result: it finishes with RESULT_OK and the driver under "data",
     * so leaving any other way returns no data.
     */
    private void choose(SearchAppointDriverResult.DataBean driver) {
        Intent data = new Intent();
        data.putExtra("data", driver);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Starts a scan: the QR scanner (ScanQRcodeFragment) over this screen; the code's text is
     * looked up in onScanResult. Also run for the "re_scan" event.
     */
    public void intentScan() {
        // The container is made visible before the fragment goes in, and onScanResult hides it
        // again.
        findViewById(R.id.scan_container).setVisibility(View.VISIBLE);
        // replace keeps at most one scanner in the container, even if the scan button is pressed
        // twice.
        getSupportFragmentManager().beginTransaction().replace(R.id.scan_container, new ScanQRcodeFragment()).commit();
    }

    /** The scanner read a code: it closes, and the driver of the code's text is looked up. */
    @Override
    public void onScanResult(String text) {
        // The scanner is found by its container id because no reference to it is kept; null means
        // it is already gone.
        Fragment scanner = getSupportFragmentManager().findFragmentById(R.id.scan_container);
        if (scanner != null) {
            getSupportFragmentManager().beginTransaction().remove(scanner).commit();
        }
        findViewById(R.id.scan_container).setVisibility(View.GONE);
        // Empty text gives a toast and no request, and the user can start another scan.
        if (TextUtils.isEmpty(text)) {
            showToast("未识别到二维码，请重新扫描");
        } else {
            // The trimmed code text is sent as the tel parameter, so it is looked up like a typed
            // number but in scan mode.
            search(text.trim(), true);
        }
    }

    /**
     * The scanned driver was confirmed ("scan_result_comfir"): it becomes the choice.
     */
    public void scanResultComfir() {
        // Does nothing until a scan lookup has found a driver, so the screen stays open.
        if (scannedDriver != null) {
            choose(scannedDriver);
        }
    }
}
