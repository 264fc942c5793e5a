/*
 * Carries a single wallet payment request. The fields are package-private, so classes in this
 * package can read and write them directly as well as through the getters and setters. appType
 * starts as "1"; every other field is null until it is set. The meaning of payReceiverId and
 * payType follows the value chosen for payReceiver.
 */
package cn.torroria.wallet.model.pocket;

public class PocketPayReq {

  String appType = "1";

  /**
   * 交易金额  decimal
   */
  String dealMoney;
  /**
   * 运单号
   */
  String freightNum;
  /**
   * 接口请求的id,唯一不重复的 如:1471257884477233
   */
  String id;
  /**
   * 密保令牌
   */
  String payPwd;
  /**
   * 充值　填写:CZ  体现:TX  提现:WX
   */
  String payReceiver;
  /**
   * 充值:　操作人id   体现:　收款人id   提现:　收款人id
   */
  String payReceiverId;
  /**
   * 充值:操作人类别     体现:收款人类别  提现:收款人类别    0：钱包，1：保险费，2：运费
   */
  String payType;
  /**
   * 发起支付的id
   */
  String userId;

  public String getAppType() {
    return appType;
  }

  public void setAppType(String appType) {
    this.appType = appType;
  }

  /**
   * The amount stays text; the decimal form noted on the field is not parsed or checked here.
   */
  public String getDealMoney() {
    return dealMoney;
  }

  public void setDealMoney(String dealMoney) {
    this.dealMoney = dealMoney;
  }

  public String getFreightNum() {
    return freightNum;
  }

  public void setFreightNum(String freightNum) {
    this.freightNum = freightNum;
  }

  public String getId() {
    return id;
  }

  /**
   * Stores the id as given; nothing in this class makes sure it is unique.
   */
  public void setId(String id) {
    this.id = id;
  }

  public String getPayPwd() {
    return payPwd;
  }

  public void setPayPwd(String payPwd) {
    this.payPwd = payPwd;
  }

  public String getPayReceiver() {
    return payReceiver;
  }

  public void setPayReceiver(String payReceiver) {
    this.payReceiver = payReceiver;
  }

  public String getPayReceiverId() {
    return payReceiverId;
  }

  public void setPayReceiverId(String payReceiverId) {
    this.payReceiverId = payReceiverId;
  }

  public String getPayType() {
    return payType;
  }

  public void setPayType(String payType) {
    this.payType = payType;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }


}
