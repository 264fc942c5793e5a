/*
 * Keeps one Gson with default settings, created when the class loads, and get() hands that same
 * instance to every caller instead of building a new one.
 */
package cn.torroria.mall.library.util;

import com.google.gson.Gson;

/**
 * One shared Gson instance for turning beans into JSON and back.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    /**
     * Gson is thread-safe, so every caller gets the same instance.
     */
    public static Gson get() {
        return GSON;
    }
}
