// Stand-in for iFlytek speech (com.iflytek.cloud): told the result of creating a synthesizer.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
