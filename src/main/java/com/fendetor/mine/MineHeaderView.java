/*
 * Displays the profile header, made of an avatar, a nickname and four counters, and turns taps on
 * its icons and sections into typed item events. The constructors inflate the layout and bind the
 * child views, and setListener stores the receiver. The two setInfo overloads fill either the
 * counters or the nickname and avatar, and onItemClick maps the tapped view's id to one of the
 * TYPE_ constants. The avatar is loaded asynchronously into one reusable Glide target that writes
 * into the circular image.
 */
package com.fendetor.mine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.IItemListener;
import com.common.NoConfusion;
import com.zenvotia.common.view.CircleImageView;
import com.fendetor.rock.R;

public class MineHeaderView extends RelativeLayout implements NoConfusion {

    /**
     * Type codes passed as the second argument of the listener's onItemClick, one per clickable
     * area.
     */
    public static final int TYPE_USER_ICON = 1;
    public static final int TYPE_SETTING = 2;
    public static final int TYPE_SYSMSG = 3;
    public static final int TYPE_CONTENT = 4;
    public static final int TYPE_RELA_ORDER = 5;
    public static final int TYPE_RELA_RECORD = 6;
    public static final int TYPE_RELA_PRIZE = 7;
    public static final int TYPE_RELA_COUPON = 8;

    @BindView(R.id.mine_header_icon)
    CircleImageView mCircleImg;

    @BindView(R.id.mine_header_nick)
    TextView mTxtNickName;

    @BindView(R.id.order_title)
    TextView mTxtOrderAmt;

    @BindView(R.id.record_title)
    TextView mTxtRecordCnt;

    @BindView(R.id.prize_title)
    TextView mTxtPrizeAmt;

    @BindView(R.id.coupon_title)
    TextView mTxtCoupone;

    private IItemListener mListener;

    /**
     * One shared target lets each new load replace the previous request on it, and lets
     * Glide.clear cancel a pending load.
     */
    private final SimpleTarget<GlideDrawable> mAvatarTarget = new SimpleTarget<GlideDrawable>() {
        @Override
        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
            mCircleImg.setImageDrawable(drawable);
        }
    };

    public MineHeaderView(Context context) {
        super(context);
        init();
    }

    public MineHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MineHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.mine_headerview_layout, this, true);
        // Binding must come after inflation so the annotated ids exist inside this view.
        ButterKnife.bind(this);
    }

    public void setListener(IItemListener listener) {
        this.mListener = listener;
    }

    public void setInfo(String orderAmt, String recordCnt, String prizeAmt, String couponCnt) {
        // Concatenating with an empty string shows a null argument as the text null instead of
        // passing null to setText.
        mTxtOrderAmt.setText("" + orderAmt);
        mTxtRecordCnt.setText("" + recordCnt);
        mTxtPrizeAmt.setText("" + prizeAmt);
        mTxtCoupone.setText("" + couponCnt);
    }

    public void setInfo(String nickName, String avaterUrl) {

        mTxtNickName.setText(nickName);

        // An empty or null URL shows the default avatar instead of starting a load.
        if (!TextUtils.isEmpty(avaterUrl)) {
            // RESULT caches the decoded, transformed image on disk rather than the original
            // download.
            Glide.with(getContext()).load(avaterUrl).diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(mAvatarTarget);
        } else {
            // Clearing first stops a still-running earlier load from replacing the default avatar
            // when it finishes.
            Glide.clear(mAvatarTarget);
            Drawable drawable=getResources().getDrawable(R.drawable.common_ic_empty_avatar);
            mCircleImg.setImageDrawable(drawable);
        }

    }

    @OnClick({R.id.mine_header_icon, R.id.mine_header_setting_icon, R.id.mine_header_system_icon, R.id.mine_header_family_tips,
            R.id.mine_header_order, R.id.mine_header_record, R.id.mine_header_prize, R.id.mine_header_coupon})
    public void onItemClick(View view) {
        int clickViewId = view.getId();
        if (mListener != null) {
            switch (clickViewId) {
                case R.id.mine_header_icon:
                    mListener.onItemClick(null, TYPE_USER_ICON);
                    break;
                case R.id.mine_header_setting_icon:
                    mListener.onItemClick(null, TYPE_SETTING);
                    break;
                case R.id.mine_header_system_icon:
                    mListener.onItemClick(null, TYPE_SYSMSG);
                    break;
                case R.id.mine_header_family_tips:
                    mListener.onItemClick(null, TYPE_CONTENT);
                    break;
                case R.id.mine_header_order:
                    mListener.onItemClick(null, TYPE_RELA_ORDER);
                    break;
                case R.id.mine_header_record:
                    mListener.onItemClick(null, TYPE_RELA_RECORD);
                    break;
                case R.id.mine_header_prize:
                    mListener.onItemClick(null, TYPE_RELA_PRIZE);
                    break;
                case R.id.mine_header_coupon:
                    mListener.onItemClick(null, TYPE_RELA_COUPON);
                    break;
            }
        }
    }
}
