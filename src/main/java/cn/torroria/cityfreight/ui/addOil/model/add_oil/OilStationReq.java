/*
 * Write-only query body whose fields are all text, including lat and lon. Callers therefore format
 * the coordinates, and convert the int oilNo of the station models, before setting them.
 */
package cn.torroria.cityfreight.ui.addOil.model.add_oil;

/**
 * Query for the gas stations around a position: the user's phone, the city code, the oil type id
 * (gasType) and oil number (oilNo); empty type or number means all.
 */
public class OilStationReq {
    private String lat;
    private String lon;
    private String phone;
    private String cityCode;
    /**
     * An oil type id as OilTypeString produces it, e.g. "2" from getOilStationTypeId("柴油").
     */
    private String gasType;
    private String oilNo;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setGasType(String gasType) {
        this.gasType = gasType;
    }

    public void setOilNo(String oilNo) {
        this.oilNo = oilNo;
    }
}
