/*
 * String map whose addParam returns itself for chaining; a repeated key replaces the earlier
 * value.
 */
package com.zenvotia.report.bean;

import java.util.HashMap;

/**
 * 自定义上报参数 key-value，可链式添加
 */
public class CustomParams extends HashMap<String, String> {

    public CustomParams addParam(String key, String value) {
        put(key, value);
        return this;
    }
}
