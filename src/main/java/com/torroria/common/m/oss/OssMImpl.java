/*
 * Wraps the repository's upload Observable with RxJava schedulers. subscribeOn(io) moves the
 * upload off the caller's thread, and observeOn(mainThread) delivers the URL or the error on the
 * main thread. Nothing runs until the returned Observable is subscribed.
 */
package com.torroria.common.m.oss;

import android.content.Context;

import cn.torroria.cityfreight.data.repository.AliyunRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Uploads a local file to the app's object storage and gives back its URL. The upload (an OSS
 * token from the backend, then the file put under the given name) runs on an io thread; the URL
 * or the error arrives on the main thread.
 */
public class OssMImpl {

    private final Context mContext;

    public OssMImpl(Context context) {
        mContext = context;
    }

    /**
     * @param fileName the object name in the bucket, e.g. "1234567890123.jpg"
     * @param filePath the local file to upload
     */
    public Observable<String> uploadFileToOSS(String fileName, String filePath) {
        // Each call builds its own repository object and returns a cold Observable; subscribing
        // twice uploads twice.
        return new AliyunRepository().uploadFileToAliyun(fileName, filePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
