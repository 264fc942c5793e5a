/*
 * Event names held as string constants, implicitly public static final. JPushReceiver passes
 * OPEN_DETAILS and ORDERINGSTATE to Apollo.emit together with an OrderJPushTypeInfo payload. Most
 * values are lower-case snake case, but several differ from their constant names or repeat another
 * constant's string, so two names can carry one value.
 */
package cn.torroria.cityfreight.constant;

public interface Events {

  // 登录成功
  String LOGIN_SUCCESS = "login_success";
  // ListView页面刷新
  String LIST_REFRESH = "list_refresh";
  // 添加通用地址关闭页面通知
  String CLOSE_COMMON_ADDRESS = "close_common_address";
  String ANIMATE_HIDE_BOTTOM_TABS = "animate_hide_bottom_tabs";
  /**
   * The value ends in "accomplish", not "complete", so the string cannot be rebuilt from the
   * constant name.
   */
  String ORDER_EVALUATE_COMPLETE = "order_evaluate_accomplish";
  String ANIMATE_SHOW_BOTTOM_TABS = "animate_show_bottom_tabs";
  //  规格选择
  String SELECT_THE_TYPE_OF = "select_the_type_of";
  //   确认下单
  String TO_DETERMINE_THE_ORDER = "to_determine_the_order";
  // 车辆列表刷新
  String CAR_DETAILS_LIST_REFRESH = "car_details_list_refresh";
  //关闭订单详情页面刷新列表
  String CLOSE_ORDER_DETAIL_REFRESH = "close_order_detail_refresh";
  /**
   * Unlike most entries, the value is the upper-case constant name itself.
   */
  String TAKE_GOODS_PARTICULARS = "TAKE_GOODS_PARTICULARS";
  //注册成功
  String REGISTERED_SUCCESSFULLY = "registered_successfully";
  String ACCOUNT_NUNMBER_UPDATE = "account_number_update";
  //  切换fragment
  String SWITCH_FRAGMENT = "SWITCH_FRAGMENT";
  //退出登录广播
  String LOGOUT_SUCCESS = "LOGOUT_SUCCESS";
  //注册成功
  String REGISTER_SUCCESS = "register_success";
  //更新用户信息成功
  String USERINFO_SAVE_SUCCESSFULLY = "userinfo_save_successfully";
  //车辆结算设置车辆价格
  String CAR_TYPE_IMPUTED_PRICE = "car_type_imputed_price";
  /**
   * Holds a different string from CAR_TYPE_IMPUTED_PRICE, so the two are distinct keys.
   */
  String IMPUTED_PRICE = "IMPUTED_PRICE";
  //刷新页面
  String REFRESH_PERSONAL_CENTER = "refresh_personal_center";
  String SELECTE_TOPUP_WAY = "selecte_topup_way";
  String RECHARGE_SECCUCE = "recharge_seccuce";
  //网络错误刷新重新加载
  String REFRESH_AGAIN = "refresh_again";

  String CREATE_ORDER_RESULT = "create_order_result";
  /**
   * Both camera keys carry a "take_a_" prefix that the constant names lack.
   */
  String CARMERA_TAKE_URI = "take_a_carmera_uri";
  String CARMERA_TAKE_PATH = "take_a_carmera_path";
  String AUTH_SUCCESS = "auth_success";

  String ADDRESS_STATE = "address_state";
  String RE_SCAN = "re_scan";
  String COMMODITY_PAY_SUCCEED = "commodity_pay_succeed";
  String ORDER_PAYMENT_PASSWORD = "order_payment_password";
  /**
   * Java string comparison is case-sensitive, so the capital O is part of this key.
   */
  String ORDER_PAYMENT_SUCCESSFUL = "Order_payment_successful";

  String J_MESSAGE_PICTURE_SELECT = "j_message_picture_select";
  String J_MESSAGE_VIDEO_SELECT = "j_message_video_select";
  String RENDER_TAB_STATE_SUMMARY = "render_tab_state_summary";

  String PUBLISH_GOODS_AGAIN = "PUBLISH_GOODS_AGAIN";
  /**
   * Has its own string, separate from PUBLISH_GOODS_AGAIN.
   */
  String PUBLISH_GOODS_AGAIN_DATA = "PUBLISH_GOODS_AGAIN_DATA";

  // 取货送货目的地验证
  String DELIVE_GOODS_DESTINATION_VERIFY = "delive_goods_destination_verify";
  //新增目的地通知
  String ADD_DESTINATION = "add_destination";
  // 添加订单选择地址
  String ADD_ADDRESS = "add_address";
  //扫码结果确认
  String SCAN_RESULT_COMFIR = "scan_result_comfir";
  //  地址详情选择地址详情
  String SHIPPING_ADDRESS_DETAILS = "receiving_information";
  String ALIPAY_ACCOUNT_PICKED = "alipay_account_picked";
  String PAY_MENT = "pay_ment";
  String PAY_MENT_REFRESH = "pay_ment_refresh";
  String CONFIRM_PAY_MENT = "confirm_pay_ment";

  String RECEIPT_ADDRESS = "receipt_address";
  String DELIVERY_OF_GOODS = "delivery_of_goods";
  // 支付确认返回(支付页面)
  String PAY_CONFIRMATION_RETURN = "pay_confirmation_return";
  // 待支付页面刷新
  String PAYMENT_INTERFACE_REFRESH = "payment_interface_refresh";
  /**
   * The value reads order_status_changed; FRESH_ORDER_CHANGED prefixes it with fresh_, so the two
   * strings differ.
   */
  String HAS_ORDER_CHANGED = "order_status_changed";
  String NON_PAYMENT = "non_payment";
  /**
   * TAKE_DELIVERY_OF_GOODS_ADDRESS_DETAILS below holds this same "deliver_goods" string, so code
   * comparing names by value cannot tell the two apart.
   */
  String DELIVER_GOODS = "deliver_goods";
  //取货完成页面关闭发货完成页面
  String TAKE_GOODS = "take_goods";
  //      关闭地址选择界面
  String DELIVER_GOODS_CLOSE_ADDRESS_SELECTION = "DELIVER_GOODS_CLOSE_ADDRESS_SELECTION";
  //      关闭地址信息详情
  String TAKE_DELIVERY_OF_GOODS_ADDRESS_RESOURCES = "take_delivery_of_goods_address_resources";
  //      告诉信息填写界面添加的地址回显
  String TAKE_DELIVERY_OF_GOODS_ADDRESS_DETAILS = "deliver_goods";
  //      关闭填写界面
  String TAKE_GOODS_RESOURCES = "take_goods_resources";
  //刷新页面
  String REFRESH_ORDER_DETAILS = "refresh_order_details";
  //  包车判价选择车辆信息滚轮
  String PITCH_ON_DATA_UPDATE = "pitch_on_data_update";
  String RECEPTION_CITY = "reception_city";
  String PHOTO_PICK_SUCCESS = "photo_pick_success";
  //车辆刷新
  String CAR_INFO_MODIFY_SUCCESS = "car_info_modify_success";
  String DRIVER_AUTH_SUBMIT_SUCCESS = "driver_auth_submit_success";
  String DRIVER_AUTH_VERY_SUBMIT_SUCCESS = "driver_auth_very_submit_success";

  String DRIVER_INFO_MODIFY_SUCCESS = "driver_info_modify_success";
  String DRIVER_INFO_FETCH_SUCCESS = "driver_info_fetch_success";
  String PUBLISHER_INFO_MODIFY_SUCCESS = "publisher_info_modify_success";
  String PUBLISHER_INFO_FETCH_SUCCESS = "publisher_info_fetch_success";
  // 车辆认证成功
  String CARRIER_INFO_UPLOAD_SUCCESS = "carrier_info_upload_success";
  // 车辆首字母选中
  String CAR_FIRST_LETTER_PICKED = "car_first_letter_picked";
  // 省份选中
  String CAR_PROVINCE_PICKED = "car_province_picked";
  //  刷新认证
  String REFRESH_THE_CERTIFICATION = "refresh_the_certification";
  // 运费报价详情点击
  String GOODS_ALLORDER_CONFIRM = "goods_allorder_confirm";
  /**
   * Extends the "receiving_information" value of SHIPPING_ADDRESS_DETAILS with a _resources
   * suffix.
   */
  String SHIPPING_ADDRESS_DETAILS_RESOURCES = "receiving_information_resources";
  /**
   * This and the next key share the demand_delivery_show_ prefix and differ only in ship versus
   * shipping.
   */
  String SHIPPING_ADDRESS = "demand_delivery_show_shipping_address";
  String TAKE_DELIVERY_OF_GOODS_ADDRESS = "demand_delivery_show_ship_address";
  String REFRESH_COLLECT_DRIVER_LIST = "refresh_collect_driver_list";
  String ADD_COLLECT_DRIVER = "add_collect_driver";
  String REFRESH_USUAL_ADDRESS_LIST = "refresh_usual_address_list";
  /**
   * A bare "id" string, shorter than every other value here.
   */
  String ID = "id";
  // 社保开发票选择是否完成
  String HAS_FINISH_INVOICE = "has_finish_invoice";
  // 运费报价用户界面取消
  String CANCELLATION_OF_ORDER = "cancellation_of_order";
  //社保开发票发票信息
  String INFORMATION_INTERFACE_SWITCH = "information_interface_switch";
  String WXPAY_ORDER_ID = "wx_pay_order_id";
  String WXPAY_ACCOMPLISH = "wx_pay_accomplish";
  String ALIPAY_ACCOMPLISH = "ali_pay_accomplish";
  /**
   * Same string as WXPAY_ACCOMPLISH above, so either name yields the same value.
   */
  String DETAILS_WXPAY_ACCOMPLISH = "wx_pay_accomplish";
  /**
   * Same string as ALIPAY_ACCOMPLISH above.
   */
  String DETAILS_ALIPAY_ACCOMPLISH = "ali_pay_accomplish";
  /**
   * Upper-case value distinct from WXPAY_ACCOMPLISH's wx_pay_accomplish.
   */
  String WXPAY_SUCCEED = "WXPAY_SUCCEED";
  String FRESH_ORDER_CHANGED = "fresh_order_status_changed";
  String HAS_CRI_SUCCESS = "has_cri_success";
  String SELECT_BANK_CARD = "select_bank_card";

  //银行卡添加页面关闭
  String BANK_CARD_ADD_CLOSE = "bank_card_add_clos";
  String TAKE_CASH_SUCCESS = "take_cash_success";

  String J_PUSH_OPEN_SOURCE_DETAILS_PAGE = "jpush_open_source_details_page";

  String TOKEN_EXPIRED = "token_expired";
  String USER_DOES_NOT_EXIST = "user_does_not_exist";

  /**
   * JPushReceiver emits this with an OrderJPushTypeInfo when an opened notification has type "1".
   */
  String OPEN_DETAILS = "open_details";
  /**
   * The value mixes cases (onClick), and Java string equality is case-sensitive.
   */
  String ENTERPEISE_BACK_ONCLICK = "enterorise_back_onClick";
  /**
   * JPushReceiver emits this with an OrderJPushTypeInfo for every custom message and received
   * notification, whatever the type.
   */
  String ORDERINGSTATE = "orderingState";
  String WALLET_WECHAT_RESULT = "wallet_wechat_result";
  String WALLET_ALIPAY_RESULT = "wallet_alipay_result";
  //车型页面
  String VIP_DEIVERY_MODERESULT = "vip_deliver_goods_pattern";
   //小衣服发货需求
  String SMALL_CLOTHES_SHIP_ADDRESS = "small_clothes_ship_address";
  String SMALL_CLOTHES_SHIPPING_ADDRESS = "small_clothes_shipping_address";
  //大卡车发货需求
  String CAR_DELIVERY_SHIP_ADDRESS = "car_delivery_ship_address";
  String CAR_DELIVERY_SHIPPING_ADDRESS = "car_delivery_shipping_address";

  //城投付款成功
  String CZB_PAY_SUCCESS = "czb_SUccess";
  String GAODE_LOCATION_CHANGED = "gaode_location_changed";
  String USER_PICK_CITY_CHANGED = "user_pick_city_changed";
  String REFRESH_THE_BUBBLR_LAYOUT = "refresh_the_bubble_layout";
  String ORDER_RECEIVING_REFRESH = "order_receiving_refresh";
  String GOODS_IN_SERVICE_ORDER_CONFIRM = "goods_in_service_order_confirm";
  String GOODS_ALLORDER_FRAGMENT_CANCEL = "goods_allorder_cancel";
  String WRITE_OFF_COMPLETION = "write_off_completion";
  /**
   * The value is refresh_the_page, which differs from the constant name.
   */
  String REFRESH_HOME_PAGE = "refresh_the_page";

  /**
   * The three mall values use car, recriit and goods where the names use TRUCK, JOB and PRODUCT.
   */
  String MALL_TRUCK_DETAIL = "mall_car_detail";
  String MALL_JOB_DETAIL = "mall_recriit_detail";
  String MALL_PRODUCT_DETAIL = "mall_goods_detail";

  /**
   * The value wechat_pay_success is distinct from WXPAY_SUCCEED's value.
   */
  String MALL_WECHAT_PAYMENT = "wechat_pay_success";

  String NEW_VERSION_DETECTED = "new_version_detected";
  /**
   * These show_ values are distinct from the mall_ detail values above.
   */
  String SHOW_TRUCKT_DETAIL = "show_truck_detail";
  String SHOW_JOB_DETAIL = "show_job_detail";
  String SHOW_PRODUCT_DETTAIL = "show_product_detail";
}
