/*
 * Serializable holder for a string map; setMap keeps the reference it is given, so later changes
 * to that map show through getMap.
 */
package com.zenvotia.paylib.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * 用 Bundle 传 cookie map，map 的实现需可序列化（如 HashMap）
 */
public class SerializableMap implements Serializable {

    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
