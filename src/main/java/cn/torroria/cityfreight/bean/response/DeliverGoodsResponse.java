/*
 * Collects the shipper's details through one setter per field. Nothing is checked or derived, so
 * each value is exactly what the caller last set.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * The shipper's side of an order as the user fills it in: contact name and phone, and the start
 * address (name, detail) with its coordinates as text.
 */
public class DeliverGoodsResponse {
    private String name;
    private String tel;
    /**
     * startAdress and startAdressDetail are separate strings, and nothing here joins them.
     */
    private String startAdress;
    private String startAdressDetail;
    /**
     * The coordinates stay text, so a consumer parses them before any numeric use; null or
     * non-numeric text fails only at that parse.
     */
    private String startLat;
    private String startLon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setStartAdress(String startAdress) {
        this.startAdress = startAdress;
    }

    public String getStartAdressDetail() {
        return startAdressDetail;
    }

    public void setStartAdressDetail(String startAdressDetail) {
        this.startAdressDetail = startAdressDetail;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public void setStartLon(String startLon) {
        this.startLon = startLon;
    }
}
