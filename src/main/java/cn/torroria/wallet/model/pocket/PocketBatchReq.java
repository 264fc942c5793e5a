/*
 * Carries a batch wallet payment request: the payment password, order number, user id, the amount
 * as a string and an integer fee type, each with a plain getter and setter.
 */
package cn.torroria.wallet.model.pocket;

public class PocketBatchReq {

  /**
   * payPwd :
   * orderNum : 2018052410115281960
   * dealMoney : 100
   * feeType : 2
   */

  private String payPwd;
  private String orderNum;
  private String userId;
  private String dealMoney;
  /**
   * A primitive int, so it reads as 0 when never set rather than as absent.
   */
  private int feeType;

  public String getDealMoney() {
    return dealMoney;
  }

  public void setDealMoney(String dealMoney) {
    this.dealMoney = dealMoney;
  }

  public int getFeeType() {
    return feeType;
  }

  public void setFeeType(int feeType) {
    this.feeType = feeType;
  }

  public String getOrderNum() {
    return orderNum;
  }

  public void setOrderNum(String orderNum) {
    this.orderNum = orderNum;
  }

  public String getPayPwd() {
    return payPwd;
  }

  public void setPayPwd(String payPwd) {
    this.payPwd = payPwd;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
