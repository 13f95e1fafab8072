/*
 * Shows whether four runtime permissions are granted, as one image each, and lets the user change
 * them only through system settings. A tap opens a dialog with instructions, and its button opens
 * the app's system detail page for a result. When any result comes back, the images are read again
 * from the current grant state. No presenter is used.
 */
package com.fendetor.other;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotia.common.base.BasePresenter;
import com.fendetor.BaseActivity;
import com.fendetor.rock.R;
import com.fendetor.widget.dialog.CommonDialog;
import com.util.CommonMethod;
import com.util.NotificationsUtils;

public class SystemPermissionActivity extends BaseActivity {
    /**
     * Dialog type codes passed to showPermissionType; NATIFI_PHONE_TONG_ZHI is the only value that
     * picks a different action. REQUEST_PRE_SET is the request code for the settings page.
     */
    private static final int NATIFI_PHONE_CAMERA = 1;
    private static final int NATIFI_PHONE = 3;
    private static final int NATIFI_PHONE_SAVE = 4;
    private static final int REQUEST_PRE_SET = 5;
    private static final int READ_PHONE_CODE = 6;

    private static final int NATIFI_PHONE_TONG_ZHI = 2;

    @BindView(R.id.iv_switch_camera)
    ImageView ivSwitchCamera;
    @BindView(R.id.iv_switch_phone)
    ImageView ivWitchPhone;
    @BindView(R.id.iv_switch_save)
    ImageView ivSwitchSave;
    @BindView(R.id.iv_switch_phone_code)
    ImageView iv_switch_phone_code;

    @BindView(R.id.iv_switch_message)
    ImageView ivSwitchMessage;

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        initPermissionStatus();
    }

    /**
     * Each image gets one drawable when its permission passes hasPermission and the other drawable
     * when it does not.
     */
    private void initPermissionStatus() {
        if (hasPermission(this, Manifest.permission.CAMERA)) {
            ivSwitchCamera.setBackgroundResource(R.drawable.bt_kaiqi);
        } else {
            ivSwitchCamera.setBackgroundResource(R.drawable.bt_guanbi);
        }

        if (hasPermission(this, Manifest.permission.CALL_PHONE)) {
            ivWitchPhone.setBackgroundResource(R.drawable.bt_kaiqi);
        } else {
            ivWitchPhone.setBackgroundResource(R.drawable.bt_guanbi);
        }

        if (hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ivSwitchSave.setBackgroundResource(R.drawable.bt_kaiqi);
        } else {
            ivSwitchSave.setBackgroundResource(R.drawable.bt_guanbi);
        }

        if (hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            iv_switch_phone_code.setBackgroundResource(R.drawable.bt_kaiqi);
        } else {
            iv_switch_phone_code.setBackgroundResource(R.drawable.bt_guanbi);
        }
    }

    @OnClick({R.id.iv_switch_camera, R.id.iv_switch_phone, R.id.iv_switch_phone_code, R.id.iv_switch_save})
    public void onItemClick(View view) {
        int i = view.getId();
        // A tap that comes too soon after the previous one returns early, before any dialog is
        // built.
        if (CommonMethod.isSlowFastDoubleClick()) {
            return;
        }
        // Each case picks its instruction text by the current state: how to turn the permission
        // off when granted, how to turn it on when not.
        String title = "";
        switch (i) {
            case R.id.iv_switch_camera://相机
                title = hasPermission(this, Manifest.permission.CAMERA) ?
                        "如要关闭该权限，请到手机“设置-相机”中关闭。" :
                        "如要开启该权限，请到手机“设置-相机”中开启。";
                showPermissionType(NATIFI_PHONE_CAMERA, title);
                break;
            case R.id.iv_switch_phone://电话
                title = hasPermission(this, Manifest.permission.CALL_PHONE) ?
                        "如要关闭该权限，请到手机“设置-电话”中关闭。" :
                        "如要开启该权限，请到手机“设置-电话”中开启。";
                showPermissionType(NATIFI_PHONE, title);
                break;
            case R.id.iv_switch_phone_code:
                title = hasPermission(this, Manifest.permission.READ_PHONE_STATE) ?
                        "如要关闭该权限，请到手机“设置-电话”中关闭。" :
                        "如要开启该权限，请到手机“设置-存储空间”中开启。";
                showPermissionType(READ_PHONE_CODE, title);
                break;
            case R.id.iv_switch_save://存储
                title = hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ?
                        "如要关闭该权限，请到手机“设置-存储空间”中关闭。" :
                        "如要开启该权限，请到手机“设置-存储空间”中开启。";
                showPermissionType(NATIFI_PHONE_SAVE, title);
                break;
            default:
                break;
        }
    }

    private void showPermissionType(final int type, String title) {
        // One-button dialog that ignores touches outside it. Its button either asks for
        // notification access (type NATIFI_PHONE_TONG_ZHI) or opens this package's app details
        // settings for a result.
        CommonDialog dialog = new CommonDialog(this).setTitleStr(title)
                .setDialogType(CommonDialog.DialogTypeEnum.ONE_BTN_NO_CONTENT)
                .setCancelOnTouchOutside(false)
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == NATIFI_PHONE_TONG_ZHI) {
                            NotificationsUtils.requestNotify(SystemPermissionActivity.this, NATIFI_PHONE_TONG_ZHI);
                        } else {
                            Intent settingIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The data URI "package:" plus this app's package name makes the
                            // settings screen open on this app's own details page.
                            settingIntent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(settingIntent, REQUEST_PRE_SET);
                        }
                    }
                });
        dialog.show();
    }


    @SuppressLint("WrongConstant")
    public static boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        // Both checks must report granted. PermissionChecker also reports an app-op denial, so a
        // permission that is granted but blocked by app ops still shows as off.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                && PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The state is refreshed for every request and result code, since the user may have
        // changed permissions while in settings.
        initPermissionStatus();
    }

    @Override
    protected int getTitleResId() {
        return R.string.setting_item_system_permission;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_permission;
    }

    @Override
    public BasePresenter getPresenter() {
        // This screen has no presenter, so null is returned.
        return null;
    }
}
