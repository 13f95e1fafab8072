/*
 * Opens the login screen for a result with the given request code; parseInfo returns true for any
 * entity, null included.
 */
package com.util.jumpscheme.method;

import android.app.Activity;

import com.util.IntentProxy;
import com.util.IntentUtils;
import com.util.jumpscheme.JumpStategyScheme;

// JUMP直接跳转登录的方式
public class JumpLoginBySchemeMethod extends JumpStategyScheme {

    @Override
    public void jump2(Activity activity, int requestCode) {
        IntentUtils.startLoginActivity(activity,requestCode);
    }

    @Override
    public boolean parseInfo(IntentProxy.IntentExtraEntity entity) {
        // 不需要参数，直接就可以进行跳转了
        return true;
    }
}
