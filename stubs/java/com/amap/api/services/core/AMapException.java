// Stand-in for AMap search SDK (com.amap.api.services.core.AMapException): the search error
// type and its success code, which the search callbacks pass as their result code.
package com.amap.api.services.core;

/**
 * Has no error code getter, unlike the SDK class.
 */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
