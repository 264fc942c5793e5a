/*
 * Holds the result of a pay-password check: two integer status codes and a message, filled by
 * setters and read by getters. Unset ints stay 0 and the message stays null.
 */
package cn.torroria.wallet.model.pay_password;

public class PayPasswordResult {


  /**
   * state : 2
   * verificationState : 4
   * message : 系统繁忙，请稍后再试！
   */
  private int state;
  private int verificationState;
  private String message;

  public void setState(int state) {
    this.state = state;
  }

  public void setVerificationState(int verificationState) {
    this.verificationState = verificationState;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public int getState() {
    return state;
  }

  public int getVerificationState() {
    return verificationState;
  }

  public String getMessage() {
    return this.message;
  }
}
