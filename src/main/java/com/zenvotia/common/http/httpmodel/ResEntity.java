/*
 * Gson-mapped response envelope; code is boxed so that a missing field stays null.
 */
package com.zenvotia.common.http.httpmodel;

/**
 * 接口统一返回结构，code为0表示成功
 */
public class ResEntity<T> {
    public Integer code;
    public String message;
    public T data;
}
