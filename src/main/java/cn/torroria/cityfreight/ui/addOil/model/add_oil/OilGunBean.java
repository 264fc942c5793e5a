/*
 * Mutable holder of one gun number as text, one per entry of an oil's gunNos.
 */
package cn.torroria.cityfreight.ui.addOil.model.add_oil;

/**
 * One gun number of a station's pump for the chosen oil.
 */
public class OilGunBean {
    private String gunNo;

    public String getGunNo() {
        return gunNo;
    }

    public void setGunNo(String gunNo) {
        this.gunNo = gunNo;
    }
}
