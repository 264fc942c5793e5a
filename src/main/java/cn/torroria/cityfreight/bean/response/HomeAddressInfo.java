/*
 * Plain holder for a forecast address: a code, a POI text, longitude and latitude kept as strings,
 * and an address line, each with a getter and setter.
 */
package cn.torroria.cityfreight.bean.response;

public class HomeAddressInfo {

    /**
     * No Gson annotations are present, so any Gson mapping uses these field names as keys.
     */
    private String forecastAddressCode;
    private String forecastAddressPOI;
    /**
     * These three fields are package-private, so code in this package can change them without
     * going through the setters.
     */
    String forecastLon;
    String forecastLat;
    String forecastAddress;

    public String getForecastAddressCode() {
        return forecastAddressCode;
    }

    public void setForecastAddressCode(String forecastAddressCode) {
        this.forecastAddressCode = forecastAddressCode;
    }

    public String getForecastAddressPOI() {
        return forecastAddressPOI;
    }

    public void setForecastAddressPOI(String forecastAddressPOI) {
        this.forecastAddressPOI = forecastAddressPOI;
    }

    public String getForecastLon() {
        return forecastLon;
    }

    public void setForecastLon(String forecastLon) {
        this.forecastLon = forecastLon;
    }

    public String getForecastLat() {
        return forecastLat;
    }

    public void setForecastLat(String forecastLat) {
        this.forecastLat = forecastLat;
    }

    public String getForecastAddress() {
        return forecastAddress;
    }

    public void setForecastAddress(String forecastAddress) {
        this.forecastAddress = forecastAddress;
    }
}
