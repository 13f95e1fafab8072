/*
 * Shows one home-page banner picture, with the source chosen by the banner item. An item with no
 * id shows its default URL. An item with an id looks for its advertisement in DataManager's cache
 * first; failing that, it shows any copy kept in preferences and asks AdvertisementPresenter for
 * fresh data. Replies come back through getAdvertisementData and are used only for sequence
 * numbers this view issued. reload re-runs setInfo only while isLoad is false, and a tap passes
 * the current advertisement to the item listener.
 */
package com.fendetor.main.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.common.Global;
import com.common.IItemListener;
import com.common.NoConfusion;
import com.common.SeqNoGen;
import com.fendetor.advertisement.AdvertisementContract;
import com.fendetor.advertisement.AdvertisementPresenter;
import com.fendetor.file.SharePreHome;
import com.fendetor.http.rsp.AdvertisementEntity;
import com.fendetor.http.rsp.PHomeBannerAdItemEntity;
import com.fendetor.main.entity.BMedicalEntity;
import com.fendetor.manager.DataManager;
import com.fendetor.rock.R;
import com.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerView extends RelativeLayout implements View.OnClickListener, NoConfusion,
        AdvertisementContract.CallBack {
    private final String TAG = this.getClass().getSimpleName();

    RelativeLayout mRelaMain;

    ImageView mImgView;

    private IItemListener mItemListener;

    private BMedicalEntity.BBanerItemEntity mBannerItem;

    private AdvertisementPresenter presenter;

    /**
     * Set when the ad came from the memory cache or the network, or when the item has no id. A
     * picture loaded only from preferences leaves it false, so reload tries again.
     */
    private boolean isLoad;

    /**
     * The advertisement handed to the item listener on a tap. It stays null until a cached or
     * network ad arrives, so a tap before then, or after a preferences-only load, sends null.
     */
    private AdvertisementEntity mEntity;

    //请求id列表
    private List<Integer> mReqList = new ArrayList<>();

    public HomeBannerView(Context context) {
        super(context);
        init();
    }

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home_bannerview_layout, this, true);
        mRelaMain = (RelativeLayout) findViewById(R.id.rela_item);
        mRelaMain.setOnClickListener(this);

        mImgView = (ImageView) findViewById(R.id.imgview_bg_pic);
        presenter = new AdvertisementPresenter();
        presenter.attachView(this);
    }

    public void setInfo(BMedicalEntity.BBanerItemEntity item) {
        mBannerItem = item;
        // item must not be null; its id decides between the ad lookup and the plain default
        // picture.
        if (!TextUtils.isEmpty(mBannerItem.id)) {
            AdvertisementEntity entity = DataManager.getInstance().getAdFromCache(mBannerItem.id);
            if (entity == null) {
                loadCache(mBannerItem.id);
            } else {
                isLoad = true;
                mEntity = entity;
                fillInVal(mEntity);
            }
        } else {
            isLoad = true;
            String url = mBannerItem.defUrl;
            if (!TextUtils.isEmpty(url)) {
                ImageLoaderUtil.showImg(mImgView, url);
            }
        }
    }

    /**
     * Runs through Global.postRunnale. A stored ad, if there is one, is shown first; then a
     * network request is sent under a fresh sequence number, which is recorded in mReqList.
     */
    private void loadCache(String posId) {
        Global.postRunnale(() -> {
            SharePreHome preHome = new SharePreHome();
            AdvertisementEntity entity = preHome.loadAdEntityByPosId(posId);
            if (entity != null) {
                fillInVal(entity);
            }
            int seqNo = SeqNoGen.getSeqNo();
            mReqList.add(seqNo);
            presenter.requestAdvertisementData(seqNo, mBannerItem.id);
        });
    }

    /**
     * For retrying: calls setInfo again with the last item unless a source was already settled.
     * setInfo must have been called before, since mBannerItem is read.
     */
    public void reload() {
        if (!isLoad) {
            setInfo(mBannerItem);
        }
    }

    public void setIItemListener(IItemListener listener) {
        mItemListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mItemListener != null && v == mRelaMain) {
            mItemListener.onItemClick(mEntity, 1);
        }
    }

    @Override
    public void getAdvertisementData(int reqId, AdvertisementEntity entity, boolean ok, String msg) {
        // Replies carrying an id this view did not issue, and failed replies, are ignored. A
        // success is cached under the banner id, so a later setInfo for the same id finds it in
        // memory and sends no request.
        if (mReqList.contains(reqId) && ok) {
            isLoad = true;
            mEntity = entity;
            // 缓存
            DataManager.getInstance().pushAd2Cache(mBannerItem.id, mEntity);
            fillInVal(mEntity);
        }
    }

    /**
     * Reads the ad's material value through parseGson and shows the resulting insu_pic URL. The
     * work is posted to the view, so it runs on the UI thread whether this is called from the
     * posted runnable or from the presenter callback.
     */
    private void fillInVal(AdvertisementEntity entity) {
        post(() -> {
            String url;
            PHomeBannerAdItemEntity itemEntity;
            String materialValue = entity.getMaterialValue();
            itemEntity = PHomeBannerAdItemEntity.parseGson(materialValue);
            url = itemEntity.insu_pic;
            if (!TextUtils.isEmpty(url)) {
                ImageLoaderUtil.showImg(mImgView, url);
            }
        });
    }
}
