/*
 * A full-width bottom dialog with three text rows. Each tap reports the row number to an
 * IItemListener, and the dialog does not close itself. It can be filled from a BKFEntity with
 * formatted time and phone, or with three raw strings.
 */
package com.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.IItemListener;
import com.fendetor.main.entity.BKFEntity;
import com.fendetor.rock.R;

/**
 * 底部三行选择框, 客服时使用: 第1行工作时间, 第2行客服电话, 第3行取消;
 * 点击第n行回调n, 点击后不自动关闭
 */
public class DialogKF extends Dialog implements View.OnClickListener {

    private TextView mTxtFirst;
    private TextView mTxtSecond;
    private TextView mTxtCancle;
    private IItemListener mListener;

    public DialogKF(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_kf_layout);
        // Pins the window to the screen bottom and stretches it to full width, so it shows as a
        // bottom sheet rather than a centred box.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTxtFirst = findViewById(R.id.kf_dialog_first);
        mTxtSecond = findViewById(R.id.kf_dialog_second);
        mTxtCancle = findViewById(R.id.kf_dialog_cancle);
        mTxtFirst.setOnClickListener(this);
        mTxtSecond.setOnClickListener(this);
        mTxtCancle.setOnClickListener(this);
    }

    public void setItemListener(IItemListener listener) {
        mListener = listener;
    }

    /**
     * 客服工作时间和电话, 空的显示"--"
     */
    public void setInfo(BKFEntity entity) {
        // A null entity and an empty field are treated the same; for example, an entity with phone
        // "123" and an empty time shows time "--" and phone "123".
        String time = entity == null || TextUtils.isEmpty(entity.time) ? "--" : entity.time;
        String phone = entity == null || TextUtils.isEmpty(entity.phone) ? "--" : entity.phone;
        // Both values are inserted into format strings, so the row text is the resource text with
        // the value filled in, not the bare value.
        mTxtFirst.setText(getContext().getString(R.string.kf_dialog_time, time));
        mTxtSecond.setText(getContext().getString(R.string.kf_dialog_phone, phone));
    }

    /**
     * Unlike the entity overload, this one also replaces the cancel row's text, and the values are
     * shown as given with no "--" fallback.
     */
    public void setInfo(String first, String second, String cancle) {
        mTxtFirst.setText(first);
        mTxtSecond.setText(second);
        mTxtCancle.setText(cancle);
    }

    @Override
    public void onClick(View v) {
        // No listener means taps are ignored and the dialog stays shown.
        if (mListener == null) {
            return;
        }
        if (v == mTxtFirst) {
            mListener.onItemClick(this, 1);
        } else if (v == mTxtSecond) {
            mListener.onItemClick(this, 2);
        } else if (v == mTxtCancle) {
            mListener.onItemClick(this, 3);
        }
    }
}
