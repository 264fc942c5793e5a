/*
 * The driver is named only by phone number; no driver id is sent.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Adds a driver, named by phone number, to the cargo owner's favourite drivers.
 */
public class AddCollectDriverBody {

    private String cyzTel;

    public void setCyzTel(String cyzTel) {
        this.cyzTel = cyzTel;
    }
}
