/*
 * Abstract unchecked base exception for verification failures, carrying only a message.
 */
package cn.torroria.cityfreight.exception;

public abstract class BaseVerifyFailedException extends RuntimeException {
    public BaseVerifyFailedException(String message) {
        super(message);
    }
}
