/*
 * Declares the Retrofit service interface the freight app uses to reach its backend over HTTP.
 * Each abstract method pairs a GET or POST annotation and a path with a request bean (@Body),
 * query values (@Query/@QueryMap) or a caller-supplied URL (@Url), and returns an RxJava
 * Observable of the response class. Retrofit builds the implementation at runtime against a base
 * URL given where the interface is created. Relative paths resolve under that base URL, slash-led
 * paths keep only its host, and @Url arguments can replace it entirely. The String constants hold
 * endpoint paths that callers can read; the annotations repeat their paths as literals rather than
 * reading those constants.
 */
package cn.torroria.cityfreight.api;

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
import cn.torroria.cityfreight.bean.body.GetResetPasswordValidateCodeBody;
import cn.torroria.cityfreight.bean.body.GetWaybillListBody;
import cn.torroria.cityfreight.bean.body.GuaranteeSlipBody;
import cn.torroria.cityfreight.bean.body.IdBody;
import cn.torroria.cityfreight.bean.body.ImmediateDeliveryBody;
import cn.torroria.cityfreight.bean.body.LoadingCompletedBody;
import cn.torroria.cityfreight.bean.body.LocationListBody;
import cn.torroria.cityfreight.bean.body.LocationReportBody;
import cn.torroria.cityfreight.bean.body.LoginBody;
import cn.torroria.cityfreight.bean.body.MessageListBody;
import cn.torroria.cityfreight.bean.body.ModifyCarrierInfoBody;
import cn.torroria.cityfreight.bean.body.ModifyPasswordBody;
import cn.torroria.cityfreight.bean.body.ModifyPublisherBaseInfoBody;
import cn.torroria.cityfreight.bean.body.NearbyCarNumberBody;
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
import cn.torroria.cityfreight.bean.body.UsualAddressBody;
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
import cn.torroria.cityfreight.bean.response.AvailableCityListResult;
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
import cn.torroria.cityfreight.bean.response.GetResetPasswordValidateCodeResult;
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
import cn.torroria.cityfreight.bean.response.PublisherInfoResult;
import cn.torroria.cityfreight.bean.response.ReportIntervalResult;
import cn.torroria.cityfreight.bean.response.ResetPasswordResult;
import cn.torroria.cityfreight.bean.response.RoleChoicesResult;
import cn.torroria.cityfreight.bean.response.SendCaptchaResult;
import cn.torroria.cityfreight.bean.response.SetEnterpriseInformationResult;
import cn.torroria.cityfreight.bean.response.StopTakingOrdersResult;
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
import cn.torroria.cityfreight.bean.response.info.DriverOrderListBean;
import cn.torroria.cityfreight.bean.response.info.DriverOrderListPayload;
import cn.torroria.cityfreight.bean.response.info.EnterpriseOrderListBody;
import cn.torroria.cityfreight.bean.response.info.GenerateOrderInfo;
import cn.torroria.cityfreight.bean.response.info.SubmitAddressBody;
import cn.torroria.cityfreight.data.NewUpData;
import cn.torroria.cityfreight.goods.model.PublisherOrderListModel;
import cn.torroria.cityfreight.jmessage.data.ImAccount;
import cn.torroria.cityfreight.jmessage.data.ImAccountState;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.AddOilHistoryReq;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.AddOilHistoryResult;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.AddOilRefusedResult;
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
import cn.torroria.wallet.model.bank_card.AddBankCardResult;
import cn.torroria.wallet.model.coupons.CouponsModel;

import com.torroria.common.model.order.OrderDetialResult;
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
import com.torroria.common.model.rsuser.vcode.VeriCodeResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Fields of an interface are implicitly public static final and its methods implicitly public
 * abstract, so the constants are compile-time Strings readable without an instance. The methods
 * have no bodies; Retrofit's dynamic proxy turns each call into an HTTP request. The routes fall
 * into two families: older paths directly under the base URL, and newer ones under a
 * city-zuul/<service>/ prefix. Editing a constant does not move any route declared here, because
 * every annotation spells its own literal.
 */
public interface FreightAPI {
  /* 公用的网络请求Api */
  String ADDCOMMENT = "comment/addComment";// 发布服务评价
  /**
   * COMMENT_TO_ME is the path commentMe posts to. ADDCOMMENT above holds the same text as
   * ORDER_EVALUATE further down. Both addComment and orderEvaluate post to that one path, each
   * with its own body and result class.
   */
  String COMMENT_TO_ME = "comment/CommentMe";// 货主评价查询
  /**
   * MY_COMMENT holds the same text that myComment's annotation declares, so if one of them is
   * edited the other has to be edited to match.
   */
  String MY_COMMENT = "comment/myComment ";// (车老板)历史评价

  // app登录注册页面公用api
  String LOGIN = "login/login";
  /**
   * SEND_CAPTCHA, REGISTER, RESET_PASSWORD and the constants that follow match the routes of
   * sendCaptcha, register, resetPassword, roleChoices, getResetPasswordValidateCode and
   * modifyPassword below. LOGIN matches only login(LoginBody); the other login overload posts a
   * raw RequestBody to a city-zuul route.
   */
  String SEND_CAPTCHA = "register/vcode";
  String REGISTER = "register/register";
  String RESET_PASSWORD = "login/resetPassword";
  /**
   * RESET_PASSWORD_AUTHENTICATION sits among the login constants, but its path is under wallet/.
   * It is the same path that walletResetPasswordsCheckout posts to.
   */
  String RESET_PASSWORD_AUTHENTICATION = "wallet/checkBankCardId";
  String ROLE_CHOICES = "login/UserState";
  String GET_RESET_PASSWORD_VALIDATE_CODE = "login/forgetPassword";
  /**
   * URL_APP_UPGRADE is the path getUpgrade queries with its parameter map. URL_NEW_UPDATA further
   * down differs only in its first segment and is the path getNewUpData uses.
   */
  String URL_APP_UPGRADE = "ver/getVersionInfoHistory";
  String MODIFY_PASSWORD = "login/modifyPassword";
  String GET_ADVERTISING_LIST = "advertisement/getAdvertisements";
  /**
   * ACQUISITION_MODE is the path of getDeliverGoodsModel, a GET that sends no parameters.
   */
  String ACQUISITION_MODE = "login/getFbzType";
  String IM_LOGIN_GET_IMACCOUNT = "login/getImAccount";
  String IM_LOGIN_EDIT_IMACCOUNTSTATE = "login/editImAccountState";

  /**
   * reportLocation declares its own city-zuul literal rather than this path, so changing
   * REPORT_LOCATION has no effect on where driver positions are posted.
   */
  String REPORT_LOCATION = "cyz/updateLonLat";
  /**
   * GET_LOCATION_REPORT_INTERVAL matches getLocationReportInterval, which is a GET with no
   * parameters of its own.
   */
  String GET_LOCATION_REPORT_INTERVAL = "cyz/upTime";
  /**
   * ORDER_LOADED is the route of orderLoaded, which sends oid and cyzId as query values and maps
   * the answer to LoadedResult.
   */
  String ORDER_LOADED = "order/cyz/loaded";
  //运费预估
  String VIP_IMPUTED_PRICE = "order/VIPFreightCharge";
  String Base_Publisher_Info = "";

  //找货页面
  String FINDORDER = "order/cyz/findOrder";
  /**
   * ORDER_ARRIVED (carArrived) and ORDER_ARRIVEDS (arrived) are separate routes, served by
   * orderArrived and orderArriveds. Both methods send the same oid and cyzId query pair, and each
   * maps the answer to its own result class.
   */
  String ORDER_ARRIVED = "order/cyz/carArrived";
  /**
   * NOWPOSITION is the path of refreshLocation. That method sends cyzId, lat, lon and address as
   * query values.
   */
  String  NOWPOSITION = "order/cyz/nowPosition";
  /**
   * ORDERINGOFF matches orderingOff, and ORDERINGSTATE just below matches orderingState. Both send
   * cyzId as their only query value.
   */
  String ORDERINGOFF = "order/cyz/orderingOff";
  //查询接单状态
  String ORDERINGSTATE ="order/cyz/orderingState";
  //我已到达目的地接口
  String ORDER_ARRIVEDS = "order/cyz/arrived";
  //终止取消接口
  String TERMINATE_CANCEL = "order/cyz/giveUpCancel";

  /**
   * GET_WALLET_STATE, WALLET_ALI_PAY and GET_CARDHOLDER_INFORMATION_ECHO are the paths of
   * getWalletInformation, walletALiPay and getWalletInfogetCardholderInformationEchormation
   * respectively.
   */
  String GET_WALLET_STATE = "wallet/checkWalletGetWalletInfo";
  String WALLET_ALI_PAY = "alipay/walletPay";
  String GET_CARDHOLDER_INFORMATION_ECHO = "wallet/getUserBankInfo";
  /**
   * NEW_CREATE_ORDER_INFO and NEW_CREATE_ORDER are the routes of newCreateOrderInfo and
   * commonNewCreateOrder. Both methods post the same PlaceOrderBody type and differ only in route
   * and result class.
   */
  String NEW_CREATE_ORDER_INFO = "order/createOrderInfo";
  String NEW_CREATE_ORDER = "order/createOrder";
  /**
   * COMMON_IMPUTED_PRICE is the path commonImputedPrice posts a LocationListBody to.
   * VIP_IMPUTED_PRICE above is a separate route, with its own body class.
   */
  String COMMON_IMPUTED_PRICE = "price/compute";

  /**
   * ALI_PAY_QR_CODE and WX_PAY_QR_CODE differ only in their first segment. getALiPayQrCode and
   * getWXPayQrCode post the same ALiPayQrCodeBody type to them, so one request object can serve
   * either QR route.
   */
  String ALI_PAY_QR_CODE = "zfbQrPay/generantQRcode";
  String WX_PAY_QR_CODE = "wxQrPay/generantQRcode";
  /**
   * GET_WX_PAY_SECRET_KEY is the route of wxPaySignature. That method is a GET that carries
   * orderNo and fbzCouponIds as query values instead of a body.
   */
  String GET_WX_PAY_SECRET_KEY = "wxpay/pay";
  /**
   * PAY_LIST matches getPayList, a GET with no parameters that is mapped to PayListPayload.
   */
  String PAY_LIST = "order/payModel";
  //生成普通订单
  String GENERATE_ORDERS = "createOrder/createCommonOrder";
  /**
   * ENTERPRISE_CREATE_ORDER and VIP_NEW_CREATE_ORDER share their last segment but sit under
   * different prefixes, so they are distinct routes. genVipGenerateOrders uses the first and
   * vipNewCreateOrder the second, each with its own body and result class.
   */
  String ENTERPRISE_CREATE_ORDER = "createOrder/VIPcreateOrder";
  String VIP_NEW_CREATE_ORDER = "order/VIPcreateOrder";
  /**
   * CREATE_ORDER is the route of createOrder(CreateOrderBody). The other createOrder overload
   * posts a CreateOrderBodyBean to a city-zuul route instead.
   */
  String CREATE_ORDER = "order/create";

  /**
   * MESSAGE_LIST is the path getMessageList posts a MessageListBody to.
   */
  String MESSAGE_LIST = "message/getMessageList";
  /**
   * ADD_INVOICE, UP_INVOICE and GET_INVOICE (two lines down) match addInvoice, upInvoice and
   * getInvoice. The first two post the InvoiceResult.DataBean class itself as their request body.
   */
  String ADD_INVOICE = "user/invoice/addInvoice";
  String UP_INVOICE = "user/invoice/updateInvoice";
  /**
   * FEED_BACK matches feedback(FeedbackBody). The other feedback overload posts a FeedBackDTO to a
   * city-zuul route, and Java chooses between the two by the static type of the argument.
   */
  String FEED_BACK = "feedBack/feedBack";
  /**
   * WALLETS_TO_PAY and BUSINESS_USER_WALLET_PAYMENT are the routes of getWalletToPay and
   * getVipWalletToPay. Those two methods take the same WalletAlipayBody type and return the same
   * OrderingOffResult, so only the route tells the two payments apart.
   */
  String WALLETS_TO_PAY = "createOrder/payCommonOrderForWallet";// 钱包支付接口
  String GET_INVOICE = "user/invoice/getInvoice";// 获取发票详情
  /**
   * BUSINESS_USER_WALLET_PAYMENT shares the createOrder/ prefix with
   * ENTERPRISE_USER_IMMEDIATE_DELIVERY below, which is the route of immediateDelivery.
   */
  String BUSINESS_USER_WALLET_PAYMENT = "createOrder/payVIPForWallet";

  /**
   * GET_AVAILABLE_CITY_LIST and GET_BANNER_LIST match getAvailableCityList and getBannerList. Both
   * are parameterless GETs.
   */
  String GET_AVAILABLE_CITY_LIST = "baseinfo/citys";
  String GET_BANNER_LIST = "logoPhoto/ver/getLogoPhoto";

  // 货主基本信息查询
  String GET_PUBLISHER_INFO = "fbz/getInfo";
  // 货主基本信息修改
  String MODIFY_PUBLISHER_INFO = "user/modifyBaseInfo/fbz";
  /**
   * AUTHENTIC_DRIVER is the path authenticDriver posts an AuthenticationDriverBody to. The answer
   * is mapped to the generic Entry class.
   */
  String AUTHENTIC_DRIVER = "cyz/authentication";
  /**
   * SAVE_CAR_CAPACITY holds the same path as GET_LOADING_COMPLETED. saveCapacity POSTs a
   * LoadingCompletedBody there, while getLoadingCompleted GETs it with an orderId query, and both
   * map the answer to GetLoadingCompletedResult.
   */
  String SAVE_CAR_CAPACITY = "order/cyzStartOrder";
  /**
   * GET_CAR_CAPACITY is the route of getResidualCapacity, a GET keyed only by orderId.
   */
  String GET_CAR_CAPACITY = "order/cyzEchoVolume";
  // 充值
  String POST_ADD_ALIPAY = "user/wallet/addWallet";
  /**
   * GET_USUAL_ADDRESS_LIST matches getUsualAddressList, which sends userId and agentCity as query
   * values.
   */
  String GET_USUAL_ADDRESS_LIST = "address/addressList";
  /**
   * CREATE_USUAL_ADDRESS and UPDATE_USUAL_ADDRESS hold identical paths. createUsualAddress and
   * updateUsualAddress post the same UsualAddressBody type there, so the two calls differ only in
   * what the caller puts into the body.
   */
  String CREATE_USUAL_ADDRESS = "address/updataAddress";
  String UPDATE_USUAL_ADDRESS = "address/updataAddress";
  /**
   * GET_ALIPAY_SIGNATURE is the route of getAlipaySignature. GET_ALIPAY_GOODS_SIGNATURE ends in
   * the same alipay/pay segments but adds a leading segment, so it is a different path.
   */
  String GET_ALIPAY_SIGNATURE = "alipay/pay";
  String GET_ALIPAY_GOODS_SIGNATURE = "ylhmall/alipay/pay";
  /**
   * GET_GUARANTEE_SLIP_LIST and GET_GUARANTEE_SLIP_DETAILS match getGuaranteeSlipList and
   * getGuaranteeSlipDetails. The details call posts the shared IdBody type.
   */
  String GET_GUARANTEE_SLIP_LIST = "insurance/getInsuranceList";
  String GET_GUARANTEE_SLIP_DETAILS = "insurance/getInsuranceById";
  /**
   * HOME_ADDRESS_ORDEAR is the path of getHomeAddress, which sends no parameters.
   */
  String HOME_ADDRESS_ORDEAR="cyz/echoAddress";

  /**
   * ENTERPRISE_USER_IMMEDIATE_DELIVERY is the route immediateDelivery posts an
   * ImmediateDeliveryBody to.
   */
  String ENTERPRISE_USER_IMMEDIATE_DELIVERY = "createOrder/payVIPForCompany";
  /**
   * GET_BIND_ALIPAY matches getBindALiPay, and POST_ADD_ALIPAY above matches addBindALiPay. Both
   * routes sit under user/wallet/.
   */
  String GET_BIND_ALIPAY = "user/wallet/getWallet";
  /**
   * REPLACE_THE_REAL_NAME is the route of replaceTheRealName. That method posts the same
   * BankCardBody type as addBankCard and setFirstBankPassword; only the route selects the
   * operation.
   */
  String REPLACE_THE_REAL_NAME = "wallet/reSetPayPasswordAddFirstBankCard";
  /**
   * GET_ACCOUNT matches getAccount, a GET keyed by userId.
   */
  String GET_ACCOUNT = "finance/accounts";

  /**
   * The four user/adress constants match getAdressList, addAdress, updateAddress and deleteAdress.
   * The spelling "adress" is part of the server path, so it has to stay as it is in both the
   * constants and the annotations.
   */
  String GET_ADDRESS_LIST = "user/adress/getAdress";
  String ADD_ADDRESS = "user/adress/addAdress";
  String UPDATE_ADDRESS = "user/adress/updateAdress";
  String DELETE_ADDRESS = "user/adress/deleteAdress";
  /**
   * VIP_DELIVERY_MODE is the path of vipDeliveryMode, a parameterless GET.
   */
  String VIP_DELIVERY_MODE = "fbz/FbzUnit";
  // 取消订单--司机
  String GET_DRIVER_CANCEL_ORDER = "order/cyzCancelOrder";
  // 根据司机ID获取单前司机的订单列表
  String GET_DRIVER_ORDER_LIST = "order/CYZOrderList";
  /**
   * DRIVER_ACCOUNT_BOOK_ORDER_LIST starts with a slash. Retrofit treats such a path as absolute
   * and keeps only the host from the base URL, and getDriverAccountOrderList declares the same
   * slash-led literal.
   */
  String DRIVER_ACCOUNT_BOOK_ORDER_LIST = "/ssd-city/order/getAccountOrder";
  /**
   * GET_ORDER_DETAILS and GET_DRIVER_ORDER_DETAILS (next line) match getOrderDetails and
   * getDriverOrderDetails. Both are GETs keyed only by orderId, each with its own result class.
   */
  String GET_ORDER_DETAILS = "order/getOrderInfo";
  String GET_DRIVER_ORDER_DETAILS = "order/CYZOrderInfo";
  /**
   * CONFIRM_ORDER is the route countersignOrderReceiving posts a CountersignOrderReceivingBody to.
   */
  String CONFIRM_ORDER = "order/cyzConfirmOrder";
  /**
   * GET_DRIVER_INFO matches getDriverInfo, keyed by cyzId. GET_DRIVER_CAR_SERVICE on the next line
   * matches getCarServiceLabels.
   */
  String GET_DRIVER_INFO = "cyz/cyzInfo";
  String GET_DRIVER_CAR_SERVICE = "cyz/labels";
  //确认到达
  String GET_DRIVER_REACH_SITE = "order/cyzArrivalOrder";
  //确认上货
  String GET_LOADING_COMPLETED = "order/cyzStartOrder";
  //确认完成
  String GET_DRIVER_CARRIAGE_COMPLETE = "order/cyzCompleteOrder";
  // 挂靠查询
  String GET_CARRIER_INFO = "user/modifyBaseInfo/getCyzBaseInfo";
  // 修改挂靠司机信息
  String MODIFY_CARRIER_INFO = "user/modifyBaseInfo/cyz";
  /**
   * GET_CAR_TYPE is the route of carType, which is paged by pageNo and pageSize. getCarType is a
   * different, parameterless route under city-zuul and maps to a CarTypeResult from another
   * package.
   */
  String GET_CAR_TYPE = "car/type";
  /**
   * GET_CAR_TYPE_LIST and GET_CYZ_CAR_TYPE_LIST match getCarTypeList (queried by agentCity) and
   * getCyzCarTypeList (queried by cyzId). Both methods map their answers to CarTypeListResult.
   */
  String GET_CAR_TYPE_LIST = "AgentFare/carList";
  String  GET_CYZ_CAR_TYPE_LIST="AgentFare/cyzCarList";

  /**
   * SUBMIT_DELIVERY_ADDRESS is the path getSubmitDeliveryAddress posts a SubmitAddressBody to.
   */
  String SUBMIT_DELIVERY_ADDRESS = "cyz/forecastAddress";
  // 我抢的单订单列表
  String CAR_ORDER_CANCE = "order/cyz/cancel";
  /**
   * These four order/cyz constants are the routes of getCarOrder, getCarOrderServe,
   * getCarOrderEvaluate and getCarOrderCancel. All four methods page with id, pageNo and pageSize
   * and map to AllOrderResult. CAR_ORDER_CANCE above belongs to carOrderCancel, not to a list.
   */
  String GET_CAR_ORDER_LIST = "order/cyz/list";
  String GET_CAR_ORDER_SERVE_LIST = "order/cyz/onService";
  String GET_CAR_ORDER_EVALUATE_LIST = "order/cyz/pendingEva";
  String GET_CAR_ORDER_CANCEL_LIST = "order/cyz/canceled";

  /**
   * FIRST_PASSWORD_BLANK_CARD is the route of setFirstBankPassword.
   */
  String FIRST_PASSWORD_BLANK_CARD = "wallet/setPayPasswordAddFirstBankCard";
  /**
   * STOP_TAKING_ORDERS matches stopTakingOrders, a GET with no parameters. BEGIN_ORDER_RECEIVING
   * matches beginOrderReceiving, which posts a Token body.
   */
  String STOP_TAKING_ORDERS = "order/cancelMatchOrder";
  String BEGIN_ORDER_RECEIVING = "order/matchOrder";
  /**
   * GET_ORDER_RECEIVING repeats FINDORDER's path. findOrder and getOrderReceiving both call that
   * path, each mapping the answer to its own result class.
   */
  String GET_ORDER_RECEIVING = "order/cyz/findOrder";
  String GET_BANK_CARD_LIST = "wallet/getBankCardList";// 获取银行卡接口
  /**
   * VERIFY_PASSWORD_LOGOUT matches verifyThePasswordAndLogOut. That method, getPasswordIsRight and
   * replaceTheRealName all map their answers to SubmitBidResult.
   */
  String VERIFY_PASSWORD_LOGOUT = "wallet/checkPasswordReSetWallet";// 注销钱包前校验密码
  /**
   * WALLET_RESET_PASSWORD is the route of walletResetPasswords, which posts a
   * WalletResetPasswordsBody.
   */
  String WALLET_RESET_PASSWORD = "wallet/updatePayPassword";// 重置密码
  /**
   * GET_PASSWORD_IS_RIGHT matches getPasswordIsRight, which posts a ComparePasswordBody.
   */
  String GET_PASSWORD_IS_RIGHT = "wallet/checkPassword";// 判断密码是否正确--提现验证
  /**
   * GET_CANCEL_PURSE matches getCancellationPurse, a parameterless GET.
   */
  String GET_CANCEL_PURSE = "wallet/getChangeIdCardInfo";// 注销钱包数据接口
  /**
   * TAKE_CASH is the route of takeCash, which maps its answer to Entry. theWalletWithdrawal posts
   * to a URL its caller supplies rather than to a fixed path.
   */
  String TAKE_CASH = "finance/withdraw";// 提现接口
  /**
   * ADD_BANK_CARD matches addBankCard. Its result class, AddBankCardResult, comes from the wallet
   * model package.
   */
  String ADD_BANK_CARD = "wallet/addBankCarAndCheckIdentity";// 绑定银行卡
  /**
   * WALLET_LIST_DETAIL is the path getWalletDetailsList posts a WalletDetailsBody to.
   */
  String WALLET_LIST_DETAIL = "walletDetail/getWalletBill";
  /**
   * GET_DETAIL_EARNINGS matches getDetailEarnings, which posts a GetDetailEarningsBody.
   */
  String GET_DETAIL_EARNINGS = "finance/bill";// 钱包收益详情列表

  /**
   * The four order/fbz constants match getGoodsOrder, getGoodsOrderServe, getGoodsOrderEvaluate
   * and getGoodsOrderCancel. They mirror the order/cyz list routes, with the same id, pageNo and
   * pageSize query shape and AllOrderResult.
   */
  String GET_GOODS_ORDER_LIST = "order/fbz/list";// 获取货主所有订单
  String GET_GOODS_ORDER_SERVE_LIST = "order/fbz/onService";
  String GET_GOODS_ORDER_EVALUATE_LIST = "order/fbz/pendingEva";
  String GET_GOODS_ORDER_CANCEL_LIST = "order/fbz/canceled";

  // 货主
  String GET_NEARBY_CAR_LIST = "fbz/carList";
  /**
   * GET_NEARBY_CAR_LIST above (carList) and GET_NEARBY_VEHICLE (carNum) match getNearbyCarList and
   * getNearbyVehicles. Both methods post the same NearbyCarNumberBody type.
   */
  String GET_NEARBY_VEHICLE = "fbz/carNum";
  /**
   * The myCyz constants match getCollectorDriver, addCollectDriver and batchRemoveCollectDriver.
   * All three POST a body of their own class.
   */
  String GET_COLLECT_DRIVER_LIST = "myCyz/list";
  String ADD_COLLECT_DRIVER = "myCyz/add";
  String BATCH_REMOVE_COLLECT_DRIVER = "myCyz/delete";
  /**
   * GET_ENTERPRISE_INFORMATION matches getEnterpriseInformation, a GET by fbzId.
   * SET_ENTERPRISE_INFORMATION matches saveEnterpriseInformation.
   */
  String GET_ENTERPRISE_INFORMATION = "fbz/getCompanyInfo";// 获取企业信息
  String SET_ENTERPRISE_INFORMATION = "fbz/updateCompany";
  /**
   * ENTERPRISE_ORDER_LIST is the route of getCompanierOrderList.
   */
  String ENTERPRISE_ORDER_LIST = "order/businessBill";
  /**
   * GET_WAYBILL_LIST and GET_OWNER_ORDER_DETAILS match getWaybillList and getWaybillDetails.
   */
  String GET_WAYBILL_LIST = "order/FBZorderList";
  String GET_OWNER_ORDER_DETAILS = "order/FBZOrderInfo";
  /**
   * ORDER_EVALUATE holds the same path as ADDCOMMENT. orderEvaluate and addComment both post to
   * it, each with its own body and result class.
   */
  String ORDER_EVALUATE = "comment/addComment";
  /**
   * OWNER_ORDER_DETAIL is the route of carOwnerOderDetall (queried by id). GOODS_ORDER_DETAIL is
   * the route of goodsOwnerOderDetall, which adds the fbzLon and fbzLat coordinates.
   */
  String OWNER_ORDER_DETAIL = "order/detail";
  String GOODS_ORDER_DETAIL = "order/detailF";
  /**
   * APPLY_FOR_CANCEL matches applyForCancel, which sends oid and cyzId as query values.
   */
  String APPLY_FOR_CANCEL = "order/cyz/applyCancel";// 申请取消订单
  /**
   * GET_OWNER_CANCEL_ORDER is getOwnerCancelOrder's route, keyed by orderId. CANCELLATION_OF_ORDER
   * just below is a separate route that getCancellationOrder queries with oid and fbzId.
   */
  String GET_OWNER_CANCEL_ORDER = "order/fbzCancelOrder";
  /**
   * GET_CONFIRM_GOODS and GET_CONSENT_CANCEL match getConfirmGoods and getConsentCancel. Both
   * methods send oid and fbzId, and the second also sends argee and retry.
   */
  String GET_CONFIRM_GOODS = "order/fbz/confirm";
  String GET_CONSENT_CANCEL = "order/fbz/confirmCancel";

  // 货主取消订单
  String CANCELLATION_OF_ORDER = "order/fbz/cancel";
  /**
   * MODIFY_DRIVER_BASIC_INFO and MODIFY_PUBLISHER_BASIC_INFO match modifyDriverBasicInfo and
   * modifyPublisherBasicInfo. Both methods post the same BasicInfoBody type and map the answer to
   * Entry.
   */
  String MODIFY_DRIVER_BASIC_INFO = "cyz/changeBasicInfo";
  String MODIFY_PUBLISHER_BASIC_INFO = "fbz/changeBasicInfo";
  /**
   * GET_BECOMMENTINFO is the path getBeCommentInfo posts an EvaluationBody to.
   */
  String GET_BECOMMENTINFO = "comment/getBeCommentInfo";
  /**
   * GET_OWNER_CONFIRM_RECEIPT matches getOwnerConfirmReceipt, a GET keyed by orderId.
   */
  String GET_OWNER_CONFIRM_RECEIPT = "order/fbzCompleteOrder";

  // 版本升级的新版本
  String URL_NEW_UPDATA = "updataApp/getVersionInfoHistory";
  String GET_LATEST_APP_VERSION = "ssd-city/updataApp/getVersionInfo";
  // 获取上传用的token
  String GET_OSS_TOKEN = "https://api.freight.example:443/app-api/app/token/getToken";

  /**
   * 身份证ocr识别
   *
   * @param idCardOcrReq
   * @return
   */
  @POST("city-zuul/user/city-user/ocr/ocrIdentifyIdCard")
  Observable<IdCardFrontResult> idCardOcr(@Body CommonOcrReq idCardOcrReq);

  /**
   * 车牌识别
   *
   * @param idCardOcrReq
   * @return
   */
  @POST("city-zuul/user/city-user/ocr/ocrPlateNum")
  Observable<CarOcrResult> carOcr(@Body CommonOcrReq idCardOcrReq);

  /**
   * 车辆行驶证识别
   */
  @POST("city-zuul/user/city-user/ocr/ocrIdentifyVehicleLicense")
  Observable<VehicleLicenseFrontResult> vehicleLicenseOcr(@Body CommonOcrReq idCardOcrReq);

  //司机驾驶证识别
  @POST("city-zuul/user/city-user/ocr/ocrIdentifyDriverLicense")
  Observable<DriverOcrResult> driverOcr(@Body CommonOcrReq idCardOcrReq);

  @GET
  Observable<ImAccount> getImAccount(@retrofit2.http.Url String url,
                                     @Query("userId") String userId,
                                     @Query("appType") Integer appType);

  @GET
  Observable<ImAccountState> editImAccountState(@retrofit2.http.Url String url,
                                                @Query("userId") String userId,
                                                @Query("state") Integer state);

  /**
   * 开通区域查询
   * { "cityCode":"0731", "provCode":"湖南" }
   */
  @POST("city-zuul/system/city-system/code/cityCode")
  Observable<OpenAreaBean> getOpenArea(@Body OpenAreaPostBean postBean);

  /**
   * userClass is a primitive int, so it is always sent and callers cannot leave it out. userId and
   * tel are Strings and are dropped from the query when null.
   */
  @GET("city-zuul/user/city-user/user/editUserInfo")
  Observable<CommonResult> modifyPhone(@Query("userId") String userId,
                                       @Query("tel") String tel,
                                       @Query("userClass") int userClass);

  /**
   * Sends tel, userType and source as query values and maps the answer to ModifyPhoneNumberResult.
   * verifyCode below takes the same three values plus code and maps to the shared CommonResult.
   */
  @GET("city-zuul/user/city-user/user/getCode")
  Observable<ModifyPhoneNumberResult> modifyPhoneGetCode(@Query("tel") String tel,
                                                         @Query("userType") String userType,
                                                         @Query("source") String source);

  /**
   * 校验短信验证码
   */
  @GET("city-zuul/user/city-user/user/verifyCode")
  Observable<CommonResult> verifyCode(@Query("tel") String tel,
                                      @Query("code") String code,
                                      @Query("userType") String userType,
                                      @Query("source") String source);

  /**
   * The result type is Object, so callers receive no typed fields. They get whatever the
   * configured converter produces for the response body.
   */
  @POST("city-zuul/user/city-user/saveFbzForPer")
  Observable<Object> saveFbzInfomation(@Body FbzPerInfoDTO fbzPerInfoDTO);

  /**
   * Mirrors saveFbzInfomation, posting an FbzOrgInfoDTO to the org route, and is likewise typed as
   * Object.
   */
  @POST("city-zuul/user/city-user/saveFbzForOrg")
  Observable<Object> saveFbzCompanyInfomation(@Body FbzOrgInfoDTO fbzOrgInfoDTO);

  /**
   * Belongs to the same OCR family as the four methods above, but posts an ImageBase64DTO rather
   * than the CommonOcrReq those four share, and maps to OrcSucResultBean.
   */
  @POST("city-zuul/user/city-user/ocr/ocrBusinessLicense")
  Observable<OrcSucResultBean> uploadLicense(@Body ImageBase64DTO ptestBody);

  /**
   * 发送短信
   */
  @GET("city-zuul/user/city-user/user/sendSms")
  Observable<CommonResult> sendSMS(@Query("tel") String tel,
                                   @Query("type") String type,
                                   @Query("orderId") String orderId,
                                   @Query("content") String content);

  /**
   * 货主关注司机
   */
  @GET("city-zuul/user/city-user/userFollow/attention")
  Observable<FollowDriverInfoBean> followDriver(@Query("attentionId") String attentionId,
                                                @Query("followed") String followed,
                                                @Query("state") String state,
                                                @Query("followedTel") String followedTel);

  /**
   * 获取用户的基本信息
   *
   * @return
   */
  @GET("city-zuul/user/city-user/user/getUserInfoByUserId")
  Observable<UserDetailInfoResult> getUserDetailInfo(@Query("userId") String userId);

  /**
   * 根据条件获取已申请的发票
   */
  @POST("city-zuul/user/city-user/invoice/getInvoiceLogInfo")
  Observable<InvoceListResult> getInvoceHasList(@Body InvoceListReq invoceListReq);

  //查询发票详情
  @GET("city-zuul/user/city-user/invoice/getInvoiceInfo")
  Observable<InvoceInfoResult> getInvoceInfoResult(@Query("fbzId") String fbzId);

  /**
   * Posts the same InvoceListReq type and maps to the same InvoceListResult as getInvoceHasList,
   * but on a different route. Both invoice lists are therefore read through one model class.
   */
  @POST("city-zuul/user/city-user/invoice/getOpenInvoiceOrderInfo")
  Observable<InvoceListResult> getInvoceList(@Body InvoceListReq invoceListReq);

  //保存发票基础信息
  @POST("city-zuul/user/city-user/invoice/saveBaseinfoInvoice")
  Observable<CommonResult> saveInvoceBaseInfo(@Body SaveInvoInfoReq saveInvoInfoReq);

  //保存发票金额相关信息
  @POST("city-zuul/user/city-user/invoice/saveInvoiceTaxesInfo")
  Observable<CommonResult> saveInvoceTaxInfo(@Body SaveInvoceTaxInfoReq saveInvoceTaxInfoReq);

  //获取司机首页数据
  @GET("city-zuul/user/city-user/user/getdriverInfo")
  Observable<DriverHomePageInfoBean> checkDriverHome(@Query("fbzId") String fbzId,
                                                     @Query("driverId") String driverId);

  //获取历史常用地址
  @GET("city-zuul/user/city-user/address/listBaseAddressByUserId")
  Observable<CommonlyAddressBean> getCommonlyAddList(@Query("userId") String userId);

  //删除历史常用地址
  @GET("city-zuul/user/city-user/address/delBaseAddress")
  Observable<CommonResult> deleteCommonlyAdd(@Query("id") String id);

  /**
   * Posts a PublisherChoiceLocationBean to the saveBaseAddress route. The neighbouring address
   * methods read the list by userId and delete one entry by id with a GET.
   */
  @POST("city-zuul/user/city-user/address/saveBaseAddress")
  Observable<CommonResult> updateCommonlyAdd(@Body PublisherChoiceLocationBean postBean);

  /**
   * A GET under the system service keyed only by userId, returning the price plan as
   * DistrictPublisherCountWayBean.
   */
  @GET("city-zuul/system/city-system/pricePlan/getPricePlanByUserId")
  Observable<DistrictPublisherCountWayBean> getDistrictPublisherCountWay(@Query("userId") String userId);

  /**
   * Sends orderId as its only query value and answers with the shared CommonResult.
   */
  @GET("city-zuul/order/city-order/order/arrivalPlace")
  Observable<CommonResult> driverArrivePlace(@Query("orderId") String orderId);


  //获取可选择的原因内容
  @GET("city-zuul/order/city-order/reasonConfig/queryContent")
  Observable<ReasonConfigBean> getReasonConfig(@Query("type") int type);

  /**
   * Posts an AbnormalOrderReq. getAbnormalOrder reads back from the same abnormalOrder path group
   * by orderId.
   */
  @POST("city-zuul/order/city-order/abnormalOrder/createAbnormalOrder")
  Observable<CommonResult> createAbnormalOrder(@Body AbnormalOrderReq reqBody);

  /**
   * Keyed only by orderId; the answer is mapped to AbnormalOrderBean.
   */
  @GET("city-zuul/order/city-order/abnormalOrder/queryAbnormalOrderDetail")
  Observable<AbnormalOrderBean> getAbnormalOrder(@Query("orderId") String orderId);

  /**
   * 货主查看我的司机
   */
  @GET("city-zuul/user/city-user/userFollow/queryFollowList")
  Observable<PublisherMyDriverLisBean> myDriverList(@Query("userId") String userId,
                                                    @Query("pageNum") int pageNum,
                                                    @Query("pageSize") int pageSize);

  //建立货主反馈
  @POST("city-zuul/user/city-user/userFeedback/feedBack")
  Observable<FeedBackResultBean> feedback(@Body FeedBackDTO feedBackDTO);

  /**
   * Overloads createOrder(CreateOrderBody), and Java chooses between the two by the argument's
   * static type. A CreateOrderBodyBean reaches this city-zuul route, and a CreateOrderBody reaches
   * order/create.
   */
  @POST("city-zuul/order/city-order/order/createOrder")
  Observable<CreateOrderSucBean> createOrder(@Body CreateOrderBodyBean createOrderBody);

  /**
   * Posts to the root-level walletDetail path, the same text as WALLET_LIST_DETAIL, not to a
   * city-zuul route.
   */
  @POST("walletDetail/getWalletBill")
  Observable<WalletDetailsResult> getWalletDetailsList(@Body WalletDetailsBody walletDetailsBody);

  //查询用户的优惠券
  @GET("city-zuul/user/city-user/coupon/getCouponInfoByUserId")
  Observable<CouponsModel> getCouponsList(@Query("userId") String userId, @Query("type") int type);

  //获取用户
  @GET("city-zuul/user/city-user/user/getBaseInfo")
  Observable<UserBaseInfo> getUserBaseInfo(@Query("userId") String userId);


  /**
   * Carries a single "data" query value and maps the answer to VeriCodeResult.
   */
  @GET("city-zuul/user/city-user/user/getVCodeByTel")
  Observable<VeriCodeResult> getVriyCode(@Query("data") String data);


  //新用户拉新活动
  @GET("city-zuul/user/city-user/coupon/getNewUserCouponSpree")
  Observable<Object> getNewUSerCouponSpree(@Query("userId") String userId);

  /**
   * Declares the same route, parameter and result class as rsOrderDetail, so the two calls send
   * identical requests. getOrderDetail just below drops the city-zuul prefix and maps to a
   * different class.
   */
  @GET("city-zuul/order/city-order/order/queryOrderDetail")
  Observable<OrderRsDetailResult> queryOrderDetails(@Query("orderId") String orderId);

  /**
   * The path starts at order/ without the city-zuul prefix the neighbouring order routes carry,
   * and the answer is read as OrderDetialResult.
   */
  @GET("order/city-order/order/queryOrderDetail")
  Observable<OrderDetialResult> getOrderDetail(@Query("orderId") String orderId);

  //保存反馈信息
  @POST("feedBack/feedBack")
  Observable<FeedbackResult> feedback(@Body FeedbackBody body);

  //货主订单列表
  @POST("city-zuul/order/city-order/order/queryOrderList")
  Observable<OrderResultBean> queryOrder(@Body QueryOrderPostBean postBean);

  //司机订单列表
  @POST("city-zuul/order/city-order/order/driverQueryOrderList")
  Observable<OrderListResult> getOrderListResult(@Body OrderListReq orderListReq);

  /**
   * The same route as getOrderListResult: with the driver (cyzId) and an order state it answers
   * one page of that driver's orders in the state.
   */
  @POST("city-zuul/order/city-order/order/driverQueryOrderList")
  Observable<OrderListResultBean> getDriverOrderList(@Body OrderRsListReq req);

  //运费对账单
  @POST("/city-zuul/user/city-user/financial/getFreightStatementInfo")
  Observable<BillResultBean> getOwnerBillIndex(@Body BillRequestBody body);

  //查询货源发布认证状态
  @GET("city-zuul/user/city-user/queryFbzForOrg")
  Observable<PublishRenzhengStateBean> queryPublishRenzhengState(@Query("userId") String userId);

  /**
   * 抢单
   */
  @GET("city-zuul/order/city-order/order/rushOrders")
  Observable<CommonResult> rushOrder(@Query("cyzId") String cyzId, @Query("orderId") String orderId);

  /**
   * Uses the same route and query names as rushOrder, so acceptOrder and rushOrder send identical
   * requests.
   */
  @GET("city-zuul/order/city-order/order/rushOrders")
  Observable<CommonResult> acceptOrder(@Query("cyzId") String cyzId, @Query("orderId") String orderId);

  /**
   * Identical in route, parameter and result class to queryOrderDetails.
   */
  @GET("city-zuul/order/city-order/order/queryOrderDetail")
  Observable<OrderRsDetailResult> rsOrderDetail(@Query("orderId") String orderId);

  /**
   * 取消订单
   */
  @GET("city-zuul/order/city-order/order/cancelOrder")
  Observable<CommonResult> cancelRsOrder(@Query("orderId") String orderId,
                                         @Query("userType") String userType);

  //指定司机查询列表
  @GET("city-zuul/user/city-user/user/getAppointDriver")
  Observable<SearchAppointDriverResult> getAppointDriver(@QueryMap HashMap<String, Object> params);

  //获取车辆类型列表
  @GET("city-zuul/system/city-system/sysDict/getCarType")
  Observable<com.torroria.common.model.rsuser.drivecard.CarTypeResult> getCarType();

  /**
   * A GET keyed only by driverId, returning the latest position as DriverLatestPosBean.
   */
  @GET("city-zuul/user/city-user/user/getDriverLocation")
  Observable<DriverLatestPosBean> getDriverPos(@Query("driverId") String driverId);

  /**
   * year and month are primitive ints, so both are always sent as decimal text. For example, month
   * 3 becomes month=3 in the query, next to driverId.
   */
  @GET("city-zuul/order/city-order/order/driverPaymentOrderList")
  Observable<DriverPaymentListResultBean> queryDriverPaymentList(@Query("driverId") String driverId,
                                                                 @Query("year") int year,
                                                                 @Query("month") int month);

  /**
   * Posts a DriverPaymentBody to the pay service's batch-collect route and maps the answer to
   * DriverPaymentApplyBean.
   */
  @POST("city-zuul/pay/pay/city/Wallet/walletBatchCollect")
  Observable<DriverPaymentApplyBean> applyBatchCollect(@Body DriverPaymentBody body);

  /**
   * 司机到达目的地执行接口
   */
  @GET("city-zuul/order/city-order/order/confirmDeliveryDestination")
  Observable<CommonResult> driverDeliveryHasDone(@Query("goodsUrl") String goodsUrl,
                                                 @Query("orderId") String orderId,
                                                 @Query("orderOfArrival") String orderOfArrival);

  /**
   * goodsUrl travels as a query value, and Retrofit percent-encodes it by default, so characters
   * such as & or = inside it do not split the query. driverDeliveryHasDone above sends the same
   * two values plus orderOfArrival.
   */
  @GET("city-zuul/order/city-order/order/confirmLoading")
  Observable<CommonResult> driverConfirmUploadGoods(@Query("goodsUrl") String goodsUrl,
                                                    @Query("orderId") String orderId);

  /**
   * Posts a DriverAuthReq to the city-zuul certification route and answers with the shared
   * CommonResult.
   */
  @POST("city-zuul/user/city-user/user/saveDriverCertification")
  Observable<CommonResult> driverAuth(@Body DriverAuthReq driverAuthReq);

  /**
   * 发布订单后取消订单
   */
  @GET("city-zuul/order/city-order/order/cancelOrder")
  Observable<CancelOrderResultBean> cancelOrder(@QueryMap Map<String, String> params);

  /**
   * Posts an AddCommenBody. orderEvaluate later posts an OrderEvaluateBody to this same path and
   * reads its answer as OrderEvaluateResult.
   */
  @POST("comment/addComment")
  Observable<AddCommenResult> addComment(@Body AddCommenBody commenBody);

  /**
   * commentMe and myComment both post a CommentBody and map to CommentResult, so the only thing
   * that separates them is the route.
   */
  @POST("comment/CommentMe")
  Observable<CommentResult> commentMe(@Body CommentBody commentBody);

  @POST("comment/myComment ")
  Observable<CommentResult> myComment(@Body CommentBody commentBody);

  /**
   * Posts an EvaluationBody and maps the answer to ProceedEvaluationResult.
   */
  @POST("comment/getBeCommentInfo")
  Observable<ProceedEvaluationResult> getBeCommentInfo(@Body EvaluationBody evaluationBody);

  /**
   * A GET with no parameters, so the request carries nothing of its own beyond the path.
   */
  @GET("fbz/FbzUnit")
  Observable<VipDeliveryModeResult> vipDeliveryMode();

  /**
   * Posts a LocationListBody to price/compute. vipImputedPrice posts its own body class to a
   * different route.
   */
  @POST("price/compute")
  Observable<CommonImputedPriceResult> commonImputedPrice(@Body LocationListBody locationListBody);

  /**
   * Shares the PlaceOrderBody type with newCreateOrderInfo below, so the same object can be sent
   * to either route, but the answers are read as different classes.
   */
  @POST("order/createOrder")
  Observable<CreateOrderWinResult> commonNewCreateOrder(@Body PlaceOrderBody placeOrderBody);

  /**
   * Takes the same body type as commonNewCreateOrder and reads its answer as
   * CreateOrderInfoResult.
   */
  @POST("order/createOrderInfo")
  Observable<CreateOrderInfoResult> newCreateOrderInfo(@Body PlaceOrderBody placeOrderBody);

  /**
   * A parameterless GET, mapped to DeliverGoodsModelResult.
   */
  @GET("login/getFbzType")
  Observable<DeliverGoodsModelResult> getDeliverGoodsModel();

  /**
   * Posts a MessageListBody and maps the answer to MessageListResult.
   */
  @POST("message/getMessageList")
  Observable<MessageListResult> getMessageList(@Body MessageListBody messageListBody);

  /// 车老板
  // 司机查询地址列表
  @POST("user/adress/getAdress")
  Observable<AdressListResult> getAdressList(@Body AddressListBody addressListBody);

  // 司机新增地址
  @POST("user/adress/addAdress")
  Observable<AddAdressResult> addAdress(@Body AddAddressBody addAddressBody);

  // 司机编辑地址
  @POST("user/adress/updateAdress")
  Observable<UpdateAdressResult> updateAddress(@Body UpdateAddressBody updateAdressBody);

  // 司机删除地址
  @POST("user/adress/deleteAdress")
  Observable<DeleteAdressResult> deleteAdress(@Body IdBody deleteAdressBody);

  // 司机获取发票
  @POST("user/invoice/getInvoice")
  Observable<InvoiceResult> getInvoice(@Body IdBody getInvoiceBody);

  // 司机新增发票
  @POST("user/invoice/addInvoice")
  Observable<AddAdressResult> addInvoice(@Body InvoiceResult.DataBean addInvoiceBody);

  // 司机修改发票
  @POST("user/invoice/updateInvoice")
  Observable<AddAdressResult> upInvoice(@Body InvoiceResult.DataBean updateInvoiceBody);

  // 车老板的所有订单
  @GET("order/cyz/list")
  Observable<AllOrderResult> getCarOrder(@Query("id") String id, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

  // 正在服务的所有订单
  @GET("order/cyz/onService")
  Observable<AllOrderResult> getCarOrderServe(@Query("id") String id, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

  // 待评价的所有订单
  @GET("order/cyz/pendingEva")
  Observable<AllOrderResult> getCarOrderEvaluate(@Query("id") String id, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

  // 取消的所有订单
  @GET("order/cyz/canceled")
  Observable<AllOrderResult> getCarOrderCancel(@Query("id") String id, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

  // 车老板取消订单
  @GET("order/cyz/cancel")
  Observable<CarOrderCancelResult> carOrderCancel(@Query("oid") String oid, @Query("cyzId") String cyzId);

  // 申请取消订单
  @GET("order/cyz/applyCancel")
  Observable<applyForCancelResult> applyForCancel(@Query("oid") String oid, @Query("cyzId") String cyzId);

  // 终止取消
  @GET("order/cyz/giveUpCancel")
  Observable<CancelResult> terminationCancel(@Query("oid") String oid, @Query("cyzId") String cyzId);

  /**
   * Maps the carArrived route to CarArrivedResult. orderArriveds below sends the same oid and
   * cyzId to the arrived route and maps to OrderArrivedResult.
   */
  @GET("order/cyz/carArrived")
  Observable<CarArrivedResult> orderArrived(@Query("oid") String oid, @Query("cyzId") String cyzId);

  // 我已到达目的地接口
  @GET("order/cyz/arrived")
  Observable<OrderArrivedResult> orderArriveds(@Query("oid") String oid, @Query("cyzId") String cyzId);

  /**
   * Sends oid and cyzId as query values, the same pair the other order/cyz action routes use.
   */
  @GET("order/cyz/loaded")
  Observable<LoadedResult> orderLoaded(@Query("oid") String oid, @Query("cyzId") String cyzId);

  /**
   * A GET keyed by id on order/detail, mapped to OrderDetailResult.
   */
  @GET("order/detail")
  Observable<OrderDetailResult> carOwnerOderDetall(@Query("id") String id);

  /// 货主
  // 货主的所有订单
  @GET("order/fbz/list")
  Observable<AllOrderResult> getGoodsOrder(@Query("id") String id, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

  // 正在服务的所有订单
  @GET("order/fbz/onService")
  Observable<AllOrderResult> getGoodsOrderServe(@Query("id") String id, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

  // 待评价的所有订单
  @GET("order/fbz/pendingEva")
  Observable<AllOrderResult> getGoodsOrderEvaluate(@Query("id") String id, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

  // 取消的所有订单
  @GET("order/fbz/canceled")
  Observable<AllOrderResult> getGoodsOrderCancel(@Query("id") String id, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

  /**
   * fbzLon and fbzLat are primitive doubles, so both are always sent, written as Java's decimal
   * text for a double. For example, 112.5 becomes "112.5", while 0.0001 becomes "1.0E-4".
   */
  @GET("order/detailF")
  Observable<GoodsOrderDetailResult> goodsOwnerOderDetall(@Query("id") String id, @Query("fbzLon") double fbzLon,
                                                          @Query("fbzLat") double fbzLat);

  /**
   * Posts a VipImputedPriceBody to order/VIPFreightCharge, a route separate from
   * commonImputedPrice's.
   */
  @POST("order/VIPFreightCharge")
  Observable<VipImputedPriceResult> vipImputedPrice(@Body VipImputedPriceBody vipImputedPriceBody);

  // 获取轮播图
  @GET("logoPhoto/ver/getLogoPhoto")
  Observable<BannerListResult> getBannerList();

  // 货主选择地址后搜索附近的车
  @POST("fbz/carList")
  Observable<GetNearbyCarListResult> getNearbyCarList(@Body NearbyCarNumberBody nearbyCarListBody);

  /**
   * Posts the same NearbyCarNumberBody type as getNearbyCarList, but to carNum instead of carList,
   * and reads the answer as GetNearbyVehiclesResult.
   */
  @POST("fbz/carNum")
  Observable<GetNearbyVehiclesResult> getNearbyVehicles(@Body NearbyCarNumberBody nearbyCarNumberBody);

  // 货主确认货物
  @GET("order/fbz/confirm")
  Observable<GetConfirmGoodsResult> getConfirmGoods(@Query("oid") String oid, @Query("fbzId") String fbzId);

  // 货主取消订单
  @GET("order/fbz/cancel")
  Observable<GetCancellationOrderResult> getCancellationOrder(@Query("oid") String oid, @Query("fbzId") String fbzId);

  // 同意车老板取消货主订单
  @GET("order/fbz/confirmCancel")
  Observable<GetConsentCancelResult> getConsentCancel(@Query("oid") String oid, @Query("fbzId") String fbzId,
                                                      @Query("argee") int argee, @Query("retry") int retry);

  /// 收益
  // 司机是否有账户
  @GET("finance/accounts")
  Observable<AccountResult> getAccount(@Query("userId") String userId);

  // 司机账单列表
  @POST("finance/bill")
  Observable<GetDetailEarningsResult> getDetailEarnings(@Body GetDetailEarningsBody getDetailEarningsBody);

  // 支付宝提现
  @POST("finance/withdraw")
  Observable<Entry> takeCash(@Body TakeCashBody takeCashBody);

  /// 接单
  // 获取车辆可用运力信息
  @GET("order/cyzEchoVolume")
  Observable<PickUpGoodsPayloadResult> getResidualCapacity(@Query("orderId") String orderId);

  /**
   * Posts a LoadingCompletedBody to the same path that getLoadingCompleted reaches with a GET and
   * an orderId query. Both methods map the answer to GetLoadingCompletedResult.
   */
  @POST("order/cyzStartOrder")
  Observable<GetLoadingCompletedResult> saveCapacity(@Body LoadingCompletedBody loadingCompletedBody);

  // 获取城市列表
  @GET("baseinfo/citys")
  Observable<AvailableCityListResult> getAvailableCityList();

  /**
   * A GET with no parameters, mapped to HomeAddressInfo.
   */
  @GET("cyz/echoAddress")
  Observable<HomeAddressInfo> getHomeAddress();

  // 车主接单
  @POST("order/matchOrder")
  Observable<BeginOrderReceivingResult> beginOrderReceiving(@Body Token token);

  /**
   * A GET that sends no parameters of its own, mapped to StopTakingOrdersResult.
   */
  @GET("order/cancelMatchOrder")
  Observable<StopTakingOrdersResult> stopTakingOrders();

  /**
   * The path has no leading slash, so it resolves under the base URL's path. appType is a String
   * and is left out of the query when null.
   */
  @GET("ssd-city/updataApp/getVersionInfo")
  Observable<Version> getLatestAppVersion(@Query("appType") String appType);

  /**
   * versionName is declared int, so it is sent as a plain decimal number. For example, 25 becomes
   * versionName=25, alongside the appType and phoneType Strings.
   */
  @GET("updataApp/getVersionInfoHistory")
  Observable<NewUpData> getNewUpData(@Query("appType") String appType, @Query("phoneType") String phoneType,
                                     @Query("versionName") int versionName);

  @GET
  Observable<OSSToken> getOSSToken(@Url String url);

  // 获取车主服务评价列表
  @POST("city-zuul/user/city-user/userComment/commentList")
  Observable<CommentListResult> getCommentList(@Body CommentListReq requ);

  // 提交用户评论接口
  @POST("city-zuul/user/city-user/userComment/saveUserComment")
  Observable<CommonResult> orderComment(@Body CommentReq req);

  //货物详情
  @GET("city-zuul/order/city-order/order/queryGoodsDetail")
  Observable<OrderGoodsDetailResult> getOrderGoodsDetial(@Query("orderId") String orderId);

  //补充钱包
  @POST("alipay/walletPay")
  Observable<WalletALiPayResult> walletALiPay(@Body WalletALiPayBody walletALiPayBody);

  //补充钱包
  @POST
  Observable<WalletWechatPayResult> walletWechatPay(@retrofit2.http.Url String url, @Body WalletWechatPayBody walletWechatPayBody);

  //个人中心-钱包信息
  @GET("wallet/checkWalletGetWalletInfo")
  Observable<WalletInformationResult> getWalletInformation();

  //注销钱包数据接口
  @GET("wallet/getChangeIdCardInfo")
  Observable<CancellationPurseResult> getCancellationPurse();

  //获取银行卡接口
  @GET("wallet/getBankCardList")
  Observable<BankCardListResult> getBankCardList();

  //绑定银行卡
  @POST("wallet/addBankCarAndCheckIdentity")
  Observable<AddBankCardResult> addBankCard(@Body BankCardBody bankCardBody);

  /**
   * Posts the same BankCardBody type as addBankCard and maps to the same AddBankCardResult. Only
   * the route decides which wallet operation runs.
   */
  @POST("wallet/setPayPasswordAddFirstBankCard")
  Observable<AddBankCardResult> setFirstBankPassword(@Body BankCardBody bankCardBody);

  //绑定支付宝
  @POST("user/wallet/addWallet")
  Observable<AddALiPayResult> addBindALiPay(@Body AddBindALiPayBody addBindALiPayBody);

  //查询支付宝
  @POST("user/wallet/getWallet")
  Observable<BindALiPayResult> getBindALiPay(@Body ALiPayBindBody aLiPayBindBody);

  /**
   * Shares its body type with addBankCard and setFirstBankPassword, but reads its answer as
   * SubmitBidResult.
   */
  @POST("wallet/reSetPayPasswordAddFirstBankCard")
  Observable<SubmitBidResult> replaceTheRealName(@Body BankCardBody bankCardBody);

  //注销钱包前校验密码
  @POST("wallet/checkPasswordReSetWallet")
  Observable<SubmitBidResult> verifyThePasswordAndLogOut(@Body UserAccountPasswordBody userAccountPasswordBody);

  /**
   * A parameterless GET, mapped to CardholderInformationEchoResult.
   */
  @GET("wallet/getUserBankInfo")
  Observable<CardholderInformationEchoResult> getWalletInfogetCardholderInformationEchormation();

  @POST
  Observable<WithdrawResult> theWalletWithdrawal(@Body WalleWithDrawalModle walleWithDrawalModle, @Url String url);

  //找货界面
  @GET("order/cyz/nowPosition")
  Observable<OwPositionResult> refreshLocation(@Query("cyzId") String cyzId, @Query("lat") Double lat, @Query("lon") Double lon, @Query("address") String address);

  /**
   * A parameterless GET, mapped to PayListPayload.
   */
  @GET("order/payModel")
  Observable<PayListPayload> getPayList();

  // 修改密码
  @POST("login/modifyPassword")
  Observable<ModifyPasswordResult> modifyPassword(@Body ModifyPasswordBody modifyPasswordBody);

  // 重置密码
  @POST("login/resetPassword")
  Observable<ResetPasswordResult> resetPassword(@Body ResetPasswordBody resetPasswordBody);

  // 获取验证码
  @POST("register/vcode")
  Observable<SendCaptchaResult> sendCaptcha(@Body SendCaptchaBody sendCaptchaBody);

  // 登录
  @POST("login/login")
  Observable<LoginResult> login(@Body LoginBody loginBody);

  // 手机号验证码登录
  @POST("city-zuul/user/city-user/user/loginByTelAndVcode")
  Observable<cn.torroria.cityfreight.ui.usercenter.model.login.LoginResult> login(@Body RequestBody body);

  /**
   * Posts a OneKeyLoginReq to the city-zuul user service and maps the answer to OneKeyLoginResult.
   */
  @POST("city-zuul/user/city-user/user/oneClickLogin")
  Observable<OneKeyLoginResult> oneKeyLogin(@Body OneKeyLoginReq oneKeyLoginReq);

  /**
   * onekeyRegister and regist both post a RegisterReq and map to RegisterResult, so only the route
   * separates the two registrations.
   */
  @POST("city-zuul/user/city-user/user/registerForOnClick")
  Observable<RegisterResult> onekeyRegister(@Body RegisterReq registerReq);

  /**
   * Same body and result classes as onekeyRegister. This is a different class from the
   * RegisterResult that register(RegisterBody) returns.
   */
  @POST("city-zuul/user/city-user/user/register")
  Observable<RegisterResult> regist(@Body RegisterReq registerReq);

  // 切换角色
  @POST("login/UserState")
  Observable<RoleChoicesResult> roleChoices(@Body RoleChoicesBody roleChoicesBody);

  // app忘记密码接口
  @POST("login/forgetPassword")
  Observable<GetResetPasswordValidateCodeResult> getResetPasswordValidateCode(@Body GetResetPasswordValidateCodeBody getResetPasswordValidateCodeBody);

  //获取企业信息
  @GET("fbz/getCompanyInfo")
  Observable<GetEnterpriseInformationResult> getEnterpriseInformation(@Query("fbzId") String fbzId);

  /**
   * Posts an EnterpriseInformationBody. getEnterpriseInformation reads the company data back with
   * a GET by fbzId.
   */
  @POST("fbz/updateCompany")
  Observable<SetEnterpriseInformationResult> saveEnterpriseInformation(@Body EnterpriseInformationBody enterpriseInformationBody);

  /**
   * The body class EnterpriseOrderListBody comes from the response.info package, and the answer is
   * read as CompanierOrderListReslut.
   */
  @POST("order/businessBill")
  Observable<CompanierOrderListReslut> getCompanierOrderList(@Body EnterpriseOrderListBody enterpriseOrderListBody);

  /**
   * Posts a CollectorDriverBody and maps the answer to CollectorDriverResult.
   */
  @POST("myCyz/list")
  Observable<CollectorDriverResult> getCollectorDriver(@Body CollectorDriverBody body);

  /**
   * Returns ModifyCarrierInfoResult, the same class modifyCarrierInfo uses, so both modification
   * outcomes are read through one type.
   */
  @POST("user/modifyBaseInfo/fbz")
  Observable<ModifyCarrierInfoResult> modifyPublisherBaseInfo(@Body ModifyPublisherBaseInfoBody body);

  /**
   * POSTs a body to fbz/getInfo. getPublisherInfo below GETs the same path with an id query, so
   * the server sees two HTTP methods on one path, each answer mapped to its own class.
   */
  @POST("fbz/getInfo")
  Observable<GetPublisherBaseInfoResult> getPublisherBaseInfo(@Body GetPublisherBaseInfoBody body);

  /**
   * The GET counterpart on fbz/getInfo, keyed by id and mapped to PublisherInfoResult.
   */
  @GET("fbz/getInfo")
  Observable<PublisherInfoResult> getPublisherInfo(@Query("id") String id);

  /**
   * Posts the same BasicInfoBody type as modifyDriverBasicInfo, on the fbz route instead of the
   * cyz one.
   */
  @POST("fbz/changeBasicInfo")
  Observable<Entry> modifyPublisherBasicInfo(@Body BasicInfoBody basicInfoBody);

  // 获取道路赔偿保单详情
  @POST("insurance/getInsuranceById")
  Observable<GuaranteeSlipDetailsResult> getGuaranteeSlipDetails(@Body IdBody body);

  /**
   * Posts an AddCollectDriverBody and maps the answer to AddCollectDriverResult.
   */
  @POST("myCyz/add")
  Observable<AddCollectDriverResult> addCollectDriver(@Body AddCollectDriverBody body);

  /**
   * Posts a BatchRemoveCollectDriverBody; the batch is whatever that body holds.
   */
  @POST("myCyz/delete")
  Observable<BatchRemoveCollectDriverResult> batchRemoveCollectDriver(@Body BatchRemoveCollectDriverBody body);

  // 获取道路赔偿保单列表
  @POST("insurance/getInsuranceList")
  Observable<GuaranteeSlipResult> getGuaranteeSlipList(@Body GuaranteeSlipBody body);

  //判断密码是否正确--提现验证
  @POST("wallet/checkPassword")
  Observable<SubmitBidResult> getPasswordIsRight(@Body ComparePasswordBody body);


  // 注册账户
  @POST("register/register")
  Observable<cn.torroria.cityfreight.bean.response.RegisterResult> register(@Body RegisterBody registerBody);

  /**
   * pageNo and pageSize are primitive ints and always sent. For example, 1 and 20 produce
   * pageNo=1&pageSize=20.
   */
  @GET("car/type")
  Observable<CarTypeResult> carType(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

  // 修改车主基本信息（意向城市和服务标签）
  @POST("cyz/changeBasicInfo")
  Observable<Entry> modifyDriverBasicInfo(@Body BasicInfoBody basicInfoBody);

  /**
   * Posts a ModifyCarrierInfoBody to the cyz modifyBaseInfo route and maps to the result class
   * that modifyPublisherBaseInfo shares.
   */
  @POST("user/modifyBaseInfo/cyz")
  Observable<ModifyCarrierInfoResult> modifyCarrierInfo(@Body ModifyCarrierInfoBody modifyCarrierInfoBody);

  /**
   * Posts a GetCarrierBaseInfoBody to getCyzBaseInfo and maps the answer to GetCarrierInfoResult.
   */
  @POST("user/modifyBaseInfo/getCyzBaseInfo")
  Observable<GetCarrierInfoResult> getCarrierBaseInfo(@Body GetCarrierBaseInfoBody getCarrierBaseInfoBody);

  // 获取支付宝签名
  @POST("alipay/pay")
  Observable<AlipaySignature> getAlipaySignature(@Body AlipayBody alipayBody);

  /**
   * Sends orderNo and fbzCouponIds as query values rather than in a body. A null fbzCouponIds is
   * left out of the URL.
   */
  @GET("wxpay/pay")
  Observable<WXPaySignatureResult> wxPaySignature(@Query("orderNo") String orderNo, @Query("fbzCouponIds") String fbzCouponIds);

  /**
   * getALiPayQrCode and getWXPayQrCode both post an ALiPayQrCodeBody, so the same request object
   * can be sent to either QR route.
   */
  @POST("zfbQrPay/generantQRcode")
  Observable<ALiPayQrCodeResult> getALiPayQrCode(@Body ALiPayQrCodeBody aLiPayQrCodeBody);

  /**
   * Uses the same body type as getALiPayQrCode and reads its answer as WXPayQrCodeResult.
   */
  @POST("wxQrPay/generantQRcode")
  Observable<WXPayQrCodeResult> getWXPayQrCode(@Body ALiPayQrCodeBody aLiPayQrCodeBody);

  // 钱包支付接口
  @POST("createOrder/payCommonOrderForWallet")
  Observable<OrderingOffResult> getWalletToPay(@Body WalletAlipayBody walletAlipayBody);

  /**
   * Same body and result classes as getWalletToPay, on the VIP route.
   */
  @POST("createOrder/payVIPForWallet")
  Observable<OrderingOffResult> getVipWalletToPay(@Body WalletAlipayBody walletAlipayBody);

  /**
   * Posts an ImmediateDeliveryBody to payVIPForCompany and maps the answer to
   * ImmediateDeliveryResult.
   */
  @POST("createOrder/payVIPForCompany")
  Observable<ImmediateDeliveryResult> immediateDelivery(@Body ImmediateDeliveryBody immediateDeliveryBody);

  // 司机认证
  @POST("cyz/authentication")
  Observable<Entry> authenticDriver(@Body AuthenticationDriverBody authenticationDriverBody);

  //渲染服务标签页
  @POST("cyz/labels")
  Observable<CarServiceLabelResult> getCarServiceLabels();

  /**
   * A GET keyed only by cyzId, mapped to DriverInfoResult.
   */
  @GET("cyz/cyzInfo")
  Observable<DriverInfoResult> getDriverInfo(@Query("cyzId") String cyzId);

  // 上报司机位置
  @POST("city-zuul/user/city-user/user/saveDriverLocation")
  Observable<Entry> reportLocation(@Body LocationReportBody locationReportBody);

  /**
   * A parameterless GET, mapped to ReportIntervalResult.
   */
  @GET("cyz/upTime")
  Observable<ReportIntervalResult> getLocationReportInterval();

  /**
   * getCarTypeList (by agentCity) and getCyzCarTypeList (by cyzId) both map to CarTypeListResult.
   */
  @GET("AgentFare/carList")
  Observable<CarTypeListResult> getCarTypeList(@Query("agentCity") String agentCity);

  /**
   * Keyed by cyzId and answered with the same result class as getCarTypeList.
   */
  @GET("AgentFare/cyzCarList")
  Observable<CarTypeListResult> getCyzCarTypeList(@Query("cyzId") String cyzId);

  // app升级
  @GET("ver/getVersionInfoHistory")
  Observable<UpgradeData> getUpgrade(@QueryMap HashMap<String, Object> params);

  // 车主接单页面
  @GET("order/cyz/findOrder")
  Observable<FindOrderResult> findOrder(@Query("cyzId") String cyzId,
                                        @Query("lat") Double lat,
                                        @Query("lon") Double lon,
                                        @Query("address") String address);

  // 车主首页
  @GET("order/cyz/findOrder")
  Observable<OrderReceivingResult> getOrderReceiving(@Query("cyzId") String cyzId,
                                                     @Query("lat") double lat,
                                                     @Query("lon") double lon);

  // 车老板开启/关闭接单
  @GET("order/cyz/orderingOff")
  Observable<OrderingOffResult> orderingOff(@Query("cyzId") String cyzId);

  // 查询接单状态
  @GET("order/cyz/orderingState")
  Observable<OrderingStateResult> orderingState(@Query("cyzId") String cyzId);

  /**
   * appType and type are primitive ints and always sent. For example, 1 and 2 produce
   * appType=1&type=2.
   */
  @GET("advertisement/getAdvertisements")
  Observable<AdvertisingResult> getAdvertising(@Query("appType") int appType, @Query("type") int type);

  /**
   * The root-level overload of createOrder. Passing a CreateOrderBody selects this route, while a
   * CreateOrderBodyBean selects the city-zuul one.
   */
  @POST("order/create")
  Observable<CreateOrderResult> createOrder(@Body CreateOrderBody createOrderBody);

  //生成普通订单
  @POST("createOrder/createCommonOrder")
  Observable<GenerateOrderInfo> getGenerateOrders(@Body GenerateOrdersBody generateOrdersBody);

  /**
   * Posts a GenerateVipOrdersBody to createOrder/VIPcreateOrder and maps to the same
   * GenerateOrderInfo as getGenerateOrders.
   */
  @POST("createOrder/VIPcreateOrder")
  Observable<GenerateOrderInfo> genVipGenerateOrders(@Body GenerateVipOrdersBody generateVipOrdersBody);

  /**
   * Uses the order/ prefix, so it is a different route from genVipGenerateOrders despite the
   * shared last segment.
   */
  @POST("order/VIPcreateOrder")
  Observable<VipNewCreateOrderResult> vipNewCreateOrder(@Body VipNewCreateOrderBody vipNewCreateOrderBody);

  /**
   * Posts to the same path as addComment, but with an OrderEvaluateBody and an
   * OrderEvaluateResult.
   */
  @POST("comment/addComment")
  Observable<OrderEvaluateResult> orderEvaluate(@Body OrderEvaluateBody orderEvaluateBody);

  /**
   * A GET keyed by orderId, mapped to GetOrderDetailsResult.
   */
  @GET("order/getOrderInfo")
  Observable<GetOrderDetailsResult> getOrderDetails(@Query("orderId") String orderId);

  /**
   * Posts a DriverOrdersListBody to order/CYZOrderList.
   */
  @POST("order/CYZOrderList")
  Observable<DriverOrdersListResult> getDriverOrdersList(@Body DriverOrdersListBody driverOrdersListBody);

  /**
   * A GET keyed by orderId, mapped to GetDriverOrderDetailsResult.
   */
  @GET("order/CYZOrderInfo")
  Observable<GetDriverOrderDetailsResult> getDriverOrderDetails(@Query("orderId") String orderId);

  /**
   * The slash-led path keeps only the host of the base URL. For example, with a base path of /api/
   * the request goes to /ssd-city/order/getAccountOrder, not /api/ssd-city/order/getAccountOrder.
   */
  @POST("/ssd-city/order/getAccountOrder")
  Observable<DriverOrderListPayload> getDriverAccountOrderList(@Body DriverOrderListBean driverOrderListBean);

  /**
   * Posts a CountersignOrderReceivingBody and maps the answer to CountersignOrderReceivingResult.
   */
  @POST("order/cyzConfirmOrder")
  Observable<CountersignOrderReceivingResult> countersignOrderReceiving(@Body CountersignOrderReceivingBody countersignOrderReceivingBody);

  //确认到达
  @GET("order/cyzArrivalOrder")
  Observable<GetDriverReachSiteResult> getDriverReachSite(@Query("orderId") String orderId);

  //确认上货
  @GET("order/cyzStartOrder")
  Observable<GetLoadingCompletedResult> getLoadingCompleted(@Query("orderId") String orderId);

  //确认完成
  @GET("order/cyzCompleteOrder")
  Observable<GetDriverAccomplishResult> getDriverAccomplish(@Query("orderId") String orderId);

  // 取消订单--司机
  @GET("order/cyzCancelOrder")
  Observable<GetCancellationOrderResult> cancellationOfOrder(@Query("orderId") String orderId);

  /**
   * Keyed by orderId only, unlike getCancellationOrder, which sends oid and fbzId to
   * order/fbz/cancel.
   */
  @GET("order/fbzCancelOrder")
  Observable<GetOwnerCancelOrderResult> getOwnerCancelOrder(@Query("orderId") String orderId);

  /**
   * A GET keyed by orderId, mapped to GetOwnerConfirmReceiptResult.
   */
  @GET("order/fbzCompleteOrder")
  Observable<GetOwnerConfirmReceiptResult> getOwnerConfirmReceipt(@Query("orderId") String orderId);

  /**
   * The answer is read as PublisherOrderListModel, a class from the goods.model package rather
   * than one of the response beans.
   */
  @POST("order/FBZorderList")
  Observable<PublisherOrderListModel> getWaybillList(@Body GetWaybillListBody getWaybillListBody);

  /**
   * A GET keyed by orderId, mapped to WaybillDetails.
   */
  @GET("order/FBZOrderInfo")
  Observable<WaybillDetails> getWaybillDetails(@Query("orderId") String orderId);

  /**
   * Reads its answer as UpdateAdressResult, the same class updateAddress returns.
   */
  @POST("cyz/forecastAddress")
  Observable<UpdateAdressResult> getSubmitDeliveryAddress(@Body SubmitAddressBody submitAddressBody);

  /**
   * Sends userId and agentCity as query values, and either one is omitted from the URL when null.
   */
  @GET("address/addressList")
  Observable<UsualAddressListResult> getUsualAddressList(@Query("userId") String userId, @Query("agentCity") String agentCity);

  /**
   * createUsualAddress and updateUsualAddress post the same body type to the same path. Only the
   * contents of the UsualAddressBody make them different requests.
   */
  @POST("address/updataAddress")
  Observable<Entry> createUsualAddress(@Body UsualAddressBody usualAddressBody);

  /**
   * Same route and body as createUsualAddress, and the answer is read as Entry as well.
   */
  @POST("address/updataAddress")
  Observable<Entry> updateUsualAddress(@Body UsualAddressBody usualAddressBody);

  // 钱包重置密码账户与实名验证
  @POST("wallet/checkBankCardId")
  Observable<WalletResetPasswordsCheckoutResult> walletResetPasswordsCheckout(@Body WalletResetPasswordsCheckoutBody WalletResetPasswordsCheckoutBody);

  // 钱包重置密码设置密码
  @POST("wallet/updatePayPassword")
  Observable<WalletResetPasswordsResult> walletResetPasswords(@Body WalletResetPasswordsBody walletResetPasswordsBody);

  // 加油（加油合作方的油站与订单，经订单服务转发）
  @POST("city-zuul/order/city-order/czb/queryGasList")
  Observable<OilStationBean> getOilStationList(@Body OilStationReq req);

  /**
   * Sends gasId and phone as query values and maps the answer to OilDetailBean.
   */
  @GET("city-zuul/order/city-order/czb/queryGasDetail")
  Observable<OilDetailBean> getOilStationDetail(@Query("gasId") String gasId, @Query("phone") String phone);

  /**
   * The answer is read as raw text (the String converter), not mapped to a bean.
   */
  @POST("city-zuul/order/city-order/czb/createOrder")
  Observable<String> createOilOrder(@Body CreatOilOrderReq req);

  /**
   * Posts a CreatOilOrderCZBReq to uploadOrder and maps the answer to CreatOrderCZBResult.
   */
  @POST("city-zuul/order/city-order/czb/uploadOrder")
  Observable<CreatOrderCZBResult> uploadOilOrderToCzb(@Body CreatOilOrderCZBReq req);

  /**
   * Combines a JSON body with a phone query value, so phone travels in the URL rather than inside
   * the AddOilHistoryReq.
   */
  @POST("city-zuul/order/city-order/czb/orderList")
  Observable<AddOilHistoryResult> getOilOrderList(@Body AddOilHistoryReq req, @Query("phone") String phone);

  /**
   * Posts an OilOrderDetaiReq and maps the answer to OrderDetaiResult.
   */
  @POST("city-zuul/order/city-order/czb/orderDetail")
  Observable<OrderDetaiResult> getOilOrderDetail(@Body OilOrderDetaiReq req);

  /**
   * Posts a RefundReq to the oil refund route and maps the answer to AddOilRefusedResult.
   */
  @POST("city-zuul/order/city-order/czb/refund")
  Observable<AddOilRefusedResult> oilRefund(@Body RefundReq req);
}
