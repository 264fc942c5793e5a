/*
 * Subtype of BaseVerifyFailedException, so catching that type catches this; the constructor only
 * passes the message up.
 */
package cn.torroria.cityfreight.exception;

/**
 * The photo of the identity card (身份证) failed verification; the message says why.
 */
public class IdCardBaseVerifyException extends BaseVerifyFailedException {
    public IdCardBaseVerifyException(String message) {
        super(message);
    }
}
