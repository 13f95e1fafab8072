/*
 * Detects a version change by comparing the installed version code with the one saved under
 * "installed_code" in the "cache_config" preferences; a lazily created singleton caches both.
 */
package com.fendetor.splash;

import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.SpUtils;

public class InstalledVersionManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile InstalledVersionManager mVerManager;
    private int mCurVerCode;//当前安装版本号
    private int mLastVerCode;//上一次使用过的版本号，默认没有是0

    private InstalledVersionManager(){}

    public static InstalledVersionManager getInstance(){
        if(mVerManager == null){
            synchronized (InstalledVersionManager.class){
                if(mVerManager == null){
                    mVerManager = new InstalledVersionManager();
                }
            }
        }
        return mVerManager;
    }

    public void saveCurInstallVersion(){
        if(mCurVerCode == 0)
        mCurVerCode = PackageInfoUtils.getVersionCode();
        SpUtils.getInstance().initSp("cache_config").putData("installed_code",mCurVerCode);
    }

    public boolean isNewInsall(){
        if(mCurVerCode == 0){
            mCurVerCode = PackageInfoUtils.getVersionCode();
        }
        // 0 means not loaded, so a missing entry is re-read on each call and counts as new; a
        // nonzero value stays cached for the process.
        if(mLastVerCode == 0){
            mLastVerCode = SpUtils.getInstance().initSp("cache_config").getIntData("installed_code",0);
        }
        return mLastVerCode != mCurVerCode;
    }
}
