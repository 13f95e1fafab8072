/*
 * Wraps a WeChat share type and a Bundle of parameters keyed by the KEY_WX_ constants, which
 * WXPresenter.createWebPageInfo fills. The static addParams overloads put a value into a given
 * bundle only when the bundle, key and value are usable, so optional fields are left out of the
 * bundle rather than stored empty.
 */
package com.zenvotia.business.share.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.zenvotia.common.utils.CollectionUtil;

import java.util.ArrayList;

/**
 * 用于分享参数的数据传递
 */
public class ShareEntity {
    public static final int TYPE_SESSION = 1;//会话
    public static final int TYPE_CIRCLE = 2;//朋友圈
    public static final int TYPE_WEB = 1;

    public static final String KEY_WX_TYPE = "key_wx_type";


    public static final String KEY_WX_WEB_URL = "key_wx_web_url";
    public static final String KEY_WX_TITLE = "key_wx_title";

    public static final String KEY_WX_SUMMARY = "key_wx_summary";

    public static final String KEY_WX_IMG_LOCAL = "key_wx_img_local";
    public static final String KEY_WX_IMG_BYTE_ARRAY = "key_wx_img_byte_array";
    public static final String KEY_WX_IMG_RES = "key_wx_img_res";

    /**
     * Set at construction and never changed. WXPresenter passes TYPE_CIRCLE for moments and
     * TYPE_SESSION otherwise.
     */
    private int type;

    Bundle params;

    public ShareEntity(int type) {
        this.type = type;
        params = new Bundle();
    }

    public int getType() {
        return type;
    }

    public Bundle getParams() {
        return params;
    }

    /**
     * Replaces the bundle created in the constructor, so values added earlier to the old bundle
     * are not carried over.
     */
    public void setParams(Bundle params) {
        this.params = params;
    }


    public static void addParams(Bundle bundle,String key,String value){
        // Empty or null strings are skipped. For example, a null title leaves KEY_WX_TITLE out of
        // the bundle.
        if(bundle == null||TextUtils.isEmpty(key)||TextUtils.isEmpty(value)){
            return;
        }
        bundle.putString(key,value);
    }
    /**
     * An int has no empty case, so zero is stored like any other value.
     */
    public static void addParams(Bundle bundle,String key,int value){
        if(bundle == null||TextUtils.isEmpty(key)){
            return;
        }
        bundle.putInt(key,value);
    }
    public static void addParams(Bundle bundle,String key,ArrayList<String> value){
        if(bundle == null||TextUtils.isEmpty(key)||CollectionUtil.isCollectionEmpty(value)){
            return;
        }
        bundle.putStringArrayList(key,value);
    }
    public static void addParams(Bundle bundle,String key,byte[] value){
        // A zero-length array is treated like null, and nothing is stored.
        if(bundle == null||TextUtils.isEmpty(key)||value== null||value.length==0){
            return;
        }
        bundle.putByteArray(key,value);
    }
}
