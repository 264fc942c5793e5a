// Stand-in for Blankj utilcode (com.blankj.utilcode.util.GsonUtils): JSON through Gson.
package com.blankj.utilcode.util;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
