// Stand-in for iFlytek speech (com.iflytek.cloud): result codes.
package com.iflytek.cloud;

public final class ErrorCode {
    public static final int SUCCESS = 0;

    private ErrorCode() {
    }
}
