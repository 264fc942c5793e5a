/*
 * Subtype of BaseVerifyFailedException, so catching that type also catches this; the constructor
 * only passes the message up.
 */
package cn.torroria.cityfreight.exception;

/**
 * The photo of the vehicle licence (行驶证) failed verification; the message says why.
 */
public class CarLicenseBaseVerifyException extends BaseVerifyFailedException {
    public CarLicenseBaseVerifyException(String message) {
        super(message);
    }
}
