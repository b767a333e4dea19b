/*
 * Reads go straight to the preferences. Writes collect in one editor, made on the first write and
 * kept until commit. commit writes them synchronously and drops the editor, so the next write
 * starts a new one.
 */
package com.dorlaria.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preferences file with chained writes, ended by commit().
 */
public class EasyPreference {

    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private EasyPreference(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static EasyPreference with(Context context, String name) {
        return new EasyPreference(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public EasyPreference putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
        return this;
    }

    /**
     * clear removes every key at commit, including keys written before; put calls in the same
     * chain still apply, because the editor applies clear first.
     */
    public EasyPreference clear() {
        editor().clear();
        return this;
    }

    /**
     * Writes the changes made since the last commit.
     */
    public void commit() {
        editor().commit();
        editor = null;
    }

    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }
}
