/*
 * It is unchecked, so RouterPath can throw it from getExtras and put without callers declaring it.
 */
package com.scx.base.router;

/**
 * Why a route was not followed, e.g. handed to an interceptor callback's onInterrupt when the
 * user must log in first.
 */
public class RouterException extends RuntimeException {

    public RouterException(String message) {
        super(message);
    }
}
