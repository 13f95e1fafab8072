/*
 * Placeholder view for a page with nothing to show. setDefaultView chooses the message and
 * background image according to whether the network is reachable. A click on the goto label calls
 * btnRefresh on the listener set with setLoadListener; if no listener is set, the click does
 * nothing. The child views are bound in init, right after the layout is inflated into this view.
 */
package com.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.NoConfusion;
import com.fendetor.rock.R;

/**
 * 页面默认显示View
 */
public class SDDefaultView extends RelativeLayout implements NoConfusion {

    /**
     * Callback for the goto label, registered through setLoadListener.
     */
    public interface BlankBtnListener {
        void btnRefresh();
    }

    @BindView(R.id.iv_default_bg)
    ImageView ivDefaultBg;
    @BindView(R.id.tv_default_desc)
    TextView tvDefaultDesc;
    @BindView(R.id.tv_default_goto)
    TextView tvDefaultGoto;

    private BlankBtnListener mListener;

    public SDDefaultView(Context context) {
        super(context);
        init(null);
    }

    public SDDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SDDefaultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_default_show_layout, this, true);
        ButterKnife.bind(this);
    }


    /**
     * When isNetWorkOK is false, message is ignored and the fixed service-error text and error
     * image are shown. When it is true, a null or empty message is replaced by the default
     * no-content text.
     */
    public void setDefaultView(boolean isNetWorkOK, String message) {
        message = TextUtils.isEmpty(message) ? "没有内容" : message;
        tvDefaultDesc.setText(isNetWorkOK ? message : "服务连接错误");

        int backgroundRes = isNetWorkOK ? R.drawable.iv_default_empty_data_bg : R.drawable.iv_default_error_service_bg;
        ivDefaultBg.setBackgroundResource(backgroundRes);
    }

    /**
     * Reached through the generated binding's debounced click handler.
     */
    @OnClick(R.id.tv_default_goto)
    public void onItemClick(View view) {
        if (mListener != null) {
            mListener.btnRefresh();
        }
    }

    public void setLoadListener(BlankBtnListener listener) {
        this.mListener = listener;
    }
}
