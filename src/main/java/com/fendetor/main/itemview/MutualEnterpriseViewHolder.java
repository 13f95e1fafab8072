/*
 * Fills up to three enterprise photo cards from the entity's enterpriseInfo photo list and hands
 * each card the listener stored by setItemListener. Each bind first hides all three slots, then
 * shows the slots that receive a photo and sends one report.
 */
package com.fendetor.main.itemview;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.http.rsp.PHomeEnterpriseInfoEntity;
import com.fendetor.http.rsp.PImgCardItemEntity;
import com.fendetor.main.entity.BMedicalEntity;
import com.fendetor.main.views.HomeEnterpriseView;
import com.fendetor.rock.R;

public class MutualEnterpriseViewHolder extends MedicalBaseViewHolder {

    private Context mContext;
    @BindView(R.id.item_first)
    HomeEnterpriseView itemFirst;
    @BindView(R.id.item_second)
    HomeEnterpriseView itemSecond;
    @BindView(R.id.item_third)
    HomeEnterpriseView itemThird;
    private IItemListener mListener;
    private PHomeEnterpriseInfoEntity mEntity;

    /**
     * Slot order used by setMsg: photo i goes to itemViews[i].
     */
    HomeEnterpriseView[] itemViews;

    public MutualEnterpriseViewHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
        ButterKnife.bind(this, itemView);
        // Built after bind, because the three fields are null until then.
        itemViews = new HomeEnterpriseView[]{itemFirst, itemSecond, itemThird};
    }

    @Override
    public void setMsg(BMedicalEntity entity) {
        mEntity = entity.enterpriseInfo;
        // With no enterpriseInfo or photoList, nothing is drawn and nothing is reported. Slots not
        // covered are hidden.
        for (HomeEnterpriseView slotView : itemViews) {
            slotView.setVisibility(View.INVISIBLE);
        }
        if (mEntity != null && mEntity.photoList != null) {
            for (int i = 0; i < mEntity.photoList.size(); i++) {
                PImgCardItemEntity photoEntity = mEntity.photoList.get(i);
                // A null photo leaves its slot hidden without shifting later photos, and photos
                // past the third are skipped; for [a, null, c, d], slots 1 and 3 show a and c,
                // slot 2 stays hidden and d is dropped.
                if (photoEntity!=null&&i<itemViews.length){
                    HomeEnterpriseView view=itemViews[i];
                    view.setVisibility(View.VISIBLE);
                    // vPos records the slot index on the photo before the photo reaches the view.
                    photoEntity.vPos=i;
                    // The listener is read at this moment, so setItemListener must be called
                    // before setMsg for the cards to receive it.
                    view.setInfo(photoEntity,mListener);
                }
            }
            // Sent once per bind, even when the list is empty or every entry is null.
            ReportUtils.businessReport(BusinessNo.BusinessEventType.DIALOG, "107375",null);
        }
    }

    @Override
    public void recyle() {
    }

    @Override
    public void setItemListener(IItemListener listener) {
        this.mListener = listener;
    }
}
