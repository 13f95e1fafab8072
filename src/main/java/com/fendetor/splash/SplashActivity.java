/*
 * Runs the launch screen: on a first install it shows a consent dialog whose clickable spans open
 * the agreement pages, otherwise it requests splash content straight away through SplashManager.
 * The listener picks an image URL, loads it with Glide and shows it with a skip countdown, or
 * falls back to a short delay. Every exit path funnels through the shared rDelay runnable or a
 * direct startMainPage call. The pending runnables live on the Global UI handler, so onDestroy
 * must remove them.
 */
package com.fendetor.splash;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.Global;
import com.common.dialog.CfmDialog;
import com.zenvotia.account.presenter.TokenPresenter;
import com.fendetor.base.BaseActivity;
import com.fendetor.http.rsp.AdvertisementEntity;
import com.fendetor.http.rsp.PSplashStarEntity;
import com.fendetor.manager.SplashManager;
import com.fendetor.rock.MainActivity;
import com.fendetor.rock.R;
import com.fendetor.widget.dialog.CommonDialog;
import com.util.CommonMethod;
import com.util.IntentUtils;
import com.util.SDLog;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends BaseActivity implements View.OnClickListener,
        TextClick.OnTextClickListener {

    private final int REQ_CODE_PERMISSION = 1;
    private CfmDialog mDialogCfg;

    @BindView(R.id.img_logo_bottom)
    ImageView imgLogoBottom;

    @BindView(R.id.rela_splash)
    RelativeLayout mRelaSplash;

    @BindView(R.id.img_splash_ad)
    ImageView mImgAdLogo;

    @BindView(R.id.skip_txtview)
    TextView mTxtSkipView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding has to run before anything touches the view fields, since the skip listener
        // below and the Glide callback dereference them.
        ButterKnife.bind(this);

        //判断是否初次安装
        if (!InstalledVersionManager.getInstance().isNewInsall()) {
            // Returning installs request splash content immediately; on a first install start() is
            // deferred until the positive dialog button calls it.
            start();
        } else {
            showProtocolDialog();
        }
        // Registered on both branches, so the skip text is clickable whether or not the dialog is
        // showing.
        mTxtSkipView.setOnClickListener(this);
    }

    private void startMainPage() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so the main screen becomes
        // its root and the back key cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // This is the finish override below, so leaving here also suppresses the transition
        // animation.
        finish();
    }

    private void start() {
        // mSplashListener is a field initialised at construction, so it is already set by the time
        // onCreate reaches this call.
        SplashManager.getInstance().reqSplashAdCfg(mSplashListener);
    }

    /**
     * This is the single navigation step that every timer path posts. It is removed before each
     * repost, so only the most recent delay decides when the main page opens.
     */
    Runnable rDelay = new Runnable() {
        @Override
        public void run() {
            // Skips navigation when the activity is already leaving, e.g. after a skip tap or an
            // ad tap finished it first.
            if (SplashActivity.this.isFinishing()) {
                return;
            }

            SplashActivity.this.startMainPage();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void hideDialogCfg() {
        if (mDialogCfg != null) {
            mDialogCfg.dismiss();
            mDialogCfg = null;
        }
    }

    @Override
    public TokenPresenter getPresenter() {
        return new TokenPresenter<>();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Consuming the back key keeps the user on the splash until a timer, skip or
                // dialog button moves on.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideDialogCfg();

        // Both runnables sit on a shared handler and would otherwise still fire against this
        // destroyed activity.
        Global.removeRunnable(this.rTimerDown);
        Global.removeRunnable(this.rDelay);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 disables the exit animation for every finish path.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onNetworkConnected() {}

    @Override
    public void onClick(View view) {
        if(view == mTxtSkipView) {
            startMainPage();
        }
    }

    private void showProtocolDialog() {
        String title = "为保护您的合法权益，请您充分阅读并理解《用户协议》和《隐私政策》。\n" +
                "1.\t为了您能够正常使用我们的产品和服务，我们需要申请获取存储的读取和写入权限，以便将应用的缓存数据保存到您的设备。\n" +
                "2.\t为了保障您的账号及交易安全，我们会申请获取您读取通话状态权限，以收集设备识别码，用于用户统计分析、安全验证与保护。\n" +
                "3.\t当您在APP内拨打我们的客服电话进行沟通时，我们会向您申请获取拨打电话权限。\n" +
                "4.\t当您在使用互助产品或服务过程中，需要拍摄就诊证明等图片用于上传证明互助需求真实性时，我们会向您申请获取相机权限。\n" +
                "您可以通过您的移动设备系统权限设置或者我们提供的系统权限设置界面随时关闭上述权限。关闭非服务所必需的权限不会影响您使用示例平台产品的基本功能。";
        // These are character offsets into title for the two clickable spans; they must be
        // recounted whenever the text changes.
        SpannableStringBuilder spannableText = setHyperText(title, 19, 25, 26, 32);

        CommonDialog commonDialog = new CommonDialog(this);
        // Both cancel flags are off, so the dialog can only be closed through one of its two
        // buttons.
        commonDialog.setCancelOnTouchOutside(false)
                .setCancelabled(false)
                .setDialogType(CommonDialog.DialogTypeEnum.TWO_BTN)
                .setContentMovementMethod(true)
                .setLeftButton("不同意并退出")
                .setRightButton("同意并使用")
                .setTitleStr("温馨提示")
                .setContentMovementMethod(true)
                .setContent(spannableText)
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores rapid repeat taps so the init event and start() are not
                        // triggered twice.
                        if (CommonMethod.isSlowFastDoubleClick()) {
                            return;
                        }
                        // Persisting the install version off the UI thread means isNewInsall
                        // reports false on later launches.
                        Schedulers.io().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                // Sticky posting lets subscribers that register later still
                                // receive the init event.
                                EventBus.getDefault().postSticky(new InitAppEvent());
                                InstalledVersionManager.getInstance().saveCurInstallVersion();
                            }
                        });
                        // Runs on the UI thread right away, without waiting for the background
                        // work above.
                        start();
                    }
                })
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining just closes the splash; nothing is saved, so the dialog
                        // appears again next launch.
                        finish();
                    }
                }).show();
    }

    /**
     * 设置超链接文本
     */
    private SpannableStringBuilder setHyperText(String allContent, int startUA, int endUA,
                                                int startPC, int endPC) {
        // Span ends are exclusive, so each span covers the characters from its start up to, but
        // not including, its end.
        SpannableStringBuilder spannable = new SpannableStringBuilder(allContent);
        // The type values 1 and 2 are the keys that onTextClick switches on.
        TextClick mTextClickUA = new TextClick(this, 1);
        mTextClickUA.setOnTextClickListener(this);
        //第一个超链接的起始和终止位置
        spannable.setSpan(mTextClickUA, startUA, endUA, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextClick mTextClickPC = new TextClick(this, 2);
        mTextClickPC.setOnTextClickListener(this);
        spannable.setSpan(mTextClickPC, startPC, endPC, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public void onTextClick(int type) {
        // Any other type is ignored.
        switch (type) {
            case 1:
                ProtocolActivity.startActivy(this,
                        "https://www.service.example/sd/agreement/convention?channel=hz_app_shezhi",
                        "用户协议");
                break;
            case 2:
                ProtocolActivity.startActivy(this,
                        "https://www.service.example/sd/agreement/concealV2?channel=hz_app_shezhi",
                        "隐私政策");
                break;
            default:
                break;
        }
    }

    /**
     * Seconds shown on the skip text. It is never reset, and it is shared with the countdown
     * below.
     */
    int cnt = 3;
    /**
     * Each tick reposts itself and then decrements. Starting from 3, the ticks show 2, 1, 0, then
     * a tick moves cnt to -1 without updating the text, and the next tick stops.
     */
    final Runnable rTimerDown = new Runnable() {
        @Override
        public void run() {
            if (cnt >= 0) {
                Global.post2UIDelay(rTimerDown, 1000);

                --cnt;
                if(cnt >= 0) {
                    String txt = getResources().getString(R.string.splash_ad_skip_text, cnt);
                    mTxtSkipView.setText(txt);
                }
            }
        }
    };

    /**
     * Receives the splash content and schedules the exit: 1600 ms with no image, 3000 ms after a
     * successful load, and 1600 ms after a failed one.
     */
    private SplashManager.ISplashListener mSplashListener =
            (AdvertisementEntity entity, PSplashStarEntity starEntity, boolean isCache, String tips) -> {
            SDLog.d(className2, "[ISplashListener] entity:" + entity + " starEntity:" + starEntity + " tips:" + tips);
            String url = null;
            // The star image wins only when it is an http(s) URL. Otherwise the ad picture is used
            // with no scheme check.
            if (starEntity != null && !TextUtils.isEmpty(starEntity.img)
                    && starEntity.img.startsWith("http")) {
                url = starEntity.img;
                SDLog.d(className2, "[ISplashListener] img:" + url);
            } else if (entity != null && entity.parsePicInfo() != null
                    && !TextUtils.isEmpty(entity.parsePicInfo().insu_pic)) {
                url = entity.parsePicInfo().insu_pic;
                SDLog.d(className2, "[ISplashListener] adPic:" + url);
            }

            // Tracks whether a load was started, so the no-image delay is posted only when no
            // image URL was found.
            boolean bLoadImg = false;
            if (!TextUtils.isEmpty(url)) {
                bLoadImg = true;
                Glide.with(SplashActivity.this)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                if (SplashActivity.this.isFinishing()) {
                                    return;
                                }

                                // Cancels the 4600 ms fallback, or any earlier delay, before the
                                // ad's own 3000 ms delay is set.
                                Global.removeRunnable(rDelay);

                                // The views may have been unbound by the time the load finishes.
                                if (imgLogoBottom == null || mImgAdLogo == null) {
                                    return;
                                }

                                final int width = resource.getIntrinsicWidth();
                                final int height = resource.getIntrinsicHeight();
                                mRelaSplash.setVisibility(View.VISIBLE);
                                imgLogoBottom.setVisibility(View.GONE);
                                mImgAdLogo.setImageDrawable(resource);
                                // The ad stays on screen for 3000 ms, while the countdown above
                                // starts from 3.
                                Global.post2UIDelay(rDelay, 3000); //延时跳转

                                String txt = getResources().getString(R.string.splash_ad_skip_text, cnt);
                                mTxtSkipView.setText(txt);
                                // Starts the countdown ticks, one per 1000 ms.
                                Global.post2UIDelay(rTimerDown, 1000);

                                String strUrl = null;
                                // The star jump URL takes priority over the ad target; whichever
                                // is used must start with http to make the image clickable.
                                if (starEntity != null && !TextUtils.isEmpty(starEntity.jumpUrl)) {
                                    strUrl = starEntity.jumpUrl;
                                } else if (entity != null && !TextUtils.isEmpty(entity.getTargetUrl())) {
                                    strUrl = entity.getTargetUrl();
                                }
                                if (!TextUtils.isEmpty(strUrl) && strUrl.startsWith("http")) {
                                    final String finalUrl = strUrl;
                                    // Tapping opens the target in a web view and finishes the
                                    // splash, so rDelay sees isFinishing and does not also open
                                    // the main page.
                                    mImgAdLogo.setOnClickListener(v -> {
                                        if (TextUtils.isEmpty(finalUrl) || !finalUrl.startsWith("http")) {
                                            return;
                                        }
                                        String title = SplashActivity.this.getResources().getString(com.geetest.sdk.R.string.app_name);
                                        IntentUtils.startWebViewActivity(SplashActivity.this, finalUrl, title, true);
                                        SplashActivity.this.finish();
                                    });
                                }
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                if (SplashActivity.this.isFinishing()) {
                                    return;
                                }

                                // After a failed load the remaining wait is shortened to 1600 ms
                                // from now.
                                Global.removeRunnable(rDelay);
                                Global.post2UIDelay(rDelay, 1600); //延时跳转
                            }
                        });
                // Acts as an upper bound in case Glide reports neither success nor failure within
                // 4600 ms.
                Global.post2UIDelay(rDelay, 4600); //延时跳转
            }

            if (!bLoadImg) {
                // With no usable image URL, the main page opens after 1600 ms.
                Global.post2UIDelay(rDelay, 1600); //延时跳转
            }
    };
}
