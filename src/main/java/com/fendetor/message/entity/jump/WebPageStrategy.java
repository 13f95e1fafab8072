/*
 * Opens the URL carried in a message's action parameters in a web view, titled with that message's
 * title.
 */
package com.fendetor.message.entity.jump;

import android.app.Activity;
import android.text.TextUtils;

import com.fendetor.http.rsp.PMsgItemEntity;
import com.fendetor.message.entity.MsgBaseJumpStrategy;
import com.util.IntentUtils;

public class WebPageStrategy extends MsgBaseJumpStrategy {
    private String url;
    private PMsgItemEntity itemEntity;

    /**
     * itemEntity is stored before any check, even when the result is false, while url is replaced
     * only when pageParams.url is non-empty; after a failed parse, jump2 would use the previous
     * url with the new title.
     */
    @Override
    public boolean parseInfo(PMsgItemEntity.MsgExt entity, PMsgItemEntity itemEntity) {
        boolean bval = false;

        this.itemEntity = itemEntity;

        if (entity != null) {
            if (entity != null && entity.actionParam != null
                    && entity.actionParam.pageParams != null
                    && !TextUtils.isEmpty(entity.actionParam.pageParams.url)) {
                this.url = entity.actionParam.pageParams.url;
                bval = true;
            }
        }

        return bval;
    }

    @Override
    public void jump2(Activity activity, int requestCode) {
        // Falls back to an empty title when no message has been stored.
        String web_title = "";

        if (this.itemEntity != null) {
            web_title = this.itemEntity.title;
        }

        IntentUtils.startWebViewActivity(activity, this.url, web_title);
    }
}
