/*
 * Five write-only Strings sent together in one request. With no getters, a value can't be checked
 * back in code once it is set; it is read only when serialised.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Bank card data sent when adding a card (and setting the first pay password).
 */
public class BankCardBody {

    private String password;
    private String userName;
    private String tel;
    private String bankNo;
    private String idCard;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
