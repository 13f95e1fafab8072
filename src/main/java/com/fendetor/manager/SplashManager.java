/*
 * Gathers the splash picture and then a splash ad, and reports both to one listener, or reports a
 * timeout if they are slow. reqSplashAdCfg stores the listener, asks SplashPresenter for the
 * picture and starts a 1500 ms timer. The picture callback always requests the ad, and the ad
 * callback cancels the timer and calls the listener. If the timer fires first, the listener gets a
 * failure and is dropped, so the later ad result only updates the cached entities.
 */
package com.fendetor.manager;

import android.content.Context;
import android.text.TextUtils;

import com.common.Global;
import com.fendetor.advertisement.AdvertisementContract;
import com.fendetor.advertisement.AdvertisementPresenter;
import com.fendetor.http.rsp.AdvertisementEntity;
import com.fendetor.http.rsp.PSplashStarEntity;
import com.fendetor.splash.presenter.SplashContract;
import com.fendetor.splash.presenter.SplashPresenter;
import com.util.SDLog;

public class SplashManager {

    private final String TAG = getClass().getSimpleName();

    private static SplashManager instance;

    private PSplashStarEntity picStarEntity;//获取开屏图片

    private AdvertisementEntity mEntity;    //广告 entity

    private SplashManager() {
        // Field initializers, including mPresenter and both callbacks declared below, run before
        // this body, so none of them is null here.
        mPresenter.attachView(callBack);
        mPresenterSplash = new SplashPresenter();
        mPresenterSplash.attachView(splashStarCallBack);
    }

    public static final SplashManager getInstance() {
        if (instance == null) {
            instance = new SplashManager();
        }
        return instance;
    }

    private SplashContract.CallBack splashStarCallBack = new SplashContract.CallBack() {
        @Override
        public void onSplashInfo(PSplashStarEntity entity, boolean isSucc, String msg) {
            if (isSucc && entity != null && !TextUtils.isEmpty(entity.img)) {
                SDLog.d(TAG, "[onSplashInfo] picUrl:" + entity.img);
                picStarEntity = entity;
            }
            // The ad is requested even when the picture request failed, so the flow still reaches
            // the ad callback.
            mPresenter.requestAdvertisementData(-1, "posad15645535884773794");
        }

        @Override
        public Context getContext() {
            return null;
        }
    };

    private AdvertisementContract.CallBack callBack = new AdvertisementContract.CallBack() {
        @Override
        public void getAdvertisementData(int typePosition, AdvertisementEntity entity, boolean isSuccess, String errMsg) {
            if (isSuccess && entity != null) {
                mEntity = entity;
            }
            // mEntity keeps the last good ad, so a failed request still reports that earlier ad,
            // or null, with isAdSucc true.
            if (mListener != null) {
                Global.removeRunnable(rTimeOut);
                mListener.onSplashInfo(mEntity, picStarEntity, true, null);
            }
            SDLog.d(TAG, "[getAdvertisementData] succ:" + isSuccess + " entity:" + entity + " mListener:" + String.valueOf(mListener));
        }

        @Override
        public Context getContext() {
            return null;
        }
    };

    private ISplashListener mListener = null;

    private Runnable rTimeOut = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.onSplashInfo(null, null, false, "超时回调");
                // Clearing the listener keeps the late ad callback from reporting a second time.
                mListener = null;
            }
        }
    };

    public AdvertisementEntity getEntity() {
        return mEntity;
    }

    private AdvertisementPresenter mPresenter = new AdvertisementPresenter();
    private SplashPresenter mPresenterSplash;

    public void reqSplashAdCfg(ISplashListener listener) {

        SDLog.d(TAG, "[reqSplashAdCfg]...");
        mListener = listener;

        mPresenterSplash.reqSplashInfo(-1);

        //防止服务器异常导致卡顿，超过n秒后直接回调
        Global.post2UIDelay(rTimeOut, 1500);
    }


    public PSplashStarEntity getStarInfo() {
        return picStarEntity;
    }


    public void setSplashListener(ISplashListener listener) {
        mListener = listener;
    }

    private void onCall() {

    }


    public interface ISplashListener {
        void onSplashInfo(AdvertisementEntity ad, PSplashStarEntity starInfo, boolean isAdSucc, String adErrMsg);

    }
}
