/*
 * Loads one page of publish history and flattens its year groups into a single list for the view.
 * reqHistroyInfo sends the page number, and on success convertList turns the grouped response into
 * items tagged with their year and a first-in-group flag. Every failure path reports a null list
 * with page 0.
 */
package com.fendetor.publish.presenter;

import android.content.Context;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.common.Global;
import com.fendetor.api.MutualRetro;
import com.fendetor.api.ReqParamUtil;
import com.fendetor.http.rsp.PPublishHisGroupEntity;
import com.fendetor.http.rsp.PPublishHisItemEntity;
import com.fendetor.http.rsp.PPublishHistroyEntity;
import com.fendetor.publish.PublishHistroyFragment;
import com.fendetor.rock.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublishHistroyPresenter extends BasePresenter<PublishHistroyFragment> implements PublishHistroyContract.Persenter {

    @Override
    public void reqHistroyInfo(int pageNo) {
        // The presenter is typed on PublishHistroyFragment, so this assignment compiles only
        // because that fragment implements PublishHistroyContract.CallBack.
        final PublishHistroyContract.CallBack view = getView();
        HashMap<String, String> params = new HashMap<>();
        // Concatenating with an empty string turns the int into its decimal text.
        params.put("pageNo", ""+pageNo);
        HashMap<String, String> reqParams = ReqParamUtil.buildBaseMap(params);

        RxTask rxTask = new RxTask.Builder().setObservable(MutualRetro.getDefService().publishHistroyInfo(reqParams))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PPublishHistroyEntity>>() {
                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PPublishHistroyEntity> response, boolean hasLocalData) {
                        handleHistroyError(context, response, hasLocalData);
                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<PPublishHistroyEntity> entity) {
                        if (view == null) {
                            return;
                        }
                        if (entity != null && entity.code == 0) {
                            // The page number reported to the view is the one in the response, not
                            // the one requested.
                            int pageNo = entity.data.pageNo;
                            List<PPublishHisItemEntity> list = convertList(entity.data);
                            view.onHistroyInfo(list, pageNo, true, null);
                        } else {
                            view.onHistroyInfo(null, 0, false, entity.message);
                        }
                    }

                    protected boolean handleHistroyError(Context context, ResEntity<PPublishHistroyEntity> response, boolean hasLocalData) {
                        if (view == null) {
                            return true;
                        }
                        view.onHistroyInfo(null, 0, false, response.message);
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            view.onHistroyInfo(null, 0, false, Global.getContext().getResources().getString(R.string.common_net_error));
                        }
                        return true;
                    }

                }).create();
        rxTask.excute();
    }

    private List<PPublishHisItemEntity> convertList(PPublishHistroyEntity data) {
        List<PPublishHisItemEntity> list = new ArrayList<>();
        // A null body or null group list yields an empty list rather than null, so the view still
        // receives a non-null list on success.
        if (data == null || data.noticeGroupHistoryList == null) {
            return list;
        }

        for (PPublishHisGroupEntity history : data.noticeGroupHistoryList) {

            String year = history.year;

            for (int i = 0; i < history.noticeGroupHistoryDetailVOList.size(); i++) {
                PPublishHisItemEntity item = history.noticeGroupHistoryDetailVOList.get(i);
                // Only the first item of each group is set true; the rest keep whatever vIsFirst
                // they arrived with. Example: group X with items a, b and group Y with item c
                // flatten to a, b, c, with a and c flagged first and a, b carrying X's year. Each
                // group's detail list must be non-null, as size() is called on it.
                if (i == 0) {
                    item.vIsFirst = true;
                }
                item.vStrYear = year;
                list.add(item);
            }
        }
        return list;
    }
}
