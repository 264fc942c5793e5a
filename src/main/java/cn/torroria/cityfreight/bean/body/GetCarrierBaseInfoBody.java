/*
 * Wraps one id string with a setter and no getter.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Asks for a carrier's base information.
 */
public class GetCarrierBaseInfoBody {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
