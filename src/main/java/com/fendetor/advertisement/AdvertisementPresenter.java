/*
 * Fetches one ad position's data from the default service and reports the outcome to the view
 * through getAdvertisementData. Each reply carries the caller's position, so one view can tell
 * several requests apart. The success, error-code and network-failure paths all end in that single
 * callback.
 */
package com.fendetor.advertisement;

import android.content.Context;
import android.text.TextUtils;

import com.common.Global;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.api.MutualRetro;
import com.fendetor.api.ReqParamUtil;
import com.fendetor.http.rsp.AdvertisementEntity;
import com.fendetor.rock.R;

import java.util.HashMap;

public class AdvertisementPresenter extends BasePresenter<AdvertisementContract.CallBack> implements AdvertisementContract.Presenter {
    @Override
    public void requestAdvertisementData(final int position, String adPositionId) {
        // An empty or null id sends no request and never calls back, so the view gets no reply at
        // all.
        if(!TextUtils.isEmpty(adPositionId)) {
            HashMap<String, String> baseMap = ReqParamUtil.buildBaseMap();
            baseMap.put("adPositionId", adPositionId);
            // The view is read once, before the request runs. The callbacks use this captured
            // reference, and when it was null they report nothing.
            final AdvertisementContract.CallBack view=getView();
            RxTask.Builder<ResEntity<AdvertisementEntity>> builder=new RxTask.Builder<>();
            builder.setObservable(MutualRetro.getDefService().requestAdvertisementInfo(baseMap)).setRxCodeCallBack(new RxCodeCallBack<ResEntity<AdvertisementEntity>>() {
                @Override
                public void onSuccess(ResEntity<AdvertisementEntity> entity) {
                    if(view!=null) {
                        // A nonzero code is still reported with its data, but with isSuccess false
                        // and tips null. For example, code 0 gives true and code 1 gives false.
                        if (entity.code == 0) {
                            view.getAdvertisementData(position, entity.data, true, null);
                        } else {
                            view.getAdvertisementData(position, entity.data, false, null);
                        }
                    }
                }

                @Override
                protected boolean onErrorCode(Context context, ResEntity<AdvertisementEntity> res, boolean isPassLogin) {
                    if(view!=null) {
                        view.getAdvertisementData(position,null,false, res.message);
                    }
                    return true;
                }

                @Override
                public boolean onErrorNetwork() {
                    if(view!=null) {
                        // A network failure reports null data and uses the localized common
                        // network-error string as tips.
                        view.getAdvertisementData(position, null, false, Global.getContext().getResources().getString(R.string.common_net_error));
                    }
                    return true;
                }
            }).create().excute();
        }
    }
}
