/*
 * Keeps the current user's info as Gson JSON under KEY_DATA in the private SharedPreferences file
 * "RMS_LOING_V2"; clear wipes the whole file.
 */
package com.fendetor.file;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.Global;
import com.google.gson.Gson;
import com.fendetor.entity.UserInfoV2Entity;

public class SharePreLoginV2 {

    private final String TAG = getClass().getSimpleName();

    private final String FILE_NAME  = "RMS_LOING_V2";
    private final String KEY_DATA   = "key_data";
    public void saveInfo(UserInfoV2Entity entity) {
        Gson gson = new Gson();
        String value = gson.toJson(entity);

        SharedPreferences sp = Global.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_DATA, value);
        editor.commit();
    }

    /**
     * Never returns null. When nothing is stored, or the text parses to null (as a saved null
     * entity does), a freshly constructed UserInfoV2Entity is returned instead. Malformed text
     * still throws from Gson.
     */
    public UserInfoV2Entity loadInfo() {
        UserInfoV2Entity entity = null;
        SharedPreferences sp = Global.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String value = sp.getString(KEY_DATA, "");
        if (!TextUtils.isEmpty(value)) {
            Gson gson = new Gson();
            entity = gson.fromJson(value, UserInfoV2Entity.class);
        }
        if (entity == null) {
            entity = new UserInfoV2Entity();
        }
        return entity;
    }

    /**
     * After this, loadInfo returns a new default entity rather than null.
     */
    public void clear() {
        SharedPreferences sp = Global.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }


}
