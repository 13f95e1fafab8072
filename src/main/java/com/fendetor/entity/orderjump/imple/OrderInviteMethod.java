/*
 * Fixed invite strategy: the label is the common_invitation string, and jump2 opens the invite
 * friend page titled with that same resource string, read directly rather than through getBtnTxt.
 */
package com.fendetor.entity.orderjump.imple;

import android.app.Activity;

import com.common.Global;
import com.fendetor.entity.orderjump.OrderJumplStrategy;
import com.fendetor.http.rsp.PHomeUInfoEntity;
import com.fendetor.rock.R;
import com.util.IntentUtils;

public class OrderInviteMethod extends OrderJumplStrategy {

    @Override
    public String getBtnTxt() {
        return Global.getContext().getResources().getString(R.string.common_invitation);
    }

    @Override
    public void jump2(Activity context, int impType) {
        IntentUtils.startWebViewActivity(context,
                "https://www.mutualaid.example/sd/inviteFriend?channel=sdhz_app",
                Global.getContext().getResources().getString(R.string.common_invitation));
    }

    /**
     * Accepts any entity, null included, because nothing here depends on order data.
     */
    @Override
    public boolean parseInfo(PHomeUInfoEntity entity) {
        return true;
    }

}
