/*
 * Opens the join-drop screen with an explicit intent; no scheme parameters are read, so parseInfo
 * accepts any entity.
 */
package com.util.jumpscheme.method;

import android.app.Activity;
import android.content.Intent;

import com.fendetor.main.home.view.HomeJoinDropMutualActivity;
import com.util.IntentProxy;
import com.util.jumpscheme.JumpStategyScheme;

public class JumpJoinDropBySchemeMethod extends JumpStategyScheme {
    @Override
    public void jump2(Activity activity, int requestCode) {
        Intent intent = new Intent(activity,HomeJoinDropMutualActivity.class);
        // Started for a result, so the calling activity receives the outcome under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean parseInfo(IntentProxy.IntentExtraEntity entity) {
        return true;
    }
}
