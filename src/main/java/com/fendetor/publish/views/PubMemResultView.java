/*
 * Shows a fixed title and the entity's vHelpInfo lines joined into one block of text, and reports
 * taps on a question view to an optional IItemListener. init inflates and binds the layout from
 * every constructor, so setInfo can write the text views as soon as the view exists.
 */
package com.fendetor.publish.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.http.rsp.PPubMemberEntity;
import com.fendetor.rock.R;

import java.util.List;

public class PubMemResultView extends RelativeLayout implements NoConfusion {
    @BindView(R.id.pub_mem_title)
    TextView mTxtTitle;

    @BindView(R.id.pub_mem_result_content)
    TextView mTxtResult;

    private PPubMemberEntity mEntity;
    private IItemListener mListener;
    public PubMemResultView(Context context) {
        super(context);
        init();
    }

    public PubMemResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PubMemResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.pub_mem_result_layout,this,true);
        ButterKnife.bind(this);
    }

    public void setInfo(PPubMemberEntity entity){
        // entity must not be null, since vHelpInfo is read from it directly.
        this.mEntity = entity;
        String resultTips = getResources().getString(R.string.pub_member_result_tips);
        mTxtTitle.setText(resultTips);

        // Stays null for a null or empty list, which leaves the result text empty.
        String resultValue = null;
        List<String> infos = mEntity.vHelpInfo;
        if(infos != null && infos.size() > 0){
            StringBuilder sb = new StringBuilder();
            // A line break goes only between items, so the items a, b and c become three lines
            // with nothing after c.
            for(int i=0;i< infos.size();i++){
                sb.append(infos.get(i));
                if(i<infos.size() - 1){
                    sb.append("\n");
                }
            }
            resultValue = sb.toString();
        }
        mTxtResult.setText(resultValue);
    }

    public void setListener(IItemListener listener) {
        this.mListener = listener;
    }

    /**
     * Sends null with position -1, as this view has only one clickable target; with no listener
     * set the tap does nothing.
     */
    @OnClick(R.id.pub_mem_question)
    public void onItemClick(View view){
        if(mListener != null){
            mListener.onItemClick(null,-1);
        }
    }

}
