/*
 * Inflates a layout with a single text view and shows a supplied string in it.
 */
package com.fendetor.publish.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.NoConfusion;
import com.fendetor.rock.R;

public class PubMemSurveyView extends RelativeLayout implements NoConfusion{

    @BindView(R.id.pub_mem_sur_content)
    TextView mTxtContent;

    public PubMemSurveyView(Context context) {
        super(context);
        init();
    }

    public PubMemSurveyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PubMemSurveyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.pub_mem_survey_itemview_layout,this,true);
        ButterKnife.bind(this);
    }

    /**
     * Writes content into the text view bound by init, which every constructor runs first.
     */
    public void setData(String title,String content){
        mTxtContent.setText(content);
    }
}
