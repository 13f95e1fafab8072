/*
 * Builds a new map with a fixed subVersion value and a randomP string from Math.random(), which
 * differs on each call.
 */
package com.util;

import java.util.HashMap;

public class AliossUtil {

    public static HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("subVersion", "r1");
        map.put("randomP", Math.random() + "");
        return map;
    }
}
