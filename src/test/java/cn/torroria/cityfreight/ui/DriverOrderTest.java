/*
 * Exercises the driver's side under Robolectric against an in-process Backend: the role pick, the
 * order pool, grabbing an order and carrying it through each state, pushed order messages, the
 * lists of orders by state and periodic location reports. signIn and placedOrder each take a phone
 * number from the static sPhone counter, so every user created in a run has a distinct phone.
 * shellTab builds the main shell from the role pick and keeps its controller in shell, and
 * forgetTheRolePick tears that shell down after each test and clears the static preferences. Tests
 * that change shared state, such as the pool's orders or the RxJava schedulers, undo it in finally
 * blocks.
 */
package cn.torroria.cityfreight.ui;

import static cn.torroria.cityfreight.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import cn.jpush.android.api.JPushInterface;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.cityfreight.AppTestSupport;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.constant.UserType;
import cn.torroria.cityfreight.jmessage.SharePreferenceManager;
import cn.torroria.cityfreight.ui.auth.LoginDialogFragment;
import cn.torroria.cityfreight.ui.auth.driver.AuthenticationDriverActivity;
import cn.torroria.cityfreight.ui.main.MainActivity;
import cn.torroria.cityfreight.ui.main.MainFragment;
import cn.torroria.cityfreight.ui.order.OrderGrabDialog;
import cn.torroria.cityfreight.ui.mine.rsmine.MineNFragment;
import cn.torroria.cityfreight.ui.main.revision.DriverHomeFragment;
import cn.torroria.cityfreight.ui.order.DriverOrderDetailActivity;
import cn.torroria.cityfreight.ui.order.DriverOrderTabFragment;
import cn.torroria.cityfreight.ui.order.OrderCommentActivity;
import cn.torroria.cityfreight.ui.order.OrderRsDetailActivity;
import cn.torroria.cityfreight.ui.order.map.AMapActivity;
import cn.torroria.cityfreight.ui.order.revisoin.GoodsOrderDetailDialogFragment;
import cn.torroria.cityfreight.ui.order.revisoin.adapter.DriverOrderListAdapter;
import cn.torroria.cityfreight.ui.order.revisoin.adapter.OrderReceivingListAdapter;
import cn.torroria.cityfreight.ui.splash.ChooseUserTypeActivity;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;
import com.luck.picture.lib.config.PictureConfig;
import com.torroria.common.model.order.OrderListResult;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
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
 * The driver's side from the role pick: the order pool, grabbing a publisher's order and carrying
 * it through each step, against the same order the publisher placed.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverOrderTest {
    /**
     * Static, so it keeps counting across tests in one run; driver phones (prefix 13800000) and
     * publisher phones (prefix 13900000) share it, e.g. a first signIn gives 13800000501 and a
     * following placedOrder gives 13900000502.
     */
    private static int sPhone = 501;
    private Backend backend;
    private File bucket;

    @Before
    public void setUp() throws Exception {
        // A new Backend for each test; tests seed and read its store maps directly.
        backend = Backend.start();
        AppTestSupport.routeFromThisApplication();
        // Sets butterknife's static enabled flag to true before any screen is built, so a click
        // left over from an earlier test cannot leave later clicks ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        File oss = Files.createTempDirectory("oss").toFile();
        System.setProperty("cityfreight.oss.dir", oss.getPath());
        bucket = new File(oss, "freight-files");
        // Location permissions let the home screen find the driver's place, and camera permission
        // lets the detail screen take photos.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        ShadowToast.reset();
    }

    /**
     * The role pick is kept in a static SharedPreferences that outlives this test's application;
     * the next test starts from its own.
     */
    @After
    public void forgetTheRolePick() {
        // shell is set only by shellTab; tests that never open the shell skip this teardown.
        if (shell != null) {
            // Ends the shell's location reports.
            shell.pause().stop().destroy();
        }
        // Clears both the cached preferences and the instance, so neither is reused by the next
        // test.
        ReflectionHelpers.setStaticField(SharePreferenceManager.class, "sPreferences", null);
        ReflectionHelpers.setStaticField(SharePreferenceManager.class, "sInstance", null);
    }

    /** Signs a driver in as the login screens leave it. */
    private Map<String, Object> signIn(int certification) {
        // Every call takes a new phone, so two calls give two different drivers, which the
        // late-grab test relies on.
        String phone = "13800000" + sPhone++;
        Map<String, Object> user = backend.store.user(phone);
        user.put("userType", UserType.DRIVER.value);
        // The certification value is stored as the user's state; the tests use 2 for a certified
        // driver and 0 for an uncertified one.
        user.put("state", certification);
        LoginResult login = new LoginResult();
        login.setId((String) user.get("userId"));
        login.setTel(phone);
        login.setToken("token-" + phone);
        login.setUserType(UserType.DRIVER.value);
        backend.store.tokens.put(login.getToken(), login.getId());
        AuthUtil.save(login);
        return user;
    }

    /** An order as the publisher's order/createOrder stores it: from 天安门 to 国贸, then 三里屯. */
    private Map<String, Object> placedOrder() {
        // The publisher is a new user on each call; its userId fills both userId and fbzId.
        Map<String, Object> publisher = backend.store.user("13900000" + sPhone++);
        Map<String, Object> order = new LinkedHashMap<>();
        // One new id is stored under both id and orderId.
        String id = backend.store.newId();
        order.put("id", id);
        order.put("orderId", id);
        order.put("userId", publisher.get("userId"));
        order.put("fbzId", publisher.get("userId"));
        order.put("fbzTel", publisher.get("tel"));
        // Orders start at state 0; the tests then see 2 after a grab, 3 on arrival, 4 once loaded
        // and 5 after the last stop.
        order.put("orderState", 0);
        order.put("orderType", "1");
        order.put("businessType", "1");
        order.put("carType", "小面包车");
        order.put("freight", "80.0");
        order.put("totalMileage", "9.6");
        order.put("startAddress", "天安门广场");
        order.put("startLat", "39.90374");
        order.put("startLon", "116.397827");
        // Two stops in order; with the start they make the three rows the detail screen lists.
        List<Map<String, Object>> stops = new ArrayList<>();
        for (String[] stop : new String[][]{{"国贸商城", "39.909142", "116.45973"}, {"三里屯太古里", "39.933609", "116.4547"}}) {
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("arriveAddress", stop[0]);
            detail.put("arriveLat", stop[1]);
            detail.put("arriveLon", stop[2]);
            stops.add(detail);
        }
        order.put("orderArriveDetails", stops);
        // Stored in store.orders, so the pool and detail requests can find it; tests read changes
        // made by the backend through the returned map.
        backend.store.orders.put(id, order);
        return order;
    }

    /**
     * Runs pending main-looper work before the click, so the view reflects earlier updates.
     */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Controller of the shell that shellTab built, kept so that forgetTheRolePick can stop it.
     */
    private ActivityController<MainActivity> shell;

    /** The driver picks the driver role; the shell's tab of this tag. */
    private Fragment shellTab(String tag) throws Exception {
        // Tapping the driver image starts MainActivity, and the shell is built from that intent so
        // it carries the role pick's extras.
        ChooseUserTypeActivity choose = Robolectric.buildActivity(ChooseUserTypeActivity.class).setup().get();
        click(choose.findViewById(R.id.img_choice_driver));
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        shell = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = shell.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The home tab is shown first; any other tag needs a tap on the order tab before its
        // fragment exists.
        if (!tag.equals(DriverHomeFragment.TAG)) {
            click(main.findViewById(R.id.rb_order_form));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Tabs are child fragments of the MainFragment found by tag; this local shadows the shell
        // field.
        Fragment shell = main.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        return shell.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** The shell opens on the order pool once the driver's place is found. */
    private DriverHomeFragment driverHome() throws Exception {
        DriverHomeFragment home = (DriverHomeFragment) shellTab(DriverHomeFragment.TAG);
        // Waits until the position text is no longer the 正在定位… placeholder.
        waitFor(() -> !text(home.getView().findViewById(R.id.tv_position)).equals("正在定位…"));
        return home;
    }

    /** Picks one photo in the photo sheet now open, as the camera answers, and confirms it. */
    private void photo(OrderRsDetailActivity detail) throws Exception {
        // The photo sheet is taken as the latest dialog, and it must be showing.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calls onActivityResult by reflection with the camera request code, RESULT_OK and a
        // one-item selection, then confirms the sheet with tvSure.
        ReflectionHelpers.callInstanceMethod(detail, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, PictureConfig.REQUEST_CAMERA),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked)));
        click(sheet.findViewById(R.id.tvSure));
    }

    /** The row of the stop as the detail's list lays it out. */
    private static View stop(OrderRsDetailActivity detail, int position) {
        ListView stops = detail.findViewById(R.id.mlistView);
        // Measures the list 1080 px wide with unbounded height and lays it out at its full
        // measured height, so every row has a child view; child 0 is the start, and 1 and 2 are
        // the stops.
        stops.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        stops.layout(0, 0, 1080, stops.getMeasuredHeight());
        return stops.getChildAt(position);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCertifiedDriverGrabsAPlacedOrderAndCarriesItToTheEnd() throws Exception {
        // The order is placed before the driver signs in; signIn(2) makes the driver certified.
        Map<String, Object> order = placedOrder();
        Map<String, Object> driver = signIn(2);
        DriverHomeFragment home = driverHome();
        click(home.getView().findViewById(R.id.bt_start_work));
        RecyclerView pool = home.getView().findViewById(R.id.recyclerview);
        // Orders other tests placed near the same place are in the pool too.
        OrderReceivingListAdapter shown = (OrderReceivingListAdapter) pool.getAdapter();
        // Waits until this test's order is among the rows; the loop then finds its position, which
        // must exist once the wait has passed.
        waitFor(() -> shown.getData().stream().anyMatch(r -> order.get("orderId").equals(r.getOrderId())));
        List<OrderListResult.DataBean.RowsBean> rows = shown.getData();
        int mine = 0;
        while (!order.get("orderId").equals(rows.get(mine).getOrderId())) {
            mine++;
        }
        // Laying the pool out 8000 px tall gives rows down to the found position a view holder.
        pool.measure(0, 0);
        pool.layout(0, 0, 1080, 8000);
        View row = pool.findViewHolderForAdapterPosition(mine).itemView;
        // The row shows ¥72 for a stored freight of 80.0, and 0.0 km to the start, matching the
        // location test's reported lat 39.90374, which is also the order's startLat.
        assertEquals("¥72", text(row.findViewById(R.id.tv_all_amt)));
        assertEquals("距发货地0.0公里", text(row.findViewById(R.id.tv_distance_send_goods_address)));

        // Grabbing moves the order to state 2 with this driver as cyzId and opens the
        // running-order detail.
        click(row.findViewById(R.id.iv_accept_btn));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderRsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, order.get("orderState"));
        assertEquals(driver.get("userId"), order.get("cyzId"));

        OrderRsDetailActivity detail = Robolectric.buildActivity(OrderRsDetailActivity.class, opened).setup().get();
        TextView next = detail.findViewById(R.id.tv_start_btn);
        // At state 2 the action button reads 我已到达送货现场; a tap moves the order to 3 and the button
        // to 开始运输.
        waitFor(() -> "我已到达送货现场".equals(text(next)));
        click(next);
        waitFor(() -> "开始运输".equals(text(next)));
        assertEquals(3, order.get("orderState"));

        // Starting transport asks for a loading photo; after it the state is 4, and loadUrl names
        // a file in the bucket.
        click(next);
        photo(detail);
        waitFor(() -> Integer.valueOf(4).equals(order.get("orderState")));
        assertTrue(new File(bucket, ((String) order.get("loadUrl")).replaceAll(".*/", "")).isFile());

        List<Map<String, Object>> stops = (List<Map<String, Object>>) order.get("orderArriveDetails");
        // Rows 1 and 2 map to stops 0 and 1 through position - 1, e.g. row 2 checks stops.get(1);
        // each needs its confirm button visible, a tap and an unloading photo before its
        // arriveState becomes 2.
        for (int i = 1; i <= 2; i++) {
            // Copied into an effectively final local for the lambdas.
            int position = i;
            waitFor(() -> stop(detail, position).findViewById(R.id.tv_confirm_sd).getVisibility() == View.VISIBLE);
            click(stop(detail, position).findViewById(R.id.tv_confirm_sd));
            photo(detail);
            waitFor(() -> Integer.valueOf(2).equals(stops.get(position - 1).get("arriveState")));
        }
        // Once the last stop is confirmed, the order is at state 5.
        assertEquals(5, order.get("orderState"));
        assertTrue(stops.get(1).get("unloadingPhotos") != null);

        // After the last stop the action button reads 评价 and opens the comment screen.
        waitFor(() -> "评价".equals(text(next)));
        assertEquals(View.VISIBLE, next.getVisibility());
        click(next);
        Intent rating = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderCommentActivity.class.getName(), rating.getComponent().getClassName());
        OrderCommentActivity comment = Robolectric.buildActivity(OrderCommentActivity.class, rating).setup().get();
        ((EditText) comment.findViewById(R.id._et_comment)).setText("货主很守时");
        click(comment.findViewById(R.id._bt_submit));
        waitFor(comment::isFinishing);
        // Submitting marks toFbzComment as "1" and appends a comment about the publisher, stored
        // with userType "0".
        assertEquals("1", order.get("toFbzComment"));
        Map<String, Object> written = backend.store.comments.get(backend.store.comments.size() - 1);
        assertEquals(order.get("fbzId"), written.get("commentedId"));
        assertEquals("0", written.get("userType"));
    }

    /** The first fragment of this type the manager holds, or null. */
    private static <T extends Fragment> T added(FragmentManager manager, Class<T> type) {
        // Returns the first match in the manager's list order, or null when no fragment of the
        // type is there.
        return manager.getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    @Test
    public void aPushedOrderShowsTheGrabDialogAndAGoodsOrderOpensItsDetail() throws Exception {
        signIn(2);
        // The home fragment's parent is the MainFragment, and grab dialogs are added to that
        // fragment's manager.
        MainFragment shell = (MainFragment) driverHome().getParentFragment();
        // What the push service broadcasts for a pushed order message.
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"1\",\"oid\":\"88\",\"state\":\"2\"}")
                .putExtra(JPushInterface.EXTRA_ALERT, "有新订单，快来抢单");
        // With state 2 in the payload, the dialog shows the alert text and a 查看详情 button, and
        // tapping the button closes the dialog.
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        waitFor(() -> added(shell.getFragmentManager(), OrderGrabDialog.class) != null);
        OrderGrabDialog grab = added(shell.getFragmentManager(), OrderGrabDialog.class);
        assertEquals("有新订单，快来抢单", text(grab.getView().findViewById(R.id.tv_content)));
        assertEquals("查看详情", text(grab.getView().findViewById(R.id.bt_sure)));
        click(grab.getView().findViewById(R.id.bt_sure));
        waitFor(() -> !grab.isAdded());

        // A goods order's grab dialog opens the order's detail over the shell.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(push)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"1\",\"oid\":\"88\",\"state\":\"0\"}"));
        waitFor(() -> added(shell.getFragmentManager(), OrderGrabDialog.class) != null);
        click(added(shell.getFragmentManager(), OrderGrabDialog.class).getView().findViewById(R.id.bt_sure));
        FragmentManager activity = shell.getActivity().getSupportFragmentManager();
        waitFor(() -> added(activity, GoodsOrderDetailDialogFragment.class) != null);
        assertTrue(added(activity, GoodsOrderDetailDialogFragment.class).isAdded());
    }

    @Test
    public void takingOrdersAgainAfterAPauseShowsOnlyTheFirstPage() throws Exception {
        List<Map<String, Object>> placed = new ArrayList<>();
        // Eleven orders, one more than the first page's 10 rows, so a second page exists.
        for (int i = 0; i <= 10; i++) {
            placed.add(placedOrder());
        }
        try {
            signIn(2);
            DriverHomeFragment home = driverHome();
            click(home.getView().findViewById(R.id.bt_start_work));
            OrderReceivingListAdapter shown = (OrderReceivingListAdapter) ((RecyclerView) home.getView().findViewById(R.id.recyclerview)).getAdapter();
            waitFor(() -> shown.getData().size() == 10);
            List<String> firstPage = ids(shown);

            // A pull up at the end of the list loads the next page.
            View refresh = home.getView().findViewById(R.id.refreshLayout);
            // A drag from y 200 to y 20 in three events pulls the list up, which loads more than
            // 10 rows.
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 20, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 20, 0));
            waitFor(() -> shown.getData().size() > 10);
            int loaded = shown.getData().size();

            // Pausing and then starting work again reloads the pool; once its size changes, the
            // rows must equal the first page's ids, in the same order.
            TextView pause = ((SimpleToolBar) home.getView().findViewById(R.id.toolbar)).getTvRight();
            assertEquals("暂停接单", text(pause));
            click(pause);
            click(home.getView().findViewById(R.id.bt_start_work));
            waitFor(() -> shown.getData().size() != loaded);
            assertEquals(firstPage, ids(shown));
        } finally {
            // Other tests look for their own order on the pool's first page.
            placed.forEach(order -> backend.store.orders.remove(order.get("orderId")));
        }
    }

    private static List<String> ids(OrderReceivingListAdapter rows) {
        // The rows' order ids in list order, so that comparing two of these lists also checks the
        // order.
        return rows.getData().stream().map(OrderListResult.DataBean.RowsBean::getOrderId).collect(Collectors.toList());
    }

    @Test
    public void anUncertifiedDriverIsSentToCertification() throws Exception {
        // signIn(0) gives an uncertified driver.
        signIn(0);
        DriverHomeFragment home = driverHome();
        click(home.getView().findViewById(R.id.bt_start_work));
        // Start work shows a SweetAlertDialog; its confirm button starts
        // AuthenticationDriverActivity, and the pool list stays INVISIBLE.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("请先进行资料认证", text(ask.findViewById(cn.pedant.SweetAlert.R.id.title_text)));
        click(ask.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthenticationDriverActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.INVISIBLE, home.getView().findViewById(R.id.recyclerview).getVisibility());
    }

    @Test
    public void aLoggedOutUserGetsTheIdleLayoutAndIsSentToLoginOnStartWork() throws Exception {
        // Without signIn no session is saved here, so the idle layout shows, start work opens
        // LoginActivity and Mine shows the login prompt.
        DriverHomeFragment home = driverHome();
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.rl_bottom_content).getVisibility());
        click(home.getView().findViewById(R.id.bt_start_work));
        assertEquals(cn.torroria.cityfreight.ui.usercenter.ui.LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        click(home.getActivity().findViewById(R.id.rb_mine));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请登录", text(home.getParentFragment().getChildFragmentManager()
                .findFragmentByTag(MineNFragment.TAG).getView().findViewById(R.id.tv_username)));
    }

    @Test
    public void eachStopsMapButtonNamesItsOwnStop() throws Exception {
        Map<String, Object> order = placedOrder();
        Map<String, Object> driver = signIn(2);
        // Puts the order straight into state 4 with this driver as carrier, without going through
        // a grab.
        order.put("cyzId", driver.get("userId"));
        order.put("orderState", 4);
        OrderRsDetailActivity detail = Robolectric.buildActivity(OrderRsDetailActivity.class,
                new Intent().putExtra("id", (String) order.get("orderId"))).setup().get();
        waitFor(() -> ((ListView) detail.findViewById(R.id.mlistView)).getAdapter() != null);
        // Rows 0, 1 and 2 are the start, the middle stop and the last stop; each navigation button
        // passes its label to AMapActivity as the name extra.
        String[] labels = {"发货地", "途径地", "收货地"};
        for (int i = 0; i < labels.length; i++) {
            click(stop(detail, i).findViewById(R.id.tv_navigation));
            Intent map = shadowOf(detail).getNextStartedActivity();
            assertEquals(AMapActivity.class.getName(), map.getComponent().getClassName());
            assertEquals(labels[i], map.getStringExtra("name"));
        }
    }

    @Test
    public void theDriversOrdersAreListedByState() throws Exception {
        String driverId = (String) signIn(2).get("userId");
        // Two orders belong to the driver, in states 4 and 5; a third placed order is left
        // unassigned.
        Map<String, Object> underWay = placedOrder();
        underWay.put("cyzId", driverId);
        underWay.put("orderState", 4);
        Map<String, Object> done = placedOrder();
        done.put("cyzId", driverId);
        done.put("orderState", 5);
        placedOrder();
        Fragment tabs = shellTab(DriverOrderTabFragment.TAG);
        ViewPager pager = tabs.getView().findViewById(R.id.vp_order);
        // The pager is measured and laid out at 1080 by 1920 before its pages are read.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        // Each entry is the page index, the expected row count and the order expected first, or
        // null: page 0 holds both of the driver's orders, page 1 the state-4 order, page 2 the
        // state-5 order and page 3 none.
        Object[][] pages = {{0, 2, null}, {1, 1, underWay}, {2, 1, done}, {3, 0, null}};
        for (Object[] page : pages) {
            Fragment list = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem((int) page[0]);
            DriverOrderListAdapter rows = (DriverOrderListAdapter) ((RecyclerView) list.getView().findViewById(R.id.recyclerview)).getAdapter();
            waitFor(() -> rows.getItemCount() == (int) page[1]);
            if (page[2] != null) {
                assertEquals(((Map<?, ?>) page[2]).get("orderId"), rows.getData().get(0).getOrderId());
            }
        }
    }

    @Test
    public void theShellReportsTheDriversPlaceEachIntervalAndAnExpiredTokenEndsTheSession() throws Exception {
        // The computation scheduler is replaced by a TestScheduler, so report intervals pass only
        // when the test advances the clock; RxJavaPlugins.reset in finally undoes this.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            String driverId = (String) signIn(2).get("userId");
            DriverHomeFragment home = driverHome();
            // Waits until the location check passes before the clock is first advanced.
            waitFor(() -> AppContext.get().checkLocation());
            // One report interval later the driver's place reaches the backend with lat 39.90374.
            clock.advanceTimeBy(backend.store.locationReportSeconds, TimeUnit.SECONDS);
            waitFor(() -> backend.store.driverLocations.get(driverId) != null);
            assertEquals("39.90374", backend.store.driverLocations.get(driverId).get("lat"));

            // After token_expired the session ends; the stored location is then removed and
            // another interval passes, and no new report may arrive.
            Apollo.emit("token_expired");
            waitFor(() -> !AuthUtil.check());
            backend.store.driverLocations.remove(driverId);
            clock.advanceTimeBy(backend.store.locationReportSeconds, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            // Gives background work 300 ms to reach the backend before the check; a
            // LoginDialogFragment must then be in the activity's manager.
            Thread.sleep(300);
            assertEquals(null, backend.store.driverLocations.get(driverId));
            assertTrue(home.getActivity().getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof LoginDialogFragment));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aDriverGrabsFromTheOrderDetailAndASecondDriverIsTooLate() throws Exception {
        Map<String, Object> order = placedOrder();
        // The detail is opened with only the order id extra, the same intent for both drivers.
        Intent asThePoolOpensIt = new Intent().putExtra("id", (String) order.get("orderId"));
        Map<String, Object> first = signIn(2);
        DriverOrderDetailActivity detail = Robolectric.buildActivity(DriverOrderDetailActivity.class, asThePoolOpensIt).setup().get();
        waitFor(() -> ((ListView) detail.findViewById(R.id.ml_lsitview)).getAdapter() != null);
        assertEquals("整车", text(detail.findViewById(R.id.tv_pre_time)));
        click(detail.findViewById(R.id.tv_rush_order));
        // The grab opens the running-order detail and records the first driver as cyzId.
        waitFor(() -> AppTestSupport.nextStarted(detail) != null);
        assertEquals(OrderRsDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(first.get("userId"), order.get("cyzId"));

        // signIn takes a new phone, so a second driver becomes the current session.
        signIn(2);
        DriverOrderDetailActivity late = Robolectric.buildActivity(DriverOrderDetailActivity.class, asThePoolOpensIt).setup().get();
        waitFor(() -> ((ListView) late.findViewById(R.id.ml_lsitview)).getAdapter() != null);
        click(late.findViewById(R.id.tv_rush_order));
        // The second grab is refused with 订单已被抢 and starts nothing, and cyzId stays with the first
        // driver.
        waitFor(() -> "订单已被抢".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, AppTestSupport.nextStarted(late));
        assertEquals(first.get("userId"), order.get("cyzId"));
    }
}
