/*
 * Shows one guide entry. setMsg toggles the section title for the first entry of a group, then
 * copies the guide entity's title and content into two text views.
 */
package com.fendetor.main.itemview;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.fendetor.http.rsp.PMedicalGuideEntity;
import com.fendetor.main.entity.BMedicalEntity;
import com.fendetor.rock.R;

public class MedicalGuideItemViewHolder extends MedicalBaseViewHolder {

    @BindView(R.id.medicalhome_guide_title)
    TextView mTitle;
    @BindView(R.id.medicalhome_guideitem_title)
    TextView mItemTitle;
    @BindView(R.id.medicalhome_guideitem_content)
    TextView mItemContent;

    public MedicalGuideItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void setItemListener(IItemListener listener) {

    }

    @Override
    public void setMsg(BMedicalEntity bItem) {
        // The section title appears only above the first entry; GONE removes its space for later
        // entries.
        if (bItem.vIsFirst) {
            mTitle.setVisibility(View.VISIBLE);
        } else {
            mTitle.setVisibility(View.GONE);
        }

        PMedicalGuideEntity pItem = bItem.guideEntity;

        // A missing guide entity leaves the item texts as they were.
        if (null == pItem) {
            return;
        }

        String itemTitle = pItem.title;
        String itemContent = pItem.content;

        mItemTitle.setText(itemTitle);
        mItemContent.setText(itemContent);
    }

    public void recyle() {
        ;
    }
}
