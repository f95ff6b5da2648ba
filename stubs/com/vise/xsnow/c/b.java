// Stand-in for XSnow's preference cache (com.vise.xsnow.c.b), written from this app's callers:
// values kept in SharedPreferences, objects kept as JSON (Gson) and read back by class.
package com.vise.xsnow.c;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class b {

    private static b instance;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private b(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Opens the preference file name with mode; a() gives it from then on. */
    public static void a(Context context, String name, int mode) {
        instance = new b(context.getSharedPreferences(name, mode));
    }

    public static b a() {
        return instance;
    }

    /** The string under key, or null. */
    public String a(String key) {
        return preferences.getString(key, null);
    }

    public String a(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean a(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** The object stored under key, read back as type, or null. */
    public <T> T a(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    /** Stores value as JSON; null removes the key. */
    public void a(String key, Object value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, gson.toJson(value)).apply();
        }
    }

    public void b(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void b(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
