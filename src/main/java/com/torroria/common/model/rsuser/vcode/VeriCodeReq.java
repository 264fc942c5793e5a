/*
 * SMS code request with setters only: phone number, user type and source, all as strings.
 */
package com.torroria.common.model.rsuser.vcode;

/**
 * Asks for an SMS code; the repository encrypts its JSON before sending.
 */
public class VeriCodeReq {
    private String tel;
    private String userType;
    private String source;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
