/*
 * Opens the publicity page in a web view, titled with the home_tab_publish string resource.
 */
package com.fendetor.message.entity.jump;

import android.app.Activity;

import com.common.Global;
import com.fendetor.http.rsp.PMsgItemEntity;
import com.fendetor.message.entity.MsgBaseJumpStrategy;
import com.fendetor.rock.R;
import com.util.IntentUtils;

public class PublishStrategy extends MsgBaseJumpStrategy {
    private PMsgItemEntity.MsgExt mExt;

    /**
     * Any non-null extension gives true and is kept; its contents are not checked.
     */
    @Override
    public boolean parseInfo(PMsgItemEntity.MsgExt entity, PMsgItemEntity itemEntity) {
        boolean bval = false;

        if (entity != null) {
            bval = true;
            mExt = entity;
        }

        return bval;
    }

    @Override
    public void jump2(Activity activity, int requestCode) {
        // The address is fixed, so every message routed here opens the same page whatever it
        // carries.
        String web_url = "https://www.mutual-aid.example/tobao/newPublicity?channel=sdhz_app";
        // The title is read through the application-wide context, not the activity passed in.
        String web_title = Global.getContext().getResources().getString(R.string.home_tab_publish);
        IntentUtils.startWebViewActivity(activity, web_url, web_title);
    }
}
