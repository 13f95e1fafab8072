/*
 * Drives the header row of the medical home list: a banner ViewPager that auto-advances every five
 * seconds and wraps around, plus an area below it that shows either a picture card or a user-info
 * view depending on the entity's type. setMsg is the entry point. It fills or refreshes the pager
 * adapter, parks the pager on item 1, restarts the handler's timer chain and then calls setUInfo.
 * mCurIndex is shared by setMsg, the page-change listener and the handler, and each of them
 * rewrites it when the pager position changes. Card taps from the picture and from the info view
 * go to the listener given by setItemListener, tagged with code 9 or 91 to 93.
 */
package com.fendetor.main.itemview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.Global;
import com.common.IItemListener;
import com.zenvotia.common.utils.DisplayUtils;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.http.rsp.PHomeUInfoEntity;
import com.fendetor.main.adapter.HomeBannerPagerAdapter;
import com.fendetor.main.entity.BMedicalEntity;
import com.fendetor.main.views.HomeBannerView;
import com.fendetor.main.views.HomeUInfoView;
import com.fendetor.rock.R;
import com.util.ImageLoaderUtil;
import com.util.SDLog;

import java.util.List;

public class MedicalHeaderViewHolder extends MedicalBaseViewHolder implements View.OnClickListener{

    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.rela_area)
    RelativeLayout mRelaArea;
    @BindView(R.id.rela_uinfo_notlogin)
    ImageView mImgView;
    @BindView(R.id.home_uinfo_view)
    HomeUInfoView mHomeUInfoView;

    /**
     * Banner list from the last setMsg; its size decides whether the auto-advance timer is started
     * at all.
     */
    private List<BMedicalEntity.BBanerItemEntity> mArrayIds;
    /**
     * Pager position that the next timer tick advances from; it is re-read from the pager after
     * every programmatic jump and whenever scrolling comes to rest.
     */
    private int mCurIndex;
    /**
     * Outer listener; it is handed to the adapter on the first bind and also receives the card
     * taps translated by onClick and mUInfoListener.
     */
    private IItemListener mListener;
    private Context mContext;
    private HomeBannerPagerAdapter mAdapter;
    private BMedicalEntity mEntity;
    /*-----------------------ui回调定义------------------------*/
    private final int FLAG_TIMER = 1;//定时器
    /**
     * Milliseconds between automatic page advances, used for the first message and for every
     * re-posted one.
     */
    private final int DELAY = 5000;

    public MedicalHeaderViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        // Must run before the listeners are attached, because it is what fills mImgView and
        // mViewPager.
        ButterKnife.bind(this, itemView);
        mImgView.setOnClickListener(this);
        mViewPager.setOnPageChangeListener(mPageChangeListener);
        // Keeps up to five pages on each side of the current one attached, instead of the pager's
        // default of one.
        mViewPager.setOffscreenPageLimit(5);
    }

    @Override
    public void setMsg(BMedicalEntity entity) {
        SDLog.d(TAG, "[setMsg] entity:" + entity+ " list:" + entity.bannerList.size());
        mEntity = entity;
        mArrayIds = entity.bannerList;
        // The adapter is built once per holder and later binds only swap its list, so the sizing
        // below runs a single time.
        if (mAdapter == null) {
            mAdapter = new HomeBannerPagerAdapter(mContext, entity.bannerList, true);
            mAdapter.setListener(mListener);
            mViewPager.setAdapter(mAdapter);
            //viewPager 宽高
            int screenWidth = DisplayUtils.getInstance(mContext).getScreenWidth();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
            // Height follows the screen width: on a 1080 px screen it is (int)(1080 * 0.584f) =
            // 630 px, with width 1080.
            layoutParams.height = (int) (screenWidth * 0.584f);
            layoutParams.width = screenWidth;
            mViewPager.setLayoutParams(layoutParams);
        } else {
            mAdapter.setList(entity.bannerList,true);
            //这行代码是为了刷新当前页面，未在作用域内的不管
            if (mViewPager != null) {
                // Only the child whose index equals the current item is reloaded, and the loop
                // stops there; if the current item is at or past the child count, nothing reloads.
                int childCount = mViewPager.getChildCount();
                int curIndex = mViewPager.getCurrentItem();
                for(int i=0; i<childCount; i++){
                    if (i == curIndex) {
                        View mView = mViewPager.getChildAt(i);
                        SDLog.d(TAG, "[setMsg] mView:" + mView);
                        if (mView instanceof HomeBannerView) {
                            HomeBannerView mBanner = (HomeBannerView) mView;
                            mBanner.reload();
                        }
                        break;
                    }
                }
            }
        }
        // Every bind restarts at item 1 without animation, then reads the position back because
        // the pager clamps it to the adapter's range.
        mCurIndex = 1;
        mViewPager.setCurrentItem(mCurIndex, false);
        mCurIndex = mViewPager.getCurrentItem();
        // Clearing pending ticks first keeps a single timer chain even when setMsg runs
        // repeatedly; with zero or one banner no tick is posted and the pager stays still.
        uiHandler.removeCallbacksAndMessages(null);
        if (mArrayIds.size() > 1) {
            Message msg = Message.obtain();
            msg.what = FLAG_TIMER;
            uiHandler.sendMessageDelayed(msg,DELAY);
        }

        setUInfo(mEntity);
    }

    //设置个人信息
    public void setUInfo(BMedicalEntity entity){
        // Type 3 and type 1 show the picture card and type 2 shows the info view; any other value
        // leaves the area's height and visibility as they were and sends no report.
        int type = entity.type;
            int width = DisplayUtils.getInstance(Global.getContext()).getScreenWidth();
            //区域高度
            int height = 0;
            if(type == 3){
                // With a 1080 px screen and dp_18 resolving to 54 px, this gives (int)((1080 -
                // 108) * 0.26239067f) = 255, then 305 after the extra 50 px.
                height = (int) ((width - Global.getContext().getResources().getDimension(com.zenvotia.paylib.R.dimen.dp_18) * 2) * 0.26239067f);
                height = height + 50;
            }else if(type == 1){
                // With the same screen and margin this gives (int)(972 * 0.58309036f) = 566 px.
                height = (int) ((width - Global.getContext().getResources().getDimension(com.zenvotia.paylib.R.dimen.dp_18) * 2) * 0.58309036f);
            }else if(type == 2){
                height = (int) mContext.getResources().getDimension(com.zenvotia.paylib.R.dimen.dp_200);
            }
            // A zero height, as with an unknown type, leaves the area's current layout height
            // untouched.
            if (height > 0) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRelaArea.getLayoutParams();
                layoutParams.height = height;
                mRelaArea.setLayoutParams(layoutParams);
            }
            if(type == 3){
                mHomeUInfoView.setVisibility(View.GONE);
                mImgView.setVisibility(View.VISIBLE);
                // typeThreeCard must be present for this type; only the type 2 branch checks its
                // card for null.
                String img = entity.typeThreeCard.picture;
                ImageLoaderUtil.showImgGif(mImgView, img);

                CustomParams customParams = new CustomParams();
                // The report value is not the type number: type 3 sends "0", type 1 sends "1" and
                // type 2 sends "2", all under the same event code.
                customParams.addParam("huzhu_order_dialog", "0");
                ReportUtils.businessReport(BusinessNo.BusinessEventType.DIALOG, "107365", customParams);
            }else if(type == 1){
                mHomeUInfoView.setVisibility(View.GONE);
                mImgView.setVisibility(View.VISIBLE);
                String img = entity.typeOneCard.picture;
                ImageLoaderUtil.showImgGif(mImgView, img);

                CustomParams customParams = new CustomParams();
                customParams.addParam("huzhu_order_dialog", "1");
                ReportUtils.businessReport(BusinessNo.BusinessEventType.DIALOG, "107365", customParams);
            }else if(type == 2){
                mHomeUInfoView.setVisibility(View.VISIBLE);
                mImgView.setVisibility(View.GONE);
                // Without typeTwoCard the info view is still made visible but keeps whatever it
                // showed before, and the report below is still sent.
                if(entity.typeTwoCard != null){
                    mHomeUInfoView.setInfo(entity.typeTwoCard, entity.guaranteeNum, mUInfoListener);
                }

                CustomParams customParams = new CustomParams();
                customParams.addParam("huzhu_order_dialog", "2");
                ReportUtils.businessReport(BusinessNo.BusinessEventType.DIALOG, "107365", customParams);
            }
    }

    @Override
    public void setItemListener(IItemListener listener) {
        this.mListener = listener;
    }

    /**
     * Translates taps inside the info view into the outer listener's codes. Position 0 sends 9,
     * the same code as a tap on the picture card, and positions 1 to 3 send 91 to 93. Other
     * positions, and data that is not a PHomeUInfoEntity, are dropped. The entity passed on is the
     * last bound mEntity, not the tapped data.
     */
    private IItemListener mUInfoListener = new IItemListener() {
        @Override
        public void onItemClick(Object data, int pos) {
            if(data instanceof PHomeUInfoEntity){
                if(pos == 0){
                    mListener.onItemClick(mEntity, 9);
                }else if(pos == 1){
                    mListener.onItemClick(mEntity, 91);
                }else if(pos ==2){
                    mListener.onItemClick(mEntity, 92);
                }else if(pos == 3){
                    mListener.onItemClick(mEntity, 93);
                }
            }
        }
    };

    @Override
    public void recyle() {
        // Stopping the timer chain here keeps a recycled holder from moving its pager between
        // binds.
        onPauseScroll();
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps on the picture card are ignored.
        if (mListener == null) {
            return;
        }
        if (v == mImgView) {
            mListener.onItemClick(mEntity, 9);
        }
    }

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            SDLog.d(TAG, "[onPageScrolled] position:" + position + " positionOffset:" + positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            SDLog.d(TAG, "[onPageSelected] position:" + position);
            if (mViewPager != null) {
                // The selected position is used directly as a child index, and the view found
                // there is reloaded only when it is a HomeBannerView.
                if (position < mViewPager.getChildCount()) {
                    View mView = mViewPager.getChildAt(position);
                    if(mView != null && mView instanceof HomeBannerView) {
                        HomeBannerView mBanner = (HomeBannerView) mView;
                        mBanner.reload();
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            SDLog.d(TAG, "[onPageScrollStateChanged] state:" + state);
            // Edge correction waits for the idle state, so the jump does not cut into a running
            // swipe or into the timer's animated scroll.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                mCurIndex = mViewPager.getCurrentItem();
                if (mAdapter.isLoop()) { //限定不需要循环播放的情况
                    // If getCount() returns 5, resting on 0 jumps to 3 and resting on 4 jumps to
                    // 1, both without animation, so the first and last pages only serve as
                    // wrap-around stops.
                    int max = mAdapter.getCount();
                    if (mCurIndex == 0) {
                        mViewPager.setCurrentItem(max - 2, false);//跳到末尾第二条
                        mCurIndex = mViewPager.getCurrentItem();
                    } else if (mCurIndex == max - 1) {
                        mViewPager.setCurrentItem(1, false); //跳到第二条, 这里设置不用动画
                        mCurIndex = mViewPager.getCurrentItem();
                    }
                }
            }
        }
    };

    /**
     * Self-rescheduling timer: each FLAG_TIMER tick moves the pager one page forward with
     * animation and posts the next tick DELAY later. The chain runs until
     * removeCallbacksAndMessages is called from setMsg, onPauseScroll (and through it recyle) or
     * onResumeScroll. It is bound to the looper of the thread that creates the holder.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            SDLog.d(TAG, "[handleMessage] what:" + what + " curIndex:" + mCurIndex + " arrayIds:" + mArrayIds.size() + " viewPager:" + mViewPager.hashCode());
            if (what == FLAG_TIMER) {
                int curIndex = mCurIndex;
                if (mArrayIds != null) {
                    // The index is not wrapped here; when the pager reaches the last page, the
                    // idle-state jump in mPageChangeListener moves it back and resets mCurIndex.
                    int setIndex = curIndex + 1;
                    mViewPager.setCurrentItem(setIndex,true);
                    mCurIndex = setIndex;
                    SDLog.d(TAG, "[handleMessage] what:" + what + " curIndex:" + mCurIndex + " arrayIds:" + mArrayIds.size() + " viewPager:" + mViewPager.hashCode() + " setIndex:" + setIndex);

                    Message message = Message.obtain();
                    message.what = FLAG_TIMER;
                    uiHandler.sendMessageDelayed(message, DELAY);
                }
            }
        }
    };

    /**
     * Drops every pending tick; nothing moves again until setMsg or onResumeScroll posts a new
     * one.
     */
    public void onPauseScroll() {
        uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Restarts the timer from mCurIndex after a pause, with the same more-than-one-banner rule as
     * setMsg; clearing first prevents two parallel chains if it is called while the timer is
     * already running.
     */
    public void onResumeScroll() {
        SDLog.d(TAG, "[onResumeScroll]...start timer... curIndex:" + mCurIndex);
        uiHandler.removeCallbacksAndMessages(null);
        if (mArrayIds != null && mArrayIds.size() > 1) {
            Message message = Message.obtain();
            message.what = FLAG_TIMER;
            message.arg1 = mCurIndex;
            uiHandler.sendMessageDelayed(message, DELAY);
        }
    }
}
