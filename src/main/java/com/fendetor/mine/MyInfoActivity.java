/*
 * Profile screen made of MyInfoItemView rows for avatar, nickname and two agreement pages.
 * setupToolbar fills the rows from LoginManager's cached user info and wires their listeners. The
 * nickname row edits inline and saves through the presenter. The avatar row asks for storage
 * permission, opens the gallery, crops the pick to a square with uCrop and uploads it, then saves
 * the returned picture URL. Launched activities report back through onActivityResult, keyed by
 * request code. Each successful update re-requests the profile, whose response replaces the cached
 * user info and resets the nickname row.
 */
package com.fendetor.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.Global;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.BaseActivity;
import com.fendetor.entity.UserInfoV2Entity;
import com.fendetor.http.rsp.PImgEntity;
import com.fendetor.http.rsp.PUserInfoEntity;
import com.fendetor.manager.LoginManager;
import com.fendetor.mine.presenter.UserInfoContract;
import com.fendetor.mine.presenter.UserInfoPresenter;
import com.fendetor.mine.utils.UploadImgUtil;
import com.fendetor.mine.utils.getPhotoFromPhotoAlbum;
import com.fendetor.mine.views.MyInfoItemView;
import com.fendetor.rock.R;
import com.fendetor.widget.permission.PermissionListener;
import com.fendetor.widget.permission.PermissionUtils;
import com.util.IntentUtils;
import com.util.SDLog;
import com.util.SdToast;
import com.util.StrUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MyInfoActivity extends BaseActivity<UserInfoPresenter>
        implements UserInfoContract.CallBack {
    @BindView(R.id.item_img)
    MyInfoItemView itemUserIc;
    @BindView(R.id.item_nick)
    MyInfoItemView itemNick;
    @BindView(R.id.item_privacy)
    MyInfoItemView itemPrivacy;
    @BindView(R.id.item_convention)
    MyInfoItemView itemConvention;
    private final String TAG = getClass().getSimpleName();
    /**
     * Request codes matched in onActivityResult's switch, so they must stay distinct from each
     * other and from the UCrop constants used as cases there.
     */
    private final int REQ_CODE_MODIFYNICK = 1280;

    private final int REQ_CODE_ABLUM = 17;
    /**
     * Set when an avatar upload succeeds, and read in onUpdateSucc to apply the new picture URL to
     * the cached info. It is not reset after use here, so any later successful update on this
     * screen also takes that branch.
     */
    private PImgEntity pImgEntity;
    /**
     * Holds the current avatar load so setInfo can cancel it before starting another.
     */
    private SimpleTarget<GlideDrawable> mAvatarTarget;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key resets the nickname row and closes with RESULT_OK; the event is still
        // passed on to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (itemNick != null) {
                itemNick.reset();
            }
            setResult(Activity.RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void goBackClick() {
        if (itemNick != null) {
            itemNick.reset();
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        UserInfoV2Entity userInfo = LoginManager.getInstance().getUserInfoV2();
        // Shown straight from the cache, so false skips writing it back to LoginManager.
        if (userInfo != null) {
            setInfo(userInfo, false);
        }

        MyInfoActivity context = this;
        // Tapping the text puts the row into input mode. Tapping the button saves the current
        // text, refusing an empty nickname with a toast. The outcome arrives in onUpdateSucc,
        // which leaves the loading dialog to onRspUserInfo.
        itemNick.setListener((v, viewId) -> {
            // 0: the right text was clicked, 1: the right button was clicked
            if (viewId == 0) {
                context.itemNick.updateInput();
            } else if (viewId == 1) {
                String nick = context.itemNick.getRightTxt();
                if (TextUtils.isEmpty(nick)) {
                    Global.showToast(
                            context.getResources().getString(R.string.myinfo_modifynick_empty));
                } else {
                    String warnStr = context.getResources()
                            .getString(R.string.common_loading);
                    context.showLoadingDialog(warnStr);
                    context.presenter.updateMyInfo(context, nick, null);
                }
            }
        });
        itemNick.hideTitle();
        itemNick.updateTxtRightBold();
        itemNick.setMaxFontLen(24);

        itemUserIc.setListener((v, viewId) -> {
            // Any tap on the avatar row starts the permission, gallery, crop and upload chain.
            context.applyPermission();
        });
        itemUserIc.hideTitle();
        itemPrivacy.setListener((v, viewId) -> {
            String url = "https://www.aid-app.example/agreement/concealV2?channel=app_settings";
            String title = context.getResources().getString(R.string.myinfo_privacy);
            IntentUtils.startWebViewActivity(context,url, title);
        });
        itemPrivacy.setEditable(false);
        itemConvention.setListener((v, viewId) -> {
            String url = "https://www.aid-app.example/agreement/convention?channel=app_settings";
            String title = context.getResources().getString(R.string.myinfo_convention);
            IntentUtils.startWebViewActivity(context, url,title);
        });
        itemConvention.setEditable(false);
    }


    /**
     * Shows the nickname, falling back to StrUtil.getNickName when the cached one is empty, and
     * the avatar. With reqRemoteSync true, storing this same object into LoginManager is handed to
     * Global.postRunnale rather than done inline.
     */
    private void setInfo(UserInfoV2Entity userInfo, boolean reqRemoteSync) {
        String nick = userInfo.nickName;
        if (TextUtils.isEmpty(nick)) {
            nick = StrUtil.getNickName(userInfo);
        }
        itemNick.setRightTxt(nick);

        String imgUrl = userInfo.imgUrl;
        int color = getResources().getColor(R.color.common_f1f1f1);
        // Cancels a load still running from an earlier call, so a late result cannot overwrite the
        // image chosen by this call.
        if (mAvatarTarget != null) {
            Glide.clear(mAvatarTarget);
        }
        if (TextUtils.isEmpty(imgUrl) == false) {
            // The placeholder shows while loading and Glide's drawable replaces it; with no URL the
            // default icon is used.
            mAvatarTarget = Glide.with(getContext()).load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(new ColorDrawable(color))
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            itemUserIc.setRightImge(placeholder);
                        }

                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> animation) {
                            itemUserIc.setRightImge(drawable);
                        }
                    });
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.myinfo_user_def_icon);
            itemUserIc.setRightImge(drawable);
        }

        if (reqRemoteSync) {
            Global.postRunnale(() -> LoginManager.getInstance().setUserInfoV2(userInfo));
        }
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent i) {
        super.onActivityResult(reqCode, resCode, i);
        // Crop errors are checked first because they come with resCode RESULT_ERROR, which the
        // RESULT_OK filter below would otherwise drop without any message.
        if (reqCode == UCrop.REQUEST_CROP && resCode == UCrop.RESULT_ERROR) {
            SdToast.showNormal("裁剪失败");
            return;
        }
        // Apart from a crop error, cancelled or failed results are ignored for every request code.
        if (resCode != Activity.RESULT_OK) {
            return;
        }
        switch (reqCode) {
            case REQ_CODE_MODIFYNICK:
                // The cached user info is re-read and shown, and true also schedules storing it
                // back into LoginManager.
                UserInfoV2Entity userInfo = LoginManager.getInstance().getUserInfoV2();
                setInfo(userInfo, true);
                break;
            case REQ_CODE_ABLUM:

                // The picked image's Uri goes straight to uCrop; the resolved file path is only
                // logged.
                Uri uri = i.getData();
                String photoPath = getPhotoFromPhotoAlbum.getRealPathFromUri(this, uri);
                Log.d(TAG, "[onActivityResult] photoPath:" + photoPath);
                startCrop(i.getData());
                break;
            case UCrop.REQUEST_CROP:
                // uCrop's output is the square crop written by startCrop. Its path is uploaded,
                // and pImgEntity is stored before the presenter call so onUpdateSucc can read the
                // new picture URL. The nickname argument is null.
                Uri resultUri = UCrop.getOutput(i);
                String rPath = resultUri.getPath();
                Log.d(TAG, "[onActivityResult] rPath:" + rPath);
                String warnStr = getResources().getString(R.string.myinfo_modify_iconupload);
                showLoadingDialog(warnStr);
                UploadImgUtil.uploadImg(this, rPath, new UploadImgUtil.IPicUploadListener() {
                    @Override
                    public void callBack(PImgEntity entity, boolean result, String msg) {
                        hideLoadDialog();
                        if (result) {
                            pImgEntity = entity;
                            presenter.updateMyInfo(MyInfoActivity.this, null, entity.picture);
                        } else {
                            Global.showToast(msg);
                        }
                    }
                });
                break;

            case UCrop.RESULT_ERROR:
                SdToast.showNormal("裁剪失败");
                break;
        }

    }

    private void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        // Output always goes to the same uCrop.jpg in the external cache directory, so each crop
        // overwrites the previous one; the result returns under UCrop.REQUEST_CROP.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getExternalCacheDir(), "uCrop.jpg")));
        //设置宽高比
        uCrop.withAspectRatio(1, 1);

        //图片是否可以滚动
        options.setAllowedGestures(3, 0, 3);
        //工具栏标题
        options.setToolbarTitle("移动和缩放");
        //设置裁剪网格线的宽度(像素)
        options.setCropGridStrokeWidth(2);
        //设置裁剪框的宽度(像素)
        options.setCropFrameStrokeWidth(10);
        //设置最大缩放比例
        options.setMaxScaleMultiplier(3);
        //隐藏底部工具
        options.setHideBottomControls(true);
        //显示网格
        options.setShowCropGrid(false);
        //圆形/矩形
        options.setOvalDimmedLayer(true);
        //显示边框
        options.setShowCropFrame(false);
        //设置工具栏内控件的颜色
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        //设置裁剪框外的浮层颜色
        options.setDimmedLayerColor(Color.parseColor("#AA000000"));
        //状态栏颜色
        options.setStatusBarColor(Color.parseColor("#000000"));
        //工具栏颜色
        options.setToolbarColor(Color.parseColor("#000000"));
        //裁剪线框颜色
        options.setCropGridColor(Color.parseColor("#ffffff"));
        //裁剪边框颜色
        options.setCropFrameColor(Color.parseColor("#ffffff"));

        uCrop.withOptions(options);
        uCrop.start(MyInfoActivity.this);
    }

    /**
     * 进入相册
     */
    private void goPhotoAlbum() {
        // The result comes back under REQ_CODE_ABLUM, with the picked image's Uri as the intent
        // data.
        Intent openAlbumIntent = new Intent();
        openAlbumIntent.setAction(Intent.ACTION_PICK);
        openAlbumIntent.setType("image/*");
        startActivityForResult(openAlbumIntent, REQ_CODE_ABLUM);
    }

    private void applyPermission() {
        // Only WRITE_EXTERNAL_STORAGE is requested. The gallery opens only when it is granted;
        // otherwise one of two toasts explains the refusal.
        new PermissionUtils(this)
                .requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new PermissionListener() {
                            @Override
                            public void onGranted() {
                                goPhotoAlbum();
                            }

                            @Override
                            public void onDenied(List<String> deniedPermissions) {
                                SdToast.showNormal("本应用需要获得您相册的权限，才可以正常使用相册功能。");
                            }

                            @Override
                            public void onShouldShowRationale(List<String> permissionsToRationale) {
                                SdToast.showNormal("未取得您的相册使用权限。请前往设置-应用权限-打开相册权限。");
                            }
                        });
    }

    @Override
    protected int getTitleResId() {
        return R.string.myinfo_title;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.myinfo_layout;
    }

    @Override
    public UserInfoPresenter getPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void onUpdateSucc(boolean result, String msg) {
        // Returns at once if the screen is already closing, so no UI update or profile request
        // starts.
        if (isFinishing()) {
            return;
        }
        if (result) {
            // After an avatar change, the new URL is written into the cached entity in place, with
            // an empty nickname filled from getUserInfo, and shown at once without waiting for the
            // profile response.
            if (pImgEntity != null) {
                String iconUrl = pImgEntity.picture;
                UserInfoV2Entity userInfo = LoginManager.getInstance().getUserInfoV2();
                userInfo.imgUrl = iconUrl;
                String nick = LoginManager.getInstance().getUserInfo().getNickname();
                if (TextUtils.isEmpty(userInfo.nickName)) {
                    userInfo.nickName = nick;
                }
                setInfo(userInfo, false);
            }

            // Runs for both nickname and avatar updates. The loading dialog left up by the
            // nickname path is hidden in onRspUserInfo.
            presenter.reqUserInfo(this);
            Global.showToast(getResources().getString(R.string.myinfo_modify_succ));
        } else {
            hideLoadDialog();
            Global.showToast(msg);
        }
    }


    @Override
    public void onRspUserInfo(PUserInfoEntity entity, boolean result, String rspMsg) {
        hideLoadDialog();
        if (result) {
            //reset
            String nick = entity.nickname;
            String icoUrl = entity.headImgUrl;
            UserInfoV2Entity userInfo = new UserInfoV2Entity();
            userInfo.nickName = nick;
            userInfo.imgUrl = icoUrl;
            userInfo.mobile = entity.mobile;
            userInfo.cryptoUserId = entity.cryptoUserId;
            LoginManager.getInstance().setUserInfoV2(userInfo);
            itemNick.reset();
        } else {
            SdToast.showNormal(rspMsg);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is also handed to EasyPermissions, with this activity as the receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void finish() {
        if (itemNick != null) {
            itemNick.reset();
        }

        SDLog.d(TAG, "[finish]...itemNick onStop:" + itemNick);
        super.finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends a page-enter report on every resume, not only the first time the screen is shown.
        ReportUtils.businessReport(BusinessNo.BusinessEventType.PAGE_ENTER, "107407", null);
    }
}
