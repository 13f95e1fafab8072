/*
 * Custom RelativeLayout that shows one PMineBannerEntity as a title, a content line, a trailing
 * amount and a button, and forwards button taps to an IItemListener. Every constructor inflates
 * the banner layout into this view and binds the TextViews with ButterKnife, so they exist before
 * setInfo fills them.
 */
package com.fendetor.mine.views;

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
import com.fendetor.http.rsp.PMineBannerEntity;
import com.fendetor.rock.R;

public class MineBannerItemView extends RelativeLayout{
    @BindView(R.id.mine_banner_title)
    TextView mBannerTitle;
    @BindView(R.id.mine_banner_content)
    TextView mBannerContent;
    @BindView(R.id.mine_banner_content_tail)
    TextView mBannerContentTail;
    @BindView(R.id.mine_banner_btn)
    TextView mBtn;
    /**
     * Entity last shown by setInfo and handed to the listener on a button tap; it stays null until
     * setInfo is called.
     */
    private PMineBannerEntity mEntity;
    private IItemListener mListener;
    public MineBannerItemView(Context context) {
        super(context);
        init();
    }

    public MineBannerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MineBannerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.mine_banner_itemview_layout, this, true);
        ButterKnife.bind(this);
    }

    /**
     * entity must be non-null because its fields are read directly: nameTitle fills the title,
     * title the content line, amount the tail and buttonText the button.
     */
    public void setInfo(PMineBannerEntity entity) {
        mEntity = entity;
        String title = mEntity.nameTitle;
        mBannerTitle.setText(title);
        String content = mEntity.title;
        mBannerContent.setText(content);
        String tail = mEntity.amount;
        mBannerContentTail.setText(tail);
        String btnName = mEntity.buttonText;
        mBtn.setText(btnName);
    }

    /**
     * Only the button triggers this. The listener receives the current entity with -1 as the
     * position, and taps before setItemListener are ignored.
     */
    @OnClick(R.id.mine_banner_btn)
    public void onItemClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(mEntity, -1);
        }
    }

    public void setItemListener(IItemListener l) {
        mListener = l;
    }
}
