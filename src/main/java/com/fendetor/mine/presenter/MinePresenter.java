/*
 * Issues three requests: profile info, order info and order deletion. Each starts from the base
 * parameter map and runs as an RxTask. Its callback turns success, a server error code or a
 * network failure into one view callback carrying an isTrue flag and a message. The view is read
 * once with getView() when the request starts, so a null view then means every result is dropped.
 * Every error hook returns true after notifying the view.
 */
package com.fendetor.mine.presenter;

import android.content.Context;

import com.common.Global;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.api.MutualRetro;
import com.fendetor.api.ReqParamUtil;
import com.fendetor.http.rsp.PMyInfoEntity;
import com.fendetor.http.rsp.PMyInfoOrderEntity;
import com.fendetor.rock.R;

import java.util.HashMap;

public class MinePresenter extends BasePresenter<MineContract.CallBack> implements MineContract.Persenter {

    @Override
    public void reqMyInfo(final int taskId) {
        // The view is captured before the request runs, and each callback below uses this copy
        // rather than calling getView again.
        final MineContract.CallBack view = getView();;
        HashMap<String, String> params = ReqParamUtil.buildBaseMap();
        new RxTask.Builder()
                .setRxCodeCallBack(new RxCodeCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        // The static type ResEntity picks the more specific typed overload below,
                        // so this is a forwarding call rather than recursion. The cast is
                        // unchecked.
                        onSuccess((ResEntity<PMyInfoEntity>) response);
                    }

                    public void onSuccess(ResEntity<PMyInfoEntity> entity) {
                        if(view != null){
                            // Code 0 counts as success. Any other code reports failure with null
                            // data and the server message.
                            if(entity.code == 0){
                                view.onMyInfo(taskId, entity.data, true, null);
                            }else{
                                view.onMyInfo(taskId, null, false, entity.message);
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context errorContext, Object entity, boolean showToast) {
                        // The raw entity is cast to ResEntity before the typed handler receives
                        // it.
                        return handleMyInfoError(errorContext, (ResEntity) entity, showToast);
                    }

                    protected boolean handleMyInfoError(Context context, ResEntity<PMyInfoEntity> entity,
                                                   boolean showToast) {
                        if(view != null){
                            // On an error code, whatever data the entity carries is still passed
                            // along, together with the message.
                            view.onMyInfo(taskId, entity.data, false, entity.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork(){
                        if(view != null){
                            // No context is given to this builder, so the message comes from the
                            // global context's string resources.
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            view.onMyInfo(taskId, null, false, msg);
                        }
                        return true;
                    }
                })
                .setObservable(MutualRetro.getDefService().reqMyInfo(params))
                .create().excute();
    }

    @Override
    public void reqOrderInfo(final int taskId){
        // Same flow as reqMyInfo, but the result goes to onOrderInfo.
        final MineContract.CallBack view = getView();;
        HashMap<String, String> params = ReqParamUtil.buildBaseMap();
        new RxTask.Builder()
                .setRxCodeCallBack(new RxCodeCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        onSuccess((ResEntity<PMyInfoOrderEntity>) response);
                    }

                    public void onSuccess(ResEntity<PMyInfoOrderEntity> entity) {
                        if(view != null){
                            if(entity.code == 0){
                                view.onOrderInfo(taskId, entity.data, true, null);
                            }else{
                                // Unlike reqMyInfo, a non-zero code still passes entity.data to
                                // the view.
                                view.onOrderInfo(taskId, entity.data, false, entity.message);
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context errorContext, Object entity, boolean showToast) {
                        return handleOrderInfoError(errorContext, (ResEntity) entity, showToast);
                    }

                    protected boolean handleOrderInfoError(Context context, ResEntity<PMyInfoOrderEntity> entity,
                                                           boolean showToast) {
                        if(view != null){
                            view.onOrderInfo(taskId, entity.data, false, entity.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork(){
                        if(view != null){
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            // A network failure sends null data together with the shared network
                            // error string.
                            view.onOrderInfo(taskId, null, false, msg);
                        }
                        return true;
                    }
                })
                .setObservable(MutualRetro.getDefService().reqMyInfoOrderInfo(params))
                .create().excute();
    }

    @Override
    public void reqDelOrderInfo(final int taskId, String orderNo) {
        final MineContract.CallBack view = getView();
        HashMap<String, String> params = ReqParamUtil.buildBaseMap();
        // The order number is sent under the key orderId.
        params.put("orderId", orderNo);
        new RxTask.Builder()
                .setRxCodeCallBack(new RxCodeCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        // Forwards to the typed overload, since the response body carries no data
                        // the view needs.
                        onSuccess((ResEntity<Object>) response);
                    }

                    public void onSuccess(ResEntity<Object> entity) {
                        if(view != null){
                            // A null entity is treated as a failure with a null message, not as
                            // success.
                            if(entity != null && entity.code == 0){
                                view.onRspDelOrderInfo(taskId, true, null);
                            }else{
                                view.onRspDelOrderInfo(taskId, false, entity != null ? entity.message : null);
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context errorContext, Object entity, boolean showToast) {
                        return handleDelOrderInfoError(errorContext, (ResEntity) entity, showToast);
                    }

                    protected boolean handleDelOrderInfoError(Context context, ResEntity<Object> entity,
                                                              boolean showToast) {
                        if(view != null){
                            // An error code reports failure with the server message and no data.
                            view.onRspDelOrderInfo(taskId, false, entity.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork(){
                        if(view != null){
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            view.onRspDelOrderInfo(taskId, false, msg);
                        }
                        return true;
                    }
                })
                .setObservable(MutualRetro.getDefService().reqDelOrderInfo(params))
                .create().excute();
    }
}
