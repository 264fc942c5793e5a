/*
 * Checks screens whose requests carry no user id, so the backend must find the user from the
 * session token the data layer sends. signIn() saves a login and, when asked, registers its token
 * in the backend's token map. A login without a registered token is how the refused case is made.
 * The collect-driver dialog tests add, reject, duplicate and remove a driver and check the store's
 * follow records. The bill list tests seed completed orders and check paging, date filtering and
 * the unsettled total.
 */
package cn.torroria.cityfreight.ui;

import static cn.torroria.cityfreight.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;
import cn.torroria.cityfreight.AppTestSupport;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.CollectorDriverResult;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.bean.response.info.CompanierOrderListReslut;
import cn.torroria.cityfreight.bean.response.info.DriverOrderListPayload;
import cn.torroria.cityfreight.constant.UserType;
import cn.torroria.cityfreight.ui.mine.AddCollectDriverDialogFragment;
import cn.torroria.cityfreight.ui.mine.CollectDriverDialogFragment;
import cn.torroria.cityfreight.ui.order.DriverOrderListFragment;
import cn.torroria.cityfreight.ui.order.revisoin.CompaniesOrderListFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Screens whose requests name no user: the backend knows the user by the session token the data
 * layer sends with each request.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /**
     * Counts up across tests, so every generated phone, and so every backend user, is new in one
     * run.
     */
    private static int sPhone = 701;
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        AppTestSupport.routeFromThisApplication();
        ShadowToast.reset();
    }

    /** Signs a user in as the login screens leave it; with the session the backend issued, or none. */
    private Map<String, Object> signIn(int userType, boolean session) {
        // The counter is zero-padded to four digits after a fixed prefix, so 701 gives a number
        // ending in "0701".
        String phone = String.format("1340000%04d", sPhone++);
        Map<String, Object> user = backend.store.user(phone);
        user.put("userType", userType);
        LoginResult login = new LoginResult();
        login.setId((String) user.get("userId"));
        login.setTel(phone);
        login.setUserType(userType);
        // With a session, the token is put in the store's token map under the user id, which is
        // how the backend resolves requests to this user.
        if (session) {
            login.setToken("token-" + phone);
            // Without this entry the backend does not know the token.
            backend.store.tokens.put(login.getToken(), login.getId());
        }
        AuthUtil.save(login);
        return user;
    }

    private Map<String, Object> driver() {
        // A second user made into a driver with a name and a car type, which the collect list must
        // show; it is never signed in.
        Map<String, Object> driver = backend.store.user(String.format("1340000%04d", sPhone++));
        driver.put("userType", UserType.DRIVER.value);
        driver.put("realName", "赵师傅");
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("carType", "小货车");
        driver.put("car", car);
        return driver;
    }

    /**
     * Hosts the dialog fragment in a bare activity, because the fragment needs a host to create
     * its view.
     */
    private static CollectDriverDialogFragment myDrivers() {
        CollectDriverDialogFragment fragment = CollectDriverDialogFragment.newInstance();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so getView() is not null when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Types the phone into the add dialog the list opens and confirms it. */
    private static AddCollectDriverDialogFragment add(CollectDriverDialogFragment list, String tel) {
        // Idling before and after the tap lets the click debounce reset and lets the add dialog
        // attach as a child fragment.
        shadowOf(Looper.getMainLooper()).idle();
        list.getView().findViewById(R.id.ll_add_collect_driver).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> open = list.getChildFragmentManager().getFragments();
        // The newest child fragment is taken as the add dialog just opened.
        AddCollectDriverDialogFragment dialog = (AddCollectDriverDialogFragment) open.get(open.size() - 1);
        ((EditText) dialog.getView().findViewById(R.id.et_tel)).setText(tel);
        // Returned so a caller can dismiss the dialog after the attempt.
        dialog.getView().findViewById(R.id.bt_confirm).performClick();
        return dialog;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aUserCollectsADriverByPhoneSeesItListedAndRemovesIt() throws Exception {
        String owner = (String) signIn(UserType.PUBLISHER.value, true).get("userId");
        Map<String, Object> driver = driver();
        CollectDriverDialogFragment list = myDrivers();
        RecyclerView rows = list.getView().findViewById(R.id.recyclerview);
        BaseQuickAdapter<CollectorDriverResult.DataBean, ?> shown = (BaseQuickAdapter<CollectorDriverResult.DataBean, ?>) rows.getAdapter();

        // This phone belongs to no driver in the store, so the add must be refused with a message.
        AddCollectDriverDialogFragment unknown = add(list, "13400009999");
        waitFor(() -> "该手机号不是司机".equals(ShadowToast.getTextOfLatestToast()));
        // The refused dialog stays open and is dismissed so the next add opens a fresh one.
        unknown.dismissAllowingStateLoss();
        add(list, (String) driver.get("tel"));
        // A successful add makes the list show the driver, with the name and car type taken from
        // the driver's record.
        waitFor(() -> shown.getData().size() == 1);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("赵师傅", shown.getData().get(0).getCyzName());
        assertEquals("小货车", shown.getData().get(0).getCarType());
        // Adding the same phone again must be refused as a duplicate.
        AddCollectDriverDialogFragment again = add(list, (String) driver.get("tel"));
        waitFor(() -> "该司机已收藏".equals(ShadowToast.getTextOfLatestToast()));
        again.dismissAllowingStateLoss();

        // The toolbar's right text switches the list into its select mode; idling first lets any
        // pending work finish.
        shadowOf(Looper.getMainLooper()).idle();
        ((SimpleToolBar) list.getView().findViewById(R.id.toolbar)).getTvRight().performClick();
        // An exact layout makes the first row's view holder exist so its checkbox can be tapped.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_select).performClick();
        // Removing the checked row sends the delete request; the list empties when it answers.
        list.getView().findViewById(R.id.bt_remove).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> shown.getData().isEmpty());
        // No follow record for this owner remains in the store, so the removal reached the
        // backend.
        assertTrue(backend.store.follows.stream().noneMatch(f -> owner.equals(f.get("userId"))));
    }

    @Test
    public void withoutASessionAddingADriverIsRefused() throws Exception {
        // No session: the login has no token, so the backend cannot tie the request to a user.
        String owner = (String) signIn(UserType.PUBLISHER.value, false).get("userId");
        CollectDriverDialogFragment list = myDrivers();
        add(list, (String) driver().get("tel"));
        // The backend's refusal shows the login-expired message, and no follow is stored.
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.store.follows.stream().noneMatch(f -> owner.equals(f.get("userId"))));
    }

    /** A finished order the driver carried, completed on that day of November 2026. */
    private Map<String, Object> carried(String driverId, int day, int paySate) {
        Calendar done = Calendar.getInstance();
        // Noon on the given day, in the default time zone, which the bill screen's date range is
        // compared with.
        done.set(2026, Calendar.NOVEMBER, day, 12, 0);
        Map<String, Object> order = new LinkedHashMap<>();
        String id = backend.store.newId();
        order.put("id", id);
        order.put("orderId", id);
        // Each order gets a fresh placing user; the company test signs in as that user.
        order.put("userId", backend.store.user(String.format("1340000%04d", sPhone++)).get("userId"));
        order.put("cyzId", driverId);
        // State 5 is the finished state the bill lists read; paySate 1 marks an unsettled order
        // and 2 a settled one.
        order.put("orderState", 5);
        order.put("payType", "2");
        order.put("paySate", paySate);
        order.put("freight", "100.0");
        order.put("totalMileage", "9.6");
        order.put("startAddress", "天安门广场");
        Map<String, Object> stop = new LinkedHashMap<>();
        stop.put("arriveAddress", "国贸商城");
        // The last arrival stop is what the bill lists show as the end address.
        order.put("orderArriveDetails", new ArrayList<>(List.of(stop)));
        order.put("completeTime", done.getTimeInMillis());
        backend.store.orders.put(id, order);
        return order;
    }

    private static void pick(DriverOrderListFragment bills, int id, int day) {
        shadowOf(Looper.getMainLooper()).idle();
        bills.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The date view shows a date picker fragment; the date is then delivered straight to its
        // listener instead of tapping a calendar.
        DatePickerDialog picker = (DatePickerDialog) bills.getFragmentManager().findFragmentByTag("");
        picker.getOnDateSetListener().onDateSet(picker, 2026, Calendar.NOVEMBER, day);
        picker.dismiss();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aDriversBillsShowTheirOrdersOfADateRangeFromPageOne() throws Exception {
        String driverId = (String) signIn(UserType.DRIVER.value, true).get("userId");
        List<Object> unsettled = new ArrayList<>();
        // Inserting at the front leaves the expected ids newest first, days 7 down to 1.
        for (int day = 1; day <= 7; day++) {
            unsettled.add(0, carried(driverId, day, 1).get("orderId"));
        }
        // A settled order on day 4 must not appear in the unsettled list.
        carried(driverId, 4, 2);
        // Another driver's order on the same day must not appear either.
        carried((String) driver().get("userId"), 4, 1);

        // The bill screen is built as an activity, and its first page request goes out during
        // setup.
        DriverOrderListFragment bills = Robolectric.buildActivity(DriverOrderListFragment.class).setup().get();
        BaseQuickAdapter<DriverOrderListPayload.Data.AccountBillVoList, ?> shown =
                (BaseQuickAdapter<DriverOrderListPayload.Data.AccountBillVoList, ?>) ((RecyclerView) bills.findViewById(R.id.recyclerview)).getAdapter();
        // The settlement spinner asks for page 1 again once it is laid out; both answers come first.
        View screen = bills.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        waitFor(() -> shown.getData().size() == 5);
        // The sleep and idle let the spinner's second page-1 answer arrive before paging on; if it
        // came after, it would replace the seven rows with five.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Loading more fetches page 2, so a page size of 5 gives 5 + 2 = 7 rows.
        bills.onLoadMore(null);
        waitFor(() -> shown.getData().size() == 7);
        // Newest first across both pages.
        assertEquals(unsettled, shown.getData().stream().map(DriverOrderListPayload.Data.AccountBillVoList::getOrderId).collect(java.util.stream.Collectors.toList()));
        // Seven unsettled orders at 100.0 each give 700.00; the settled and other-driver orders
        // are not counted.
        assertTrue(((TextView) bills.findViewById(R.id.all_not_calculate)).getText().toString().contains("700.00"));

        // From day 3 onward leaves days 3 to 7, the first five expected ids, in one page.
        pick(bills, R.id.startTime, 3);
        waitFor(() -> shown.getData().size() == 5);
        assertEquals(unsettled.subList(0, 5), shown.getData().stream().map(DriverOrderListPayload.Data.AccountBillVoList::getOrderId).collect(java.util.stream.Collectors.toList()));
        // Ending at day 5 leaves days 5, 4 and 3, whose ids are at positions 2 to 4 of the list.
        pick(bills, R.id.endTime, 5);
        waitFor(() -> shown.getData().size() == 3);
        assertEquals(unsettled.subList(2, 5), shown.getData().stream().map(DriverOrderListPayload.Data.AccountBillVoList::getOrderId).collect(java.util.stream.Collectors.toList()));
        // Three unsettled orders give 300.00, so the total follows the date range.
        assertTrue(((TextView) bills.findViewById(R.id.all_not_calculate)).getText().toString().contains("300.00"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCompanysBillsShowTheOrdersItPlaced() throws Exception {
        // The order's placing user becomes the signed-in company, so the list must find the order
        // through that user's token.
        Map<String, Object> order = carried((String) driver().get("userId"), 9, 1);
        LoginResult login = new LoginResult();
        login.setId((String) order.get("userId"));
        login.setToken("token-company-" + order.get("userId"));
        login.setUserType(UserType.PUBLISHER.value);
        // Registering the token is what lets the backend answer the company's request.
        backend.store.tokens.put(login.getToken(), login.getId());
        AuthUtil.save(login);

        CompaniesOrderListFragment bills = Robolectric.buildActivity(CompaniesOrderListFragment.class).setup().get();
        BaseQuickAdapter<CompanierOrderListReslut.BusinessBillVoList, ?> shown =
                (BaseQuickAdapter<CompanierOrderListReslut.BusinessBillVoList, ?>) ((RecyclerView) bills.findViewById(R.id.recyclerview)).getAdapter();
        // The company's list holds the one order it placed, shown with its last stop as the end
        // address.
        waitFor(() -> shown.getData().size() == 1);
        assertEquals(order.get("orderId"), shown.getData().get(0).getOrderId());
        assertEquals("国贸商城", shown.getData().get(0).getEndAddress());
    }
}
