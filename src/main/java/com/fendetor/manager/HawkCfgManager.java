/*
 * Holds the hawk configuration entity in one lazily created instance. loadHawkInfo restores the
 * stored copy. reqHawkInfo fetches a fresh copy from the server and, on success, replaces the held
 * entity and stores it through Global.postRunnale.
 */
package com.fendetor.manager;

import com.common.Global;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.api.MutualRetro;
import com.fendetor.api.ReqParamUtil;
import com.fendetor.file.SharePreHawk;
import com.fendetor.http.rsp.PHawkEntity;

import java.util.HashMap;

public class HawkCfgManager {

    private static HawkCfgManager instance;

    //hawk信息
    private PHawkEntity entity;
    private final String TAG = getClass().getSimpleName();

    private HawkCfgManager() {
    }

    public static synchronized HawkCfgManager getInstance() {
        if (instance == null) {
            instance = new HawkCfgManager();
        }
        return instance;
    }

    public void loadHawkInfo() {
        entity = new SharePreHawk().loadInfo();
    }

    public void reqHawkInfo() {

        HashMap<String, String> map = ReqParamUtil.buildBaseMap();

        RxTask.Builder<ResEntity<PHawkEntity>> builder = new RxTask.Builder<ResEntity<PHawkEntity>>();
        builder.setObservable(MutualRetro.getHawkEye().hawkEyeInfo(map))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PHawkEntity>>() {
                    @Override
                    public void onSuccess(ResEntity<PHawkEntity> entityResEntity) {
                        // Only a response whose code is 0 counts; other codes and failures leave
                        // the held entity as it was. A code-0 reply with null data clears the held
                        // entity but keeps the stored one.
                        if (entityResEntity != null && entityResEntity.code.intValue() == 0) {
                            entity = entityResEntity.data;
                            if (entity != null) saveInfo(entity);
                        }
                    }
                }).create().excute();

    }

    private void saveInfo(PHawkEntity entity) {
        Global.postRunnale(() -> new SharePreHawk().saveInfo(entity));
    }

    public PHawkEntity getHawkEntity() {
        return entity;
    }
}
