/*
 * Submits feedback text for an id and reports the outcome to the view attached when the call was
 * made. The parameter map is built first, then an RxTask wraps the service observable with an
 * RxCodeCallBack and is started with excute(). Success, error code and network failure each end in
 * a single onFeedBackRsp call carrying the caller's requestTag.
 */
package com.fendetor.publish.presenter;

import android.content.Context;

import com.common.Global;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.api.MutualRetro;
import com.fendetor.api.ReqParamUtil;
import com.fendetor.http.rsp.PFeedBackEntity;
import com.fendetor.rock.R;

import java.util.HashMap;

public class PublishFeedBackPresenter extends BasePresenter<PublishFeedBackContract.CallBack> implements PublishFeedBackContract.Persenter {

    @Override
    public void reqFeedBackInfo(final int requestTag, String id, String content) {
        // Captured once, so every callback path below delivers to the view present at request
        // time.
        final PublishFeedBackContract.CallBack view = getView();
        HashMap<String, String> params = new HashMap<>();
        // The id goes under the key defindId and thirdType is always the fixed string 2; both keys
        // are sent as written, along with the content.
        params.put("defindId", id);
        params.put("content", content);
        params.put("thirdType", "2");
        HashMap<String, String> reqParams = ReqParamUtil.buildBaseMap(params);

        RxTask rxTask = new RxTask.Builder().setObservable(MutualRetro.getDefService().reqFeedBackInfo(reqParams))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PFeedBackEntity>>() {
                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PFeedBackEntity> response, boolean hasLocalData) {
                        handleFeedBackError(context, response, hasLocalData);
                        return true;
                    }

                    @Override
                    public void onSuccess(ResEntity<PFeedBackEntity> entity) {
                        if (view == null) {
                            return;
                        }

                        // Only code 0 counts as success, and then the message is null; other codes
                        // pass the server's data and message with isSuccess false.
                        if (entity.code == 0) {
                            view.onFeedBackRsp(requestTag, entity.data, true, null);
                        } else {
                            view.onFeedBackRsp(requestTag, entity.data, false, entity.message);
                        }

                    }

                    protected boolean handleFeedBackError(Context context, ResEntity<PFeedBackEntity> response, boolean hasLocalData) {
                        if (view == null) {
                            return true;
                        }
                        // Error-code responses report null data even if the response carried some.
                        view.onFeedBackRsp(requestTag, null, false, response.message);
                        return true;
                    }
                    
                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            view.onFeedBackRsp(requestTag, null, false, msg);
                        }
                        return true;
                    }
                }).create();

        rxTask.excute();
    }
}
