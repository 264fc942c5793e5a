/*
 * Shows the full record of one truck, fetched from the mall service by the id in the launching
 * Intent. onCreate wires the views and starts fetch. fetch hides the content and puts a loading
 * hint in the empty view. The reply then either fills the screen through show or leaves a message
 * in that same view, which doubles as the retry button. show keeps the record in mTruck, which
 * call later reads to open the dialer with the seller's number.
 */
package cn.torroria.mall.library.ui.truck.new_truck;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.util.ImageUtil;
import cn.torroria.mall.library.util.ToolbarUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.hjq.toast.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Route "/mall/truk/truk_detail_path": one second-hand truck (photos, price, mileage, city, plate,
 * description, seller) with 电话联系. Extra "truck_id" (String) names the truck.
 */
public class TrukDetailActivity extends RxAppCompatActivity {

    public static final String PATH = "/mall/truk/truk_detail_path";
    public static final String EXTRA_TRUCK_ID = "truck_id";

    /**
     * Holds every detail row; it is hidden while loading or after a failure, so only one of it and
     * mTvEmpty is visible at a time.
     */
    private View mContent;
    private TextView mTvEmpty;
    /**
     * The last record shown; null until a fetch succeeds, and call refuses to dial until then.
     */
    private TruckDetail mTruck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.torroria_activity_truck_detail);
        SimpleToolBar toolBar = (SimpleToolBar) findViewById(R.id.toolbar);
        ToolbarUtil.setTheme(toolBar);
        toolBar.backMode(this, "车辆详情");
        mContent = findViewById(R.id.ll_content);
        mTvEmpty = (TextView) findViewById(R.id.tv_empty);
        // Tapping the hint runs fetch again, which is how a failed load is retried.
        mTvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetch();
            }
        });
        findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call();
            }
        });
        fetch();
    }

    private void fetch() {
        mContent.setVisibility(View.GONE);
        showHint("加载中…");
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so neither
        // callback runs against a destroyed screen.
        MallConfig.get().getMallService().getTruckDetail(getIntent().getStringExtra(EXTRA_TRUCK_ID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseResp<TruckDetail>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<BaseResp<TruckDetail>>() {
                    @Override
                    public void accept(BaseResp<TruckDetail> result) throws Exception {
                        // A non-zero state and a missing body both count as failure; the server's
                        // message is shown when present, else a fixed not-found text.
                        if (result.getState() != 0 || result.getData() == null) {
                            showHint(result.getMessage() == null ? "找不到该车辆" : result.getMessage());
                            return;
                        }
                        show(result.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing errors end here; the text invites a tap, which the
                        // listener on mTvEmpty turns into a new fetch.
                        showHint("加载失败，点击重试");
                    }
                });
    }

    /**
     * Null hides the view and clears its text; any other string, even an empty one, shows it.
     */
    private void showHint(String hint) {
        mTvEmpty.setText(hint == null ? "" : hint);
        mTvEmpty.setVisibility(hint == null ? View.GONE : View.VISIBLE);
    }

    private void show(TruckDetail truck) {
        mTruck = truck;
        // The hint is hidden before the content is shown, keeping the two views exclusive.
        showHint(null);
        mContent.setVisibility(View.VISIBLE);
        text(R.id.tv_title, truck.getTitle());
        // Price and mileage arrive as text in units of 10,000, so a price of "12.5" is shown as
        // 12.5万.
        text(R.id.tv_price, truck.getPrice() + "万");
        text(R.id.tv_mileage, "行驶里程：" + truck.getMileage() + "万公里");
        text(R.id.tv_city, "所在城市：" + truck.getCity());
        text(R.id.tv_plate_number, "车牌号：" + truck.getPlateNumber());
        text(R.id.tv_release_time, "发布时间：" + truck.getReleaseTime());
        text(R.id.tv_description, truck.getDescription());
        text(R.id.tv_contact, "联系人：" + truck.getContactName());

        LinearLayout llImages = (LinearLayout) findViewById(R.id.ll_images);
        // Cleared first so that a second successful fetch does not append its photos after the old
        // ones.
        llImages.removeAllViews();
        List<String> images = truck.getImages();
        if (images != null) {
            // Each photo is a 160dp square converted to pixels; on a density-2 screen that is
            // 320px, with a right margin of 320/16 = 20px.
            int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getResources().getDisplayMetrics()));
            for (String url : images) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = size / 16;
                llImages.addView(imageView, params);
                ImageUtil.load(imageView, url);
            }
        }
    }

    private void text(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private void call() {
        // This also covers the case where no fetch has succeeded yet.
        if (mTruck == null || TextUtils.isEmpty(mTruck.getContactPhone())) {
            ToastUtils.show("暂无联系电话");
            return;
        }
        // ACTION_DIAL only fills in the number in the dialer and needs no call permission; when no
        // dialer app exists, the number is shown in a toast instead.
        try {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTruck.getContactPhone())));
        } catch (ActivityNotFoundException noDialer) {
            ToastUtils.show("联系电话：" + mTruck.getContactPhone());
        }
    }

    /**
     * One truck's full record; price in 10,000 yuan and mileage in 10,000 km, as text.
     */
    public static class TruckDetail {
        private String title;
        private String price;
        private String mileage;
        private String city;
        private String plateNumber;
        private String description;
        private String contactName;
        private String contactPhone;
        private String releaseTime;
        private List<String> images;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getMileage() {
            return mileage;
        }

        public String getCity() {
            return city;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getDescription() {
            return description;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
