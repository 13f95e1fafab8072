/*
 * Declares the Context accessor that every view contract must provide.
 */
package com.zenvotia.common.base;

import android.content.Context;

/**
 * View层公共接口
 */
public interface BaseViewContract {
    Context getContext();
}
