/*
 * Stores a list of home configuration items as one JSON array in the private SharedPreferences
 * file "RMS_GLOBAL_CFG" and restores it with Gson.
 */
package com.fendetor.file;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.Global;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendetor.entity.BHomeCfgItemEntity;

import java.lang.reflect.Type;
import java.util.List;

public class SharePreGlobalCfg {

    private final String FILE_NAME  = "RMS_GLOBAL_CFG";
    private final String KEY_DATA   = "key_data";

    /**
     * Replaces the whole stored list in one synchronous commit; there is no per-item update.
     */
    public void saveInfo(List<BHomeCfgItemEntity> data) {
        Gson gson = new Gson();
        String value = gson.toJson(data);

        SharedPreferences sp = Global.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_DATA, value);
        editor.commit();
    }

    public List<BHomeCfgItemEntity> loadInfo() {
        SharedPreferences sp = Global.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String value = sp.getString(KEY_DATA, "");
        if (!TextUtils.isEmpty(value)) {
            Gson gson = new Gson();
            try {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // BHomeCfgItemEntity elements rather than untyped maps.
                Type type = new TypeToken<List<BHomeCfgItemEntity>>(){}.getType();
                return gson.fromJson(value, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when nothing is stored or parsing failed, so callers must handle null.
        return null;
    }
}
