/*
 * Serializable message item holding server message data plus view fields, with nested classes for
 * an extension of action parameters and a display pattern, and a factory for a list-end marker
 * item.
 */
package com.fendetor.http.rsp;

import java.io.Serializable;
import java.util.List;

public class PMsgItemEntity implements Serializable {
    public static final int TYPE_NEWVERSION = 10000;

    public static final int TYPE_OLDVERSION = 1;
    public static final int TYPE_JUMP_PRODUCT_CERTIFICATE = 3;
    /**
     * ITEM_TYPE_ values are stored in vType, as buildBottomItem shows; ITEM_TYPE_BOTTOM_NOMORE
     * equals TYPE_OLDVERSION at 1, so values from the two families cannot be told apart by number
     * alone.
     */
    public static final int ITEM_TYPE_NORMAL = 0;
    public static final int ITEM_TYPE_BOTTOM_NOMORE = 1;

    public int type;
    public int vType;
    public int status;
    public long id;
    public String title;
    public String businessInfo;
    public String content;
    public String url;
    public long updateTime;
    public long businessTime;
    public long batchId;
    public long createTime;
    public int subBusinessType;
    public int businessType;
    public int appType;
    public int appAction;
    public String appExt;
    public String subtitle;
    public String intentUri;
    public String intentParam;
    /**
     * Any link in the actionParam, pageParams, order, orderId chain may be null, so each step
     * needs its own null check.
     */
    public MsgExt vExtEntity;
    public String vTime;
    public boolean vIsFirst;

    public int reTry;
    public String templateParam;
    public String userId;
    public String clientId;
    public int priority;
    public int templateId;
    public int valid;
    public int userStatus;
    public int hasTemplateParam;

    /**
     * Returns a new item whose vType is ITEM_TYPE_BOTTOM_NOMORE and whose other fields stay at
     * default zero, false or null, so it carries no message data.
     */
    public static final PMsgItemEntity buildBottomItem() {
        PMsgItemEntity item = new PMsgItemEntity();
        item.vType = ITEM_TYPE_BOTTOM_NOMORE;
        return item;
    }

    public static class MsgPattern {
        public Integer type;
        public String imgUrl;
        public String jumpText;
        public String price;
        public List<MsgPatternItem> list;
    }

    public static class MsgPatternItem {
        public String key;
        public String value;
    }

    public static class MsgActionParam {
        public String pageName;
        public MsgActionParamPageParam pageParams;
    }

    public static class MsgActionParamPageParam {
        public MsgActionParamOrder order;
        public String url;
    }

    public static class MsgActionParamOrder {
        public String orderId;
    }

    /**
     * Root of the extension: actionParam leads through MsgActionParamPageParam to an order id or a
     * url, and messagePattern holds display data with key and value rows.
     */
    public static class MsgExt {
        public MsgActionParam actionParam;
        public MsgPattern messagePattern;
    }
}
