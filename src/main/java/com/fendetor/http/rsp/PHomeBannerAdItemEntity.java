/*
 * Serializable banner item carrying one picture field, with a static parser that builds it from a
 * JSON string through Gson.
 */
package com.fendetor.http.rsp;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

public class PHomeBannerAdItemEntity implements Serializable {
    public String insu_pic;

    /**
     * Returns null for a null or empty string; otherwise Gson maps the JSON, so malformed text
     * throws JsonSyntaxException and unknown keys are ignored.
     */
    public static final PHomeBannerAdItemEntity parseGson(String string) {
        PHomeBannerAdItemEntity result = null;
        if (!TextUtils.isEmpty(string)) {
            Gson gson = new Gson();
            result = gson.fromJson(string, PHomeBannerAdItemEntity.class);
        }
        return result;
    }
}
