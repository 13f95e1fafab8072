/*
 * Contract for a message's tap target: parseInfo reads the target's parameters from the message
 * and reports whether they are usable, then jump2 opens the page.
 */
package com.fendetor.message.entity;

import android.app.Activity;

import com.fendetor.http.rsp.PMsgItemEntity;

public abstract class MsgBaseJumpStrategy {
    public abstract void jump2(Activity activity, int requestCode);

    public abstract boolean parseInfo(PMsgItemEntity.MsgExt entity, PMsgItemEntity itemEntity);
}
