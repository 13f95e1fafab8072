/*
 * Base screen that adds a network-reconnect hook, one custom top-positioned toast and one loading
 * dialog on top of BaseReportActivity. onCreate registers a listener with the shared
 * NetWorkStateOberver, and onDestroy unregisters that same listener and dismisses any toast or
 * dialog still held. The toast and dialog fields each hold at most one instance, because every
 * show call first cancels the previous one, so a later hide or destroy can reach whatever is on
 * screen.
 */
package com.fendetor.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.common.Global;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.NetWorkStateOberver;
import com.zenvotia.common.utils.DisplayUtils;
import com.zenvotia.common.utils.Utils;
import com.zenvotia.report.base.BaseReportActivity;
import com.fendetor.dialog.MLoadingDialog;
import com.fendetor.rock.R;

public abstract class BaseActivity<P extends BasePresenter> extends BaseReportActivity<P>
{
    protected final String className2 = getClass().getSimpleName();
    private MLoadingDialog mDialogLoading;
    private Toast toast;

    protected NetWorkStateOberver.NetworkStateChangedListener networkStateListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        // On Android O and later, when Utils reports the window as translucent or floating, the
        // orientation is fixed before super.onCreate so it comes ahead of any base-class setup.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O &&
                Utils.isTranslucentOrFloating(this)) {
            Utils.fixOrientation(this);
        }

        super.onCreate(savedInstanceState);
        initNet();
        System.out.println("current_page"+getClass().getSimpleName());
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // This repeats the onCreate check: for such windows on O and later, any orientation
        // request is dropped instead of passed on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
                && Utils.isTranslucentOrFloating(this)) {
            return;
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    private void initNet(){
        // Disconnect reports are ignored; only a report of being connected reaches the subclass
        // hook.
        networkStateListener = (NetWorkStateOberver.NetworkStateChangedListener) (context, isNetworkConnected) -> {
            if (isNetworkConnected ){
                onNetworkConnected();
            }
        };
        // The listener is kept in a field so onDestroy can unregister this exact instance.
        NetWorkStateOberver.getOberver().addNetWorkStateOberver(networkStateListener);

    }


    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    public void showToast(String message){
        // The default duration of 500 is passed straight to Toast.setDuration.
        showToast(message, 500);
    }
    public void showToast(String message, int durationTime) {

        // An empty or null message shows nothing and leaves any current toast alone.
        if (!TextUtils.isEmpty(message)) {
            // Cancelling the earlier toast first keeps the field pointing at the only toast shown.
            if (toast != null) {
                toast.cancel();
                toast = null;
            }

            toast = new Toast(this);
            View toastRoot = getLayoutInflater().inflate(R.layout.toast_custom_subscribe, null);
            TextView text = (TextView) toastRoot.findViewById(R.id.toast_text);
            text.setText(message);

            toast.setView(toastRoot);
            toast.setDuration(durationTime);

            DisplayUtils displayUtils = DisplayUtils.getInstance(Global.getContext());
            // The offset from the top grows with screen width: a 1080 px wide screen gives 1080 /
            // 4 + 20 = 290 px.
            int position = displayUtils.getScreenWidth();
            toast.setGravity(Gravity.TOP, 0, position / 4 + 20);
            toast.show();

        }
    }

    protected void cancelToast(){
        if (toast != null) {
            toast.cancel();
            toast = null;
        }

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // This undoes the registration made in initNet, then cancels the held toast and loading
        // dialog.
        NetWorkStateOberver.getOberver().unRegisterConnectiveBroadcast(networkStateListener);
        cancelToast();
        hideLoadDialog();
    }

    protected abstract void onNetworkConnected();


    /**
     * Replaces the content container with the given fragment.
     *
     * @param fragment
     * @param tag
     */
    protected void replaceFragment(Fragment fragment,String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content_container,
                fragment, tag).commit();
    }


    public void showLoadingDialog() {
        showLoadingDialog(getResources().getString(R.string.common_loading), true);
    }

    public void showLoadingDialog(String msg, boolean cancelable) {
        // Any dialog already held is cancelled first; otherwise it would stay on screen with no
        // reference left to close it.
        hideLoadDialog();
        mDialogLoading = new MLoadingDialog(this, R.style.MyDialogBg);
        mDialogLoading.setCancleable(cancelable);
        mDialogLoading.setCanceledOnTouchOutside(cancelable);
        mDialogLoading.show();
        mDialogLoading.setTips(msg);
    }

    public void hideLoadDialog() {
        if (mDialogLoading != null) {
            mDialogLoading.cancel();
            mDialogLoading = null;
        }
    }

    public void setLoadingTips( String tips) {
        // Tips change only while a dialog is showing; otherwise the call does nothing.
        if (mDialogLoading != null && mDialogLoading.isShowing()) {
            mDialogLoading.setTips(tips);
        }
    }

}
