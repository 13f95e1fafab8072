/*
 * Shows one PubDetailSubHeaderItemView per BInsuranceTypeEntity inside a LinearLayout and tracks
 * selection through each entity's isSelected flag. setInfo builds or rebinds the children.
 * setSelectEntity selects the children whose insuranceId matches, and reset clears the selected
 * ones. All three methods cast each child to PubDetailSubHeaderItemView, and that holds because
 * only setInfo adds children.
 */
package com.fendetor.publish.itemview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.fendetor.entity.BInsuranceTypeEntity;
import com.fendetor.publish.views.PubDetailSubHeaderItemView;
import com.fendetor.rock.R;

import java.util.List;

public class PubDetailSubHeaderViewHolder extends BaseViewHolder {
    @BindView(R.id.pub_detail_subheader_ll)
    LinearLayout mLinearLayout;
    private Context mContext;
    private int mType;
    private BInsuranceTypeEntity mEntity;

    public PubDetailSubHeaderViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Only children that are currently flagged are touched, and both the entity flag and the view
     * state are cleared together.
     */
    public void reset() {
        int childCount=mLinearLayout.getChildCount();
        for(int i=0;i<childCount;i++){
            PubDetailSubHeaderItemView child= (PubDetailSubHeaderItemView) mLinearLayout.getChildAt(i);
            BInsuranceTypeEntity entity=child.getInfoEntity();
            if(entity.isSelected){
                entity.isSelected=false;
                child.setSelected(false);
            }
        }

    }

    public void setInfo(List<BInsuranceTypeEntity> entities, IItemListener listener) {
        int childCount=mLinearLayout.getChildCount();

        // Views are recreated only when the count changes; otherwise the existing children are
        // rebound in place. For example, 3 children and 4 entities rebuild all 4, while 3 and 3
        // reuse the existing views. An empty list removes any existing children.
        if(childCount!=entities.size()){
            mLinearLayout.removeAllViews();
            for(int i=0;i<entities.size();i++){
                BInsuranceTypeEntity entity=entities.get(i);
                PubDetailSubHeaderItemView itemView=new PubDetailSubHeaderItemView(mContext);
                itemView.setInfo(entity,listener);
                mLinearLayout.addView(itemView);
            }
        }else {
            for(int i=0;i<entities.size();i++){
                BInsuranceTypeEntity entity=entities.get(i);
                PubDetailSubHeaderItemView itemView= (PubDetailSubHeaderItemView) mLinearLayout.getChildAt(i);
                itemView.setInfo(entity,listener);
            }
        }
    }


    /**
     * equals is called on each child's insuranceId, so that value must be non-null. typeEntity
     * itself is only read, never stored.
     */
    public void setSelectEntity(BInsuranceTypeEntity typeEntity) {
        int childCount=mLinearLayout.getChildCount();
        for(int i=0;i<childCount;i++){
            PubDetailSubHeaderItemView itemView= (PubDetailSubHeaderItemView) mLinearLayout.getChildAt(i);
            BInsuranceTypeEntity entity=itemView.getInfoEntity();
            if(entity.insuranceId.equals(typeEntity.insuranceId)){
                entity.isSelected=true;
            }else {
                entity.isSelected=false;
            }
            // setInfo is called again so the child picks up the isSelected value just changed.
            itemView.setInfo(entity,null);
        }
    }
}
