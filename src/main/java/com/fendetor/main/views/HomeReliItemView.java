/*
 * Compound RelativeLayout that inflates a fixed layout of an icon and a label and fills both from
 * an integer type. The type is either read from the reliview XML attribute at construction or
 * passed later to updateType. Types 1 to 4 each select one drawable and one string. Binding has to
 * happen before updateType, because updateType writes to the bound views.
 */
package com.fendetor.main.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.Global;
import com.common.NoConfusion;
import com.fendetor.rock.R;

/**
 * @des 我要可靠组件
 */

public class HomeReliItemView extends RelativeLayout implements NoConfusion {

    private final int TYPE_COMPANY = 1;
    private final int TYPE_BIZRECORD = 2;
    private final int TYPE_SAFE = 3;
    private final int TYPE_RISKCTR = 4;
    private int mType;

    @BindView(R.id.reli_txtivew)
    TextView mTxtView;

    @BindView(R.id.reli_imgview)
    ImageView imgIcon;

    public HomeReliItemView(Context context) {
        super(context);
        init(null);
    }

    public HomeReliItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HomeReliItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root and attach set to true makes the layout's children content
        // of this view, which ButterKnife.bind then searches by id to fill mTxtView and imgIcon.
        inflater.inflate(R.layout.home_reliitemview_layout, this, true);
        ButterKnife.bind(this);

        // If the attribute set or the attribute is absent the type is -1, which matches no case.
        int type = -1;
        if (attrs != null) {
            TypedArray typedArray = getResources().obtainAttributes(attrs, R.styleable.reliview);
            // Index 0 is the first attribute of the reliview styleable; recycle must follow the
            // last read, since the array is not usable afterwards.
            type = typedArray.getInt(0, -1);

            typedArray.recycle();
        }

        updateType(type);
    }

    /**
     * Text and icon are read through Global.getContext() resources, not this view's own context.
     * Any type outside 1 to 4, such as -1, leaves both values null, so the icon background is
     * cleared and the label shows empty text.
     */
    public void updateType(int type) {
        mType = type;
        Context c = Global.getContext();
        String strTxt = null;
        Drawable drawableIcon = null;

        switch (mType) {
            case TYPE_COMPANY:
                drawableIcon = c.getResources().getDrawable(R.drawable.home_reli_bank);
                strTxt = c.getResources().getString(R.string.home_reli_bank);
                break;
            case TYPE_BIZRECORD:
                drawableIcon = c.getResources().getDrawable(R.drawable.home_reli_bizrecord);
                strTxt = c.getResources().getString(R.string.home_reli_bizrecord);
                break;
            case TYPE_SAFE:
                drawableIcon = c.getResources().getDrawable(R.drawable.home_reli_safe);
                strTxt = c.getResources().getString(R.string.home_reli_safe);
                break;
            case TYPE_RISKCTR:
                drawableIcon = c.getResources().getDrawable(R.drawable.home_reli_riskctr_v3);
                strTxt = c.getResources().getString(R.string.home_reli_riskctr);
                break;
        }


        imgIcon.setBackground(drawableIcon);
        mTxtView.setText(strTxt);

    }
}
