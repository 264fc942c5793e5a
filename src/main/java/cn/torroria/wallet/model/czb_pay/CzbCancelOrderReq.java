/*
 * Holds the two values a cancel-order request carries, the platform order number and the user's
 * phone number, each stored and returned as given through a plain getter and setter.
 */
package cn.torroria.wallet.model.czb_pay;

public class CzbCancelOrderReq {

  /**
   * 服务平台生成的订单号
   * 不允许重复提交
   * 必填
   * eg:2017010101234560001
   */
  private String outerOrderId;

  /**
   * 用户手机号码
   * 必须和建立缴费账户时登记的手机号
   * 必填
   */
  private String phone;

  public String getOuterOrderId() {
    return outerOrderId;
  }

  public void setOuterOrderId(String outerOrderId) {
    this.outerOrderId = outerOrderId;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }
}
