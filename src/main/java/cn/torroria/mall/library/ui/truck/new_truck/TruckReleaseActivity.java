/*
 * Route PATH: a form where the signed-in user offers a second-hand truck for sale. onCreate closes
 * at once when nobody is signed in. Otherwise it fills in the user's phone and waits for the plate
 * number from PlateNumberInputDialogFragment through Apollo, and for photo URLs from
 * TrukUploadPhotoPickActivity through onActivityResult. submit collects every field into one map,
 * checks them in form order and sends releaseTruck. On success it emits EVENT_RELEASED, so open
 * truck lists reload, and finishes.
 */
package cn.torroria.mall.library.ui.truck.new_truck;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.ui.truck.new_truck.fragment.PlateNumberInputDialogFragment;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.ToolbarUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Route "/mall/truk/truck_release_path": the signed-in user offers a second-hand truck for sale
 * (title, plate, price, mileage, city, description, contact, photos). On success the lists hear
 * EVENT_RELEASED and the form closes.
 */
public class TruckReleaseActivity extends RxAppCompatActivity {

    public static final String PATH = "/mall/truk/truck_release_path";
    /**
     * Apollo tag sent (without payload) after a truck was released.
     */
    public static final String EVENT_RELEASED = "mall_truck_released";
    /**
     * Request code that ties onActivityResult to the photo picker.
     */
    private static final int REQUEST_PHOTOS = 1;

    private TextView mTvPlateNumber;
    private TextView mTvPhotos;
    /**
     * URLs of the uploaded photos; they go to the picker, so it starts from the current set, and
     * are replaced whole by its result.
     */
    private ArrayList<String> mPhotoUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.torroria_activity_truck_release);
        SimpleToolBar toolBar = (SimpleToolBar) findViewById(R.id.toolbar);
        ToolbarUtil.setTheme(toolBar);
        toolBar.backMode(this, "发布车辆");

        // Final so the submit listener can capture it.
        final AuthProvider auth = AuthUtil.getAuthProvider();
        // Checked before any view is wired; on failure the sign-in page opens and this form
        // finishes without setting anything else up.
        if (!Boolean.TRUE.equals(auth.isLogin())) {
            auth.showLoginPage();
            finish();
            return;
        }
        ((EditText) findViewById(R.id.et_contact_phone)).setText(auth.getTelephone());

        mTvPlateNumber = (TextView) findViewById(R.id.tv_plate_number);
        mTvPlateNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog returns the plate through the Apollo tag below, not as a return
                // value.
                new PlateNumberInputDialogFragment().show(getSupportFragmentManager(), PlateNumberInputDialogFragment.class.getName());
            }
        });
        // ofType drops any payload on this tag that is not a String.
        bind(Apollo.toFlowable(new String[]{PlateNumberInputDialogFragment.EVENT_PLATE_NUMBER}).ofType(String.class).toObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String plateNumber) throws Exception {
                        mTvPlateNumber.setText(plateNumber);
                    }
                });

        mTvPhotos = (TextView) findViewById(R.id.tv_photos);
        mTvPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started with REQUEST_PHOTOS so that the chosen list comes back to
                // onActivityResult.
                ARouter.getInstance().build(TrukUploadPhotoPickActivity.PATH)
                        .withStringArrayList(TrukUploadPhotoPickActivity.EXTRA_PHOTO_URLS, mPhotoUrls)
                        .navigation(TruckReleaseActivity.this, REQUEST_PHOTOS);
            }
        });
        showPhotoCount();

        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(auth);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result with no data, keeps the previous list.
        if (requestCode == REQUEST_PHOTOS && resultCode == RESULT_OK && data != null) {
            ArrayList<String> urls = data.getStringArrayListExtra(TrukUploadPhotoPickActivity.EXTRA_PHOTO_URLS);
            // A result without the extra clears the list instead of leaving it null.
            mPhotoUrls = urls == null ? new ArrayList<String>() : urls;
            showPhotoCount();
        }
    }

    private void showPhotoCount() {
        // For example, three URLs show 已上传3张照片, and none shows the upload prompt.
        mTvPhotos.setText(mPhotoUrls.isEmpty() ? "上传车辆照片" : "已上传" + mPhotoUrls.size() + "张照片");
    }

    private <T> Observable<T> bind(Observable<T> observable) {
        // Work runs on the io scheduler and results arrive on the main thread. The subscription is
        // dropped at DESTROY, so callbacks never touch a finished activity.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<T>bindUntilEvent(ActivityEvent.DESTROY));
    }

    private String text(int id) {
        // The value is trimmed, so a field holding only spaces counts as empty.
        return ((TextView) findViewById(id)).getText().toString().trim();
    }

    private void submit(AuthProvider auth) {
        // Every field is gathered before any check. Photos are joined with commas, so [a, b]
        // becomes "a,b".
        Map<String, String> fields = new HashMap<>();
        fields.put("userId", auth.getUserId());
        fields.put("title", text(R.id.et_title));
        fields.put("plateNumber", text(R.id.tv_plate_number));
        fields.put("price", text(R.id.et_price));
        fields.put("mileage", text(R.id.et_mileage));
        fields.put("city", text(R.id.et_city));
        fields.put("description", text(R.id.et_description));
        fields.put("contactName", text(R.id.et_contact_name));
        fields.put("contactPhone", text(R.id.et_contact_phone));
        fields.put("images", TextUtils.join(",", mPhotoUrls));

        // Checks run in form order, and only the first problem is shown.
        String missing = null;
        if (TextUtils.isEmpty(fields.get("title"))) {
            missing = "请输入车辆品牌型号";
        } else if (TextUtils.isEmpty(fields.get("plateNumber"))) {
            missing = "请输入车牌号";
        } else if (!isNumber(fields.get("price"))) {
            missing = "请输入正确的价格";
        } else if (!isNumber(fields.get("mileage"))) {
            missing = "请输入正确的行驶里程";
        } else if (TextUtils.isEmpty(fields.get("city"))) {
            missing = "请输入所在城市";
        } else if (TextUtils.isEmpty(fields.get("contactName"))) {
            missing = "请输入联系人";
        } else if (!fields.get("contactPhone").matches("1\\d{10}")) {
            missing = "请输入正确的联系电话";
        } else if (mPhotoUrls.isEmpty()) {
            missing = "请上传车辆照片";
        }
        if (missing != null) {
            ToastUtils.show(missing);
            return;
        }

        final View submit = findViewById(R.id.tv_submit);
        // Disabled while the request runs, so a second tap cannot send a duplicate; both callbacks
        // enable it again.
        submit.setEnabled(false);
        bind(MallConfig.get().getMallService().releaseTruck(fields))
                .subscribe(new Consumer<BaseResp<Object>>() {
                    @Override
                    public void accept(BaseResp<Object> result) throws Exception {
                        submit.setEnabled(true);
                        if (result.getState() != 0) {
                            ToastUtils.show(result.getMessage() == null ? "发布失败" : result.getMessage());
                            return;
                        }
                        ToastUtils.show("发布成功");
                        // Emitted before finishing, so every subscribed TruckListDialogFragment
                        // reloads page 1.
                        Apollo.emit(EVENT_RELEASED);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        submit.setEnabled(true);
                        ToastUtils.show("发布失败，请检查网络");
                    }
                });
    }

    /**
     * A positive decimal such as "12" or "8.5" (10,000 yuan or 10,000 km).
     */
    private static boolean isNumber(String text) {
        // Digits with at most two decimals and a value above zero. "8.5" passes; "8.555", ".5",
        // "0" and "0.00" fail.
        return text != null && text.matches("\\d+(\\.\\d{1,2})?") && Double.parseDouble(text) > 0;
    }
}
