/*
 * Turns the app's user, order, wallet, invoice and fuel requests into calls on the freight HTTP
 * API and hands the resulting Observable back to the caller. Most methods forward their arguments
 * as they are. Some first pack loose parameters into a request body object. A few do more: the
 * profile fetch and edit calls write into the publisher or driver info stored by AuthUtil and then
 * broadcast an Apollo event; the label and banner calls reshape and filter what is emitted; the
 * captcha and one login call encrypt their request JSON before sending it. Registration and
 * start-of-order-taking read the current position from AppContext, while the coupon, fuel-history
 * and order-taking calls read the signed-in user from AuthUtil or ConfigUser.
 */
package cn.torroria.cityfreight.data.repository;

import android.util.Log;
import android.webkit.URLUtil;

import cn.torroria.cityfreight.app.ConfigUser;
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
import cn.torroria.cityfreight.bean.body.CreateOrderBody;
import cn.torroria.cityfreight.bean.body.DriverOrdersListBody;
import cn.torroria.cityfreight.bean.body.EnterpriseInformationBody;
import cn.torroria.cityfreight.bean.body.EvaluationBody;
import cn.torroria.cityfreight.bean.body.FeedbackBody;
import cn.torroria.cityfreight.bean.body.GenerateOrdersBody;
import cn.torroria.cityfreight.bean.body.GenerateVipOrdersBody;
import cn.torroria.cityfreight.bean.body.GetCarrierBaseInfoBody;
import cn.torroria.cityfreight.bean.body.GetDetailEarningsBody;
import cn.torroria.cityfreight.bean.body.GetPublisherBaseInfoBody;
import cn.torroria.cityfreight.bean.body.GetWaybillListBody;
import cn.torroria.cityfreight.bean.body.GoodsInfo;
import cn.torroria.cityfreight.bean.body.GuaranteeSlipBody;
import cn.torroria.cityfreight.bean.body.IdBody;
import cn.torroria.cityfreight.bean.body.ImmediateDeliveryBody;
import cn.torroria.cityfreight.bean.body.Insurance;
import cn.torroria.cityfreight.bean.body.LoadingCompletedBody;
import cn.torroria.cityfreight.bean.body.LocationListBody;
import cn.torroria.cityfreight.bean.body.LoginBody;
import cn.torroria.cityfreight.bean.body.MessageListBody;
import cn.torroria.cityfreight.bean.body.ModifyCarrierInfoBody;
import cn.torroria.cityfreight.bean.body.ModifyPasswordBody;
import cn.torroria.cityfreight.bean.body.ModifyPublisherBaseInfoBody;
import cn.torroria.cityfreight.bean.body.NearbyCarNumberBody;
import cn.torroria.cityfreight.bean.body.OrderBid;
import cn.torroria.cityfreight.bean.body.OrderEvaluateBody;
import cn.torroria.cityfreight.bean.body.PlaceOrderBody;
import cn.torroria.cityfreight.bean.body.RegisterBody;
import cn.torroria.cityfreight.bean.body.ResetPasswordBody;
import cn.torroria.cityfreight.bean.body.RoleChoicesBody;
import cn.torroria.cityfreight.bean.body.SendCaptchaBody;
import cn.torroria.cityfreight.bean.body.SubmitBidResult;
import cn.torroria.cityfreight.bean.body.TakeCashBody;
import cn.torroria.cityfreight.bean.body.Token;
import cn.torroria.cityfreight.bean.body.UpdateAddressBody;
import cn.torroria.cityfreight.bean.body.UserAccountPasswordBody;
import cn.torroria.cityfreight.bean.body.VipImputedPriceBody;
import cn.torroria.cityfreight.bean.body.VipNewCreateOrderBody;
import cn.torroria.cityfreight.bean.body.WalleWithDrawalModle;
import cn.torroria.cityfreight.bean.body.WalletALiPayBody;
import cn.torroria.cityfreight.bean.body.WalletDetailsBody;
import cn.torroria.cityfreight.bean.body.WalletResetPasswordsBody;
import cn.torroria.cityfreight.bean.body.WalletResetPasswordsCheckoutBody;
import cn.torroria.cityfreight.bean.body.WalletWechatPayBody;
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
import cn.torroria.cityfreight.bean.response.BankCardListResult;
import cn.torroria.cityfreight.bean.response.BannerListResult;
import cn.torroria.cityfreight.bean.response.BatchRemoveCollectDriverResult;
import cn.torroria.cityfreight.bean.response.BeginOrderReceivingResult;
import cn.torroria.cityfreight.bean.response.BindALiPayResult;
import cn.torroria.cityfreight.bean.response.CancelResult;
import cn.torroria.cityfreight.bean.response.CancellationPurseResult;
import cn.torroria.cityfreight.bean.response.CarArrivedResult;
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
import cn.torroria.cityfreight.bean.response.DriverInfoResult;
import cn.torroria.cityfreight.bean.response.DriverOrdersListResult;
import cn.torroria.cityfreight.bean.response.Entry;
import cn.torroria.cityfreight.bean.response.FeedbackResult;
import cn.torroria.cityfreight.bean.response.FindOrderResult;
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
import cn.torroria.cityfreight.bean.response.GetNearbyCarListResult;
import cn.torroria.cityfreight.bean.response.GetNearbyVehiclesResult;
import cn.torroria.cityfreight.bean.response.GetOrderDetailsResult;
import cn.torroria.cityfreight.bean.response.GetOwnerCancelOrderResult;
import cn.torroria.cityfreight.bean.response.GetOwnerConfirmReceiptResult;
import cn.torroria.cityfreight.bean.response.GetPublisherBaseInfoResult;
import cn.torroria.cityfreight.bean.response.GoodsOrderDetailResult;
import cn.torroria.cityfreight.bean.response.GuaranteeSlipDetailsResult;
import cn.torroria.cityfreight.bean.response.GuaranteeSlipResult;
import cn.torroria.cityfreight.bean.response.HomeAddressInfo;
import cn.torroria.cityfreight.bean.response.ImmediateDeliveryResult;
import cn.torroria.cityfreight.bean.response.InvoiceResult;
import cn.torroria.cityfreight.bean.response.LoadedResult;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.bean.response.MessageListResult;
import cn.torroria.cityfreight.bean.response.ModifyCarrierInfoResult;
import cn.torroria.cityfreight.bean.response.ModifyPasswordResult;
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
import cn.torroria.cityfreight.bean.response.PublisherInfoResult;
import cn.torroria.cityfreight.bean.response.RegisterResult;
import cn.torroria.cityfreight.bean.response.ResetPasswordResult;
import cn.torroria.cityfreight.bean.response.RoleChoicesResult;
import cn.torroria.cityfreight.bean.response.SendCaptchaResult;
import cn.torroria.cityfreight.bean.response.SetEnterpriseInformationResult;
import cn.torroria.cityfreight.bean.response.StopTakingOrdersResult;
import cn.torroria.cityfreight.bean.response.UpdateAdressResult;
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
import cn.torroria.cityfreight.bean.response.info.DriverOrderListBean;
import cn.torroria.cityfreight.bean.response.info.DriverOrderListPayload;
import cn.torroria.cityfreight.bean.response.info.EnterpriseOrderListBody;
import cn.torroria.cityfreight.bean.response.info.GenerateOrderInfo;
import cn.torroria.cityfreight.bean.response.info.SubmitAddressBody;
import cn.torroria.cityfreight.data.BaseRepository;
import cn.torroria.cityfreight.data.DataLayer;
import cn.torroria.cityfreight.data.NewUpData;
import cn.torroria.cityfreight.goods.model.PublisherOrderListModel;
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
import cn.torroria.cityfreight.ui.usercenter.model.onekeylogin.OneKeyLoginReq;
import cn.torroria.cityfreight.ui.usercenter.model.onekeylogin.OneKeyLoginResult;
import cn.torroria.cityfreight.ui.usercenter.model.register.RegisterReq;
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
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.wallet.model.bank_card.AddBankCardResult;
import cn.torroria.wallet.model.coupons.CouponsModel;

import com.blankj.utilcode.util.GsonUtils;
import com.lorsalix.apollo.core.Apollo;
import com.scx.base.net.rx.ApiPredicate;
import com.scx.base.net.util.ParametersUtil;
import com.torroria.common.Sigin.EncrypUtil;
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

import config.FlavorConfig;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Declares no fields. Each method builds its request from its own arguments and from shared
 * singletons: AppContext for location, and AuthUtil and ConfigUser for the current user. It
 * returns the Observable from getFreightAPI(), or from getGaodeAPI() for the city lookup; both
 * come from BaseRepository. Nothing is cached here, so any ordering between calls, such as
 * fetching publisher info before coupons, is up to the caller.
 */
public class UserRepository extends BaseRepository implements DataLayer.UserDataSource {


    /**
     * Forwards the TakeCashBody unchanged and returns the API's Entry with no unwrapping and no
     * change to local state.
     */
    @Override
    public Observable<Entry> takeCash(TakeCashBody body) {
        return getFreightAPI().takeCash(body);
    }

    /**
     * A parameterless pass-through; the PayListPayload reaches the subscriber exactly as the API
     * emits it.
     */
    @Override
    public Observable<PayListPayload> getPayList() {
        return getFreightAPI().getPayList();
    }

    /**
     * Looks the account up by the caller's userId; unlike the profile fetches below, the result is
     * not saved anywhere locally.
     */
    @Override
    public Observable<AccountResult> getAccount(String userId) {
        return getFreightAPI().getAccount(userId);
    }

    /**
     * Forwards route and then userId in that order, with no checks on either value here.
     */
    @Override
    public Observable<WXPaySignatureResult> wxPaySignature(String route, String userId) {
        return getFreightAPI().wxPaySignature(route,userId);
    }

    /**
     * Unwraps PublisherInfoResult to its data. For each emitted info it saves the info through
     * AuthUtil and then broadcasts it on the Apollo bus under publisher_info_fetch_success. Later
     * calls such as getCouponsList and getNewUserCouponSpree read userId from this stored copy.
     */
    @Override
    public Observable<PublisherInfo> getPublisherInfo(String userId) {
        // The mapper must produce a non-null value. Under RxJava 2 a null data field ends the
        // stream with an error, and then neither the save nor the event below happens.
        return getFreightAPI().getPublisherInfo(userId).map(new Function<PublisherInfoResult, PublisherInfo>() {
            @Override
            public PublisherInfo apply(PublisherInfoResult result) throws Exception {
                return result.getData();
            }
        }).doOnNext(new Consumer<PublisherInfo>() {
            @Override
            public void accept(PublisherInfo info) throws Exception {
                // The save comes before the emit, so a handler of the event that reads
                // AuthUtil.getPublisherInfo() already sees the fresh copy; swapping the two would
                // expose the previously stored info.
                AuthUtil.savePublisherInfo(info);
                Apollo.emit("publisher_info_fetch_success", info);
            }
        });
    }

    /**
     * Works like getPublisherInfo but for drivers: unwrap the data, store it with
     * AuthUtil.saveDriverInfo, then emit driver_info_fetch_success with the info as payload.
     */
    @Override
    public Observable<DriverInfo> getDriverInfo(String userId) {
        return getFreightAPI().getDriverInfo(userId).map(new Function<DriverInfoResult, DriverInfo>() {
            @Override
            public DriverInfo apply(DriverInfoResult result) throws Exception {
                // A null data field here also turns into an onError under RxJava 2, which skips
                // both the save and the event.
                return result.getData();
            }
        }).doOnNext(new Consumer<DriverInfo>() {
            @Override
            public void accept(DriverInfo info) throws Exception {
                AuthUtil.saveDriverInfo(info);
                Apollo.emit("driver_info_fetch_success", info);
            }
        });
    }

    /**
     * Emits at most one list. A result that ApiPredicate rejects is dropped, so the stream can
     * complete without any item. An accepted result with no labels yields an empty list rather
     * than null.
     */
    @Override
    public Observable<List<CarServiceLabelResult.LabelsBean>> getCarServiceLabels() {
        return getFreightAPI().getCarServiceLabels().filter(new ApiPredicate<>())
                .map(new Function<CarServiceLabelResult, List<CarServiceLabelResult.LabelsBean>>() {
                    @Override
                    public List<CarServiceLabelResult.LabelsBean> apply(CarServiceLabelResult carServiceLabelResult) throws Exception {
                        // Null is replaced by a new empty ArrayList because an RxJava 2 map
                        // function may not return null; subscribers can iterate without a null
                        // check.
                        if (carServiceLabelResult.getLabels() == null) return new ArrayList<>();
                        return carServiceLabelResult.getLabels();
                    }
                });
    }

    /**
     * Forwards the authentication body as is; the driver info stored in AuthUtil is not touched by
     * this call.
     */
    @Override
    public Observable<Entry> authenticDriver(AuthenticationDriverBody driverBody) {
        return getFreightAPI().authenticDriver(driverBody);
    }

    /**
     * Once the server call emits an Entry, copies the nickname and face from the request into the
     * stored PublisherInfo and saves it, so local screens show the edit without a refetch. Sex,
     * which the driver variant copies, is not applied for publishers.
     */
    @Override
    public Observable<Entry> modifyPublisherBasicInfo(BasicInfoBody requestBody) {
        return getFreightAPI().modifyPublisherBasicInfo(requestBody).doOnNext(new Consumer<Entry>() {
            @Override
            public void accept(Entry entry) throws Exception {
                PublisherInfo info = AuthUtil.getPublisherInfo();
                // If no publisher info is stored, both the local update and the
                // publisher_info_modify_success event are skipped; the request already sent to the
                // server is unaffected.
                if (info != null) {
                    info.setNickName(requestBody.getNickName());
                    info.setFace(requestBody.getFace());
                    AuthUtil.savePublisherInfo(info);
                    // The event carries no payload, so a listener gets the new values by reading
                    // AuthUtil, which was saved just above.
                    Apollo.emit("publisher_info_modify_success");
                }
            }
        });
    }

    /**
     * The driver counterpart of modifyPublisherBasicInfo; it also copies sex from the request
     * before saving and emitting driver_info_modify_success.
     */
    @Override
    public Observable<Entry> modifyDriverBasicInfo(BasicInfoBody requestBody) {
        return getFreightAPI().modifyDriverBasicInfo(requestBody).doOnNext(new Consumer<Entry>() {
            @Override
            public void accept(Entry entry) throws Exception {
                DriverInfo driverInfo = AuthUtil.getDriverInfo();
                // With no stored DriverInfo the copy, the save and the event are all skipped.
                if (driverInfo != null) {
                    driverInfo.setNickName(requestBody.getNickName());
                    driverInfo.setSex(requestBody.getSex());
                    driverInfo.setFace(requestBody.getFace());
                    AuthUtil.saveDriverInfo(driverInfo);
                    Apollo.emit("driver_info_modify_success");
                }
            }
        });
    }

    /**
     * 货车车辆类型--车长
     */
    @SuppressWarnings("All")
    @Override
    public Observable<CarTypeListResult> getCarTypeList(String carType) {
        return getFreightAPI().getCarTypeList(carType);
    }

    /**
     * 厢车类型--车长
     */
    @SuppressWarnings("All")
    @Override
    public Observable<CarTypeListResult> getCyzCarTypeList(String carType) {
        // Takes the same carType string as getCarTypeList above but calls a separate endpoint;
        // both return CarTypeListResult.
        return getFreightAPI().getCyzCarTypeList(carType);
    }

    @Override
    public Observable<GetOrderDetailsResult> getOrderDetails(String orderId) {
        return getFreightAPI().getOrderDetails(orderId);
    }

    /**
     * Sends the ComparePasswordBody and returns the server's answer typed as SubmitBidResult, the
     * same result type used by replaceTheRealName and verifyThePasswordAndLogOut.
     */
    @Override
    public Observable<SubmitBidResult> getPasswordIsRight(ComparePasswordBody body) {
        return getFreightAPI().getPasswordIsRight(body);
    }

    @Override
    public Observable<BankCardListResult> getBankCardList() {
        return getFreightAPI().getBankCardList();
    }

    /**
     * The common estimate takes a LocationListBody, while vipImputedPrice below uses its own
     * VipImputedPriceBody; each returns its own result type.
     */
    @Override
    public Observable<CommonImputedPriceResult> commonImputedPrice(LocationListBody locationListBody) {
        return getFreightAPI().commonImputedPrice(locationListBody);
    }

    @Override
    public Observable<VipImputedPriceResult> vipImputedPrice(VipImputedPriceBody body) {
        return getFreightAPI().vipImputedPrice(body);
    }

    @Override
    public Observable<ALiPayQrCodeResult> getALiPayQrCode(ALiPayQrCodeBody aLiPayQrCodeBody) {
        return getFreightAPI().getALiPayQrCode(aLiPayQrCodeBody);
    }

    /**
     * Reuses ALiPayQrCodeBody as the request type, so both QR code calls send the same body shape
     * and differ only in endpoint and result type.
     */
    @Override
    public Observable<WXPayQrCodeResult> getWXPayQrCode(ALiPayQrCodeBody aLiPayQrCodeBody) {
        return getFreightAPI().getWXPayQrCode(aLiPayQrCodeBody);
    }

    /**
     * 发布订单  普通+vip  合并
     */
    @Override
    public Observable<CreateOrderWinResult> commonNewCreateOrder(PlaceOrderBody placeOrderBody) {
        return getFreightAPI().commonNewCreateOrder(placeOrderBody);
    }

    /**
     * 发布推荐订单  普通+vip  合并
     */
    @Override
    public Observable<VipNewCreateOrderResult> vipNewCreateOrder(VipNewCreateOrderBody vipNewCreateOrderBody) {
        return getFreightAPI().vipNewCreateOrder(vipNewCreateOrderBody);
    }

    /**
     * Takes the same PlaceOrderBody as commonNewCreateOrder but calls a different endpoint and
     * returns CreateOrderInfoResult.
     */
    @Override
    public Observable<CreateOrderInfoResult> newCreateOrderInfo(PlaceOrderBody placeOrderBody) {
        return getFreightAPI().newCreateOrderInfo(placeOrderBody);
    }

    /**
     * 【通用】登录
     */
    @Override
    public Observable<LoginResult> login(String phone, String pwd) {
        // Builds the body from the two strings exactly as given, with no trimming and no
        // encryption; the login(LoginReq) overload further down encrypts its JSON instead.
        LoginBody loginBody = new LoginBody();
        loginBody.setTel(phone);
        loginBody.setPassword(pwd);
        return getFreightAPI().login(loginBody);
    }

    /**
     * 【通用】注册
     */
    @Override
    public Observable<RegisterResult> register(String phone, String pwd, String captcha, String inviteCode, int userType) {
        // Copies the five arguments into the body first; the four location fields are filled in
        // below only when a position is available.
        RegisterBody registerBody = new RegisterBody();
        registerBody.setTel(phone);
        registerBody.setPassword(pwd);
        registerBody.setCaptcha(captcha);
        registerBody.setInviteCode(inviteCode);
        registerBody.setUserType(userType);
        //注册地址
        if (AppContext.get().getLocation() != null && AppContext.get().getLocation().getAMapLocation() != null) {
            registerBody.setRegisterAddress(AppContext.get().getLocation().getAMapLocation().getAddress());
            registerBody.setRegisterAddressCode(AppContext.get().getLocation().getAMapLocation().getAdCode());
            // Latitude and longitude are doubles turned into text by string concatenation; for
            // example, 31.2304 becomes "31.2304".
            registerBody.setRegisterLatitude("" + AppContext.get().getLocation().getAMapLocation().getLatitude());
            registerBody.setRegisterLongitude("" + AppContext.get().getLocation().getAMapLocation().getLongitude());
        } else {
            // Registration still goes ahead without a position. The four location fields are
            // simply left unset on the body, and only a debug log records the miss.
            Log.d("register___location__", "获取定位信息失败，请稍后再试");
        }

        return getFreightAPI().register(registerBody);
    }

    /**
     * 【通用】验证码
     */
    @Override
    public Observable<SendCaptchaResult> sendCaptcha(String phone, String sendState) {
        // sendState is a caller-chosen string passed through unchecked; this class gives it no
        // meaning.
        SendCaptchaBody body = new SendCaptchaBody();
        body.setTel(phone);
        body.setSendState(sendState);
        return getFreightAPI().sendCaptcha(body);
    }

    @Override
    public Observable<ModifyCarrierInfoResult> modifyCarrierInfo(ModifyCarrierInfoBody modifyCarrierInfoBody) {
        return getFreightAPI().modifyCarrierInfo(modifyCarrierInfoBody);
    }

    @Override
    public Observable<CreateOrderResult> createOrder(OrderBid orderBid, Insurance insurance, List<GoodsInfo> goodsInfos, String typeId) {
        // Packs the four arguments into one CreateOrderBody. This overload and
        // createOrder(CreateOrderBodyBean) further down share a name and are told apart by their
        // declared argument types at the call site.
        CreateOrderBody body = new CreateOrderBody();
        body.setGoodsInfos(goodsInfos);
        body.setInsurance(insurance);
        body.setOrderBid(orderBid);
        body.setTypeId(typeId);
        return getFreightAPI().createOrder(body);
    }

    @Override
    public Observable<CarTypeResult> carType(int queryType, int carTrain) {
        return getFreightAPI().carType(queryType, carTrain);
    }

    @Override
    public Observable<ModifyPasswordResult> modifyPassword(String tel, String oldPassword, String newPassword) {
        // Sends tel and both passwords as typed; nothing here checks that the new password differs
        // from the old one.
        ModifyPasswordBody modifyPasswordBody = new ModifyPasswordBody();
        modifyPasswordBody.setTel(tel);
        modifyPasswordBody.setOldPassword(oldPassword);
        modifyPasswordBody.setNewPassword(newPassword);
        return getFreightAPI().modifyPassword(modifyPasswordBody);
    }

    @Override
    public Observable<ModifyCarrierInfoResult> modifyPublisherBaseInfo(String id, String name, String userStyle, String compName) {
        // Fills a ModifyPublisherBaseInfoBody from four strings, yet returns
        // ModifyCarrierInfoResult, the same type as modifyCarrierInfo above.
        ModifyPublisherBaseInfoBody body = new ModifyPublisherBaseInfoBody();
        body.setId(id);
        body.setName(name);
        body.setUserStyle(userStyle);
        body.setCompName(compName);
        return getFreightAPI().modifyPublisherBaseInfo(body);
    }

    /**
     * The four car order lists (all, serve, evaluate, cancel) and the four goods order lists
     * further down share these three parameters and the AllOrderResult type; they differ only in
     * which API method they call. pageNo and pageSize are boxed Integers, so a null is forwarded
     * rather than rejected here.
     */
    @Override
    public Observable<AllOrderResult> getCarOrderList(String queryType, Integer pageNo, Integer pageSize) {
        return getFreightAPI().getCarOrder(queryType, pageNo, pageSize);
    }

    /**
     * Longitude comes before latitude in both the parameters and the API call. Both are Doubles,
     * so a swapped order would still compile; keep it aligned.
     */
    @Override
    public Observable<OrderReceivingResult> getOrderReceiving(String orderBidId, Double grabOrderLan, Double grabOrderLat) {
        return getFreightAPI().getOrderReceiving(orderBidId, grabOrderLan, grabOrderLat);
    }

    @Override
    public Observable<GetConfirmGoodsResult> getConfirmGoods(String orderId, String cartLicence) {
        return getFreightAPI().getConfirmGoods(orderId, cartLicence);
    }

    @Override
    public Observable<GetCancellationOrderResult> getCancellationOrder(String orderId, String orderBidId) {
        return getFreightAPI().getCancellationOrder(orderId, orderBidId);
    }

    /**
     * state and type are raw ints forwarded after the two ids; this class does not interpret them.
     */
    @Override
    public Observable<GetConsentCancelResult> getConsentCancel(String orderId, String orderBidId, int state, int type) {
        return getFreightAPI().getConsentCancel(orderId, orderBidId, state, type);
    }

    @Override
    public Observable<AllOrderResult> getCarOrderServeList(String queryType, Integer pageNo, Integer pageSize) {
        return getFreightAPI().getCarOrderServe(queryType, pageNo, pageSize);
    }

    @Override
    public Observable<AllOrderResult> getCarOrderEvaluateList(String queryType, Integer pageNo, Integer pageSize) {
        return getFreightAPI().getCarOrderEvaluate(queryType, pageNo, pageSize);
    }

    @Override
    public Observable<AllOrderResult> getCarOrderCancelList(String queryType, Integer pageNo, Integer pageSize) {
        return getFreightAPI().getCarOrderCancel(queryType, pageNo, pageSize);
    }

    @Override
    public Observable<AllOrderResult> getGoodsOrderList(String queryType, Integer pageNo, Integer pageSize) {
        return getFreightAPI().getGoodsOrder(queryType, pageNo, pageSize);
    }

    @Override
    public Observable<WaybillDetails> getWaybillDetails(String id) {
        return getFreightAPI().getWaybillDetails(id);
    }

    @Override
    public Observable<GetNearbyVehiclesResult> getNearbyVehicles(NearbyCarNumberBody body) {
        return getFreightAPI().getNearbyVehicles(body);
    }

    /**
     * Takes the same NearbyCarNumberBody as getNearbyVehicles but calls a different endpoint and
     * returns a car list instead of a count-style result.
     */
    @Override
    public Observable<GetNearbyCarListResult> getNearbyCarList(NearbyCarNumberBody body) {
        return getFreightAPI().getNearbyCarList(body);
    }

    @Override
    public Observable<GetDetailEarningsResult> getDetailEarnings(GetDetailEarningsBody body) {
        return getFreightAPI().getDetailEarnings(body);
    }

    @Override
    public Observable<GetEnterpriseInformationResult> getEnterpriseInformation(String id) {
        return getFreightAPI().getEnterpriseInformation(id);
    }

    @Override
    public Observable<GetOwnerCancelOrderResult> getOwnerCancelOrder(String orderId) {
        return getFreightAPI().getOwnerCancelOrder(orderId);
    }

    @Override
    public Observable<GetDriverReachSiteResult> getDriverReachSite(String orderId) {
        return getFreightAPI().getDriverReachSite(orderId);
    }

    @Override
    public Observable<GetCancellationOrderResult> cancellationOfOrder(String orderId) {
        // Takes only orderId and returns GetCancellationOrderResult, the same type as
        // getCancellationOrder, which also needs orderBidId.
        return getFreightAPI().cancellationOfOrder(orderId);
    }

    @Override
    public Observable<RoleChoicesResult> roleChoices(String userId, int userType) {
        // Wraps the id and the int user type into a RoleChoicesBody; no range check is made on
        // userType here.
        RoleChoicesBody body = new RoleChoicesBody();
        body.setId(userId);
        body.setUserType(userType);
        return getFreightAPI().roleChoices(body);
    }

    @Override
    public Observable<GetLoadingCompletedResult> getLoadingCompleted(String orderId) {
        return getFreightAPI().getLoadingCompleted(orderId);
    }

    @Override
    public Observable<GetDriverAccomplishResult> getDriverAccomplish(String orderId) {
        return getFreightAPI().getDriverAccomplish(orderId);
    }

    @Override
    public Observable<PickUpGoodsPayloadResult> getResidualCapacity(String cartLicense) {
        return getFreightAPI().getResidualCapacity(cartLicense);
    }

    /**
     * saveCapacity sends a LoadingCompletedBody and returns GetLoadingCompletedResult, the same
     * type as getLoadingCompleted, while the read above is keyed by a licence string.
     */
    @Override
    public Observable<GetLoadingCompletedResult> saveCapacity(LoadingCompletedBody body) {
        return getFreightAPI().saveCapacity(body);
    }

    @Override
    public Observable<GetOwnerConfirmReceiptResult> getOwnerConfirmReceipt(String orderId) {
        return getFreightAPI().getOwnerConfirmReceipt(orderId);
    }

    @Override
    public Observable<OrderEvaluateResult> orderEvaluate(OrderEvaluateBody orderEvaluateBody) {
        return getFreightAPI().orderEvaluate(orderEvaluateBody);
    }

    /**
     * Starts order taking with the caller's token, the driver id held by ConfigUser, and, when
     * available, the current position as text.
     */
    @Override
    public Observable<BeginOrderReceivingResult> beginOrderReceiving(String token) {
        String lon = "";
        String lat = "";
        // checkLocation() gates both reads. When it returns false, lon and lat keep their initial
        // values and the request is still sent.
        if (AppContext.get().checkLocation()) {
            // String.valueOf on a double gives its decimal text; for example, 121.4737 becomes
            // "121.4737".
            lon = String.valueOf(AppContext.get().getLocation().getAMapLocation().getLongitude());
            lat = String.valueOf(AppContext.get().getLocation().getAMapLocation().getLatitude());
        }
        Token token1 = new Token();
        token1.setToken(token);
        token1.setLat(lat);
        token1.setLon(lon);
        // The driver id comes from the ConfigUser singleton, not from an argument, so it reflects
        // whichever user ConfigUser holds at call time.
        token1.setCyzId(ConfigUser.getInstance().getUserId());
        return getFreightAPI().beginOrderReceiving(token1);
    }

    @Override
    public Observable<StopTakingOrdersResult> stopTakingOrders() {
        return getFreightAPI().stopTakingOrders();
    }

    @Override
    public Observable<CountersignOrderReceivingResult> countersignOrderReceiving(CountersignOrderReceivingBody body) {
        return getFreightAPI().countersignOrderReceiving(body);
    }

    @Override
    public Observable<GetDriverOrderDetailsResult> getDriverOrderDetails(String orderBidId) {
        return getFreightAPI().getDriverOrderDetails(orderBidId);
    }

    @Override
    public Observable<SetEnterpriseInformationResult> saveEnterpriseInformation(EnterpriseInformationBody informationBody) {
        return getFreightAPI().saveEnterpriseInformation(informationBody);
    }

    @Override
    public Observable<PublisherOrderListModel> getWaybillList(String waybillId, int pageNo, int pageSize, int waybillState) {
        // The field names shift here: waybillId goes into setId, and waybillState goes into
        // setQueryType.
        GetWaybillListBody body = new GetWaybillListBody();
        body.setId(waybillId);
        body.setPageNo(pageNo);
        body.setPageSize(pageSize);
        body.setQueryType(waybillState);
        return getFreightAPI().getWaybillList(body);
    }

    @Override
    public Observable<DriverOrdersListResult> getDriverOrdersList(String id, int pageNo, int pageSize, int queryType) {
        // Fills the same four fields as getWaybillList, but into a DriverOrdersListBody, and
        // returns DriverOrdersListResult.
        DriverOrdersListBody body = new DriverOrdersListBody();
        body.setId(id);
        body.setPageNo(pageNo);
        body.setPageSize(pageSize);
        body.setQueryType(queryType);
        return getFreightAPI().getDriverOrdersList(body);
    }

    @Override
    public Observable<AllOrderResult> getGoodsOrderServeList(String queryType, Integer pageNo, Integer pageSize) {
        return getFreightAPI().getGoodsOrderServe(queryType, pageNo, pageSize);
    }

    @Override
    public Observable<AllOrderResult> getGoodsOrderEvaluateList(String queryType, Integer pageNo, Integer pageSize) {
        return getFreightAPI().getGoodsOrderEvaluate(queryType, pageNo, pageSize);
    }

    @Override
    public Observable<AllOrderResult> getGoodsOrderCancelList(String queryType, Integer pageNo, Integer pageSize) {
        return getFreightAPI().getGoodsOrderCancel(queryType, pageNo, pageSize);
    }

    @Override
    public Observable<ResetPasswordResult> resetPassword(ResetPasswordBody body) {
        return getFreightAPI().resetPassword(body);
    }

    @Override
    public Observable<FeedbackResult> feedback(FeedbackBody body) {
        return getFreightAPI().feedback(body);
    }

    @Override
    public Observable<CancellationPurseResult> getCancellationPurse() {
        return getFreightAPI().getCancellationPurse();
    }

    @Override
    public Observable<WalletDetailsResult> getWalletDetailsList(WalletDetailsBody body) {
        return getFreightAPI().getWalletDetailsList(body);
    }

    @Override
    public Observable<WithdrawResult> theWalletWithdrawal(WalleWithDrawalModle modle) {
        // This API method takes a full URL as a second argument. The URL is built by appending a
        // path with no leading slash to FlavorConfig.BASE_URL, so the host follows the build
        // flavor and BASE_URL must end with a slash for the join to be valid.
        return getFreightAPI().theWalletWithdrawal(modle, FlavorConfig.BASE_URL + "wallet/withdraw");
    }

    @Override
    public Observable<WalletALiPayResult> walletALiPay(Double amount) {
        // The boxed Double is set on the body as it is; no rounding or sign check is done here.
        WalletALiPayBody body = new WalletALiPayBody();
        body.setAmount(amount);
        return getFreightAPI().walletALiPay(body);
    }

    @Override
    public Observable<WalletWechatPayResult> walletWechatPay(Double payAmount) {
        WalletWechatPayBody body = new WalletWechatPayBody();
        body.setAmount(payAmount);
        // As in theWalletWithdrawal, the URL is FlavorConfig.BASE_URL plus a fixed relative path,
        // but here it is passed before the body rather than after it.
        return getFreightAPI().walletWechatPay(FlavorConfig.BASE_URL + "ssd-comm/pay/wxpay/truck/recharge", body);
    }

    @Override
    public Observable<WalletResetPasswordsResult> walletResetPasswords(WalletResetPasswordsBody body) {
        return getFreightAPI().walletResetPasswords(body);
    }

    @Override
    public Observable<WalletResetPasswordsCheckoutResult> walletResetPasswordsCheckout(WalletResetPasswordsCheckoutBody body) {
        // The reset and its checkout are separate calls with their own bodies; this class does not
        // enforce any order between them.
        return getFreightAPI().walletResetPasswordsCheckout(body);
    }

    @Override
    public Observable<WalletInformationResult> getWalletInformation() {
        return getFreightAPI().getWalletInformation();
    }

    @Override
    public Observable<CommentResult> commentMe(CommentBody body) {
        // commentMe and myComment below both take a CommentBody and return CommentResult; only the
        // API method differs.
        return getFreightAPI().commentMe(body);
    }

    @Override
    public Observable<MessageListResult> getMessageList(MessageListBody body) {
        return getFreightAPI().getMessageList(body);
    }

    @Override
    public Observable<BindALiPayResult> getBindALiPay(ALiPayBindBody body) {
        return getFreightAPI().getBindALiPay(body);
    }

    @Override
    public Observable<AddALiPayResult> addBindALiPay(AddBindALiPayBody body) {
        // getBindALiPay and addBindALiPay use different body types, ALiPayBindBody and
        // AddBindALiPayBody, and different result types.
        return getFreightAPI().addBindALiPay(body);
    }

    @Override
    public Observable<AddBankCardResult> addBankCard(BankCardBody bankCardBody) {
        // addBankCard, setFirstBankPassword and replaceTheRealName all accept a BankCardBody, so
        // one body type carries the fields for all three calls.
        return getFreightAPI().addBankCard(bankCardBody);
    }

    @Override
    public Observable<AddBankCardResult> setFirstBankPassword(BankCardBody bankCardBody) {
        return getFreightAPI().setFirstBankPassword(bankCardBody);
    }

    @Override
    public Observable<SubmitBidResult> replaceTheRealName(BankCardBody bankCardBody) {
        return getFreightAPI().replaceTheRealName(bankCardBody);
    }

    @Override
    public Observable<GuaranteeSlipResult> getGuaranteeSlipList(GuaranteeSlipBody body) {
        // The guarantee slip list takes a GuaranteeSlipBody, while the details call further down
        // takes only an IdBody.
        return getFreightAPI().getGuaranteeSlipList(body);
    }

    @Override
    public Observable<CardholderInformationEchoResult> getCardholderInformationEcho() {
        // Delegates to the API method named getWalletInfogetCardholderInformationEchormation; that
        // name is used as it stands.
        return getFreightAPI().getWalletInfogetCardholderInformationEchormation();
    }

    @Override
    public Observable<SubmitBidResult> verifyThePasswordAndLogOut(UserAccountPasswordBody body) {
        return getFreightAPI().verifyThePasswordAndLogOut(body);
    }

    @Override
    public Observable<GuaranteeSlipDetailsResult> getGuaranteeSlipDetails(IdBody body) {
        return getFreightAPI().getGuaranteeSlipDetails(body);
    }

    @Override
    public Observable<CommentResult> myComment(CommentBody body) {
        return getFreightAPI().myComment(body);
    }

    @Override
    public Observable<AdressListResult> getAddressList(AddressListBody body) {
        // The API methods here are spelled getAdressList, deleteAdress and addAdress, while
        // updateAddress keeps the double d; the repository's own method names use Address
        // throughout.
        return getFreightAPI().getAdressList(body);
    }

    @Override
    public Observable<DeleteAdressResult> deleteAddress(IdBody idBody) {
        return getFreightAPI().deleteAdress(idBody);
    }

    @Override
    public Observable<AddAdressResult> addAddress(AddAddressBody addAddressBody) {
        return getFreightAPI().addAdress(addAddressBody);
    }

    @Override
    public Observable<UpdateAdressResult> updateAddress(UpdateAddressBody updateAddressBody) {
        return getFreightAPI().updateAddress(updateAddressBody);
    }

    @Override
    public Observable<InvoiceResult> getInvoice(IdBody idBody) {
        return getFreightAPI().getInvoice(idBody);
    }

    /**
     * addInvoice and upInvoice send an InvoiceResult.DataBean as the body, the same type
     * getInvoice's result contains, and both return AddAdressResult.
     */
    @Override
    public Observable<AddAdressResult> addInvoice(InvoiceResult.DataBean invoiceBody) {
        return getFreightAPI().addInvoice(invoiceBody);
    }

    @Override
    public Observable<AddAdressResult> upInvoice(InvoiceResult.DataBean invoiceBody) {
        return getFreightAPI().upInvoice(invoiceBody);
    }

    @Override
    public Observable<OrderDetailResult> carOwnerOderDetall(String orderId) {
        return getFreightAPI().carOwnerOderDetall(orderId);
    }

    /**
     * This method and the four below it (orderLoaded, terminationCancel, applyForCancel,
     * orderArriveds) each take orderId and driverId and forward them in that order, each to its
     * own endpoint and result type.
     */
    @Override
    public Observable<CarArrivedResult> orderArrived(String orderId, String driverId) {
        return getFreightAPI().orderArrived(orderId, driverId);
    }

    @Override
    public Observable<CarOrderCancelResult> carOrderCancel(String id, String OrderBidId) {
        // Takes id and OrderBidId, unlike the orderId/driverId pairs around it.
        return getFreightAPI().carOrderCancel(id, OrderBidId);
    }

    @Override
    public Observable<LoadedResult> orderLoaded(String orderId, String driverId) {
        return getFreightAPI().orderLoaded(orderId, driverId);
    }

    @Override
    public Observable<CancelResult> terminationCancel(String orderId, String driverId) {
        return getFreightAPI().terminationCancel(orderId, driverId);
    }

    @Override
    public Observable<applyForCancelResult> applyForCancel(String orderId, String driverId) {
        return getFreightAPI().applyForCancel(orderId, driverId);
    }

    @Override
    public Observable<OrderArrivedResult> orderArriveds(String orderId, String driverId) {
        return getFreightAPI().orderArriveds(orderId, driverId);
    }

    /**
     * Position is given as primitive doubles, so it cannot be null, and it is passed longitude
     * first, then latitude.
     */
    @Override
    public Observable<GoodsOrderDetailResult> goodsOwnerOderDetall(String orderId, double longitude, double latitude) {
        return getFreightAPI().goodsOwnerOderDetall(orderId, longitude, latitude);
    }

    @Override
    public Observable<ProceedEvaluationResult> getBeCommentInfo(EvaluationBody body) {
        return getFreightAPI().getBeCommentInfo(body);
    }

    @Override
    public Observable<AddCommenResult> addComment(AddCommenBody body) {
        return getFreightAPI().addComment(body);
    }

    @Override
    public Observable<AdvertisingResult> getAdvertising(int appType, int type) {
        // appType and type are ints forwarded in that order without checks.
        return getFreightAPI().getAdvertising(appType, type);
    }

    /**
     * Flattens the banner response into a single list that holds only items with a usable network
     * URL for their photo. Because toList gathers every item first, the list is emitted only after
     * the upstream completes.
     */
    @Override
    public Observable<List<BannerListResult.DataBean>> getBannerList() {
        return getFreightAPI().getBannerList()
                .filter(new Predicate<BannerListResult>() {
                    @Override
                    public boolean test(BannerListResult bannerListResult) throws Exception {
                        // Drops a response whose data is null or empty, so the map below never
                        // returns null; in that case toList still emits one empty list.
                        return !(bannerListResult.getData() == null || bannerListResult.getData().isEmpty());
                    }
                })
                .map(new Function<BannerListResult, List<BannerListResult.DataBean>>() {
                    @Override
                    public List<BannerListResult.DataBean> apply(BannerListResult bannerListResult) throws Exception {
                        // Unwraps the response to its list, then flatMapIterable below emits each
                        // banner separately so each one can be tested on its own.
                        return bannerListResult.getData();
                    }
                }).flatMapIterable(new Function<List<BannerListResult.DataBean>, Iterable<BannerListResult.DataBean>>() {
                    @Override
                    public Iterable<BannerListResult.DataBean> apply(List<BannerListResult.DataBean> dataBeans) throws Exception {
                        return dataBeans;
                    }
                }).filter(new Predicate<BannerListResult.DataBean>() {
                    @Override
                    public boolean test(BannerListResult.DataBean data) throws Exception {
                        // URLUtil.isNetworkUrl accepts only http and https URLs and returns false
                        // for null or empty text. For example, one https URL, one relative path
                        // "banner.png" and one http URL yield a two-item list.
                        return URLUtil.isNetworkUrl(data.getPhotoUrl());
                    }
                }).toList().toObservable();
    }

    @Override
    public Observable<FindOrderResult> findOrde(String grabOrderId, Double grabOrderLon, Double grabOrderLat, String vipGrabOrderIds) {
        // The method name findOrde lacks the final r of the API's findOrder. The two Doubles go in
        // lon, lat order, followed by the VIP id string.
        return getFreightAPI().findOrder(grabOrderId, grabOrderLon, grabOrderLat, vipGrabOrderIds);
    }

    @Override
    public Observable<OrderingStateResult> orderingState(String vipGrabOrderId) {
        // orderingState and orderingOff below each take only the VIP grab order id.
        return getFreightAPI().orderingState(vipGrabOrderId);
    }

    @Override
    public Observable<VipDeliveryModeResult> vipDeliveryMode() {
        return getFreightAPI().vipDeliveryMode();
    }

    @Override
    public Observable<OrderingOffResult> orderingOff(String vipGrabOrderId) {
        return getFreightAPI().orderingOff(vipGrabOrderId);
    }

    @Override
    public Observable<OwPositionResult> refreshLocation(String vipGrabOrderId, Double grabOrderLon, Double grabOrderLat, String companyId) {
        // Forwards four values by position; keep the two Doubles in lon-then-lat order, because a
        // swap would compile.
        return getFreightAPI().refreshLocation(vipGrabOrderId, grabOrderLon, grabOrderLat, companyId);
    }

    @Override
    public Observable<DeliverGoodsModelResult> getDeliverGoodsModel() {
        return getFreightAPI().getDeliverGoodsModel();
    }

    @Override
    public Observable<GetPublisherBaseInfoResult> getPublisherBaseInfo(String userId) {
        GetPublisherBaseInfoBody body = new GetPublisherBaseInfoBody();
        body.setId(userId);
        // Wraps the single userId into a GetPublisherBaseInfoBody; getCarrierBaseInfo below does
        // the same with its own body type.
        return getFreightAPI().getPublisherBaseInfo(body);
    }

    @Override
    public Observable<GetCarrierInfoResult> getCarrierBaseInfo(String id) {
        GetCarrierBaseInfoBody body = new GetCarrierBaseInfoBody();
        body.setId(id);
        return getFreightAPI().getCarrierBaseInfo(body);
    }

    @Override
    public Observable<CompanierOrderListReslut> getCompanierOrderList(int pageNo, int pageSize, String startDate, String endDate, int isBalance) {

        // Company and driver account order lists take the same five arguments. startDate and
        // endDate are forwarded as text into StartTime and EndTime, and isBalance is an int passed
        // unchanged.
        EnterpriseOrderListBody enterpriseOrderListBody = new EnterpriseOrderListBody();
        enterpriseOrderListBody.setPageNo(pageNo);
        enterpriseOrderListBody.setPageSize(pageSize);
        enterpriseOrderListBody.setStartTime(startDate);
        enterpriseOrderListBody.setEndTime(endDate);
        enterpriseOrderListBody.setIsBalance(isBalance);
        return getFreightAPI().getCompanierOrderList(enterpriseOrderListBody);
    }

    @Override
    public Observable<DriverOrderListPayload> getDriverAccountOrderList(int pageNo, int pageSize, String startDate, String endDate, int isBalance) {
        // Same five fields as getCompanierOrderList, set on a DriverOrderListBean, which is then
        // sent as the request.
        DriverOrderListBean driverOrderListBean = new DriverOrderListBean();
        driverOrderListBean.setPageNo(pageNo);
        driverOrderListBean.setPageSize(pageSize);
        driverOrderListBean.setStartTime(startDate);
        driverOrderListBean.setEndTime(endDate);
        driverOrderListBean.setIsBalance(isBalance);
        return getFreightAPI().getDriverAccountOrderList(driverOrderListBean);
    }

    @Override
    public Observable<BillResultBean> getOwnerBillIndex(BillRequestBody body) {
        return getFreightAPI().getOwnerBillIndex(body);
    }

    @Override
    public Observable<UpdateAdressResult> getSubmitDeliveryAddress(SubmitAddressBody submitAddressBody) {
        // Returns UpdateAdressResult, the same result type as updateAddress.
        return getFreightAPI().getSubmitDeliveryAddress(submitAddressBody);
    }

    @Override
    public Observable<HomeAddressInfo> getHomeAddress() {
        return getFreightAPI().getHomeAddress();
    }

    @Override
    public Observable<GenerateOrderInfo> getGenerateOrders(GenerateOrdersBody generateOrdersBody) {
        // Ordinary and VIP order generation take different bodies but both return
        // GenerateOrderInfo.
        return getFreightAPI().getGenerateOrders(generateOrdersBody);
    }

    @Override
    public Observable<OrderingOffResult> getWalletToPay(WalletAlipayBody walletAlipayBody) {
        // getWalletToPay and getVipWalletToPay both send a WalletAlipayBody, imported from the
        // response package, and both return OrderingOffResult.
        return getFreightAPI().getWalletToPay(walletAlipayBody);
    }

    @Override
    public Observable<AlipaySignature> getAlipaySignature(AlipayBody alipayBody) {
        return getFreightAPI().getAlipaySignature(alipayBody);
    }

    @Override
    public Observable<GenerateOrderInfo> genVipGenerateOrders(GenerateVipOrdersBody body) {
        return getFreightAPI().genVipGenerateOrders(body);
    }

    @Override
    public Observable<OrderingOffResult> getVipWalletToPay(WalletAlipayBody walletAlipayBody) {
        return getFreightAPI().getVipWalletToPay(walletAlipayBody);
    }

    @Override
    public Observable<ImmediateDeliveryResult> immediateDelivery(ImmediateDeliveryBody immediateDeliveryBody) {
        return getFreightAPI().immediateDelivery(immediateDeliveryBody);
    }

    @Override
    public Observable<CollectorDriverResult> getCollectorDriver(CollectorDriverBody collectorDriverBody) {
        // The three collected-driver calls (list, batch remove, add) each take their own body and
        // result type.
        return getFreightAPI().getCollectorDriver(collectorDriverBody);
    }

    @Override
    public Observable<BatchRemoveCollectDriverResult> batchRemoveCollectDriver(BatchRemoveCollectDriverBody body) {
        return getFreightAPI().batchRemoveCollectDriver(body);
    }

    @Override
    public Observable<AddCollectDriverResult> addCollectDriver(AddCollectDriverBody body) {
        return getFreightAPI().addCollectDriver(body);
    }

    @Override
    public Observable<NewUpData> getNewUpData(String version, String appKey, int type) {
        // Forwards version, appKey and type in that order and returns NewUpData from the data
        // package.
        return getFreightAPI().getNewUpData(version, appKey, type);
    }

    @Override
    public Observable<VeriCodeResult> getVeri(VeriCodeReq data) {
        // Serialises the request to JSON with GsonUtils, then encrypts that text with
        // EncrypUtil.Encrypt under a fixed key literal. Only the cipher string is sent, so the
        // receiving side must use the matching key.
        String encrypt = EncrypUtil.Encrypt(GsonUtils.toJson(data), "ENCRYPTION_KEY_PLACEHOLDER");
        return getFreightAPI().getVriyCode(encrypt);
    }

    @Override
    public Observable<cn.torroria.cityfreight.ui.usercenter.model.register.RegisterResult> register(RegisterReq data) {
        // Unlike getVeri and login(LoginReq), the RegisterReq is sent unencrypted. This overload
        // is told apart from register(String, ...) by its single argument, and its result type is
        // written fully qualified to avoid the imported RegisterResult.
        return getFreightAPI().regist(data);
    }

    @Override
    public Observable<cn.torroria.cityfreight.ui.usercenter.model.login.LoginResult> login(LoginReq data) {
        // Uses the same JSON-then-encrypt step and the same key literal as getVeri.
        String encrypt = EncrypUtil.Encrypt(GsonUtils.toJson(data), "ENCRYPTION_KEY_PLACEHOLDER");
        // The cipher text is wrapped into a JSON RequestBody by ParametersUtil under the single
        // key "data". That RequestBody goes to the API's login overload, not the LoginBody one
        // used by login(String, String).
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"data"}, encrypt);
        return getFreightAPI().login(body);
    }

    @Override
    public Observable<OneKeyLoginResult> onekeyLogin(OneKeyLoginReq oneKeyBody) {
        // One-key login sends its request object unencrypted.
        return getFreightAPI().oneKeyLogin(oneKeyBody);
    }

    @Override
    public Observable<cn.torroria.cityfreight.ui.usercenter.model.register.RegisterResult> onekeyRegister(RegisterReq regist) {
        // Reuses RegisterReq and the same fully qualified RegisterResult as register(RegisterReq),
        // but calls a separate endpoint.
        return getFreightAPI().onekeyRegister(regist);
    }

    /**
     * 获取用户基本信息
     */
    @Override
    public Observable<UserBaseInfo> getBaseUserInfo(String userId) {
        // Returns the API's UserBaseInfo directly, with no unwrapping and no local save, unlike
        // getPublisherInfo and getDriverInfo.
        return getFreightAPI().getUserBaseInfo(userId);
    }

    /**
     * 货主下单接口
     */
    @Override
    public Observable<CreateOrderSucBean> createOrder(CreateOrderBodyBean createOrderBodyBean) {
        // Sends the caller's CreateOrderBodyBean whole and returns CreateOrderSucBean, unlike the
        // four-argument createOrder above.
        return getFreightAPI().createOrder(createOrderBodyBean);
    }

    /**
     * 众包灰度
     */
    @Override
    public Observable<DistrictPublisherCountWayBean> getDistrictPublisherCountWay(String cityCode) {
        return getFreightAPI().getDistrictPublisherCountWay(cityCode);
    }

    /**
     * 上传营业执照
     */
    @Override
    public Observable<OrcSucResultBean> uploadLicense(ImageBase64DTO imageBase64DTO) {
        return getFreightAPI().uploadLicense(imageBase64DTO);
    }

    /**
     * The four OCR calls (id card, driving licence, vehicle licence, car) all take the same
     * CommonOcrReq and differ only in endpoint and result type.
     */
    @Override
    public Observable<IdCardFrontResult> idCardOcr(CommonOcrReq req) {
        return getFreightAPI().idCardOcr(req);
    }

    @Override
    public Observable<DriverOcrResult> driverLienceOcr(CommonOcrReq req) {
        // driverLienceOcr forwards to the API's driverOcr.
        return getFreightAPI().driverOcr(req);
    }

    @Override
    public Observable<VehicleLicenseFrontResult> vehicleLicenseOcr(CommonOcrReq req) {
        return getFreightAPI().vehicleLicenseOcr(req);
    }

    @Override
    public Observable<UserDetailInfoResult> getUserDetailInfo(String userId) {
        // Like getBaseUserInfo, the detail result is handed back without being stored.
        return getFreightAPI().getUserDetailInfo(userId);
    }

    @Override
    public Observable<CarOcrResult> carOcr(CommonOcrReq req) {
        return getFreightAPI().carOcr(req);
    }

    /**
     * A parameterless overload of getCarTypeList. Its result is the common module's CarTypeResult,
     * written fully qualified because the imported CarTypeResult from the bean package is a
     * different class.
     */
    @Override
    public Observable<com.torroria.common.model.rsuser.drivecard.CarTypeResult> getCarTypeList() {
        return getFreightAPI().getCarType();
    }

    @Override
    public Observable<CommonResult> saveDriverAuth(DriverAuthReq req) {
        // Forwards to driverAuth and returns CommonResult, separate from authenticDriver, which
        // takes an AuthenticationDriverBody and returns Entry.
        return getFreightAPI().driverAuth(req);
    }

    @Override
    public Observable<OrderListResult> getOrderList(OrderListReq reqBody) {
        return getFreightAPI().getOrderListResult(reqBody);
    }

    @Override
    public Observable<OrderRsDetailResult> getRsOrderDetail(String orderId) {
        // getRsOrderDetail and queryOrderDetalis further down both yield OrderRsDetailResult, each
        // from a different API method.
        return getFreightAPI().rsOrderDetail(orderId);
    }

    @Override
    public Observable<CommonResult> arrivePlace(String orderId) {
        return getFreightAPI().driverArrivePlace(orderId);
    }

    @Override
    public Observable<CommonResult> driverConfirmUploadGoods(String goodsUrl, String orderId) {
        // goodsUrl is forwarded before orderId, the same order as this method's parameters.
        return getFreightAPI().driverConfirmUploadGoods(goodsUrl, orderId);
    }

    @Override
    public Observable<CommonResult> driverDeliveryHasDone(String orderId, String pickupCode, String scanCode) {
        // Forwards the three strings in parameter order; nothing here checks that either code is
        // present.
        return getFreightAPI().driverDeliveryHasDone(orderId, pickupCode, scanCode);
    }

    @Override
    public Observable<CommonResult> orderComment(CommentReq req) {
        return getFreightAPI().orderComment(req);
    }

    @Override
    public Observable<CommonResult> cancelOrder(String orderId) {
        // Adds a fixed second argument "0" to the API call, which callers cannot change through
        // this method.
        return getFreightAPI().cancelRsOrder(orderId, "0");
    }

    /**
     * 获取订单详细物流信息
     */
    @Override
    public Observable<OrderGoodsDetailResult> getOrderGoodsDetail(String orderId) {
        return getFreightAPI().getOrderGoodsDetial(orderId);
    }

    /**
     * 货主发票信息 未开票列表
     */
    @Override
    public Observable<InvoceListResult> getInvoceListResult(InvoceListReq reqBody) {
        // The un-invoiced list here and the invoiced list below share InvoceListReq and
        // InvoceListResult; only the API method differs.
        return getFreightAPI().getInvoceList(reqBody);
    }

    /**
     * 货主发票信息 已开票列表
     */
    @Override
    public Observable<InvoceListResult> getInvoceHasListResult(InvoceListReq reqBody) {
        return getFreightAPI().getInvoceHasList(reqBody);
    }

    /**
     * 货主发票信息根据id
     */
    @Override
    public Observable<InvoceInfoResult> getInvoceInfoResult(String id) {
        return getFreightAPI().getInvoceInfoResult(id);
    }

    @Override
    public Observable<CommonResult> saveInvoceInfo(SaveInvoInfoReq reqBody) {
        // Base invoice info and tax info are saved through two separate calls, each returning
        // CommonResult.
        return getFreightAPI().saveInvoceBaseInfo(reqBody);
    }

    @Override
    public Observable<CommonResult> saveInvoceTaxInfo(SaveInvoceTaxInfoReq reqBody) {
        return getFreightAPI().saveInvoceTaxInfo(reqBody);
    }

    @Override
    public Observable<CommentListResult> getCommentList(CommentListReq req) {
        return getFreightAPI().getCommentList(req);
    }

    @Override
    public Observable<AbnormalOrderBean> getAbnormalOrder(String pickUpCode) {
        // getAbnormalOrder looks up by pickUpCode, while createAbnormalOrder below sends a full
        // AbnormalOrderReq.
        return getFreightAPI().getAbnormalOrder(pickUpCode);
    }

    @Override
    public Observable<CommonResult> createAbnormalOrder(AbnormalOrderReq reqBody) {
        return getFreightAPI().createAbnormalOrder(reqBody);
    }

    @Override
    public Observable<CouponsModel> getCouponsList() {
        // Reads userId straight from the PublisherInfo stored in AuthUtil, which getPublisherInfo
        // saves, so that info must already be stored. The second argument is the fixed value 1.
        PublisherInfo publisherInfo = AuthUtil.getPublisherInfo();
        return getFreightAPI().getCouponsList(publisherInfo.userId, 1);
    }

    @Override
    public Observable<Object> getNewUserCouponSpree() {
        // Uses the same stored publisher userId as getCouponsList. The result type is Object, so
        // callers parse or ignore the payload themselves.
        PublisherInfo publisherInfo = AuthUtil.getPublisherInfo();
        return getFreightAPI().getNewUSerCouponSpree(publisherInfo.userId);
    }

    @Override
    public Observable<ReasonConfigBean> getReasonConfig(int type) {
        // type is an int forwarded unchanged.
        return getFreightAPI().getReasonConfig(type);
    }

    @Override
    public Observable<ModifyPhoneNumberResult> modifyPhoneGetCode(String phoneNumber) {
        // Adds the fixed strings "1" and "2" after the phone number; verfyCode below passes the
        // same pair.
        return getFreightAPI().modifyPhoneGetCode(phoneNumber, "1", "2");
    }

    @Override
    public Observable<CommonResult> modifyPhone(String oldPhone, String newPhone) {
        // Appends the fixed int 1 after the old and new phone numbers.
        return getFreightAPI().modifyPhone(oldPhone, newPhone, 1);
    }

    @Override
    public Observable<Object> saveFbzInfo(FbzOrgInfoDTO dto) {
        // Organisation info here and personal info below use separate DTOs and API calls, and both
        // return an untyped Object.
        return getFreightAPI().saveFbzCompanyInfomation(dto);
    }

    @Override
    public Observable<Object> saveFbzPerInfo(FbzPerInfoDTO dto) {
        return getFreightAPI().saveFbzInfomation(dto);
    }

    /**
     * Overloads feedback by argument type: FeedBackDTO here and FeedbackBody above, each with its
     * own result type.
     */
    @Override
    public Observable<FeedBackResultBean> feedback(FeedBackDTO feedBackDTO) {
        return getFreightAPI().feedback(feedBackDTO);
    }

    @Override
    public Observable<PublishRenzhengStateBean> queryState(String acyizuId) {
        // acyizuId becomes the only argument of queryPublishRenzhengState.
        return getFreightAPI().queryPublishRenzhengState(acyizuId);
    }

    /**
     * 订单查询
     */
    @Override
    public Observable<OrderResultBean> queryOrder(QueryOrderPostBean bean) {
        return getFreightAPI().queryOrder(bean);
    }

    @Override
    public Observable<OrderRsDetailResult> queryOrderDetalis(String orderId) {
        // The method is spelled queryOrderDetalis and calls queryOrderDetails.
        return getFreightAPI().queryOrderDetails(orderId);
    }

    /**
     * 取消订单
     */
    @Override
    public Observable<CancelOrderResultBean> cancel(Map map) {
        // The raw Map is forwarded without checks, so its keys and value types are whatever the
        // caller put in.
        return getFreightAPI().cancelOrder(map);
    }

    /**
     * 获取司机最新位置
     */
    @Override
    public Observable<DriverLatestPosBean> getDriverPos(String cyzId) {
        return getFreightAPI().getDriverPos(cyzId);
    }

    @Override
    public Observable<OpenAreaBean> getOpenArea(OpenAreaPostBean bean) {
        return getFreightAPI().getOpenArea(bean);
    }

    @Override
    public Observable<CommonResult> sendSMS(String phoneNumber, String timeStamp, String appId, String signature) {
        // Forwards phoneNumber and timeStamp, then signature, then appId; the last two are in the
        // reverse of this method's own parameter order.
        return getFreightAPI().sendSMS(phoneNumber, timeStamp, signature, appId);
    }

    @Override
    public Observable<DriverPaymentListResultBean> queryDriverPaymentList(String publisherId, int payType, int QueryType) {
        // QueryType, despite its capital letter, is an ordinary int forwarded last, after
        // publisherId and payType.
        return getFreightAPI().queryDriverPaymentList(publisherId, payType, QueryType);
    }

    @Override
    public Observable<DriverPaymentApplyBean> applyBatchCollect(DriverPaymentBody body) {
        return getFreightAPI().applyBatchCollect(body);
    }

    @Override
    public Observable<DriverHomePageInfoBean> checkDriverInfo(String driverId, String userId) {
        // driverId is passed before userId to checkDriverHome.
        return getFreightAPI().checkDriverHome(driverId, userId);
    }

    @Override
    public Observable<FollowDriverInfoBean> followDriver(String publisherId, String driverId, String state, String driverTel) {
        // All four values, including state, are strings forwarded in parameter order.
        return getFreightAPI().followDriver(publisherId, driverId, state, driverTel);
    }

    @Override
    public Observable<PublisherMyDriverLisBean> myDriver(String publisherId, int pageNo) {
        // Only publisherId and the page number come from the caller; the API always receives the
        // fixed value 10 as its third argument.
        return getFreightAPI().myDriverList(publisherId, pageNo, 10);
    }

    @Override
    public Observable<CommonResult> verfyCode(String userId, String code) {
        // Passes the same fixed "1", "2" pair as modifyPhoneGetCode, after userId and code.
        return getFreightAPI().verifyCode(userId, code, "1", "2");
    }

    @Override
    public Observable<SearchAppointDriverResult> getAppointDriver(HashMap body) {
        // The raw HashMap is passed through unchecked as the request.
        return getFreightAPI().getAppointDriver(body);
    }

    @Override
    public Observable<CommonlyAddressBean> getCommonlyAddList(String publisherId) {
        // Common addresses are listed by publisherId, updated with a PublisherChoiceLocationBean,
        // and deleted by id through three separate calls.
        return getFreightAPI().getCommonlyAddList(publisherId);
    }

    @Override
    public Observable<CommonResult> updateCommonlyAdd(PublisherChoiceLocationBean bean) {
        return getFreightAPI().updateCommonlyAdd(bean);
    }

    @Override
    public Observable<CommonResult> deleteCommonlyAdd(String id) {
        return getFreightAPI().deleteCommonlyAdd(id);
    }

    @Override
    public Observable<CommonResult> refuseOrder(RushOrdersReq req) {
        // Pulls cyzId and orderId out of the RushOrdersReq and passes them, in that order, to the
        // API's rushOrder call.
        return getFreightAPI().rushOrder(req.getCyzId(), req.getOrderId());
    }

    @Override
    public Observable<OrderListResultBean> getOrderListResultInfo(OrderRsListReq req) {
        // Calls getDriverOrderList with an OrderRsListReq; getOrderList above uses
        // getOrderListResult with the common OrderListReq.
        return getFreightAPI().getDriverOrderList(req);
    }

    /**
     * This is the only method here that goes to getGaodeAPI() instead of getFreightAPI(); the city
     * name is forwarded as given.
     */
    @Override
    public Observable<CityArealCodeBean> getCityCode(String cityName) {
        // The map service's district lookup; subdistrict 0 returns the city itself only.
        return getGaodeAPI().searchDistrict(cityName, 0);
    }

    @Override
    public Observable<OilStationBean> getOilStationDataList(OilStationReq req) {
        return getFreightAPI().getOilStationList(req);
    }

    @Override
    public Observable<OilDetailBean> getOilStationDetailData(String gasId, String phone) {
        // The phone number is supplied by the caller here, while getAddOilOrderHistory reads it
        // from AuthUtil.
        return getFreightAPI().getOilStationDetail(gasId, phone);
    }

    @Override
    public Observable<CreatOrderCZBResult> uploadOrderToCzb(CreatOilOrderCZBReq req) {
        // Forwards the CreatOilOrderCZBReq unchanged and returns CreatOrderCZBResult.
        return getFreightAPI().uploadOilOrderToCzb(req);
    }

    /**
     * cast(Object.class) only widens the element type to match the interface; every item passes
     * through unchanged because any object is an Object.
     */
    @Override
    public Observable<Object> creatCzbData(CreatOilOrderReq req) {
        // The raw JSON text is emitted as it came, so the caller's Gson parse of it sees real JSON.
        return getFreightAPI().createOilOrder(req).cast(Object.class);
    }

    /**
     * Needs AuthUtil.get() to return a user with a phone number; the request object and that phone
     * go to getOilOrderList as two separate arguments.
     */
    @Override
    public Observable<AddOilHistoryResult> getAddOilOrderHistory(AddOilHistoryReq req) {
        // The orders of the signed-in user, by the phone the fuel calls name the user with.
        return getFreightAPI().getOilOrderList(req, AuthUtil.get().getTel());
    }

    @Override
    public Observable<AddOilRefusedResult> oilRefund(RefundReq req) {
        // The refund here and the order detail below each forward their request object unchanged.
        return getFreightAPI().oilRefund(req);
    }

    @Override
    public Observable<OrderDetaiResult> getOrderDetail(OilOrderDetaiReq req) {
        return getFreightAPI().getOilOrderDetail(req);
    }
}
