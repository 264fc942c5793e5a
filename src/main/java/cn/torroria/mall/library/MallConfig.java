/*
 * Holds the host app's mall settings as one immutable instance. The instance is built through
 * Builder, and init publishes it to a static field that get reads. getMallService lazily turns
 * getApi() into a Retrofit client for MallService, whose relative paths resolve against that URL.
 * init must run before any get call, and a later init swaps in a fresh instance that builds its
 * own service.
 */
package cn.torroria.mall.library;

import com.google.gson.JsonObject;

import cn.torroria.mall.library.bean.Advert;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.bean.DiscountEntranceResult;
import cn.torroria.mall.library.bean.HomePageResult;
import cn.torroria.mall.library.bean.ProductDetailWrapperResult;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.contract.ImageLoader;
import cn.torroria.mall.library.model.VehicleBrandResult;
import cn.torroria.mall.library.ui.address.MyAddressListActivity;
import cn.torroria.mall.library.ui.job.JobListDialogFragment;
import cn.torroria.mall.library.ui.order.OrderWrapperDialogFragment;
import cn.torroria.mall.library.ui.truck.TruckListDialogFragment;
import cn.torroria.mall.library.ui.truck.new_truck.TrukDetailActivity;
import cn.torroria.mall.library.util.ApolloBus;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The mall's settings, given once by the host app (MallConfig.init) before a mall screen opens:
 * server addresses, platform type, toolbar look, the host's AuthProvider and ImageLoader. Mall
 * screens read it through MallConfig.get().
 */
public class MallConfig {

    /**
     * Tag of the unread-message count event; the payload is an Integer.
     */
    public static final String EVENT_MSG_COUNT = "event_msg_count";

    /**
     * volatile so that an instance set by init on one thread is seen fully built by get on
     * another, without locking.
     */
    private static volatile MallConfig sInstance;

    /**
     * All settings are final and fixed when the instance is built; only the service is created
     * later.
     */
    private final String api;
    private final String apiOSS;
    private final String baseNoUrl;
    private final int appType;
    private final int toolbarTextColor;
    private final int toolbarBgColor;
    private final boolean toolMallBackButton;
    private final AuthProvider authProvider;
    private final ImageLoader imageLoader;
    /**
     * Built lazily by getMallService and cached; it is the only mutable field, guarded by that
     * method's lock on this instance.
     */
    private MallService mMallService;

    /**
     * Copies the builder's values into final fields; within this class, only Builder.loader calls
     * it.
     */
    private MallConfig(Builder builder) {
        this.api = builder.api;
        this.apiOSS = builder.apiOSS;
        this.baseNoUrl = builder.baseNoUrl;
        this.appType = builder.appType;
        this.toolbarTextColor = builder.toolbarTextColor;
        this.toolbarBgColor = builder.toolbarBgColor;
        this.toolMallBackButton = builder.toolMallBackButton;
        this.authProvider = builder.authProvider;
        this.imageLoader = builder.imageLoader;
    }

    /**
     * Replaces the settings; the latest call wins.
     */
    public static void init(MallConfig config) {
        // Nothing is merged. Later get calls see the new instance, which starts with no service
        // and builds its own client from its own api.
        sInstance = config;
    }

    /**
     * @throws IllegalStateException when init has not been called yet
     */
    public static MallConfig get() {
        // Reads the volatile field once, so the null check and the return use the same instance
        // even if init runs in between.
        MallConfig config = sInstance;
        // Throwing here makes an init that never ran fail at once, instead of later as a null URL
        // or provider.
        if (config == null) {
            throw new IllegalStateException("MallConfig.init has not been called");
        }
        return config;
    }

    /**
     * The mall server's base URL, ending with "/".
     */
    public String getApi() {
        return api;
    }

    /**
     * Base URL of the pictures the mall server names by path.
     */
    public String getApiOSS() {
        return apiOSS;
    }

    /**
     * The main server's base URL (orders and payment), ending with "/".
     */
    public String getBaseNoUrl() {
        return baseNoUrl;
    }

    /**
     * The host platform: 1, 2 or 3 (this app).
     */
    public int getAppType() {
        return appType;
    }

    /**
     * Colour ints exactly as given to the builder, 0 when never set.
     */
    public int getToolbarTextColor() {
        return toolbarTextColor;
    }

    public int getToolbarBgColor() {
        return toolbarBgColor;
    }

    /**
     * Whether the mall home shows a back button (true when it is shown as a dialog over the host).
     */
    public boolean getToolMallBackButton() {
        return toolMallBackButton;
    }

    public AuthProvider getAuthProvider() {
        return authProvider;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Tells the mall screens the number of unread chat messages (Apollo tag EVENT_MSG_COUNT).
     */
    public void notifyChangeMsgCount(int count) {
        // The int is boxed into the Integer payload that the tag's listeners expect.
        ApolloBus.getDefault().send(EVENT_MSG_COUNT, count);
    }

    /**
     * The mall server's API on getApi(), made on first use.
     */
    public synchronized MallService getMallService() {
        // synchronized makes concurrent first calls build only one client per instance.
        if (mMallService == null) {
            // Retrofit rejects a null api and a base URL whose path does not end in "/", so a bad
            // setting fails here on first use. Gson parses the responses, and each call becomes an
            // RxJava 2 Observable that sends its request only when subscribed.
            mMallService = new Retrofit.Builder()
                    .baseUrl(api)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(MallService.class);
        }
        return mMallService;
    }

    /**
     * The mall server's calls, relative to getApi().
     */
    public interface MallService {

        /**
         * The home page's hot goods.
         */
        @GET("home/getHomePage")
        Observable<HomePageResult> getMallIndex();

        /**
         * The banner's slides, as a plain JSON array.
         */
        @GET("home/getAdvertList")
        Observable<List<Advert>> getMallAdvertList();

        /**
         * Which entrances the home page shows.
         */
        @GET("home/getDiscountEntrance")
        Observable<DiscountEntranceResult> getDiscountEntrance();

        /**
         * goodsId goes into the query string; Retrofit leaves out a query parameter whose value is
         * null.
         */
        @GET("home/getGoodsDetail")
        Observable<ProductDetailWrapperResult> getGoodsDetail(@Query("goodsId") String goodsId);

        /**
         * The user's default delivery address: {"state":0,"data":{...}}, data null when there is
         * none.
         */
        @GET("address/getDefaultAddress")
        Observable<JsonObject> getDefaultAddress(@Query("userId") String userId);

        /**
         * One page (from 1) of the goods of a type, e.g. "common_type".
         */
        @GET("goods/getGoodsList")
        Observable<BaseResp<List<HomePageResult.DataBean.GoodsDataBean>>> getGoodsList(@Query("type") String type, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

        /**
         * A new order of goodsNum pieces, to the address; it starts unpaid.
         */
        @FormUrlEncoded
        @POST("order/submitOrder")
        Observable<BaseResp<Object>> submitOrder(@Field("userId") String userId, @Field("goodsId") String goodsId, @Field("goodsNum") int goodsNum, @Field("addressId") String addressId);

        /**
         * A fuel card top-up order of amount yuan; it starts unpaid.
         */
        @FormUrlEncoded
        @POST("order/submitOilOrder")
        Observable<BaseResp<Object>> submitOilOrder(@Field("userId") String userId, @Field("cardNo") String cardNo, @Field("amount") int amount, @Field("phone") String phone);

        /**
         * The user's orders in orderState (0 = all, 1 unpaid, 2 to ship, 3 shipped, 4 done).
         */
        @GET("order/getOrderList")
        Observable<BaseResp<List<OrderWrapperDialogFragment.Order>>> getOrderList(@Query("userId") String userId, @Query("orderState") int orderState);

        /**
         * orderNo and userId go in a form-encoded body. These paths have no leading slash, so they
         * resolve under getApi()'s path and not at the host root.
         */
        @FormUrlEncoded
        @POST("order/cancelOrder")
        Observable<BaseResp<Object>> cancelOrder(@Field("orderNo") String orderNo, @Field("userId") String userId);

        /**
         * The signed WeChat Pay fields of an unpaid order.
         */
        @GET("wxpay/pay")
        Observable<BaseResp<WechatPayData>> getWeChatPayData(@Query("orderNo") String orderNo, @Query("userId") String userId);

        /**
         * Returns all of the user's addresses in one list, with no paging parameters.
         */
        @GET("address/getAddressList")
        Observable<BaseResp<List<MyAddressListActivity.Address>>> getAddressList(@Query("userId") String userId);

        @FormUrlEncoded
        @POST("address/addAddress")
        Observable<BaseResp<Object>> addAddress(@Field("userId") String userId, @Field("name") String name, @Field("phone") String phone,
                                                @Field("area") String area, @Field("detail") String detail, @Field("isDefault") boolean isDefault);

        /**
         * Both ids travel as form fields in the body, not in the query string.
         */
        @FormUrlEncoded
        @POST("address/deleteAddress")
        Observable<BaseResp<Object>> deleteAddress(@Field("userId") String userId, @Field("addressId") String addressId);

        /**
         * Paged by pageIndex and pageSize only; the request carries no user, so the list is not
         * filtered by one.
         */
        @GET("job/getJobList")
        Observable<BaseResp<List<JobListDialogFragment.Job>>> getJobList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

        /**
         * Takes no parameters, and the reply is VehicleBrandResult itself, not wrapped in
         * BaseResp.
         */
        @GET("car/getVehicleBrandList")
        Observable<VehicleBrandResult> getVehicleBrandList();

        /**
         * The user's wish to buy a new truck of a brand; the mall's staff call the phone back.
         */
        @FormUrlEncoded
        @POST("car/submitBuyIntention")
        Observable<BaseResp<Object>> submitBuyIntention(@Field("userId") String userId, @Field("phone") String phone, @Field("brandName") String brandName);

        /**
         * One page of second-hand trucks for sale; with a userId only that user's releases.
         */
        @GET("truck/getTruckList")
        Observable<BaseResp<List<TruckListDialogFragment.Truck>>> getTruckList(@Query("userId") String userId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

        /**
         * truckId goes into the query string; a null id is left out, so the server receives no
         * truckId at all.
         */
        @GET("truck/getTruckDetail")
        Observable<BaseResp<TrukDetailActivity.TruckDetail>> getTruckDetail(@Query("truckId") String truckId);

        /**
         * Fields: userId, title, plateNumber, price, mileage, city, description, contactName,
         * contactPhone, images (picture URLs joined by ",").
         */
        @FormUrlEncoded
        @POST("truck/releaseTruck")
        Observable<BaseResp<Object>> releaseTruck(@FieldMap Map<String, String> fields);

        /**
         * The owner's userId and the truckId are sent together as form fields.
         */
        @FormUrlEncoded
        @POST("truck/deleteTruck")
        Observable<BaseResp<Object>> deleteTruck(@Field("userId") String userId, @Field("truckId") String truckId);

        /**
         * Stores a picture (multipart part "file"); data is its URL.
         */
        @Multipart
        @POST("file/uploadImage")
        Observable<BaseResp<String>> uploadImage(@Part MultipartBody.Part file);
    }

    /**
     * Collects settings without validating them: unset strings and providers stay null, the
     * colours and appType stay 0, and the back button flag stays false.
     */
    public static class Builder {
        private String api;
        private String apiOSS;
        private String baseNoUrl;
        private int appType;
        private int toolbarTextColor;
        private int toolbarBgColor;
        private boolean toolMallBackButton;
        private AuthProvider authProvider;
        private ImageLoader imageLoader;

        public Builder api(String api) {
            this.api = api;
            return this;
        }

        public Builder apiOSS(String apiOSS) {
            this.apiOSS = apiOSS;
            return this;
        }

        public Builder BaseNoUrl(String baseNoUrl) {
            this.baseNoUrl = baseNoUrl;
            return this;
        }

        public Builder appType(int appType) {
            this.appType = appType;
            return this;
        }

        public Builder toolbarTextColor(int toolbarTextColor) {
            this.toolbarTextColor = toolbarTextColor;
            return this;
        }

        public Builder toolbarBgColor(int toolbarBgColor) {
            this.toolbarBgColor = toolbarBgColor;
            return this;
        }

        public Builder toolMallBackButton(boolean toolMallBackButton) {
            this.toolMallBackButton = toolMallBackButton;
            return this;
        }

        public Builder auth(AuthProvider authProvider) {
            this.authProvider = authProvider;
            return this;
        }

        /**
         * The image loader is the last setting: this call finishes the configuration and returns
         * it, ready for MallConfig.init.
         */
        public MallConfig loader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            // The constructor copies every field now, so changing this builder afterwards leaves
            // the returned config as it is, and calling loader again builds a separate instance.
            return new MallConfig(this);
        }
    }
}
