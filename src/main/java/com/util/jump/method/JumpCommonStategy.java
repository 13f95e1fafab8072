/*
 * Opens a generic page described by a path string. parseInfo keeps the path only when the JSON has
 * a non-empty "path" value. jump2 turns that path into intent extras with IntentProxy.parseUrl,
 * adds the app name as the title and starts ProxyActivity. When parseUrl returns null, it shows a
 * parse-error toast instead.
 */
package com.util.jump.method;

import android.app.Activity;
import android.text.TextUtils;

import com.common.Global;
import com.geetest.sdk.R;
import com.fendetor.ProxyActivity;
import com.util.IntentProxy;
import com.util.SDLog;
import com.util.jump.JumpStategy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按 path 打开通用页
 */
public class JumpCommonStategy extends JumpStategy {

    private String path;

    private final String TAG = this.getClass().getSimpleName();

    @Override
    public boolean parseInfo(JSONObject jsonObject) {
        // The path field is written only on success, so a failed parse leaves any path stored by
        // an earlier call in place.
        boolean ok = false;

        if(jsonObject!=null){
            if(jsonObject.has("path")){
                try {
                    String path = jsonObject.getString("path");
                    if(!TextUtils.isEmpty(path)){
                        ok = true;
                        this.path = path;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return ok;
    }

    @Override
    public void jump2(Activity activity, int reqCode) {
        SDLog.d(TAG,"[jump2] path:"+path+" activity:"+activity+" reqCode:"+reqCode);
        String title = Global.getContext().getResources().getString(R.string.app_name);
        IntentProxy.IntentExtraEntity entity = IntentProxy.parseUrl(path);
        if(entity!=null){
            entity.addParams("title",title);
            // The request code passed here is -1, not the caller's reqCode.
            ProxyActivity.startProxyActivity(activity,entity,null,-1);
        }else{
            Global.showToast(Global.getContext().getResources().getString(com.fendetor.rock.R.string.common_url_parse_error));
        }

    }
}
