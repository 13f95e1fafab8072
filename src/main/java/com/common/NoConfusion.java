package com.common;

/**
 * 不做混淆处理
 */
public interface NoConfusion {
}
