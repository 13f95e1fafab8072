/*
 * Bottom-anchored dialog that lists share records in a vertical RecyclerView. The constructor sets
 * the window position, animation and cancel behaviour. onCreate inflates the layout, binds
 * mRecyleView and sizes the content. setInfo then feeds rows to one adapter, which it creates on
 * the first call and refills on later calls. Both the confirm button and the header image dismiss
 * the dialog.
 */
package com.fendetor.publish.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvotia.common.utils.DisplayUtils;
import com.fendetor.http.rsp.PShareRecordEntity;
import com.fendetor.http.rsp.PShareRecordItemEntity;
import com.fendetor.publish.adapter.PubMemShareRecordAdapter;
import com.fendetor.rock.R;

import java.util.ArrayList;
import java.util.List;

public class MutualRecordDialog  extends Dialog {
    @BindView(R.id.recyleview)
    RecyclerView mRecyleView;
    private PubMemShareRecordAdapter mAdapter;
    private PShareRecordEntity entity;

    public MutualRecordDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * Runs from the constructor, where getWindow() is already usable. Back presses and taps
     * outside the window both dismiss the dialog.
     */
    private void init() {
        Window window=getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popwin_animation);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view= ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pub_mem_sharerecord_dialog_layout,null);
        // Binds against the inflated view rather than the dialog, because setContentView has not
        // run yet and the window holds no content to search.
        ButterKnife.bind(this,view);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyleView.setLayoutManager(layoutManager);
        int width= DisplayUtils.getInstance(getContext()).getScreenWidth();
        int height= (int) getContext().getResources().getDimension(R.dimen.share_record_dialog_height);
        // The view was inflated with a null parent, so its root layout params are dropped. These
        // explicit sizes are what give the dialog the full screen width and a fixed dimen height.
        setContentView(view,new ViewGroup.LayoutParams(width,height));
    }

    /**
     * mRecyleView is bound only in onCreate, so this must run after the dialog has been created.
     * The records are copied before the extra row is appended, which leaves entity.shareRecordList
     * unchanged. For example, 3 records plus an activeTime give 4 rows, and the last row carries
     * only vActiveTime. A null entity or an empty list passes null to the adapter.
     */
    public void setInfo(PShareRecordEntity entity) {
        this.entity = entity;
        List<PShareRecordItemEntity> list=null;
        if (entity != null) {
            if (entity.shareRecordList != null && entity.shareRecordList.size() > 0) {
                list=new ArrayList<PShareRecordItemEntity>(entity.shareRecordList);
                if (entity.activeTime != null) {
                    PShareRecordItemEntity hei=new PShareRecordItemEntity();
                    hei.vActiveTime = entity.activeTime;
                    list.add(hei);
                }

            }
        }
        if (mAdapter == null) {
            mAdapter = new PubMemShareRecordAdapter(list, getContext());
            mRecyleView.setAdapter(mAdapter);
        } else {
            mAdapter.setList(list);
        }
    }

    @OnClick({R.id.btn_ok, R.id.pub_mem_share_record_img})
    public void onItemClick(View view) {
        dismiss();
    }

}
