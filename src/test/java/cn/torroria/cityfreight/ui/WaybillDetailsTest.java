/*
 * Runs the cargo owner's older waybill details screen, DispatchingDetailDialogActivity, in
 * Robolectric against an in-process Backend whose order maps the tests read and change directly.
 * setUp starts the backend, registers a fresh publisher and saves the login on the app's side.
 * order() puts an order for that publisher into backend.store.orders. Each test then opens the
 * screen, either from a row of the publisher's order list or straight from an intent. It waits for
 * the loaded state text, taps the operation button through operate() and checks both the screen
 * and the stored order map.
 */
package cn.torroria.cityfreight.ui;

import static cn.torroria.cityfreight.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.cityfreight.AppTestSupport;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.constant.UserType;
import cn.torroria.cityfreight.goods.model.PublisherOrderListModel;
import cn.torroria.cityfreight.ui.main.revision.DispatchingDetailDialogActivity;
import cn.torroria.cityfreight.ui.order.revisoin.PublisherOrderTabDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The older waybill details (DispatchingDetailDialogActivity) as the cargo owner's waybill list
 * opens it, on the order in the backend: shown, cancelled, its receipt confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class WaybillDetailsTest {
    /**
     * Counter for unique test phone numbers, shared by setUp and by order()'s driver. The first
     * publisher is 13900000601 and its driver 13800000602. Past 999 the numbers grow a digit.
     */
    private static int sPhone = 601;
    private Backend backend;
    private String publisherId;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        AppTestSupport.routeFromThisApplication();
        // Butterknife's debouncing listener drops every click while this static flag is false, and
        // only posts its reset to the main looper. A click from an earlier test whose looper was
        // never idled could therefore swallow this test's first tap.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Clears toasts, so the third test's getTextOfLatestToast sees only its own toast.
        ShadowToast.reset();
        String phone = "13900000" + sPhone++;
        publisherId = (String) backend.store.user(phone).get("userId");
        LoginResult login = new LoginResult();
        login.setId(publisherId);
        login.setTel(phone);
        login.setToken("token-" + phone);
        login.setUserType(UserType.PUBLISHER.value);
        // The token is mapped to publisherId in the backend before the login is saved with
        // AuthUtil, so requests made with this token resolve to the new publisher.
        backend.store.tokens.put(login.getToken(), login.getId());
        AuthUtil.save(login);
    }

    /** The publisher's order from 天安门 to 国贸, then 三里屯, in the given state. */
    private Map<String, Object> order(int state) {
        // The returned map is the very object stored in backend.store.orders. Tests change it to
        // simulate server-side events and read back what the screen's requests changed.
        Map<String, Object> order = new LinkedHashMap<>();
        String id = backend.store.newId();
        order.put("id", id);
        order.put("orderId", id);
        order.put("userId", publisherId);
        order.put("orderState", state);
        order.put("createTime", System.currentTimeMillis());
        order.put("freight", "80.0");
        order.put("totalMileage", "9.6");
        order.put("startAddress", "天安门广场");
        order.put("startLat", "39.90374");
        order.put("startLon", "116.397827");
        List<Map<String, Object>> stops = new ArrayList<>();
        // One start and two stops, from which the first test expects "2单" and three rows in
        // lv_address.
        for (String[] stop : new String[][]{{"国贸商城", "39.909142", "116.45973"}, {"三里屯太古里", "39.933609", "116.4547"}}) {
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("arriveAddress", stop[0]);
            detail.put("arriveLat", stop[1]);
            detail.put("arriveLon", stop[2]);
            stops.add(detail);
        }
        order.put("orderArriveDetails", stops);
        // A driver named 王师傅 is attached for every state from 2 upward except 6. This covers
        // states 2, 3 and 5 here, and the second test reads the name on tv_name.
        if (state >= 2 && state != 6) {
            Map<String, Object> driver = backend.store.user("13800000" + sPhone++);
            driver.put("userType", UserType.DRIVER.value);
            driver.put("realName", "王师傅");
            order.put("cyzId", driver.get("userId"));
        }
        backend.store.orders.put(id, order);
        return order;
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void click(View view) {
        // Idling first runs pending main-looper work, including Butterknife's posted re-enable.
        // Without it, a second click in the same test would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private DispatchingDetailDialogActivity open(Map<String, Object> order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DispatchingDetailDialogActivity.class)
                .putExtra("orderId", (String) order.get("orderId"));
        // Only orderId is passed, the same extra the list row's intent is expected to carry.
        // setup() drives the activity through create, start and resume.
        return Robolectric.buildActivity(DispatchingDetailDialogActivity.class, intent).setup().get();
    }

    /** Taps the screen's operation button and confirms the dialog it asks. */
    private void operate(DispatchingDetailDialogActivity detail, String question) {
        click(detail.findViewById(R.id.tv_operation));
        // Assumes the tap opened a SweetAlertDialog as the latest dialog; otherwise the cast
        // fails.
        SweetAlertDialog ask = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(question, text(ask.findViewById(cn.pedant.SweetAlert.R.id.title_text)));
        click(ask.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
    }

    @Test
    public void aRowOfTheWaybillListOpensTheOrderAndTheOwnerCancelsIt() throws Exception {
        Map<String, Object> order = order(1);
        // A bare AppCompatActivity only hosts the dialog fragment.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PublisherOrderTabDialogFragment tabs = new PublisherOrderTabDialogFragment();
        tabs.show(host.getSupportFragmentManager(), null);
        // Idling commits the show transaction, so tabs.getView() is no longer null.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = tabs.getView().findViewById(R.id.vp_order);
        // The ViewPager only creates its page fragments once it is measured and laid out.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        // Relies on getItem(0) returning the fragment the pager attached, because its view is read
        // next.
        Fragment all = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView list = all.getView().findViewById(R.id.recyclerview);
        // The rows arrive asynchronously from the backend.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        @SuppressWarnings("unchecked")
        List<PublisherOrderListModel.DateBean> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<PublisherOrderListModel.DateBean, ?>) list.getAdapter()).getData();
        assertEquals(order.get("orderId"), rows.get(0).getOrderId());
        // Without a layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(DispatchingDetailDialogActivity.class.getName(), opened.getComponent().getClassName());

        DispatchingDetailDialogActivity detail = Robolectric.buildActivity(DispatchingDetailDialogActivity.class, opened).setup().get();
        waitFor(() -> "运单分配中".equals(text(detail.findViewById(R.id.tv_state))));
        // Values come from order(): freight "80.0" is shown as ¥80.00元 and mileage "9.6" as
        // 9.60km.
        assertEquals("¥80.00元", text(detail.findViewById(R.id.tv_total_money)));
        assertEquals("9.60km", text(detail.findViewById(R.id.tv_distance)));
        assertEquals("2单", text(detail.findViewById(R.id.order_number)));
        assertEquals(3, ((ListView) detail.findViewById(R.id.lv_address)).getAdapter().getCount());
        assertEquals("取消发货", text(detail.findViewById(R.id.tv_operation)));

        operate(detail, "确定取消该订单？");
        waitFor(() -> "已取消".equals(text(detail.findViewById(R.id.tv_state))));
        // The backend's cancel is expected to set orderState to 6 in the shared map.
        assertEquals(6, order.get("orderState"));
    }

    @Test
    public void theOwnerConfirmsTheReceiptOfADeliveredOrder() throws Exception {
        Map<String, Object> order = order(5);
        // Set before the screen opens, so it loads this value. After confirming receipt the screen
        // offers 评价本次服务.
        order.put("toDriverComment", "0");
        DispatchingDetailDialogActivity detail = open(order);
        waitFor(() -> "确定收货".equals(text(detail.findViewById(R.id.tv_state))));
        assertEquals("王师傅", text(detail.findViewById(R.id.tv_name)));

        operate(detail, "确定收到该订单的货物？");
        waitFor(() -> "待评价".equals(text(detail.findViewById(R.id.tv_state))));
        // receiptConfirmed is written into the map by the backend's confirm request.
        assertEquals(true, order.get("receiptConfirmed"));
        assertEquals("评价本次服务", text(detail.findViewById(R.id.tv_operation)));
    }

    @Test
    public void anOrderTheDriverHasReachedIsNoLongerCancelled() throws Exception {
        Map<String, Object> order = order(2);
        DispatchingDetailDialogActivity detail = open(order);
        waitFor(() -> "等待司机装货".equals(text(detail.findViewById(R.id.tv_state))));
        // The driver arrives at the loading place meanwhile.
        order.put("orderState", 3);

        operate(detail, "确定取消该订单？");
        // The refusal comes back as a toast, and the screen then reloads to show state 3's text
        // 待发货.
        waitFor(() -> "订单当前状态不能取消".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "待发货".equals(text(detail.findViewById(R.id.tv_state))));
        assertEquals(3, order.get("orderState"));
        // No cancelTime means the refused cancel left the order untouched.
        assertTrue(order.get("cancelTime") == null);
    }
}
