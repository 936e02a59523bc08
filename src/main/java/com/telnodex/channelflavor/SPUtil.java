/*
 * Keeps small values in one private SharedPreferences file, always as text. put stores
 * String.valueOf(value), so put(ctx, "n", 5) reads back as the String "5" and a null value as the
 * text "null". get goes through getAll and returns the default only when the key is absent.
 */
package com.telnodex.channelflavor;

import android.content.Context;
import android.content.SharedPreferences;

/** Values kept as text in the app's SharedPreferences, such as lastOrderId between calls. */
public class SPUtil
{
    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object value)
    {
        // apply changes the in-memory copy at once and writes the file later, so a get right after
        // already sees the value.
        preferences(context).edit().putString(key, String.valueOf(value)).apply();
    }

    /** The stored value, or defaultValue when the key is absent. */
    public static Object get(Context context, String key, Object defaultValue)
    {
        Object value = preferences(context).getAll().get(key);
        return value == null ? defaultValue : value;
    }

    public static boolean contains(Context context, String key)
    {
        return preferences(context).contains(key);
    }

    public static void remove(Context context, String key)
    {
        preferences(context).edit().remove(key).apply();
    }

    private static SharedPreferences preferences(Context context)
    {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
