/*
 * Parses JSON text with a single static Gson instance, either into one object of a given class or
 * into a list of them.
 */
package com.jallavik.card.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Json解析工具类
 */
public class JsonUtil {

    private static Gson gson;

    static {
        // The static initializer runs when the class loads, so gson is set before any method can
        // use it.
        if (gson == null) {
            gson = new Gson();
        }
    }

    // 将Json数据解析成相应的映射对象
    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (null != gson) {
            return gson.fromJson(json, classOfT);
        }
        return null;
    }

    public static <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
        ArrayList<T> mList = new ArrayList<>();
        // The top-level JSON value must be an array, since getAsJsonArray throws otherwise; each
        // element is then deserialized on its own into cls.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            mList.add(gson.fromJson(elem, cls));
        }
        return mList;
    }
}
