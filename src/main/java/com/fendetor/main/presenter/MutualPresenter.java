/*
 * Fetches several sets of home screen data, and a join-plan URL, from MutualRetro's default
 * service, each through its own RxTask call. Each request method captures the view once, when the
 * request is made. Its success, error-code and network-failure callbacks then report to one
 * matching view method with data, a success flag and a message. The null and attachment checks
 * before that call differ from method to method. reqJoinPlanUrl reports to no view. Instead it
 * stores its parsed result in the public static JOIN_PLAN_URL, which every instance shares.
 */
package com.fendetor.main.presenter;

import android.content.Context;

import com.common.Global;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.http.callback.rxjava.RxCodeCallBack;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.StringUtils;
import com.fendetor.api.MutualRetro;
import com.fendetor.api.ReqParamUtil;
import com.fendetor.entity.BHomeCfgItemEntity;
import com.fendetor.http.rsp.PHomeHeadEntity;
import com.fendetor.http.rsp.PHomeInsureEntity;
import com.fendetor.http.rsp.PHomeNumCfgEntity;
import com.fendetor.http.rsp.PMutualHomeEntity;
import com.fendetor.main.MutualFragment;
import com.fendetor.main.entity.JoinPlanEntity;
import com.fendetor.pay.SoutUtil;
import com.fendetor.rock.R;
import com.util.SDLog;

import java.util.HashMap;
import java.util.List;

public class MutualPresenter extends BasePresenter<MutualFragment> implements MutualContract.Presenter {

    private final String TAG = getClass().getSimpleName();
    /**
     * Written only by reqJoinPlanUrl, and only with a non-empty parsed URL, so a failed, empty or
     * unparseable response leaves the earlier value in place.
     */
    public static String JOIN_PLAN_URL = "";

    @Override
    public void reqHomeInfo() {
        // The view is captured here, so every callback below reports to this instance even if a
        // different view is attached by the time the response arrives.
        final MutualContract.CallBack mContext = getView();
        SDLog.d(TAG, "[reqHomeInfo] mContext:" + mContext);
        // A fresh empty map, not ReqParamUtil's base map, is sent with this request.
        final HashMap<String, String> hashMap = new HashMap<>();
        new RxTask.Builder<ResEntity<PHomeHeadEntity>>()
                .setObservable(MutualRetro.getDefService().homeHeadInfo(hashMap))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PHomeHeadEntity>>() {
                    @Override
                    public void onSuccess(ResEntity<PHomeHeadEntity> result) {
                        SDLog.d(TAG, "[onSuccess] result:" + result);
                        if (mContext != null) {
                            // The whole entity goes to the view with its code unchecked, which
                            // leaves that check to the view.
                            mContext.onHomeInfo(result, true, null);
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PHomeHeadEntity> result, boolean isNeedHandle) {
                        SDLog.d(TAG, "[onErrorNetwork]");
                        if (mContext != null) {
                            mContext.onHomeInfo(null, false, result.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        if (mContext != null) {
                            // The error text is only looked up when there is a view to receive it.
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            mContext.onHomeInfo(null, false, msg);
                        }
                        return true;
                    }
                })
                .create().excute();
    }

    @Override
    public void reqInsuranceList() {
        // Captured as the fragment type so the callbacks can test isAdded and isDetached before
        // touching it.
        final MutualFragment mContext = getView();
        final HashMap<String, String> hashMap = new HashMap<>();
        new RxTask.Builder<ResEntity<PHomeInsureEntity>>()
                .setObservable(MutualRetro.getDefService().homeInsuranceList(hashMap))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PHomeInsureEntity>>() {
                    @Override
                    public void onSuccess(ResEntity<PHomeInsureEntity> result) {
                        SDLog.d(TAG, "[onSuccess] list.size:" + result.data.insuranceList.size());
                        // Delivery needs the fragment to be non-null, added and not detached;
                        // otherwise the response is ignored.
                        if (mContext != null && mContext.isAdded() && !mContext.isDetached()) {
                            mContext.onInsureList(result.data, true, null);
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PHomeInsureEntity> result, boolean isNeedHandle) {
                        if (mContext != null && mContext.isAdded() && !mContext.isDetached()) {
                            // This path forwards result.data with the failure flag, so the view
                            // can get a payload together with isSucc false.
                            mContext.onInsureList(result.data, false, result.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        // The network path checks only for null and not for attachment, unlike the
                        // two paths above.
                        if (mContext != null) {
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            mContext.onInsureList(null, false, msg);
                        }
                        return true;
                    }
                })
                .create().excute();
    }

    @Override
    public void reqHomeNumCfg() {
        HashMap<String, String> hashMap = ReqParamUtil.buildBaseMap();
        final MutualFragment mContext = getView();
        new RxTask.Builder<ResEntity<PHomeNumCfgEntity>>()
                .setObservable(MutualRetro.getDefService().homeNumCfg(hashMap))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PHomeNumCfgEntity>>() {
                    @Override
                    public void onSuccess(ResEntity<PHomeNumCfgEntity> entity) {
                        // Only a non-null entity with code zero reaches the view; any other
                        // response that lands in onSuccess makes no callback.
                        if (mContext != null && entity != null && entity.code == 0) {
                            mContext.onHomeNumCfg(entity.data, true, null);
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PHomeNumCfgEntity> result, boolean isNeedHandle) {
                        if (mContext != null) {
                            mContext.onHomeNumCfg(null, false, result.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        // The error text is resolved before the null check, so it is looked up
                        // even when no view will receive it.
                        String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                        if (mContext != null) {
                            mContext.onHomeNumCfg(null, false, msg);
                        }
                        return true;
                    }
                })
                .create().excute();
    }

    @Override
    public void reqMutualHomeInfo() {
        HashMap<String, String> hashMap = ReqParamUtil.buildBaseMap();
        final MutualContract.CallBack view = getView();
        new RxTask.Builder<ResEntity<PMutualHomeEntity>>()
                .setObservable(MutualRetro.getDefService().reqMutualHomeInfo(hashMap))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PMutualHomeEntity>>() {
                    @Override
                    public void onSuccess(ResEntity<PMutualHomeEntity> result) {
                        // A zero code passes the payload on; any other code becomes a failure that
                        // carries the server message.
                        if (result.code == 0) {
                            view.onMutualHomeInfo(result.data, true, null);
                        } else {
                            view.onMutualHomeInfo(null, false, result.message);
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PMutualHomeEntity> result, boolean isNeedHandle) {
                        // The error-code path forwards the server message as the failure text,
                        // with no data.
                        String msg = result.message;
                        view.onMutualHomeInfo(null, false, msg);
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                        view.onMutualHomeInfo(null, false, msg);
                        return true;
                    }
                })
                .create().excute();
    }

    @Override
    public void reqHomeCardList() {
        SDLog.d(TAG, "[reqHomeCardList] start req...");
        HashMap<String, String> hashMap = ReqParamUtil.buildBaseMap();
        final MutualContract.CallBack view = getView();
        new RxTask.Builder<ResEntity<PMutualHomeEntity.PHomeModelEntity>>()
                .setObservable(MutualRetro.getDefService().reqMutualCardInfo(hashMap))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<PMutualHomeEntity.PHomeModelEntity>>() {
                    @Override
                    public void onSuccess(ResEntity<PMutualHomeEntity.PHomeModelEntity> result) {
                        // Same zero-code split as reqMutualHomeInfo; the log after the branch
                        // records the code whichever branch ran.
                        if (result.code == 0) {
                            view.onCardListInfo(result.data, true, null);

                        } else {
                            view.onCardListInfo(null, false, result.message);
                        }
                        SDLog.d(TAG, "[reqHomeCardList] call back succ:" + result.code);
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<PMutualHomeEntity.PHomeModelEntity> result, boolean isNeedHandle) {
                        String msg = result.message;
                        view.onCardListInfo(null, false, msg);
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                        view.onCardListInfo(null, false, msg);
                        return true;
                    }
                })
                .create().excute();
    }

    @Override
    public void reqGlobalCfgInfo() {
        SDLog.d(TAG, "[reqGlobalCfgInfo]...");
        // Only the ns and key pair is sent; this map is not built from the base parameters.
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("ns", "huzhu-mobile-app");
        hashMap.put("key", "app_global_cfg");
        final MutualContract.CallBack view = getView();
        new RxTask.Builder<ResEntity<String>>().setObservable(MutualRetro.getDefService().requestApolloRealCaseList(hashMap))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<String>>() {
                    @Override
                    public void onSuccess(ResEntity<String> entity) {
                        // A null entity or a non-zero code ends here with no view callback.
                        if (entity != null && entity.code == 0) {
                            String txt = entity.data;
                            SDLog.d(TAG, "[reqGlobalCfgInfo] txt:" + txt);
                            List<BHomeCfgItemEntity> listData = null;
                            Gson gson = new Gson();
                            try {
                                // The TypeToken carries the generic List element type, which a
                                // plain class literal cannot, so Gson builds BHomeCfgItemEntity
                                // objects. Null or malformed data leaves listData null.
                                listData = gson.fromJson(txt, new TypeToken<List<BHomeCfgItemEntity>>() {
                                }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // An empty or unparseable list counts as failure even with code zero.
                            // For example, data "[]" parses to size 0 and gives onGlobalCfg(null,
                            // false, entity.message), while a two-item array is passed on with
                            // true.
                            if (listData != null && listData.size() > 0) {
                                view.onGlobalCfg(listData, true, null);
                            } else {
                                view.onGlobalCfg(null, false, entity.message);
                            }
                        }
                    }

                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<String> result, boolean isNeedHandle) {
                        if (view != null) {
                            view.onGlobalCfg(null, false, result.message);
                        }
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        // The error text is only resolved when a view is there to receive it.
                        if (view != null) {
                            String msg = Global.getContext().getResources().getString(R.string.common_net_error);
                            view.onGlobalCfg(null, false, msg);
                        }
                        return true;
                    }
                }).create().excute();
    }

    @Override
    public void reqJoinPlanUrl() {
        // Values are typed as Object here, unlike the String maps that the other requests send.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ns", "huzhu-fe-main");
        map.put("key", "huzhu_fe_huzhuapp_join");
        new RxTask.Builder<ResEntity<String>>()
                .setObservable(MutualRetro.getDefService().getJoinPlanUrl(map))
                .setRxCodeCallBack(new RxCodeCallBack<ResEntity<String>>() {
                    @Override
                    public void onSuccess(ResEntity<String> result) {
                        // Reading, logging and parsing all sit inside one try, so malformed JSON
                        // only prints a stack trace and leaves JOIN_PLAN_URL unchanged.
                        if (result != null && result.code == 0) {
                            String txt = null;
                            try {
                                txt = result.data;
                                SoutUtil.sout(TAG, "reqHuPlanUrl-- txt:" + txt);
                                SDLog.d(TAG, "reqHuPlanUrl-- txt:" + txt);
                                if (!StringUtils.isEmpty(txt)) {
                                    Gson gson = new Gson();
                                    JoinPlanEntity json = gson.fromJson(txt, JoinPlanEntity.class);
                                    // Only a parsed entity with a non-empty URL overwrites the
                                    // shared static field.
                                    if (json != null && !StringUtils.isEmpty(json.getUrl())) {
                                        JOIN_PLAN_URL = json.getUrl();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Error codes and network failures are absorbed: no view is told, and the
                    // stored URL keeps its earlier value.
                    @Override
                    protected boolean onErrorCode(Context context, ResEntity<String> result, boolean isNeedHandle) {
                        return true;
                    }

                    @Override
                    public boolean onErrorNetwork() {
                        return true;
                    }
                }).create().excute();
    }

    @Override
    public void reqVipInfoList() {
    }
}
