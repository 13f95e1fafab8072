/*
 * Shows one header row with a title, a tail value and an optional question-mark icon. Each
 * constructor inflates the layout into this view and binds its child views through ButterKnife.
 * Callers fill the row through setInfo, which shows "--" for empty text. When the icon is shown,
 * setInfo also wires a row click to the supplied ISickFriendFace callback.
 */
package com.fendetor.certifi.views;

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

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.rock.R;

public class CertifiDetailHeaderItemView extends RelativeLayout implements NoConfusion {
    @BindView(R.id.certifi_detail_title)
    TextView certificationDetailTitle;
    @BindView(R.id.certifi_detail_tail)
    TextView certificationDetailTail;
    @BindView(R.id.iv_question_mark)
    ImageView ivQuestionMark;
    @BindView(R.id.certifi_detail_rela_main)
    RelativeLayout certifiDetailLayout;
    private IItemListener mListener;
    public CertifiDetailHeaderItemView(Context context) {
        super(context);
        init();
    }

    public CertifiDetailHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CertifiDetailHeaderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with attachToRoot true makes the layout's children children of this view. Binding
     * must come after inflation, because the bound ids exist only once the layout is inflated.
     */
    private void init(){
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.certification_detail_header_layout, this,true);
        ButterKnife.bind(this);
    }

    /**
     * A null or empty title or tail shows "--". The icon is hidden with INVISIBLE, so it still
     * keeps its space in the layout. A null callback makes clicks do nothing.
     */
    public void setInfo(String title , String tail, boolean questionMarkVisible, ISickFriendFace iSickFriendFace){
        certificationDetailTitle.setText(TextUtils.isEmpty(title)?"--":title);
        certificationDetailTail.setText(TextUtils.isEmpty(tail)?"--":tail);
        ivQuestionMark.setVisibility(questionMarkVisible ? View.VISIBLE : View.INVISIBLE);
        if (questionMarkVisible) {
            certifiDetailLayout.setOnClickListener(v -> {
                if (iSickFriendFace != null) {
                    iSickFriendFace.itemOnClick();
                }
            });
        }
    }


    /**
     * Callback fired when the header row is clicked while the question mark is visible.
     */
    public interface ISickFriendFace {
        void itemOnClick();
    }

}
