/*
 * Declares the app's data-access interfaces and a holder that supplies their implementations.
 * DataLayer keeps one injected instance of each of its eight nested interfaces and fills them in
 * its constructor from the application component. It hands each instance out through a getter that
 * adds no logic of its own. Callers pick a source, call one of its methods and subscribe to the
 * returned RxJava Observable, since every method in every interface returns one. The interfaces
 * cover user and order calls, mall calls, file upload and document checks, regions and usual
 * addresses, AMap searches, app versions, Alipay payment and IM accounts.
 */
package cn.torroria.cityfreight.data;

import android.app.Activity;

import cn.torroria.cityfreight.bean.body.ALiPayBindBody;
import cn.torroria.cityfreight.bean.body.ALiPayQrCodeBody;
import cn.torroria.cityfreight.bean.body.AddAddressBody;
import cn.torroria.cityfreight.bean.body.AddBindALiPayBody;
import cn.torroria.cityfreight.bean.body.AddCollectDriverBody;
import cn.torroria.cityfreight.bean.body.AddCommenBody;
import cn.torroria.cityfreight.bean.body.AddressListBody;
import cn.torroria.cityfreight.bean.body.AlipayBody;
import cn.torroria.cityfreight.bean.body.AuthenticationDriverBody;
import cn.torroria.cityfreight.bean.body.BankCardBody;
import cn.torroria.cityfreight.bean.body.BasicInfoBody;
import cn.torroria.cityfreight.bean.body.BatchRemoveCollectDriverBody;
import cn.torroria.cityfreight.bean.body.CancelOrderResultBean;
import cn.torroria.cityfreight.bean.body.CollectorDriverBody;
import cn.torroria.cityfreight.bean.body.CommentBody;
import cn.torroria.cityfreight.bean.body.ComparePasswordBody;
import cn.torroria.cityfreight.bean.body.CountersignOrderReceivingBody;
import cn.torroria.cityfreight.bean.body.EnterpriseInformationBody;
import cn.torroria.cityfreight.bean.body.EvaluationBody;
import cn.torroria.cityfreight.bean.body.FeedbackBody;
import cn.torroria.cityfreight.bean.body.GenerateOrdersBody;
import cn.torroria.cityfreight.bean.body.GenerateVipOrdersBody;
import cn.torroria.cityfreight.bean.body.GetDetailEarningsBody;
import cn.torroria.cityfreight.bean.body.GoodsInfo;
import cn.torroria.cityfreight.bean.body.GuaranteeSlipBody;
import cn.torroria.cityfreight.bean.body.IdBody;
import cn.torroria.cityfreight.bean.body.ImmediateDeliveryBody;
import cn.torroria.cityfreight.bean.body.Insurance;
import cn.torroria.cityfreight.bean.body.LoadingCompletedBody;
import cn.torroria.cityfreight.bean.body.LocationListBody;
import cn.torroria.cityfreight.bean.body.MessageListBody;
import cn.torroria.cityfreight.bean.body.ModifyCarrierInfoBody;
import cn.torroria.cityfreight.bean.body.NearbyCarNumberBody;
import cn.torroria.cityfreight.bean.body.OrderBid;
import cn.torroria.cityfreight.bean.body.OrderEvaluateBody;
import cn.torroria.cityfreight.bean.body.PlaceOrderBody;
import cn.torroria.cityfreight.bean.body.ResetPasswordBody;
import cn.torroria.cityfreight.bean.body.SubmitBidResult;
import cn.torroria.cityfreight.bean.body.TakeCashBody;
import cn.torroria.cityfreight.bean.body.UpdateAddressBody;
import cn.torroria.cityfreight.bean.body.UserAccountPasswordBody;
import cn.torroria.cityfreight.bean.body.VipImputedPriceBody;
import cn.torroria.cityfreight.bean.body.VipNewCreateOrderBody;
import cn.torroria.cityfreight.bean.body.WalleWithDrawalModle;
import cn.torroria.cityfreight.bean.body.WalletDetailsBody;
import cn.torroria.cityfreight.bean.body.WalletResetPasswordsBody;
import cn.torroria.cityfreight.bean.body.WalletResetPasswordsCheckoutBody;
import cn.torroria.cityfreight.bean.other.Advert;
import cn.torroria.cityfreight.bean.other.LatLngDistance;
import cn.torroria.cityfreight.bean.other.Region;
import cn.torroria.cityfreight.bean.response.ALiPayQrCodeResult;
import cn.torroria.cityfreight.bean.response.AccountResult;
import cn.torroria.cityfreight.bean.response.AddALiPayResult;
import cn.torroria.cityfreight.bean.response.AddAdressResult;
import cn.torroria.cityfreight.bean.response.AddCollectDriverResult;
import cn.torroria.cityfreight.bean.response.AddCommenResult;
import cn.torroria.cityfreight.bean.response.AdressListResult;
import cn.torroria.cityfreight.bean.response.AdvertisingResult;
import cn.torroria.cityfreight.bean.response.AlipaySignature;
import cn.torroria.cityfreight.bean.response.AllOrderResult;
import cn.torroria.cityfreight.bean.response.AvailableCityListResult;
import cn.torroria.cityfreight.bean.response.BankCardListResult;
import cn.torroria.cityfreight.bean.response.BannerListResult;
import cn.torroria.cityfreight.bean.response.BatchRemoveCollectDriverResult;
import cn.torroria.cityfreight.bean.response.BeginOrderReceivingResult;
import cn.torroria.cityfreight.bean.response.BindALiPayResult;
import cn.torroria.cityfreight.bean.response.CancelResult;
import cn.torroria.cityfreight.bean.response.CancellationPurseResult;
import cn.torroria.cityfreight.bean.response.CarArrivedResult;
import cn.torroria.cityfreight.bean.response.CarLicenseVerificationResult;
import cn.torroria.cityfreight.bean.response.CarOrderCancelResult;
import cn.torroria.cityfreight.bean.response.CarServiceLabelResult;
import cn.torroria.cityfreight.bean.response.CarTypeListResult;
import cn.torroria.cityfreight.bean.response.CarTypeResult;
import cn.torroria.cityfreight.bean.response.CardholderInformationEchoResult;
import cn.torroria.cityfreight.bean.response.CollectorDriverResult;
import cn.torroria.cityfreight.bean.response.CommentResult;
import cn.torroria.cityfreight.bean.response.CommonImputedPriceResult;
import cn.torroria.cityfreight.bean.response.CountersignOrderReceivingResult;
import cn.torroria.cityfreight.bean.response.CreateOrderInfoResult;
import cn.torroria.cityfreight.bean.response.CreateOrderResult;
import cn.torroria.cityfreight.bean.response.CreateOrderWinResult;
import cn.torroria.cityfreight.bean.response.DeleteAdressResult;
import cn.torroria.cityfreight.bean.response.DeliverGoodsModelResult;
import cn.torroria.cityfreight.bean.response.DriverLicenseVerificationResult;
import cn.torroria.cityfreight.bean.response.DriverOrdersListResult;
import cn.torroria.cityfreight.bean.response.Entry;
import cn.torroria.cityfreight.bean.response.FeedbackResult;
import cn.torroria.cityfreight.bean.response.FindOrderResult;
import cn.torroria.cityfreight.bean.response.GaodeAroundPoiListResult;
import cn.torroria.cityfreight.bean.response.GetCancellationOrderResult;
import cn.torroria.cityfreight.bean.response.GetCarrierInfoResult;
import cn.torroria.cityfreight.bean.response.GetConfirmGoodsResult;
import cn.torroria.cityfreight.bean.response.GetConsentCancelResult;
import cn.torroria.cityfreight.bean.response.GetDetailEarningsResult;
import cn.torroria.cityfreight.bean.response.GetDriverAccomplishResult;
import cn.torroria.cityfreight.bean.response.GetDriverOrderDetailsResult;
import cn.torroria.cityfreight.bean.response.GetDriverReachSiteResult;
import cn.torroria.cityfreight.bean.response.GetEnterpriseInformationResult;
import cn.torroria.cityfreight.bean.response.GetLoadingCompletedResult;
import cn.torroria.cityfreight.bean.response.GetMallWXPaySecretKeyResult;
import cn.torroria.cityfreight.bean.response.GetNearbyCarListResult;
import cn.torroria.cityfreight.bean.response.GetNearbyVehiclesResult;
import cn.torroria.cityfreight.bean.response.GetOrderDetailsResult;
import cn.torroria.cityfreight.bean.response.GetOwnerCancelOrderResult;
import cn.torroria.cityfreight.bean.response.GetOwnerConfirmReceiptResult;
import cn.torroria.cityfreight.bean.response.GetPublisherBaseInfoResult;
import cn.torroria.cityfreight.bean.response.GoodsAlipaySignature;
import cn.torroria.cityfreight.bean.response.GoodsOrderDetailResult;
import cn.torroria.cityfreight.bean.response.GoodsTypeResult;
import cn.torroria.cityfreight.bean.response.GuaranteeSlipDetailsResult;
import cn.torroria.cityfreight.bean.response.GuaranteeSlipResult;
import cn.torroria.cityfreight.bean.response.HomeAddressInfo;
import cn.torroria.cityfreight.bean.response.IdCardVerificationResult;
import cn.torroria.cityfreight.bean.response.Ignore;
import cn.torroria.cityfreight.bean.response.ImmediateDeliveryResult;
import cn.torroria.cityfreight.bean.response.InvoiceResult;
import cn.torroria.cityfreight.bean.response.LoadedResult;
import cn.torroria.cityfreight.bean.response.MallGoodsDetailResult;
import cn.torroria.cityfreight.bean.response.MallGoodsEvaListResult;
import cn.torroria.cityfreight.bean.response.MallGoodsListResult;
import cn.torroria.cityfreight.bean.response.MallGoodsParameterListResult;
import cn.torroria.cityfreight.bean.response.MallIndexResult;
import cn.torroria.cityfreight.bean.response.MallJobListResult;
import cn.torroria.cityfreight.bean.response.MallOrderListResult;
import cn.torroria.cityfreight.bean.response.MallSecondHandCarDetailResult;
import cn.torroria.cityfreight.bean.response.MallSecondHandCarListResult;
import cn.torroria.cityfreight.bean.response.MessageListResult;
import cn.torroria.cityfreight.bean.response.ModifyCarrierInfoResult;
import cn.torroria.cityfreight.bean.response.ModifyPasswordResult;
import cn.torroria.cityfreight.bean.response.OSSToken;
import cn.torroria.cityfreight.bean.response.OrderArrivedResult;
import cn.torroria.cityfreight.bean.response.OrderDetailResult;
import cn.torroria.cityfreight.bean.response.OrderEvaluateResult;
import cn.torroria.cityfreight.bean.response.OrderReceivingResult;
import cn.torroria.cityfreight.bean.response.OrderingOffResult;
import cn.torroria.cityfreight.bean.response.OrderingStateResult;
import cn.torroria.cityfreight.bean.response.OwPositionResult;
import cn.torroria.cityfreight.bean.response.PayListPayload;
import cn.torroria.cityfreight.bean.response.PickUpGoodsPayloadResult;
import cn.torroria.cityfreight.bean.response.ProceedEvaluationResult;
import cn.torroria.cityfreight.bean.response.ReportIntervalResult;
import cn.torroria.cityfreight.bean.response.ResetPasswordResult;
import cn.torroria.cityfreight.bean.response.RoleChoicesResult;
import cn.torroria.cityfreight.bean.response.SendCaptchaResult;
import cn.torroria.cityfreight.bean.response.SetEnterpriseInformationResult;
import cn.torroria.cityfreight.bean.response.StopTakingOrdersResult;
import cn.torroria.cityfreight.bean.response.SubmitOrderResult;
import cn.torroria.cityfreight.bean.response.UpdateAdressResult;
import cn.torroria.cityfreight.bean.response.UpgradeData;
import cn.torroria.cityfreight.bean.response.UsualAddressListResult;
import cn.torroria.cityfreight.bean.response.Version;
import cn.torroria.cityfreight.bean.response.VipDeliveryModeResult;
import cn.torroria.cityfreight.bean.response.VipImputedPriceResult;
import cn.torroria.cityfreight.bean.response.VipNewCreateOrderResult;
import cn.torroria.cityfreight.bean.response.WXPayQrCodeResult;
import cn.torroria.cityfreight.bean.response.WXPaySignatureResult;
import cn.torroria.cityfreight.bean.response.WalletALiPayResult;
import cn.torroria.cityfreight.bean.response.WalletAlipayBody;
import cn.torroria.cityfreight.bean.response.WalletDetailsResult;
import cn.torroria.cityfreight.bean.response.WalletInformationResult;
import cn.torroria.cityfreight.bean.response.WalletResetPasswordsCheckoutResult;
import cn.torroria.cityfreight.bean.response.WalletResetPasswordsResult;
import cn.torroria.cityfreight.bean.response.WalletWechatPayResult;
import cn.torroria.cityfreight.bean.response.WaybillDetails;
import cn.torroria.cityfreight.bean.response.WithdrawResult;
import cn.torroria.cityfreight.bean.response.applyForCancelResult;
import cn.torroria.cityfreight.bean.response.info.CompanierOrderListReslut;
import cn.torroria.cityfreight.bean.response.info.DriverOrderListPayload;
import cn.torroria.cityfreight.bean.response.info.GenerateOrderInfo;
import cn.torroria.cityfreight.bean.response.info.SubmitAddressBody;
import cn.torroria.cityfreight.goods.model.PublisherOrderListModel;
import cn.torroria.cityfreight.injection.component.ApplicationComponent;
import cn.torroria.cityfreight.jmessage.data.ImAccount;
import cn.torroria.cityfreight.jmessage.data.ImAccountState;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.AddOilHistoryReq;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.AddOilHistoryResult;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.AddOilRefusedResult;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.CityArealCodeBean;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.CreatOilOrderCZBReq;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.CreatOilOrderReq;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.CreatOrderCZBResult;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.OilDetailBean;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.OilOrderDetaiReq;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.OilStationBean;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.OilStationReq;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.OrderDetaiResult;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.RefundReq;
import cn.torroria.cityfreight.ui.comment.model.CommentListReq;
import cn.torroria.cityfreight.ui.comment.model.CommentListResult;
import cn.torroria.cityfreight.ui.order.model.AbnormalOrderReq;
import cn.torroria.cityfreight.ui.order.model.CommentReq;
import cn.torroria.cityfreight.ui.order.model.OrderListResultBean;
import cn.torroria.cityfreight.ui.order.model.OrderRsDetailResult;
import cn.torroria.cityfreight.ui.order.model.OrderRsListReq;
import cn.torroria.cityfreight.ui.order.model.RushOrdersReq;
import cn.torroria.cityfreight.ui.usercenter.model.login.LoginReq;
import cn.torroria.cityfreight.ui.usercenter.model.login.LoginResult;
import cn.torroria.cityfreight.ui.usercenter.model.onekeylogin.OneKeyLoginReq;
import cn.torroria.cityfreight.ui.usercenter.model.onekeylogin.OneKeyLoginResult;
import cn.torroria.cityfreight.ui.usercenter.model.register.RegisterReq;
import cn.torroria.cityfreight.ui.usercenter.model.register.RegisterResult;
import cn.torroria.cityfreight.ui_r.publisher.bean.AbnormalOrderBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.BillRequestBody;
import cn.torroria.cityfreight.ui_r.publisher.bean.BillResultBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.CommonlyAddressBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.CreateOrderBodyBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.CreateOrderSucBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.DistrictPublisherCountWayBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.DriverHomePageInfoBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.DriverLatestPosBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.DriverPaymentApplyBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.DriverPaymentBody;
import cn.torroria.cityfreight.ui_r.publisher.bean.DriverPaymentListResultBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.FeedBackResultBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.FollowDriverInfoBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.ModifyPhoneNumberResult;
import cn.torroria.cityfreight.ui_r.publisher.bean.OpenAreaBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.OpenAreaPostBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.OrcSucResultBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.OrderGoodsDetailResult;
import cn.torroria.cityfreight.ui_r.publisher.bean.OrderResultBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublishRenzhengStateBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherChoiceLocationBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherMyDriverLisBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.ReasonConfigBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.SearchAppointDriverResult;
import cn.torroria.cityfreight.ui_r.publisher.postbean.FbzOrgInfoDTO;
import cn.torroria.cityfreight.ui_r.publisher.postbean.FbzPerInfoDTO;
import cn.torroria.cityfreight.ui_r.publisher.postbean.FeedBackDTO;
import cn.torroria.cityfreight.ui_r.publisher.postbean.ImageBase64DTO;
import cn.torroria.cityfreight.ui_r.publisher.postbean.QueryOrderPostBean;
import cn.torroria.cityfreight.ui_r.publisher.postbean.invoce.InvoceInfoResult;
import cn.torroria.cityfreight.ui_r.publisher.postbean.invoce.InvoceListReq;
import cn.torroria.cityfreight.ui_r.publisher.postbean.invoce.InvoceListResult;
import cn.torroria.cityfreight.ui_r.publisher.postbean.invoce.SaveInvoInfoReq;
import cn.torroria.cityfreight.ui_r.publisher.postbean.invoce.SaveInvoceTaxInfoReq;
import cn.torroria.cityfreight.ui_r.model.MallPocketPayPostBean;
import cn.torroria.cityfreight.ui_r.model.MallWxPayPostModel;
import cn.torroria.cityfreight.ui_r.model.WXPayDataReponse;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.wallet.model.bank_card.AddBankCardResult;
import cn.torroria.wallet.model.coupons.CouponsModel;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.torroria.common.model.order.OrderListReq;
import com.torroria.common.model.order.OrderListResult;
import com.torroria.common.model.pocket.CommonResult;
import com.torroria.common.model.rsuser.CommonOcrReq;
import com.torroria.common.model.rsuser.UserBaseInfo;
import com.torroria.common.model.rsuser.UserDetailInfoResult;
import com.torroria.common.model.rsuser.drivecard.CarOcrResult;
import com.torroria.common.model.rsuser.drivecard.DriverAuthReq;
import com.torroria.common.model.rsuser.drivecard.DriverOcrResult;
import com.torroria.common.model.rsuser.drivecard.VehicleLicenseFrontResult;
import com.torroria.common.model.rsuser.idcard.IdCardFrontResult;
import com.torroria.common.model.rsuser.vcode.VeriCodeReq;
import com.torroria.common.model.rsuser.vcode.VeriCodeResult;
import com.torroria.common.model.tcps.DriverInfo;
import com.torroria.common.model.tcps.PublisherInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Keeps the eight sources in package-private fields, each with a public getter. The class adds no
 * caching, retry or thread switching, so any such behaviour belongs to the injected
 * implementations.
 */
public class DataLayer {
    @Inject
    UserDataSource mUserDataSource;
    @Inject
    MallDataSource mMallDataSource;
    @Inject
    AliyunDataSource mAliyunDataSource;
    @Inject
    GaodeDataSource mGaodeDataSource;
    /**
     * The region source handles usual addresses, region lists and driver location reports.
     * UserDataSource also has its own address calls with different types, so the two sets cannot
     * be mixed.
     */
    @Inject
    RegionDataSource mRegionDataSource;
    @Inject
    AppDataSource mAppDataSource;
    /**
     * AlipayDataSource and UserDataSource both declare getAlipaySignature and both return
     * AlipaySignature. This one takes an order id String, while the user source takes an
     * AlipayBody.
     */
    @Inject
    AlipayDataSource mAlipayDataSource;
    @Inject
    IMDataSource mIMDataSource;

    /**
     * Each new DataLayer injects itself. Whether separate holders share the same source instances
     * depends on how the component scopes them.
     */
    public DataLayer() {
        // ApplicationComponent.Instance.get() must already return a component when this runs,
        // because a null there would throw inside the constructor. Since injection happens in the
        // constructor, every field is set before any getter can be called.
        ApplicationComponent.Instance.get().inject(this);
    }

    /**
     * Returns the field exactly as injected, with no lookup or fallback. The other seven getters
     * work the same way.
     */
    public UserDataSource getUserDataSource() {
        return mUserDataSource;
    }

    public AliyunDataSource getAliyunDataSource() {
        return mAliyunDataSource;
    }

    public MallDataSource getMallDataSource() {
        return mMallDataSource;
    }

    public GaodeDataSource getGaodeDataSource() {
        return mGaodeDataSource;
    }

    public RegionDataSource getRegionDataSource() {
        return mRegionDataSource;
    }

    public AppDataSource getAppDataSource() {
        return mAppDataSource;
    }

    public AlipayDataSource getAlipayDataSource() {
        return mAlipayDataSource;
    }

    public IMDataSource getIMDataSource() {
        return mIMDataSource;
    }

    // region 接口定义

    public interface UserDataSource {

        /**
         * 修改发布者基本信息
         */
        Observable<Entry> modifyPublisherBasicInfo(BasicInfoBody basicInfoBody);

        /**
         * 修改司机基本信息
         */
        Observable<Entry> modifyDriverBasicInfo(BasicInfoBody basicInfoBody);

        /**
         * 修改承运人信息
         */
        Observable<ModifyCarrierInfoResult> modifyCarrierInfo(ModifyCarrierInfoBody basicInfoBody);

        /**
         * onekeyRegister and register(RegisterReq) take the same request type and emit the same
         * result type, so one request object can go to either.
         */
        Observable<RegisterResult> onekeyRegister(RegisterReq request);

        /**
         * register is overloaded with register(String, String, String, String, int), and the two
         * return unrelated RegisterResult classes. Java picks the overload by argument types, so
         * changing a caller's arguments can change the result type it must handle.
         */
        Observable<RegisterResult> register(RegisterReq request);

        /**
         * 角色切换
         *
         * @param userId
         * @param roleTo
         */
        Observable<RoleChoicesResult> roleChoices(String userId, int roleTo);

        /**
         * 司机认证
         */
        Observable<Entry> authenticDriver(AuthenticationDriverBody body);

        /**
         * 获取货源详情
         */
        Observable<GoodsOrderDetailResult> goodsOwnerOderDetall(String orderId, double longitude, double latitude);

        /**
         * 取消订单（包含车源/货源）
         *
         * @param orderId
         * @param cancelreason
         * @return
         */
        Observable<CarOrderCancelResult> carOrderCancel(String orderId, String cancelreason);

        /**
         * 获取车源详情
         */
        Observable<OrderDetailResult> carOwnerOderDetall(String orderId);

        /**
         * 获取附近车辆
         */
        Observable<GetNearbyVehiclesResult> getNearbyVehicles(NearbyCarNumberBody body);

        /**
         * 获取车主车辆信息
         */
        Observable<GetCarrierInfoResult> getCarrierBaseInfo(String driverId);

        /**
         * 获取车源订单列表
         */
        Observable<AllOrderResult> getCarOrderList(String userId, Integer currrent, Integer pageSize);

        /**
         * 获取车源已取消订单列表
         */
        Observable<AllOrderResult> getCarOrderCancelList(String userId, Integer currrent, Integer pageSize);

        /**
         * 获取车源服务中订单列表
         */
        Observable<AllOrderResult> getCarOrderServeList(String userId, Integer currrent, Integer pageSize);

        /**
         * 获取车源待评价订单列表
         */
        Observable<AllOrderResult> getCarOrderEvaluateList(String userId, Integer currrent, Integer pageSize);

        /**
         * 车源端开始接单
         */
        Observable<BeginOrderReceivingResult> beginOrderReceiving(String orderId);

        /**
         * 获取司机订单详情
         *
         * @param orderId
         * @return
         */
        Observable<GetDriverOrderDetailsResult> getDriverOrderDetails(String orderId);

        /**
         * 车源端获取调价后的价格
         */
        Observable<VipImputedPriceResult> vipImputedPrice(VipImputedPriceBody vipImputedPriceBody);

        /**
         * 车源端确认接货
         */
        Observable<OrderReceivingResult> getOrderReceiving(String orderId, Double capacityEnd, Double pickUpAddressLatitude);

        /**
         * 车源端已到达接货位置
         */
        Observable<GetDriverReachSiteResult> getDriverReachSite(String orderId);

        /**
         * Emits the same GetLoadingCompletedResult type as saveCapacity, so one handler can serve
         * both. This call sends only the order id, while saveCapacity sends a
         * LoadingCompletedBody.
         */
        Observable<GetLoadingCompletedResult> getLoadingCompleted(String orderId);

        /**
         * 车源端保存装货完成
         */
        Observable<GetLoadingCompletedResult> saveCapacity(LoadingCompletedBody loadingCompletedBody);

        /**
         * 车源端完成订单
         */
        Observable<GetDriverAccomplishResult> getDriverAccomplish(String orderid);

        /**
         * 车源端停止接单
         */
        Observable<StopTakingOrdersResult> stopTakingOrders();

        /**
         * 货主端附近车辆
         */
        Observable<GetNearbyCarListResult> getNearbyCarList(NearbyCarNumberBody nearbyCarNumberBody);

        /**
         * 货主端获取车源位置
         */
        Observable<OwPositionResult> refreshLocation(String driverId, Double latitude, Double longitude, String ownAddress);

        /**
         * 货主端批量取消收藏司机
         *
         * @param batchRemoveCollectDriverBody
         * @return
         */
        Observable<BatchRemoveCollectDriverResult> batchRemoveCollectDriver(BatchRemoveCollectDriverBody batchRemoveCollectDriverBody);

        /**
         * 货主端待评价信息
         */
        Observable<ProceedEvaluationResult> getBeCommentInfo(EvaluationBody evaluationBody);

        /**
         * 车主端评价我的列表
         */
        Observable<CommentResult> commentMe(CommentBody commentBody);

        /**
         * 车主端我的评价列表
         */
        Observable<CommentResult> myComment(CommentBody commentBody);

        /**
         * 货主端我的司机列表
         */
        Observable<CollectorDriverResult> getCollectorDriver(CollectorDriverBody collectorMeBody);

        /**
         * 货主端添加我的收藏
         */
        Observable<AddCollectDriverResult> addCollectDriver(AddCollectDriverBody addCollectDriverBody);

        /**
         * 一键登录
         */
        Observable<OneKeyLoginResult> onekeyLogin(OneKeyLoginReq request);

        /**
         * 手机密码登录
         */
        Observable<LoginResult> login(LoginReq request);

        /**
         * 货主指定司机列表
         */
        Observable<SearchAppointDriverResult> getAppointDriver(HashMap params);

        /**
         * 货主获取司机信息
         */
        Observable<DriverInfo> getDriverInfo(String driverId);

        /**
         * 立即运输
         */
        Observable<ImmediateDeliveryResult> immediateDelivery(ImmediateDeliveryBody immediateDeliveryBody);

        /**
         * Takes a single user id String and emits PickUpGoodsPayloadResult. Any String compiles
         * here, so the caller must pass the user id and not an order id.
         */
        Observable<PickUpGoodsPayloadResult> getResidualCapacity(String userId);

        /**
         * 货主端我的司机列表
         */
        Observable<PublisherMyDriverLisBean> myDriver(String userId, int curent);

        /**
         * 关注司机
         */
        Observable<FollowDriverInfoBean> followDriver(String publisherId, String driverId, String state, String driverTel);

        /**
         * Creates a VIP order with its own body and result types. These differ from createOrder,
         * commonNewCreateOrder and genVipGenerateOrders, and none of their bodies or results can
         * be swapped between the calls.
         */
        Observable<VipNewCreateOrderResult> vipNewCreateOrder(VipNewCreateOrderBody orderBody);

        /**
         * 校验最新手机号和验证码
         */
        Observable<CommonResult> modifyPhone(String phone, String veriCode);

        /**
         * 获取修改手机号的验证码
         */
        Observable<ModifyPhoneNumberResult> modifyPhoneGetCode(String phone);

        /**
         * The order is driverId, then page index, then page size. Swapping the two ints still
         * compiles, so keep that order; as primitives they also cannot be null.
         */
        Observable<DriverPaymentListResultBean> queryDriverPaymentList(String driverId, int pageIndex, int pageSize);

        /**
         * Sends a DriverPaymentBody and emits DriverPaymentApplyBean. That is a different type
         * from the list result of queryDriverPaymentList.
         */
        Observable<DriverPaymentApplyBean> applyBatchCollect(DriverPaymentBody driverPaymentBody);

        /**
         * Takes no arguments. Like getBankCardList and getWalletInformation, nothing in its
         * signature names the user.
         */
        Observable<VipDeliveryModeResult> vipDeliveryMode();

        /**
         * 个人中心-获取提现账号列表
         */
        Observable<BankCardListResult> getBankCardList();

        /**
         * 获取收益明细
         */
        Observable<GetDetailEarningsResult> getDetailEarnings(GetDetailEarningsBody body);

        /**
         * 获取车源端账单列表
         */
        Observable<DriverOrderListPayload> getDriverAccountOrderList(int pageNum, int pageSize, String startTime, String endTime, int status);

        /**
         * 通用计算价格
         */
        Observable<CommonImputedPriceResult> commonImputedPrice(LocationListBody body);

        /***
         * 取消订单
         * @param orderId
         * @param reason
         */
        Observable<CancelResult> terminationCancel(String orderId, String reason);

        /**
         * 获取订单详情
         */
        Observable<GetOrderDetailsResult> getOrderDetails(String orderId);

        /**
         * 司机端到达位置
         */
        Observable<CommonResult> arrivePlace(String orderId);

        /**
         * Both orderingState and orderingOff take only an order id String but emit different
         * types. orderingOff emits OrderingOffResult, the same type as getWalletToPay and
         * getVipWalletToPay, so one handler can serve all three.
         */
        Observable<OrderingStateResult> orderingState(String orderId);

        /**
         * Takes the same argument as orderingState, so calling the wrong one still compiles. Only
         * the result type tells them apart.
         */
        Observable<OrderingOffResult> orderingOff(String orderId);

        /**
         * 个人中心-完善个人信息（银行卡，微信，支付宝）
         */
        Observable<AddBankCardResult> addBankCard(BankCardBody body);

        /**
         * 个人中心-获取持卡人信息
         */
        Observable<CardholderInformationEchoResult> getCardholderInformationEcho();

        /**
         * 个人中心-提现
         */
        Observable<WithdrawResult> theWalletWithdrawal(WalleWithDrawalModle modle);

        /**
         * 个人中心-设置支付密码
         */
        Observable<AddBankCardResult> setFirstBankPassword(BankCardBody body);

        /**
         * 个人中心-忘记支付密码-身份验证
         */
        Observable<SubmitBidResult> replaceTheRealName(BankCardBody body);

        /**
         * Emits the generic Entry type, which modifyPublisherBasicInfo, modifyDriverBasicInfo,
         * authenticDriver and the RegionDataSource writes also use. theWalletWithdrawal, by
         * contrast, emits WithdrawResult.
         */
        Observable<Entry> takeCash(TakeCashBody body);

        /**
         * 获取运单详情
         */
        Observable<WaybillDetails> getWaybillDetails(String waybillNo);

        /**
         * 获取运单列表
         */
        Observable<PublisherOrderListModel> getWaybillList(String userId, int pageNum, int pageSize, int type);

        /**
         * 发送短信
         */
        Observable<CommonResult> sendSMS(String phone, String typeId, String paramMap, String signName);

        /**
         * 发送验证码
         */
        Observable<SendCaptchaResult> sendCaptcha(String phone, String type);

        /**
         * 保存资料
         */
        Observable<Object> saveFbzInfo(FbzOrgInfoDTO fbzOrgInfoDTO);

        /**
         * Like saveFbzInfo, this emits Observable<Object>, so the subscriber gets no typed result
         * and must inspect or cast what arrives. The two DTO types are separate and cannot be
         * passed to each other's method.
         */
        Observable<Object> saveFbzPerInfo(FbzPerInfoDTO fbzPerInfoDTO);

        /**
         * Takes phone then token, both Strings, so a swapped pair still compiles.
         */
        Observable<DriverHomePageInfoBean> checkDriverInfo(String phone, String token);

        /**
         * 校验验证码
         */
        Observable<CommonResult> verfyCode(String phone, String Emode);

        /**
         * id and reason are Strings, while type and productId are ints. Swapping the two ints
         * still compiles, so the order must be kept.
         */
        Observable<GetConsentCancelResult> getConsentCancel(String id, String reason, int type, int productId);

        /**
         * Has the same parameter shape as getDriverAccountOrderList: two page ints, start and end
         * time Strings, then an int filter. It emits CompanierOrderListReslut instead of
         * DriverOrderListPayload.
         */
        Observable<CompanierOrderListReslut> getCompanierOrderList(int pageNum, int pageSize, String startTime, String endTime, int code);

        /**
         * 修改常用地址
         */
        Observable<CommonResult> updateCommonlyAdd(PublisherChoiceLocationBean publisherChoiceLocationBean);

        /**
         * 获取发布者的常用地址列表
         */
        Observable<CommonlyAddressBean> getCommonlyAddList(String userId);

        /**
         * 获取车辆的类型列表
         */
        Observable<CarTypeListResult> getCarTypeList(String carTypeId);

        /**
         * 创建订单
         */
        Observable<CreateOrderSucBean> createOrder(CreateOrderBodyBean createOrderBodyBean);

        /**
         * Has the same signature shape and result type as getCarTypeList(String), a carTypeId
         * String in and CarTypeListResult out. Only the method name the caller picks tells the two
         * apart.
         */
        Observable<CarTypeListResult> getCyzCarTypeList(String carTypeId);

        /**
         * Sends an OpenAreaPostBean and emits OpenAreaBean.
         */
        Observable<OpenAreaBean> getOpenArea(OpenAreaPostBean openAreaPostBean);

        /**
         * Takes one district code String and emits DistrictPublisherCountWayBean.
         */
        Observable<DistrictPublisherCountWayBean> getDistrictPublisherCountWay(
                String DistrictCode
        );

        /**
         * 撤销订单
         */
        Observable<CancelOrderResultBean> cancel(Map map);

        /**
         * 查询认证状态
         */
        Observable<PublishRenzhengStateBean> queryState(String auth);

        /**
         * 查询订单
         */
        Observable<OrderResultBean> queryOrder(QueryOrderPostBean queryOrderPostBean);

        /**
         * 获取司机最新位置
         */
        Observable<DriverLatestPosBean> getDriverPos(String driverId);

        /**
         * Takes no arguments and emits PayListPayload.
         */
        Observable<PayListPayload> getPayList();

        /**
         * Sends a BillRequestBody and emits BillResultBean.
         */
        Observable<BillResultBean> getOwnerBillIndex(BillRequestBody billRequestBody);

        /**
         * Emits OrderRsDetailResult from an order id String, exactly like getRsOrderDetail. Both
         * can feed the same detail handling.
         */
        Observable<OrderRsDetailResult> queryOrderDetalis(String orderId);

        /**
         * feedback is overloaded with feedback(FeedbackBody). The argument's static type picks
         * both the overload and the result type: FeedBackResultBean here, FeedbackResult there. A
         * bare null argument is ambiguous between them and does not compile.
         */
        Observable<FeedBackResultBean> feedback(FeedBackDTO feedBackDTO);

        /**
         * 升级
         *
         * @param packageName
         * @param versionName
         * @param versionCode
         * @return
         */
        Observable<NewUpData> getNewUpData(String packageName, String versionName, int versionCode);

        /**
         * Takes a single int type and emits ReasonConfigBean. This file declares no constants for
         * type, so callers supply the value.
         */
        Observable<ReasonConfigBean> getReasonConfig(int type);

        /**
         * Reads an abnormal order by order number String. createAbnormalOrder creates one from an
         * AbnormalOrderReq and emits CommonResult instead.
         */
        Observable<AbnormalOrderBean> getAbnormalOrder(String OrderNo);

        /**
         * 取消订单接口
         */
        Observable<CommonResult> cancelOrder(String OrderNo);

        /**
         * Sends the image as an ImageBase64DTO and emits OrcSucResultBean. The OCR calls further
         * down instead take a CommonOcrReq and return a separate result type per document kind.
         */
        Observable<OrcSucResultBean> uploadLicense(ImageBase64DTO imageBase64DTO);

        /**
         * 订单评价
         */
        Observable<CommonResult> orderComment(CommentReq commentReq);

        /**
         * goodsUrl comes before orderId. Both are Strings, so a swapped pair still compiles.
         */
        Observable<CommonResult> driverConfirmUploadGoods(String goodsUrl, String orderId);

        /**
         * Emits SubmitBidResult, the same type as replaceTheRealName and
         * verifyThePasswordAndLogOut, so their results are handled alike.
         */
        Observable<SubmitBidResult> getPasswordIsRight(ComparePasswordBody body);

        /**
         * Takes coordinates as Strings with latitude before longitude. RegionDataSource uses the
         * reverse order, longitude before latitude, and either order compiles, so check each call
         * site.
         */
        Observable<CommonResult> driverDeliveryHasDone(String OrderNo, String receiverLat, String receiverLng);

        /**
         * Saves invoice info here, while saveInvoceTaxInfo saves tax info. They take separate
         * request types and both emit CommonResult.
         */
        Observable<CommonResult> saveInvoceInfo(SaveInvoInfoReq req);

        /**
         * Takes one String id and emits GetPublisherBaseInfoResult. getPublisherInfo also takes an
         * id String but emits PublisherInfo, a different type.
         */
        Observable<GetPublisherBaseInfoResult> getPublisherBaseInfo(String driverId);

        /**
         * Reads enterprise information: the id String goes in and GetEnterpriseInformationResult
         * comes out. The matching save call sends EnterpriseInformationBody and emits
         * SetEnterpriseInformationResult.
         */
        Observable<GetEnterpriseInformationResult> getEnterpriseInformation(String publisherId);

        Observable<SetEnterpriseInformationResult> saveEnterpriseInformation(EnterpriseInformationBody body);

        /**
         * Emits UpdateAdressResult, the same type as updateAddress, though it sends a
         * SubmitAddressBody rather than an UpdateAddressBody.
         */
        Observable<UpdateAdressResult> getSubmitDeliveryAddress(SubmitAddressBody body);

        /**
         * @param phone
         * @param password
         * @return
         */
        Observable<cn.torroria.cityfreight.bean.response.LoginResult> login(String phone, String password);

        /**
         * The result class is written out in full because the simple name RegisterResult is
         * already imported from ui.usercenter.model.register. login(String, String) does the same
         * for LoginResult. Of the five arguments only roleFrom is an int, so the four Strings can
         * be reordered without a compile error.
         */
        Observable<cn.torroria.cityfreight.bean.response.RegisterResult> register(String phone, String password, String veriCode, String IDcode, int roleFrom);

        /**
         * Takes the same PlaceOrderBody type as commonNewCreateOrder, so one body can be built and
         * sent to either. This call emits CreateOrderInfoResult and the other emits
         * CreateOrderWinResult.
         */
        Observable<CreateOrderInfoResult> newCreateOrderInfo(PlaceOrderBody placeOrderBody);

        /**
         * 立即下单
         */
        Observable<CreateOrderWinResult> commonNewCreateOrder(PlaceOrderBody placeOrderBody);

        /**
         * 获取微信支付二维码
         *
         * @param aLiPayQrCodeBody
         * @return
         */
        Observable<WXPayQrCodeResult> getWXPayQrCode(ALiPayQrCodeBody aLiPayQrCodeBody);

        /**
         * 获取支付宝支付二维码
         *
         * @param payPriceBody
         * @return
         */
        Observable<ALiPayQrCodeResult> getALiPayQrCode(ALiPayQrCodeBody payPriceBody);

        /**
         * 获取微信支付所需的微信签名
         */
        Observable<WXPaySignatureResult> wxPaySignature(String OrderNo, String payType);

        /**
         * 余额支付
         *
         * @param payPriceBody
         * @return
         */
        Observable<OrderingOffResult> getWalletToPay(WalletAlipayBody payPriceBody);

        /**
         * 余额支付
         *
         * @param payPriceBody
         * @return
         */
        Observable<OrderingOffResult> getVipWalletToPay(WalletAlipayBody payPriceBody);

        /**
         * 添加评价
         */
        Observable<AddCommenResult> addComment(AddCommenBody addCommenBody);

        /**
         * 修改密码
         *
         * @return
         */
        Observable<ModifyPasswordResult> modifyPassword(String tel, String oldPassword, String newPassword);

        /**
         * 重置登录密码
         *
         * @return
         */
        Observable<ResetPasswordResult> resetPassword(ResetPasswordBody resetPasswordBody);

        /**
         * 添加绑定支付宝
         */
        Observable<AddALiPayResult> addBindALiPay(AddBindALiPayBody addBindALiPayBody);

        /**
         * 获取绑定的支付宝
         */
        Observable<BindALiPayResult> getBindALiPay(ALiPayBindBody aLiPayResultBody);

        /**
         * 获取banner列表
         *
         * @return
         */
        Observable<List<BannerListResult.DataBean>> getBannerList();

        /**
         * 获取常用地址列表
         *
         * @return
         */
        Observable<AdressListResult> getAddressList(AddressListBody addressListBody);

        /**
         * 添加常用地址
         *
         * @return
         */
        Observable<AddAdressResult> addAddress(AddAddressBody addAddressBody);

        /**
         * 修改常用地址
         *
         * @return
         */
        Observable<UpdateAdressResult> updateAddress(UpdateAddressBody updateAddressBody);

        /**
         * 删除常用地址
         *
         * @return
         */
        Observable<DeleteAdressResult> deleteAddress(IdBody idBody);

        /**
         * 获取票据信息
         *
         * @return
         */
        Observable<InvoiceResult> getInvoice(IdBody idBody);

        /**
         * 获取保单列表
         */
        Observable<GuaranteeSlipResult> getGuaranteeSlipList(GuaranteeSlipBody guaranteeSlipBody);

        /**
         * 获取保单详情
         *
         * @return
         */
        Observable<GuaranteeSlipDetailsResult> getGuaranteeSlipDetails(IdBody idBody);

        /**
         * id获取账户信息
         */
        Observable<AccountResult> getAccount(String id);

        /**
         * 获取服务标签
         *
         * @return the labels information
         */
        Observable<List<CarServiceLabelResult.LabelsBean>> getCarServiceLabels();

        /**
         * 获取消息列表
         *
         * @return
         */
        Observable<MessageListResult> getMessageList(MessageListBody messageListBody);

        /**
         * 微信支付
         *
         * @return
         */
        Observable<WalletWechatPayResult> walletWechatPay(Double amount);

        /**
         * 支付宝支付
         *
         * @return
         */
        Observable<WalletALiPayResult> walletALiPay(Double amount);

        /**
         * 获取支付宝签名
         *
         * @return
         */
        Observable<AlipaySignature> getAlipaySignature(AlipayBody body);

        /**
         * find order
         */
        Observable<FindOrderResult> findOrde(String userId, Double roleFrom, Double roleTo, String token);

        /**
         * 校验手机号重置密码验证码
         */
        Observable<WalletResetPasswordsCheckoutResult> walletResetPasswordsCheckout(WalletResetPasswordsCheckoutBody walletResetPasswordsCheckoutBody);

        /**
         * 重置密码
         */
        Observable<WalletResetPasswordsResult> walletResetPasswords(WalletResetPasswordsBody walletResetPasswordsBody);

        /**
         * 意见反馈
         */
        Observable<FeedbackResult> feedback(FeedbackBody body);

        /**
         * 校验密码并注销
         */
        Observable<SubmitBidResult> verifyThePasswordAndLogOut(UserAccountPasswordBody body);

        /**
         * 获取钱包信息
         */
        Observable<WalletInformationResult> getWalletInformation();

        /**
         * 优惠相关
         */
        Observable<CouponsModel> getCouponsList();

        /**
         * 获取注销之前的钱包条件
         */
        Observable<CancellationPurseResult> getCancellationPurse();

        /**
         * Emits the same GetCancellationOrderResult type as cancellationOfOrder. That call takes
         * only the order id, while this one also takes the user id.
         */
        Observable<GetCancellationOrderResult> getCancellationOrder(String orderId, String userId);

        /**
         * orderArrived and orderArriveds take the same two Strings, orderId then userId, but emit
         * CarArrivedResult and OrderArrivedResult. Their names differ by one letter, so confirm
         * which one a caller uses.
         */
        Observable<CarArrivedResult> orderArrived(String orderId, String userId);

        /**
         * Takes orderId then idType, both Strings, so a swapped pair still compiles.
         */
        Observable<GetConfirmGoodsResult> getConfirmGoods(String orderId, String idType);

        /**
         * 证件验证
         */
        Observable<CommonResult> saveDriverAuth(DriverAuthReq request);

        /**
         * 订单异常
         */
        Observable<CommonResult> createAbnormalOrder(AbnormalOrderReq request);

        /**
         * 身份证OCR
         */
        Observable<IdCardFrontResult> idCardOcr(CommonOcrReq request);

        /**
         * 车辆OCR
         */
        Observable<CarOcrResult> carOcr(CommonOcrReq request);

        /**
         * 驾驶证OCR
         */
        Observable<DriverOcrResult> driverLienceOcr(CommonOcrReq request);

        /**
         * 车长车型
         */
        Observable<com.torroria.common.model.rsuser.drivecard.CarTypeResult> getCarTypeList();

        /**
         * 行驶证OCR
         */
        Observable<VehicleLicenseFrontResult> vehicleLicenseOcr(CommonOcrReq request);

        /**
         * getBaseUserInfo and getUserDetailInfo both take a user id String. They emit different
         * types, UserBaseInfo and UserDetailInfoResult.
         */
        Observable<UserBaseInfo> getBaseUserInfo(String userId);

        Observable<UserDetailInfoResult> getUserDetailInfo(String userId);

        /**
         * Sends a VeriCodeReq and emits VeriCodeResult. sendCaptcha and modifyPhoneGetCode also
         * send codes, each with its own arguments and result type.
         */
        Observable<VeriCodeResult> getVeri(VeriCodeReq request);

        /**
         * 删除常用地址
         */
        Observable<CommonResult> deleteCommonlyAdd(String deleteId);

        /**
         * Saves tax info from a SaveInvoceTaxInfoReq and emits CommonResult, as saveInvoceInfo
         * does for its own request.
         */
        Observable<CommonResult> saveInvoceTaxInfo(SaveInvoceTaxInfoReq req);

        /**
         * Takes a plain String, whereas getInvoceListResult and getInvoceHasListResult take an
         * InvoceListReq.
         */
        Observable<InvoceInfoResult> getInvoceInfoResult(String getInvoceListReq);

        /**
         * 查询发票信息
         */
        Observable<InvoceListResult> getInvoceListResult(InvoceListReq getInvoceListReq);

        /**
         * Takes the same request type and emits the same result type as getInvoceListResult. Only
         * the method called tells the two apart.
         */
        Observable<InvoceListResult> getInvoceHasListResult(InvoceListReq getInvoceListReq);

        /**
         * addInvoice and upInvoice both take InvoiceResult.DataBean, the nested bean inside
         * getInvoice's result, so a fetched invoice can be edited and sent back. Both emit
         * AddAdressResult.
         */
        Observable<AddAdressResult> addInvoice(InvoiceResult.DataBean invoice);

        Observable<AddAdressResult> upInvoice(InvoiceResult.DataBean invoice);

        /**
         * Takes orderId then reason, the same shape as carOrderCancel and terminationCancel. Each
         * of the three emits its own result type.
         */
        Observable<applyForCancelResult> applyForCancel(String orderId, String reason);

        Observable<GetCancellationOrderResult> cancellationOfOrder(String orderId);

        /**
         * carType returns bean.response.CarTypeResult, but the no-argument getCarTypeList returns
         * com.torroria.common.model.rsuser.drivecard.CarTypeResult. The two share a simple name and
         * are not interchangeable.
         */
        Observable<CarTypeResult> carType(int pageNum, int pageSize);

        /**
         * Sends a CountersignOrderReceivingBody and emits CountersignOrderReceivingResult.
         */
        Observable<CountersignOrderReceivingResult> countersignOrderReceiving(CountersignOrderReceivingBody body);

        /**
         * This createOrder overload takes four arguments and emits CreateOrderResult. The other
         * overload takes a CreateOrderBodyBean and emits CreateOrderSucBean; goodsInfoList is a
         * List, so an empty list still compiles.
         */
        Observable<CreateOrderResult> createOrder(OrderBid orderBid, Insurance insurance, List<GoodsInfo> goodsInfoList, String remark);

        /**
         * genVipGenerateOrders and getGenerateOrders both emit GenerateOrderInfo. They take
         * different bodies, GenerateVipOrdersBody versus GenerateOrdersBody.
         */
        Observable<GenerateOrderInfo> genVipGenerateOrders(GenerateVipOrdersBody body);

        /**
         * Takes two ints, appType then type. Swapping them still compiles.
         */
        Observable<AdvertisingResult> getAdvertising(int appType, int type);

        /**
         * Emits CommentListResult. commentMe and myComment take a CommentBody and emit
         * CommentResult instead.
         */
        Observable<CommentListResult> getCommentList(CommentListReq request);

        /**
         * Takes no arguments and emits DeliverGoodsModelResult.
         */
        Observable<DeliverGoodsModelResult> getDeliverGoodsModel();

        /**
         * Has the same shape as getWaybillList, a user id String and three ints ending in type. It
         * emits DriverOrdersListResult instead of PublisherOrderListModel.
         */
        Observable<DriverOrdersListResult> getDriverOrdersList(String userId, int pageNum, int pageSize, int type);

        Observable<GenerateOrderInfo> getGenerateOrders(GenerateOrdersBody body);

        /**
         * The four getGoodsOrder*List calls mirror the four getCarOrder*List calls. Each takes a
         * user id plus boxed Integer page values, which accept null at compile time, and each
         * emits AllOrderResult.
         */
        Observable<AllOrderResult> getGoodsOrderCancelList(String userId, Integer currrent, Integer pageSize);

        Observable<AllOrderResult> getGoodsOrderEvaluateList(String userId, Integer currrent, Integer pageSize);

        Observable<AllOrderResult> getGoodsOrderList(String userId, Integer currrent, Integer pageSize);

        Observable<AllOrderResult> getGoodsOrderServeList(String userId, Integer currrent, Integer pageSize);

        Observable<HomeAddressInfo> getHomeAddress();

        /**
         * Takes no arguments and emits Observable<Object>, so the subscriber gets no typed result
         * and must inspect what arrives.
         */
        Observable<Object> getNewUserCouponSpree();

        /**
         * Takes an order id String and emits OrderGoodsDetailResult.
         */
        Observable<OrderGoodsDetailResult> getOrderGoodsDetail(String orderId);

        /**
         * Sends an OrderListReq and emits OrderListResult from the common model package.
         * MallDataSource.getOrderList shares the name but takes a customer id and an int type and
         * emits a list of mall order beans.
         */
        Observable<OrderListResult> getOrderList(OrderListReq request);

        /**
         * getOwnerCancelOrder and getOwnerConfirmReceipt each take only an order id String. Each
         * emits its own result type.
         */
        Observable<GetOwnerCancelOrderResult> getOwnerCancelOrder(String orderId);

        Observable<GetOwnerConfirmReceiptResult> getOwnerConfirmReceipt(String orderId);

        /**
         * Pairs with getDriverInfo, and both result types come from the same tcps model package.
         * This call maps a publisher id String to PublisherInfo; that one maps a driver id String
         * to DriverInfo.
         */
        Observable<PublisherInfo> getPublisherInfo(String publisherId);

        Observable<OrderRsDetailResult> getRsOrderDetail(String orderId);

        /**
         * Sends a WalletDetailsBody and emits WalletDetailsResult.
         */
        Observable<WalletDetailsResult> getWalletDetailsList(WalletDetailsBody body);

        /**
         * Takes four Strings in a fixed order: publisherId, name, phone, address. Any swap still
         * compiles; the call emits ModifyCarrierInfoResult, the same type as modifyCarrierInfo.
         */
        Observable<ModifyCarrierInfoResult> modifyPublisherBaseInfo(String publisherId, String name, String phone, String address);

        Observable<OrderArrivedResult> orderArriveds(String orderId, String userId);

        /**
         * Evaluates through an OrderEvaluateBody. addComment and orderComment take other request
         * types and emit other result types.
         */
        Observable<OrderEvaluateResult> orderEvaluate(OrderEvaluateBody body);

        /**
         * Takes orderId then userId, the same order as orderArrived, and emits LoadedResult.
         */
        Observable<LoadedResult> orderLoaded(String orderId, String userId);

        /**
         * 抢单: despite its name this grabs the order for the driver (cyzId) named in the request;
         * state 0 means the order is now the driver's.
         */
        Observable<CommonResult> refuseOrder(RushOrdersReq req);

        /**
         * 司机订单列表: one page of the driver's own orders in an order state.
         */
        Observable<OrderListResultBean> getOrderListResultInfo(OrderRsListReq req);

        /**
         * District lookup of a city name (the map service's answer: status "1" = success, with the
         * adcode of each district found).
         */
        Observable<CityArealCodeBean> getCityCode(String cityName);

        /**
         * 加油站列表. The fuel calls answer with a numeric code: 200 = success for the station,
         * create, upload and refund calls, but 0 for getAddOilOrderHistory and getOrderDetail.
         */
        Observable<OilStationBean> getOilStationDataList(OilStationReq req);

        /**
         * 加油站详情: gasId before phone, both Strings.
         */
        Observable<OilDetailBean> getOilStationDetailData(String gasId, String phone);

        /**
         * 上传加油订单信息（枪号、金额、升数）给加油合作方
         */
        Observable<CreatOrderCZBResult> uploadOrderToCzb(CreatOilOrderCZBReq req);

        /**
         * 创建加油订单. Emits the answer untyped: the raw JSON text, which the caller parses with
         * Gson.
         */
        Observable<Object> creatCzbData(CreatOilOrderReq req);

        /**
         * 加油订单列表
         */
        Observable<AddOilHistoryResult> getAddOilOrderHistory(AddOilHistoryReq req);

        /**
         * 加油订单退款
         */
        Observable<AddOilRefusedResult> oilRefund(RefundReq req);

        /**
         * 加油订单详情. Not to be confused with getOrderDetails(String), the freight order detail.
         */
        Observable<OrderDetaiResult> getOrderDetail(OilOrderDetaiReq req);
    }

    /**
     * Most list calls here take pageNum then pageSize as ints. getGoodsEva and getGoodsParameter
     * take goodsId as an int, while getGoodsDetail and submitOrder take it as a String, so ids
     * must be converted between those calls.
     */
    public interface MallDataSource {
        /**
         * 获取商城首页广告列表
         *
         * @return
         */
        Observable<List<Advert>> getMallAdvertList();

        /**
         * 获取商城首页
         *
         * @return
         */
        Observable<MallIndexResult> getIndex();

        /**
         * 获取商城热销商品列表
         *
         * @return
         */
        Observable<MallGoodsListResult> getHotGoodsList(int pageNum, int pageSize);

        /**
         * 商城下单
         *
         * @return
         */
        Observable<SubmitOrderResult> submitOrder(String goodsId, String customerId, String customerPhone, int num,
                                                  float volume, float weight, String gname, String gmobile,
                                                  String locationSheng, String locationShi,
                                                  String locationqu, String location, String gotoCity,
                                                  String gotoQu, String gotoLocation,
                                                  float freight, float deposit, float totalfreight);

        /**
         * 获取商品列表
         *
         * @return
         */
        Observable<MallGoodsListResult> getGoodsList(String classify, int pageNum, int pageSize);

        /**
         * 获取商品类型列表
         *
         * @return
         */
        Observable<GoodsTypeResult> getGoodsTypeList();

        /**
         * 获取商品详情
         *
         * @return
         */
        Observable<MallGoodsDetailResult> getGoodsDetail(String goodsId);

        /**
         * 获取二手车列表
         *
         * @return
         */
        Observable<MallSecondHandCarListResult> getSecondHandTruckList(int pageNum, int pageSize);

        /**
         * 获取二手车详情
         *
         * @return
         */
        Observable<MallSecondHandCarDetailResult> getSecondCarDetail(String carId);

        /**
         * 获取商城订单列表
         *
         * @return
         */
        Observable<List<MallOrderListResult.DataBean>> getOrderList(String custmerId, int type);

        /**
         * 获取招聘列表
         *
         * @return
         */
        Observable<MallJobListResult> getJobList(int pageNum, int pageSize);

        /**
         * 根据商品ID获取商品评价列表
         *
         * @return
         */
        Observable<MallGoodsEvaListResult> getGoodsEva(int goodsId, int pageNum, int pageSize);

        /**
         * 根据商品ID获取商品参数列表
         *
         * @return
         */
        Observable<MallGoodsParameterListResult> getGoodsParameter(int goodsId);

        /**
         * 取消商城订单
         *
         * @return
         */
        Observable<Object> cancelOrder(String orderId, String reason);

        /**
         * @param orderId
         * @param method  支付方式
         * @return
         */
        Observable<GetMallWXPaySecretKeyResult> getMallWXPaySecretKey(String orderId, int method);

        /**
         * 商城微信支付下单. url is the full address of the mall pay service, chosen by the caller.
         */
        Observable<WXPayDataReponse> getMallWxPayDTO(String url, MallWxPayPostModel body);

        /**
         * 商城钱包支付 (pay password in the body). url is the full address chosen by the caller;
         * state 0 means paid.
         */
        Observable<BaseResp> mallPocketPay(String url, MallPocketPayPostBean body);
    }

    /**
     * Groups file upload with document verification. Every call returns an Observable.
     */
    public interface AliyunDataSource {
        /**
         * Takes no arguments and emits OSSToken.
         */
        Observable<OSSToken> getOSSToken();


        /**
         * objectKey comes before filePath. Both are Strings, so a swapped pair still compiles; the
         * call emits a String.
         */
        Observable<String> uploadFileToAliyun(String objectKey, String filePath);


        /**
         * Takes one String result and emits a typed verification result. verifyDriverLicense has
         * the same shape with its own result type.
         */
        Observable<CarLicenseVerificationResult> verifyCarLicense(String result);


        Observable<DriverLicenseVerificationResult> verifyDriverLicense(String result);

        /**
         * The only verification call with a second argument, the boolean isFront.
         */
        Observable<IdCardVerificationResult> verifyIdCard(String result, boolean isFront);
    }

    /**
     * The usual-address methods pass user id, address, contact, phone, coordinates, agent city and
     * POI as Strings in a fixed order, with lon before lat. A swapped pair still compiles.
     * updateUsualAddress takes the same list with the address id after the user id.
     */
    public interface RegionDataSource {
        /**
         * 新增常用地址
         */
        Observable<Entry> createUsualAddress(String userId, String address, String contact, String tel, String lon, String lat,
                                             String agentCity, String addressPOI);

        /**
         * 获取可用城市列表
         */
        Observable<List<AvailableCityListResult.City>> getAvailableCityList();

        /**
         * Looks up by a String adcode and emits a single Region. getCityListOfProvince instead
         * takes an int province id and emits a list.
         */
        Observable<Region> getCityByAdcode(String adcode);

        Observable<List<Region>> getCityListOfProvince(int provinceId);

        /**
         * Takes no arguments and emits ReportIntervalResult.
         */
        Observable<ReportIntervalResult> getLocationReportInterval();

        /**
         * getMunicipalities, getMunicipalityAndProvinceList and getProvinceList all take no
         * arguments. Each emits a List<Region>.
         */
        Observable<List<Region>> getMunicipalities();

        Observable<List<Region>> getMunicipalityAndProvinceList();

        Observable<List<Region>> getProvinceList();

        /**
         * Emits Ignore rather than region data.
         */
        Observable<Ignore> getRegionInsertObservable();

        /**
         * Takes a keyword String and emits the matching regions as a List<Region>.
         */
        Observable<List<Region>> getSearchCityList(String keyword);

        /**
         * 获取常用地址列表
         */
        Observable<List<UsualAddressListResult.DataBean>> getUsualAddressList();

        /**
         * 上传司机最新位置
         */
        Observable<Entry> reportLocation(String driverId);

        /**
         * 上传司机最新位置
         */
        Observable<Entry> reportLocation(String driverId, String lng, String lat, String bearing, String speed);

        /**
         * 修改常用地址
         */
        Observable<Entry> updateUsualAddress(String userId, String addressId, String address, String contact, String tel, String lon,
                                             String lat, String agentCity, String addressPOI);
    }

    /**
     * Route planning uses the services class LatLonPoint, while calculatePassWayDistance takes the
     * maps class LatLng. These are distinct AMap types, so points must be converted between them.
     * getAroundPoiList takes longitude before latitude as doubles.
     */
    public interface GaodeDataSource {

        /**
         * 搜索周边poi列表
         */
        Observable<List<GaodeAroundPoiListResult.PoisBean>> getAroundPoiList(
                double longitude, double latitude, int pageNum, int pageSize, String keyword, String types, int radius);


        /**
         * 根据关键字(地址) 搜索GeocodeAddress列表
         */
        Observable<List<GeocodeAddress>> getAddressByKeyword(String address, String city);


        /**
         * 获取路径规划
         */
        Observable<DriveRouteResult> getRoutePlan(RouteSearch.FromAndTo fromToPoint, int drivingStrategy, List<LatLonPoint> wayPoints, List<List<LatLonPoint>> blockPolygons, String schedule);

        /**
         * 计算途径点之间的距离
         */
        Observable<List<LatLngDistance>> calculatePassWayDistance(List<LatLng> latLngList);

        /**
         * 关键字搜索poi: pageNum counts from 1. type (POI category) may be null. city is a city
         * name or area code; empty searches the whole country. center, when given, puts the
         * nearest places first. Uses the SDK's blocking search, so subscribe off the main thread.
         */
        Observable<List<PoiItem>> getPOIByQuery(int pageNum, int pageSize, String type, String keyword,
                                                String city, LatLonPoint center);
    }

    /**
     * Both methods take no arguments. UserDataSource.getNewUpData is the variant that takes
     * package name, version name and version code.
     */
    public interface AppDataSource {
        /**
         * get latest app version
         *
         * @return
         */
        Observable<Version> getLatestAppVersion();

        /**
         * 获取升级信息
         */
        Observable<UpgradeData> getUpgrade();
    }

    /**
     * goodsOrdersPay takes the same kind of ordersType String that getGoodsAlipaySignature takes,
     * while deliverGoodsPay takes none. Both pay calls need an Activity and emit a Map of String
     * to String.
     */
    public interface AlipayDataSource {
        /**
         * @param orderId 需要支付的订单id
         * @return
         */
        Observable<AlipaySignature> getAlipaySignature(String orderId);

        /**
         * @param ordersId
         * @param ordersType
         * @return
         */
        Observable<GoodsAlipaySignature> getGoodsAlipaySignature(String ordersId, String ordersType);

        /**
         * Takes activity, signature, then ordersType. The two Strings can be swapped without a
         * compile error.
         */
        Observable<Map<String, String>> goodsOrdersPay(Activity activity, String signature, String ordersType);

        /**
         * @param activity  发起支付的{@link Activity}
         * @param signature 支付签名
         * @return 支付结果
         */
        Observable<Map<String, String>> deliverGoodsPay(Activity activity, String signature);
    }

    /**
     * Both calls are keyed by a user id String.
     */
    public interface IMDataSource {
        /**
         * appType and state are boxed Integers, so unlike the int parameters elsewhere, null is
         * accepted at compile time.
         */
        Observable<ImAccount> getImAccount(String userId, Integer appType);

        /**
         * state is a boxed Integer, the same as appType in getImAccount.
         */
        Observable<ImAccountState> editImAccountState(String userId, Integer state);
    }
    // endregion 接口定义

}
