/*
 * Request for one page of orders near the driver. It has setters only and no getters. Numbers and
 * coordinates are all given as text, so the caller converts them, for example page 2 of 20 as "2"
 * and "20".
 */
package com.torroria.common.model.order;

/**
 * One page of orders near the driver; every value is sent as a string.
 */
public class OrderListReq {
    private String id;
    private String userType;
    private String userClass;
    /**
     * Coordinates are kept as text, so the caller decides their precision and format.
     */
    private String lat;
    private String lon;
    /**
     * Page number and page size travel as strings as well.
     */
    private String pageNum;
    private String pageSize;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserClass(String userClass) {
        this.userClass = userClass;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
