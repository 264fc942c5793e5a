/*
 * Drives the newer publisher home screen under Robolectric against an in-process Backend, covering
 * push handling, the one-time agreement dialog, placing normal and district orders, new-user
 * coupons and location permission gating. Most tests sign in a fresh user through logIn, which
 * saves a session with AuthUtil, and open homes through open so tearDown can end every one of
 * them. Screens are never really launched: each test takes the started Intent, builds the target
 * activity itself and hands results back with receiveResult. Asynchronous work is awaited with
 * waitFor, and the main looper is idled before clicks so posted callbacks run first.
 */
package cn.torroria.cityfreight.ui;

import static cn.torroria.cityfreight.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import cn.jpush.android.api.JPushInterface;
import cn.torroria.cityfreight.AppTestSupport;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.bean.response.info.OrderJPushTypeInfo;
import cn.torroria.cityfreight.ui.usercenter.ui.LoginActivity;
import cn.torroria.cityfreight.ui.usercenter.ui.VeriyLoginActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.DriverPaymentOrderListActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.OrderDetailsActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.POISearchActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishNewHomeActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishSetLocationActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublisherComfirOrderActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.dialog.NewUserCouponDialog;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.view.dialog.AgreeDialogFragment;

import com.lorsalix.apollo.core.Apollo;

import io.reactivex.subscribers.TestSubscriber;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The newer home: opened from a tapped push, its agreement dialog, normal and district orders
 * through the confirm screen, and the new-user coupons after registering.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHomeTest {
    /**
     * Static and post-incremented by each sign-in or registration, so every user the store creates
     * gets a phone number no earlier call in this run has used.
     */
    private static long sPhone = 13600000100L;
    private Backend backend;
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        AppTestSupport.routeFromThisApplication();
        // ButterKnife's debouncing listener clears this static flag on a click and sets it back
        // from a posted callback; forcing it on here keeps a click the previous test left pending
        // from swallowing this test's first click.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Homes still bound to the event bus would answer the next test's events: each is ended. */
    @After
    public void tearDown() {
        // Each home is paused, stopped and destroyed in that lifecycle order.
        for (ActivityController<PublishNewHomeActivity> home : homes) {
            home.pause().stop().destroy();
        }
    }

    /**
     * Every home built by open, in order, so tearDown can end them all, including earlier homes a
     * test no longer holds.
     */
    private final java.util.List<ActivityController<PublishNewHomeActivity>> homes = new java.util.ArrayList<>();

    /**
     * Builds the home through the full create, start and resume setup and returns the activity; a
     * null intent opens it as a plain launch.
     */
    private PublishNewHomeActivity open(Intent intent) {
        homes.add(Robolectric.buildActivity(PublishNewHomeActivity.class, intent).setup());
        return homes.get(homes.size() - 1).get();
    }

    /**
     * The exact pair, in this order, that the district tab is expected to request;
     * answerTheLocationRequest compares against it as a list, so order matters.
     */
    private static final String[] LOCATION = {android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Creates a backend user under the next phone number and saves only its id and tel as the
     * session; tests then change fields on the returned user map, such as userAttr, before opening
     * a home.
     */
    private void logIn() {
        user = backend.store.user(String.valueOf(sPhone++));
        LoginResult login = new LoginResult();
        login.setId((String) user.get("userId"));
        login.setTel((String) user.get("tel"));
        AuthUtil.save(login);
    }

    /** Broadcasts what the push service would for a push to this app. */
    private static void push(String action, String extra) {
        // The package is set as both category and target package so only this app's receivers get
        // the broadcast.
        Intent intent = new Intent(action).addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // A null extra sends a bare action with no payload, as the registration-id broadcast does.
        if (extra != null) {
            intent.putExtra(JPushInterface.EXTRA_EXTRA, extra).putExtra(JPushInterface.EXTRA_ALERT, "订单消息");
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Receivers run on the main looper, so idling it makes the push fully handled before this
        // returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Pops the oldest started intent, or null when none is left, so each call consumes one screen.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aTappedPushOpensTheNewerHomeWhoseAgreementShowsOnce() throws Exception {
        logIn();
        // Type 3 with a signed-in user must start the newer home; the pushes test shows the same
        // payload starts nothing when signed out.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"3\"}");
        Intent opened = nextStarted();
        assertEquals(PublishNewHomeActivity.class.getName(), opened.getComponent().getClassName());

        PublishNewHomeActivity home = open(opened);
        DialogFragment agree = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(AgreeDialogFragment.TAG);
        assertNotNull(agree);
        agree.getDialog().findViewById(R.id.act_agree_btn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag(AgreeDialogFragment.TAG));

        // The agreement flag is persisted on accepting, so a second plain launch must not add the
        // dialog again.
        PublishNewHomeActivity again = open(null);
        assertNull(again.getSupportFragmentManager().findFragmentByTag(AgreeDialogFragment.TAG));
    }

    /** The newer home, its agreement accepted, with the signed-in user's publisher info. */
    private PublishNewHomeActivity home() throws Exception {
        // Marks the agreement as shown so the dialog does not cover the home; commit writes it
        // before the activity reads it.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean(AgreeDialogFragment.IS_SHOW_AGREE, true).commit();
        PublishNewHomeActivity home = open(null);
        // Waits for the publisher info to load, or returns at once when nobody is signed in, as in
        // the coupon test.
        waitFor(() -> home.publisherInfo != null || !AuthUtil.check());
        return home;
    }

    private static void click(View view) {
        // Idles first so anything posted by the previous step, such as the debounce re-enable, has
        // run before this click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static View districtTab(PublishNewHomeActivity home) {
        click(home.findViewById(R.id.district_rb));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The district fragment is looked up by its tag only after the radio click has been
        // processed.
        return home.getSupportFragmentManager().findFragmentByTag("district").getView();
    }

    private static View row(View root, int listId, int position) throws Exception {
        RecyclerView list = root.findViewById(listId);
        waitFor(() -> {
            // Robolectric does not lay out views by itself; measuring and laying the list out in a
            // 1080 by 4000 box on every poll makes it bind holders until the wanted position
            // exists.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String shown(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    private static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks the first place the keyword finds for a stop row of the shown order fragment. */
    private static void pick(PublishNewHomeActivity home, View tab, int position, String keyword, String address) throws Exception {
        // Tapping the stop row opens the location screen, which in turn opens the keyword search;
        // both are built by hand from their started intents.
        click(row(tab, R.id.add_list, position).findViewById(R.id.parent));
        Intent locating = nextStarted();
        PublishSetLocationActivity location = Robolectric.buildActivity(PublishSetLocationActivity.class, locating).setup().get();
        click(location.findViewById(R.id.loc_details_text));
        Intent searching = nextStarted();
        ActivityController<POISearchActivity> controller = Robolectric.buildActivity(POISearchActivity.class, searching).setup();
        ((EditText) controller.get().findViewById(R.id.et_content)).setText(keyword);
        click(row(controller.get().getWindow().getDecorView(), R.id.list, 0).findViewById(R.id.parent));
        // Hands the search result back to the location screen by hand, with the result code and
        // intent the search screen set.
        shadowOf(location).receiveResult(searching, shadowOf(controller.get()).getResultCode(), shadowOf(controller.get()).getResultIntent());
        controller.pause().stop().destroy();
        // The address arrives asynchronously; confirming is only possible once it shows and the
        // confirm button is clickable.
        waitFor(() -> shown(location, R.id.loc_details_text).endsWith(address) && location.findViewById(R.id.comfir).isClickable());
        click(location.findViewById(R.id.comfir));
        // Returns the chosen place to the home under the intent that started the location screen,
        // so the home matches it to the right row.
        shadowOf(home).receiveResult(locating, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
    }

    /** On the confirm screen, pays later; returns the created order. */
    private Map<String, Object> payLater(Intent confirming) throws Exception {
        assertEquals(PublisherComfirOrderActivity.class.getName(), confirming.getComponent().getClassName());
        PublisherComfirOrderActivity confirm = Robolectric.buildActivity(PublisherComfirOrderActivity.class, confirming).setup().get();
        click(confirm.findViewById(R.id.pay_now));
        // The pay-later button lives in the payment picker dialog, which is only reachable through
        // the confirm screen's paymentPickDialog field.
        click(((cn.torroria.cityfreight.util.MyDialog) ReflectionHelpers.getField(confirm, "paymentPickDialog")).findViewById(R.id.pay_later));
        // Placing the order is asynchronous; the details screen only starts once the backend has
        // answered.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent details = nextStarted();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The order is read from the backend store by the orderid extra the details screen was
        // started with.
        return backend.store.orders.get(details.getStringExtra("orderid"));
    }

    @Test
    public void aNormalOrderIsPlacedFromTheNewerHome() throws Exception {
        logIn();
        // The user is set with userAttr 0 before the home loads, since the publisher info is
        // fetched while the home opens.
        user.put("userAttr", 0);
        PublishNewHomeActivity home = home();
        TabLayout tabs = home.findViewById(R.id.tablayout_view);
        // The tabs are built from the backend's car types, so a matching count means they have
        // loaded.
        waitFor(() -> tabs.getTabCount() == backend.store.carTypes.size());
        View normal = home.getSupportFragmentManager().findFragmentByTag("normal").getView();
        pick(home, normal, 0, "天安门", "东长安街");
        pick(home, normal, 1, "国贸", "建国门外大街1号");
        waitFor(() -> !shown(home, R.id.total_price).equals("") && !shown(home, R.id.total_price).equals("¥ 0.00"));
        // Selecting another car type must reprice the route; waiting for a changed total proves
        // the new price arrived before ordering.
        tabs.getTabAt(1).select();
        String price = shown(home, R.id.total_price);
        waitFor(() -> !shown(home, R.id.total_price).equals(price));

        click(home.findViewById(R.id.usecar_now));
        Map<String, Object> order = payLater(nextStarted());
        assertEquals(user.get("userId"), order.get("userId"));
        assertEquals("中面包车", order.get("carType"));
        // substring(2) drops the leading currency sign and space, so for example "¥ 45.00" becomes
        // 45.0, compared with the stored freight string.
        assertEquals(Double.parseDouble(shown(home, R.id.total_price).substring(2)), Double.parseDouble((String) order.get("freight")), 0.001);
        // Two stops were picked yet one arrival detail is expected, so the first row is not
        // counted among the arrival details.
        assertEquals(1, ((java.util.List<?>) order.get("orderArriveDetails")).size());
    }

    /**
     * Adds a price plan for the signed-in user; it must be called after logIn, since it is keyed
     * by that user's id and created in the store only if absent.
     */
    private Map<String, Object> plan(String name, int unitPrice, int startPrice, int startMile, int extraMilePrice,
                                     int predictUnload, int extraPredictUnload) {
        Map<String, Object> plan = new java.util.LinkedHashMap<>();
        plan.put("caseId", backend.store.newId());
        plan.put("caseName", name);
        plan.put("unitPrice", unitPrice);
        plan.put("caseUnit", "件");
        plan.put("startPrice", startPrice);
        plan.put("startMile", startMile);
        plan.put("extraMilePrice", extraMilePrice);
        plan.put("predictUnload", predictUnload);
        plan.put("extraPredictUnload", extraPredictUnload);
        backend.store.pricePlans.computeIfAbsent((String) user.get("userId"), id -> new java.util.ArrayList<>()).add(plan);
        return plan;
    }

    @Test
    public void aDistrictOrderIsPricedByThePlanAndPlacedFromTheNewerHome() throws Exception {
        logIn();
        user.put("userAttr", 0);
        // The unit price of 5 and the case unit set inside plan are what the district tab later
        // shows as "5元/件".
        plan("箱", 5, 40, 5, 3, 1, 10);
        // Granting location up front lets the district stop rows open the location screen without
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        PublishNewHomeActivity home = home();
        View district = districtTab(home);
        waitFor(() -> shown(district, R.id.count_type_unit_price).equals("5元/件"));
        assertEquals(View.VISIBLE, district.findViewById(R.id.is_idstrict_publisher).getVisibility());
        ((EditText) district.findViewById(R.id.et_count_type_number)).setText("10");
        pick(home, district, 0, "天安门", "东长安街");
        pick(home, district, 1, "国贸", "建国门外大街1号");
        waitFor(() -> shown(district, R.id.total_price).startsWith("¥ ") && !shown(district, R.id.total_price).equals("¥ 0.00"));
        String twoStops = shown(district, R.id.total_price);
        click(district.findViewById(R.id.add_address));
        pick(home, district, 2, "三里屯", "三里屯路19号");
        waitFor(() -> !shown(district, R.id.total_price).equals(twoStops));
        // Deleting the third stop must bring back the exact two-stop total.
        click(row(district, R.id.add_list, 2).findViewById(R.id.delete));
        waitFor(() -> shown(district, R.id.total_price).equals(twoStops));
        // The blank row added here is left unfilled; the order is still expected to carry the
        // two-stop price.
        click(district.findViewById(R.id.add_address));

        click(district.findViewById(R.id.usecar_now));
        Map<String, Object> order = payLater(nextStarted());
        assertEquals(user.get("userId"), order.get("userId"));
        // District orders are placed without a car type, unlike normal ones, but keep the goods
        // count typed above.
        assertNull(order.get("carType"));
        assertEquals("10", order.get("goodsNums"));
        assertEquals(Double.parseDouble(twoStops.substring(2)), Double.parseDouble((String) order.get("freight")), 0.001);
    }

    @Test
    public void aNewUserSeesTheNewUserCouponsAfterRegistering() throws Exception {
        // No sign-in here: the home is opened signed out so the new user is registered through the
        // login screens.
        PublishNewHomeActivity home = home();
        click(home.findViewById(R.id.user_info));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        String phone = String.valueOf(sPhone++);
        ((android.widget.CheckBox) page.findViewById(R.id.isagree)).setChecked(true);
        ((EditText) page.findViewById(R.id.ed_input_phone)).setText(phone);
        click(page.findViewById(R.id.btn_next));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        VeriyLoginActivity code = Robolectric.buildActivity(VeriyLoginActivity.class, nextStarted()).setup().get();
        ((EditText) code.findViewById(R.id.ed_vriy_code)).setText((String) backend.store.codes.get(phone)[0]);
        click(code.findViewById(R.id.btn_next));
        waitFor(code::isFinishing);
        // Ends the verification screen's countdown so no timer outlives the test.
        AppTestSupport.endCountdown(code);

        // The coupon dialog is read from the home's private userCouponDialog field.
        NewUserCouponDialog coupons = ReflectionHelpers.getField(home, "userCouponDialog");
        waitFor(coupons::isShowing);
        String userId = (String) backend.store.findUser(phone).get("userId");
        assertEquals(2, ((RecyclerView) coupons.findViewById(R.id.coupons_list)).getAdapter().getItemCount());
        // Registration must have stored exactly two coupons for the new user, matching the two
        // rows shown.
        assertEquals(2, backend.store.coupons.values().stream().filter(c -> userId.equals(c.get("userId"))).count());

        click(coupons.findViewById(R.id.go_use));
        // A repeated register_success after the dialog is dismissed must not show it again or
        // issue more coupons; the sleep between two idles gives background work time to finish and
        // deliver on the main looper.
        Apollo.emit("register_success");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(coupons.isShowing());
        assertEquals(2, backend.store.coupons.values().stream().filter(c -> userId.equals(c.get("userId"))).count());
    }

    @Test
    public void theDrawerOpensTheMonthsStatement() throws Exception {
        logIn();
        View entry = ReflectionHelpers.getField(home(), "payment_panel");
        assertEquals(View.VISIBLE, entry.getVisibility());
        click(entry);
        assertEquals(DriverPaymentOrderListActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void pushesEmitTheirEventsAndNeedASignedInUser() throws Exception {
        // Subscribing before any push makes sure no emitted event is missed.
        TestSubscriber<Object> details = Apollo.toFlowable(new String[]{"open_details"}).test();
        TestSubscriber<Object> states = Apollo.toFlowable(new String[]{"orderingState"}).test();
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"3\"}");
        // With nobody signed in, a type 3 push starts no screen.
        assertNull(nextStarted());

        logIn();
        // A bare registration-id broadcast, sent before the order pushes, must start no screen
        // either.
        push(JPushInterface.ACTION_REGISTRATION_ID, null);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"1\",\"oid\":\"77\"}");
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":\"2\",\"oid\":\"78\",\"state\":\"3\"}");
        waitFor(() -> !details.values().isEmpty() && !states.values().isEmpty());
        // Only the last event counts, since earlier pushes may also have emitted.
        assertEquals("77", ((OrderJPushTypeInfo) details.values().get(details.values().size() - 1)).getId());
        OrderJPushTypeInfo state = (OrderJPushTypeInfo) states.values().get(states.values().size() - 1);
        assertEquals("78", state.getId());
        assertEquals("3", state.getState());
        // Types 1 and 2 only emit events; even signed in they start no screen.
        assertNull(nextStarted());
    }

    @Test
    public void theFeeDetailsNeedACarTypeAndTheDistrictTabNeedsADirectOwnerWithAPlan() throws Exception {
        logIn();
        String carTypes = "city-zuul/system/city-system/freightRules/getListFreightRules";
        // The car type route is made to fail only for the first home; route returns the route it
        // replaced so it can be restored.
        Backend.Route served = backend.route(carTypes, request -> Backend.fail("车型获取失败"));
        try {
            View noCarType = home().getSupportFragmentManager().findFragmentByTag("normal").getView();
            click(noCarType.findViewById(R.id.price_details));
            assertEquals("请选择发货的车型", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restored in finally so later homes, and a failing assertion, still leave car types
            // served.
            backend.route(carTypes, served);
        }

        // With userAttr not yet set to 0, the district tab shows its not-district panel instead of
        // pricing.
        PublishNewHomeActivity home = home();

        View district = districtTab(home);
        assertEquals(View.VISIBLE, district.findViewById(R.id.not_district_panel).getVisibility());
        assertEquals(View.GONE, district.findViewById(R.id.is_idstrict_publisher).getVisibility());

        // userAttr 0 but no plan: the tab explains that no plan is set, and ordering is refused
        // with a toast.
        user.put("userAttr", 0);
        PublishNewHomeActivity direct = home();
        View planless = districtTab(direct);
        waitFor(() -> shown(planless, R.id.count_type_unit_price).equals("您还没有设置计价方案，请联系客服设置"));
        click(planless.findViewById(R.id.usecar_now));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("未获取到计价方案", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen());
    }

    @Test
    public void aDistrictStopIsPickedOnlyOnceLocationIsAllowed() throws Exception {
        logIn();
        user.put("userAttr", 0);
        int denied = android.content.pm.PackageManager.PERMISSION_DENIED;
        // Denying both permissions must start no further screen; granting both must open the
        // location screen.
        assertNull(answerTheLocationRequest(new int[]{denied, denied}));
        int granted = android.content.pm.PackageManager.PERMISSION_GRANTED;
        assertEquals(PublishSetLocationActivity.class.getName(),
                answerTheLocationRequest(new int[]{granted, granted}).getComponent().getClassName());
    }

    /** Taps the start row of a new home's district tab and answers the location request. */
    private Intent answerTheLocationRequest(int[] answer) throws Exception {
        PublishNewHomeActivity home = home();
        click(row(districtTab(home), R.id.add_list, 0).findViewById(R.id.parent));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(java.util.Arrays.asList(LOCATION), java.util.Arrays.asList(asked.requestedPermissions));
        // The shadow only records the request, so the answer is delivered to the home by hand with
        // the recorded request code.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answer);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return nextScreen();
    }

    /** The next screen started, past the system's permission requests. */
    private static Intent nextScreen() {
        Intent next = nextStarted();
        // Robolectric records each permission request as a started intent with this action; those
        // are skipped so only a real screen is returned, or null.
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = nextStarted();
        }
        return next;
    }
}
