/*
 * Shows one advertisement banner in the order list, loads its data through AdvertisementPresenter,
 * and caches the result in DataContext.adEntity. Each request carries a sequence number that is
 * held in mReqList until the callback arrives. Responses with an unknown number, or ones that
 * arrive after recyle(), are dropped. fillInVal sizes the image to the screen width, loads it and
 * sends a business report.
 */
package com.fendetor.certifi.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.IItemListener;
import com.common.SeqNoGen;
import com.zenvotia.common.utils.DisplayUtils;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.no.BusinessNo;
import com.fendetor.advertisement.AdvertisementContract;
import com.fendetor.advertisement.AdvertisementPresenter;
import com.fendetor.certifi.OrderListActivity;
import com.fendetor.http.rsp.AdvertisementEntity;
import com.fendetor.http.rsp.PHomeBannerAdItemEntity;
import com.fendetor.rock.R;
import com.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderItemAdItemView extends BaseViewHolder implements View.OnClickListener {

    private final String TAG = getClass().getSimpleName() ;
    @BindView(R.id.imgview)
    ImageView imgView ;
    private OrderListActivity.DataContext dataContext ;

    private Context mContext ;
    private IItemListener mListenr ;
    private boolean isRecyled ;

    public OrderItemAdItemView(View view, Context context) {
        super(view);
        mContext = context ;
        ButterKnife.bind(this,view);
        // The field initializers for mReqList and callBack run before this body, so callBack is
        // already set when it is attached.
        mPresenter = new AdvertisementPresenter();
        mPresenter.attachView(callBack);
        isRecyled = false ;
        imgView.setOnClickListener(this);
    }

    private List<Integer> mReqList = new ArrayList<>();
    private AdvertisementPresenter mPresenter;

    private AdvertisementContract.CallBack callBack = new AdvertisementContract.CallBack() {
        @Override
        public void getAdvertisementData(int seqNo, AdvertisementEntity info, boolean isSuccess, String errorMsg) {
            // Integer.valueOf makes this remove(Object), so the number is removed by value, not by
            // index.
            boolean handle = mReqList.remove(Integer.valueOf(seqNo)) ;
            if(!handle || isRecyled) return  ;
            if(isSuccess){
                // Caching here lets later binds fill from dataContext.adEntity without a new
                // request; a failed response only clears the pending number, so the next bind
                // retries. The entity goes to whichever DataContext is bound when the response
                // arrives.
                dataContext.adEntity = info ;
                fillInVal(info);
            }
        }

        @Override
        public Context getContext() {
            return mContext ;
        }
    } ;

    private void fillInVal(AdvertisementEntity entity) {
        String json = entity.getMaterialValue();
        if (!TextUtils.isEmpty(json)) {
            PHomeBannerAdItemEntity itemEntity = PHomeBannerAdItemEntity.parseGson(json);
            if (itemEntity != null && !TextUtils.isEmpty(itemEntity.insu_pic)) {
                int wmargin = (int) mContext.getResources().getDimension(com.zenvotia.paylib.R.dimen.dp_18);
                int realWidth = DisplayUtils.getInstance(mContext).getScreenWidth() - wmargin * 2 ;
                // The cast requires the image's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutLP = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
                layoutLP.width = realWidth ;
                // Height keeps a fixed ratio to width: with a 1080 px screen and dp_18 resolving
                // to 54 px, width is 972 and height is (int)(972 × 0.33045977) = 321.
                layoutLP.height = (int)(realWidth * 0.33045977f) ;
                imgView.setLayoutParams(layoutLP);
                ImageLoaderUtil.showImg(imgView,itemEntity.insu_pic);
            }
        }
        // Runs on every fill, including cached rebinds and ones with no picture.
        ReportUtils.businessReport(BusinessNo.BusinessEventType.DIALOG,"107422",null);
    }

    public void setInfo(OrderListActivity.DataContext context,IItemListener listener){
        isRecyled = false ;
        dataContext = context ;
        mListenr = listener ;
        // While a request is pending, a rebind starts nothing and waits for the outstanding
        // response.
        if(mReqList.size() <=0){
            if(dataContext.adEntity != null){
                fillInVal(dataContext.adEntity);
            }else {
                int seqNo = SeqNoGen.getSeqNo();
                mReqList.add(seqNo);
                mPresenter.requestAdvertisementData(seqNo,"posad15770718355536124");
            }
        }
    }

    public void recyle() {
        isRecyled = true ;
    }

    @Override
    public void onClick(View view) {
        if(mListenr != null && view == imgView)
            mListenr.onItemClick(dataContext,OrderItemViewHolder.SRC_ITEM_AD);
    }
}
