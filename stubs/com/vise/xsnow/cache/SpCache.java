// Stand-in for XSnow's preference cache (com.vise.xsnow.cache.SpCache), written from this app's callers:
// values kept in SharedPreferences, objects kept as JSON (Gson) and read back by class.
package com.vise.xsnow.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SpCache {

    private static SpCache instance;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private SpCache(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Opens the preference file name with mode; getInstance() gives it from then on. */
    public static void init(Context context, String name, int mode) {
        instance = new SpCache(context.getSharedPreferences(name, mode));
    }

    public static SpCache getInstance() {
        return instance;
    }

    /** The string under key, or null. */
    public String get(String key) {
        return preferences.getString(key, null);
    }

    public String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean get(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** The object stored under key, read back as type, or null. */
    public <T> T get(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    /** Stores value as JSON; null removes the key. */
    public void put(String key, Object value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, gson.toJson(value)).apply();
        }
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
