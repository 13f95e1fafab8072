/*
 * Shows a bottom-anchored, cancelable dialog with a three-column grid that lists either join-plan
 * options or recharge amounts. The constructor sets up the window, and onCreate inflates the
 * layout, binds views with ButterKnife and sizes the content. setInfo and setInfoRecharge need
 * onCreate to have run, because the grid view is bound there. setItemListener should come before
 * them, since the listener reaches an adapter only when that adapter is created. The cancel button
 * sends the listener a null item with SRC_CANCLE.
 */
package com.fendetor.joinplan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.zenvotia.common.utils.DisplayUtils;
import com.fendetor.http.rsp.PJoinPlanEntity;
import com.fendetor.joinplan.adapter.JPRechargeDialogAdapter;
import com.fendetor.joinplan.adapter.JoinPlanDialogAdapter;
import com.fendetor.joinplan.entity.BReChargeEntity;
import com.fendetor.rock.R;

import java.util.List;

public class DialogJoinPlan extends Dialog {

    public static final int TYPE_RELA = 1;
    public static final int TYPE_RECHARGE = 2;

    /**
     * Code sent to the listener on cancel; the dialog does not dismiss itself on that tap.
     */
    public static final int SRC_CANCLE = 1;
    /**
     * Chooses which dimension resource sets the dialog height in onCreate; fixed at construction.
     */
    private boolean isBigHeight = false;

    @BindView(R.id.joinplan_dialog_recyleview)
    RecyclerView mRecyleView;
    @BindView(R.id.joinplan_dialog_title)
    TextView mTxtTitle;
    @BindView(R.id.joinplan_txt_title)
    TextView mTxtTips;

    private List<PJoinPlanEntity> mList;
    private List<BReChargeEntity> mListRecharge;
    private JoinPlanDialogAdapter mAdapter;
    private JPRechargeDialogAdapter mAdapterRecharge;
    private IItemListener mListener;
    private int mType;

    public DialogJoinPlan(@NonNull Context context, int themeResId, boolean isBigHeight) {
        super(context, themeResId);
        this.isBigHeight = isBigHeight;
        init();
    }

    private void init() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popwin_animation);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void updateType(int type) {
        mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the size comes from the params given to setContentView below
        // rather than from the layout root.
        View view = inflater.inflate(R.layout.joinplan_dialog_layout, null);
        ButterKnife.bind(this, view);

        // Three columns match the holders' cell width of one third of the padded screen width.
        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 3);
        mRecyleView.setLayoutManager(gridManager);

        int width = DisplayUtils.getInstance(getContext()).getScreenWidth();
        int height;
        if (isBigHeight) {
            height = (int) getContext().getResources().getDimension(R.dimen.dialog_join_plan_big_height);
        } else {
            height = (int) getContext().getResources().getDimension(R.dimen.dialog_join_plan_height);
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        setContentView(view, params);
    }

    /**
     * The first call creates the adapter with whatever listener is held at that moment and
     * attaches it to the grid; later calls only swap its list and content text.
     */
    public void setInfo(List<PJoinPlanEntity> list, String content) {
        mList = list;
        if (mAdapter == null) {
            mAdapter = new JoinPlanDialogAdapter(getContext(), mList, content);
            mAdapter.setItemListener(mListener);
            mRecyleView.setAdapter(mAdapter);
        } else {
            mAdapter.setList(mList, content);
        }
    }

    /**
     * Same create-or-update pattern as setInfo, but it also switches the title and tips to the
     * recharge strings, which setInfo never resets.
     */
    public void setInfoRecharge(List<BReChargeEntity> list, String content) {
        mListRecharge = list;
        String title = getContext().getResources().getString(R.string.join_plan_recharge_dialog_title);
        mTxtTitle.setText(title);

        String tips = getContext().getResources().getString(R.string.join_plan_recharge_dialog_tips);
        mTxtTips.setText(tips);

        if (mAdapterRecharge == null) {
            mAdapterRecharge = new JPRechargeDialogAdapter(getContext(), mListRecharge, content);
            mAdapterRecharge.setItemListener(mListener);
            mRecyleView.setAdapter(mAdapterRecharge);
        } else {
            mAdapterRecharge.setList(mListRecharge, content);
        }
    }

    /**
     * A null listener makes the tap do nothing; only the cancel id is bound to this handler.
     */
    @OnClick(R.id.joinplan_txt_cancel)
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.joinplan_txt_cancel:
                if (mListener != null) {
                    mListener.onItemClick(null, SRC_CANCLE);
                }
                break;
            default:
                break;
        }
    }

    public void setItemListener(IItemListener listener) {
        mListener = listener;
    }

}
