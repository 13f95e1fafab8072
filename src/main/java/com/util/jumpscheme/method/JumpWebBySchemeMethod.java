/*
 * Opens a web view for the scheme's url parameter, with an optional title parameter that falls
 * back to the app name string when it is empty.
 */
package com.util.jumpscheme.method;

import android.app.Activity;
import android.text.TextUtils;

import com.common.Global;
import com.geetest.sdk.R;
import com.util.IntentProxy;
import com.util.IntentUtils;
import com.util.jumpscheme.JumpStategyScheme;

public class JumpWebBySchemeMethod extends JumpStategyScheme {
    private String url;
    private String title;

    @Override
    public boolean parseInfo(IntentProxy.IntentExtraEntity entity) {

        if (null != entity){
            if (null != entity.params){
                if (entity.params.containsKey("url")){
                    url = entity.params.get("url");
                    boolean res = !TextUtils.isEmpty(url);
                    // title is read even when the url turns out empty and is null when the key is
                    // absent; either state triggers the fallback in jump2.
                    title = entity.params.get("title");
                    if (res){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void jump2(Activity activity, int requestCode) {
        // A null or empty title both take the fallback, so a scheme carrying only a url shows the
        // app name as its title.
        if (TextUtils.isEmpty(title)){
            title = Global.getContext().getResources().getString(R.string.app_name);
        }
        IntentUtils.startWebViewActivity(activity,url,title);
    }
}
