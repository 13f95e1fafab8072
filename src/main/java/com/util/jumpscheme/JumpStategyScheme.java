/*
 * Strategy contract: parseInfo reads and validates scheme parameters into fields, then jump2 opens
 * the page.
 */
package com.util.jumpscheme;

import android.app.Activity;

import com.util.IntentProxy;

public abstract class JumpStategyScheme {

    public abstract boolean parseInfo(IntentProxy.IntentExtraEntity entity);
    public abstract void jump2(Activity activity, int requestCode);
}
