/*
 * Lazily created singleton that holds one shared Gson instance and wraps its conversions so that
 * failures return null or an empty string instead of throwing.
 */
package cn.torroria.cityfreight.ui_r.publisher.utils;

import android.util.Log;

import com.google.gson.Gson;

public class GsonUtil {
    private static GsonUtil INSTANCE;

    /**
     * Creates the instance on the first call, without any locking.
     */
    public static GsonUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GsonUtil();
        }
        return INSTANCE;
    }

    private Gson mGson = new Gson();

    private GsonUtil() {
    }

    public Gson getGson() {
        return mGson;
    }

    /**
     * Returns null when parsing throws, and logs the exception under the "classException" tag.
     */
    public <T> T getBeanFromJsonString(String jsonStr, Class<T> clazz) {
        T target = null;
        try {
            target = mGson.fromJson(jsonStr, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("classException", e.toString());
            target = null;
        }
        return target;
    }

    /**
     * Returns an empty string when serialization throws.
     */
    public String getJsonStringFromObject(Object object) {
        String targetStr = "";
        try {
            targetStr = mGson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return targetStr;
    }

    /**
     * Same as getBeanFromJsonString, except that failures are only printed and not logged.
     */
    public <T> T getResultBeanFromJsonString(String jsonStr, Class<T> clazz) {
        T target;
        try {
            target = mGson.fromJson(jsonStr, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            target = null;
        }
        return target;
    }

}
