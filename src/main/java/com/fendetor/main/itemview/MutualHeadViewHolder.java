/*
 * Binds the header row of a list: a Banner carousel fed from entity.headInfo.headAdList and a
 * horizontal RecyclerView of bar items shown through a HomeBarAdapter. The constructor binds the
 * views and gives the list a horizontal LinearLayoutManager. On its first call, setMsg configures
 * and starts the banner and creates the adapter; on later calls it only swaps in new image and bar
 * lists. Bar clicks go to the listener set by setItemListener, and onResume and onPause start and
 * stop the carousel's auto play.
 */
package com.fendetor.main.itemview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.Global;
import com.common.IItemListener;
import com.zenvotia.business.view.banner.Banner;
import com.fendetor.main.adapter.HomeBarAdapter;
import com.fendetor.main.entity.BMutualEntity;
import com.fendetor.main.util.BannerGlideImageLoader;
import com.fendetor.rock.R;
import com.util.StrUtil;

public class MutualHeadViewHolder extends MutualViewHolder {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.head_recyleview)
    RecyclerView mRecyleView;
    private HomeBarAdapter mAdapter;
    private IItemListener mListener;
    private BMutualEntity entity;


    public MutualHeadViewHolder(View itemView,Context mContext) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyleView.setLayoutManager(linearLayoutManager);
    }


    /**
     * The stored entity doubles as a first-bind flag. It is assigned only at the end, so the full
     * banner setup repeats until one call completes; after that, each call just replaces the
     * images. entity.headInfo must be non-null on every call, because both branches read
     * headAdList from it.
     */
    @Override
    public void setMsg(BMutualEntity entity) {
        if(this.entity == null){
            //设置样式
            mBanner.setBannerStyle(1);
            //设置图片加载器
            mBanner.setImageLoader(new BannerGlideImageLoader());

            mBanner.setIndicatorGravity(6);

            //设置图片集合
            mBanner.setImages(entity.headInfo.headAdList);

            mBanner.isAutoPlay(true);

            //设置轮播时间
            mBanner.setDelayTime(3000);

            //banner设置方法全部调用完毕时最后调用
            mBanner.start();
        }else{
            mBanner.setImages(entity.headInfo.headAdList);

        }

        //设置数据
        if(mAdapter == null){
            mAdapter = new HomeBarAdapter(Global.getContext(),entity.headInfo.barList);
            // The bar holders report click type 2; this page's listener takes bar buttons as type 1.
            mAdapter.setItemListener((data, pos) -> {         //设置监听事件
                if (mListener != null) {
                    mListener.onItemClick(data, 1);
                }
            });
            mRecyleView.setAdapter(mAdapter);
        }else{
            mAdapter.setList(entity.headInfo.barList);
        }

        //底部累计数据
        if(entity.headInfo != null && entity.headInfo.numCfgEntity != null){
            long totalMember = entity.headInfo.numCfgEntity.totalMember;
            long amount = entity.headInfo.numCfgEntity.totalAllocationAmountInYuan;
            StrUtil.forHomeNumStr((double) totalMember);
            StrUtil.forHomeNumStr((double) amount);
        }



        this.entity = entity;
    }

    //实现切换的时候进入轮播
    public void onResume(){
        mBanner.start();
        mBanner.startAutoPlay();
    }

    public void onPause(){
        mBanner.stopAutoPlay();
    }


    @Override
    public void setItemListener(IItemListener listener) {
        mListener = listener;
    }



}
