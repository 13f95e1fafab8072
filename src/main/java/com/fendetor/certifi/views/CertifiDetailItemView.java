/*
 * Shows one detail row with a title, a tail text or a help text, and an optional right arrow, and
 * reports row clicks to an IItemListener. The attribute constructor reads the roundview style to
 * choose a rounded top or bottom background and a fixed height. It also switches such rows to the
 * arrow style through updateType. setInfo and setHighGertHelpInfo fill the texts afterwards.
 * Clicks reach onItemClick through the binding's listener on the main layout.
 */
package com.fendetor.certifi.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.rock.R;
import com.util.SDLog;

public class CertifiDetailItemView extends RelativeLayout  implements NoConfusion {

    private final String TAG = this.getClass().getSimpleName();

    public static final int TYPE_ARROW = 1;   // 类型，右边是箭头

    @BindView(R.id.certifi_detail_title)
    TextView mTxtTitle;

    @BindView(R.id.tv_get_help)
    TextView tvGetHelp;

    @BindView(R.id.certifi_detail_tail)
    TextView mTxtTail;

    @BindView(R.id.certifi_detail_rela_main)
    RelativeLayout mRelaMain;

    @BindView(R.id.img_arrow_right)
    ImageView imgArrow;

    private IItemListener mListener;

    private int mType;    // 右边类型，箭头 或 尾部有消息等等

    public CertifiDetailItemView(Context context){
        super(context);
        init();
    }

    public CertifiDetailItemView(Context context, AttributeSet attrs){
        super(context, attrs);
        // The attributes are obtained before init, but the views they configure are touched only
        // after init has inflated and bound them.
        TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.roundview);
        init();
        Drawable drawable = null;
        int height = 0;
        // Reads index 0 of the roundview styleable. When the attribute is absent the value is 0,
        // which keeps the layout's own background.
        int type = typed.getInt(0, 0);
        SDLog.d(TAG, "[CertifiDetailItemView] val:" + type);
        // 1: first line (rounded top), 3: last line (rounded bottom); other values keep the default background
        if (type == 1){
            drawable = getContext().getResources().getDrawable(R.drawable.round_corner_shap_certifi_top_selector);
            height = (int) getContext().getResources().getDimension(R.dimen.dp_58);

        }else if (type == 3){
            drawable = getContext().getResources().getDrawable(R.drawable.round_corner_shap_certifi_bottom_selector);
            height = (int) getContext().getResources().getDimension(R.dimen.dp_58);
        }

        // Only rows that got a drawable change height and switch to the arrow style. For example,
        // type 1 yields the top selector, a dp_58 height and a visible arrow.
        if (drawable !=null) {
            mRelaMain.setBackground(drawable);
            ViewGroup.LayoutParams params =  mRelaMain.getLayoutParams();
            params.height = height;
            mRelaMain.setLayoutParams(params);
            updateType(TYPE_ARROW);
        }
        // The TypedArray is recycled only after its value has been read and applied.
        typed.recycle();
    }

    /**
     * Unlike the two-argument constructor, this one reads no attributes, so rows built this way
     * keep the default background and type.
     */
    public CertifiDetailItemView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Only TYPE_ARROW changes the views: the arrow shows, the tail text is removed from the layout
     * and the title takes the common_333 color. Any other value is stored with no visual effect.
     */
    public void updateType(int type){
        mType = type;
        if (mType == TYPE_ARROW){
            imgArrow.setVisibility(View.VISIBLE);
            mTxtTail.setVisibility(View.GONE);
            int  contentColor = getResources().getColor(R.color.common_333);
            mTxtTitle.setTextColor(contentColor);
        }
    }

    private void init(){
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.certifi_detail_itemview_layout, this,true);
        ButterKnife.bind(this);
    }

    /**
     * A null argument leaves the current text untouched, whereas an empty string replaces it with
     * empty text.
     */
    public void setInfo(String title , String tail){
        if (title!=null) {
            mTxtTitle.setText(title);
        }
        if (tail!=null) {
            mTxtTail.setText(tail);
        }
    }

    /**
     * A non-null tail hides the plain tail and shows the tail in the help view with a fixed
     * suffix, so tail "X" becomes "X | " followed by that suffix. A null tail leaves both views as
     * they were.
     */
    public void setHighGertHelpInfo(String title, String tail) {
        if (title != null) {
            mTxtTitle.setText(title);
        }
        if (tail != null) {
            mTxtTail.setVisibility(View.GONE);
            tvGetHelp.setVisibility(View.VISIBLE);
            String str = tail + " | " + "提高保障";
            tvGetHelp.setText(str);
        }
    }

    /**
     * Reports the click with a null entity and index -1, so listeners cannot tell rows apart by
     * these arguments.
     */
    @OnClick(R.id.certifi_detail_rela_main)
    public void onItemClick(View view){
        if (mListener!=null){
            mListener.onItemClick(null, -1);
        }
    }
    public void setItemListener(IItemListener listener){
        mListener = listener;
    }
}
