/*
 * Process-wide wrapper around one private SharedPreferences file, used for saving and reading
 * string values by key.
 */
package com.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 字符串存储; 使用前在Application里调用initialize
 */
public class SharedPreferenceUtils {

    private static final String SP_NAME = "sd_share_preference";

    private static SharedPreferenceUtils sInstance;

    private final SharedPreferences mSp;

    private SharedPreferenceUtils(Context context) {
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void initialize(Context context) {
        // Uses the application context so the singleton does not hold an Activity; calling
        // initialize again replaces the instance.
        sInstance = new SharedPreferenceUtils(context.getApplicationContext());
    }

    public static SharedPreferenceUtils getInstance() {
        // Returns null until initialize has run.
        return sInstance;
    }

    public void savePreference(String key, String value) {
        // apply writes to disk asynchronously, but later reads through mSp see the new value at
        // once.
        mSp.edit().putString(key, value).apply();
    }

    /**
     * 没有存过返回""
     */
    public String getSharePreferenceString(String key) {
        return mSp.getString(key, "");
    }
}
