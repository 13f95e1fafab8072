/*
 * A banner image row whose picture and height are set by its callers, and whose whole row reports
 * clicks through an IItemListener. Every constructor inflates myinfo_imgbanner_layout into the
 * view and binds its two child views. After that, callers use setImgInfo to size the image and
 * load it by URL, or setAdInfo to load the picture named in an advertisement's material value as
 * parsed by PHomeBannerAdItemEntity.parseGson. A click on the row passes the entity that setAdInfo
 * last stored, or null if it was never called, with position -1.
 */
package com.fendetor.main.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.common.NoConfusion;
import com.zenvotia.common.utils.DisplayUtils;
import com.fendetor.http.rsp.AdvertisementEntity;
import com.fendetor.http.rsp.PHomeBannerAdItemEntity;
import com.fendetor.rock.R;
import com.util.ImageLoaderUtil;

public class MyInfoImgBannerView extends RelativeLayout
		implements View.OnClickListener, NoConfusion {
	/**
	 * Type codes for setImgInfo. TYPE_IMGBANNER sizes the image from the screen width, and
	 * TYPE_IMGBANNER_BOTTOM uses the fixed dp_90 dimension.
	 */
	public static final int TYPE_IMGBANNER = 1;
	public static final int TYPE_IMGBANNER_BOTTOM = 2;

	public MyInfoImgBannerView(Context context) {
		super(context);
		init();
	}

	public MyInfoImgBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyInfoImgBannerView(Context context, AttributeSet attrs,
							   int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@BindView(R.id.rela_item)
	RelativeLayout mRelaItem;
	@BindView(R.id.img_banner)
	ImageView mImgView;

	private IItemListener mItemListener;
	private AdvertisementEntity mEntity;
	private int mType;

	/**
	 * The layout is inflated before ButterKnife.bind because bind looks for rela_item and
	 * img_banner inside this view. The click listener is attached after binding because mRelaItem
	 * is null until then.
	 */
	private void init() {
		final LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.myinfo_imgbanner_layout, MyInfoImgBannerView.this, true);
		ButterKnife.bind(this);

		mRelaItem.setOnClickListener(this);
	}

	public void setImgInfo(String iconUrl, int type) {
		this.mType = type;

		int height = 0;
		// Example for TYPE_IMGBANNER: on a screen 1080 px wide where dp_12 resolves to 36 px, the
		// width is 1080 - 72 = 1008, and the height is 1008 / 6.86, which truncates to 146.
		switch (type) {
			case TYPE_IMGBANNER: {
				int imgwidth = (int) (DisplayUtils.getInstance(getContext()).getScreenWidth() -
						getResources().getDimension(com.zenvotia.paylib.R.dimen.dp_12) * 2);
				height = (int) (imgwidth / 6.86f);
			}
			break;
			case TYPE_IMGBANNER_BOTTOM:
				height = (int) getResources().getDimension(com.zenvotia.paylib.R.dimen.dp_90);
				break;
			default:
				break;
		}

		// Any other type leaves height at 0, so the layout's own height is kept.
		if (height > 0) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImgView.getLayoutParams();
			params.height = height;
			mImgView.setLayoutParams(params);
		}

		// A null or empty URL loads nothing, so the previous image stays.
		if (!TextUtils.isEmpty(iconUrl)) {
			ImageLoaderUtil.showImg(mImgView, iconUrl);
		}
	}

	public void setAdInfo(AdvertisementEntity entity) {
		mEntity = entity;

		// The entity must be non-null. The image loads only when both the material value and its
		// parsed insu_pic are non-empty, and unlike setImgInfo this sets no height.
		String value = mEntity.getMaterialValue();
		if (!TextUtils.isEmpty(value)) {
			PHomeBannerAdItemEntity adEntity = PHomeBannerAdItemEntity.parseGson(value);
			String insuPic = adEntity.insu_pic;
			if (!TextUtils.isEmpty(insuPic)) {
				ImageLoaderUtil.showImg(mImgView, insuPic);
			}
		}

	}

	public void setListener(IItemListener listener) {
		mItemListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Only clicks on the row itself are forwarded.
		if (mItemListener != null && v == mRelaItem) {
			mItemListener.onItemClick(mEntity, -1);
		}
	}
}
