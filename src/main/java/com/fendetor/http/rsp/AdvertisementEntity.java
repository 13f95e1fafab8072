/*
 * Advertisement data whose accessors, equals, hashCode and toString come from Lombok's @Data. The
 * picture details are nested JSON inside materialValue.
 */
package com.fendetor.http.rsp;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

import lombok.Data;

@Data
public class AdvertisementEntity implements Serializable {

    private String creativeBiz;
    private String creativeCode;
    private String materialHtml;
    private String materialValue;
    private String orientationCode;
    private String portraitCode;
    private String skuId;

    private String targetType;
    private String targetUrl;


    // materialValue carries the picture info as JSON
    public PAdPicInfoEntity parsePicInfo() {
        // Parses again on every call; the result is not cached.
        return PAdPicInfoEntity.parseByStr(this.materialValue);
    }


    public static class PAdPicInfoEntity {
        public String mini_app_url;
        public String insu_pic;

        /**
         * Returns null for null or empty input. Otherwise Gson maps the JSON keys mini_app_url and
         * insu_pic onto the same-named fields, and malformed JSON throws.
         */
        public static final PAdPicInfoEntity parseByStr(String data) {
            if (!TextUtils.isEmpty(data)) {
                return new Gson().fromJson(data, PAdPicInfoEntity.class);
            }
            return null;
        }
    }

}
