/*
 * Checks each requested permission, and if all are granted, calls onGranted right away. Otherwise
 * it adds a headless fragment, or reuses one found by tag, gives it the listener, and asks only
 * for the missing permissions. The fragment's result callback sorts each refusal into one that can
 * be asked again or one that cannot, and reports both groups. After a handled result the listener
 * is cleared, so it will not be called for a later result unless it is set again.
 */
package com.fendetor.widget.permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请: 已全部授权直接回调onGranted, 否则通过一个无界面的Fragment申请并接收结果
 */
public class PermissionUtils {

    private static final String TAG_FRAGMENT = "PermissionUtils";
    /**
     * The fragment ignores results that carry any other request code.
     */
    private static final int REQ_CODE = 0x51;

    private final FragmentActivity mActivity;

    public PermissionUtils(FragmentActivity activity) {
        mActivity = activity;
    }

    public void requestPermissions(String[] permissions, PermissionListener listener) {
        // Only permissions not yet granted are collected for the request.
        List<String> needs = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                needs.add(permission);
            }
        }
        if (needs.isEmpty()) {
            // Called synchronously, before this method returns.
            listener.onGranted();
            return;
        }
        FragmentManager fm = mActivity.getSupportFragmentManager();
        // Reusing the tagged fragment avoids adding several of them to the activity.
        PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(TAG_FRAGMENT);
        if (fragment == null) {
            fragment = new PermissionFragment();
            // commitNow attaches the fragment at once, because a fragment can only request
            // permissions once it is attached.
            fm.beginTransaction().add(fragment, TAG_FRAGMENT).commitNow();
        }
        // A new request replaces the listener of any request still waiting for its result.
        fragment.mListener = listener;
        fragment.requestPermissions(needs.toArray(new String[0]), REQ_CODE);
    }

    /**
     * 接收申请结果
     */
    public static class PermissionFragment extends Fragment {
        private PermissionListener mListener;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // An empty result array means the request was cancelled; it is ignored and the
            // listener is kept.
            if (requestCode != REQ_CODE || mListener == null || grantResults.length == 0) {
                return;
            }
            List<String> denied = new ArrayList<>();
            List<String> neverAsk = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // After a denial, a true rationale means the user can still be asked; false is
                    // treated as "don't ask again".
                    if (shouldShowRequestPermissionRationale(permissions[i])) {
                        denied.add(permissions[i]);
                    } else {
                        neverAsk.add(permissions[i]);
                    }
                }
            }
            PermissionListener listener = mListener;
            // Cleared before the calls, so this listener handles this result only.
            mListener = null;
            if (denied.isEmpty() && neverAsk.isEmpty()) {
                listener.onGranted();
                return;
            }
            // Both callbacks can run for one result when refusals fall into both groups.
            if (!denied.isEmpty()) {
                listener.onDenied(denied);
            }
            if (!neverAsk.isEmpty()) {
                listener.onShouldShowRationale(neverAsk);
            }
        }
    }
}
