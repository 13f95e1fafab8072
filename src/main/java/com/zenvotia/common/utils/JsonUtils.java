/*
 * Wraps one shared Gson instance for parsing and serialising. The parse helpers catch errors and
 * return null or an empty list instead of throwing.
 */
package com.zenvotia.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gson工具
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    /**
     * json转对象，解析失败返回null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            // Gson also returns null for null or empty input.
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * json数组转List，解析失败或为null时返回空List
     */
    public static <T> List<T> Gson2List(String json, Class<T> clazz) {
        List<T> list = null;
        try {
            // TypeToken.getParameterized builds the List-of-clazz type at runtime, because a
            // generic List type cannot be expressed with a Class alone.
            list = gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * 对象转json
     */
    public static String Gson2String(Object object) {
        return gson.toJson(object);
    }

    /**
     * Map转JsonObject
     */
    public static JsonObject map2JsonObject(Map<String, ?> map) {
        if (map == null) {
            return null;
        }
        JsonElement element = gson.toJsonTree(map);
        // Gson turns entries into object members, so nested maps and lists become nested JSON.
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }
}
