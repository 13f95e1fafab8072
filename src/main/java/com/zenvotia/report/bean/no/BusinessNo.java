/*
 * Event type handled by the reporting presenter, with a conversion into the BusinessDbBean Realm
 * record that caches events before sending. Its enum lists the operation names the presenter
 * compares against, including the page enter and leave events sent by the base activity and
 * fragment.
 */
package com.zenvotia.report.bean.no;

import com.zenvotia.report.bean.dbo.BusinessDbBean;
import com.zenvotia.report.db.convertor.IConvertModel;

/**
 * description 默认事件自动上报
 */
public class BusinessNo extends BaseNo implements IConvertModel<BusinessDbBean> {
    /**
     * Writes only the event-specific fields into a new bean through its realmSet$ accessors;
     * common context such as biz, appVersion, deviceId, testCode, channel and appKey is not
     * written. JsonObject fields are stored as their toString text and stay unset when null.
     */
    @Override
    public BusinessDbBean convert2Model() {
        BusinessDbBean bean = new BusinessDbBean();
        bean.realmSet$opTime(opTime);
        bean.realmSet$authorizationV2(authorizationV2);
        bean.realmSet$operation(operation);
        bean.realmSet$element_code(elementCode);
        bean.realmSet$subChannel(subChannel);
        bean.realmSet$shareChannel(shareChannel);
        if (extInfo != null) {
            bean.realmSet$extInfo(extInfo.toString());
        }
        bean.realmSet$userSourceId(userSourceId);
        bean.realmSet$shareSourceId(shareSourceId);
        bean.realmSet$visitId(visitId);
        bean.realmSet$visitDv(visitDv);
        bean.realmSet$pageName(pageName);
        bean.realmSet$toPath(toPath);
        if (toParams != null) {
            bean.realmSet$toParams(toParams.toString());
        }
        bean.realmSet$fromPath(fromPath);
        if (fromParams != null) {
            bean.realmSet$fromParams(fromParams.toString());
        }
        return bean;
    }

    /**
     * Copies every field from a fresh BaseNo copy back onto this same object and returns this, so
     * the caller receives the original instance rather than a separate copy. Because the values
     * came from this object, none of them change.
     */
    @Override
    public BaseNo clone() {
        BaseNo mNo = super.clone();
        this.biz=mNo.biz;
        this.actionType=mNo.actionType;
        this.appVersion=mNo.appVersion;
        this.sdkVersion=mNo.sdkVersion;
        this.deviceId=mNo.deviceId;
        this.authorizationV2=mNo.authorizationV2;
        this.userSourceId=mNo.userSourceId;
        this.shareSourceId=mNo.shareSourceId;
        this.operation=mNo.operation;
        this.elementCode=mNo.elementCode;
        this.testCode=mNo.testCode;
        this.visitId=mNo.visitId;
        this.visitDv=mNo.visitDv;
        this.pageName=mNo.pageName;
        this.toPath=mNo.toPath;
        this.toParams=mNo.toParams;
        this.fromPath=mNo.fromPath;
        this.fromParams=mNo.fromParams;
        this.channel=mNo.channel;
        this.subChannel=mNo.subChannel;
        this.shareChannel=mNo.shareChannel;
        this.systemInfo=mNo.systemInfo;
        this.platform=mNo.platform;
        this.appKey=mNo.appKey;
        this.extInfo=mNo.extInfo;
        return this;
    }

    /**
     * 用户操作类型
     */
    public enum BusinessEventType {
        /**
         * 页面进入
         */
        PAGE_ENTER("page_enter"),
        /**
         * 页面离开
         */
        PAGE_LEAVE("page_leave"),
        /**
         * 点击
         */
        CLICK("click"),
        /**
         * 接口调用 正常返回或返回错误
         */
        API("api"),
        /**
         * 滑动
         */
        SWIPE("swipe"),
        /**
         * 分享
         */
        SHARE("share"),
        /**
         * 对话框
         */
        DIALOG("dialog"),
        /**
         * 列表滚动
         */
        SCROLL("scroll"),
        /**
         * 手工调用埋点
         */
        HAWKEVE("hawkeye");
        /**
         * The lowercase string each constant holds; BaseNo.operation carries it, and the presenter
         * compares against it by exact string match.
         */
        private String name;

        BusinessEventType(String behaviorType) {
            this.name = behaviorType;
        }

        public String getName() {
            return name;
        }
    }
}
