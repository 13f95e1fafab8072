/*
 * WebChromeClient that drives an HProgressBarLoading from page load progress and copies page
 * titles onto a hosting PayWebActivity. Below 80 percent, the bar follows the progress directly.
 * From 80 it starts a single two-second animation, guarded by isContinue, whose end listener calls
 * the presenter's finishOperation. At 100 the animation is cancelled and finishOperation is called
 * at once. Progress is ignored when there is no context, no network connection or no bar.
 */
package com.zenvotia.paylib.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenvotia.paylib.PayWebActivity;
import com.zenvotia.paylib.utils.NetworkInfoUtil;

/**
 * 实现进度条和标题
 *
 */
public class PayWebChromeClient extends WebChromeClient {

    /**
     * True while the completion animation started at 80 percent runs, so later callbacks between
     * 80 and 99 do not restart it. Only the end listener resets it, and only when the presenter is
     * present.
     */
    private boolean isContinue = false;
    private HProgressBarLoading scheduleProgressBar;

    public PayWebChromeClient(HProgressBarLoading scheduleProgressBar) {
        this.scheduleProgressBar = scheduleProgressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (view.getContext() == null) {
            return;
        }
        if(!NetworkInfoUtil.isNetworkConnected(view.getContext())){
            return;
        }
        if (scheduleProgressBar == null) {
            return;
        }
        if (View.INVISIBLE == scheduleProgressBar.getVisibility()) {//进度条已经隐藏则重新显示
            scheduleProgressBar.setVisibility(View.VISIBLE);
        }
        // Example: callbacks of 30, 85, 92 and 100 set the bar to 30, start the animation at 85,
        // ignore 92, then cancel and finish at 100.
        if (100 == newProgress) {
            scheduleProgressBar.cancelProgressAnim();

            PayWebActivity context = ((PayWebActivity) view.getContext());
            if(context!=null&& context.presenter!=null) {
                context.presenter.finishOperation();
            }
        } else if (newProgress >= 80) {//当进度大于80的时候自动补全
            if (isContinue) {
                return;
            }
            isContinue = true;
            scheduleProgressBar.setProgressAnim(newProgress, 2000L, new HProgressBarLoading.OnEndListener() {
                @Override
                public void onEnd() {
                    if(view.getContext()!=null&&(((PayWebActivity)view.getContext()).presenter!=null) ) {
                        ((PayWebActivity) view.getContext()).presenter.finishOperation();
                        isContinue=false;
                    }
                }
            });
        } else {
            // 设置进度
            scheduleProgressBar.setNormalProgress(newProgress);
        }
    }

    // 设定加载的 title
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Context context = view.getContext();
        if (context instanceof PayWebActivity) {
            PayWebActivity activity = (PayWebActivity) context;
            if (activity != null) {
                activity.setTitle(title);
            }
        }
    }
}
