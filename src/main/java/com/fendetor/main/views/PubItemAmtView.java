/*
 * A card that shows four texts taken from the extInfo of the result whose experimentId is 1095 in
 * a PHawkEntity, and reports taps on pub_his_more with that same extInfo. setInfo and onItemClick
 * each repeat the lookup through getEntityByExpId, so a click uses the entity from the last
 * setInfo. The constructors inflate pubv2_item_amt_layout and bind its views, and ButterKnife
 * wires the click handler.
 */
package com.fendetor.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.fendetor.http.rsp.PHawkEntity;
import com.fendetor.http.rsp.PHawkExtInfoEntity;
import com.fendetor.http.rsp.PHawkResEntity;
import com.fendetor.rock.R;

import java.util.List;

public class PubItemAmtView extends RelativeLayout
        implements NoConfusion {
    public PubItemAmtView(Context context) {
        super(context);
        init();
    }

    public PubItemAmtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PubItemAmtView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @BindView(R.id.pub_amt_title)
    TextView mTxtTitle;

    @BindView(R.id.pub_amt_info)
    TextView mTxtAmtInfo;

    @BindView(R.id.pub_amt_member)
    TextView mTxtMember;

    @BindView(R.id.pub_amt_money)
    TextView mTxtMoeny;


    private IItemListener mListener;

    private PHawkEntity mEntity;

    private void init() {
    	final LayoutInflater inflater = (LayoutInflater) getContext()
    			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	inflater.inflate(R.layout.pubv2_item_amt_layout, PubItemAmtView.this, true);
    	ButterKnife.bind(this);

    }

    public void setInfo(PHawkEntity entity) {
        mEntity = entity;
        // mEntity is replaced before any check, so a later click uses the new entity even if
        // nothing is shown. An empty result list, no matching result or no extInfo each return
        // early and leave the four texts as they were.
        if (entity.result == null || entity.result.size() <= 0) return;

        PHawkResEntity resEntity =
                getEntityByExpId(mEntity.result, 1095);

        if (resEntity == null) return;

        PHawkExtInfoEntity infoEntity = resEntity.extInfo;
        if (infoEntity == null) return;

        String txt = infoEntity.time;
        mTxtTitle.setText(txt);
        txt = infoEntity.shengyu;
        mTxtAmtInfo.setText(txt);
        txt = infoEntity.huzhurenshu;
        mTxtMember.setText(txt);
        txt = infoEntity.fentanjine;
        mTxtMoeny.setText(txt);
    }

    /**
     * Linear search that returns the first result with the given experimentId. It returns null for
     * a null or empty list or when nothing matches, and any duplicates after the first are never
     * reached.
     */
    private PHawkResEntity getEntityByExpId(List<PHawkResEntity> list, int id) {
        if (list != null && list.size() > 0) {
            for (PHawkResEntity en : list) {
                if (en.experimentId == id) {
                    return en;
                }
            }
        }
        return null;
    }

    public void setListener(IItemListener listener) {
        mListener = listener;
    }

    @OnClick(R.id.pub_his_more)
    public void onItemClick(View view) {
        if (mListener != null) {
            // The click is dropped when there is no listener, no entity or result list, no
            // matching result, or no extInfo.
            if (mEntity == null
                    || mEntity.result == null) {
                return;
            }

            PHawkResEntity resEntity =
                    getEntityByExpId(mEntity.result, 1095);

            if (resEntity == null) return;
            PHawkExtInfoEntity infoEntity = resEntity.extInfo;
            if (resEntity.extInfo == null) return;

            mListener.onItemClick(infoEntity, -1);
        }
    }
}
