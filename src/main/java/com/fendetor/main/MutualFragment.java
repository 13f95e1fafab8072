/*
 * Shows a pull-to-refresh list of home-page sections built from presenter callbacks, with an
 * empty/error view standing in until data arrives. Loading runs as a chain: initData or a pull
 * asks for home info, onHomeInfo builds or refreshes the adapter and then requests the number
 * config and the insurance list, and onInsureList attaches the adapter and shows the list. A
 * main-looper handler re-requests the number config every 10 seconds while the page is visible.
 * Login events rebuild login-dependent rows from cached data, and item clicks are routed by tag to
 * an event post, the login screen, a web page or an album.
 */
package com.fendetor.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.IItemListener;
import com.common.event.EventClick;
import com.common.views.BlankEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.common.base.BaseFragment;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.entity.BHomeCfgItemEntity;
import com.fendetor.http.rsp.PHomeBtnBarEntity;
import com.fendetor.http.rsp.PHomeHeadEntity;
import com.fendetor.http.rsp.PHomeInsurRecEntity;
import com.fendetor.http.rsp.PHomeInsureEntity;
import com.fendetor.http.rsp.PHomeInsureItemEntity;
import com.fendetor.http.rsp.PHomeNumCfgEntity;
import com.fendetor.http.rsp.PHomeUserEntity;
import com.fendetor.http.rsp.PMutualHomeEntity;
import com.fendetor.main.adapter.MutualAdapter;
import com.fendetor.main.base.BaseLoadData;
import com.fendetor.main.entity.BMutualEntity;
import com.fendetor.main.itemview.MutualHeadViewHolder;
import com.fendetor.main.presenter.MutualContract;
import com.fendetor.main.presenter.MutualPresenter;
import com.fendetor.manager.LoginManager;
import com.fendetor.rock.R;
import com.util.IntentUtils;
import com.util.SDLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MutualFragment extends BaseFragment<MutualPresenter> implements BaseLoadData, MutualContract.CallBack {
  private final String TAG = getClass().getSimpleName();


  @BindView(R.id.recyleview)
  RecyclerView mRecyleView;
  private MutualAdapter mAdapter;
  /**
   * Last successful insurance response, passed into MutualAdapter.buildList when home info arrives
   * again.
   */
  private PHomeInsureEntity mOldInsureEntity;
  @BindView(R.id.home_mutual_emptyview)
  BlankEmptyView mEmptyView;
  private boolean isLoad;
  @BindView(R.id.smart_refresh)
  SmartRefreshLayout refreshLayout;
  /**
   * Message code for the polling message; the handler ignores any other what value.
   */
  private final int FLAG_REFRESH = 1;

  /**
   * A pull restarts the whole chain at reqHomeInfo; the spinner is closed later by onInsureList or
   * by a failing onHomeInfo.
   */
  private OnRefreshListener onRefreshListener = (layout) -> {
      presenter.reqHomeInfo();
  };

  // Polls the home number config every 10 seconds while the page is visible
  private Handler uiHandler = new Handler(Looper.getMainLooper()) {
    // Removing pending messages before re-sending keeps at most one poll queued; the isDetached
    // check stops the loop once the fragment is detached.
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if(!isDetached() && msg.what == FLAG_REFRESH) {
        presenter.reqHomeNumCfg();
        uiHandler.removeMessages(FLAG_REFRESH);
        uiHandler.sendEmptyMessageDelayed(FLAG_REFRESH, 10*1000L);
      }
    }
  };

  /**
   * Last successful home head data, kept so onLoginEvent can update login-dependent rows without a
   * new request.
   */
  private PHomeHeadEntity mRspEntity;

  @Override
  public MutualPresenter getPresenter() {
    return new MutualPresenter();
  }

  public static MutualFragment newInstance() {
    MutualFragment fragment = new MutualFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_mutual_layout;
  }

  @Override
  public void onCardListInfo(PMutualHomeEntity.PHomeModelEntity data, boolean suc, String message) {

  }

  @Override
  public void onMutualHomeInfo(PMutualHomeEntity data, boolean suc, String msg) {

  }

  @Override
  public void onGlobalCfg(List<BHomeCfgItemEntity> data, boolean suc, String msg) {

  }

  @SuppressLint("WrongConstant")
  @Override public void initView() {
    refreshLayout.setEnableAutoLoadMore(false);
    // A finish duration of 0 lets the header close without lingering in its finished state.
    refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
    refreshLayout.setOnRefreshListener(onRefreshListener);
    // No adapter is set here; onInsureList attaches it after the first successful load.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyleView.setLayoutManager(linearLayoutManager);

  }

  @Override public void loadData() {

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here and unregistered in onDestroy, so login events reach the fragment for its
    // whole lifetime.
    EventBus.getDefault().register(this);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Only the first attached child is checked, so the head holder is paused or resumed only while
    // it is the top child; if the list is scrolled past the head, nothing happens.
    if (null != mAdapter && mAdapter.getItemCount() > 0) {
      int count = mRecyleView.getChildCount();
      View view = mRecyleView.getChildAt(0);
      RecyclerView.ViewHolder holder = view == null ? null : mRecyleView.getChildViewHolder(view);
      if(holder instanceof MutualHeadViewHolder) {
        MutualHeadViewHolder mHeadHolder = (MutualHeadViewHolder) holder;
        if (isVisibleToUser) {
          SDLog.d(TAG, "[setUserVisibleHint] onResume");
          mHeadHolder.onResume();
        } else {
          SDLog.d(TAG, "[setUserVisibleHint] onPause");
          mHeadHolder.onPause();
        }
      }
    }
    // Becoming visible restarts the 10-second countdown from zero; hiding cancels any pending
    // poll.
    if(isVisibleToUser) {
      uiHandler.removeMessages(FLAG_REFRESH);
      uiHandler.sendEmptyMessageDelayed(FLAG_REFRESH, 10*1000L);
    } else {
      uiHandler.removeMessages(FLAG_REFRESH);
    }
  }

  @Override public void onHomeInfo(ResEntity<PHomeHeadEntity> m, boolean suc, String msg) {
    // On success the refresh spinner stays open until the insurance list answers in onInsureList.
    if(suc) {
      mRspEntity = m.data;
      boolean isLogin = LoginManager.getInstance().isLogin();
      List<BMutualEntity> list = MutualAdapter.buildList(m.data, isLogin, mOldInsureEntity);
      // The adapter is created once and then only gets new data through storeList; it is not
      // attached to the RecyclerView here.
      if(null == mAdapter) {
        mAdapter = new MutualAdapter(list, getActivity());
        mAdapter.setItemListener(mListener);
      } else {
        mAdapter.storeList(list);
      }
      presenter.reqHomeNumCfg();
      presenter.reqInsuranceList();
      uiHandler.sendEmptyMessageDelayed(FLAG_REFRESH, 10*1000L);
    } else {
      // Failure closes the spinner as failed and shows the error view with a retry button.
      refreshLayout.finishRefresh(false);
      initErrStatus(msg);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoginEvent(LoginEvent event) {
    int type = event.type;
    boolean isLogin = LoginManager.getInstance().isLogin();
    if(null != mAdapter && mRspEntity != null) {
      mAdapter.updateLoginStatus(mRspEntity, isLogin);
    }
    // Every login event updates the rows, but only type 2 also triggers a full pull refresh.
    if (type == 2) {
      refreshLayout.autoRefresh();
    }
  }

  /**
   * The tag selects the payload type. Tags 1 and 3 cast without a type check, so their payload
   * must be a PHomeBtnBarEntity or a PHomeInsureItemEntity. Tag 2 returns early on any other type.
   * Tag 4 ignores payloads that are not a PHomeUserEntity.
   */
  private IItemListener mListener = (T, tag) -> {
    SDLog.d(TAG, "[onClick] tag:"+tag + " obj:"+T);
    FragmentActivity activity = getActivity();
    if(tag == 1) {
      PHomeBtnBarEntity entity = (PHomeBtnBarEntity) T;
      EventClick eventClick = new EventClick();
      eventClick.url = entity.jumpUrl;
      eventClick.title = entity.title;
      // Click events from this list are posted with src 1.
      eventClick.src = 1;
      EventBus.getDefault().post(eventClick);
    } else if(tag==3){
      if(null != activity) {
        PHomeInsureItemEntity data = (PHomeInsureItemEntity) T;
        String url = data.url;
        boolean needLogin = data.needLogin;
        String title = data.title;
        if(needLogin && !LoginManager.getInstance().isLogin()) {
          IntentUtils.startLoginActivity(activity, -1);
        } else {
          IntentUtils.startWebViewActivity(activity, url, title);
        }
      }

    } else if(tag == 2) {
      if(!(T instanceof PHomeInsurRecEntity)) {
        return;
      }
      if(null == activity) {
        return;
      }
        PHomeInsurRecEntity data = (PHomeInsurRecEntity) T;
        // needLogin is a Boolean object here; null counts as not needing login.
        if(null != data.needLogin && data.needLogin && !LoginManager.getInstance().isLogin()) {
        IntentUtils.startLoginActivity(activity, -1);
      } else {
          String url = data.url;
          String title = data.iconText;
          // An empty url opens nothing and starts no login screen.
          if(!TextUtils.isEmpty(url)) {
              IntentUtils.startWebViewActivity(activity, url, title);
          }
      }
    } else if(tag == 4) {
      FragmentActivity parent = getActivity();
      if(null == parent) {
        return;
      }
      if(T instanceof PHomeUserEntity){
        PHomeUserEntity entity = (PHomeUserEntity) T;
        int vSrc = entity.vSrc;
        if(vSrc == 2) {
          // The album opens at index 0; the cast requires thanksLetterList to be an ArrayList at
          // runtime.
          ArrayList<String> list = (ArrayList<String>) entity.thanksLetterList;
          IntentUtils.startAlbumLocalActivity(getActivity(), list, 0);
        } else if(vSrc == 1) {
            String url = entity.jumpUrl;
            String title = entity.name;
            if(!TextUtils.isEmpty(url)) {
                IntentUtils.startWebViewActivity(parent, url, title);
            }
        }

      }
    }

  };

  @Override
  public void onInsureList(PHomeInsureEntity entity, boolean suc, String msg) {
    // The spinner closes with the outcome of this last step of the chain.
    refreshLayout.finishRefresh(suc);
    if(suc) {
      mOldInsureEntity = entity;
      List<PHomeInsureItemEntity> list = entity.insuranceList;
      if(null != mAdapter) {
        mAdapter.setInsureList(list, -1);
        mAdapter.setInvitation(entity.insuranceRecommend);
        // The first successful load attaches the adapter; later loads redraw the already attached
        // list.
        if(null == mRecyleView.getAdapter()) {
          mRecyleView.setAdapter(mAdapter);
        } else {
          mAdapter.notifyDataSetChanged();
        }
      }
      // Shows the list, which initData hid, and lets the empty view end its loading state.
      refreshLayout.setVisibility(View.VISIBLE);
      mEmptyView.loadSucc();
    } else {
      initErrStatus(msg);
    }
  }

  private void initErrStatus(String msg) {
    mEmptyView.showErrorState();
    mEmptyView.setErrorTips(msg);
    // Each error replaces the retry listener; retry shows loading and restarts the chain at
    // reqHomeInfo.
    mEmptyView.setBlankListener(new BlankEmptyView.BlankBtnListener() {
      @Override
      public void btnRefresh() {
        mEmptyView.showLoadingState();
        presenter.reqHomeInfo();
      }
    });
  }

  @Override
  public void onHomeNumCfg(PHomeNumCfgEntity m, boolean suc, String msg) {
    // Poll results that arrive before the first successful home info are dropped, since no adapter
    // exists yet.
    if(suc && mAdapter != null) {
      mAdapter.setHomeNumCfg(m);
    }
  }

  @Override
  public void initData() {
    super.initData();
    // The list stays hidden behind the loading view until onInsureList succeeds.
    mEmptyView.setVisibility(View.VISIBLE);
    refreshLayout.setVisibility(View.GONE);
    mEmptyView.showLoadingState();
    presenter.reqHomeInfo();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears every pending poll so the handler can't call the presenter after destroy.
    uiHandler.removeCallbacksAndMessages(null);
    EventBus.getDefault().unregister(this);
  }
}
