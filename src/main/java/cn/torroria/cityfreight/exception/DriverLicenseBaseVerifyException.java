/*
 * Subtype of BaseVerifyFailedException, so catching that type also catches this; the constructor
 * only passes the message up.
 */
package cn.torroria.cityfreight.exception;

/**
 * The photo of the driving licence (驾驶证) failed verification; the message says why.
 */
public class DriverLicenseBaseVerifyException extends BaseVerifyFailedException {
    public DriverLicenseBaseVerifyException(String message) {
        super(message);
    }
}
