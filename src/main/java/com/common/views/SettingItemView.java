/*
 * A settings row whose title, right-hand content and background come from settingview XML
 * attributes, read once in init. Mode 1 shows an arrow; mode 2 shows right-hand text with an
 * optional colour. The background is one of four selectors chosen by the row's place in a group.
 * Clicks and long clicks on the main layout go to two separate listeners, each called with
 * position -1. setInfo and setTailInfo later replace the title and right-hand text.
 */
package com.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.rock.R;

/**
 * 设置界面条目View
 */
public class SettingItemView extends RelativeLayout implements NoConfusion {

    @BindView(R.id.setting_rela_main)
    RelativeLayout mRelaMain;
    @BindView(R.id.setting_title)
    TextView mTxtTitle;
    @BindView(R.id.setting_txt_right)
    TextView mTxtRight;
    @BindView(R.id.setting_img_arrow)
    ImageView imgArrow;

    private IItemListener mListener;
    private IItemListener mLongItemListener;

    /**
     * Values of the right-hand mode attribute. Any other value, including the default 0, keeps the
     * visibility set by the layout.
     */
    private final int TYPE_TITLE = 1;
    private final int TYPE_RIGHT_TXT = 2;

    /**
     * Background by position: top, middle or bottom of a group, or a standalone rounded row. Value
     * 0 or any unknown value keeps the layout's own background.
     */
    private final int LAYOUT_TOP = 1;
    private final int LAYOUT_CENTER = 2;
    private final int LAYOUT_BOTTOM = 3;
    private final int LAYOUT_ROUND = 4;


    public SettingItemView(Context context) {
        super(context);
        init(null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.other_setting_itemview_layout, this, true);
        ButterKnife.bind(this);

        // 按settingview样式中的属性下标读取
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.settingview);
        // The one-argument constructor passes null attrs, so then no XML values reach these reads.
        int rightSign = array.getInt(4, 0);
        int layoutType = array.getInt(0, 0);
        if (rightSign == TYPE_TITLE) {
            mTxtRight.setVisibility(GONE);
            imgArrow.setVisibility(View.VISIBLE);
        } else if (rightSign == TYPE_RIGHT_TXT) {
            mTxtRight.setVisibility(View.VISIBLE);
            imgArrow.setVisibility(GONE);

            // A colour of 0, the default, is treated the same as no colour, and the layout's text
            // colour is kept.
            int rightColor = array.getColor(2, 0);
            if (rightColor != 0) {
                mTxtRight.setTextColor(rightColor);
            }
            String rightTxt = array.getString(1);
            mTxtRight.setText(rightTxt);
        }

        String title = array.getString(3);
        mTxtTitle.setText(title);
        // Every read happens before recycle, because the TypedArray must not be used after it is
        // recycled.
        array.recycle();


        Drawable drawable = null;
        switch (layoutType) {
            case LAYOUT_TOP:
                drawable = getResources().getDrawable(R.drawable.btn_top_white_selector);
                break;
            case LAYOUT_CENTER:
                drawable = getResources().getDrawable(R.drawable.btn_middle_white_selector);
                break;
            case LAYOUT_BOTTOM:
                drawable = getResources().getDrawable(R.drawable.btn_bottom_white_selector);
                break;
            case LAYOUT_ROUND:
                drawable = getResources().getDrawable(R.drawable.btn_corner_white_selector);
                break;
        }

        if (drawable != null) {
            mRelaMain.setBackground(drawable);
        }

    }

    public void setInfo(String info) {
        mTxtTitle.setText(info);
    }

    public void setTailInfo(String txt) {
        mTxtRight.setText(txt);
    }

    /**
     * Called through the generated binding; with no listener set, the click does nothing.
     */
    @OnClick(R.id.setting_rela_main)
    public void onItemClick(View view) {
        if (mListener != null) {
            mListener.onItemClick(null, -1);
        }
    }

    /**
     * Called through the binding's long-click handler, which reports the event as consumed whether
     * or not a listener is set.
     */
    @OnLongClick(R.id.setting_rela_main)
    public void onItemLongClick(View view) {
        if (mLongItemListener != null) {
            mLongItemListener.onItemClick(null, -1);
        }
    }

    public void setItemListener(IItemListener listener) {
        this.mListener = listener;
    }

    public void setLongItemListener(IItemListener longItemListener) {
        this.mLongItemListener = longItemListener;
    }
}
