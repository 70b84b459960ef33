/*
 * Wraps the application's private "chintmall" preferences file behind one lazily created shared
 * instance. Each get and put looks the file up again through prefs(), and each write commits
 * synchronously.
 */
package com.valrerel.chintmall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrerel.chintmall.base.BaseApplication;

/**
 * The app's one preferences file.
 */
public class SharePerferenceUtils {

    /**
     * Instances hold no state of their own, so getIns only saves repeated object creation.
     */
    private static SharePerferenceUtils ins;

    /** The file of the running application (the system keeps it loaded). */
    private SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("chintmall", Context.MODE_PRIVATE);
    }

    public static SharePerferenceUtils getIns() {
        if (ins == null) {
            ins = new SharePerferenceUtils();
        }
        return ins;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // commit writes to disk before returning, so a read made right afterwards sees the value,
        // but it blocks the calling thread while it writes.
        prefs().edit().putBoolean(key, value).commit();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    public void removeKey(String key) {
        // Once a key is removed, getString or getBoolean for that key returns the default the
        // caller passes in.
        prefs().edit().remove(key).commit();
    }
}
