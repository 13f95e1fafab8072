/*
 * Shows one medical article row in a list. setMsg reads a BMedicalEntity, toggles the section
 * header, then fills the title, content and logo from its article entity. ButterKnife fills the
 * fields in the constructor, so setMsg does no view lookups.
 */
package com.fendetor.main.itemview;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.Global;
import com.common.IItemListener;
import com.fendetor.http.rsp.PMedicalArticleEntity;
import com.fendetor.main.entity.BMedicalEntity;
import com.fendetor.rock.R;
import com.util.ImageLoaderUtil;

public class MedicalArticleViewHolder extends MedicalBaseViewHolder {
    @BindView(R.id.medicalhome_article_line)
    View mViewLine;
    @BindView(R.id.medicalhome_article_title)
    TextView mTitle;
    @BindView(R.id.medicalhome_article_rela)
    RelativeLayout mRelaMain;
    @BindView(R.id.medicalhome_article_img)
    ImageView mImgLogo;
    @BindView(R.id.medicalhome_txttitle)
    TextView mArticleTitle;
    @BindView(R.id.medicalhome_txtcontent)
    TextView mArticleContent;

    public MedicalArticleViewHolder(View view) {
        super(view);
        // Must run after super so the binding can fill the annotated fields; until then they are
        // null.
        ButterKnife.bind(this, view);
    }

    public void setItemListener(IItemListener listener) {

    }

    @Override
    public void setMsg(BMedicalEntity bItem) {
        // Only the first article of a group shows the divider line and section title; GONE rather
        // than INVISIBLE lets later rows give up that space.
        if (bItem.vIsFirst) {
            mViewLine.setVisibility(View.VISIBLE);
            mTitle.setVisibility(View.VISIBLE);
        } else {
            mViewLine.setVisibility(View.GONE);
            mTitle.setVisibility(View.GONE);
        }

        PMedicalArticleEntity pItem = bItem.articleEntity;

        // Without an article entity, only the header visibility is applied.
        if (null == pItem) {
            return;
        }

        String articleTitle = pItem.title;
        String articleLogo = pItem.logo;
        String articleContent = pItem.content;

        mArticleTitle.setText(articleTitle);
        mArticleContent.setText(articleContent);

        // A null or empty logo URL clears the image and shows the flat common_f1f1f1 color as the
        // background instead of a loaded picture.
        if (!TextUtils.isEmpty(articleLogo)) {
            ImageLoaderUtil.showImg(mImgLogo, articleLogo);
        } else {
            Resources rescor = Global.getContext().getResources();
            int colorId = rescor.getColor(R.color.common_f1f1f1);
            ColorDrawable clrDraw = new ColorDrawable(colorId);

            mImgLogo.setImageDrawable(null);
            mImgLogo.setBackgroundDrawable(clrDraw);
        }

    }

    @OnClick(R.id.medicalhome_article_rela)
    public void onItemClick(View view) {

    }

    public void recyle() {
        ;
    }
}
