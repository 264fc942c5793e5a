/*
 * Robolectric tests that drive the owner's order, driver and goods-history screens against an
 * in-process Backend, seeding its store directly and then reading it back to check what the app
 * changed. Each test gets a fresh backend and a new owner, whom setUp logs in through AuthUtil. A
 * screen is reached by clicking in the previous one, taking the recorded intent with nextStarted
 * and building the target with open. Results travel back by hand through receiveResult. Backend
 * replies arrive asynchronously, so each check waits with waitFor until the screen or the store
 * shows the expected state.
 */
package cn.torroria.cityfreight.ui;

import static cn.torroria.cityfreight.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import cn.torroria.cityfreight.AppTestSupport;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigUser;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.goods.ui.history.PublishGoodsHistoryActivity;
import cn.torroria.cityfreight.ui.usercenter.ui.LoginActivity;
import cn.torroria.cityfreight.ui_r.fragment.OrderFragment;
import cn.torroria.cityfreight.ui_r.publisher.ui.AppointDriverActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.AppointDriverScanResultActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.OrderDetailsActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.OrderHomeActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.POISearchActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishCheckDriverHomePageActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishHomeActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishSetLocationActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublisherComfirOrderActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublisherMyDriverActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.ScanQRcodeFragment;
import cn.torroria.cityfreight.util.AuthUtil;

import com.scx.base.router.SRouter;
import com.torroria.common.router.tcps.PublishGoodsHistoryRoute;
import com.torroria.common.router.tcps.personInfo.CouponsRoute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * My orders (tabs, pages, cancel, details), my drivers (unfollow), appointing a driver by phone
 * and by a scanned code, the goods history and the login gate of its route.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    /**
     * Static so that it survives JUnit creating a new instance for every test; the post-increment
     * in setUp gives each test a phone number, and so a store user, of its own.
     */
    private static long sPhone = 13700000700L;
    private Backend backend;
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        AppTestSupport.routeFromThisApplication();
        // ButterKnife's debouncer turns this static flag off on a click and turns it back on in a
        // posted task; forcing it on here stops a flag left off by an earlier test from swallowing
        // this test's first click.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The returned map is the store's own user record, so later puts on it are seen by the
        // backend.
        user = backend.store.user(String.valueOf(sPhone++));
        user.put("userAttr", 0);
        // The app reads the logged-in owner from AuthUtil, so this session must carry the id and
        // tel of the store user just created.
        LoginResult login = new LoginResult();
        login.setId((String) user.get("userId"));
        login.setTel((String) user.get("tel"));
        AuthUtil.save(login);
    }

    /**
     * Removes and returns the oldest intent the app has started, or null when none is queued; each
     * call consumes one intent.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and first requests
     * exist when this returns.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(View view) {
        // Running pending main-thread work first lets the debouncer's re-enable task from the
        // previous click run, so this click is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /**
     * Assumes the id names a TextView inside the view; any other view type fails with a
     * ClassCastException.
     */
    private static String shown(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Lays the list out in the given height and returns its row, once shown. */
    private static View row(RecyclerView list, int position, int height) throws Exception {
        // RecyclerView binds rows only during layout, so the list is measured and laid out again
        // on every poll until data that arrives later has been bound at the position. The height
        // decides how far down rows get bound: 900 binds only the first few, while 100_000 also
        // reaches positions 11 and 12 of a 13-row list.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, height);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(Activity activity, int listId, int position) throws Exception {
        // 4000 pixels is tall enough for the short lists these tests open.
        return row((RecyclerView) activity.findViewById(listId), position, 4000);
    }

    /** The home, once its car types and the owner's profile are in. */
    private PublishHomeActivity home() throws Exception {
        PublishHomeActivity home = Robolectric.buildActivity(PublishHomeActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tablayout_view);
        // Both the car-type tabs and the owner's profile come from the backend after launch; later
        // steps such as computing a price assume both are already loaded.
        waitFor(() -> tabs.getTabCount() == backend.store.carTypes.size() && AuthUtil.getPublisherInfo() != null);
        return home;
    }

    /** An order the user placed, in the form order creation stores it. */
    private Map<String, Object> order(int freight, long createTime, int state) {
        // Insertion order is kept, so the record reads in the order below when the backend
        // serialises it.
        Map<String, Object> order = new LinkedHashMap<>();
        // The same new id is stored under both id and orderId, and the order is keyed by it in the
        // store.
        String id = backend.store.newId();
        order.put("id", id);
        order.put("orderId", id);
        order.put("userId", user.get("userId"));
        order.put("fbzId", user.get("userId"));
        order.put("orderState", state);
        order.put("createTime", createTime);
        order.put("carType", "小面包车");
        // The freight is stored as text; the order list shows it after "¥ ", so 110 is shown as "¥
        // 110".
        order.put("freight", String.valueOf(freight));
        order.put("totalMileage", "7.4");
        order.put("payType", "2");
        order.put("startAddress", "东长安街");
        order.put("startLat", "39.90374");
        order.put("startLon", "116.397827");
        Map<String, Object> stop = new LinkedHashMap<>();
        stop.put("arriveAddress", "建国门外大街1号");
        stop.put("arriveLat", "39.909142");
        stop.put("arriveLon", "116.45973");
        stop.put("arriveName", "李四");
        stop.put("arriveTel", "13500000002");
        stop.put("orderOfArrival", "1");
        // Wrapped in an ArrayList so that the backend can change the list of stops.
        order.put("orderArriveDetails", new ArrayList<>(Collections.singletonList(stop)));
        // The caller keeps this same map, so state changes the backend makes to the order, such as
        // a cancellation, are visible through it.
        backend.store.orders.put(id, order);
        return order;
    }

    /** A certified driver. */
    private Map<String, Object> driver(String tel, String name) {
        Map<String, Object> driver = backend.store.user(tel);
        driver.put("userType", 0);
        driver.put("realName", name);
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("carType", "小面包车");
        // substring(7) takes the last four digits of an 11-digit number: "13900000701" gives the
        // license "京A0701".
        car.put("license", "京A" + tel.substring(7));
        driver.put("car", car);
        return driver;
    }

    /**
     * A follow record ties this test's owner to the driver by both tel and userId.
     */
    private void follow(Map<String, Object> driver) {
        Map<String, Object> follow = new LinkedHashMap<>();
        follow.put("userId", user.get("userId"));
        follow.put("driverTel", driver.get("tel"));
        follow.put("driverId", driver.get("userId"));
        backend.store.follows.add(follow);
    }

    /** The order list of a tab (0 all, 1 in progress, 2 done, 3 cancelled) of the orders screen. */
    private static RecyclerView tab(OrderHomeActivity orders, int type) throws Exception {
        // The orders screen holds four OrderFragments, one for each tab, and they may not all be
        // attached when the activity first resumes.
        waitFor(() -> orders.getSupportFragmentManager().getFragments().size() == 4);
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            // The tab is chosen by the fragment's "type" argument, not by its position in the
            // manager.
            if (fragment instanceof OrderFragment && fragment.getArguments().getInt("type") == type) {
                return fragment.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    private OrderHomeActivity ordersFromDrawer() throws Exception {
        PublishHomeActivity home = home();
        click(home.getWindow().getDecorView().findViewById(R.id.order_panel));
        Intent intent = nextStarted();
        // pos 0 asks the orders screen to open on its first tab; -1 is returned only if the extra
        // is missing.
        assertEquals(0, intent.getIntExtra("pos", -1));
        return open(OrderHomeActivity.class, intent);
    }

    @Test
    public void ordersShowUnderTheirTabsNewestFirstInPagesAndOneIsCancelledAndOpened() throws Exception {
        // Starting an hour in the past keeps every createTime below the current time even when a
        // second is added for each order.
        long now = System.currentTimeMillis() - 3_600_000L;
        List<Map<String, Object>> waiting = new ArrayList<>();
        // Eleven waiting orders with freight 100 to 110, each a second newer than the last, so
        // freight 110 is the newest of all.
        for (int i = 0; i <= 10; i++) {
            waiting.add(order(100 + i, now + i * 1000L, 0));
        }
        // The done order (state 5) is two seconds and the cancelled one (state 6) one second older
        // than the first waiting order, so both sort after all the waiting orders.
        order(200, now - 2000L, 5);
        order(300, now - 1000L, 6);

        OrderHomeActivity orders = ordersFromDrawer();
        RecyclerView all = tab(orders, 0);
        assertEquals("¥ 110", shown(row(all, 0, 900), R.id.mount));
        // The first page holds 10 of the 13 orders.
        assertEquals(10, all.getAdapter().getItemCount());
        // Scrolling past the end makes the list load its next page, which brings the total to 13.
        all.scrollBy(0, 100_000);
        waitFor(() -> all.getAdapter().getItemCount() == 13);
        // Newest first: positions 0 to 10 are the waiting orders, then the cancelled order (now -
        // 1000, ¥ 300) and last the done order (now - 2000, ¥ 200).
        assertEquals("¥ 300", shown(row(all, 11, 100_000), R.id.mount));
        assertEquals("¥ 200", shown(row(all, 12, 100_000), R.id.mount));

        RecyclerView done = tab(orders, 2);
        assertEquals("¥ 200", shown(row(done, 0, 4000), R.id.mount));
        assertEquals(1, done.getAdapter().getItemCount());
        RecyclerView cancelled = tab(orders, 3);
        assertEquals("¥ 300", shown(row(cancelled, 0, 4000), R.id.mount));
        assertEquals(1, cancelled.getAdapter().getItemCount());

        // The in-progress tab lists the 11 waiting orders, and its row 0 is the newest one,
        // waiting.get(10) with freight 110.
        RecyclerView ongoing = tab(orders, 1);
        click(row(ongoing, 0, 4000).findViewById(R.id.cancel_order));
        // Cancelling asks for confirmation in a SweetAlert dialog; the order changes only after
        // its confirm button is pressed.
        click(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        // The backend records the cancellation as state 6 on the shared map.
        waitFor(() -> (int) waiting.get(10).get("orderState") == 6);
        // The tab reloads without the cancelled order, so its 10 rows now begin with freight 109.
        // The first child is checked directly because the list has just reloaded its rows.
        waitFor(() -> ongoing.getAdapter().getItemCount() == 10 && ongoing.getChildCount() > 0
                && "¥ 109".equals(shown(ongoing.getChildAt(0), R.id.mount)));

        click(row(ongoing, 0, 4000).findViewById(R.id.parent));
        Intent details = nextStarted();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Row 0 is now waiting.get(9), and its id is what the details screen receives.
        assertEquals(waiting.get(9).get("orderId"), details.getStringExtra("orderid"));
    }

    @Test
    public void anOrderTakenMeanwhileIsNotCancelledAndTheBackendSaysWhy() throws Exception {
        Map<String, Object> order = order(120, System.currentTimeMillis(), 0);
        RecyclerView ongoing = tab(ordersFromDrawer(), 1);
        // The button is taken while the order is still waiting, so the list still offers a cancel
        // when the state changes behind it.
        View cancel = row(ongoing, 0, 4000).findViewById(R.id.cancel_order);
        // Taken and the driver already there: past the states (0 to 2) an owner may cancel in.
        order.put("orderState", 3);
        click(cancel);
        click(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        waitFor(() -> "订单当前状态不能取消".equals(ShadowToast.getTextOfLatestToast()));
        // The refused cancel leaves the stored state at 3.
        assertEquals(3, order.get("orderState"));
    }

    @Test
    public void aFollowedDriverIsListedAndUnfollowedFromTheirPage() throws Exception {
        Map<String, Object> driver = driver("13900000701", "张师傅");
        // The follow is stored before the home opens, so the my-drivers list loads it on its first
        // request.
        follow(driver);
        PublishHomeActivity home = home();
        click(home.getWindow().getDecorView().findViewById(R.id.familiar_panel));
        // The controller is kept so the test can pause and resume the list after the unfollow.
        ActivityController<PublisherMyDriverActivity> controller =
                Robolectric.buildActivity(PublisherMyDriverActivity.class, nextStarted()).setup();
        PublisherMyDriverActivity drivers = controller.get();
        View first = row(drivers, R.id.recyclerview, 0);
        assertEquals("张师傅", shown(first, R.id.driver_name));
        assertEquals(driver.get("tel"), shown(first, R.id.driver_tel));

        click(first);
        Intent page = nextStarted();
        assertEquals(driver.get("userId"), page.getStringExtra("driverid"));
        PublishCheckDriverHomePageActivity driverPage = open(PublishCheckDriverHomePageActivity.class, page);
        // The follow button shows this text only after the page has loaded the driver as followed
        // from the backend.
        waitFor(() -> "取消收藏".equals(shown(driverPage.getWindow().getDecorView(), R.id.follow)));
        click(driverPage.findViewById(R.id.follow));
        // The unfollow removes every follow record of this owner from the store.
        waitFor(() -> backend.store.follows.stream().noneMatch(f -> f.get("userId").equals(user.get("userId"))));

        // The test relies on resuming the screen to reload the list from the backend.
        controller.pause().resume();
        waitFor(() -> drivers.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) drivers.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    /**
     * The request intent of the location screen, needed to hand its result back to the home as the
     * answer to that exact request; each pick overwrites it.
     */
    private Intent locating;

    /** Picks the first place the keyword finds for a home row and returns to the home with it. */
    private void pick(PublishHomeActivity home, int position, String keyword) throws Exception {
        // Clicking a row of the address list on the home opens the location screen for that row.
        click(row(home, R.id.add_list, position).findViewById(R.id.parent));
        locating = nextStarted();
        PublishSetLocationActivity location = open(PublishSetLocationActivity.class, locating);
        click(location.findViewById(R.id.loc_details_text));
        Intent searching = nextStarted();
        // The controller is kept so that the search screen can be torn down once its result has
        // been handed over.
        ActivityController<POISearchActivity> controller = Robolectric.buildActivity(POISearchActivity.class, searching).setup();
        POISearchActivity search = controller.get();
        ((EditText) search.findViewById(R.id.et_content)).setText(keyword);
        // Picking the first place the keyword finds sets the search screen's result.
        click(row(search, R.id.list, 0).findViewById(R.id.parent));
        // Robolectric does not pass results between activities, so the search screen's result code
        // and intent are delivered to the location screen against the intent that started the
        // search.
        shadowOf(location).receiveResult(searching, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        controller.pause().stop().destroy();
        // The confirm button becomes clickable only after the location screen has taken in the
        // picked place.
        waitFor(() -> location.findViewById(R.id.comfir).isClickable());
        click(location.findViewById(R.id.comfir));
        // The same hand-over brings the confirmed place back to the home, filling the row at the
        // given position.
        shadowOf(home).receiveResult(locating, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
    }

    /** The confirm screen of an order from 天安门 to 国贸, used now, with a driver to be appointed. */
    private PublisherComfirOrderActivity confirmWithAppointedDriver() throws Exception {
        PublishHomeActivity home = home();
        pick(home, 0, "天安门");
        pick(home, 1, "国贸");
        // The price stays "¥ 0.00" until both places are set and the backend has priced the route.
        waitFor(() -> !((TextView) home.findViewById(R.id.total_price)).getText().toString().equals("¥ 0.00"));
        click(home.findViewById(R.id.usecar_now));
        PublisherComfirOrderActivity confirm = open(PublisherComfirOrderActivity.class, nextStarted());
        ((EditText) confirm.findViewById(R.id.contract_name)).setText("李四");
        ((EditText) confirm.findViewById(R.id.contract_number)).setText("13500000002");
        // Ticking this box shows the appoint-driver panel that the appointing tests click next.
        click(confirm.findViewById(R.id.cb_is_appoint_driver));
        return confirm;
    }

    @Test
    public void anOrderIsPlacedForADriverFoundByPhone() throws Exception {
        Map<String, Object> driver = driver("13900000702", "王师傅");
        PublisherComfirOrderActivity confirm = confirmWithAppointedDriver();
        click(confirm.findViewById(R.id.appoint_driver_panel));
        Intent appointing = nextStarted();
        AppointDriverActivity appoint = open(AppointDriverActivity.class, appointing);
        // The drivers on offer are listed first; a search typed after that replaces them.
        waitFor(() -> ((RecyclerView) appoint.findViewById(R.id.recyclerview)).getAdapter() != null);
        ((EditText) appoint.findViewById(R.id.et_search)).setText("13900000702");
        click(appoint.findViewById(R.id.tv_search));
        View found = row(appoint, R.id.recyclerview, 0);
        assertEquals("编号：0702", shown(found, R.id.tv_search_current_number));
        click(found.findViewById(R.id.tv_choose_thisone));
        // Choosing a driver sets the picker's result and finishes it.
        assertTrue(appoint.isFinishing());
        shadowOf(confirm).receiveResult(appointing, shadowOf(appoint).getResultCode(), shadowOf(appoint).getResultIntent());
        // The confirm screen shows the chosen driver's name and tel, separated by a space.
        assertEquals("王师傅 13900000702", shown(confirm.getWindow().getDecorView(), R.id.tv_appoint_driver_content));

        click(confirm.findViewById(R.id.pay_now));
        // The payment dialog is held in a private field, so it is read through reflection to reach
        // its pay-later button.
        click(((cn.torroria.cityfreight.util.MyDialog) ReflectionHelpers.getField(confirm, "paymentPickDialog"))
                .findViewById(R.id.pay_later));
        // Placing the order is asynchronous; the screen started afterwards carries the new order's
        // id under "orderid", which is then used to find the order in the store.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Map<String, Object> order = backend.store.orders.get(nextStarted().getStringExtra("orderid"));
        // The order stores the appointed driver as a list holding only that driver's userId.
        assertEquals(Collections.singletonList(driver.get("userId")), order.get("driverId"));
    }

    /** Opens the scanner of the picker and hands it the text the camera read. */
    private static void scan(AppointDriverActivity appoint, String text) {
        click(appoint.findViewById(R.id.tv_scan));
        // Lets the scanner fragment's transaction commit before its container is checked and the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, appoint.findViewById(R.id.scan_container).getVisibility());
        ((ScanQRcodeFragment) appoint.getSupportFragmentManager().findFragmentById(R.id.scan_container)).onScanned(text);
    }

    @Test
    public void aDriverFoundByAScannedCodeIsAppointed() throws Exception {
        // The driver must exist in the store for the scanned phone number to be found.
        driver("13900000703", "赵师傅");
        PublisherComfirOrderActivity confirm = confirmWithAppointedDriver();
        click(confirm.findViewById(R.id.appoint_driver_panel));
        Intent appointing = nextStarted();
        AppointDriverActivity appoint = open(AppointDriverActivity.class, appointing);
        scan(appoint, "13900000703");
        // The driver lookup for the scanned code is asynchronous; the result screen is started
        // once it returns.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AppointDriverScanResultActivity result = open(AppointDriverScanResultActivity.class, nextStarted());
        assertEquals("赵师傅13900000703", shown(result.getWindow().getDecorView(), R.id.driver_info));
        // The scanner container is hidden while the scan result is shown.
        assertEquals(View.GONE, appoint.findViewById(R.id.scan_container).getVisibility());

        // Rescanning shows the scanner in the picker again; the picker is still open, since only
        // sure finishes it.
        click(result.findViewById(R.id.re_scan));
        waitFor(() -> appoint.findViewById(R.id.scan_container).getVisibility() == View.VISIBLE);
        // Confirming the scanned driver finishes the picker with that driver as its result.
        click(result.findViewById(R.id.sure));
        waitFor(appoint::isFinishing);
        shadowOf(confirm).receiveResult(appointing, shadowOf(appoint).getResultCode(), shadowOf(appoint).getResultIntent());
        assertEquals("赵师傅 13900000703", shown(confirm.getWindow().getDecorView(), R.id.tv_appoint_driver_content));
    }

    @Test
    public void aScannedCodeOfNoDriverSaysSo() throws Exception {
        // An empty intent is enough, because only the scanner of the picker is used.
        AppointDriverActivity appoint = open(AppointDriverActivity.class, new Intent());
        scan(appoint, "13900009999");
        waitFor(() -> "未找到该司机".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown code only shows the toast: no screen is started.
        assertNull(nextStarted());
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text; returns
     * null when none matches. The loop runs only when the view is a ViewGroup.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen a route opened, once its interceptors let it through (they run off the main thread). */
    private static Intent startedByRoute() throws Exception {
        // Waits without removing the intent, then takes it off the queue.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted();
    }

    @Test
    public void aGoodsHistoryRowIsShownAndDeleted() throws Exception {
        long now = System.currentTimeMillis();
        // The older order (freight 80, state 5) sorts after the newer one (freight 90, state 0),
        // so it is shown at position 1.
        Map<String, Object> older = order(80, now - 1000L, 5);
        order(90, now, 0);
        SRouter.nav(new PublishGoodsHistoryRoute());
        Intent intent = startedByRoute();
        assertEquals(PublishGoodsHistoryActivity.class.getName(), intent.getComponent().getClassName());
        PublishGoodsHistoryActivity history = open(PublishGoodsHistoryActivity.class, intent);
        RecyclerView list = history.findViewById(R.id.rv);
        View second = row(list, 1, 4000);
        // The history list shows the freight with two decimals: "80" is shown as "¥80.00元".
        assertEquals("¥80.00元", shown(second, R.id.tv_totalPrices));
        assertEquals("建国门外大街1号", shown(second, R.id.tv_end_point));

        // A long press opens a menu dialog, and the delete option is found by its text.
        second.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(withText(dialog.getWindow().getDecorView(), "删除"));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The backend marks the order with historyDeleted instead of removing it, and the list
        // then leaves it out.
        assertEquals(Boolean.TRUE, older.get("historyDeleted"));
        assertEquals("¥90.00元", shown(row(list, 0, 4000), R.id.tv_totalPrices));
    }

    @Test
    public void aLoggedOutUserIsSentToLoginFromTheGatedRoutes() throws Exception {
        // Both the saved login and the in-memory user are cleared, so the route interceptors see
        // no user.
        AuthUtil.clear();
        ConfigUser.getInstance().updateUser(null);
        SRouter.nav(new PublishGoodsHistoryRoute());
        assertEquals(LoginActivity.class.getName(), startedByRoute().getComponent().getClassName());
        SRouter.nav(new CouponsRoute());
        assertEquals(LoginActivity.class.getName(), startedByRoute().getComponent().getClassName());
        // Both routes opened the login screen, and nothing else was started.
        assertNull(nextStarted());
    }
}
