/*
 * Caches home-screen data in the private SharedPreferences file "RMS_HOME_CACHE": the whole home
 * entity, one card-model entity, and any number of advertisement entities keyed by position id.
 * Each value is stored as Gson JSON text and read back into its class. Loads return null when the
 * key is empty or absent, and parse exceptions are not caught. All entries share one file, so
 * clear wipes the home data, the card entry and every per-position ad together.
 */
package com.fendetor.file;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.Global;
import com.google.gson.Gson;
import com.fendetor.http.rsp.AdvertisementEntity;
import com.fendetor.http.rsp.PMutualHomeEntity;

public class SharePreHome {

    private final String TAG = getClass().getSimpleName();

    private final String FILE_NAME  = "RMS_HOME_CACHE";
    private final String KEY_DATA   = "key_data";
    private final String KEY_AD_POSID = "key_posid";
    private final String KEY_CARD_KEY = "key_card";

    public void saveInfo(PMutualHomeEntity entity) {
        Gson gson = new Gson();
        String value = gson.toJson(entity);

        SharedPreferences sp = Global.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_DATA, value);
        editor.commit();
    }

    /**
     * Returns null when no home entity is stored.
     */
    public PMutualHomeEntity loadInfo() {
        SharedPreferences sp = Global.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String value = sp.getString(KEY_DATA, "");
        if (!TextUtils.isEmpty(value)) {
            Gson gson = new Gson();
            return gson.fromJson(value, PMutualHomeEntity.class);
        }
        return null;
    }

    /**
     * Removes every key in the file, including all per-position ads and the card entry, not only
     * KEY_DATA.
     */
    public void clear() {
        SharedPreferences sp = Global.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }



    /**
     * The key is "key_posid_" plus the id; for example, posId "12" gives "key_posid_12". A null
     * entity is skipped, so an earlier ad for that position stays.
     */
    public void saveAdInfo(String posId, AdvertisementEntity entity) {
        if (entity != null) {
            Context context = Global.getContext();
            Gson gson = new Gson();
            String value = gson.toJson(entity);
            SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(KEY_AD_POSID + "_" + posId, value);
            edit.commit();
        }
    }


    /**
     * A null or empty posId returns null without reading. Otherwise it looks up the same
     * "key_posid_" + posId key that saveAdInfo writes.
     */
    public AdvertisementEntity loadAdEntityByPosId(String posId) {
        if (!TextUtils.isEmpty(posId)) {
            SharedPreferences sp = Global.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            String value = sp.getString(KEY_AD_POSID + "_" + posId, "");
            if (!TextUtils.isEmpty(value)) {
                Gson gson = new Gson();
                return gson.fromJson(value, AdvertisementEntity.class);
            }
        }
        return null;
    }

    /**
     * Overwrites the single card entry under KEY_CARD_KEY; a null entity leaves the stored one
     * unchanged.
     */
    public void updateCardListInfo(PMutualHomeEntity.PHomeModelEntity entity) {
        if (entity != null) {
            Gson gson = new Gson();
            String value = gson.toJson(entity);

            SharedPreferences sp = Global.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(KEY_CARD_KEY, value);
            editor.commit();
        }
    }

    /**
     * Returns null when no card entry has been saved or after clear.
     */
    public PMutualHomeEntity.PHomeModelEntity loadCardInfo () {
        SharedPreferences sp = Global.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String value = sp.getString(KEY_CARD_KEY, "");
        if (!TextUtils.isEmpty(value)) {
            Gson gson = new Gson();
            return gson.fromJson(value, PMutualHomeEntity.PHomeModelEntity.class);
        }
        return null;
    }
}
