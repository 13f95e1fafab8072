/*
 * Keeps app-wide data in one lazily created instance: the home-page response, ads by id, the
 * user's current group, work-hour info and a global config list. Most setters update the in-memory
 * value at once and hand the storage write to Global.postRunnale. The getters return null until
 * the matching load or set has run. Card-list data is not held in memory and goes straight to and
 * from storage. buildKFEntity and buildCertiDialogContent turn the work info, or a default when
 * none is loaded, into display data.
 */
package com.fendetor.manager;

import com.common.Global;
import com.fendetor.entity.BHomeCfgItemEntity;
import com.fendetor.entity.BWorkInfoEntity;
import com.fendetor.file.SharePreGlobalCfg;
import com.fendetor.file.SharePreHome;
import com.fendetor.file.SharePreWorkInfo;
import com.fendetor.http.rsp.AdvertisementEntity;
import com.fendetor.http.rsp.PMutualHomeEntity;
import com.fendetor.main.entity.BKFEntity;
import com.fendetor.rock.R;
import com.util.SDLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataManager {

    private static DataManager instance;

    private PMutualHomeEntity mCacheHomeEntity;     //首页缓存数据
    /*
        key:id value:AdvertisementEntity
     */
    private Map<String, AdvertisementEntity> mAdMap = null;     //获取广告数据

    private List<BHomeCfgItemEntity> mGlobalCfgList;

    private String curGroup;    //用户当前所在的组

    private BWorkInfoEntity mWorkInfo;

    private final String TAG = getClass().getSimpleName();

    private DataManager() {
        mAdMap = new HashMap<>();
    }

    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }

        return instance;
    }

    public void loadHomeCache() {
        mCacheHomeEntity = new SharePreHome().loadInfo();
    }

    public void updateHomeInfo(final PMutualHomeEntity entity) {
        mCacheHomeEntity = entity;
        // The task reads mCacheHomeEntity when it runs, not the argument, so if another update
        // lands first, the later entity is the one saved.
        Global.postRunnale(() -> new SharePreHome().saveInfo(mCacheHomeEntity));
    }

    public PMutualHomeEntity getCacheHomeEntity() {
        return mCacheHomeEntity;
    }

    public void clearHomeCacheInfo() {
        // Clears only memory; the stored home data stays until SharePreHome is cleared, as
        // LoginManager.logOut does.
        mCacheHomeEntity = null;
    }

    public void pushAd2Cache(String id, final AdvertisementEntity entity) {
        // The size is logged before the put, so it does not yet count this id; an existing id is
        // overwritten.
        SDLog.d(TAG, "[pushAd2Cache] id:" + id + " size:" + mAdMap.size());
        mAdMap.put(id, entity);
        Global.postRunnale(() -> {
            SharePreHome cfg = new SharePreHome();
            cfg.saveAdInfo(id, entity);
        });
    }

    public AdvertisementEntity getAdFromCache(String id) {
        return mAdMap.get(id);
    }

    public void setCurGroupNo(String groupNo) {
        this.curGroup = groupNo;
    }

    public String getCurGroupNo() {
        return this.curGroup;
    }

    public BWorkInfoEntity getWorkInfo() {
        return this.mWorkInfo;
    }

    public void setWorkInfo(BWorkInfoEntity entity) {
        this.mWorkInfo = entity;
        Global.postRunnale(() -> new SharePreWorkInfo().saveInfo(entity));
    }

    public void loadWorkInfo() {
        this.mWorkInfo = new SharePreWorkInfo().loadInfo();
    }


    public BKFEntity buildKFEntity() {

        BWorkInfoEntity entity = getWorkInfo();
        // With no loaded or set work info, defaults from BWorkInfoEntity.buildDef fill in the
        // hours and phone.
        if (entity == null) {
            entity = BWorkInfoEntity.buildDef();
        }
        BKFEntity kfEntity = new BKFEntity();
        kfEntity.time = entity.workHour;
        kfEntity.phone = entity.workPhone;

        return kfEntity;


    }

    public String buildCertiDialogContent() {
        BWorkInfoEntity entity = getWorkInfo();
        if (entity == null) {
            entity = BWorkInfoEntity.buildDef();
        }
        String hour = entity.workHour;
        String phone = entity.workPhone;

        // Phone is passed as the first format argument and hours as the second.
        return Global.getContext().getResources().getString(R.string.certifi_dialog_cfm_title_params, phone, hour);
    }


    public void updateHomeCardList(PMutualHomeEntity.PHomeModelEntity entity) {
        if (entity != null) {
            Global.postRunnale(() -> {
                new SharePreHome().updateCardListInfo(entity);
            });
        }
    }

    public PMutualHomeEntity.PHomeModelEntity loadCardListInfo() {
        return new SharePreHome().loadCardInfo();
    }


    public void saveGlobalCfgInfo(List<BHomeCfgItemEntity> list) {
        // A null list is ignored; mGlobalCfgList is not updated here, so getGlobalCfgList reflects
        // only the last loadGlobalCfgList.
        if (list != null) {
            Global.postRunnale(() -> {
                new SharePreGlobalCfg().saveInfo(list);
            });
        }
    }

    public List<BHomeCfgItemEntity> loadGlobalCfgList() {
        mGlobalCfgList = new SharePreGlobalCfg().loadInfo();
        return mGlobalCfgList;
    }

    public List<BHomeCfgItemEntity> getGlobalCfgList() {
        return mGlobalCfgList;
    }
}
