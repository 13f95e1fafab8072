/*
 * Shows a tappable item built from BHomeCfgItemEntity.FloatBtnItemEntity data and animates the
 * width of its content panel between zero and the dp_110 dimension. startScroll requests a
 * collapse and stopScroll requests a delayed expand. setVisiableDelay and checkAction drive a
 * three-state machine held in status, posting the rGone and rVisable runnables onto the view's
 * message queue. mLock is raised while a collapse is pending or while either animation runs.
 * Requests that arrive then are parked in mAction, with only the newest kept, and checkAction
 * replays them from the animation's end listener. Clicks forward the bound entity to the item
 * listener.
 */
package com.fendetor.main.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.common.IItemListener;
import com.common.NoConfusion;
import com.zenvotia.common.R;
import com.fendetor.entity.BHomeCfgItemEntity;
import com.util.SDLog;

public class HorizontalBtnView extends LinearLayout implements NoConfusion{

    private final String TAG = getClass().getSimpleName();
    @BindView(com.fendetor.rock.R.id.imgview)
    ImageView mImgView;
    @BindView(com.fendetor.rock.R.id.rela_content_view)
    RelativeLayout mRelaContentView;
    @BindView(com.fendetor.rock.R.id.txt_view_title)
    TextView mTxtTitle;
    @BindView(com.fendetor.rock.R.id.txt_view_title_sub)
    TextView mTxtTitleSub;

    /**
     * Set only by setInfo; it stays null until a non-null entity is passed, and onViewClick
     * forwards it as it is.
     */
    private BHomeCfgItemEntity.FloatBtnItemEntity mEntity;
    private IItemListener mItemListener;

    public HorizontalBtnView(Context context) {
        super(context);
        init();
    }

    public HorizontalBtnView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalBtnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(com.fendetor.rock.R.layout.horizon_btnview_layout, this, true);
        // Binding must follow the inflate, because it looks the annotated fields up among the
        // inflated children. mRelaContentView is then forced visible to match the initial ENDING
        // status, which means expanded.
        ButterKnife.bind(this);
        mRelaContentView.setVisibility(VISIBLE);
    }

    public void startScroll() {
        // Requests a collapse; from ENDING the collapse is posted with no delay.
        setVisiableDelay(false);
    }

    public void stopScroll() {
        // Requests an expand; from HIDING it fires 1000 ms later, so a startScroll within that
        // second cancels it and the panel stays collapsed.
        setVisiableDelay(true);
    }

    /**
     * True from the moment a collapse is scheduled, or an expand begins animating, until that
     * animation's end listener clears it.
     */
    private volatile boolean mLock = false;
    /**
     * The one request received while locked that is still to be applied; each new locked call
     * replaces it, and both setVisiableDelay and checkAction clear it once it is handled.
     */
    private BAction mAction;
    /**
     * Records whether a deferred request was to show (true) or to hide (false).
     */
    public class BAction {
        public boolean visiable ;

        @NonNull
        @Override
        public String toString() {
            return "visiable:" + visiable;
        }
    }

    /**
     * SHOWING means an expand is pending or animating, HIDING means a collapse is animating or the
     * panel is collapsed, and ENDING means the panel is expanded and idle.
     */
    private final static int STATUS_SHOWING = 1;
    private final static int STATUS_HIDING  = 2;
    private final static int STATUS_ENDING  = 3;

    /**
     * Starts at ENDING because init leaves the panel visible, so the first startScroll collapses
     * it.
     */
    private volatile int status = STATUS_ENDING;

    /**
     * A show is only taken from HIDING and a hide from ENDING or a pending show, so repeating a
     * call in the same state does nothing.
     */
    private synchronized void setVisiableDelay(boolean vis) {
        // While an animation runs nothing is scheduled. For example, startScroll and then
        // stopScroll during the collapse leaves mAction.visiable true, and checkAction posts the
        // expand afterwards.
        if (mLock) {
            BAction action = new BAction();
            action.visiable = vis ;
            mAction = action;
        } else {
            if (vis) {
                if (status == STATUS_HIDING) {
                    SDLog.d(TAG, "[setVisiableDelay] mLock status:" + status);
                    status = STATUS_SHOWING;
                    // Both callbacks are removed so that this post is the only runnable left
                    // queued.
                    removeCallbacks(rGone);
                    removeCallbacks(rVisable);
                    postDelayed(rVisable, 1000L);
                }
            } else {
                if (status == STATUS_SHOWING) {
                    // The delayed show has not run yet, so the panel is still collapsed.
                    status = STATUS_HIDING;
                    removeCallbacks(rVisable);
                } else if (status == STATUS_ENDING) {
                    status = STATUS_HIDING;
                    // Locking here, before rGone runs, makes any request in the meantime wait in
                    // mAction instead of racing the collapse.
                    mLock = true;
                    removeCallbacks(rGone);
                    removeCallbacks(rVisable);
                    postDelayed(rGone, 0L);
                }
            }
            // Any parked request is discarded, because an unlocked call is applied directly.
            mAction = null;
        }
    }

    private Runnable rVisable = new Runnable() {

        @Override
        public void run() {
            status = STATUS_SHOWING;
            mLock = true;
            mRelaContentView.setVisibility(VISIBLE);
            ViewGroup.LayoutParams lp = mRelaContentView.getLayoutParams();
            // Width is reset to 0 so the panel, which may be GONE after a collapse, reappears
            // collapsed and grows from there rather than showing at its old width.
            lp.width = 0;
            mRelaContentView.setLayoutParams(lp);
            int startVal = 0;
            // The target width is the dp_110 dimension resource in pixels, truncated to an int.
            int endVal = (int) getResources().getDimension(R.dimen.dp_110);
            ValueAnimator animator = createDropAnimator(mRelaContentView, startVal, endVal);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mLock = false;
                    status = STATUS_ENDING;
                    // Replays a request that came in while the expand was running.
                    checkAction();
                }
            });
            animator.start();

        }
    };

    private Runnable rGone = new Runnable() {

        @Override
        public void run() {
            mLock = true;
            // Status stays HIDING after the collapse ends, which is the state that stopScroll
            // needs in order to expand again.
            status = STATUS_HIDING;
            int startVal = (int) getResources().getDimension(R.dimen.dp_110);
            int endVal = 0;
            ValueAnimator animator = createDropAnimator(mRelaContentView, startVal, endVal);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Setting GONE after reaching width 0 removes the panel from layout; rVisable
                    // makes it visible again.
                    mRelaContentView.setVisibility(GONE);
                    mLock = false;
                    checkAction();
                }
            });
            animator.start();
        }
    };

    /**
     * Like the unlocked path of setVisiableDelay (it is never reached in SHOWING), but a deferred
     * show waits 1500 ms instead of 1000 ms.
     */
    private void checkAction() {
        SDLog.d(TAG, "[checkAction] mAction:" + mAction + " status:" + status);
        if (mAction != null) {
            if (mAction.visiable) {
                if (status == STATUS_HIDING) {
                    status = STATUS_SHOWING;
                    removeCallbacks(rVisable);
                    removeCallbacks(rGone);
                    postDelayed(rVisable, 1500L);
                }
            } else {
                if (status == STATUS_ENDING) {
                    status = STATUS_HIDING;
                    removeCallbacks(rVisable);
                    removeCallbacks(rGone);
                    postDelayed(rGone, 0L);
                }
            }
            mAction = null;
        }
    }

    @OnClick(com.fendetor.rock.R.id.horizon_linear_main)
    public void onViewClick(View v) {
        if (mItemListener != null) {
            // -1 is passed as the position; mEntity is null if setInfo never received an entity.
            mItemListener.onItemClick(mEntity, -1);
        }
    }

    public void setItemListener(IItemListener itemListener) {
        this.mItemListener = itemListener;
    }

    /**
     * Uses ValueAnimator's default duration and interpolator. On every frame the animated int is
     * written to v's layout width and re-applied, which requests a new layout, and the value is
     * logged.
     */
    public ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            layoutParams.width = value;
            v.setLayoutParams(layoutParams);
            SDLog.d(TAG, "[createDropAnimator] width:" + value);
        });
        return animator;
    }

    public void setInfo(BHomeCfgItemEntity.FloatBtnItemEntity homeCfgEntity) {
        // A null entity is ignored, leaving the previous image, texts and mEntity in place.
        if (homeCfgEntity == null) {
            return;
        }
        this.mEntity = homeCfgEntity ;
        final String imgUrl = mEntity.imgUrl;
        // Glide loads the image asynchronously into mImgView.
        Glide.with(getContext()).load(imgUrl).into(mImgView);
        final String title = mEntity.title;
        mTxtTitle.setText(title);
        final String subTitle = mEntity.subTitle;
        mTxtTitleSub.setText(subTitle);
    }
}
