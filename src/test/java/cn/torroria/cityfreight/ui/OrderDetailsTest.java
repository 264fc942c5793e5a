/*
 * Drives the order details screen, and the screens it opens, against a local backend that starts
 * fresh for each test. Tests check both what the screens show and what the backend's store
 * records. setUp registers a publisher and a driver with a car in the store, and saves the
 * publisher's login. Each test places an order through the app's data layer, opens screens through
 * open so their controllers are kept, and moves the order forward by making the driver's
 * data-layer calls itself. The details screen polls from background threads, so every check waits
 * through waitFor. tearDown destroys each opened controller, then interrupts and joins any polling
 * threads still alive.
 */
package cn.torroria.cityfreight.ui;

import static cn.torroria.cityfreight.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import cn.torroria.cityfreight.AppTestSupport;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.data.DataLayer;
import cn.torroria.cityfreight.injection.component.ApplicationComponent;
import cn.torroria.cityfreight.ui.order.OrderCommentActivity;
import cn.torroria.cityfreight.ui.order.model.RushOrdersReq;
import cn.torroria.cityfreight.ui_r.publisher.bean.CreateOrderBodyBean;
import cn.torroria.cityfreight.ui_r.publisher.ui.OrderDetailsActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.OrderFeeDetailsActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.OrderGoodsDetailsAppActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.OrderQuestionActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishCheckDriverHomePageActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.report.DealWithAbnormalFragment;
import cn.torroria.cityfreight.ui_r.publisher.ui.report.OrderReportAbnormalActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.report.ReportAbnormalFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterMainActivity;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.torroria.common.model.tcps.PublisherInfo;
import com.torroria.common.ui.picture.ScanPictureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The order after it is placed: its details following the driver through the backend, rating,
 * cancelling, reporting a problem, following the driver and sharing by SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {
    /**
     * Static, so the counter keeps running across tests in the run and phone numbers never repeat.
     * Each setUp takes two values, so the first test uses 1 and 2, the next uses 3 and 4, and so
     * on.
     */
    private static int sNextPhone = 1;
    private Backend backend;
    private Map<String, Object> user;
    private Map<String, Object> driver;
    private DataLayer.UserDataSource data;
    /**
     * Every controller opened through open, in opening order. tearDown walks this list, and the
     * first test reads index 0 back as its details screen.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        AppTestSupport.routeFromThisApplication();
        // The debouncer's enabled flag is static and carries over between tests. Forcing it true
        // before each test lets the first click of the test through.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The store's user record for this phone. Its userId and tel fill the saved login and the
        // order's sender fields.
        user = backend.store.user(String.format("1370010%04d", sNextPhone++));
        LoginResult login = new LoginResult();
        login.setId((String) user.get("userId"));
        login.setTel((String) user.get("tel"));
        AuthUtil.save(login);
        // As the home fetched it.
        AuthUtil.savePublisherInfo(new Gson().fromJson(new Gson().toJson(user), PublisherInfo.class));
        driver = backend.store.user(String.format("1390010%04d", sNextPhone++));
        // userType 0 goes on the driver's record; it is the same value the position report later
        // sends as userClass.
        driver.put("userType", 0);
        driver.put("realName", "张师傅");
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("license", "京A12345");
        car.put("carType", "小面包车");
        // The license and car type are what the details screen shows once the order is taken,
        // joined with two spaces into one text.
        driver.put("car", car);
        // Taken from the application's component, so orders placed and driver steps made here go
        // through the app's own data layer to the backend.
        data = ApplicationComponent.Instance.get().getDataLayer().getUserDataSource();
    }

    @After
    public void tearDown() throws InterruptedException {
        // Ends the screens' polling threads: destroyed, a screen stops them after their sleep, which
        // is cut short here so no poll outlives this test.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Any thread whose class is nested in OrderDetailsActivity is treated as one of its
        // polling threads. The interrupt cuts its sleep short, and join waits up to ten seconds
        // for it to end before the next test starts.
        for (Thread poll : Thread.getAllStackTraces().keySet()) {
            if (poll.getClass().getName().startsWith(OrderDetailsActivity.class.getName() + "$")) {
                poll.interrupt();
                poll.join(10_000);
            }
        }
    }

    /** An order with two stops, in the request shape the confirm screen sends. */
    private String placeOrder(String firstStopTel) {
        // These values show up later on the fee screen: startingPrice 30 appears as ¥ 30, and
        // chargesBeyondDischargePoint 20 appears as ¥ 20.0.
        CreateOrderBodyBean body = new CreateOrderBodyBean();
        body.fbzId = (String) user.get("userId");
        body.fbzName = "李四";
        body.deliverName = "李四";
        body.deliverTel = (String) user.get("tel");
        body.carType = "小面包车";
        body.freight = "45.0";
        body.payType = "2";
        body.startAddress = "东长安街";
        body.startLat = "39.903740";
        body.startLon = "116.397827";
        body.orderDescription = "家具";
        body.orderNum = "3";
        body.orderNumUnit = "1";
        body.totalMileage = "8.2";
        body.startingPrice = "30";
        body.startingKilometers = 3;
        body.chargeForOverMileage = "2.5";
        body.defaultUnloadingPoint = "1";
        body.chargesBeyondDischargePoint = "20";
        body.orderArriveDetails = new ArrayList<>();
        // The two stops are numbered 1 and 2, and driverDeliveryHasDone names them by these
        // numbers. The first stop's phone comes from the caller and may be null; the second stop
        // never has one.
        body.orderArriveDetails.add(new CreateOrderBodyBean.OrderArriveDetailsBean("建国门外大街1号", "39.909142", "116.459730", "王五", firstStopTel, "1"));
        body.orderArriveDetails.add(new CreateOrderBodyBean.OrderArriveDetailsBean("三里屯路19号", "39.933609", "116.454700", "赵六", null, "2"));
        // Blocks on the first answer of the create request, and returns its data as the new
        // order's id.
        return data.createOrder(body).blockingFirst().getData();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // The two polling periods are set after build but before setup, so the screen's creation
        // already sees the short values.
        if (type == OrderDetailsActivity.class) {
            // The screen's own polling, at a pace a test can wait for.
            ReflectionHelpers.setField(controller.get(), "freshOrderTime", 300);
            ReflectionHelpers.setField(controller.get(), "cyzDetailsFreshTime", 300);
        }
        opened.add(controller);
        // setup runs create, start, post-create, resume and visible, so the returned screen is
        // resumed and on display.
        return controller.setup().get();
    }

    private OrderDetailsActivity details(String orderId) throws Exception {
        OrderDetailsActivity details = open(OrderDetailsActivity.class, new Intent().putExtra("orderid", orderId));
        // Waiting until the order number view shows the id means the first fetch of the details
        // has answered before any check runs.
        waitFor(() -> shown(details, R.id.order_number).equals(orderId));
        return details;
    }

    private static Intent nextStarted() {
        // Removes and returns the oldest start the application recorded. Each call uses up one
        // start, so tests read it straight after the click that caused it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void click(View view) {
        // Idling the main looper before the click runs pending posts, so the click lands on a
        // current view. Idling after it means any work the click posted is done when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String shown(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) throws Exception {
        waitFor(() -> {
            // Measuring and laying out the list at 1080 by 4000 pixels makes it bind rows. The
            // loop repeats until the wanted position has a holder, because the adapter's data may
            // still be arriving.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps an entry of the details screen's "more" menu. */
    private static void more(OrderDetailsActivity details, String entry) {
        click(details.findViewById(R.id.check_more));
        // entry is the name of a View field on the details screen. It is read by reflection after
        // the first click has shown the menu.
        click((View) ReflectionHelpers.getField(details, entry));
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The driver's position report, as the driver app posts it. */
    private void reportPosition(String lat, String lon) throws Exception {
        // Posts directly to the backend's driver-location route, the way the driver side would.
        // The base address comes from the Backend server property, with a local default when the
        // property is unset.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(Backend.SERVER_PROPERTY,
                "http://127.0.0.1:18080/") + "city-zuul/user/city-user/user/saveDriverLocation").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            // The JSON body is put together by hand from the driver's id and the two coordinates,
            // which are sent as strings.
            out.write(("{\"userId\":\"" + driver.get("userId") + "\",\"userClass\":\"0\",\"lat\":\"" + lat
                    + "\",\"lon\":\"" + lon + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response completes the request. A body containing state 0 is taken as
        // success.
        assertTrue(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"state\":0"));
    }

    private void take(String orderId) {
        RushOrdersReq take = new RushOrdersReq();
        take.setCyzId((String) driver.get("userId"));
        take.setOrderId(orderId);
        // The driver takes the order through the data layer's refuseOrder call, with the driver's
        // id as cyzId. A state of 0 means the backend accepted it.
        assertEquals(0, data.refuseOrder(take).blockingFirst().getState());
    }

    private Map<String, Object> order(String orderId) {
        return backend.store.orders.get(orderId);
    }

    @Test
    public void theDetailsFollowTheDriverToTheEndAndTheDriverIsRated() throws Exception {
        String orderId = placeOrder("13600000001");
        OrderDetailsActivity details = details(orderId);
        // Before any driver takes the order, the screen shows the dispatching status and the
        // cancel entry is visible.
        assertEquals("系统派单中···", shown(details, R.id.wait_status));
        assertEquals(View.VISIBLE, ((View) ReflectionHelpers.getField(details, "cancelOrder")).getVisibility());
        click(details.findViewById(R.id.price_details));
        // Robolectric only records started activities, so each screen the details open is built
        // here by hand from the recorded intent.
        OrderFeeDetailsActivity fees = open(OrderFeeDetailsActivity.class, nextStarted());
        assertEquals("¥ 30", shown(fees, R.id.start_price));
        assertEquals("¥ 20.0", shown(fees, R.id.overunload_price));
        click(details.findViewById(R.id.tv_goods_detail));
        assertEquals("家具", shown(open(OrderGoodsDetailsAppActivity.class, nextStarted()), R.id.tv_goods_des));

        take(orderId);
        waitFor(() -> shown(details, R.id.cyz_car_type).equals("京A12345  小面包车"));
        reportPosition("39.906", "116.420");
        // The wait reads this one object again and again, so it passes only if the screen updates
        // this same instance in place rather than replacing it.
        LatLonPoint driverPoint = ReflectionHelpers.getField(details, "driverLatLonPoint");
        waitFor(() -> driverPoint.getLatitude() == 39.906 && driverPoint.getLongitude() == 116.420);

        // Loading adds the first photo, stop 1 adds the second and stop 2 adds the third. The
        // viewer later shows that third photo as 3/3.
        assertEquals(0, data.arrivePlace(orderId).blockingFirst().getState());
        assertEquals(0, data.driverConfirmUploadGoods("http://127.0.0.1/oss/load.jpg", orderId).blockingFirst().getState());
        RecyclerView photos = details.findViewById(R.id.gv_load);
        waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 1);
        reportPosition("39.909", "116.455");
        waitFor(() -> driverPoint.getLongitude() == 116.455);
        assertEquals(0, data.driverDeliveryHasDone("http://127.0.0.1/oss/stop1.jpg", orderId, "1").blockingFirst().getState());
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        // The rate button stays hidden while a stop is still open, and appears only after the
        // second stop is delivered.
        assertEquals(View.GONE, details.findViewById(R.id.comment).getVisibility());
        assertEquals(0, data.driverDeliveryHasDone("http://127.0.0.1/oss/stop2.jpg", orderId, "2").blockingFirst().getState());
        waitFor(() -> details.findViewById(R.id.comment).getVisibility() == View.VISIBLE);

        click(row(photos, 2));
        ScanPictureActivity viewer = open(ScanPictureActivity.class, nextStarted());
        assertEquals("3/3", shown(viewer, R.id.tv_index));

        click(details.findViewById(R.id.comment));
        OrderCommentActivity rating = open(OrderCommentActivity.class, nextStarted());
        ((RatingBar) rating.findViewById(R.id.cyz_score)).setRating(4);
        ((EditText) rating.findViewById(R.id._et_comment)).setText("准时送达");
        click(rating.findViewById(R.id._bt_submit));
        waitFor(rating::isFinishing);
        // The newest comment in the store is the one this rating created. score 4 comes from the
        // rating bar, and userType 1 is the value stored for the rater.
        Map<String, Object> comment = backend.store.comments.get(backend.store.comments.size() - 1);
        assertEquals(driver.get("userId"), comment.get("commentedId"));
        assertEquals(user.get("userId"), comment.get("userId"));
        assertEquals("1", comment.get("userType"));
        assertEquals(4, comment.get("score"));
        assertEquals("准时送达", comment.get("content"));

        // The details screen is index 0 of the opened list. After a pause and resume it is
        // expected to refresh, and then it hides the rate button for a rated order.
        ActivityController<?> screen = opened.get(0);
        screen.pause().resume();
        waitFor(() -> details.findViewById(R.id.comment).getVisibility() == View.GONE);
    }

    @Test
    public void aPlacedOrderIsCancelledWithAReason() throws Exception {
        String orderId = placeOrder("13600000001");
        OrderDetailsActivity details = details(orderId);
        // The reason dialog loads its list by itself. Waiting for its isLoadSuc flag keeps the
        // later tap from landing on an empty list.
        waitFor(() -> ReflectionHelpers.<Boolean>getField(ReflectionHelpers.getField(details, "reasonConfigDialog"), "isLoadSuc"));
        more(details, "cancelOrder");
        android.app.Dialog reasons = ShadowDialog.getLatestDialog();
        assertTrue(reasons.isShowing());
        // Picks the second reason, so the saved cancelReason has to equal the content of the
        // store's reasons entry at index 1.
        click(row(reasons.findViewById(R.id.list), 1).findViewById(R.id.item_reason));
        click(reasons.findViewById(R.id.comfir));

        waitFor(() -> shown(details, R.id.wait_status).equals("订单已取消"));
        // The backend stores orderState 6 for the cancelled order.
        assertEquals(6, order(orderId).get("orderState"));
        assertEquals(backend.store.reasons.get(1).get("content"), order(orderId).get("cancelReason"));
    }

    @Test
    public void aTipIsPaidThroughThePayCentreAndShownOnTheOrder() throws Exception {
        String orderId = placeOrder("13600000001");
        OrderDetailsActivity details = details(orderId);
        click(details.findViewById(R.id.reward_panel));
        android.app.Dialog reward = ShadowDialog.getLatestDialog();
        // Choosing ten sets the tip, which the pay intent carries as money 10.0 with the tip pay
        // type for this order.
        click(reward.findViewById(R.id.ten));
        click(reward.findViewById(R.id.comfir));
        Intent pay = nextStarted();
        assertEquals(PayCenterMainActivity.class.getName(), pay.getComponent().getClassName());
        PayModel model = pay.getParcelableExtra("KEY_PAY_DATA");
        assertEquals(orderId, model.getOrderId());
        assertEquals(10.0, model.getMoney(), 0.001);
        assertEquals("TCPS_PAY_TIPS", model.getPayTypeStr());

        Map<String, Object> wallet = backend.store.wallet((String) user.get("userId"));
        // The wallet gets its balance and password before the pay center opens, so the wallet
        // option can cover the 10.
        wallet.put("balance", 100.0);
        wallet.put("payPassword", "123456");
        PayCenterMainActivity center = open(PayCenterMainActivity.class, pay);
        ((RadioButton) center.findViewById(cn.torroria.wallet.R.id.rbPocketMoney)).setChecked(true);
        ((EditText) center.findViewById(cn.torroria.wallet.R.id.etPassword)).setText("123456");
        click(center.findViewById(cn.torroria.wallet.R.id.btnPay));
        waitFor(center::isFinishing);
        // Once the tip is paid, the details screen changes its reward label and shows the amount
        // already given.
        waitFor(() -> shown(details, R.id.reward_text).equals("继续打赏司机"));
        assertEquals("￥ 10.0", shown(details, R.id.already_reward));
        assertEquals(View.VISIBLE, details.findViewById(R.id.already_reward).getVisibility());
    }

    @Test
    public void aProblemIsReportedWithPhotosAndItsStateShowsWhenReopened() throws Exception {
        String orderId = placeOrder("13600000001");
        OrderDetailsActivity details = details(orderId);
        click(details.findViewById(R.id.question));
        OrderQuestionActivity question = open(OrderQuestionActivity.class, nextStarted());
        assertEquals("费用问题", ((TextView) ((ViewGroup) question.findViewById(R.id.fee_panel)).getChildAt(0)).getText().toString());
        // A height above zero after setup shows that the error and service panels were laid out
        // and not hidden.
        assertTrue(question.findViewById(R.id.error_panel).getHeight() > 0 && question.findViewById(R.id.service_panel).getHeight() > 0);
        click(question.findViewById(R.id.fee_panel));
        OrderReportAbnormalActivity report = open(OrderReportAbnormalActivity.class, nextStarted());
        waitFor(() -> report.getSupportFragmentManager().findFragmentByTag(ReportAbnormalFragment.TAG) != null);
        View form = report.getSupportFragmentManager().findFragmentByTag(ReportAbnormalFragment.TAG).getView();

        // Submitting with no type chosen shows a toast and leaves the report on the form, with no
        // handling fragment added.
        click(form.findViewById(R.id.btn_submit));
        waitFor(() -> "请选择异常类型".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(report.getSupportFragmentManager().findFragmentByTag(DealWithAbnormalFragment.TAG));

        RecyclerView groups = form.findViewById(R.id.rv_abnormal);
        // Row 1 of the groups is the fee group. Tapping its title expands it, which the down arrow
        // shows, while row 0 stays collapsed.
        View fees = row(groups, 1);
        click(fees.findViewById(R.id.ll_title));
        assertEquals(R.mipmap.report_down_arrow, shadowOf(((android.widget.ImageView) fees.findViewById(R.id.iv_arrow)).getDrawable()).getCreatedFromResId());
        click(row(fees.findViewById(R.id.rv_child_abnormal), 0).findViewById(R.id.ll_item));
        assertEquals(View.VISIBLE, row(groups, 1).findViewById(R.id.rv_child_abnormal).getVisibility());
        assertEquals(View.GONE, row(groups, 0).findViewById(R.id.rv_child_abnormal).getVisibility());
        click(row(form.findViewById(R.id.rv_image), 0).findViewById(R.id.iv_image));
        ArrayList<LocalMedia> photos = new ArrayList<>();
        // One 8 by 8 bitmap is written to three temp files, giving three distinct photos to
        // upload.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 3; i++) {
            File photo = File.createTempFile("problem", ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(new LocalMedia(photo.getPath()));
        }
        // The album's answer, as the picker hands it back to the screen.
        ReflectionHelpers.callInstanceMethod(report, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, 188),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, photos)));
        // The returned selection is followed by a dialog, and confirming it lets the grid take the
        // three photos.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        RecyclerView images = form.findViewById(R.id.rv_image);
        waitFor(() -> images.getAdapter().getItemCount() == 3);
        ((EditText) form.findViewById(R.id.et_remark)).setText("司机要求加价二十元");
        click(form.findViewById(R.id.btn_submit));

        // The report is stored on the order as an abnormalOrders map. Its exceptionUrl is a
        // comma-joined list whose three entries must be distinct jpg URLs.
        waitFor(() -> order(orderId).get("abnormalOrders") != null);
        Map<?, ?> saved = (Map<?, ?>) order(orderId).get("abnormalOrders");
        assertEquals("费用问题", saved.get("typeOfException"));
        assertEquals("司机临时要求加价", saved.get("exception"));
        assertEquals("司机要求加价二十元", saved.get("exceptionRemark"));
        List<String> urls = Arrays.asList(((String) saved.get("exceptionUrl")).split(","));
        assertEquals(3, new HashSet<>(urls).size());
        for (String url : urls) {
            assertTrue(url.matches("http.*\\.jpg"));
        }
        waitFor(() -> report.getSupportFragmentManager().findFragmentByTag(DealWithAbnormalFragment.TAG) != null);

        // A new report screen for the same order opens straight on the handling step: the second
        // step is selected and no form fragment is present.
        OrderReportAbnormalActivity reopened = open(OrderReportAbnormalActivity.class,
                new Intent().putExtra("order_id", orderId));
        waitFor(() -> reopened.getSupportFragmentManager().findFragmentByTag(DealWithAbnormalFragment.TAG) != null);
        assertTrue(reopened.findViewById(R.id.ll_steep2).isSelected());
        assertNull(reopened.getSupportFragmentManager().findFragmentByTag(ReportAbnormalFragment.TAG));
    }

    @Test
    public void theDriverIsFollowedFromHisPageAndTheOrderSharedBySms() throws Exception {
        String orderId = placeOrder(null);
        // The order is taken before the details open, so the driver panel can become visible
        // without any state change during the test.
        take(orderId);
        OrderDetailsActivity details = details(orderId);
        waitFor(() -> details.findViewById(R.id.cyz_panel).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.cyz_panel));
        PublishCheckDriverHomePageActivity page = open(PublishCheckDriverHomePageActivity.class, nextStarted());
        waitFor(() -> shown(page, R.id.driver_name).equals("张师傅"));
        // Following stores a record holding the user id, the driver id and the driver's phone, and
        // the button switches to its unfollow text.
        click(page.findViewById(R.id.follow));
        waitFor(() -> shown(page, R.id.follow).equals("取消收藏"));
        Map<String, Object> follow = backend.store.follows.get(backend.store.follows.size() - 1);
        assertEquals(user.get("userId"), follow.get("userId"));
        assertEquals(driver.get("userId"), follow.get("driverId"));
        assertEquals(driver.get("tel"), follow.get("driverTel"));

        more(details, "shareOrder");
        click(latestPopup().getContentView().findViewById(R.id.share_message));
        View asking = latestPopup().getContentView();
        // Send is tapped once with the number still empty, then again after typing it. The wait
        // looks only at the newest SMS record, so only a send to the typed number counts.
        click(asking.findViewById(R.id.send));
        ((EditText) asking.findViewById(R.id.destination_number)).setText("13600000009");
        click(asking.findViewById(R.id.send));
        waitFor(() -> !backend.store.sentSms.isEmpty() && "13600000009".equals(
                backend.store.sentSms.get(backend.store.sentSms.size() - 1).get("tel")));
        assertEquals(orderId, backend.store.sentSms.get(backend.store.sentSms.size() - 1).get("orderId"));
    }
}
