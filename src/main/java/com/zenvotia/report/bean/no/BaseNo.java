/*
 * Carries one report event: common context such as app and SDK versions, device, user and visit
 * ids, plus per-event data such as operation, element code, routes and their JSON parameters. All
 * fields are public and are set directly or through plain setters; ReportBusinessPresenter also
 * rewrites them by reflection over the public field names. Fields tagged with CopeField carry a
 * unifyName alongside the Java name. clone builds a new instance by copying field references, so
 * the copy shares its list, JsonObjects and SystemInfo with the original.
 */
package com.zenvotia.report.bean.no;

import com.google.gson.JsonObject;
import com.zenvotia.common.annotation.CopeField;

import java.util.List;

public class BaseNo implements Cloneable{
    //事件发生时间
    @CopeField(unifyName = "opTime")
    public long opTime;

    //业务线 见 BaseReportApplication.BIZ
    public String biz;

    public String actionType;
    /**
     * 通用 appVersion
     */
    public String appVersion;
    /**
     * 通用 SDK版本号
     */
    public String sdkVersion;
    /**
     * 通用 deviceId
     */
    public String deviceId;
    /**
     * 通用 用户身份标识
     */
    @CopeField(unifyName = "userId")
    public String authorizationV2;
    /**
     * 用户来源string 用户某一时刻来源搜索关键词
     */
    @CopeField(unifyName = "userSourceId")
    public String userSourceId;
    /**
     * 分享来源string 分享行为生成的id
     */
    @CopeField(unifyName = "shareSourceId")
    public String shareSourceId;
    /**
     * 行为(按钮) ex:share
     */
    @CopeField(unifyName = "operation")
    public String operation;
    /**
     * 控件id
     */
    @CopeField(unifyName = "element_code")
    public String elementCode;
    /**
     * 通用 AB测试信息
     */
    public List<AbTestItem> testCode;
    /**
     * 通用 本次会话唯一标识
     */
    @CopeField(unifyName = "visitId")
    public String visitId;
    /**
     * 通用 visitDv
     */
    @CopeField(unifyName = "visitDv")
    public String visitDv;
    /**
     * 页面事件
     */
    @CopeField(unifyName = "pageName")
    public String pageName;
    /**
     * 跳转路由
     */
    @CopeField(unifyName = "toPath")
    public String toPath;
    /**
     * 跳转关联参数,需序列化
     */
    @CopeField(unifyName = "toParams")
    public JsonObject toParams;
    /**
     * 源页路由
     */
    @CopeField(unifyName = "fromPath")
    public String fromPath;
    /**
     * 源页关联参数 需序列化
     */
    @CopeField(unifyName = "fromParams")
    public JsonObject fromParams;
    /**
     * 自定义事件渠道
     */
    public String channel;
    /**
     * 自定义事件子渠道
     */
    public String subChannel;
    /**
     * 自定义事件分享渠道
     */
    public String shareChannel;
    /**
     * systemInfo, platform and appKey are copied by reference in clone, and none of them is
     * written into the stored bean by BusinessNo.convert2Model.
     */
    public SystemInfo systemInfo;
    public String platform;
    public String appKey;
    /**
     * 页面上下文
     */
    public JsonObject extInfo;

    /**
     * Builds a fresh BaseNo instead of calling Object.clone, so there is no
     * CloneNotSupportedException path, and the result is always a plain BaseNo even when called on
     * a subclass.
     */
    @Override
    public BaseNo clone() {
        BaseNo mNo = new BaseNo();
        mNo.biz=biz;
        mNo.actionType=actionType;
        mNo.appVersion=appVersion;
        mNo.sdkVersion=sdkVersion;
        mNo.deviceId=deviceId;
        mNo.authorizationV2=authorizationV2;
        mNo.userSourceId=userSourceId;
        mNo.shareSourceId=shareSourceId;
        mNo.operation=operation;
        mNo.elementCode=elementCode;
        // The list is shared, not copied, so items added to it or cleared from it later show up on
        // both objects.
        mNo.testCode=testCode;
        mNo.visitId=visitId;
        mNo.visitDv=visitDv;
        mNo.pageName=pageName;
        mNo.toPath=toPath;
        // The JsonObject instances are shared as well, so editing toParams, fromParams or extInfo
        // through one object changes the other.
        mNo.toParams=toParams;
        mNo.fromPath=fromPath;
        mNo.fromParams=fromParams;
        mNo.channel=channel;
        mNo.subChannel=subChannel;
        mNo.shareChannel=shareChannel;
        mNo.systemInfo=systemInfo;
        mNo.platform=platform;
        mNo.appKey=appKey;
        mNo.extInfo=extInfo;
        return mNo;
    }

    /**
     * ReportBusinessPresenter.filterBaseNo drops any stored event whose opTime is 0 or lies more
     * than 7 whole epoch days before today, so callers must set a real millisecond timestamp.
     */
    public void setOpTime(long eventTime) {
        this.opTime = eventTime;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAuthorizationV2(String authorizationV2) {
        this.authorizationV2 = authorizationV2;
    }

    public void setUserSourceId(String userSourceId) {
        this.userSourceId = userSourceId;
    }

    public void setShareSourceId(String shareSourceId) {
        this.shareSourceId = shareSourceId;
    }

    /**
     * The operation string is compared with BusinessEventType names: page_enter clears the
     * presenter's AB test list, and both page_enter and page_leave have elementCode stripped.
     */
    public void setOperation(String behavior) {
        this.operation = behavior;
    }

    /**
     * elementCode is matched exactly against the element-code lists in the presenter's
     * specialParams to decide which overrides apply.
     */
    public void setElementCode(String elementCode) {
        this.elementCode = elementCode;
    }

    /**
     * Any value set here is replaced in ReportBusinessPresenter.disposeParam by the presenter's
     * shared AB test list.
     */
    public void setTestCode(List<AbTestItem> testCode) {
        this.testCode = testCode;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public void setVisitDv(String visitDv) {
        this.visitDv = visitDv;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setToPath(String toPath) {
        this.toPath = toPath;
    }

    public void setToParams(JsonObject toParams) {
        this.toParams = toParams;
    }

    public void setFromPath(String fromPath) {
        this.fromPath = fromPath;
    }

    public void setFromParams(JsonObject fromParams) {
        this.fromParams = fromParams;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    public void setShareChannel(String shareChannel) {
        this.shareChannel = shareChannel;
    }

    public void setSystemInfo(SystemInfo commonInfo) {
        this.systemInfo = commonInfo;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setExtInfo(JsonObject extInfo) {
        this.extInfo = extInfo;
    }
}
