package com.fendetor.widget.permission;

import java.util.List;

/**
 * 权限申请结果
 */
public interface PermissionListener {
    /**
     * 申请的权限都已授权
     */
    void onGranted();

    /**
     * 被拒绝, 还可以再次申请
     */
    void onDenied(List<String> deniedPermissions);

    /**
     * 被拒绝且勾选了不再提示, 只能去设置里打开
     */
    void onShouldShowRationale(List<String> permissionsToRationale);
}
