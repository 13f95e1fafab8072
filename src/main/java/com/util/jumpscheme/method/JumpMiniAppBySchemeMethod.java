/*
 * Launches a mini program whose id comes from the scheme's miniappid parameter, opening either its
 * main page or the path carried on the parsed entity. parseInfo keeps the whole entity so jump2
 * can make that choice later; the presenter is built on the first jump and reused after that.
 */
package com.util.jumpscheme.method;

import android.app.Activity;
import android.text.TextUtils;

import com.zenvotia.business.share.model.WxInfo;
import com.zenvotia.business.share.presenter.WXPresenter;
import com.zenvotia.business.weixin.WXManager;
import com.util.IntentProxy;
import com.util.jumpscheme.JumpStategyScheme;

public class JumpMiniAppBySchemeMethod extends JumpStategyScheme {
    private String appId;
    private IntentProxy.IntentExtraEntity intentExtraEntity;
    private WXPresenter wxPresenter;

    @Override
    public boolean parseInfo(IntentProxy.IntentExtraEntity entity) {
        if (null != entity){
            if (null != entity.params){
                if (entity.params.containsKey("miniappid")){
                    appId = entity.params.get("miniappid");
                    if (!TextUtils.isEmpty(appId)){
                        intentExtraEntity = entity;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void jump2(Activity activity, int requestCode) {
        // Only the first jump creates the manager instance and initialises the presenter; later
        // jumps through this shared strategy skip this block.
        if (null == wxPresenter) {
            WxInfo wxInfo = new WxInfo("YOUR_WECHAT_APP_ID", "wechat_sdk");
            WXManager.createInstance(wxInfo);
            wxPresenter = new WXPresenter(wxInfo);
            wxPresenter.init();
        }
        // Requires a successful parseInfo, because intentExtraEntity is only set there; a null
        // path is passed for the main page.
        if (intentExtraEntity.isMiniAppMainPage()){
            wxPresenter.startMiniApp(appId, null);
        }else {
            wxPresenter.startMiniApp(appId,intentExtraEntity.miniAppPath);
        }
    }
}
