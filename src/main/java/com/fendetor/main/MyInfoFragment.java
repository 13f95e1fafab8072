/*
 * Drives a user-account screen made of a header, an order entry, a grid of links, an ad banner and
 * a two-item list, and routes each click to login, a web view, settings, messages or a
 * customer-service dialog, sending a click report. Actions that need a login start the login
 * screen with a request code, and onActivityResult uses that code to finish the action once login
 * has succeeded. For the list, it also uses the position saved in mRequestMap. Login events from
 * EventBus, visibility changes and code 3 results all go through refresh to redraw the header. Ads
 * are requested through AdvertisementPresenter using sequence numbers kept in mReqList, and
 * getAdvertisementData shows the banner only for numbers issued here.
 */
package com.fendetor.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.common.IItemListener;
import com.common.SeqNoGen;
import com.common.dialog.DialogKF;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.common.base.BaseFragment;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.advertisement.AdvertisementContract;
import com.fendetor.advertisement.AdvertisementPresenter;
import com.fendetor.certifi.OrderListActivity;
import com.fendetor.entity.UserInfoV2Entity;
import com.fendetor.http.rsp.AdvertisementEntity;
import com.fendetor.main.adapter.MyInfoGridAdapter;
import com.fendetor.main.base.BaseLoadData;
import com.fendetor.main.entity.BKFEntity;
import com.fendetor.main.views.MyInfoGridView;
import com.fendetor.main.views.MyInfoHeaderView;
import com.fendetor.main.views.MyInfoImgBannerView;
import com.fendetor.main.views.MyInfoLinearView;
import com.fendetor.main.views.MyInfoOrderView;
import com.fendetor.manager.DataManager;
import com.fendetor.manager.LoginManager;
import com.fendetor.mine.presenter.MinePresenter;
import com.fendetor.rock.R;
import com.util.IntentUtils;
import com.util.SDLog;
import com.util.SdToast;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyInfoFragment extends BaseFragment<MinePresenter> implements AdvertisementContract.CallBack, BaseLoadData {

    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.header)
    MyInfoHeaderView mHeader;

    @BindView(R.id.myinfo_order)
    MyInfoOrderView mInfoOrderView;

    @BindView(R.id.myinfo_gridview)
    MyInfoGridView mMyInfoGridView;

    @BindView(R.id.myinfo_banner_imgview)
    MyInfoImgBannerView mBannerInfo;

    @BindView(R.id.myinfo_linearview)
    MyInfoLinearView mLinearView;

    /**
     * Set on the first visible call of setUserVisibleHint; together with mAdverEntity it decides
     * whether another ad request is sent.
     */
    private boolean isLoad = false;

    private AdvertisementPresenter mAdPresenter;

    /**
     * Last ad accepted by getAdvertisementData; while it stays null, every visibility sends a new
     * ad request.
     */
    private AdvertisementEntity mAdverEntity;

    public static MyInfoFragment newInstance() {
        MyInfoFragment fragment = new MyInfoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Maps a login request code to the list position that triggered it; only key 4 is written, by
     * the list listener, and onActivityResult removes it once logged in to replay
     * actionMyInfoLinearView.
     */
    private Map<Integer, Integer> mRequestMap = new HashMap<>();

    /**
     * Sequence numbers of ad requests sent from setUserVisibleHint; getAdvertisementData only
     * accepts results whose number is in this list.
     */
    private List<Integer> mReqList = new Vector<>();

    private DialogKF mDialogKF;

    @Override
    public MinePresenter getPresenter() {
        return new MinePresenter();
    }

    @Override
    public BasePresenter[] addCommonPresenter() {
        // Kept in a field so setUserVisibleHint can request ads, and returned as the extra
        // presenter for BaseFragment.
        mAdPresenter = new AdvertisementPresenter();
        return new BasePresenter[]{mAdPresenter};
    }

    @Override
    protected void initView() {
        // Positions 1 and 2 go to login, or to the info screen with 3, which onActivityResult
        // answers with refresh. Position 3 opens settings. Position 4 opens messages, or login
        // with 6 so onActivityResult can open messages afterwards. Other positions do nothing.
        mHeader.setListener((item, position) -> {
            SDLog.d(TAG, "[onItemClick] tag:" + position);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                switch (position) {
                    case 1:
                    case 2: {
                        if (!LoginManager.getInstance().isLogin()) {
                            IntentUtils.startLoginActivity(activity, -1);
                        } else {
                            IntentUtils.startMyInfoActivity(activity, 3);
                        }
                        //点击head进入我的个人信息
                        ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107399", null);
                        break;
                    }
                    case 3:
                        IntentUtils.startSettingActivity(activity);
                        //点击进入设置
                        ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107400", null);
                        break;
                    case 4:
                        if (LoginManager.getInstance().isLogin()) {
                            IntentUtils.startMsgActivity(activity, -1);
                        } else {
                            IntentUtils.startLoginActivity(activity, 6);
                        }
                        //点击进入消息
                        ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107401", null);
                        break;
                }
            }
        });
        // Only position 1 is handled: it opens the order list and reports the click; other
        // positions are ignored.
        mInfoOrderView.setListener((item, position) -> {
            switch (position) {
                case 1: {
                    SDLog.d(TAG, "[initView] tag -> " + position);
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        OrderListActivity.startOrderListActivity(activity, -1);
                    }
                    //点击进入订单
                    ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107402", null);
                    break;
                }
            }
        });
        mMyInfoGridView.setFocusable(false);
        List<MyInfoGridAdapter.BMyInfoGridItemEntity> list = MyInfoGridAdapter.buildList();
        // Type 1 items open their targetUrl in a web view, first sending the user to login with
        // code 5 when the item needs a login and nobody is logged in. Every other type opens the
        // customer-service dialog. The report depends on entity.src (1 to 3) and is sent even when
        // the activity is gone.
        mMyInfoGridView.setListener((item, position) -> {
            FragmentActivity activity = getActivity();
            MyInfoGridAdapter.BMyInfoGridItemEntity entity = (MyInfoGridAdapter.BMyInfoGridItemEntity) item;
            SDLog.d(TAG, "[onItemClick] entity:" + entity.name);
            int type = entity.type;
            if (activity != null) {
                if (type == 1) {
                    String url = entity.targetUrl;
                    String title = entity.name;
                    if (entity.isLogin) {
                        if (!LoginManager.getInstance().isLogin()) {
                            IntentUtils.startLoginActivity(activity, 5);
                        } else {
                            IntentUtils.startWebViewActivity(activity, url, title);
                        }
                    } else {
                        IntentUtils.startWebViewActivity(activity, url, title);
                    }
                } else {
                    //显示kf
                    showDialogKF(activity);
                }
            }
            switch (entity.src) {
                case 1:
                    ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107405", null);
                    break;
                case 2:
                    ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107406", null);
                    break;
                case 3:
                    ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107407", null);
                    break;
            }
        });
        mMyInfoGridView.setInfo(list);
        // The banner starts hidden with empty image info; getAdvertisementData makes it visible
        // once a matching ad arrives.
        mBannerInfo.setImgInfo(null, 1);
        mBannerInfo.setListener(mBannerItemListener);
        mBannerInfo.setVisibility(View.GONE);
        // When logged in, the action for the tapped position runs at once. Otherwise the position
        // is stored under code 4 and login starts, so onActivityResult can replay it; for example,
        // tapping position 2 while logged out stores 4→2 and opens the invitation page after a
        // successful login.
        mLinearView.setItemListener((item, position) -> {
            FragmentActivity activity = getActivity();
            if (LoginManager.getInstance().isLogin()) {
                if (activity != null) {
                    actionMyInfoLinearView(activity, position);
                }
            } else {
                mRequestMap.put(4, position);
                IntentUtils.startLoginActivity(activity, 4);
            }
        });
    }


    /**
     * Asks for CALL_PHONE at runtime; the call to number is placed only when it is granted,
     * otherwise a toast asks the user to enable the phone permission in settings.
     */
    private void applyPermission(Activity activity, String number) {
        AndPermission.with(getActivity())
                .runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(permissions -> {
                    IntentUtils.startCall(activity, number);
                })
                .onDenied(permissions -> {
                    SdToast.showNormal("未取得您的电话使用权限。请前往设置-应用权限-打开电话权限。");
                }).start();
    }

    /**
     * Position 1 leads to the reward page and position 2 to the invitation page, each with a click
     * report; any other position leaves url null, so the empty check skips the web view.
     */
    private void actionMyInfoLinearView(Activity activity, int position) {
        String title = null;
        String url = null;
        switch (position) {
            //赏金
            case 1:
                title = getResources().getString(R.string.myinfo_reward);
                url = "https://www.app.example/sd/my-reward?channel=hz_app_bounty";
                //点击赏金
                ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107403", null);
                break;
            //邀请
            case 2:
                title = getResources().getString(R.string.myinfo_invitation);
                url = "https://www.app.example/sd/inviteFriend?channel=hz_app_invite";
                //点击邀请
                ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107404", null);
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(url)) {
            IntentUtils.startWebViewActivity(activity, url, title);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored entirely, so a saved mRequestMap entry stays
        // until a later successful result.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        FragmentActivity activity = getActivity();
        // Codes saved in mRequestMap (only 4) replay the list action; the entry is removed only
        // when the user is actually logged in.
        boolean isFind = mRequestMap.containsKey(requestCode);
        if (isFind) {
            boolean loginState = LoginManager.getInstance().isLogin();
            if (isFind && loginState) {
                int position = mRequestMap.remove(requestCode);
                actionMyInfoLinearView(getActivity(), position);
            }
        } else {
            // Remaining codes: 3 redraws the header after the info screen, 5 opens the entry from
            // buildOrderEntity after login, and 6 opens messages after login.
            switch (requestCode) {
                case 3: {
                    refresh();
                    break;
                }
                case 5: {
                    //进入订单
                    MyInfoGridAdapter.BMyInfoGridItemEntity entity = MyInfoGridAdapter.buildOrderEntity();
                    if (LoginManager.getInstance().isLogin() && entity != null) {
                        IntentUtils.startWebViewActivity(activity, entity.targetUrl, entity.name);
                    }
                    break;
                }
                case 6: {
                    if (LoginManager.getInstance().isLogin()) {
                        IntentUtils.startMsgActivity(activity, -1);
                    }
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Login event types 1, 2 and 3 redraw the header; any other type is ignored.
        final int type = event.type;
        if (type == 2 || type == 1 || type == 3) {
            refresh();
        }
    }

    /**
     * Reads the current login state and user info from LoginManager and passes both to the header,
     * so the header matches LoginManager at the moment of the call.
     */
    private void refresh() {
        boolean isLogin = LoginManager.getInstance().isLogin();
        UserInfoV2Entity entity = LoginManager.getInstance().getUserInfoV2();
        mHeader.updateLoginInfo(isLogin, entity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onLoginEvent is not delivered to a
        // destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any open customer-service dialog so it does not outlive the fragment.
        hideDialogKF();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each time this becomes visible, the header is refreshed. An ad is requested on the first
     * visibility and again on later ones until an ad has been received. Every request gets a fresh
     * seqNo recorded in mReqList.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            SDLog.d(TAG, "[setUserVisibleHint] isVisibleToUser->" + isVisibleToUser + " isLoad:" + isLoad);
            refresh();
            // With isLoad true and an ad already held, no request is sent. For example, the first
            // visibility sends seqNo A, and a later one before A's ad arrives sends B; either
            // result may then fill the banner.
            if (!isLoad || mAdverEntity == null) {
                int seqNo = SeqNoGen.getSeqNo();
                mReqList.add(seqNo);
                mAdPresenter.requestAdvertisementData(seqNo, "posad15766362176936963");
            }
            isLoad = true;
            //进入我的页
            ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_ENTER, "107398", null);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myinfo_layout;
    }


    /**
     * Only AdvertisementEntity items with a non-empty target URL open a web view, titled with the
     * app_name string resource; other clicks do nothing.
     */
    private IItemListener mBannerItemListener = (item, position) -> {
        if (item instanceof AdvertisementEntity) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                String targetUrl = ((AdvertisementEntity) item).getTargetUrl();
                if (!TextUtils.isEmpty(targetUrl)) {
                    IntentUtils.startWebViewActivity(activity, targetUrl,
                            getResources().getString(com.geetest.sdk.R.string.app_name));
                }
            }
        }
    };

    /**
     * Dismisses any previous dialog first, so mDialogKF holds at most one. Position 2 requests the
     * phone permission and dials common_kf_number; any click, including 2, then closes the dialog.
     */
    private void showDialogKF(final Activity activity) {
        //hide last
        hideDialogKF();
        mDialogKF = new DialogKF(activity, R.style.MyDialogBg);
        mDialogKF.show();
        mDialogKF.setItemListener((item, position) -> {
            //电话
            if (position == 2) {
                applyPermission(activity, getString(R.string.common_kf_number));
            }
            hideDialogKF();
        });

        BKFEntity entity = DataManager.getInstance().buildKFEntity();
        mDialogKF.setInfo(entity);
    }

    /**
     * Does nothing when no dialog is held; clearing the field lets showDialogKF and onDestroy both
     * call it without a prior check.
     */
    private void hideDialogKF() {
        if (mDialogKF != null) {
            mDialogKF.dismiss();
            mDialogKF = null;
        }
    }

    /**
     * Failures change nothing, so the banner keeps its last state. A success for a number in
     * mReqList stores the ad and shows the banner; a success for an unknown number hides it.
     */
    @Override
    public void getAdvertisementData(int seqno, AdvertisementEntity entity, boolean isSuccess, String errMsg) {
        if (isSuccess) {
            if (mReqList.contains(seqno) && isSuccess) {
                mAdverEntity = entity;
                mBannerInfo.setVisibility(View.VISIBLE);
                mBannerInfo.setAdInfo(entity);
            } else {
                mBannerInfo.setVisibility(View.GONE);
            }
        }
    }
}
