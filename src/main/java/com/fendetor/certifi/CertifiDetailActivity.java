/*
 * Shows proofs as tabs: a sub-header strip above a ViewPager, with a blank view covering the
 * loading and error states. The intent's "key_public" extra gives the order to preselect,
 * setupToolbar puts the screen into its loading state, and afterInit asks the presenter for the
 * tab list under a fresh sequence number. onCertifiTabInfo then either reveals the header and
 * pager with the matching tab selected, or shows an error whose refresh button repeats afterInit.
 * Header taps move the pager and page changes move the header, so both stay on the same index.
 */
package com.fendetor.certifi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.common.IItemListener;
import com.common.SeqNoGen;
import com.common.views.BlankEmptyView;
import com.fendetor.BaseActivity;
import com.fendetor.certifi.adapter.CertifiPagerAdapter;
import com.fendetor.certifi.presenter.CertifiContract;
import com.fendetor.certifi.presenter.CertifiPresenter;
import com.fendetor.certifi.views.CertifiSubHeader;
import com.fendetor.entity.CertificationQuestionListEntity;
import com.fendetor.http.rsp.PCertiTabListItemEntity;
import com.fendetor.http.rsp.PCertifiDetailEntity;
import com.fendetor.http.rsp.PRefundEntity;
import com.fendetor.rock.R;
import com.util.SDLog;

import java.util.List;

/**
 * 查看证明 头部tab形式显示
 */

public class CertifiDetailActivity extends BaseActivity<CertifiPresenter> implements CertifiContract.CallBack{


    private static final String TAG = "com.fendetor.certifi.CertifiDetailActivity";

    @BindView(R.id.ceritifi_subheader)
    CertifiSubHeader subHeader;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.cerifi_emptyview)
    BlankEmptyView mEmptyView;

    private CertifiPagerAdapter mAdapter;
    private String orderId;

    @Override
    protected int getTitleResId() {
        return R.string.certifi_detail_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.certifi_detail_activity_layout;
    }

    @Override
    @Nullable
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // This may be null when the extra is absent; then no tab matches and the first tab is
        // selected.
        orderId = intent.getStringExtra("key_public");
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState)
    {

    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // The page listener is attached here so that later page changes, whether by swipe or by
        // setCurrentItem, update the header index.
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // Until the tab list arrives, only the empty view is visible, in its loading state, while
        // the header and pager stay hidden.
        mEmptyView.setVisibility(View.VISIBLE);
        subHeader.setVisibility(View.GONE);
        subHeader.setIItemListener(subHeaderListener);
        mViewPager.setVisibility(View.GONE);
        mViewPager.setCurrentItem(-1);
        mEmptyView.showLoadingState();

    }

    @Override
    protected boolean showBackButton() {
        return true;
    }


    @Override
    protected void afterInit() {
        super.afterInit();
        // Each request, retries included, gets a new sequence number from SeqNoGen.
        int seq = SeqNoGen.getSeqNo();
        presenter.reqCertifiTabInfo(seq);
    }

    @Override
    public CertifiPresenter getPresenter() {
        // A new presenter is built on each call.
        return new CertifiPresenter();
    }

    /**
     * tab list callback
     * @param seq
     * @param tabInfo
     * @param bNetSucc
     * @param errMsg
     */
    @Override
    public void onCertifiTabInfo(int seq, List<PCertiTabListItemEntity> tabInfo, boolean bNetSucc, String errMsg) {
        // A failed request shows errMsg; a successful one with a null or empty list shows the
        // common empty-data text instead.
        if(bNetSucc ){
                if(tabInfo != null && tabInfo.size() > 0){
                    subHeader.setVisibility(View.VISIBLE);
                    mViewPager.setVisibility(View.VISIBLE);
                    mEmptyView.loadSucc();
                    subHeader.setTabInfo(tabInfo);
                    // The loop looks for the tab whose orderId equals the one from the intent. For
                    // example, with orderIds A, B, C and orderId B, selected becomes 1. Null
                    // entries are skipped and the first match wins.
                    int selected = -1;
                    if(orderId !=null  && tabInfo != null && tabInfo.size() > 0){
                        for(int index=0; index<tabInfo.size(); index++){
                            PCertiTabListItemEntity item = tabInfo.get(index);
                            if(item != null){
                                if(item.orderId.equals(orderId)){
                                    selected = index;
                                    break;
                                }
                            }
                        }
                    }

                    // The adapter is created and set on the pager once; later results, such as
                    // those after a refresh, only replace its list.
                    if(mAdapter == null){
                        mAdapter = new CertifiPagerAdapter(getSupportFragmentManager(), tabInfo);
                        mViewPager.setAdapter(mAdapter);
                    }else{
                        mAdapter.setList(tabInfo);
                    }
                    // A match at index 0 and no match both take the else branch, putting pager
                    // and header on the first tab.
                    if(selected > 0){
                        mViewPager.setCurrentItem(selected);
                        subHeader.setIndex(selected);
                    }else{
                        mViewPager.setCurrentItem(0);
                        subHeader.setIndex(0);
                    }

                }else{
                    initErrStatus( getResources().getString(R.string.common_data_empty));
                }
        }else{
            initErrStatus( errMsg);
        }

    }

    /**
     * This switches the empty view to its error state with the given text and wires its refresh
     * button to return to the loading state and request the tab list again through afterInit.
     */
    private void initErrStatus(String errMsg){
        mEmptyView.showErrorState();
        mEmptyView.setErrorTips(errMsg);
        mEmptyView.setBlankListener(new BlankEmptyView.BlankBtnListener() {
            @Override
            public void btnRefresh() {
                mEmptyView.showLoadingState();
                afterInit();
            }
        });

    }

    /**
     * The remaining contract callbacks are left empty on this screen.
     */
    @Override
    public void getCertificationQuestionData(int seqNo, List<CertificationQuestionListEntity> certificationQuestionList
            , boolean network, String errorMessage) {

    }

    /**
     * callback 证明详细
     */
    @Override
    public void onCertifiDetail(int seqNo, PCertifiDetailEntity entity, boolean network, String errorMessage) {

    }

    @Override
    public void onCertifiQuiteCfg(int seqNo, PRefundEntity entity, boolean network, String errorMessage) {

    }

    @Override
    public void onQuitCertiInfo(int seqNo, boolean network, String errorMessage) {

    }

    /**
     * subHeader 点击事件
     */
    private IItemListener subHeaderListener = (data, index) -> {

        PCertiTabListItemEntity entity = (PCertiTabListItemEntity)data;
        if(mViewPager != null){
            // A tab tap moves the pager, and onPageSelected then sets the header to the same
            // index.
            mViewPager.setCurrentItem(index);
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener =  new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the header's index in step with the visible page, whether the page changed by
            // swipe or by code.
            subHeader.setIndex(position);
            SDLog.d(TAG, "[onPageSelected] pos:" +position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public void onRefresh()
    {
        // Reloads the tab list the same way as the error view's refresh button.
        afterInit();
    }
}
