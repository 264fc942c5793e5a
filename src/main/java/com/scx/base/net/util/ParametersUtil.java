package com.scx.base.net.util;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds request bodies from names and values that pair up by position.
 */
public class ParametersUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * For example, names {"a","b","c"} with values (1, "x") give {"a":1,"b":"x"}. The name c gets
     * null, which Gson's default settings leave out, and any values beyond the names are ignored.
     * The linked map keeps the names' order in the JSON, and a repeated name keeps its first
     * position with the later value.
     */
    public static RequestBody createJsonBody(String[] names, Object... values) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < names.length; i++) {
            map.put(names[i], i < values.length ? values[i] : null);
        }
        return RequestBody.create(JSON, new Gson().toJson(map));
    }
}
