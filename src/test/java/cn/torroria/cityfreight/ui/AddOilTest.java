/*
 * Drives the add-oil screens as a logged-in driver against the backend's store. setUp creates a
 * fresh user with a 500 wallet and a location fix. Helpers open each screen from the intent the
 * previous one started, wait for its network data and read texts by view id, while onlyOrder reads
 * this user's order straight from the store. Each test checks screen texts against the order
 * status and wallet balance in the store.
 */
package cn.torroria.cityfreight.ui;

import static cn.torroria.cityfreight.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import backend.Backend;
import cn.torroria.cityfreight.AppTestSupport;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.other.Location;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.ui.addOil.AddOilDetailActivity;
import cn.torroria.cityfreight.ui.addOil.AddOilHistoryDetailActivity;
import cn.torroria.cityfreight.ui.addOil.AddOilHistoryListActivity;
import cn.torroria.cityfreight.ui.addOil.OrderConfirmActivity;
import cn.torroria.cityfreight.ui.addOil.TorroriaAddOilHomeActivity;
import cn.torroria.cityfreight.ui.addOil.gps.NavigationGpsActivity;
import cn.torroria.cityfreight.ui.mine.rsmine.MineNFragment;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterMainActivity;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.location.AMapLocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Add oil as a driver reaches it from Mine: stations near the location, a station's guns and
 * prices, an order paid from the wallet through the pay centre, the history and the refund.
 */
@RunWith(RobolectricTestRunner.class)
public class AddOilTest {
    private static final String PASSWORD = "123456";

    private Backend backend;
    private String userId;
    private Map<String, Object> wallet;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        AppTestSupport.routeFromThisApplication();
        // Toasts left from earlier tests would otherwise satisfy the toast checks.
        ShadowToast.reset();
        // Builds a unique 11-digit phone from the store's next id, e.g. id 42 gives 13600000042;
        // parseInt requires the id to be numeric.
        String phone = "136" + String.format("%08d", Integer.parseInt(backend.store.newId()));
        userId = (String) backend.store.user(phone).get("userId");
        LoginResult login = new LoginResult();
        login.setId(userId);
        login.setTel(phone);
        AuthUtil.save(login);
        wallet = backend.store.wallet(userId);
        // The wallet map is the store's live object, so these values feed the payment and later
        // reads see the new balance.
        wallet.put("balance", 500.0);
        wallet.put("payPassword", PASSWORD);
        // The driver's home keeps the last fix of the location client in the App, as here (the
        // stand-in's fix comes from its setting: 天安门广场, 北京).
        AMapLocationClient client = new AMapLocationClient(RuntimeEnvironment.getApplication());
        client.setLocationListener(fix -> AppContext.get().setLocation(new Location(fix, null)));
        client.startLocation();
        // Stations are sorted by distance from this fix, so setUp waits until the App holds it.
        waitFor(() -> AppContext.get().checkLocation());
    }

    /** The next started screen of this class, skipping others started before it. */
    private static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        // Runs what the click posted, such as ButterKnife's re-enabling of clicks after a tap.
        shadowOf(Looper.getMainLooper()).idle();
        // A one-element array lets the lambda keep its match across polls.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            // Drains the started-activity queue, discarding other screens, until the wanted one
            // appears; discarded intents are gone for later calls.
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        // The screen is built from the very intent that was started, so its extras reach it as in
        // the app.
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /** Mine's add-oil button, with Mine in a plain host as the driver's shell hosts it. */
    private static TorroriaAddOilHomeActivity openAddOil() throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment and its views before findViewById below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineNFragment()).commitNow();
        host.findViewById(R.id.tv_add_oil).performClick();
        TorroriaAddOilHomeActivity home = open(TorroriaAddOilHomeActivity.class);
        // The home screen counts as ready once three stations are shown.
        waitFor(() -> stations(home).size() == 3);
        return home;
    }

    private static RecyclerView list(Activity home) {
        return home.findViewById(R.id.rcy_list);
    }

    /** The station names the list shows, top to bottom. */
    private static List<String> stations(Activity home) {
        RecyclerView list = list(home);
        // RecyclerView creates its rows only after measure and layout; a 1080 px width with
        // unspecified height lays out every row, so the children are all the stations.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_add_oil_station_name)).getText().toString());
        }
        return names;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the station at this row and waits for its guns. */
    private static AddOilDetailActivity openStation(TorroriaAddOilHomeActivity home, int row) throws InterruptedException {
        list(home).getChildAt(row).performClick();
        AddOilDetailActivity detail = open(AddOilDetailActivity.class);
        // The gun labels fill in only after the station detail has arrived.
        waitFor(() -> ((ViewGroup) detail.findViewById(R.id.label_gun_type)).getChildCount() > 0);
        return detail;
    }

    /** Types the amount at the station, confirms, and presses pay on the confirm page. */
    private static OrderConfirmActivity order(AddOilDetailActivity detail, String amount) throws InterruptedException {
        ((EditText) detail.findViewById(R.id.ed_cash)).setText(amount);
        detail.findViewById(R.id.bt_confirm).performClick();
        OrderConfirmActivity confirm = open(OrderConfirmActivity.class);
        confirm.findViewById(R.id.btn_pay).performClick();
        return confirm;
    }

    private static void payWithWallet(PayCenterMainActivity center, String password) {
        ((RadioButton) center.findViewById(cn.torroria.wallet.R.id.rbPocketMoney)).setChecked(true);
        ((EditText) center.findViewById(cn.torroria.wallet.R.id.etPassword)).setText(password);
        center.findViewById(cn.torroria.wallet.R.id.btnPay).performClick();
    }

    private Map<String, Object> onlyOrder() {
        // Backend threads change the store, so it is read under its lock; a second order for this
        // user fails the test, and no order gives null.
        synchronized (backend.store) {
            Map<String, Object> found = null;
            for (Map<String, Object> order : backend.store.oilOrders.values()) {
                if (userId.equals(order.get("userId"))) {
                    assertNull("one order", found);
                    found = order;
                }
            }
            return found;
        }
    }

    /** Orders 200 yuan of 0# at the nearest station's first gun and pays it from the wallet. */
    private Map<String, Object> orderAndPay() throws Exception {
        OrderConfirmActivity confirm = order(openStation(openAddOil(), 0), "200");
        assertEquals("¥200", text(confirm, R.id.tv_amount));
        PayCenterMainActivity center = open(PayCenterMainActivity.class);
        payWithWallet(center, PASSWORD);
        waitFor(center::isFinishing);
        return onlyOrder();
    }

    @Test
    public void stationsNearTheLocationAreSortedByDistanceAndFilteredByGrade() throws Exception {
        TorroriaAddOilHomeActivity home = openAddOil();
        assertEquals(List.of("北京东城加油站", "北京朝阳加油站", "北京海淀加油站"), stations(home));

        // This tab reorders the same three stations.
        home.findViewById(R.id.oil_rate_low).performClick();
        assertEquals(List.of("北京朝阳加油站", "北京东城加油站", "北京海淀加油站"), stations(home));
        home.findViewById(R.id.oil_nearly).performClick();

        // The tab fetches the list again; its answer is awaited before a grade is picked.
        List<?> shown = ((BaseQuickAdapter<?, ?>) list(home).getAdapter()).getData();
        // The adapter gets a new list object when the refetch lands, which is why the old
        // reference is compared by identity.
        home.findViewById(R.id.rb_oil_model).performClick();
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list(home).getAdapter()).getData() != shown);
        ViewGroup petrol = home.findViewById(R.id.item_oil1_labels);
        waitFor(() -> petrol.getChildCount() == 3);
        assertEquals("95#", ((TextView) petrol.getChildAt(2)).getText().toString());
        petrol.getChildAt(2).performClick();
        // Choosing 95# leaves two of the three stations.
        waitFor(() -> stations(home).size() == 2);
        assertEquals(List.of("北京东城加油站", "北京海淀加油站"), stations(home));

        AddOilDetailActivity detail = openStation(home, 0);
        assertEquals("北京东城加油站", text(detail, R.id.tv_station_name));
        ViewGroup guns = detail.findViewById(R.id.label_gun_type);
        assertEquals("7", ((TextView) guns.getChildAt(0)).getText().toString());
        assertEquals("¥6.03", text(detail, R.id.tv_station_rate));
        detail.findViewById(R.id.station_navigation).performClick();
        // Navigation receives the station's latitude as the elat extra.
        assertEquals(39.905, started(NavigationGpsActivity.class).getDoubleExtra("elat", 0), 0.0001);
    }

    @Test
    public void aStationWhoseDetailListsNoStationOpensWithoutStationLabels() throws Exception {
        TorroriaAddOilHomeActivity home = openAddOil();
        String path = "city-zuul/order/city-order/czb/queryGasDetail";
        // Overrides this route to answer success with an empty result list; served keeps the
        // previous handler for the finally block.
        Backend.Route served = backend.route(path, request -> Map.of("code", 200, "message", "成功", "result", List.of()));
        // A crash while the screen handles the answer ends up in RxJava's error handler, which on a
        // device takes the app down; here it is kept so the test can see it.
        List<Throwable> crashes = new ArrayList<>();
        Consumer<? super Throwable> handler = RxJavaPlugins.getErrorHandler();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            list(home).getChildAt(0).performClick();
            AddOilDetailActivity detail = open(AddOilDetailActivity.class);
            // detailBean is set once the answer has been handled, so the test waits on it rather
            // than on labels that stay empty.
            waitFor(() -> ReflectionHelpers.getField(detail, "detailBean") != null);
            assertEquals(List.of(), crashes);
            assertEquals("北京东城加油站", text(detail, R.id.tv_station_name));
            // With no station in the detail, both label groups stay empty.
            assertEquals(0, ((ViewGroup) detail.findViewById(R.id.label_oil_model)).getChildCount());
            assertEquals(0, ((ViewGroup) detail.findViewById(R.id.label_gun_type)).getChildCount());
        } finally {
            RxJavaPlugins.setErrorHandler(handler);
            backend.route(path, served);
        }
    }

    @Test
    public void fuelIsOrderedAndPaidFromTheWalletAndShowsInTheHistory() throws Exception {
        TorroriaAddOilHomeActivity home = openAddOil();
        AddOilDetailActivity detail = openStation(home, 0);
        OrderConfirmActivity confirm = order(detail, "200");
        // 200 yuan at the gun price 6.80 for 0# at 6.35 less our 5%: 200 * 6.0325 / 6.80.
        assertEquals("¥177.43", text(confirm, R.id.tv_real_pay));
        PayCenterMainActivity center = open(PayCenterMainActivity.class);

        // A wrong pay password leaves the order at status 0 and the confirm page open.
        payWithWallet(center, "654321");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, onlyOrder().get("status"));
        assertFalse(confirm.isFinishing());
        payWithWallet(center, PASSWORD);
        waitFor(center::isFinishing);
        // The paid order closes the station and its confirm page, so no second order is made.
        waitFor(() -> confirm.isFinishing() && detail.isFinishing());

        assertEquals(1, onlyOrder().get("status"));
        // 500 − 177.43 = 322.57: the wallet pays the real amount, not the 200 typed.
        assertEquals(322.57, (double) wallet.get("balance"), 0.001);
        ((SimpleToolBar) home.findViewById(R.id.toolbar)).getTvRight().performClick();
        AddOilHistoryListActivity history = open(AddOilHistoryListActivity.class);
        ListView rows = history.findViewById(R.id.md_recyclerview_list);
        // Exactly one row, since each test's user is new.
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("已支付", ((TextView) rows.getChildAt(0).findViewById(R.id.add_oil_has_pay)).getText().toString());
        assertEquals("实付金额:¥177.43", ((TextView) rows.getChildAt(0).findViewById(R.id.add_oil_real_amt)).getText().toString());
        assertEquals("¥177.43", text(history, R.id.all_use_amount));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPaidOrderIsRefundedToTheWalletFromItsDetail() throws Exception {
        Map<String, Object> order = orderAndPay();
        Intent list = new Intent(RuntimeEnvironment.getApplication(), AddOilHistoryListActivity.class);
        AddOilHistoryListActivity history = Robolectric.buildActivity(AddOilHistoryListActivity.class, list).setup().get();
        ListView rows = history.findViewById(R.id.md_recyclerview_list);
        waitFor(() -> rows.getChildCount() == 1);
        // performItemClick fires the list's item listener, which opens the history detail.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        AddOilHistoryDetailActivity detail = open(AddOilHistoryDetailActivity.class);
        waitFor(() -> "已支付".equals(text(detail, R.id.tv_order_status)));
        assertEquals(order.get("orderId"), text(detail, R.id.tv_order_number));

        detail.findViewById(R.id.btn_refused).performClick();

        waitFor(() -> "已退款".equals(text(detail, R.id.tv_order_status)));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_refused).getVisibility());
        // The refund sets status 5 and returns the 177.43, so the balance is back at 500, with a
        // refund record first in the list.
        assertEquals(5, order.get("status"));
        assertEquals(500.0, (double) wallet.get("balance"), 0.001);
        assertEquals("加油退款", ((List<Map<String, Object>>) wallet.get("records")).get(0).get("title"));
    }

    @Test
    public void anEmptyOrZeroAmountIsRefused() throws Exception {
        AddOilDetailActivity detail = openStation(openAddOil(), 0);
        // With the amount empty, confirm only shows a toast; after idling, no screen has been
        // started.
        detail.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请输入加油金额", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The amount 0 reaches the confirm page and pay is pressed; the refusal comes as a toast,
        // no order is stored and the balance is untouched.
        OrderConfirmActivity confirm = order(detail, "0");
        waitFor(() -> "加油金额必须大于0".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.isFinishing());
        assertNull(onlyOrder());
        assertEquals(500.0, (double) wallet.get("balance"), 0.001);
    }
}
