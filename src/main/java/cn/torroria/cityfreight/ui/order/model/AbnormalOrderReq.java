/*
 * Mutable data holder for seven string values about an exception raised on an order, each reached
 * through a plain getter and setter pair. Nothing is validated, defaulted or derived, so any field
 * never set reads back as null and no field depends on another.
 */
package cn.torroria.cityfreight.ui.order.model;

public class AbnormalOrderReq {

    /**
     * exception : string
     * exceptionOriginatorId : string
     * exceptionOriginatorName : string
     * exceptionRemark : string
     * exceptionUrl : string
     * orderId : string
     * typeOfException : string
     */

    private String exception;
    private String exceptionOriginatorId;
    private String exceptionOriginatorName;
    private String exceptionRemark;
    private String exceptionUrl;
    private String orderId;
    private String typeOfException;

    /**
     * Each getter returns the stored reference as it stands and each setter overwrites it,
     * accepting null or empty strings alike.
     */
    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public String getExceptionOriginatorId() {
        return exceptionOriginatorId;
    }

    public void setExceptionOriginatorId(String exceptionOriginatorId) {
        this.exceptionOriginatorId = exceptionOriginatorId;
    }

    public String getExceptionOriginatorName() {
        return exceptionOriginatorName;
    }

    public void setExceptionOriginatorName(String exceptionOriginatorName) {
        this.exceptionOriginatorName = exceptionOriginatorName;
    }

    public String getExceptionRemark() {
        return exceptionRemark;
    }

    public void setExceptionRemark(String exceptionRemark) {
        this.exceptionRemark = exceptionRemark;
    }

    public String getExceptionUrl() {
        return exceptionUrl;
    }

    public void setExceptionUrl(String exceptionUrl) {
        this.exceptionUrl = exceptionUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTypeOfException() {
        return typeOfException;
    }

    public void setTypeOfException(String typeOfException) {
        this.typeOfException = typeOfException;
    }
}
