/*
 * Centered popup that shows a title, a text body and an optional detail link, and reports clicks
 * on the detail text or the close icon to an IItemListener along with a source code. Views are
 * bound only in onCreate, which Android runs on the first show() or create(), so setInfo must be
 * called after that or the view fields are still null. The dialog never dismisses itself; the
 * listener decides what happens.
 */
package com.fendetor.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.zenvotia.common.utils.DisplayUtils;
import com.fendetor.rock.R;

public class MainPageDialog extends Dialog {
    /**
     * These are the source codes passed as the second argument of onItemClick; SRC_CLOSE always
     * comes with a null first argument.
     */
    public static final int SRC_CLOSE = 1; //关闭
    public static final int SRC_DETAIL = 2; //查看详情
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_content)
    TextView mTxtContent;
    @BindView(R.id.txt_detail)
    TextView mTxtDetail;
    @BindView(R.id.img_closed)
    ImageView mImgClosed;

    private String title;
    private String desc;
    private String link;

    private IItemListener mItemListener;

    public MainPageDialog(@NonNull Context context,int themeResId) {
        super(context,themeResId);
        init();
    }

    /**
     * With both cancel paths off, back presses and outside touches do nothing, so the close icon
     * is the only exit the dialog offers.
     */
    private void init(){
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_mainpage_pop_layout,null,false);
        ButterKnife.bind(this,view);
        // Content width is the screen width minus 20dp on each side; for example, a 1080px screen
        // with 20dp = 60px gives 960px.
        int pading = (int)getContext().getResources().getDimension(com.zenvotia.common.R.dimen.dp_20);
        int screenWidth = DisplayUtils.getInstance(getContext()).getScreenWidth()-pading *2;
        setContentView(view,new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setInfo(String title,String desc,String link){
        this.title = title;
        this.desc = desc;
        this.link = link;
        mTxtTitle.setText(title);
        mTxtContent.setText(desc);

        // INVISIBLE rather than GONE keeps the detail text's space, so the layout does not shift
        // when there is no link.
        if(TextUtils.isEmpty(link)){
            mTxtDetail.setVisibility(View.INVISIBLE);
        }
    }

    public void setItemListener(IItemListener listener){
        this.mItemListener = listener;
    }

    public String getLink(){
        return link;
    }

    @OnClick({R.id.txt_detail,
            R.id.img_closed})
    public void onViewClick(View v){
        if(mItemListener==null) return;
        if(v == mTxtDetail){
            mItemListener.onItemClick(link,SRC_DETAIL);
        }else if(v == mImgClosed){
            mItemListener.onItemClick(null,SRC_CLOSE);
        }
    }
}
