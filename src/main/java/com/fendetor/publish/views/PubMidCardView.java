/*
 * Shows a card built from the first notice of a PLatestInfoEntity: a horizontal list of that
 * notice's users through PubMidCardAdapter, and the name, case line and description of one chosen
 * user. init inflates the layout and binds the fields before the layout manager is set, so
 * mRecyleView exists when it is configured. setInfo can be called repeatedly; the adapter is
 * created on the first call and refilled on later ones. showBottomTips toggles the bottom tip
 * independently of the data.
 */
package com.fendetor.publish.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.NoConfusion;
import com.fendetor.http.rsp.PLatestInfoEntity;
import com.fendetor.http.rsp.PLatestNoticeEntity;
import com.fendetor.http.rsp.PLatestUserEntity;
import com.fendetor.publish.adapter.PubMidCardAdapter;
import com.fendetor.rock.R;
import com.util.StrUtil;

public class PubMidCardView extends RelativeLayout implements NoConfusion {
    /**
     * Kept from the constructor; used to build the adapter and to read the apply string resource.
     */
    private Context mContext;
    private PLatestInfoEntity entity;
    @BindView(R.id.pub_card_tips_bottom)
    TextView mTxtBottomTips;
    @BindView(R.id.pub_midcard_recyleview)
    RecyclerView  mRecyleView;
    @BindView(R.id.pub_card_name)
    TextView mTxtName;
    @BindView(R.id.pub_card_content)
    TextView mTxtCase;
    @BindView(R.id.pub_card_desc)
    TextView mTxtDesc;

    /**
     * Null until the first setInfo; later calls refill it so the RecyclerView keeps a single
     * adapter.
     */
    private PubMidCardAdapter mAdapter;

    public PubMidCardView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PubMidCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PubMidCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, which
     * ButterKnife.bind(this) needs to find them by id; binding must come before mRecyleView is
     * touched.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pub_midcardview_layout, this, true);
        ButterKnife.bind(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyleView.setLayoutManager(manager);


    }


    /**
     * Only the first entry of noticeEventV2VOList is read, and a null first entry leaves every
     * view unchanged; index chooses which user fills the three text views.
     */
    public void setInfo(PLatestInfoEntity info, int index) {
        this.entity = info;
        PLatestNoticeEntity entity = info.noticeEventV2VOList.get(0);
        if (entity != null) {
            if (mAdapter == null) {
                mAdapter = new PubMidCardAdapter(entity.eventUserInfoList, mContext);
                mRecyleView.setAdapter(mAdapter);
            } else {
                mAdapter.setList(entity.eventUserInfoList);
            }

            // Show the user at the given index
            PLatestUserEntity userEntity = null;
            // A null list or an index past the end skips the text update and keeps the previous
            // texts, e.g. with three users index 3 leaves userEntity null.
            if(entity.eventUserInfoList != null && index < entity.eventUserInfoList.size())
                userEntity = entity.eventUserInfoList.get(index);

            if (userEntity != null) {
                String name = userEntity.userName;
                mTxtName.setText(name);
                String type = userEntity.caseType;
                // The formatted money text is the format argument of pub_card_apply, and the
                // result is joined to caseType with a middle dot.
                String money = StrUtil.formateStr(userEntity.moneyDesc);
                String apply = mContext.getResources().getString(R.string.pub_card_apply, money);
                mTxtCase.setText(type + " · " + apply);
                String hope = userEntity.patientUserDescrption;
                mTxtDesc.setText(hope);
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the tip's space reserved, so the card's height does not
     * change when the tip is toggled.
     */
    public void showBottomTips(boolean show) {
        if (show) {
            mTxtBottomTips.setVisibility(View.VISIBLE);
        } else {
            mTxtBottomTips.setVisibility(View.INVISIBLE);
        }
    }
}
