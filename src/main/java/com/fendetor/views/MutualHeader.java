/*
 * Header bar view that inflates its own layout holding a back button, a title and right-side text,
 * and binds them with ButterKnife. Back-button clicks are forwarded to an optional item listener
 * tagged with SRC_BACK. Callers set the title, right text and listener after construction; each
 * setter relies on the binding done during construction.
 */
package com.fendetor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.rock.R;

public class MutualHeader extends RelativeLayout implements NoConfusion {


    @BindView(R.id.mutual_header_imgback)
     ImageView imgBack;

    @BindView(R.id.mutual_title)
     TextView mTxtTitle;

    @BindView(R.id.mutual_header_txt_right)
     TextView mTxtRight;

    /**
     * May stay null, in which case back clicks are ignored.
     */
    private IItemListener mListener;

    private int type;

    public static final int TYPE_ABOUT = 1;

    /**
     * Source value passed to onItemClick for the back button, so a listener can tell that click
     * apart.
     */
    public static final int SRC_BACK = 1;

    public MutualHeader(Context context) {
        super(context);
        // Every constructor calls init, so the bound fields are filled however the view is
        // created, including from XML.
        init();
    }

    public MutualHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MutualHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the layout's children go directly under this RelativeLayout; bind
        // must come after so their ids can be found.
        inflater.inflate(R.layout.mutual_header_layout, this, true);
        ButterKnife.bind(this);
    }

    /**
     * 更新头部类型
     */
    public void updateType(int tp) {
        this.type = tp;
        switch (this.type) {
            case TYPE_ABOUT:
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.mutual_header_imgback)
    public void onImgBack(View view) {
        if (null != mListener) {
            // The item argument is always null here; only the source value identifies the click.
            mListener.onItemClick(null, SRC_BACK);
        }
    }

    public void setTitle(String title){
        mTxtTitle.setText(title);
    }

    public void setItemListener(IItemListener listener){
        mListener = listener;
    }

    public void setRightTxt(String txt){
        mTxtRight.setText(txt);
    }

}
