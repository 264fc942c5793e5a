/*
 * Public fields set by the caller; none has a default, so any field left unset stays null.
 */
package cn.torroria.cityfreight.ui_r.publisher.postbean;

/**
 * Company data the cargo owner submits for certification.
 */
public class FbzOrgInfoDTO {
    public String userId;
    public String orgName;
    public String orgNum;
    public String orgAddress;
    public String orgNumUrl;
}
