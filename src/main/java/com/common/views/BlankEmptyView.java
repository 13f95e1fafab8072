/*
 * A placeholder view that switches among a loading state, an error state, a blank state and a
 * hidden state by toggling the visibility of its inflated children. Every show method and
 * reSetState makes the view itself visible, and only loadSucc hides it. Retry taps go through
 * onItemClick to an optional BlankBtnListener.
 */
package com.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.common.NoConfusion;
import com.fendetor.rock.R;

/**
 * 页面加载中/加载失败的占位View; 加载成功后隐藏自己
 */
public class BlankEmptyView extends RelativeLayout implements NoConfusion {

    /**
     * 点击错误图片时回调, 用于重新加载; 默认什么都不做
     */
    public static class BlankBtnListener {
        /**
         * Empty by default, so callers override it to reload; a plain BlankBtnListener makes retry
         * taps do nothing.
         */
        public void btnRefresh() {
        }
    }

    RelativeLayout mRelaMain;
    LinearLayout llProgress;
    ImageView netErrorImg;
    TextView netErrorTxt;

    private TextView mLoadingTxt;
    private BlankBtnListener mListener;

    public BlankEmptyView(Context context) {
        super(context);
        init();
    }

    public BlankEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BlankEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true puts the layout's children directly under this
        // RelativeLayout.
        inflater.inflate(R.layout.view_blank_empty_layout, this, true);
        ButterKnife.bind(this);
        // The loading text is looked up by id here rather than through the binding step.
        mLoadingTxt = findViewById(R.id.blank_loading_tips);
    }

    public void setBlankListener(BlankBtnListener listener) {
        mListener = listener;
    }

    /**
     * 显示加载中, 提示文字恢复默认
     */
    public void showLoadingState() {
        setVisibility(VISIBLE);
        llProgress.setVisibility(VISIBLE);
        netErrorImg.setVisibility(GONE);
        netErrorTxt.setVisibility(GONE);
        // Resetting the text means a tip from setLoadingTips lasts only until the next
        // showLoadingState call.
        mLoadingTxt.setText(R.string.blank_loading);
    }

    /**
     * 显示加载失败, 点击图片重试
     */
    public void showErrorState() {
        setVisibility(VISIBLE);
        llProgress.setVisibility(GONE);
        netErrorImg.setVisibility(VISIBLE);
        // The error text is not reset here, so whatever setErrorTips last set is shown.
        netErrorTxt.setVisibility(VISIBLE);
    }

    /**
     * 1为加载中, 其他为加载失败
     */
    public void showEmptyPage(int type) {
        // Any value other than 1 shows the error state; for example, 0 and 2 both show the error
        // image.
        if (type == 1) {
            showLoadingState();
        } else {
            showErrorState();
        }
    }

    /**
     * 空的提示用默认文字
     */
    public void setErrorTips(String tips) {
        // Null and empty both fall back to the default error text resource.
        netErrorTxt.setText(TextUtils.isEmpty(tips) ? getResources().getString(R.string.blank_error_tips) : tips);
    }

    public void setLoadingTips(String tips) {
        mLoadingTxt.setText(tips);
    }

    /**
     * 清掉加载中和错误状态, 只留空白
     */
    public void reSetState() {
        // The view stays visible but shows none of its children, unlike loadSucc, which hides the
        // whole view.
        setVisibility(VISIBLE);
        llProgress.setVisibility(GONE);
        netErrorImg.setVisibility(GONE);
        netErrorTxt.setVisibility(GONE);
    }

    /**
     * 加载成功, 隐藏占位
     */
    public void loadSucc() {
        setVisibility(GONE);
    }

    /**
     * Does nothing unless a listener was set with setBlankListener.
     */
    public void onItemClick(View view) {
        if (mListener != null) {
            mListener.btnRefresh();
        }
    }
}
