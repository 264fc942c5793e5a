package com.torroria.third.platform.utils.onekeylogin;

/**
 * Outcome of a carrier one-key login attempt.
 */
public interface ILoginResult {
    /**
     * @param status  true when the carrier confirmed this phone's number
     * @param message what happened, for the log or the user
     * @param token   the carrier token the backend exchanges for a session, or null
     * @param openID  the carrier's id of this number, or null
     */
    void operatorResult(boolean status, String message, String token, String openID);
}
