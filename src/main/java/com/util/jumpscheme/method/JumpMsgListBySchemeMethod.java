/*
 * Opens the message list screen for a result with the caller's request code; no scheme parameters
 * are read, so parseInfo accepts any entity.
 */
package com.util.jumpscheme.method;

import android.app.Activity;

import com.util.IntentProxy;
import com.util.IntentUtils;
import com.util.jumpscheme.JumpStategyScheme;

public class JumpMsgListBySchemeMethod extends JumpStategyScheme {
    @Override
    public void jump2(Activity activity, int requestCode) {
        IntentUtils.startMsgActivity(activity,requestCode);
    }

    @Override
    public boolean parseInfo(IntentProxy.IntentExtraEntity entity) {
        return true;
    }
}
