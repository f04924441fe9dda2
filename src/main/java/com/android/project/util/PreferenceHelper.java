package com.android.project.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.project.application.BaseApplication;

/**
 * The app's settings in one SharedPreferences file. Whole numbers are kept as long, so a key
 * written as int reads back as long and the other way round.
 */
public class PreferenceHelper {

    private static PreferenceHelper instance;
    private final Context context;
    private final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("project_preferences", Context.MODE_PRIVATE);
    }

    /** One helper per application context. */
    public static synchronized PreferenceHelper getInstance() {
        Context appContext = BaseApplication.getAppContext();
        // A different application context from the last call replaces the helper.
        if (instance == null || instance.context != appContext) {
            instance = new PreferenceHelper(appContext);
        }
        return instance;
    }

    /** Null when the key was never written. */
    public String getString(String key) {
        // getAll returns any stored type, so a number or boolean comes back as its text.
        Object value = preferences.getAll().get(key);
        return value == null ? null : String.valueOf(value);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        // The value is stored as a long so that get and getLong read it the same way as other
        // numbers.
        putLong(key, value);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /** Stores a String, Boolean, Float, Double, Integer or Long. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float || value instanceof Double) {
            // Doubles are narrowed to float, because SharedPreferences has no double type.
            editor.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Number) {
            // Integer, Long, Short and Byte are all stored as long. Any other type, null included,
            // writes nothing.
            editor.putLong(key, ((Number) value).longValue());
        }
        editor.apply();
    }

    /** The stored value in the type of defaultValue, or defaultValue when the key is absent. */
    public Object get(String key, Object defaultValue) {
        Object value = preferences.getAll().get(key);
        // Strings, booleans and absent keys pass through. A stored String comes back as a String
        // even when the default is a number.
        if (!(value instanceof Number)) {
            return value == null ? defaultValue : value;
        }
        Number number = (Number) value;
        if (defaultValue instanceof Integer) {
            return number.intValue();
        } else if (defaultValue instanceof Long) {
            return number.longValue();
        } else if (defaultValue instanceof Float) {
            return number.floatValue();
        }
        // When the default is of another type, e.g. Boolean or null, the stored number comes back
        // unchanged.
        return value;
    }

    public long getLong(String key, long defaultValue) {
        // The default is boxed as a Long, so a stored number is converted to Long. A stored
        // non-number makes this cast throw ClassCastException.
        return (Long) get(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        // A stored long is converted to Float here, so the cast holds. A stored String or Boolean
        // makes it throw.
        return (Float) get(key, defaultValue);
    }
}
