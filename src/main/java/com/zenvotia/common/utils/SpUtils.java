/*
 * Wraps SharedPreferences with chained put calls and typed getters. The shared instance from
 * getInstance holds no preferences file; initSp must be called on it to get a new SpUtils bound to
 * a named file, and all reads and writes go through that returned object.
 */
package com.zenvotia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenvotia.common.base.BaseApplication;

/**
 * SharedPreferences工具：SpUtils.getInstance().initSp(文件名).putData(...)
 */
public class SpUtils {

    /**
     * initSp传空时使用的文件名
     */
    private static final String DEFAULT_SP_NAME = "default_config";

    private static final SpUtils instance = new SpUtils(null);

    private final SharedPreferences sp;

    private SpUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static SpUtils getInstance() {
        return instance;
    }

    /**
     * 返回操作该文件的SpUtils，name为空时用默认文件
     */
    public SpUtils initSp(String name) {
        if (TextUtils.isEmpty(name)) {
            name = DEFAULT_SP_NAME;
        }
        // Each call builds a new wrapper, but the platform returns the same SharedPreferences
        // object for the same name within a process, so wrappers for one file see each other's
        // writes.
        return new SpUtils(BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public SpUtils putData(String key, String value) {
        // Each put opens and applies its own edit: memory is updated at once and the disk write
        // happens in the background.
        sp.edit().putString(key, value).apply();
        return this;
    }

    public SpUtils putData(String key, int value) {
        sp.edit().putInt(key, value).apply();
        return this;
    }

    public SpUtils putData(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
        return this;
    }

    public String getStringData(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getIntData(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLongData(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public boolean getBooleanData(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
