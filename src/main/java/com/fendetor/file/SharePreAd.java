/*
 * Caches one advertisement entity and a separate start-picture digest string in the private
 * SharedPreferences file "RMS_AD". Gson turns the entity into JSON text on save and parses it back
 * on load. Both values share one file under different keys, so clearing one leaves the other in
 * place. Each method opens the file through Global.getContext(), and every write uses commit,
 * which persists synchronously before returning.
 */
package com.fendetor.file;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.Global;
import com.google.gson.Gson;
import com.fendetor.http.rsp.AdvertisementEntity;

public class SharePreAd {

    private final String FILE_NAME  = "RMS_AD";
    private final String KEY_DATA   = "key_data";

    private final String KEY_STAR_PIC = "key_start";

    /**
     * Overwrites any earlier value under KEY_DATA. Gson writes a null entity as the text "null",
     * which loadInfo later parses back to null.
     */
    public void saveInfo(AdvertisementEntity entity) {
        Gson gson = new Gson();
        String value = gson.toJson(entity);

        SharedPreferences sp = Global.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_DATA, value);
        editor.commit();
    }

    /**
     * Returns null when nothing is stored, when the value was cleared to an empty string, or when
     * parsing throws. The exception is only printed, never rethrown.
     */
    public AdvertisementEntity loadInfo() {
        SharedPreferences sp = Global.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String value = sp.getString(KEY_DATA, "");
        if (!TextUtils.isEmpty(value)) {
            Gson gson = new Gson();
            try {
                return gson.fromJson(value, AdvertisementEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * A null or empty digest is ignored, so the earlier value stays; clearStarPicInfo is the only
     * way to blank it.
     */
    public void saveStarPicInfo(String md5) {
        if (!TextUtils.isEmpty(md5)) {
            SharedPreferences sp = Global.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(KEY_STAR_PIC, md5);
            editor.commit();
        }
    }

    /**
     * Returns an empty string, never null, when nothing was saved or after clearStarPicInfo.
     */
    public String loadStarPicInfo() {
        SharedPreferences sp = Global.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(KEY_STAR_PIC, "");
    }

    /**
     * Writes an empty string instead of removing the key; loadInfo treats that the same as absent.
     */
    public void clearAdInfo() {
        SharedPreferences sp = Global.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_DATA, "");
        editor.commit();
    }


    public void clearStarPicInfo() {
        SharedPreferences sp = Global.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_STAR_PIC, "");
        editor.commit();
    }
}
