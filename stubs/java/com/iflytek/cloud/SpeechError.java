// Stand-in for iFlytek speech (com.iflytek.cloud): a synthesis error.
package com.iflytek.cloud;

public class SpeechError {
}
