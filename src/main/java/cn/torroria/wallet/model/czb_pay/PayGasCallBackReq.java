/*
 * Holds the data of a gas-payment callback as nine string fields, each with a plain getter and
 * setter. Amounts, the litre count and the order identifiers are all kept as text, so no parsing,
 * rounding or validation happens in this class. One field, appType, has a preset value; the rest
 * stay null until a setter is called.
 */
package cn.torroria.wallet.model.czb_pay;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java serialization; every field is a String,
 * which is itself serializable.
 */
public class PayGasCallBackReq implements Serializable {

  /**
   * Preset to "1", so a callback built without calling setAppType still carries that value.
   */
  private String appType = "1";
  private String czbAmount;
  private String outerOrderId;
  private String payAmount;
  private String oidPaybill;
  private String orderNo;
  private String amountGun;
  private String discountsAmount;
  private String litreNum;

  public String getAppType() {
    return appType;
  }

  public void setAppType(String appType) {
    this.appType = appType;
  }

  public String getCzbAmount() {
    return czbAmount;
  }

  public void setCzbAmount(String czbAmount) {
    this.czbAmount = czbAmount;
  }

  public String getOuterOrderId() {
    return outerOrderId;
  }

  public void setOuterOrderId(String outerOrderId) {
    this.outerOrderId = outerOrderId;
  }

  public String getPayAmount() {
    return payAmount;
  }

  public void setPayAmount(String payAmount) {
    this.payAmount = payAmount;
  }

  public String getOidPaybill() {
    return oidPaybill;
  }

  public void setOidPaybill(String oidPaybill) {
    this.oidPaybill = oidPaybill;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
  }

  public String getAmountGun() {
    return amountGun;
  }

  public void setAmountGun(String amountGun) {
    this.amountGun = amountGun;
  }

  public String getDiscountsAmount() {
    return discountsAmount;
  }

  public void setDiscountsAmount(String discountsAmount) {
    this.discountsAmount = discountsAmount;
  }

  public String getLitreNum() {
    return litreNum;
  }

  public void setLitreNum(String litreNum) {
    this.litreNum = litreNum;
  }
}
