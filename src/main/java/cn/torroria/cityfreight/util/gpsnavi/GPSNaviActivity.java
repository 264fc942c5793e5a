/*
 * Reads four coordinates from the launch intent and asks the AMapNavi instance to plan one drive
 * route between them. On success the listener writes the route's length and duration into the info
 * text, then starts GPS guidance. The listener is attached in afterCreate and detached in
 * onDestroy. The AMapNaviView gets each activity lifecycle call (create, resume, pause, destroy)
 * in step. If any coordinate is missing or not numeric, no route is requested and only a notice is
 * shown.
 */
package cn.torroria.cityfreight.util.gpsnavi;

import android.os.Bundle;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui.navigation.SimpleNavListener;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.Collections;
import java.util.Locale;

/**
 * GPS navigation from a start to a destination, given as the extras "slat"/"slng" (start) and
 * "elat"/"elng" (end), numbers or numeric text. The screen shows the navigation view, plans the
 * drive route, shows its length and time and then starts GPS guidance. Navigation stops when the
 * screen leaves the foreground.
 */
public class GPSNaviActivity extends BaseActivity {

    private AMapNaviView mNaviView;
    private TextView mTvRouteInfo;
    private AMapNavi mAMapNavi;

    /**
     * Kept in a field so that the same object can be removed from AMapNavi in onDestroy, and its
     * callbacks stop reaching this finished screen.
     */
    private final SimpleNavListener mNavListener = new SimpleNavListener() {
        @Override
        public void onCalculateRouteSuccess(int[] routeIds) {
            AMapNaviPath path = mAMapNavi.getNaviPath();
            if (path != null) {
                // Length is divided by 1000 and time by 60, so 12345 and 1500 show as 12.3 and 25.
                // A 20-unit time still shows 1 because of Math.max. Locale.CHINA fixes '.' as the
                // decimal mark.
                mTvRouteInfo.setText(String.format(Locale.CHINA, "全程约%.1f公里，约%d分钟",
                        path.getAllLength() / 1000f, Math.max(1, Math.round(path.getAllTime() / 60f))));
            }
            // Guidance starts only here, after planning succeeded, so it runs on the path just
            // calculated.
            mAMapNavi.startNavi(AMapNavi.GPSNaviMode);
        }

        @Override
        public void onCalculateRouteFailure(int errorCode) {
            mTvRouteInfo.setText("路线规划失败");
            showToast("路线规划失败");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gps_navi;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        SimpleToolBar toolBar = findViewById(R.id.toolbar);
        toolBar.backMode(this, "导航");
        mTvRouteInfo = findViewById(R.id.tv_route_info);
        mNaviView = findViewById(R.id.navi_view);
        // The map view must get onCreate with the saved state before it is used; the matching
        // lifecycle calls follow below.
        mNaviView.onCreate(savedInstanceState);

        // The application context is passed rather than the activity, so the instance fetched here
        // does not keep this screen.
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(mNavListener);

        Bundle extras = getIntent().getExtras();
        Double slat = readCoordinate(extras, "slat");
        Double slng = readCoordinate(extras, "slng");
        Double elat = readCoordinate(extras, "elat");
        Double elng = readCoordinate(extras, "elng");
        // Any missing or unparsable value stops here. No route is requested, and the listener
        // stays attached until onDestroy.
        if (slat == null || slng == null || elat == null || elng == null) {
            mTvRouteInfo.setText("缺少起点或终点");
            showToast("缺少起点或终点");
            return;
        }
        mTvRouteInfo.setText("正在规划路线...");
        // One start and one end, no pass-by points (null) and strategy value 0.
        mAMapNavi.calculateDriveRoute(
                Collections.singletonList(new NaviLatLng(slat, slng)),
                Collections.singletonList(new NaviLatLng(elat, elng)),
                null,
                0);
    }

    /**
     * The extra as a number, whether it was put as a double, float or numeric text; null when it
     * is missing or not a number.
     */
    private static Double readCoordinate(Bundle extras, String key) {
        // Bundle.get returns whatever object was put, so numbers and text are both accepted. An
        // Integer 31 gives 31.0, " 31.2 " gives 31.2 after trim, and "abc" gives null.
        Object value = extras == null ? null : extras.get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mNaviView.onPause();
        // Guidance stops each time the screen goes to the background. onResume only resumes the
        // view, so guidance does not restart on return.
        mAMapNavi.stopNavi();
    }

    @Override
    protected void onDestroy() {
        // The listener is detached first so that no callback touches views being torn down. Then
        // navigation stops, then the map view is destroyed before super.
        mAMapNavi.removeAMapNaviListener(mNavListener);
        mAMapNavi.stopNavi();
        mNaviView.onDestroy();
        super.onDestroy();
    }
}
