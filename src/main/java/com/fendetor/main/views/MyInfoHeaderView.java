/*
 * Draws the profile header: avatar, nickname, and system-message and settings icons. Each of these
 * reports a click to an IItemListener as a null item, with one of the SRC_ codes as the position.
 * updateLoginInfo switches between a logged-out look and the user's nickname and avatar, loading
 * the avatar through Glide into a SimpleTarget kept in mAvatarTarget. Each new state cancels the
 * previous avatar request first, so a slow earlier load cannot overwrite the current picture.
 */
package com.fendetor.main.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.IItemListener;
import com.common.NoConfusion;
import com.zenvotia.common.view.CircleImageView;
import com.fendetor.entity.UserInfoV2Entity;
import com.fendetor.rock.R;
import com.util.StrUtil;

public class MyInfoHeaderView extends RelativeLayout implements View.OnClickListener,NoConfusion{

    @BindView(R.id.circle_imgview)
    CircleImageView mCircleImgView ;
    @BindView(R.id.myinfo_name)
    TextView mTxtNickName ;
    @BindView(R.id.myinfo_img_sysmsg)
    ImageView imgViewSysMsg ;
    @BindView(R.id.myinfo_img_setting)
    ImageView imgViewSetting ;
    /**
     * 点击图标
     */
    public static final int SRC_IMG_ICON = 1 ;
    /**
     * 点击昵称
     */
    public static final int SRC_NICKNAME = 2 ;
    /**
     * 点击设置
     */
    public static final int SRC_SETTING = 3 ;
    /**
     * 点击系统消息
     */
    public static final int SRC_SYSMSG  = 4 ;

    private IItemListener mListener;
    private UserInfoV2Entity mUserInfo ;
    private boolean mIsLogin ;
    /**
     * The Glide target of the avatar request that is in flight or last completed; it is null when
     * no request has been started or the last one was cleared.
     */
    private SimpleTarget<GlideDrawable> mAvatarTarget ;

    public MyInfoHeaderView(Context context) {
        super(context);
        init();
    }

    public MyInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.myinfo_headerview_layout, this, true);
        // Binding must come before the listeners are set, since it fills the fields used below.
        ButterKnife.bind(this);
        // 增加点击 nickName/sysmsg/settings
        mTxtNickName.setOnClickListener(this);
        imgViewSetting.setOnClickListener(this);
        imgViewSysMsg.setOnClickListener(this);
        // Starts with the default avatar until updateLoginInfo supplies one.
        final Drawable drawable = getResources().getDrawable(R.drawable.myinfo_user_def_icon);
        mCircleImgView.setImageDrawable(drawable);
        mCircleImgView.setOnClickListener(this);
    }

    public void setListener(IItemListener listener) {
        this.mListener = listener;
    }

    private void cancelAvatarLoad() {
        if (mAvatarTarget != null) {
            // Glide.clear cancels the pending request for this target, so its callback no longer
            // sets the avatar.
            Glide.clear(mAvatarTarget);
            mAvatarTarget = null;
        }
    }

    public void updateLoginInfo(final boolean isLogin,final  UserInfoV2Entity userInfo) {
        this.mUserInfo = userInfo ;
        this.mIsLogin = isLogin ;
        Context context = getContext();
        final Drawable drawable = getResources().getDrawable(R.drawable.myinfo_user_def_icon);
        // Logged out ignores userInfo for display, though it is still stored above.
        if (!isLogin) {
            cancelAvatarLoad();
            mCircleImgView.setImageDrawable(drawable);
            final String tipNotLogin = getResources().getString(R.string.myinfo_nickname_notlogin);
            mTxtNickName.setText(tipNotLogin);
        } else {
            // Logged in with a null userInfo changes nothing on screen; the previous nickname and
            // avatar stay.
            if(mUserInfo != null) {
                final String nickName = mUserInfo.nickName;
                if (!TextUtils.isEmpty(nickName)) {
                    mTxtNickName.setText(nickName);
                } else {
                    // An empty or null nickName falls back to StrUtil.getNickName with the whole
                    // entity.
                    final String nickNameV2 = StrUtil.getNickName(userInfo);
                    mTxtNickName.setText(nickNameV2);
                }
                final String imgUrl = mUserInfo.imgUrl;
                cancelAvatarLoad();
                // The default icon is set right away so the old avatar does not linger while the
                // new one loads.
                mCircleImgView.setImageDrawable(drawable);
                // RESULT stores the transformed image in the disk cache. The SimpleTarget only
                // acts on success, so on failure the default icon set above remains.
                mAvatarTarget = Glide.with(context).load(imgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(drawable).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        mCircleImgView.setImageDrawable(resource);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener clicks are ignored. Views are matched by identity, and the item
        // argument is always null.
        if (mListener != null) {
            if (v == mCircleImgView) {
                mListener.onItemClick(null, SRC_IMG_ICON);
            } else if (v == mTxtNickName) {
                mListener.onItemClick(null, SRC_NICKNAME);
            } else if (v == imgViewSysMsg) {
                mListener.onItemClick(null, SRC_SYSMSG);
            } else if (v == imgViewSetting) {
                mListener.onItemClick(null, SRC_SETTING);
            }
        }
    }
}
