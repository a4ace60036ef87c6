// Stand-in for the VPN SDK's JsonHelper: hands on to Gson.
package com.xy.vpnsdk.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonHelper {
    private static final Gson gson = new Gson();

    /**
     * The object that the JSON text describes; null for null or malformed text.
     */
    public static <T> T parseObject(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJSONString(Object object) {
        return gson.toJson(object);
    }
}
