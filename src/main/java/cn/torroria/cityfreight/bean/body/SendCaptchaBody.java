/*
 * Holds the phone number and the purpose as the string sendState; nothing here limits which values
 * are allowed.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Asks for an SMS code for the given purpose.
 */
public class SendCaptchaBody {

    private String tel;
    private String sendState;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setSendState(String sendState) {
        this.sendState = sendState;
    }
}
