/*
 * Wraps one SharedPreferences file in static typed getters and setters. Every method opens the
 * file lazily into the shared static field on first use, so the first context passed decides how
 * it is opened and later context arguments are not used. Writes use commit, which writes
 * synchronously and whose result is discarded.
 */
package com.garretra.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferencesUtils {

    private final static String PREF_NAME = "";
    /**
     * Stays null until any getter or setter has run once; getSp returns it as it is.
     */
    private static SharedPreferences sp;

    public static void putBoolean(Context context, final String key,
                                  final boolean value) {
        if (null == sp) {
            sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, final String key,
                                     final boolean defaultValue) {
        if (null == sp) {
            sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, defaultValue);
    }

    public static void putString(Context context, final String key,
                                 final String value) {
        if (null == sp) {
            sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putString(key, value).commit();
    }

    public static String getString(Context context, final String key,
                                   final String defaultValue) {
        if (null == sp) {
            sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        return sp.getString(key, defaultValue);
    }

    public static void putLong(Context context, final String key,
                               final Long value) {
        if (null == sp) {
            sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        // The Long value is unboxed, so passing null throws NullPointerException.
        sp.edit().putLong(key, value).commit();
    }

    public static Long getLong(Context context, final String key,
                               final Long defaultValue) {
        if (null == sp) {
            sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        // A null default is likewise unboxed and throws; the primitive result is boxed on return.
        return sp.getLong(key, defaultValue);
    }

    public static SharedPreferences getSp() {
        return sp;
    }

}
