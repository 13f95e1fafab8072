// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served on Maven Central): a
// FrameLayout holding its content child. Pulling the content down past the header height, or
// autoRefresh(), refreshes; a RecyclerView content scrolled to its end (when auto load more is on),
// or a pull up on content already at its end, loads more when enabled.
// finishRefresh/finishLoadMore bring the state back to None, telling the listeners on the way.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A FrameLayout whose first child is the content, moved only by translationY: unlike the library,
 * nothing animates, no footer is ever shown, and each state change happens at once.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private RefreshState mState = RefreshState.None;
    private RefreshHeader mHeader;
    private View mContent;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiListener;

    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;

    private final int mTouchSlop;
    private float mDownY;
    private int mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only the first child becomes content; the library also picks out a header or footer
            // placed among the children in XML.
            setContent(getChildAt(0));
        }
    }

    private void setContent(View content) {
        mContent = content;
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // 滚到底部时自动加载更多
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore(true);
                    }
                }
            });
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        View view = header.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiListener = listener;
        return this;
    }

    /**
     * 直接进入刷新状态并回调onRefresh; 正在刷新或加载时返回false
     */
    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None && mState != RefreshState.PullDownToRefresh) {
            return false;
        }
        showHeader();
        // Enters Refreshing and calls onRefresh at once, where the library first animates the
        // header open.
        setState(RefreshState.Refreshing);
        if (mMultiListener != null && mHeader != null) {
            mMultiListener.onHeaderStartAnimator(mHeader, headerHeight(), headerHeight());
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        if (mMultiListener != null) {
            mMultiListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState != RefreshState.Refreshing) {
            return this;
        }
        setState(RefreshState.RefreshFinish);
        int delay = 0;
        if (mHeader != null) {
            delay = mHeader.onFinish(this, success);
            if (mMultiListener != null) {
                mMultiListener.onHeaderFinish(mHeader, success);
            }
        }
        Runnable reset = () -> {
            hideHeader();
            setState(RefreshState.None);
        };
        if (delay > 0) {
            postDelayed(reset, delay);
        } else {
            reset.run();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    public RefreshLayout finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading) {
            // The success flag is ignored and the state passes through LoadFinish to None at once,
            // with none of the library's footer finish delay.
            setState(RefreshState.LoadFinish);
            setState(RefreshState.None);
        }
        return this;
    }

    private void loadMore(boolean auto) {
        if (mEnableLoadMore && (mEnableAutoLoadMore || !auto) && mLoadMoreListener != null
                && mState == RefreshState.None) {
            setState(RefreshState.Loading);
            mLoadMoreListener.onLoadMore(this);
            if (mMultiListener != null) {
                mMultiListener.onLoadMore(this);
            }
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mMultiListener != null) {
            mMultiListener.onStateChanged(this, old, state);
        }
    }

    private int headerHeight() {
        int height = mHeader == null ? 0 : mHeader.getView().getHeight();
        return height > 0 ? height : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void showHeader() {
        if (mHeader != null) {
            mHeader.getView().setVisibility(VISIBLE);
        }
        moveContent(headerHeight());
    }

    private void hideHeader() {
        if (mHeader != null) {
            mHeader.getView().setVisibility(GONE);
        }
        moveContent(0);
    }

    private void moveContent(int offset) {
        mOffset = offset;
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
    }

    //********************下拉手势**************************//
    private boolean canPullDown() {
        return mState == RefreshState.None && mContent != null && !mContent.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (canPullDown() && ev.getY() - mDownY > mTouchSlop) {
                    return true;
                }
                // 上拉: 内容已到底时加载更多
                if (mDownY - ev.getY() > mTouchSlop && mContent != null && !mContent.canScrollVertically(1)) {
                    // Load more starts as soon as a pull up passes the touch slop, without any
                    // footer being dragged into view as in the library.
                    loadMore(false);
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return canPullDown();
            case MotionEvent.ACTION_MOVE: {
                if (mState != RefreshState.None && mState != RefreshState.PullDownToRefresh) {
                    return false;
                }
                // Content follows half the finger distance in a straight line, and on a short
                // release it snaps back without the library's rebound animation.
                int offset = (int) Math.max(0, (ev.getY() - mDownY) / 2);
                if (mState == RefreshState.None) {
                    setState(RefreshState.PullDownToRefresh);
                    if (mHeader != null) {
                        mHeader.getView().setVisibility(VISIBLE);
                    }
                }
                moveContent(offset);
                if (mMultiListener != null && mHeader != null) {
                    int height = headerHeight();
                    mMultiListener.onHeaderMoving(mHeader, true, offset * 1f / height, offset, height, height);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == RefreshState.PullDownToRefresh) {
                    if (mMultiListener != null && mHeader != null) {
                        mMultiListener.onHeaderReleased(mHeader, headerHeight(), headerHeight());
                    }
                    // 超过头部高度才刷新, 否则取消
                    if (mOffset >= headerHeight() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        autoRefresh();
                    } else {
                        setState(RefreshState.PullDownCanceled);
                        hideHeader();
                        setState(RefreshState.None);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
