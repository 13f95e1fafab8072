/*
 * Opens the order list screen for a result with the caller's request code; no scheme parameters
 * are read, so parsing always succeeds.
 */
package com.util.jumpscheme.method;

import android.app.Activity;

import com.fendetor.certifi.OrderListActivity;
import com.util.IntentProxy;
import com.util.jumpscheme.JumpStategyScheme;

public class JumpCertiListBySchemeMethod extends JumpStategyScheme {
    @Override
    public void jump2(Activity activity, int requestCode) {
        OrderListActivity.startOrderListActivity(activity, requestCode);
    }

    @Override
    public boolean parseInfo(IntentProxy.IntentExtraEntity entity) {
        return true;
    }
}
