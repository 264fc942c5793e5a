/*
 * Shows the driver found by a QR scan, read from the "data" extra that actionScanResultActivity
 * puts on the intent, and lets the user confirm the driver or scan again. The view fields are
 * assigned by the companion binding class, and afterCreate fills them from the bean. Neither
 * button acts directly: each one emits an Apollo event, so a listener outside this screen decides
 * what confirm and rescan do.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui_r.publisher.bean.SearchAppointDriverResult;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;
import com.scx.base.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class AppointDriverScanResultActivity extends BaseActivity {

    SimpleToolBar toolbar;
    TextView number;
    CircleImageView driverIcon;
    TextView driverInfo;
    TextView driverStatus;
    TextView driverCarInfo;
    TextView sure;
    LinearLayout reScan;
    /**
     * Driver passed in by the launching screen; it stays null when the extra is missing.
     */
    private SearchAppointDriverResult.DataBean isChoosenBean;


    /**
     * afterCreate reads this bean back with getSerializableExtra under the same "data" key, so the
     * key and the bean type must stay in step.
     */
    public static void actionScanResultActivity(Activity context, SearchAppointDriverResult.DataBean bean) {
        Intent intent = new Intent(context, AppointDriverScanResultActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_appoint_qrcode_result;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar.backMode(this, "二维码扫描");
        Intent intent = getIntent();
        if (intent != null) {
            isChoosenBean = (SearchAppointDriverResult.DataBean) intent.getSerializableExtra("data");
            if (isChoosenBean != null) {
                // The length check keeps the substring index from going negative; for example a
                // tel of "13800001234" shows "编号：1234".
                if (!TextUtils.isEmpty(isChoosenBean.driverTel) && isChoosenBean.driverTel.length() >= 4) {
                    number.setText("编号：" + isChoosenBean.driverTel.substring(isChoosenBean.driverTel.length() - 4));
                }
                if (!TextUtils.isEmpty(isChoosenBean.photoUrl)) {
                    GlideUtil.loadPortrait(this, driverIcon, isChoosenBean.photoUrl);
                }
                // The phone number is appended right after the name with no separator, and the
                // line is left unset when there is no name.
                if (!TextUtils.isEmpty(isChoosenBean.driverName)) {
                    driverInfo.setText(
                            isChoosenBean.driverName +
                                    (TextUtils.isEmpty(isChoosenBean.driverTel) ? ""
                                            : isChoosenBean.driverTel
                                    ));
                }
                // Only carryState 0 shows the idle label; any other value shows the in-transit
                // label.
                driverStatus.setText(
                        isChoosenBean.carryState == 0 ? "空闲中" : "运输中"
                );
                // Each part is added only when present, so the text can be empty or start with a
                // space when only the plate is known.
                String text = "";
                if (!TextUtils.isEmpty(isChoosenBean.carType)) {
                    text += "车型：" + isChoosenBean.carType;
                }
                if (!TextUtils.isEmpty(isChoosenBean.license)) {
                    text += " 车牌号：" + isChoosenBean.license;
                }
                driverCarInfo.setText(text);
            } else {
                showToast("获取司机信息失败，请稍后再试");
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:
                Apollo.emit("scan_result_comfir");
                finish();
                break;
            case R.id.re_scan:
                // Unlike confirm, rescan leaves this screen open.
                Apollo.emit("re_scan");
                break;
        }
    }
}
