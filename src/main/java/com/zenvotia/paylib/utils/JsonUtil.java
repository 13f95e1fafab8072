/*
 * Serializes any object to JSON with a new Gson on each call, and returns an empty string if
 * serialization throws.
 */
package com.zenvotia.paylib.utils;

import android.util.Log;

import com.google.gson.Gson;

public class JsonUtil {

    public static String Gson2String(Object object) {
        String string =  "";
        try {
            Gson gson= new Gson();
            string  =  gson.toJson(object);
        } catch (Exception e) {
            // Only IllegalArgumentException is logged; any other exception is swallowed without a
            // log.
            if (e instanceof IllegalArgumentException) {
                Log.d("JsonUtil", "Gson2String IllegalArgumentException");
            }

        }
        return string;
    }
}
