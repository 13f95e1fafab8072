/*
 * Builds the settings screen: each row opens a page, a web view, a support dialog or a version
 * check, and a bottom button logs the user in or out. setupToolbar wires every row and fills the
 * tail texts. The version row sends a request through the presenter, and the answer comes back in
 * onUpgradeInfo. Login is started for a result with REQ_CODE_LOGIN; a successful login or logout
 * sets RESULT_OK and closes this screen. The three dialog fields are kept so that they can be
 * replaced or dismissed, and onDestroy closes all of them.
 */
package com.fendetor.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.Global;
import com.common.IItemListener;
import com.common.SeqNoGen;
import com.common.dialog.CfmDialog;
import com.common.dialog.DialogKF;
import com.common.dialog.SDAlertDialog;
import com.common.views.SettingItemView;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.Utils;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.BaseActivity;
import com.fendetor.ProxyActivity;
import com.fendetor.TestActivity;
import com.fendetor.http.rsp.PUpgradeEntity;
import com.fendetor.main.entity.BKFEntity;
import com.fendetor.manager.DataManager;
import com.fendetor.manager.LoginManager;
import com.fendetor.other.presenter.SettingContract;
import com.fendetor.other.presenter.SettingPersenter;
import com.fendetor.rock.R;
import com.util.IntentProxy;
import com.util.IntentUtils;
import com.util.SdToast;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class SettingActivity extends BaseActivity<SettingPersenter>
        implements SettingContract.CallBack {

    @BindView(R.id.item_common_qu)
    SettingItemView itemQu;
    @BindView(R.id.item_kf)
    SettingItemView itemContactKf;
    @BindView(R.id.item_system_permission)
    SettingItemView itemSystemPermission;
    @BindView(R.id.item_version)
    SettingItemView itemVer;
    @BindView(R.id.setting_btn)
    TextView mTxtBtn;
    @BindView(R.id.item_about)
    SettingItemView itemAbout;
    @BindView(R.id.item_privacy)
    SettingItemView itemPrivacy;
    @BindView(R.id.item_convention)
    SettingItemView itemConvention;

    /**
     * Each dialog field is null when its dialog is not shown; the matching hide method dismisses
     * the dialog and resets the field to null.
     */
    private DialogKF mDialogKF;
    private SDAlertDialog mQuitDialog;
    private CfmDialog mUpgradeDialog;

    /**
     * Request code that onActivityResult matches to recognise a finished login.
     */
    private final int REQ_CODE_LOGIN = 1;


    @Override
    protected void setupToolbar() {
        // All row listeners and tail texts are set after the base toolbar setup, so the bound
        // views must already be assigned when this runs or the calls below would throw.
        super.setupToolbar();

        itemSystemPermission.setItemListener(new IItemListener() {
            @Override
            public void onItemClick(Object object, int type) {
                IntentUtils.gotoActivity(SettingActivity.this, SystemPermissionActivity.class);
            }
        });

        itemPrivacy.setItemListener(new IItemListener() {
            @Override
            public void onItemClick(Object object, int type) {
                String title = getResources().getString(R.string.myinfo_privacy);
                IntentUtils.startWebViewActivity(SettingActivity.this,
                        "https://www.company.example/sd/agreement/concealV2?channel=hz_app_shezhi", title);
            }
        });

        itemConvention.setItemListener(new IItemListener() {
            @Override
            public void onItemClick(Object object, int type) {
                String title = getResources().getString(R.string.user_xie_yi);
                IntentUtils.startWebViewActivity(SettingActivity.this,
                        "https://www.company.example/sd/agreement/convention?channel=hz_app_shezhi", title);
            }
        });

        this.itemAbout.setItemListener((object, type) ->
                IntentUtils.startWebViewActivity(SettingActivity.this,
                        "https://www.company.example/sd/intro?channel=hz_app_shezhi",
                        getResources().getString(R.string.setting_about)));


        // A long press on the About row opens TestActivity, while a normal tap opens the about web
        // page.
        this.itemAbout.setLongItemListener((object, type) ->
                IntentUtils.gotoActivity(SettingActivity.this, TestActivity.class));
        itemQu.setItemListener((object, type) ->
                IntentUtils.startWebViewActivity(SettingActivity.this,
                        "https://www.company.example/sd/question?channel=hz_app_shezhi",
                        getResources().getString(R.string.setting_qa)));

        itemContactKf.setItemListener((object, type) ->
                showDialogKF());
        // The support phone appears as tail text only when DataManager returns an entity;
        // otherwise the row keeps no tail text.
        BKFEntity entity = DataManager.getInstance().buildKFEntity();
        if (null != entity) {
            String phone = entity.phone;
            itemContactKf.setTailInfo(phone);
        }

        // A loading dialog is shown before the request and hidden in onUpgradeInfo; the request
        // carries a new sequence number, the channel and the installed version name.
        itemVer.setItemListener((object, type) -> {
            showLoadingDialog(getResources().getString(R.string.common_loading));
            int seqNo = SeqNoGen.getSeqNo();
            String channel = Utils.getChannel();
            String currentVersion = PackageInfoUtils.getVersionName();
            presenter.reqUpgradeInfo(seqNo, channel, currentVersion);
        });

        String versionName = PackageInfoUtils.getVersionName();
        itemVer.setTailInfo(versionName);

        // The button text is set once here and set again after the sign-out dialog's confirm
        // button runs.
        refreshBtnStatus();
    }

    /**
     * Parses a fixed mini-app URL with IntentProxy; on success it adds the app name as "title" and
     * starts ProxyActivity with request code -1, and if parsing returns null it shows a
     * parse-error toast.
     */
    private void openMiniApp(Object object, int type) {

        String appName = getResources().getString(R.string.app_name);
        final String adUrl = "miniapp://pages/seaMenuPage/index?url=https%3A%2F%2Fwww.shop.example%2Flab%2Fu%2Ff5a1cfad3b479ce1%26channel%3Dsdhz%26subchannel%3DMP_NO_C1_APP_banner%26appid%3DYOUR_WX_APP_ID?miniappid=YOUR_MINIAPP_ID";
        IntentProxy.IntentExtraEntity extraEntity = IntentProxy.parseUrl(adUrl);
        if (null != extraEntity) {
            extraEntity.addParams("title", appName);
            ProxyActivity.startProxyActivity(this, extraEntity, null, -1);
        } else {
            Global.showToast(getResources().getString(R.string.common_url_parse_error));
        }
    }

    /**
     * 切换按钮的文字
     */
    private void refreshBtnStatus() {
        // The button text follows the current login state: the logout label when logged in, the
        // login label otherwise.
        String txt = LoginManager.getInstance().isLogin() ?
                getResources().getString(R.string.login_out) :
                getResources().getString(R.string.login_title);
        mTxtBtn.setText(txt);
    }

    @OnClick(R.id.setting_btn)
    public void onItemClick(View v) {
        int id = v.getId();
        if (R.id.setting_btn == id) {
            // When logged in, a tap opens a confirm dialog instead of logging out at once;
            // otherwise the login screen starts for a result.
            if (LoginManager.getInstance().isLogin()) {
                signOutAccount();
            } else {
                IntentUtils.startLoginActivity(this, REQ_CODE_LOGIN);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result is ignored, so if the user backs out of login this screen stays open.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQ_CODE_LOGIN:
                // A successful login passes RESULT_OK back to this screen's caller and closes the
                // settings page.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public SettingPersenter getPresenter() {
        // A new presenter is built on each call, so callers should obtain it once.
        return new SettingPersenter();
    }

    @Override
    public void onUpgradeInfo(int seqno, PUpgradeEntity entity, boolean success, String msg) {
        // The loading dialog from the version row is hidden first, so it closes on the success
        // path and the failure path alike.
        hideLoadDialog();
        if (success) {
            if (success) {
                // isUpdate is a Boolean, so a null value counts as no update: the user then sees
                // the already-latest toast rather than the upgrade page.
                if (entity.isUpdate != null && entity.isUpdate == true) {
                    String url = "https://www.company.example/tobao/ins-tools/appTransitPage?channel=hz_app_shezhi";
                    IntentUtils.startSysActivity(this, url);
                } else {
                    Global.showToast(getResources().getString(R.string.setting_already_latestver));
                }
            } else {
                Global.showToast(msg);
            }
        } else {
            // On failure the message from the response is shown as it is.
            Global.showToast(msg);
        }
    }

    private void showDialogKF() {
        // Any open support dialog is closed first, so at most one exists at a time.
        hideDialogKF();
        mDialogKF = new DialogKF(this, R.style.MyDialogBg);
        mDialogKF.show();
        BKFEntity entity = DataManager.getInstance().buildKFEntity();
        mDialogKF.setInfo(entity);
        mDialogKF.setItemListener((object, type) -> {
            // Item type 2 starts a call: the phone from the entity is used when present, otherwise
            // the number from the string resource. Every item type closes the dialog afterwards.
            if (type == 2) {
                String phone = getContext().getResources().getString(R.string.common_kf_number);
                if (null != entity) phone = entity.phone;
                applyPermission(this, phone);
            }
            hideDialogKF();
        });
    }

    private void applyPermission(Activity act, String kfNumber) {
        // The CALL_PHONE permission is requested at run time. When it is granted the call starts
        // with the given activity; when it is denied a toast tells the user to enable the phone
        // permission in settings. These callbacks run after the support dialog has already closed.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {

                        IntentUtils.startCall(act, kfNumber);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        SdToast.showNormal("未取得您的电话使用权限。请前往设置-应用权限-打开电话权限。");
                    }
                })
                .start();
    }

    private void hideDialogKF() {
        if (mDialogKF != null) {
            mDialogKF.dismiss();
            mDialogKF = null;
        }
    }

    private void signOutAccount() {
        // The negative button has an empty handler, so it only closes the dialog.
        mQuitDialog = new SDAlertDialog.Builder(this)
                .setTitle(R.string.login_out_hint)
                .setMessage(getResources().getString(R.string.sign_out_desc))
                .setNegativeButton(R.string.setting_no, (dialog, which) -> {
                })
                .setPositiveButton(R.string.setting_yes, (dialog, which) -> {
                    // Login state is checked again on confirm. If logged in, it logs out, posts a
                    // LoginEvent with null and 1, returns RESULT_OK and finishes. Otherwise it
                    // opens login for a result.
                    if (LoginManager.getInstance().isLogin()) {
                        LoginManager.getInstance().logOut();
                        LoginEvent.post(null, 1);
                        SettingActivity.this.setResult(RESULT_OK);
                        SettingActivity.this.finish();
                    } else {
                        IntentUtils.startLoginActivity(SettingActivity.this, REQ_CODE_LOGIN);
                    }
                    // Runs on both branches, so the button text matches the state after the dialog
                    // action.
                    refreshBtnStatus();
                }).create();
        mQuitDialog.show();
    }


    private void hideQuitDialog() {
        if (mQuitDialog != null) {
            // Uses cancel rather than dismiss; no cancel listener is set on this dialog, so both
            // end the same way here.
            mQuitDialog.cancel();
            mQuitDialog = null;
        }
    }

    private void showUpgradeDialog(PUpgradeEntity entity) {
        // The upgrade dialog reads entity.title, desc and forceUpdate, so the entity must not be
        // null. Any previous upgrade dialog is closed first.
        hideUpgradeDialog();
        mUpgradeDialog = new CfmDialog(this, R.style.MyDialogBg);
        mUpgradeDialog.show();
        mUpgradeDialog.setItemListener((object, type) -> {
            // Type 1 (left button) closes the dialog. Type 2 opens the upgrade page but leaves the
            // dialog open.
            if (type == 1) {
                hideUpgradeDialog();
            } else if (type == 2) {
                String url = "https://www.company.example/tobao/ins-tools/appTransitPage?channel=hz_app_shezhi";
                IntentUtils.startSysActivity(this, url);
            }
        });
        String title = entity.title;
        String leftString = getResources().getString(R.string.common_cancle);
        String rightString = getResources().getString(R.string.common_upgrade);
        mUpgradeDialog.setInfo(title, leftString, rightString);

        String tip = entity.desc;
        mUpgradeDialog.setContents(tip);

        // When forceUpdate equals 1, the dialog can't be cancelled and the left button is hidden,
        // so upgrading is the only choice left.
        if (null != entity.forceUpdate && 1 == entity.forceUpdate) {
            mUpgradeDialog.setMCancleAble(false);
            mUpgradeDialog.hideBtnLeft();
        }
    }

    private void hideUpgradeDialog() {
        if (mUpgradeDialog != null) {
            mUpgradeDialog.dismiss();
            mUpgradeDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // All three dialogs are closed here so none outlives the activity window.
        super.onDestroy();
        hideQuitDialog();
        hideUpgradeDialog();
        hideDialogKF();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A page-enter event is reported on every resume, including a return from a page this
        // screen opened.
        ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_ENTER, "107415", null);
    }

    @Override
    protected int getTitleResId() {
        return R.string.setting_title;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_layout;
    }

    /**
     * Left empty because all view setup happens in setupToolbar.
     */
    @Override
    public void init(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Push register and unbind callbacks from the contract need no action on this screen.
     */
    @Override
    public void registerPush(boolean result, String data) {

    }

    @Override
    public void unBindPush(boolean result, String data) {

    }
}
