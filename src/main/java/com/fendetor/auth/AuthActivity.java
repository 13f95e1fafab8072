/*
 * Runs the real-name verification page in two loading steps: it requests recent verification
 * records, then the verification config, and either leaves for a confirmation web page when every
 * member is verified or builds one AuthItemView per member to fill in. Requests go through
 * AuthPresenter, and results come back in the AuthContract callbacks here. Each successful update
 * restarts the same two steps, so the list is always rebuilt from the server. mMap, mType and
 * isAuthProc carry state between loads, and item views report age taps and per-member submits
 * through mListener.
 */
package com.fendetor.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.IItemListener;
import com.common.SeqNoGen;
import com.common.views.BlankEmptyView;
import com.common.views.CustomDialog;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.BaseActivity;
import com.fendetor.auth.adapter.AgeSelectAdapter;
import com.fendetor.auth.dialog.AgeSelectDialog;
import com.fendetor.auth.entity.BAgeEntity;
import com.fendetor.auth.presenter.AuthContract;
import com.fendetor.auth.presenter.AuthPresenter;
import com.fendetor.auth.views.AuthItemView;
import com.fendetor.auth.views.AuthLinearView;
import com.fendetor.auth.views.AuthTipsView;
import com.fendetor.auth.views.ScrollTextView;
import com.fendetor.certifi.entity.OrderListRefreshEvent;
import com.fendetor.dialog.LoadingDialogUtil;
import com.fendetor.entity.MemType;
import com.fendetor.http.rsp.PAuthUserEntity;
import com.fendetor.http.rsp.PAuthUserIdCardEntity;
import com.fendetor.pay.PaySuccActivity;
import com.fendetor.pay.entity.VPayResultEntity;
import com.fendetor.rock.R;
import com.util.CommonMethod;
import com.util.IntentUtils;
import com.util.SDLog;
import com.util.SdToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 实名认证入口页
 */
public class AuthActivity extends BaseActivity<AuthPresenter> implements AuthContract.CallBack {
    private static final String TAG = AuthActivity.class.getName();

    /**
     * Latest config from onAuthCfgInfo, keyed by MemType key; the direct-relation submit reads the
     * first SELF entry's orderId from it.
     */
    private Map<String, List<PAuthUserEntity>> mMap;

    @BindView(R.id.auth_emptyview)
    BlankEmptyView mEmptyView;

    @BindView(R.id.auth_scrollview)
    ScrollView mScrollView;

    @BindView(R.id.auth_btn_cfg)
    TextView mBtnTxt;

    @BindView(R.id.auth_linearview)
    AuthLinearView mAuthLiearView;

    @BindView(R.id.auth_rollingtxtview)
    ScrollTextView mRollTxtView;

    @BindView(R.id.auth_linear_content)
    LinearLayout mLinearContent;

    @BindView(R.id.auth_bottomview)
    AuthTipsView authTipsView;

    @BindView(R.id.tv_statement_out)
    View mTvStatementOut;

    /**
     * Records from step 1 of the load; their toString values feed the rolling text once the config
     * callback runs.
     */
    private List<PAuthUserIdCardEntity> mUserList;

    /**
     * Current age picker; hideDialogAge cancels it and sets it to null, so a new one is built on
     * every tap.
     */
    private AgeSelectDialog mDialogAge;

    /**
     * Layout modes chosen by getTypeByMap and read by fillInVal and onItemClick; getTypeByMap
     * returns -1 for a null or empty map, and fillInVal draws nothing for that value.
     */
    private final int TYPE_SELF_ONLY = 1;//仅仅自己

    private final int TYPE_FAMILY_ONLY = 2;//仅家属成员

    private final int TYPE_SELF_FAMILY = 3;//自己和家属成员

    private final int TYPE_NONE = 0;

    /**
     * Mode of the current layout, overwritten on each successful config load.
     */
    private int mType;

    /**
     * Only ever set to true in this class, so once set, any later config with a non-empty family
     * list gives TYPE_SELF_FAMILY.
     */
    private boolean isAuthProc;

    /**
     * Shared callback for the item views: tag 1 means the age field was tapped, tag 2 means that
     * member was submitted.
     */
    private IItemListener mListener;

    /**
     * Set by the submit button and cleared in setupToolbar, so the mismatch toast in
     * setAuthenticationStatus only appears after a button submit.
     */
    private boolean isClickSubmitInfo = false;
    /**
     * This overload starts the page for a result under reqCode; the one below starts it without a
     * result.
     */
    public static final void startAuthActivity(Activity activity,int reqCode) {
        Intent intent = new Intent(activity, AuthActivity.class);
        activity.startActivityForResult(intent, reqCode);
    }

    public static final void startAuthActivity(Activity activity) {
        Intent intent = new Intent(activity, AuthActivity.class);
        activity.startActivity(intent);
    }

    public AuthActivity() {
        mListener = (obj, tag) -> {
            SDLog.d(TAG, "[onItemClick] obj:" + obj + " tag:" + tag);
            // Age tap: the picker writes the chosen entry back into this same view.
            if (tag == 1) {
                final AuthItemView addrItemView = (AuthItemView) obj;
                final PAuthUserEntity infoEntity = addrItemView.getInfoEntity();
                showDialogAgeSelect(addrItemView);
                SDLog.d(TAG, "[onItemClick] name:" + infoEntity.name);
            } else if (tag == 2) {
                final AuthItemView addrItemView = (AuthItemView) obj;
                final PAuthUserEntity infoEntity = addrItemView.getInfoEntity();
                if (addrItemView.isDirectRela())//直系关系，提交时按照年龄来进行认证
                {
                    // isVSucc gates the request; when it fails, the entity's own vTips text is
                    // shown and nothing is sent.
                    if (infoEntity.isVSucc()) {
                        final int reqCode = SeqNoGen.getSeqNo();
                        BAgeEntity bAgeEntity = infoEntity.bAgeEntity;
                        String name = infoEntity.name;
                        String orderSelfId = null;
                        // orderSelfId stays null when mMap has no SELF list or that list is empty.
                        if (mMap != null && mMap.containsKey(MemType.SELF.getKey())) {
                            List<PAuthUserEntity> listSelf = mMap.get(MemType.SELF.getKey());
                            if (listSelf != null && listSelf.size() > 0) {
                                orderSelfId = "" + listSelf.get(0).orderId;
                            }
                        }

                        final String year = "" + bAgeEntity.bornYear;
                        String vkey = infoEntity.vKey;
                        String orderId = "" + infoEntity.orderId;
                        // The request is sent only if the name passes the check. The view's submit
                        // state is then turned off; on success the reload replaces the view.
                        if (CommonMethod.getNameIsLegal(name, true)) {
                            LoadingDialogUtil.show(AuthActivity.this);
                            presenter.reqUpdateUInfoByAge(reqCode, null, name,
                                    orderSelfId, year, vkey, orderId, true);
                            addrItemView.setSubmitStatus(false);
                        }
                    } else {
                        SdToast.showNormal(infoEntity.vTips);
                    }
                } else//非直系关系，按照姓名和身份证号码来进行认证
                {
                    if (infoEntity.isVSucc()) {
                        final int reqCode = SeqNoGen.getSeqNo();
                        String name = infoEntity.name;
                        String card = infoEntity.idCard;
                        String orderId = "" + infoEntity.orderId;
                        // A lowercase x is uppercased and written back to the entity before
                        // validation, so an ID ending in x is sent ending in X.
                        if (card.contains("x")) {
                            card = card.replace("x", "X");
                            infoEntity.idCard = card;
                        }
                        // If either check fails, no request is sent and no loading dialog is
                        // shown.
                        if (CommonMethod.getNameIsLegal(name, false) &&
                                CommonMethod.iDCardIsLegal(card)) {
                            LoadingDialogUtil.show(AuthActivity.this);
                            presenter.reqUpdateUInfoByIdCard(reqCode, name, card, orderId, true);
                        }
                    } else {
                        SdToast.showNormal(infoEntity.vTips);
                    }
                }
            }
        };
    }

    /**
     * 获取布局
     */
    @Override
    protected int getLayoutId() {
        // Layout inflated by BaseActivity for this page.
        return R.layout.auth_layout;
    }


    @Override
    protected int getTitleResId() {
        return R.string.auth_title;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {

    }

    /**
     * 是否显示返回按钮
     */
    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected void setupToolbar() {
        ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_ENTER, "107309", null);
        super.setupToolbar();
        // Show the loading placeholder and hide the form until both steps have finished.
        mEmptyView.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);
        mEmptyView.showLoadingState();
        isClickSubmitInfo = false;
        //1.获取最近的户主和成员的信息
        final int reqCode = SeqNoGen.getSeqNo();
        presenter.reqRecentAuthInfo(reqCode);
    }

    @Nullable
    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
    }


    @Override
    public AuthPresenter getPresenter() {
        return new AuthPresenter();
    }

    @Override
    public void onRecentAuthInfo(int reqCode, List<PAuthUserIdCardEntity> userList, boolean isSucc, String errMsg) {
        // Closes the loading dialog opened by the update callbacks before they reload.
        LoadingDialogUtil.close();
        if (isSucc) {
            mUserList = userList;
            //2.获取需要认证的信息
            final int reqCode2 = SeqNoGen.getSeqNo();
            // Step 2; its result arrives in onAuthCfgInfo. On failure it is skipped and the empty
            // view shows its retry state.
            this.presenter.reqAuthCfgInfo(reqCode2);
        } else {
            SdToast.showNormal(errMsg);
            initErrStatus(errMsg);
        }
    }

    @Override
    public void goBackClick() {
        super.goBackClick();
        ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107311", null);
    }

    /**
     * 判断是否已经全部认证通过
     */
    private boolean isAllAuthSucc(List<PAuthUserEntity> authActIdList) {
        if (authActIdList != null) {
            for (PAuthUserEntity authActId : authActIdList) {
                if (authActId != null && (!authActId.isAuthSucc())) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onAuthCfgInfo(int reqCode, Map<String, List<PAuthUserEntity>> map, boolean isSucc, String errMsg) {
        if (isSucc) {
            //保存一份到内存
            mMap = map;
            AuthSortUtil mSort = new AuthSortUtil();
            // AuthSortUtil turns the map into one ordered list, which is used both for the
            // all-verified check and for building the items.
            List<PAuthUserEntity> fillInList = mSort.sortInfo(map);
            boolean isAllSucc = isAllAuthSucc(fillInList);
            //如果真实姓名验证全部都通过了，那么直接显示验证通过的页面
            if (isAllSucc) {
                VPayResultEntity mResultEntity = new VPayResultEntity();
                mResultEntity.mType = 2;
                IntentUtils.startWebViewActivity(AuthActivity.this,
                        "https://app.example/sd/me/health-notification-confirm?channel=app",
                        "健康告知确认页");
                OrderListRefreshEvent.post();
                finish();
            } else {//填充信息
                mScrollView.setVisibility(View.VISIBLE);
                mEmptyView.loadSucc();
                // Mode is derived from the raw map, not the sorted list; see getTypeByMap.
                int type = getTypeByMap(map);
                mType = type;
                SDLog.d(TAG, "[onAuthCfgInfo] mType:" + type);
                fillInVal(fillInList, type);
            }
        } else {
            // On failure the empty view shows the error with a retry that restarts from step 1.
            initErrStatus(errMsg);
        }

        // Runs whether or not the config load succeeded, and also after finish(), starting the
        // rolling text from the step 1 records.
        if (mUserList != null && mUserList.size() > 0) {
            List<String> listTmp = new ArrayList<String>();
            for (PAuthUserIdCardEntity obj : mUserList) {
                listTmp.add(obj.toString());
            }
            mRollTxtView.setList(listTmp);
            mRollTxtView.startScroll();
        }
    }

    /**
     * Returns the orderId of the last item whose vKey equals the SELF key, skipping null items and
     * empty keys; returns null if there is none.
     */
    private String getSelfOrderId(List<PAuthUserEntity> fillInList) {
        String selfOrderId = null;
        for (PAuthUserEntity item : fillInList) {
            if (item != null && (!TextUtils.isEmpty(item.vKey)) &&
                    item.vKey.equals(MemType.SELF.getKey()))//户主信息
            {
                selfOrderId = item.orderId;
            }
        }
        return selfOrderId;
    }

    /**
     * Rebuilds mLinearContent for the given mode. Any other value, such as -1, leaves every view
     * unchanged.
     */
    private void fillInVal(List<PAuthUserEntity> fillInList, int type) {
        if (type == TYPE_SELF_ONLY || type == TYPE_FAMILY_ONLY)//只有自己或只有家属需要认证
        {
            mAuthLiearView.setVisibility(View.GONE);
            mTvStatementOut.setVisibility(View.VISIBLE);
            mLinearContent.removeAllViews();
            if (type == TYPE_SELF_ONLY) {
                // mSelfVal is null when the list has no SELF entry, and it is passed to the view
                // as is.
                PAuthUserEntity mSelfVal = getEntityByType(fillInList, MemType.SELF);
                setAuthenticationStatus(mSelfVal);
                AuthItemView mAddrItemView = new AuthItemView(this);
                mAddrItemView.updateType(1);
                mAddrItemView.updateInfo(mSelfVal);
                mLinearContent.addView(mAddrItemView);
                mBtnTxt.setVisibility(View.VISIBLE);
                authTipsView.setVisibility(View.GONE);
            } else if (type == TYPE_FAMILY_ONLY) {
                mBtnTxt.setVisibility(View.GONE);
                authTipsView.setVisibility(View.GONE);
                // Without a self order id, direct relatives are forced to the non-direct path, so
                // the listener verifies them by ID card instead of by age.
                String selfOrderId = getSelfOrderId(fillInList);
                for (int i = 0; i < fillInList.size(); i++) {
                    PAuthUserEntity item = fillInList.get(i);
                    String vKey = item.vKey;
                    if (vKey.equals(MemType.SELF.getKey())) {
                        continue;//跳过用户信息
                    } else {
                        boolean isDirectRela = MemType.isDirectRela(vKey);

                        if (TextUtils.isEmpty(selfOrderId)) {
                            isDirectRela = false;
                        }
                        AuthItemView mAddrItemView = new AuthItemView(this);
                        mAddrItemView.updateType(2, isDirectRela);
                        mAddrItemView.updateInfo(item);
                        mAddrItemView.setItemListener(mListener);
                        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams
                                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Each card gets the dp_20 dimension as top margin and dp_10 on both
                        // sides.
                        int margTop = (int) (getResources().getDimension(com.zenvotia.common.R.dimen.dp_20));
                        layoutParam.topMargin = margTop;
                        int leftMarg = (int) (getResources().getDimension(com.chad.library.R.dimen.dp_10));
                        layoutParam.leftMargin = leftMarg;
                        layoutParam.rightMargin = leftMarg;
                        mLinearContent.addView(mAddrItemView, layoutParam);
                    }
                }

            }


        } else if (type == TYPE_SELF_FAMILY)//同时显示自己和其它家庭成员信息，需要进行认证
        {
            mLinearContent.removeAllViews();
            mAuthLiearView.setVisibility(View.VISIBLE);
            mTvStatementOut.setVisibility(View.INVISIBLE);
            authTipsView.setVisibility(View.GONE);

            // Type 3 shows either the unverified self alone, with the submit button visible, or
            // every non-self member once self is verified or absent.
            PAuthUserEntity mSelfVal = getEntityByType(fillInList, MemType.SELF);
            setAuthenticationStatus(mSelfVal);
            if (mSelfVal != null && (!mSelfVal.isAuthSucc())) {
                mBtnTxt.setVisibility(View.VISIBLE);
                boolean isDirectRela = MemType.isDirectRela(mSelfVal.vKey);
                //自己验证失败
                mAuthLiearView.updateSetIsSelf(true);
                AuthItemView mAddrItemView = new AuthItemView(this);
                mAddrItemView.updateType(1, isDirectRela);
                mAddrItemView.updateInfo(mSelfVal);
                mAddrItemView.setItemListener(mListener);
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margTop = (int) (getResources().getDimension(com.zenvotia.common.R.dimen.dp_20));
                layoutParam.topMargin = margTop;
                int leftMarg = (int) (getResources().getDimension(com.chad.library.R.dimen.dp_10));
                layoutParam.leftMargin = leftMarg;
                layoutParam.rightMargin = leftMarg;
                mLinearContent.addView(mAddrItemView, layoutParam);
            } else //自己校验通过了才显示
            {
                getSelfOrderId(fillInList);
                mAuthLiearView.updateSetIsSelf(false);
                mBtnTxt.setVisibility(View.GONE);
                int size = fillInList.size();
                for (int i = 0; i < size; i++) {
                    PAuthUserEntity item = fillInList.get(i);
                    String vKey = item.vKey;
                    SDLog.d(TAG, "[fillInVal] key:" + vKey);
                    if (vKey.equals(MemType.SELF.getKey())) {
                        continue;//跳过用户信息
                    } else {
                        boolean isDirectRela = MemType.isDirectRela(vKey);
                        AuthItemView mAddrItemView = new AuthItemView(this);
                        mAddrItemView.setItemListener(mListener);
                        mAddrItemView.updateType(2, isDirectRela);
                        mAddrItemView.updateInfo(item);
                        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams
                                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        int margTop = (int) (getResources().getDimension(com.zenvotia.common.R.dimen.dp_20));
                        layoutParam.topMargin = margTop;
                        int leftMarg = (int) (getResources().getDimension(com.chad.library.R.dimen.dp_10));
                        layoutParam.leftMargin = leftMarg;
                        layoutParam.rightMargin = leftMarg;
                        mLinearContent.addView(mAddrItemView, layoutParam);
                    }
                }
            }
        }
    }

    /**
     * Shows a mismatch toast only when the self entry's idcardVerifyStatus equals 2 and the reload
     * followed a button submit.
     */
    private void setAuthenticationStatus(PAuthUserEntity mSelfVal) {
        if (mSelfVal != null && mSelfVal.idcardVerifyStatus == 2 && isClickSubmitInfo) {
            SdToast.showNormal("身份证件和姓名不匹配");
        }
    }

    /**
     * 显示年龄选项pop
     */
    private void showDialogAgeSelect(final AuthItemView addrItemView) {
        // Called for an age tap. The picker is created and shown before its list is set.
        final PAuthUserEntity infoEntity = addrItemView.getInfoEntity();
        mDialogAge = new AgeSelectDialog(this, R.style.MyDialogBg);
        this.mDialogAge.show();
        this.mDialogAge.setInfo(AgeSelectAdapter.buildDefList());
        // Tag 2 is a selection. Every callback, whatever its tag, closes the picker afterwards.
        mDialogAge.setListener((obj, tag) ->
        {
            if (tag == 2) {
                BAgeEntity item = (BAgeEntity) obj;
                // An entry whose old equals 66 opens the member-quit dialog instead of setting the
                // age, provided the view holds an entity.
                if (item.old == 66 && infoEntity != null) {//弹出引导框
                    showMemberQuitDialog(infoEntity.orderId);
                } else {
                    addrItemView.setAgeInfo(item);
                    if (infoEntity != null) {
                        mDialogAge.setSelectedInfo();
                    }
                }
            }
            hideDialogAge();
        });
        // Marks the current selection when the view already holds an entity.
        if (infoEntity != null) {
            mDialogAge.setSelectedInfo();
        }
    }

    private CustomDialog quitHelpDialog;
    private View quitHelpView;
    /**
     * Shows a dialog whose button sends a sign-out request for orderId; the result arrives in
     * signOutHelp.
     */
    private void showMemberQuitDialog(String orderId) {
        ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_ENTER, "107325", null);
        quitHelpView = View.inflate(this, R.layout.dialog_quit_member, null);
        quitHelpDialog = new CustomDialog(this, quitHelpView, R.style.MyDialog);
        quitHelpDialog.setCancelable(true);
        quitHelpView.findViewById(R.id.tv_goto_member_quit).setOnClickListener(v -> {
            ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107326", null);
            // BadTokenException is caught around show and dismiss, so that acting on a window that
            // is already gone does not crash the app.
            try {
                if (presenter != null) {
                    LoadingDialogUtil.show(AuthActivity.this);
                    presenter.signOutWaterDropHelp(orderId, "7", "该会员在加入计划时已超过最高限制年龄65周岁", "active");
                }
                quitHelpDialog.dismiss();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        });

        try {
            quitHelpDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * On success it reopens the loading dialog and restarts from step 1, which rebuilds the list.
     * On failure only the message is shown and the form stays as it is.
     */
    @Override
    public void onUpdateUInfoByIdCard(int reqCode, Object object, boolean isSucc, String errMsg) {
        LoadingDialogUtil.close();
        if (isSucc) {
            LoadingDialogUtil.show(AuthActivity.this);
            final int reqCode2 = SeqNoGen.getSeqNo();
            this.presenter.reqRecentAuthInfo(reqCode2);
        } else {
            SdToast.showNormal(errMsg);
        }

    }

    @Override
    public void onUpdateUInfoByAge(int reqCode, Object object, boolean isSucc, String errMsg) {
        LoadingDialogUtil.close();
        if (isSucc) {
            LoadingDialogUtil.show(AuthActivity.this);
            final int reqCode2 = SeqNoGen.getSeqNo();
            this.presenter.reqRecentAuthInfo(reqCode2);
        } else {
            SdToast.showNormal(errMsg);
        }
    }

    @Override
    public void signOutHelp(boolean isSuccess, String errorMsg) {
        LoadingDialogUtil.close();
        if (isSuccess){
            VPayResultEntity mResultEntity = new VPayResultEntity();
            mResultEntity.mType = 4;
            PaySuccActivity.startPaySuccActivity(AuthActivity.this,mResultEntity,-1);
        }else {
            SdToast.showNormal(TextUtils.isEmpty(errorMsg) ? "服务异常，请稍后再试" : errorMsg);
        }
    }

    @OnClick(R.id.auth_btn)
    public void onItemClick(View view) {
        isClickSubmitInfo = true;
        if (mType == TYPE_SELF_ONLY || mType == TYPE_SELF_FAMILY) {
            //1.先处理自己的
            AuthItemView myselfView = (AuthItemView) mLinearContent.getChildAt(0);
            PAuthUserEntity info = myselfView.getInfoEntity();
            String idCard = info.idCard;
            if (idCard.contains("x")) {
                idCard = idCard.replace("x", "X");
                info.idCard = idCard;
            }
            final int reqCode = SeqNoGen.getSeqNo();
            if (CommonMethod.getNameIsLegal(info.name, false) &&
                    CommonMethod.iDCardIsLegal(info.idCard)) {
                LoadingDialogUtil.show(AuthActivity.this);
                presenter.reqUpdateUInfoByIdCard(reqCode, info.name, info.idCard, "" + info.orderId, true);
            }
            // The click is reported even when validation blocks the request.
            ReportUtils.businessReport(BusinessNo.BusinessEventType.CLICK, "107310", null);
        }
    }

    /**
     * Validates with toasts. An empty name, a name over 12 characters, or an empty or invalid ID
     * card returns false, and a null info returns true. Example: a 13-character name fails with
     * the 12-character message.
     */
    private boolean submitSelfInfo(PAuthUserEntity info) {
        if (info != null) {
            if (TextUtils.isEmpty(info.name)) {
                SdToast.showNormal("请输入姓名");
                return false;
            } else if (info.name.length() > 12) {
                SdToast.showNormal("本项最多输入12个字");
                return false;
            }

            if (TextUtils.isEmpty(info.idCard)) {
                SdToast.showNormal("请输入身份证号");
                return false;
            } else {
                if (!CommonMethod.iDCardIsLegal(info.idCard)) {
                    SdToast.showNormal("输入身份证有误，请重新输入");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Trace: a non-empty SELF list gives 1. The first non-empty non-SELF list then gives 3 if
     * isAuthProc is set or self is unverified, 2 if there is no self, and otherwise 3. A map with
     * only SELF stays 1.
     */
    private int getTypeByMap(Map<String, List<PAuthUserEntity>> map) {
        int type = -1;
        if (map != null && map.size() > 0) {
            List<PAuthUserEntity> listSelf = map.get(MemType.SELF.getKey());
            if (listSelf != null && listSelf.size() > 0) {
                type = TYPE_SELF_ONLY;
            }
            for (Map.Entry<String, List<PAuthUserEntity>> entry : map.entrySet()) {
                List<PAuthUserEntity> val = entry.getValue();
                if (entry.getKey().equals(MemType.SELF.getKey())) {
                    continue;
                } else if (val != null && val.size() > 0) {
                    if (isAuthProc) {
                        type = TYPE_SELF_FAMILY;
                        break;
                    } else if ((listSelf != null) && (listSelf.size() > 0)
                            && (!listSelf.get(0).isAuthSucc())) {
                        // Setting this makes every later load with family members return
                        // TYPE_SELF_FAMILY, even after self is verified.
                        isAuthProc = true;
                        type = TYPE_SELF_FAMILY;
                        break;
                    } else if (type == -1) {
                        type = TYPE_FAMILY_ONLY;
                        break;
                    } else {
                        type = TYPE_SELF_FAMILY;
                        break;
                    }
                }
            }
            // A self-only result also sets isAuthProc, so a later load that adds family members
            // yields TYPE_SELF_FAMILY.
            if (type == TYPE_SELF_ONLY) {
                isAuthProc = true;
            }
            return type;
        } else {
            return type;
        }
    }

    /**
     * Returns the first non-null item whose vKey matches the type's key, or null when there is
     * none, including for an empty list.
     */
    private PAuthUserEntity getEntityByType(List<PAuthUserEntity> list, MemType mType) {
        PAuthUserEntity mTarget = null;
        for (PAuthUserEntity item : list) {
            if (item != null) {
                if (item.vKey.equals(mType.getKey())) {
                    mTarget = item;
                    break;
                }
            }
        }
        return mTarget;
    }


    /**
     * Shows errMsg in the empty view. Its refresh button restarts from step 1 and shows the
     * loading state without the loading dialog.
     */
    private void initErrStatus(String errMsg) {
        mEmptyView.showErrorState();
        mEmptyView.setErrorTips(errMsg);
        mEmptyView.setBlankListener(new BlankEmptyView.BlankBtnListener() {

            @Override
            public void btnRefresh() {
                mEmptyView.showLoadingState();
                int reqCode = SeqNoGen.getSeqNo();
                presenter.reqRecentAuthInfo(reqCode);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes the age picker and stops the rolling text so neither outlives the page.
        super.onDestroy();
        hideDialogAge();
        if (mRollTxtView != null) {
            mRollTxtView.stopScroll();
        }

    }

    /**
     * Safe to call repeatedly: after the first call mDialogAge is null and nothing happens.
     */
    private void hideDialogAge() {
        if (mDialogAge != null) {
            mDialogAge.cancel();
            mDialogAge = null;
        }
    }
}
