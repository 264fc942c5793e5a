/*
 * Drives the publisher's order flow end to end against an in-process backend, asserting on the
 * backend's stored records as well as on the screens. Each test signs in a fresh user. It builds
 * the activities the app would start, taking each started intent from the application shadow. It
 * hands each screen's result back to the screen that asked for it, because the tests build every
 * activity themselves. The helpers chain in a fixed order: home() waits for car types and
 * publisher info, locate() and pick() fill a home row, and confirmScreen() reaches the confirm
 * screen. Expected prices come from the route distance and the car type's rule in the store.
 */
package cn.torroria.cityfreight.ui;

import static cn.torroria.cityfreight.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import cn.torroria.cityfreight.AppTestSupport;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.ui_r.publisher.ui.OrderComfirGoodsDetailsActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.OrderDetailsActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.OrderFeeDetailsActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.POISearchActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishHomeActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishSetLocationActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublisherComfirOrderActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublisherComfirOrderRemarksActivity;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherChoiceLocationBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.SearchAppointDriverResult;
import cn.torroria.cityfreight.ui_r.publisher.utils.timepicker.WheelView;
import cn.torroria.wallet.ui.MyCouponsActivity;
import cn.torroria.wallet.ui.adapter.CouponsAdapter;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterMainActivity;
import razerdp.basepopup.BasePopupWindow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Publishing an order: stops by keyword search, common addresses, price and fee breakdown, use
 * time, then the confirm screen and the created order.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishOrderTest {
    /**
     * Static so it keeps counting across tests in one run, giving each test a phone number, and so
     * a backend user, that no earlier test has used.
     */
    private static long sPhone = 13700000100L;
    private Backend backend;
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        AppTestSupport.routeFromThisApplication();
        // ButterKnife turns taps off until the main looper runs its re-enable; a test that ended
        // before that leaves them off for the next one.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The store creates or returns the user for this phone; saving a login built from it is
        // what the app's auth layer reads as the signed-in user.
        user = backend.store.user(String.valueOf(sPhone++));
        LoginResult login = new LoginResult();
        login.setId((String) user.get("userId"));
        login.setTel((String) user.get("tel"));
        AuthUtil.save(login);
    }

    /**
     * Pops the next recorded start, so each call consumes one intent; calling it twice for one tap
     * would return a later intent or null.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * setup() runs create, start, resume and the first layout, so views and initial requests exist
     * when this returns.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Both conditions matter: the tabs come from the car types the backend answers with, and later
     * steps need the publisher info loaded by the same screen.
     */
    private PublishHomeActivity home() throws Exception {
        PublishHomeActivity home = Robolectric.buildActivity(PublishHomeActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tablayout_view);
        // Tab count equals the store's car type count only after the car type request has answered
        // and filled the tabs.
        waitFor(() -> tabs.getTabCount() == backend.store.carTypes.size() && AuthUtil.getPublisherInfo() != null);
        return home;
    }

    /** Taps the view once the main looper has run what is due, as between a user's taps. */
    private static void click(View view) {
        // Running posted work first also runs ButterKnife's debounce re-enable, so two clicks in a
        // row are not swallowed as one.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static View row(Activity activity, int listId, int position) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // The adapter is filled by asynchronous responses, so this keeps measuring and laying out
        // until the requested position has a bound view holder.
        waitFor(() -> {
            list.measure(0, 0);
            // A tall fixed frame is used so that rows far down the list are laid out too, not only
            // the first screenful.
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Kept from locate() so pick() can return the location result with the same intent that
     * started the location screen.
     */
    private Intent locating;

    /** Opens the location screen of a home row and picks the first place the keyword finds. */
    private PublishSetLocationActivity locate(PublishHomeActivity home, int position, String keyword, String address) throws Exception {
        click(row(home, R.id.add_list, position).findViewById(R.id.parent));
        // The tapped row starts the location screen; its intent carries which row it is for.
        locating = nextStarted();
        PublishSetLocationActivity location = open(PublishSetLocationActivity.class, locating);
        click(location.findViewById(R.id.loc_details_text));
        Intent searching = nextStarted();
        ActivityController<POISearchActivity> controller = Robolectric.buildActivity(POISearchActivity.class, searching).setup();
        POISearchActivity search = controller.get();
        ((EditText) search.findViewById(R.id.et_content)).setText(keyword);
        click(row(search, R.id.list, 0).findViewById(R.id.parent));
        // Robolectric does not route results between activities the test built itself, so the
        // search result is handed to the location screen by hand.
        shadowOf(location).receiveResult(searching, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Destroying the search screen ends its pending work before the next search screen is
        // built.
        controller.pause().stop().destroy();
        // The place arrives asynchronously; its address text appears only after the location
        // screen has processed the result.
        waitFor(() -> shown(location, R.id.loc_details_text).endsWith(address));
        return location;
    }

    /** Picks a place for a home row and returns to the home with it. */
    private void pick(PublishHomeActivity home, int position, String keyword, String address) throws Exception {
        PublishSetLocationActivity location = locate(home, position, keyword, address);
        // The confirm button becomes clickable only once the place is accepted, so tapping earlier
        // would do nothing.
        waitFor(() -> location.findViewById(R.id.comfir).isClickable());
        click(location.findViewById(R.id.comfir));
        // The home receives the picked place with the intent captured in locate(), which is how it
        // knows which row to fill.
        shadowOf(home).receiveResult(locating, shadowOf(location).getResultCode(),
                shadowOf(location).getResultIntent());
    }

    /**
     * Takes coordinates as lat, lng pairs: the first pair is the start, the last pair is the end,
     * and any pairs between are waypoints; returns the first driving path in kilometres.
     */
    private static double road(double... latLng) throws Exception {
        List<LatLonPoint> via = new ArrayList<>();
        // For three points (six values) the loop runs once with i = 2 and adds the middle point;
        // for two points (four values) it adds none.
        for (int i = 2; i < latLng.length - 2; i += 2) {
            via.add(new LatLonPoint(latLng[i], latLng[i + 1]));
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(latLng[0], latLng[1]),
                new LatLonPoint(latLng[latLng.length - 2], latLng[latLng.length - 1]));
        // Recomputing the route through the same search the app uses makes the expected price
        // follow whatever distance that search returns.
        return new RouteSearch(null).calculateDriveRoute(new RouteSearch.DriveRouteQuery(fromAndTo, 2, via, null, ""))
                .getPaths().get(0).getDistance() / 1000;
    }

    /** The price rule: starting fare, each started km over the starting mileage, stops over the free count. */
    private double price(int car, double km, int stops) {
        Map<String, Object> rule = backend.store.carTypes.get(car);
        // Each started kilometre counts. With a 3 km starting mileage and 9.6 km, ceil(6.6) = 7 km
        // are charged; below the starting mileage the negative value is clamped to 0.
        double over = Math.max(0, Math.ceil(km - (double) rule.get("startingMileage")));
        return (double) rule.get("startingFare") + over * (double) rule.get("farePerkm")
                + Math.max(0, stops - 1) * (double) rule.get("unloadPrice");
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // 天安门广场, 国贸商城, 三里屯太古里 in the stand-in's place list
    private static final double[] TAM = {39.903740, 116.397827};
    private static final double[] GUOMAO = {39.909142, 116.459730};
    private static final double[] SANLITUN = {39.933609, 116.454700};

    @Test
    public void stopsByKeywordGiveAPriceThatFollowsStopsAndCarType() throws Exception {
        PublishHomeActivity home = home();
        pick(home, 0, "天安门", "东长安街");
        pick(home, 1, "国贸", "建国门外大街1号");
        click(home.findViewById(R.id.add_address));
        pick(home, 2, "三里屯", "三里屯路19号");
        assertTrue(((TextView) row(home, R.id.add_list, 1).findViewById(R.id.address)).getText().toString().contains("建国门外大街1号"));
        // Three places make two arrival stops, so the price below adds one unloading charge over
        // the free count.
        double threeStops = road(TAM[0], TAM[1], GUOMAO[0], GUOMAO[1], SANLITUN[0], SANLITUN[1]);
        // The expected string is "¥ " followed by the double's default toString, so the shown text
        // must use that same formatting.
        waitFor(() -> shown(home, R.id.total_price).equals("¥ " + price(0, threeStops, 2)));

        // Deleting the third row drops the route back to two places and one arrival stop, and the
        // price must be recalculated.
        click(row(home, R.id.add_list, 2).findViewById(R.id.delete));
        double twoStops = road(TAM[0], TAM[1], GUOMAO[0], GUOMAO[1]);
        waitFor(() -> shown(home, R.id.total_price).equals("¥ " + price(0, twoStops, 1)));

        ((TabLayout) home.findViewById(R.id.tablayout_view)).getTabAt(2).select();
        // Selecting tab 2 switches the rule to car type index 2, so the same distance gives that
        // type's price.
        waitFor(() -> shown(home, R.id.total_price).equals("¥ " + price(2, twoStops, 1)));
    }

    @Test
    public void aPlaceOutsideTheOpenAreasCannotBeConfirmed() throws Exception {
        // The confirm button's state is read after the place is set, so its text reflects whether
        // the place lies in an open area.
        PublishSetLocationActivity location = locate(home(), 1, "首都国际机场", "首都机场路");
        TextView confirm = location.findViewById(R.id.comfir);
        // Outside the open areas the button text changes to the out-of-range message rather than
        // the button only being disabled.
        waitFor(() -> confirm.getText().toString().equals("超出收货范围"));
        assertFalse(confirm.isClickable());
    }

    @Test
    public void aCommonAddressIsSavedUsedChangedAndDeleted() throws Exception {
        // Type 0 opens the search in the mode whose list of common addresses has the add, modify
        // and delete actions used below.
        POISearchActivity search = open(POISearchActivity.class, new Intent().putExtra("type", 0));
        click(search.findViewById(R.id.add_normal));
        PublishSetLocationActivity adding = open(PublishSetLocationActivity.class, nextStarted());
        waitFor(() -> adding.findViewById(R.id.comfir).isClickable());
        ((EditText) adding.findViewById(R.id.phone_name)).setText("王五");
        ((EditText) adding.findViewById(R.id.phone_numer)).setText("13600000001");
        click(adding.findViewById(R.id.comfir));
        // Finishing the adding screen is the sign that the save request has answered.
        waitFor(adding::isFinishing);
        // Exactly one stored address, owned by the signed-in user, shows that the save went to the
        // backend under this user.
        assertEquals(1, backend.store.addresses.size());
        Map<String, Object> saved = backend.store.addresses.values().iterator().next();
        assertEquals(user.get("userId"), saved.get("userId"));
        assertEquals("王五", saved.get("name"));

        // A new search screen loads the common list fresh from the backend, so the saved address
        // must appear in it.
        POISearchActivity again = open(POISearchActivity.class, new Intent().putExtra("type", 0));
        click(row(again, R.id.normal_list, 0).findViewById(R.id.parent));
        // Tapping a common address finishes the search at once, returning it as the "infobean"
        // result.
        assertTrue(again.isFinishing());
        assertEquals("王五", ((PublisherChoiceLocationBean)
                shadowOf(again).getResultIntent().getSerializableExtra("infobean")).getName());

        // Kept open so the same list can be used for modifying and then deleting.
        POISearchActivity managing = open(POISearchActivity.class, new Intent().putExtra("type", 0));
        click(row(managing, R.id.normal_list, 0).findViewById(R.id.modify));
        PublishSetLocationActivity changing = open(PublishSetLocationActivity.class, nextStarted());
        waitFor(() -> changing.findViewById(R.id.comfir).isClickable());
        ((EditText) changing.findViewById(R.id.phone_name)).setText("赵六");
        click(changing.findViewById(R.id.comfir));
        // The store's record object is updated in place, so the map fetched earlier shows the new
        // name once the update answers.
        waitFor(() -> "赵六".equals(saved.get("name")));
        // Still one address proves the change replaced the record instead of adding a second.
        assertEquals(1, backend.store.addresses.size());

        // The delete request removes the record from the store; the wait lasts until the backend
        // has done so.
        click(row(managing, R.id.normal_list, 0).findViewById(R.id.delete));
        waitFor(() -> backend.store.addresses.isEmpty());
    }

    @Test
    public void theCityPanelChangesTheCitySearchedFirst() throws Exception {
        // An empty bean gives the location screen no place, so the search opens with the default
        // city.
        PublishSetLocationActivity location = open(PublishSetLocationActivity.class, new Intent()
                .putExtra("infobean", new PublisherChoiceLocationBean()));
        waitFor(() -> location.findViewById(R.id.comfir).isClickable());
        click(location.findViewById(R.id.loc_details_text));
        ActivityController<POISearchActivity> controller = Robolectric.buildActivity(POISearchActivity.class, nextStarted()).setup();
        POISearchActivity search = controller.get();
        // The search shows the district of the default location before any city is chosen.
        assertEquals("东城区", shown(search, R.id.location_downtown_text));
        click(search.findViewById(R.id.choice_loacation_panel));
        // The city panel opens a dialog holding a wheel of cities; the latest dialog is that one.
        Dialog cities = ShadowDialog.getLatestDialog();
        assertTrue(cities.isShowing());
        ((WheelView) cities.findViewById(R.id.city_wv)).setCurrentItem(1);
        click(cities.findViewById(R.id.sure_btn));
        // Confirming the wheel's second city replaces the shown location text at once, before any
        // search.
        assertEquals("上海市", shown(search, R.id.location_downtown_text));
        ((EditText) search.findViewById(R.id.et_content)).setText("站");
        // The first hit for the short keyword is a place in the newly chosen city, showing the
        // search now looks there first.
        assertEquals("上海虹桥站", ((TextView) row(search, R.id.list, 0).findViewById(R.id.name)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void aPlaceSearchOpenedOverAnotherFillsItsOwnList() throws Exception {
        // The outer search must stay alive while the inner one runs, so both are kept as
        // controllers and destroyed at the end.
        ActivityController<POISearchActivity> outer = Robolectric.buildActivity(POISearchActivity.class, new Intent().putExtra("type", 0)).setup();
        ((EditText) outer.get().findViewById(R.id.et_content)).setText("国贸");
        // Waits until the outer list shows results, so the inner search starts while the outer one
        // already holds its own results.
        row(outer.get(), R.id.list, 0);
        click(outer.get().findViewById(R.id.add_normal));
        PublishSetLocationActivity adding = open(PublishSetLocationActivity.class, nextStarted());
        waitFor(() -> adding.findViewById(R.id.comfir).isClickable());
        click(adding.findViewById(R.id.loc_details_text));
        // A second search screen of the same class is opened over the first via the adding screen.
        ActivityController<POISearchActivity> inner = Robolectric.buildActivity(POISearchActivity.class, nextStarted()).setup();
        ((EditText) inner.get().findViewById(R.id.et_content)).setText("三里屯");
        // The inner list must show its own keyword's result; results going to the outer list would
        // leave it empty.
        assertEquals("三里屯太古里", ((TextView) row(inner.get(), R.id.list, 0).findViewById(R.id.name)).getText().toString());
        inner.pause().stop().destroy();
        outer.pause().stop().destroy();
    }

    @Test
    public void theFeeBreakdownMatchesThePrice() throws Exception {
        PublishHomeActivity home = home();
        pick(home, 0, "天安门", "东长安街");
        pick(home, 1, "望京SOHO", "阜通东大街1号");
        // The second stop's coordinates are written out because no constant holds them.
        double km = road(TAM[0], TAM[1], 39.996794, 116.480883);
        waitFor(() -> shown(home, R.id.total_price).equals("¥ " + price(0, km, 1)));
        click(home.findViewById(R.id.price_details));
        OrderFeeDetailsActivity fees = open(OrderFeeDetailsActivity.class, nextStarted());
        // The breakdown's total has no space after the currency sign, unlike the home screen's
        // price.
        assertEquals("¥" + price(0, km, 1), shown(fees, R.id.frient));
        assertEquals("¥ 30.0", shown(fees, R.id.start_price));
        // 3 and 2.5 are the starting mileage and per-km fare that car type 0's over-mileage line
        // must use, with each started kilometre counted.
        assertEquals("¥ " + Math.ceil(km - 3) * 2.5, shown(fees, R.id.overmiles_price));
    }

    /**
     * Home with two stops; with a time, picks tomorrow 09:00 in the use-time picker, else "use now":
     * the confirm screen as the home opens it.
     */
    private PublisherComfirOrderActivity confirmScreen(boolean atATime) throws Exception {
        PublishHomeActivity home = home();
        pick(home, 0, "天安门", "东长安街");
        pick(home, 1, "国贸", "建国门外大街1号");
        // "¥ 0.00" is the price text before a route is priced; waiting past it ensures the home
        // has a price before the order moves on.
        waitFor(() -> !shown(home, R.id.total_price).equals("¥ 0.00"));
        if (atATime) {
            click(home.findViewById(R.id.date_car));
            Dialog picker = ShadowDialog.getLatestDialog();
            // The use-time button opens the picker dialog; the wheel positions below select the
            // date, hour and minute.
            assertTrue(picker.isShowing());
            ((WheelView) picker.findViewById(R.id.date_wv)).setCurrentItem(1);
            ((WheelView) picker.findViewById(R.id.hour_wv)).setCurrentItem(9);
            ((WheelView) picker.findViewById(R.id.minute_wv)).setCurrentItem(0);
            click(picker.findViewById(R.id.sure_btn));
        } else {
            click(home.findViewById(R.id.usecar_now));
        }
        // Both paths must start the confirm screen; the assertion catches a tap that opened
        // anything else.
        Intent intent = nextStarted();
        assertEquals(PublisherComfirOrderActivity.class.getName(), intent.getComponent().getClassName());
        return open(PublisherComfirOrderActivity.class, intent);
    }

    /**
     * Stores a coupon owned by the signed-in user, valid and in state 0, and returns the same map
     * the store holds, so later changes to it are seen by the backend.
     */
    private Map<String, Object> coupon(String name, int type, int amount, String rule) {
        Map<String, Object> coupon = new LinkedHashMap<>();
        // newId gives each coupon its own code, so several coupons in one test never collide.
        String code = "C" + backend.store.newId();
        coupon.put("couponCode", code);
        coupon.put("userId", user.get("userId"));
        coupon.put("couponName", name);
        coupon.put("couponAmount", amount);
        coupon.put("couponType", type);
        coupon.put("typeRule", rule);
        coupon.put("startDate", "2026-01-01");
        coupon.put("endDate", "2999-12-31");
        coupon.put("state", 0);
        backend.store.coupons.put(code, coupon);
        return coupon;
    }

    @Test
    public void aFilledOrderPaidLaterIsCreatedAsEnteredAndItsDetailsOpen() throws Exception {
        // The user record is the store's own map, so this attribute is set on the user the backend
        // serves.
        user.put("userAttr", 0);
        // Its end date is moved into the past so that this coupon is listed only among the invalid
        // ones.
        coupon("过期券", 1, 1, "1").put("endDate", "2020-06-30");
        Map<String, Object> five = coupon("五元券", 1, 5, "5");
        PublisherComfirOrderActivity confirm = confirmScreen(true);
        // Tomorrow is now plus 86,400,000 ms, formatted the way the confirm screen shows the date
        // part.
        String tomorrow = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86_400_000L));
        assertEquals(tomorrow + " 09:00", shown(confirm, R.id.use_car_time));

        click(confirm.findViewById(R.id.goods_details));
        Intent goodsIntent = nextStarted();
        // The goods screen is opened from the started intent so its result can be returned with
        // that same intent.
        OrderComfirGoodsDetailsActivity goods = open(OrderComfirGoodsDetailsActivity.class, goodsIntent);
        ((EditText) goods.findViewById(R.id.goods_type)).setText("家具");
        ((EditText) goods.findViewById(R.id.goods_number)).setText("3");
        click(goods.findViewById(R.id.unit));
        // The unit choice lives in a popup the screen holds in a private field; it is read by
        // reflection to tap the unit entry, which is stored as unit "1".
        click(((android.widget.PopupWindow) ReflectionHelpers.getField(goods, "unitPop"))
                .getContentView().findViewById(R.id.jian));
        click(goods.findViewById(R.id.comfir));
        // The goods result is handed back by hand, just as the location results are.
        shadowOf(confirm).receiveResult(goodsIntent, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());

        click(confirm.findViewById(R.id.note));
        Intent noteIntent = nextStarted();
        PublisherComfirOrderRemarksActivity note = open(PublisherComfirOrderRemarksActivity.class, noteIntent);
        ((EditText) note.findViewById(R.id.ed_note)).setText("小心轻放");
        click(note.findViewById(R.id.comfir));
        shadowOf(confirm).receiveResult(noteIntent, shadowOf(note).getResultCode(), shadowOf(note).getResultIntent());

        ((EditText) confirm.findViewById(R.id.contract_name)).setText("李四");
        ((EditText) confirm.findViewById(R.id.contract_number)).setText("13500000002");

        // The coupon panel is shown only after the coupon request answers, so tapping it earlier
        // would not open the list.
        waitFor(() -> confirm.findViewById(R.id.coupon_panel).getVisibility() == View.VISIBLE);
        click(confirm.findViewById(R.id.coupon_panel));
        MyCouponsActivity coupons = open(MyCouponsActivity.class, nextStarted());
        // The coupon past its end date is listed among the invalid ones, its button disabled.
        CouponsAdapter listed = (CouponsAdapter) ((RecyclerView) coupons.findViewById(R.id.rv_coupons)).getAdapter();
        // The valid list holds only the five-yuan coupon, since the other one has expired.
        waitFor(() -> listed.getItemCount() == 1 && "五元券".equals(listed.getData().get(0).getCouponName()));
        click(coupons.findViewById(R.id.btn_change_coupons_type));
        // The toggle reloads the list with the invalid coupons, so the expired one is now the only
        // entry.
        waitFor(() -> listed.getItemCount() == 1 && "过期券".equals(listed.getData().get(0).getCouponName()));
        assertFalse(row(coupons, R.id.rv_coupons, 0).findViewById(R.id.btn_use).isEnabled());
        // Pulled to refresh, the list asks again for the invalid ones it shows.
        List<?> beforeRefresh = listed.getData();
        ((SmartRefreshLayout) coupons.findViewById(R.id.srl_fragment_home_new_list)).autoRefresh();
        // Compares references: refreshing must replace the adapter's list object, not leave the
        // old one.
        waitFor(() -> listed.getData() != beforeRefresh);
        assertEquals(1, listed.getItemCount());
        assertEquals("过期券", listed.getData().get(0).getCouponName());
        assertEquals("查看有效券", shown(coupons, R.id.btn_change_coupons_type));
        click(coupons.findViewById(R.id.btn_change_coupons_type));
        waitFor(() -> "五元券".equals(listed.getData().get(0).getCouponName()));
        // Using the coupon returns it to the confirm screen, which then shows its amount.
        click(row(coupons, R.id.rv_coupons, 0).findViewById(R.id.btn_use));
        waitFor(() -> shown(confirm, R.id.coupon_number).equals("¥ 5元"));

        click(confirm.findViewById(R.id.pay_now));
        // The payment choice is a dialog kept in a private field; reflection reaches its pay-later
        // button.
        View sheet = ((cn.torroria.cityfreight.util.MyDialog) ReflectionHelpers
                .getField(confirm, "paymentPickDialog")).findViewById(R.id.pay_later);
        click(sheet);
        // The order is created by an asynchronous request, and only its answer starts the details
        // screen.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent details = nextStarted();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        Map<String, Object> order = backend.store.orders.get(details.getStringExtra("orderid"));
        assertNotNull(order);
        assertEquals(user.get("userId"), order.get("userId"));
        assertEquals("家具", order.get("orderDescription"));
        assertEquals("3", order.get("orderNum"));
        // "1" is the unit chosen in the popup, stored as its code and not as its label.
        assertEquals("1", order.get("orderNumUnit"));
        assertEquals("小心轻放", order.get("orderRemark"));
        assertEquals("李四", order.get("fbzName"));
        // Pay-later is stored as payType "2".
        assertEquals("2", order.get("payType"));
        assertEquals("小面包车", order.get("carType"));
        assertEquals("东城区", order.get("startCity"));
        assertEquals("0", order.get("publishScope"));
        assertEquals(five.get("couponCode"), order.get("couponCodes"));
        assertEquals(1, ((List<?>) order.get("orderArriveDetails")).size());
        assertEquals(tomorrow + " 09:00", order.get("vehicleTime"));
        // Creating the order moves the used coupon from state 0 to 1 in the store, through the
        // same map.
        assertEquals(1, five.get("state"));
    }

    /** Checks "appoint a driver", picks one and sets the freight for that driver. */
    private static void appointADriverAndChangeTheFreight(PublisherComfirOrderActivity confirm, String freight) {
        // Checking the box makes the panel usable; the panel then starts the driver search.
        click(confirm.findViewById(R.id.cb_is_appoint_driver));
        click(confirm.findViewById(R.id.appoint_driver_panel));
        Intent appointing = nextStarted();
        SearchAppointDriverResult.DataBean driver = new SearchAppointDriverResult.DataBean();
        driver.id = "D1";
        driver.driverName = "张师傅";
        // Rather than driving the driver search, a chosen driver is returned as its OK result.
        shadowOf(confirm).receiveResult(appointing, Activity.RESULT_OK, new Intent().putExtra("data", driver));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.change_fright).getVisibility());
        click(confirm.findViewById(R.id.change_fright));
        // The freight editor is a popup held in a private field, reached by reflection.
        BasePopupWindow change = ReflectionHelpers.getField(confirm, "changeFrieghtDialog");
        ((EditText) change.findViewById(R.id.number)).setText(freight);
        click(change.findViewById(R.id.sure));
    }

    @Test
    public void theTotalAndTheOrderFollowAnotherCouponAndAChangedFreight() throws Exception {
        // Three coupons are stored; the assertions below rely on the list showing them in the
        // order they were created.
        coupon("五元券", 1, 5, "5");
        coupon("满100减20", 2, 20, "100,20");
        Map<String, Object> eight = coupon("八元券", 1, 8, "8");
        PublisherComfirOrderActivity confirm = confirmScreen(false);
        waitFor(() -> shown(confirm, R.id.coupon_number).equals("¥ 5元"));
        // substring(2) strips the "¥ " prefix so the shown total can be parsed as a number.
        double withFive = Double.parseDouble(shown(confirm, R.id.price).substring(2));

        click(confirm.findViewById(R.id.coupon_panel));
        MyCouponsActivity coupons = open(MyCouponsActivity.class, nextStarted());
        // Row 1 is the threshold coupon, which needs a total of 100 before discounts.
        View belowMinimum = row(coupons, R.id.rv_coupons, 1).findViewById(R.id.btn_use);
        // Checks that the total before the coupon, price plus the 5 already taken off, is below
        // the threshold, which is why its button must be disabled.
        assertTrue(withFive + 5 < 100);
        assertFalse(belowMinimum.isEnabled());
        click(row(coupons, R.id.rv_coupons, 2).findViewById(R.id.btn_use));
        waitFor(() -> shown(confirm, R.id.coupon_number).equals("¥ 8元"));
        // Going from the 5 coupon to the 8 coupon lowers the total by 3.
        assertEquals(withFive - 3, Double.parseDouble(shown(confirm, R.id.price).substring(2)), 0.001);

        appointADriverAndChangeTheFreight(confirm, "88");
        // With a set freight the total becomes that freight minus the coupon: 88 − 8 = 80.
        assertEquals("¥ 80.0", shown(confirm, R.id.price));

        click(confirm.findViewById(R.id.pay_now));
        click(((cn.torroria.cityfreight.util.MyDialog) ReflectionHelpers
                .getField(confirm, "paymentPickDialog")).findViewById(R.id.pay_arrive));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Map<String, Object> order = backend.store.orders.get(nextStarted().getStringExtra("orderid"));
        // The order stores the freight that was set by hand, not the calculated one.
        assertEquals("88.0", order.get("freight"));
        assertEquals(eight.get("couponCode"), order.get("couponCodes"));
    }

    @Test
    public void uncheckingTheAppointedDriverShowsAndChargesTheBaseFreightAgain() throws Exception {
        coupon("五元券", 1, 5, "5");
        PublisherComfirOrderActivity confirm = confirmScreen(false);
        waitFor(() -> shown(confirm, R.id.coupon_number).equals("¥ 5元"));
        // Kept to compare after unchecking and to check the pay center's amount.
        String base = shown(confirm, R.id.price);

        appointADriverAndChangeTheFreight(confirm, "88");
        // 88 minus the five-yuan coupon gives 83.
        assertEquals("¥ 83.0", shown(confirm, R.id.price));
        click(confirm.findViewById(R.id.cb_is_appoint_driver));
        // Unchecking drops the freight set for the driver, so the total goes back to exactly the
        // base shown before.
        assertEquals(base, shown(confirm, R.id.price));

        click(confirm.findViewById(R.id.pay_now));
        click(((cn.torroria.cityfreight.util.MyDialog) ReflectionHelpers
                .getField(confirm, "paymentPickDialog")).findViewById(R.id.paynow));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PayCenterMainActivity center = open(PayCenterMainActivity.class, nextStarted());
        // Locale.US forces a dot as the decimal separator, so the expected amount is the base
        // total with two decimals after a yen sign.
        assertEquals(String.format(Locale.US, "\u00a5%.2f", Double.parseDouble(base.substring(2))),
                shown(center, R.id.tvMoney));
    }

    @Test
    public void anEmptyContactNameGivesItsMessageAndCreatesNothing() throws Exception {
        user.put("userAttr", 0);
        PublisherComfirOrderActivity confirm = confirmScreen(false);
        ((EditText) confirm.findViewById(R.id.contract_name)).setText("");
        // The name is cleared after the confirm screen has filled it, so the check happens when
        // paying.
        click(confirm.findViewById(R.id.pay_now));
        click(((cn.torroria.cityfreight.util.MyDialog) ReflectionHelpers
                .getField(confirm, "paymentPickDialog")).findViewById(R.id.pay_later));
        // The missing-name message appears as a toast at once, before any request.
        assertEquals("请输入下单人姓名", ShadowToast.getTextOfLatestToast());
        // Every stored order is checked so that none belongs to this user, proving no order was
        // created.
        for (Map<String, Object> order : backend.store.orders.values()) {
            assertFalse(user.get("userId").equals(order.get("userId")));
        }
    }
}
