/*
 * Realm row for one business event: the event's scalar fields are stored directly and its three
 * JsonObject fields as JSON strings. convert2Model reads a row back into a BusinessNo, copying
 * each stored column and parsing extInfo, toParams and fromParams with JsonUtils; the realmSet$
 * methods are the plain setters used to fill a row.
 */
package com.zenvotia.report.bean.dbo;

import com.google.gson.JsonObject;
import com.zenvotia.common.utils.JsonUtils;
import com.zenvotia.report.bean.no.BusinessNo;
import com.zenvotia.report.db.convertor.IConvertModel;

import io.realm.RealmObject;

/**
 * 业务事件缓存表（Realm），BusinessNo 的持久化字段；json 对象以字符串存放
 */
public class BusinessDbBean extends RealmObject implements IConvertModel<BusinessNo> {
    private long opTime;
    private String authorizationV2;
    private String operation;
    /**
     * Column named element_code while the model field is elementCode; convert2Model maps one to
     * the other, and renaming this field changes the stored column name.
     */
    private String element_code;
    private String subChannel;
    private String shareChannel;
    /**
     * JSON text of the model's extInfo object; toParams and fromParams below are stored the same
     * way.
     */
    private String extInfo;
    private String userSourceId;
    private String shareSourceId;
    private String visitId;
    private String visitDv;
    private String pageName;
    private String toPath;
    private String toParams;
    private String fromPath;
    private String fromParams;

    /**
     * 读回缓存事件，未持久化的字段为空
     */
    @Override
    public BusinessNo convert2Model() {
        BusinessNo no = new BusinessNo();
        no.opTime = opTime;
        no.authorizationV2 = authorizationV2;
        no.operation = operation;
        no.elementCode = element_code;
        no.subChannel = subChannel;
        no.shareChannel = shareChannel;
        // The three JSON columns go through JsonUtils.fromJson; the other columns are copied
        // unchanged.
        no.extInfo = JsonUtils.fromJson(extInfo, JsonObject.class);
        no.userSourceId = userSourceId;
        no.shareSourceId = shareSourceId;
        no.visitId = visitId;
        no.visitDv = visitDv;
        no.pageName = pageName;
        no.toPath = toPath;
        no.toParams = JsonUtils.fromJson(toParams, JsonObject.class);
        no.fromPath = fromPath;
        no.fromParams = JsonUtils.fromJson(fromParams, JsonObject.class);
        return no;
    }

    /**
     * Setters follow the realmSet$ naming with the column name after the dollar sign, so they stay
     * in step with the field names above.
     */
    public void realmSet$opTime(long opTime) {
        this.opTime = opTime;
    }

    public void realmSet$authorizationV2(String authorizationV2) {
        this.authorizationV2 = authorizationV2;
    }

    public void realmSet$operation(String operation) {
        this.operation = operation;
    }

    public void realmSet$element_code(String element_code) {
        this.element_code = element_code;
    }

    public void realmSet$subChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    public void realmSet$shareChannel(String shareChannel) {
        this.shareChannel = shareChannel;
    }

    public void realmSet$extInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public void realmSet$userSourceId(String userSourceId) {
        this.userSourceId = userSourceId;
    }

    public void realmSet$shareSourceId(String shareSourceId) {
        this.shareSourceId = shareSourceId;
    }

    public void realmSet$visitId(String visitId) {
        this.visitId = visitId;
    }

    public void realmSet$visitDv(String visitDv) {
        this.visitDv = visitDv;
    }

    public void realmSet$pageName(String pageName) {
        this.pageName = pageName;
    }

    public void realmSet$toPath(String toPath) {
        this.toPath = toPath;
    }

    public void realmSet$toParams(String toParams) {
        this.toParams = toParams;
    }

    public void realmSet$fromPath(String fromPath) {
        this.fromPath = fromPath;
    }

    public void realmSet$fromParams(String fromParams) {
        this.fromParams = fromParams;
    }
}
