/*
 * Hosts a web page in the Tencent X5 WebView and connects it to the native app. It supplies the
 * base activity with cookies, a user agent, the QQ, WeChat and Weibo share presenters, and a JS
 * bridge object. When the page asks for a file, the accept type is routed in one of two ways: to a
 * content picker behind a storage-permission check, or to a dialog that offers camera recording or
 * picking a video. The picked Uri comes back through onActivityResult and onResult to whichever
 * page callback was stored. Bridge messages named "paySeq" open the cashier and "jumpAuth" opens
 * the auth screen; any other method is looked up as a page-jump strategy on the UI thread, and
 * that strategy can reveal the share icon.
 */
package com.fendetor.webview;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.Global;
import com.common.dialog.DialogKF;
import com.google.gson.Gson;
import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.business.share.model.ShareBean;
import com.zenvotia.business.share.model.WxInfo;
import com.zenvotia.business.share.presenter.QQPresenter;
import com.zenvotia.business.share.presenter.SinaPresenter;
import com.zenvotia.business.share.presenter.WXPresenter;
import com.zenvotia.business.weixin.WXManager;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.DisplayUtils;
import com.zenvotia.common.utils.SdToast;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.common.view.AdaptionSizeTextView;
import com.zenvotia.webview.model.Mutual;
import com.zenvotia.webview.model.UserAgent;
import com.zenvotia.webview.view.SdTenCentX5WebView;
import com.zenvotia.webview.view.SdWebViewActivity;
import com.fendetor.auth.AuthActivity;
import com.fendetor.dialog.MLoadingDialog;
import com.fendetor.dialog.ShareDialog;
import com.fendetor.manager.LoginManager;
import com.fendetor.pay.CashierActivity;
import com.fendetor.pay.SoutUtil;
import com.fendetor.pay.entity.CashierEntity;
import com.fendetor.rock.MainActivity;
import com.fendetor.rock.R;
import com.fendetor.webview.entity.JsPageEnum;
import com.fendetor.webview.entity.JsShareEntity;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.util.SDLog;
import com.util.StatusBarUtil;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * ARouter path under which other modules can open this activity without a direct class reference.
 */
@Route(path = "/webViewModule/act/start")
public class MutualWebViewActivity extends SdWebViewActivity {

    /**
     * Values passed through reqStoragePermission to storageGranted to choose between choosePhoto
     * and uploadVideo; they are not activity request codes.
     */
    public static final int STRORAGE_PICTRUE = 1;
    public static final int STRORAGE_UPLOAD_VIDEO = 2;
    /**
     * Used as the scope of the Weibo AuthInfo built in addCommonPresenter.
     */
    public static final String SCOPE = "all";


    /**
     * The one custom toast; showToast cancels it before creating the next, so a new message
     * replaces the old one instead of queuing behind it.
     */
    private Toast toast;
    /**
     * Recreated on every showLoadingDialog and set back to null on hide, so at most one loading
     * dialog exists.
     */
    private MLoadingDialog mDialogLoading;
    /**
     * Video-source dialog; it is null whenever it is not on screen, because hideVideoDialog always
     * clears it.
     */
    private DialogKF mDialogKF;
    private ShareDialog mDialogShare;

    /**
     * <h1>true,主界面回退</h1>
     * <h1>false，结束界面</h1>
     */
    private boolean needToMain = false;

    /**
     * webview顶部bar
     */
    private View mTitleBarView;

    /**
     * Written only by setTitleText, which ignores empty titles, so the layout's own text stays
     * until a non-empty title arrives.
     */
    private AdaptionSizeTextView mMTvTitle;
    /**
     * Hidden in initTitleBar and shown only by the bridge callback showShareIcon.
     */
    ImageView mMIvShare;

    /**
     * 分享组件
     */
    private QQPresenter qqPresenter;
    /**
     * Shares both to a WeChat chat and to Moments; the Moments case sets isZone on the bean.
     */
    private WXPresenter wxPresenter;
    /**
     * 微博分享
     */
    private SinaPresenter sinaPresenter;


    /**
     * Set by a page-jump strategy through showShareIcon; while it is null, tapping the share icon
     * does nothing.
     */
    JsShareEntity shareEntity;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The back listener reads needToMain when it is clicked, not when it is created, so the
        // value assigned below still takes effect.
        super.onCreate(savedInstanceState);

        //返回时是否回到主界面
        needToMain = getIntent().getBooleanExtra("key_public", false);
    }

    @Nullable
    @Override
    protected void handleIntent2(Intent intent) {
        super.handleIntent2(intent);

    }

    @Override
    public BasePresenter[] addCommonPresenter() {
        // The same WxInfo is registered with WXManager and handed to WXPresenter, so both use one
        // configuration.
        WxInfo wxInfo = new WxInfo("YOUR_WECHAT_APP_ID", "wechat_sdk");
        WXManager.createInstance(wxInfo);
        qqPresenter = new QQPresenter("YOUR_QQ_APP_ID");
        wxPresenter = new WXPresenter(wxInfo);
        // Only the QQ presenter is initialised here; the Weibo presenter is initialised right
        // before each Weibo share in showShareDialog.
        qqPresenter.init();
        AuthInfo info = new AuthInfo(Global.getContext(), "YOUR_WEIBO_APP_KEY", "http://sns.whalecloud.com/sina2/callback", SCOPE);
        sinaPresenter = new SinaPresenter(info);

        return new BasePresenter[]{qqPresenter, wxPresenter, sinaPresenter};
    }

    @Override
    public String[] addCookieDomain() {
        // Cookie domains given to the base activity; the leading dot is the cookie form that also
        // covers subdomains.
        return new String[]{".site-one.example", ".site-two.example", ".site-three.example", ".site-four.example"};
    }

    @Override
    public Map<String, String> getCookieMap() {
        // Stays empty when no user is logged in; isBindMobile is turned into the text "true" or
        // "false" by string concatenation.
        Map<String, String> cookies = new HashMap<>();
        UserInfo userInfo = LoginManager.getInstance().getUserInfo();
        if (null != userInfo) {
            cookies.put("nickname", userInfo.getNickname());
            cookies.put("isBindMobile", userInfo.isBindMobile() + "");
        }
        return cookies;
    }

    @Override
    protected void setTouchToCloseKeyboard() {
        super.setTouchToCloseKeyboard();
        Log.d(className, "[initEvent]...");

    }

    @Override
    protected UserAgent getUserAgentConfig() {
        UserAgent userAgent = new UserAgent();
        userAgent.appName = "sample-app";
        return userAgent;
    }

    @Override
    protected void initData() {
        super.initData();

        // The bar colour is set first, then light mode, so the status-bar icons are drawn dark on
        // the light bar colour.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.common_eee));
        StatusBarUtil.StatusBarLightMode(this);
        initTitleBar();
        // Created only for what its constructor does to this activity; no reference to it is kept.
        new AndroidBug5497Workaround(this);

    }

    /**
     * 调用摄像头录制视频
     */
    private boolean startRecord() {
        initPhotoError();
        File saveDir = new File(getContext().getExternalFilesDir(null), "video");
        // The return value of mkdirs is ignored; a directory that already exists is fine.
        saveDir.mkdirs();
        String savePath = saveDir.getPath() + "/";
        // File name is the current time in milliseconds, e.g. 1700000000000.mp4 under the app's
        // external files dir.
        String saveName = System.currentTimeMillis() + ".mp4";


        File file = new File(savePath + saveName);
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 设置系统视频录制的质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 设置视频存储的路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // 设置视频录制的最长时间
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 4);


        // Stays false only when startActivityForResult throws, for example when no app handles
        // ACTION_VIDEO_CAPTURE; takeVideo then shows the camera-error toast.
        boolean hasBeenHandledAlready = false;
        try {
            startActivityForResult(intent, REQUEST_CODE_RECORD_VIDEO);
            hasBeenHandledAlready = true;
        } catch (Exception e) {
            SDLog.e(className, e);
        }

        return hasBeenHandledAlready;
    }

    /**
     * 重置 StrictMode 的 VmPolicy，以便把 file:// Uri 交给相机
     */
    private void initPhotoError() {
        // A fresh builder with no detections is installed, replacing whatever VM policy was in
        // force.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * 按文件类型打开图片或视频的选择
     */
    private void openFileChooserImplForAndroid(final String acceptType) {
        //从内存中选取文件
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(acceptType);

        // A substring match, so types such as "image/png" or "video/mp4" are routed the same way
        // as the wildcards.
        if (acceptType.contains("image")) {
            reqStoragePermission(STRORAGE_PICTRUE, intent);
        } else if (acceptType.contains("video")) {

            showVideoDialog(intent);
        } else {
            reqStoragePermission(STRORAGE_PICTRUE, intent);
        }
    }

    private void reqStoragePermission(int permisson, final Intent intent) {
        // With the permission already held the picker opens at once; otherwise a runtime request
        // decides.
        if (AndPermission.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            storageGranted(permisson, intent);
        } else {
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(permissions -> {
                        storageGranted(permisson, intent);
                    })
                    .onDenied(permissions -> {
                        // On denial the page's pending callback is answered with null, so the page
                        // is not left waiting for a file.
                        onResult(null);
                        SdToast.showNormal("未取得您的相机使用权限。请前往设置-应用权限-打开储存权限。");
                    }).start();
        }
    }

    /**
     * Any permission value other than the two constants falls through and does nothing.
     */
    private void storageGranted(int permisson, final Intent intent) {
        if (permisson == STRORAGE_PICTRUE) {
            choosePhoto(intent);
        } else if (permisson == STRORAGE_UPLOAD_VIDEO) {
            uploadVideo(intent);
        }
    }

    private void uploadVideo(Intent intent) {
        boolean hasBeenHandledAlready = false;
        // Wrapping the intent in a chooser makes the system list every app that can supply the
        // requested type.
        Intent video = Intent.createChooser(intent, getResources().getString(R.string.mutual_webview_vedio));
        try {
            startActivityForResult(video, CHOOSE_FILE_REQUEST_CODE);
            hasBeenHandledAlready = true;
        } catch (Exception e) {
            SDLog.e(className, e);
        }

        // Only reached when starting the chooser threw an exception.
        if (!hasBeenHandledAlready) {
            showToast(getResources().getString(R.string.mutual_webview_gallery_error));
        }
    }

    private void choosePhoto(final Intent intent) {
        boolean hasBeenHandledAlready = false;
        Intent target = Intent.createChooser(intent, getResources().getString(R.string.mutual_webview_pic));
        target.addCategory(Intent.CATEGORY_DEFAULT);

        try {
            startActivityForResult(target, CHOOSE_FILE_REQUEST_CODE);
            hasBeenHandledAlready = true;
        } catch (Exception e) {
            SDLog.e(className, e);
        }

        if (!hasBeenHandledAlready) {
            showToast(getResources().getString(R.string.mutual_webview_gallery_error));
        }
    }

    private void showVideoDialog(Intent intent) {
        // Because hideVideoDialog has just set mDialogKF to null, the check below always passes,
        // and each call builds a new dialog bound to the current intent.
        hideVideoDialog();

        if (mDialogKF == null) {
            mDialogKF = new DialogKF(this, R.style.MyDialogBg);
            // The dialog cannot be dismissed by back or by an outside tap, so the user has to
            // choose one of its items.
            mDialogKF.setCancelable(false);
            mDialogKF.setCanceledOnTouchOutside(false);
            // Item 1 records with the camera (the CAMERA permission is requested if needed), item
            // 2 picks a video through the storage check, and item 3 answers the page with null;
            // the dialog is dismissed after any item.
            mDialogKF.setItemListener((dialogInterface, i) -> {
                if (i == 1) {
                    //打开相机
                    if (AndPermission.hasPermissions(this, Manifest.permission.CAMERA)) {
                        takeVideo();
                    } else {
                        AndPermission.with(this)
                                .runtime()
                                .permission(Manifest.permission.CAMERA)
                                .onGranted(permissions -> {
                                    takeVideo();
                                })
                                .onDenied(permissions -> {
                                    onResult(null);
                                    SdToast.showNormal("未取得您的相机使用权限。请前往设置-应用权限-打开相机权限。");
                                }).start();
                    }
                } else if (i == 2) {
                    // STRORAGE_UPLOAD_VIDEO makes storageGranted call uploadVideo with the
                    // captured GET_CONTENT intent.
                    reqStoragePermission(STRORAGE_UPLOAD_VIDEO, intent);
                } else if (i == 3) {
                    onResult(null);
                }

                hideVideoDialog();
            });
            mDialogKF.show();

            String strCancle = getResources().getString(R.string.common_cancle);
            mDialogKF.setInfo("拍摄视频", "上传视频", strCancle);
        }
    }

    private void takeVideo() {
        boolean hasBeenHandledAlready = false;
        // startRecord returns false when no camera activity could be started, and that case gets a
        // toast.
        if (startRecord()) {
            hasBeenHandledAlready = true;
        }
        if (!hasBeenHandledAlready) {
            showToast(getResources().getString(R.string.mutual_webview_cammera_error));
        }
    }

    private void hideVideoDialog() {
        if (mDialogKF != null) {
            mDialogKF.dismiss();
            mDialogKF = null;
        }
    }


    @Override
    protected SdTenCentX5WebView.IFileChooser getFileChooser() {
        return fileChooser;
    }

    /**
     * 选择图片视频
     */
    SdTenCentX5WebView.IFileChooser fileChooser = new SdTenCentX5WebView.IFileChooser() {
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            SDLog.d(className, "[openFileChooser] file chooser... s:" + acceptType + " s1:" + capture);

            String type = acceptType;
            if (TextUtils.isEmpty(acceptType)) {
                type = "*/*";
            }
            mUploadCallbackAbove41 = uploadMsg;
            openFileChooserImplForAndroid(type);
        }


        @Override
        public void onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> uploadMsg,
                                      WebChromeClient.FileChooserParams fileChooserParams) {

            SDLog.d(className, "[onShowFileChooser] file chooser... params:" + fileChooserParams);

            String[] types = fileChooserParams.getAcceptTypes();
            String type = "*/*";
            if (null != types && types.length > 0 && !TextUtils.isEmpty(types[0])) {
                type = types[0];
            }
            SDLog.d(className, "[onShowFileChooser] array:" + (types == null ? 0 : types.length) + " type[0]:" + type);
            mUploadCallbackAbove5 = uploadMsg;
            openFileChooserImplForAndroid(type);
        }


    };

    protected void initTitleBar() {
        // Inflated without a parent and then handed to the base activity through addTitleBarView.
        mTitleBarView = LayoutInflater.from(this).inflate(R.layout.mutual_title_layout, null);
        addTitleBarView(mTitleBarView);

        mMTvTitle = mTitleBarView.findViewById(com.zenvotia.common.R.id.tv_title);
        mMTvTitle.setGravity(Gravity.CENTER);
        ImageView back = mTitleBarView.findViewById(com.zenvotia.common.R.id.iv_back);
        back.setVisibility(View.VISIBLE);


        mMIvShare = mTitleBarView.findViewById(com.zenvotia.common.R.id.iv_share);
        mMIvShare.setOnClickListener(view -> {
            if (shareEntity != null) {
                showShareDialog(shareEntity);
            }

        });

        // Back either restarts the main screen or returns RESULT_OK (-1) to the caller; the page
        // is finished in both cases.
        back.setOnClickListener(view -> {
            if (needToMain) {
                startMainPage();
            } else {
                setResult(-1);
            }
            finish();
        });
        mMIvShare.setVisibility(View.GONE);

        // When the extra is missing or empty, setTitleText leaves the title unchanged.
        String title = getIntent().getStringExtra("key_web_view_title");
        setTitleText(title);
    }


    /**
     * 展示分享dialog
     */
    final void showShareDialog(JsShareEntity entity) {
        // Any open share dialog is dismissed first, so each call shows exactly one new dialog.
        hideShareDialog();

        mDialogShare = new ShareDialog(this, R.style.MyDialogBg);
        mDialogShare.show();
        // 底部分享页面点击事件监听
        mDialogShare.setItemListener((dialog, postion) -> {
            // A new bean is built on each click; position 3 sets isZone on it, while position 5
            // builds a separate bean; positions outside 2–6 are ignored.
            ShareBean bean = entity.buildShareBean();
            switch (postion) {
                case 2:
                    //微信操作
                    wxPresenter.share(bean);
                    break;
                case 3:
                    //微信朋友圈
                    bean.isZone = true;
                    wxPresenter.share(bean);
                    break;
                case 4:
                    //qq 操作
                    qqPresenter.share(bean);
                    break;
                case 5:
                    //qq 空间
                    ShareBean bean1 = entity.buildShareBean();
                    bean1.isZone = true;
                    qqPresenter.share(bean1);
                    break;
                case 6:
                    //微博
                    sinaPresenter.init();
                    sinaPresenter.share(bean);
                    break;
                default:
                    break;
            }
        });
    }

    private void hideShareDialog() {
        if (mDialogShare != null) {
            mDialogShare.dismiss();
            mDialogShare = null;
        }
    }

    protected void setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            mMTvTitle.setText(title);
        }
    }


    /**
     * Builds a one-line debug string from a bridge message; a null message gives "", and the
     * common fields appear only when common is present.
     */
    private String mutual2Str(Mutual mutual) {
        if (mutual != null) {
            if (null != mutual.common) {
                return "method:" + mutual.method
                        + " custom:" + mutual.custom
                        + " Common.FuncName:" + mutual.common.cbFuncName
                        + " needLogin:" + mutual.common.needLogin;
            } else {
                return "method:" + mutual.method
                        + " custom:" + mutual.custom;
            }
        } else {
            return "";
        }
    }

    @Override
    protected void onDestroy() {
        // Every dialog is dismissed here so that none keeps a window after the activity ends.
        super.onDestroy();
        hideLoadingDialog();
        hideShareDialog();
        hideVideoDialog();
    }

    private void startMainPage() {
        // NEW_TASK together with CLEAR_TASK clears the existing task, so MainActivity becomes its
        // only activity; CLEAR_TOP is set first and the others are added to it.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(intent);
    }


    @Override
    protected String getJsBridgeName() {
        // The name handed to the base class along with the object from getJsBridge.
        return "JSBridge";
    }

    @Override
    protected Object getJsBridge() {
        // Returns a new bridge on each call, bound to this activity.
        return new SdWebViewBridge(this);
    }

    public class SdWebViewBridge extends WebViewBridge {
        SdWebViewBridge(MutualWebViewActivity activity) {
            super(activity);
            // Stores a weak reference in activityRef, while the dispatch below reaches the
            // activity through the inner-class outer reference returned by getActivity.
            this.activityRef = new WeakReference<>(activity);
        }


        @Override
        protected void onMutualReceived(final Mutual mutual) {
            // The base handling runs first; after that, a null message or an empty method is
            // ignored here.
            super.onMutualReceived(mutual);
            if (null == mutual || StringUtils.isEmpty(mutual.method)) {
                return;
            }
            // For payment, custom must hold JSON for CashierEntity; the order id, signature and
            // order type are copied from the nested payInfo to the top level, and a missing
            // payInfo stops the flow.
            if ("paySeq".equals(mutual.method)) {
                if (mutual.custom == null || StringUtils.isEmpty(mutual.custom.toString())) {
                    return;
                }

                CashierEntity entity = new Gson().fromJson(mutual.custom.toString(),CashierEntity.class);
                if (entity != null){
                    CashierEntity.PayInfoBean payInfoBean = entity.getPayInfo();
                    if (payInfoBean == null ){
                        return;
                    }
                    entity.setPayServiceOrderId(payInfoBean.getPayServiceOrderId());
                    entity.setSignature(payInfoBean.getSignature());
                    entity.setUnifiedOrderType(payInfoBean.getUnifiedOrderType());

                    // No cashier screen is started from an activity that is already finishing.
                    if(MutualWebViewActivity.this.isFinishing()) {
                        return;
                    }

                    CashierActivity.startActivity(MutualWebViewActivity.this,entity);
                }
                return;
            } else if ("jumpAuth".equals(mutual.method)) {
                // Like paySeq, this runs on the thread that delivered the message and is not
                // posted.
                AuthActivity.startAuthActivity(MutualWebViewActivity.this);

            } else {
                // Other methods are posted to the UI thread because their callbacks touch views
                // such as mMIvShare.
                Global.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        String method = mutual.method;
                        JSONObject custom = mutual.custom;
                        if (!TextUtils.isEmpty(method)) {
                            // A method with no matching strategy is only logged.
                            JsPageJumpStrategy strategy = JsPageEnum.getStrategyByMethod(method);

                            SDLog.d(getActivity().className, "[dispatchMethod] method:" + method);
                            SoutUtil.sout(getActivity().className, "[dispatchMethod] method:" + method);

                            if (strategy != null) {
                                SDLog.d(getActivity().className, "[dispatchMethod] strategy:" + strategy);
                                SoutUtil.sout(getActivity().className, "[dispatchMethod] strategy:" + strategy);

                                // The jump happens only when the strategy accepts the custom
                                // payload.
                                boolean succ = strategy.parseInfo(custom);

                                SDLog.d(getActivity().className, "[dispatchMethod] succ:" + succ);
                                SoutUtil.sout(getActivity().className, "[dispatchMethod] succ:" + succ);

                                if (succ) {
                                    // The callbacks let the target page either store a share
                                    // entity and reveal the share icon, or open the share dialog
                                    // straight away.
                                    strategy.jump2(getActivity(), -1, new IJsCallBackListener() {
                                        @Override
                                        public void showShareIcon(JsShareEntity entity) {
                                            getActivity().shareEntity = entity;
                                            getActivity().mMIvShare.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void showShareDialog(JsShareEntity entity) {
                                            getActivity().showShareDialog(entity);
                                        }
                                    });
                                }
                            }

                        }
                    }
                });

            }

        }

        /**
         * Returns the outer activity through a strong reference.
         */
        private MutualWebViewActivity getActivity() {
            return MutualWebViewActivity.this;
        }
    }


    @Override
    public void onBackPressed() {
        // Back goes through the base goBackOrFinish instead of the default Activity behaviour.
        goBackOrFinish();
    }

    
    public void showLoadingDialog() {
        // The existing loading dialog is dismissed first, so repeated calls never stack dialogs.
        hideLoadingDialog();
        String strLoading = getResources().getString(R.string.common_loading);

        mDialogLoading = new MLoadingDialog(this, R.style.MyDialogBg);
        mDialogLoading.show();
        mDialogLoading.setTips(strLoading);
    }

    public void hideLoadingDialog() {
        if (mDialogLoading != null) {
            mDialogLoading.dismiss();
            mDialogLoading = null;
        }
    }

    public void showToast(String msg) {
        // Forwards with 500 as the duration argument.
        showToast(msg, 500);
    }

    public void showToast(String msg, int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // The previous toast is cancelled so that only the newest message shows.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }

        toast = new Toast(this);
        View view = getLayoutInflater().inflate(R.layout.toast_custom_subscribe, null);
        TextView text = view.findViewById(R.id.toast_text);
        text.setText(msg);
        toast.setView(view);
        toast.setDuration(duration);
        int h = DisplayUtils.getInstance(Global.getContext()).getScreenWidth();
        // The vertical offset is a quarter of the screen width plus 20; for a width of 1080 that
        // gives 290.
        toast.setGravity(Gravity.TOP, 0, h / 4 + 20);
        toast.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked Uri is read from data alone; missing data, as after a cancelled pick, sends
        // null to the page.
        if (requestCode == CHOOSE_FILE_REQUEST_CODE) {
            Uri result = null;
            if (data != null) {
                result = data.getData();
            }

            if (result != null) {
                String imagePath = result.toString();
            }

            onResult(result);
        } else if (requestCode == REQUEST_CODE_RECORD_VIDEO) {
            Uri videoUri = null;
            if (data != null) {
                videoUri = data.getData();
            }

            if (videoUri != null) {
                String path = videoUri.toString();
            }

            onResult(videoUri);
        } else {
            // Any other request code is treated as a possible Weibo authorisation result.
            if (sinaPresenter != null) {
                sinaPresenter.authorizeCallBack(requestCode, resultCode, data);
            }
        }


    }

    /**
     * The array callback takes precedence over the single callback; when neither is set the result
     * is dropped.
     */
    private void onResult(Uri result) {

        if (mUploadCallbackAbove5 != null) {
            if (result != null) {
                mUploadCallbackAbove5.onReceiveValue(new Uri[]{result});
            } else {
                mUploadCallbackAbove5.onReceiveValue(null);
            }
        } else if (mUploadCallbackAbove41 != null) {

            if (result != null) {
                mUploadCallbackAbove41.onReceiveValue(result);
            } else {
                mUploadCallbackAbove41.onReceiveValue(null);
            }
        }

    }


    /**
     * Set by fileChooser.openFileChooser and answered in onResult.
     */
    private ValueCallback<Uri> mUploadCallbackAbove41;
    /**
     * Set by fileChooser.onShowFileChooser; onResult wraps a non-null Uri in a one-element array
     * for it.
     */
    private ValueCallback<Uri[]> mUploadCallbackAbove5;
    /**
     * Request codes that onActivityResult matches; they share their numbers with the storage
     * constants but are used for a separate purpose.
     */
    private final int CHOOSE_FILE_REQUEST_CODE = 1;
    private final int REQUEST_CODE_RECORD_VIDEO = 2;

    private final int TYPE_VIDEO = 1;
    private final int TYPE_PIC = 2;
}
