/*
 * Robolectric tests of the driver's map tools (route planning and spoken guidance, the distance
 * tool, nearby petrol stations, the address, region and opened-city pickers), run against an
 * in-process Backend. setUp logs in a driver, and locateAt fakes a location fix at one of the
 * LocalPlaces.PLACES entries, saving it where the app reads it. Screens run in their own
 * activities or in a bare AppCompatActivity host, and clicks idle the main looper so that posted
 * work runs. SpeechSynthesizer.getSpokenTexts collects the spoken guidance, which the tests read
 * and clear.
 */
package cn.torroria.cityfreight.ui;

import static cn.torroria.cityfreight.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;
import cn.torroria.cityfreight.AppTestSupport;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.App;
import cn.torroria.cityfreight.bean.other.Location;
import cn.torroria.cityfreight.bean.other.Region;
import cn.torroria.cityfreight.bean.other.UserPickCity;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.constant.UserType;
import cn.torroria.cityfreight.data.repository.RegionRepository;
import cn.torroria.cityfreight.ui.mine.address.UsualAddressDialogFragment;
import cn.torroria.cityfreight.ui.mine.helper.AroundPOIDialogFragment;
import cn.torroria.cityfreight.ui.mine.helper.DistanceCalculateActivity;
import cn.torroria.cityfreight.ui.mine.helper.HelperDialogFragment;
import cn.torroria.cityfreight.ui.mine.helper.PoiLocationActivity;
import cn.torroria.cityfreight.ui.mine.helper.RealTimeTrafficActivity;
import cn.torroria.cityfreight.ui.navigation.NavigationFragment;
import cn.torroria.cityfreight.ui.navigation.RouteNavigationActivity;
import cn.torroria.cityfreight.ui.region.AvailableCityDialogFragment;
import cn.torroria.cityfreight.ui.region.AvailableCityDialogFragmentBuilder;
import cn.torroria.cityfreight.ui.region.PoiPickDialogFragment;
import cn.torroria.cityfreight.ui.region.RegionPickDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.RegionUtils;
import cn.torroria.cityfreight.util.gpsnavi.GPSNaviActivity;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.location.AMapLocation;
import com.amap.api.navi.AMapNavi;
import com.amap.api.services.geocoder.LocalPlaces;
import com.iflytek.cloud.SpeechSynthesizer;
import com.lorsalix.apollo.core.Apollo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The driver's map tools: drive planning and spoken navigation, the distance tool, the region
 * picker and the opened-city list.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationToolsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        AppTestSupport.routeFromThisApplication();
        // The spoken-text list is static, so without clearing it one test's guidance would show up
        // in the next.
        SpeechSynthesizer.getSpokenTexts().clear();
        LoginResult driver = new LoginResult();
        driver.setId((String) backend.store.user("13900000002").get("userId"));
        driver.setTel("13900000002");
        // Marks the session as a driver's, so it matches the driver screens these tests open.
        driver.setUserType(UserType.DRIVER.value);
        AuthUtil.save(driver);
    }

    @After
    public void tearDown() {
        // The navigator is one per process; each test starts without the listeners of the last.
        AMapNavi.getInstance(null).destroy();
    }

    @Test
    public void planADrivePickARouteAndHearTheFirstGuidance() throws Exception {
        Location here = locateAt("北京站");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up right away.
        NavigationFragment navigation = new NavigationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, navigation).commitNow();
        // What the driver's home emits on each location fix (again until the screen has subscribed).
        TextView city = host.findViewById(R.id.tv_current_city);
        waitFor(() -> {
            Apollo.emit("gaode_location_changed", here);
            // Emitting stops once the city label shows the located city.
            return "北京市".equals(text(city));
        });

        click(host.findViewById(R.id.tv_destination));
        // The destination picker is a child fragment of the navigation fragment, so it is searched
        // for in the child manager.
        pickBySearch(navigation.getChildFragmentManager(), "首都机场");

        RecyclerView routes = host.findViewById(R.id.rcv_route);
        // Planning yields three route options; the destination label shows the full name of the
        // picked place.
        waitFor(() -> routes.getAdapter() != null && routes.getAdapter().getItemCount() == 3);
        assertEquals("首都国际机场T3航站楼", text(host.findViewById(R.id.tv_destination)));
        // Row 1 is the shortest-distance option.
        View shortest = row(routes, 1);
        assertEquals("距离最短", text(shortest.findViewById(R.id.tv_strategy)));
        String distance = text(shortest.findViewById(R.id.tv_distance));
        // The distance has two decimals in kilometres; the text itself is the failure message.
        assertTrue(distance, distance.matches("\\d+\\.\\d\\d公里"));
        assertTrue(text(shortest.findViewById(R.id.tv_time_cost)).matches("\\d+小时\\d\\d分"));
        // Selecting row 1 also clears the selection of row 0.
        shortest.performClick();
        assertTrue(row(routes, 1).isSelected());
        assertFalse(row(routes, 0).isSelected());

        click(host.findViewById(R.id.tv_start_nav));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(RouteNavigationActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(RouteNavigationActivity.class, next).setup();
        // The first guidance begins with the total distance at one decimal: "12.34公里" parses to
        // 12.34 and is expected as "全程12.3公里".
        double km = Double.parseDouble(distance.replace("公里", ""));
        String guidance = String.format("全程%.1f公里", km);
        List<String> spoken = SpeechSynthesizer.getSpokenTexts();
        waitFor(() -> spoken.stream().anyMatch(s -> s.startsWith(guidance)));
        // The start announcement is spoken before the route guidance.
        assertEquals("开始导航", spoken.get(0));
    }

    @Test
    public void startingNavigationWithoutAPlannedRouteAsksForOne() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavigationFragment navigation = new NavigationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, navigation).commitNow();
        // With no location fix the planner refuses to plan and says so in a toast.
        click(host.findViewById(R.id.btn_plan_and_nav));
        assertEquals("定位尚未成功，请稍后再试", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(host.findViewById(R.id.tv_start_nav));
        assertEquals("请先规划路线", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Neither refusal starts a screen.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void plannedNavigationSpeaksOnceTheRouteIsPlannedAndAgainAfterLeaving() throws Exception {
        ArrayList<com.amap.api.maps.model.LatLng> points = new ArrayList<>();
        points.add(new com.amap.api.maps.model.LatLng(place("北京站").lat, place("北京站").lng));
        points.add(new com.amap.api.maps.model.LatLng(place("国贸商城").lat, place("国贸商城").lng));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // startAction only records an intent on the host; the test builds the navigation activity
        // from that intent itself.
        RouteNavigationActivity.startAction(host, points);
        org.robolectric.android.controller.ActivityController<RouteNavigationActivity> first =
                Robolectric.buildActivity(RouteNavigationActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        List<String> spoken = SpeechSynthesizer.getSpokenTexts();
        waitFor(() -> spoken.stream().anyMatch(s -> s.startsWith("全程")));
        assertTrue(spoken.contains("开始导航"));

        // Leaving navigation releases the synthesizer; the next navigation speaks with a new one.
        first.pause().stop().destroy();
        // Clearing first means the next wait passes only on guidance spoken by the second
        // navigation.
        spoken.clear();
        // A fresh list is passed for the second navigation, with the same two points.
        RouteNavigationActivity.startAction(host, new ArrayList<>(java.util.Arrays.asList(
                new com.amap.api.maps.model.LatLng(place("北京站").lat, place("北京站").lng),
                new com.amap.api.maps.model.LatLng(place("国贸商城").lat, place("国贸商城").lng))));
        Robolectric.buildActivity(RouteNavigationActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        waitFor(() -> spoken.stream().anyMatch(s -> s.startsWith("全程")));
    }

    @Test
    public void gpsNavigationPlansTheDriveBetweenTheGivenPoints() throws Exception {
        LocalPlaces.Place start = place("北京站");
        LocalPlaces.Place end = place("国贸商城");
        // The start goes in as double extras and the end as strings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GPSNaviActivity.class)
                .putExtra("slat", start.lat).putExtra("slng", start.lng)
                .putExtra("elat", String.valueOf(end.lat)).putExtra("elng", String.valueOf(end.lng));
        GPSNaviActivity navi = Robolectric.buildActivity(GPSNaviActivity.class, intent).setup().get();
        TextView info = navi.findViewById(R.id.tv_route_info);
        waitFor(() -> text(info).startsWith("全程约"));
        // The route summary shows the distance in kilometres with one decimal and the time in
        // whole minutes.
        assertTrue(text(info), text(info).matches("全程约\\d+\\.\\d公里，约\\d+分钟"));

        Intent noEnd = new Intent(RuntimeEnvironment.getApplication(), GPSNaviActivity.class)
                .putExtra("slat", start.lat).putExtra("slng", start.lng);
        // With no end point the activity shows the missing-point message in the same label instead
        // of planning.
        GPSNaviActivity missing = Robolectric.buildActivity(GPSNaviActivity.class, noEnd).setup().get();
        assertEquals("缺少起点或终点", text(missing.findViewById(R.id.tv_route_info)));
    }

    @Test
    public void measureTheDistanceBetweenTwoPickedPlaces() throws Exception {
        Location here = locateAt("北京站");
        DistanceCalculateActivity tool = Robolectric.buildActivity(DistanceCalculateActivity.class).setup().get();
        idle();
        // The start city and place are filled in from the faked fix.
        assertEquals("北京市", text(tool.findViewById(R.id.tv_start_city)));
        assertEquals(here.getAMapLocation().getAddress(), text(tool.findViewById(R.id.tv_start_poi)));

        click(tool.findViewById(R.id.tv_end_poi));
        pickBySearch(tool.getSupportFragmentManager(), "首都机场");

        TextView distance = tool.findViewById(R.id.tv_distance);
        // The driving distance appears only after the asynchronous route calculation.
        waitFor(() -> distance.getText().length() > 0);
        assertEquals("首都国际机场T3航站楼", text(tool.findViewById(R.id.tv_end_poi)));
        // Android's distanceBetween writes the straight-line distance in metres into straight[0].
        float[] straight = new float[1];
        LocalPlaces.Place end = place("首都国际机场T3航站楼");
        android.location.Location.distanceBetween(here.getAMapLocation().getLatitude(),
                here.getAMapLocation().getLongitude(), end.lat, end.lng, straight);
        double km = Double.parseDouble(text(distance).replace("距离", "").replace("公里", ""));
        // A road distance must be longer than the straight line and shorter than twice it: a
        // straight 25000 m gives bounds of 25 and 50 km.
        assertTrue(text(distance), km > straight[0] / 1000 && km < 2 * straight[0] / 1000);
        // The route has no tolls, so the cost reads 0.
        assertEquals("共0元过路费", text(tool.findViewById(R.id.tv_cost)));
        assertEquals(View.VISIBLE, tool.findViewById(R.id.ll_summary).getVisibility());
    }

    @Test
    public void findPetrolStationsAroundAndOpenOneOnTheMap() throws Exception {
        locateAt("北京站");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new HelperDialogFragment().show(host.getSupportFragmentManager(), null);
        click(shown(host, HelperDialogFragment.class).getView().findViewById(R.id.around_filling_station));
        DialogFragment around = shown(host, AroundPOIDialogFragment.class);
        RecyclerView stations = around.getView().findViewById(R.id.rcv_poi_pick);
        // The nearby search is asynchronous; rows appear once it returns.
        waitFor(() -> stations.getAdapter().getItemCount() > 0);
        // Petrol stations within 10 km, nearest first: not the housing estate named after one (another
        // type), nor the one at the airport (too far).
        assertEquals("中国石化加油站(建国门)", text(row(stations, 0).findViewById(R.id.tv_title)));
        assertEquals("中国石油加油站(东三环)", text(row(stations, 1).findViewById(R.id.tv_title)));
        assertEquals(2, stations.getAdapter().getItemCount());
        // The nearest station is under a kilometre away.
        assertTrue(text(row(stations, 0).findViewById(R.id.tv_distance)).matches("0\\.\\d+公里"));

        // The location icon opens the station on the map screen.
        click(row(stations, 0).findViewById(R.id.iv_location));
        Intent map = shadowOf(host).getNextStartedActivity();
        assertEquals(PoiLocationActivity.class.getName(), map.getComponent().getClassName());
        PoiLocationActivity poi = Robolectric.buildActivity(PoiLocationActivity.class, map).setup().get();
        idle();
        // The map's info window is found by the station address it shows; clicking it starts route
        // navigation.
        View infoWindow = withText(poi.getWindow().getDecorView(), "建国门内大街18号");
        click(infoWindow);
        Intent navigate = shadowOf(poi).getNextStartedActivity();
        assertEquals(RouteNavigationActivity.class.getName(), navigate.getComponent().getClassName());
        // The navigation intent carries two route points.
        assertEquals(2, navigate.getParcelableArrayListExtra("pointList").size());
    }

    @Test
    public void aStationIsDialledAtItsFirstNumberAndOneWithoutANumberIsNot() throws Exception {
        locateAt("北京站");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Registers an activity that handles ACTION_DIAL for this number, so the dial intent
        // resolves under Robolectric's package manager.
        android.content.pm.ResolveInfo dialer = new android.content.pm.ResolveInfo();
        dialer.activityInfo = new android.content.pm.ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:010-65120011")), dialer);
        // Opened directly, with the keyword and the POI types to search.
        AroundPOIDialogFragment.newInstance("加油站", "交通设施服务|道路附属设施|公共设施|生活服务")
                .show(host.getSupportFragmentManager(), null);
        RecyclerView stations = shown(host, AroundPOIDialogFragment.class).getView().findViewById(R.id.rcv_poi_pick);
        waitFor(() -> stations.getAdapter().getItemCount() == 2);

        click(row(stations, 1).findViewById(R.id.iv_phone));
        // The station in row 1 has no phone number, so clicking its phone icon starts nothing.
        assertNull(shadowOf(host).getNextStartedActivity());
        click(row(stations, 0).findViewById(R.id.iv_phone));
        // The phone icon of row 0 dials the first number of that station.
        assertEquals("tel:010-65120011", shadowOf(host).getNextStartedActivity().getDataString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aUsualAddressIsTakenInTheAddressPicker() throws Exception {
        locateAt("北京站");
        // The user's city is set to Beijing with agent "1"; the usual address below carries the
        // same agentCity.
        RegionUtils.saveUserPickCity("北京市", "1", "110101,110105");
        Map<String, Object> office = new LinkedHashMap<>();
        office.put("id", 7);
        office.put("address", "北京市朝阳区建国门外大街1号");
        office.put("addressPOI", "国贸商城");
        office.put("contact", "李四");
        office.put("tel", "13900003333");
        office.put("lat", 39.909142);
        office.put("lon", 116.459730);
        office.put("agentCity", "1");
        ((List<Map<String, Object>>) backend.store.findUser("13900000002")
                .computeIfAbsent("usualAddresses", n -> new ArrayList<Map<String, Object>>())).add(office);
        List<Object> picked = new ArrayList<>();
        // The picker hands its result to subscribers of its callback tag, so the result is
        // collected here.
        Apollo.toFlowable(new String[]{"deliver_goods"}).subscribe(picked::add);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PoiPickDialogFragment.newInstance("deliver_goods", false, true, null, false, 1)
                .show(host.getSupportFragmentManager(), PoiPickDialogFragment.TAG);
        DialogFragment picker = shown(host, PoiPickDialogFragment.class);
        // The toolbar's right text opens the list of usual addresses.
        click(((SimpleToolBar) picker.getView().findViewById(R.id.toolbar)).getTvRight());
        RecyclerView usual = shown(host, UsualAddressDialogFragment.class).getView().findViewById(R.id.rcv_content);
        // The usual addresses come from the backend; the one stored above is the only one.
        waitFor(() -> usual.getAdapter().getItemCount() == 1);
        click(row(usual, 0));
        waitFor(() -> !picked.isEmpty());

        PoiPickDialogFragment.Result result = (PoiPickDialogFragment.Result) picked.get(0);
        assertEquals("李四", result.userName);
        assertEquals("13900003333", result.tel);
        assertEquals(39.909142, result.lat, 1e-6);
        // Taking a usual address hands its contact, tel and position back as the result and
        // dismisses the picker.
        assertFalse(picker.isAdded());
    }

    @Test
    public void theTrafficMapMovesToAPickedPlace() throws Exception {
        locateAt("北京站");
        RealTimeTrafficActivity traffic = Robolectric.buildActivity(RealTimeTrafficActivity.class).setup().get();
        idle();
        click(traffic.findViewById(R.id.tv_destination));
        pickBySearch(traffic.getSupportFragmentManager(), "望京");

        assertEquals("望京SOHO", text(traffic.findViewById(R.id.tv_destination)));
        // The map camera centres on the picked place.
        com.amap.api.maps.model.LatLng target = ((com.amap.api.maps.TextureSupportMapFragment) traffic
                .getSupportFragmentManager().findFragmentById(R.id.traffic_map)).getMap().getCameraPosition().target;
        assertEquals(place("望京SOHO").lat, target.latitude, 1e-6);
        assertEquals(place("望京SOHO").lng, target.longitude, 1e-6);
    }

    @Test
    public void anAreaLimitedPickerRefusesAPlaceOutsideTheUsersCity() throws Exception {
        locateAt("北京站");
        // The user's city is set to Shanghai while the fix is in Beijing, so the located place
        // lies outside it.
        RegionUtils.saveUserPickCity("上海市", "2", "310101,310115");
        List<Object> picked = new ArrayList<>();
        Apollo.toFlowable(new String[]{"take_goods"}).subscribe(picked::add);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The true argument turns on the area limit this test checks.
        PoiPickDialogFragment.newInstance("take_goods", true).show(host.getSupportFragmentManager(), PoiPickDialogFragment.TAG);
        DialogFragment picker = shown(host, PoiPickDialogFragment.class);
        // Confirming straight away offers the located Beijing place.
        click(picker.getView().findViewById(R.id.tv_confirm));

        assertEquals("请选择上海市内的地址", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(picked.isEmpty());
        // The refused pick sends no result and leaves the picker open.
        assertTrue(picker.isAdded());
    }

    @Test
    public void pickAProvinceThenACityFromTheRegionPicker() throws Exception {
        locateAt("北京站");
        DistanceCalculateActivity tool = Robolectric.buildActivity(DistanceCalculateActivity.class).setup().get();
        idle();
        click(tool.findViewById(R.id.tv_start_city));
        idle();
        // The region picker is found by its tag once the click has shown it.
        DialogFragment picker = (DialogFragment) tool.getSupportFragmentManager().findFragmentByTag(RegionPickDialogFragment.TAG);
        RecyclerView regions = picker.getView().findViewById(R.id.rcv_region);
        waitFor(() -> regions.getAdapter().getItemCount() > 1);
        // The first list holds the municipalities, then the provinces.
        assertEquals("北京市", text(row(regions, 1).findViewById(R.id.tv_region)));
        clickRegion(regions, "广东省");
        // Picking a province replaces the list with its cities, five items in all.
        waitFor(() -> regions.getAdapter().getItemCount() == 5);
        assertEquals("选择城市 广东省", text(picker.getView().findViewById(R.id.tv_city_picked_summary)));
        // Picking a city closes the picker and sets it as the tool's start city.
        clickRegion(regions, "深圳市");
        idle();

        assertEquals("深圳市", text(tool.findViewById(R.id.tv_start_city)));
        // Another city drops the start point picked in the old one.
        assertEquals("", text(tool.findViewById(R.id.tv_start_poi)));
    }

    @Test
    public void searchingTheRegionPickerByPinyinFindsTheCity() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RegionPickDialogFragment.newInstance("region").show(host.getSupportFragmentManager(), RegionPickDialogFragment.TAG);
        idle();
        DialogFragment picker = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(RegionPickDialogFragment.TAG);
        RecyclerView regions = picker.getView().findViewById(R.id.rcv_region);
        // The region list fills asynchronously; more than one row means the regions have loaded.
        waitFor(() -> regions.getAdapter().getItemCount() > 1);
        ((SimpleToolBar) picker.getView().findViewById(R.id.toolbar)).getEtCenter().setText("hangzhou");
        // Typing pinyin filters the list down to two items, with the city at row 1.
        waitFor(() -> regions.getAdapter().getItemCount() == 2);
        assertEquals("杭州市", text(row(regions, 1).findViewById(R.id.tv_region)));
    }

    @Test
    public void pickAnOpenedCityAsTheUsersCity() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AvailableCityDialogFragment.newInstance().show(host.getSupportFragmentManager(), null);
        RecyclerView cities = openedCityList(host);
        // The opened-city list holds five items, with "暂未选择" at row 1 and Shanghai at row 4.
        waitFor(() -> cities.getAdapter().getItemCount() == 5);
        assertEquals("暂未选择", text(row(cities, 1).findViewById(R.id.tv_title)));
        assertEquals("上海市", text(row(cities, 4).findViewById(R.id.tv_title)));
        // In the default mode, picking a city saves it as the user's city.
        row(cities, 4).performClick();
        idle();

        UserPickCity picked = RegionUtils.getUserPickCity();
        assertEquals("上海市", picked.name);
        assertEquals("2", picked.agentId);
        assertTrue(picked.cityNos.contains("310115"));
    }

    @Test
    public void aPickModeCallerGetsTheCityBackAndTheUsersCityStays() throws Exception {
        List<Object> received = new ArrayList<>();
        Apollo.toFlowable(new String[]{"agent_city"}).subscribe(received::add);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // In pick mode the chosen city is sent to the callback tag instead of being saved.
        new AvailableCityDialogFragmentBuilder().mode(AvailableCityDialogFragment.MODE_PICK).callbackTag("agent_city")
                .build().show(host.getSupportFragmentManager(), null);
        RecyclerView cities = openedCityList(host);
        waitFor(() -> cities.getAdapter().getItemCount() == 3);
        row(cities, 1).performClick();
        waitFor(() -> !received.isEmpty());

        assertEquals("北京市", ((UserPickCity) received.get(0)).name);
        assertEquals("1", ((UserPickCity) received.get(0)).agentId);
        // The pick-mode choice is never saved as the user's city.
        assertFalse(RegionUtils.hasUserPickCity());
    }

    @Test
    public void theCityListShowsTheErrorViewWhenTheServerFails() throws Exception {
        // backend.route returns the route it replaces, which is kept so the finally block can
        // restore it.
        Backend.Route cities = backend.route("baseinfo/citys", request -> {
            throw new IllegalStateException("down");
        });
        try {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            AvailableCityDialogFragment.newInstance().show(host.getSupportFragmentManager(), null);
            idle();
            com.lorsalix.capa.CapaLayout state = openedCityDialog(host).getView().findViewById(R.id.capa_layout);
            // A failed city request switches the dialog's CapaLayout to its error view.
            waitFor(() -> state.getErrorView().getVisibility() == View.VISIBLE);
        } finally {
            backend.route("baseinfo/citys", cities);
        }
    }

    // ------------------------------------------------------------------ helpers

    private static LocalPlaces.Place place(String title) {
        // Exact title match; get() throws NoSuchElementException when no place has that title.
        return LocalPlaces.PLACES.stream().filter(p -> p.title.equals(title)).findFirst().get();
    }

    /**
     * A location fix at the place, kept as the app keeps it: the fix with its city from the region
     * table, and the located city saved.
     */
    private static Location locateAt(String title) {
        // The fix carries the place's coordinates, administrative names, adcode and address, as a
        // location result would.
        LocalPlaces.Place place = place(title);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(place.lat);
        fix.setLongitude(place.lng);
        fix.setProvince(place.province);
        fix.setCity(place.city);
        fix.setDistrict(place.district);
        fix.setAdCode(place.adCode);
        fix.setAddress(place.formatAddress());
        fix.setPoiName(place.title);
        // The city region is looked up by the place's adcode and saved as the located city before
        // the location is set on the App.
        Region city = new RegionRepository().getCityByAdcode(place.adCode).blockingFirst();
        RegionUtils.getSaveLocationCityObservable(city).blockingFirst();
        Location location = new Location(fix, city);
        ((App) RuntimeEnvironment.getApplication()).setLocation(location);
        return location;
    }

    /** Searches the shown address picker for the keyword, takes the first place and confirms it. */
    private static void pickBySearch(FragmentManager fragments, String keyword) throws Exception {
        // Lets the picker's show transaction commit before the picker is looked up.
        idle();
        DialogFragment picker = (DialogFragment) fragments.getFragments().stream()
                .filter(f -> f instanceof PoiPickDialogFragment).findFirst().get();
        ((EditText) picker.getView().findViewById(R.id.et_search_location)).setText(keyword);
        RecyclerView places = picker.getView().findViewById(R.id.rcv_address_pick);
        // The search is asynchronous; rows appear when it returns.
        waitFor(() -> places.getAdapter().getItemCount() > 0);
        // Tapping a result only selects it; confirm hands it back.
        row(places, 0).performClick();
        idle();
        click(picker.getView().findViewById(R.id.tv_confirm));
        idle();
    }

    /**
     * Scans every position, laying the list out for each, and clicks the first row whose tv_region
     * shows the name. Rows without a tv_region view are skipped; if no row matches, an
     * AssertionError names the region.
     */
    private static void clickRegion(RecyclerView regions, String name) {
        for (int i = 0; i < regions.getAdapter().getItemCount(); i++) {
            View region = row(regions, i).findViewById(R.id.tv_region);
            if (region != null && name.equals(text(region))) {
                row(regions, i).performClick();
                return;
            }
        }
        throw new AssertionError("no region " + name);
    }

    /**
     * Idles first so that a pending show transaction has committed, then returns the first
     * fragment of the type.
     */
    private static DialogFragment shown(AppCompatActivity host, Class<?> type) {
        idle();
        return (DialogFragment) host.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text, or null.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(text(view))) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Assumes the dialog is the only fragment of the host, so index 0 is the dialog.
     */
    private static DialogFragment openedCityDialog(AppCompatActivity host) {
        idle();
        return (DialogFragment) host.getSupportFragmentManager().getFragments().get(0);
    }

    private static RecyclerView openedCityList(AppCompatActivity host) {
        return openedCityDialog(host).getView().findViewById(R.id.rcv_content);
    }

    /** The laid-out row at the position. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Clicks, then lets the main looper run what the click posted. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Assumes the view is a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Runs the tasks queued on the main looper, including ones they post in turn.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
