/*
 * Carries an invoicing request as five string fields with plain getters and setters. Two are
 * preset: appType starts as "2" and feeType as "12". A caller therefore only has to set the
 * invoice id string, the amount and the selected ids, unless it needs other values for those two.
 */
package cn.torroria.wallet.model.invoice;

/**
 * 开票请求参数
 */

public class BillingReq {

    /**
     * 2 android用户  1是司机
     */
    private String appType = "2";

    /**
     * 发票字符串
     * 发票的id字符串  [1,2]
     */
    private String fbzId;

    /**
     * 发票类型编码
     * 12=交易费;13=公路货运费
     */
    private String feeType = "12";

    /**
     * 开票金额  0.6
     */
    private String freNums;

    /**
     * 勾选的移动端的id 比如1,2,3
     */
    private String pasWsd;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    /**
     * fbzId is held as one string; list-like text such as [1,2] is neither split nor checked here.
     */
    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getFreNums() {
        return freNums;
    }

    public void setFreNums(String freNums) {
        this.freNums = freNums;
    }

    public String getPasWsd() {
        return pasWsd;
    }

    public void setPasWsd(String pasWsd) {
        this.pasWsd = pasWsd;
    }


}
