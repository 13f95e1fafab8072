package com.fendetor.message.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.common.Global;
import com.google.gson.Gson;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.api.MutualRetro;
import com.fendetor.api.ReqParamUtil;
import com.fendetor.http.rsp.PMsgEntity;
import com.fendetor.http.rsp.PMsgItemEntity;
import com.fendetor.rock.R;
import com.util.SDLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter for the message list, the unread count and mark-all-read. Every result goes to the
 * view that was attached when the request started.
 */
public class MsgPersenter extends BasePresenter<MsgContract.CallBack> implements MsgContract.Persenter {

    private final String TAG = getClass().getSimpleName();

    @Override
    public void reqMsgList(final int initCode, long id, int limit) {
        HashMap<String, String> maps = new HashMap<>();
        // The id argument is sent as anchorId. The list request always sends businessType 1,
        // whatever value reqMakeAllListReaded is given.
        maps.put("anchorId", "" + id);

        // A limit of zero or below falls back to 10, so a limit of -1 requests 10 items.
        if (limit <= 0) {
            maps.put("limit", "" + 10);
        } else {
            maps.put("limit", "" + limit);
        }

        maps.put("businessType", "" + 1);
        HashMap<String, String> params = ReqParamUtil.buildBaseMap(maps);
        // The view is read once, here. Callbacks report to this instance even if getView() later
        // returns another view or null.
        final MsgContract.CallBack view = getView();
        RxTask.Builder<ResEntity<PMsgEntity>> builder = new RxTask.Builder<ResEntity<PMsgEntity>>();
        builder.setObservable(MutualRetro.getMsgService().reqMsgList(params))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PMsgEntity>>() {
                    @Override
                    public void onSuccess(ResEntity<PMsgEntity> response) {
                        if (view != null) {
                            if (response != null && response.code == 0) {
                                // Before the view sees it, the list is replaced by a new list that
                                // drops null items and carries the parsed appExt data.
                                List<PMsgItemEntity> copyList = convertList(response.data);
                                response.data.list = copyList;
                                view.onMsgList(initCode, response.data, true, null);
                            } else {
                                view.onMsgList(initCode, null, false, response.message);
                            }
                        }

                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PMsgEntity> response, boolean isNetOk) {
                        if (view != null) {
                            view.onMsgList(initCode, null, false, response.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            // A network failure reports a fixed message with null data.
                            view.onMsgList(initCode, null, false, "网络异常");
                        }
                        return true;
                    }
                }).create().excute();
    }


    @Override
    public void reqMsgReadCount(final int initCode) {
        HashMap<String, String> maps = ReqParamUtil.buildBaseMap();
        final MsgContract.CallBack view = getView();
        RxTask.Builder<ResEntity<Integer>> builder = new RxTask.Builder<ResEntity<Integer>>();
        builder.setObservable(MutualRetro.getMsgService().reqMsgCount(maps))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<Integer>>() {
                    @Override
                    public void onSuccess(ResEntity<Integer> response) {
                        if (view != null) {
                            if (response != null && response.code == 0) {
                                // Success passes the server message through, whereas the list
                                // request passes null.
                                view.onMsgUnReadCount(initCode, response.data, true, response.message);
                            } else {
                                view.onMsgUnReadCount(initCode, response.data, false, response.message);
                            }
                        }

                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<Integer> response, boolean isNetOk) {
                        if (view != null) {
                            view.onMsgUnReadCount(initCode, response.data, false, response.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            view.onMsgUnReadCount(initCode, null, false, "网络异常");
                        }
                        return true;
                    }
                }).create().excute();
    }

    @Override
    public void reqMakeAllListReaded(final int initCode, int businessType) {
        HashMap<String, String> maps = ReqParamUtil.buildBaseMap();
        maps.put("businessType", "" + businessType);
        final MsgContract.CallBack view = getView();
        RxTask.Builder<ResEntity<Object>> builder = new RxTask.Builder<ResEntity<Object>>();
        builder.setObservable(MutualRetro.getMsgService().reqReadMsgList(maps))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<Object>>() {
                    @Override
                    public void onSuccess(ResEntity<Object> response) {
                        if (view != null) {
                            if (response != null && response.code == 0) {
                                view.onMakeAllListReaded(initCode, response.data, true, null);
                            } else {
                                view.onMakeAllListReaded(initCode, response.data, false, response.message);
                            }
                        }

                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<Object> response, boolean isNetOk) {
                        if (view != null) {
                            view.onMakeAllListReaded(initCode, response.data, true, response.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (view != null) {
                            // This request reads its network error text from resources; the other
                            // two requests use a literal.
                            Resources resources = Global.getContext().getResources();
                            String desc = resources.getString(R.string.common_net_error);
                            view.onMakeAllListReaded(initCode, null, false, desc);
                        }
                        return true;
                    }
                }).create().excute();
    }

    /**
     * Returns a new list of the non-null items, in order. Null or empty input gives an empty list,
     * never null.
     */
    private List<PMsgItemEntity> convertList(PMsgEntity pMsgEntity) {
        // 解析每条消息的 appExt 扩展字段

        List<PMsgItemEntity> result = new ArrayList<>();

        if (pMsgEntity != null && pMsgEntity.list != null && pMsgEntity.list.size() > 0) {
            for (int i = 0; i < pMsgEntity.list.size(); i++) {
                PMsgItemEntity msgItem = pMsgEntity.list.get(i);
                if (msgItem != null) {
                    String appExt = msgItem.appExt;

                    // Items with an empty appExt keep their vExtEntity unchanged.
                    if (!TextUtils.isEmpty(appExt)) {
                        try {
                            // Parse errors are caught per item. A bad appExt leaves that item's
                            // vExtEntity unchanged, and the item stays in the list.
                            Gson gson = new Gson();
                            PMsgItemEntity.MsgExt extEntity = gson.fromJson(appExt, PMsgItemEntity.MsgExt.class);
                            SDLog.d(TAG, "[convertList] extEntity:" + extEntity);
                            msgItem.vExtEntity = extEntity;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    result.add(msgItem);
                }
            }
        }
        return result;
    }
}
