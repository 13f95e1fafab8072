/*
 * Saves and restores a single PHawkEntity as Gson JSON under KEY_DATA in the private
 * SharedPreferences file "RMS_HAWK", committing synchronously.
 */
package com.fendetor.file;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.Global;
import com.google.gson.Gson;
import com.fendetor.http.rsp.PHawkEntity;

public class SharePreHawk {

    private final String FILE_NAME  = "RMS_HAWK";
    private final String KEY_DATA   = "key_data";
    public void saveInfo(PHawkEntity entity) {
        Gson gson = new Gson();
        String value = gson.toJson(entity);

        SharedPreferences sp = Global.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_DATA, value);
        editor.commit();
    }

    /**
     * Returns null when nothing is stored. Malformed stored text is not caught, so a Gson parse
     * exception reaches the caller.
     */
    public PHawkEntity loadInfo() {
        SharedPreferences sp = Global.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String value = sp.getString(KEY_DATA, "");
        if (!TextUtils.isEmpty(value)) {
            Gson gson = new Gson();
            return gson.fromJson(value, PHawkEntity.class);
        }
        return null;
    }

}
