/*
 * Shows a dialog anchored at the bottom of the screen and as wide as it, holding an age wheel with
 * cancel and confirm buttons, and reports the choice through an IItemListener. The constructor
 * sets window placement and cancel behaviour. onCreate inflates the layout and binds the views, so
 * setInfo and setSelectedInfo work only after the dialog has been created, for example by show.
 */
package com.fendetor.auth.dialog;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.common.views.wheelview.WheelView;
import com.zenvotia.common.utils.DisplayUtils;
import com.fendetor.auth.entity.BAgeEntity;
import com.fendetor.rock.R;

import java.util.List;

public class AgeSelectDialog extends Dialog {

    @BindView(R.id.auth_dialog_cancle)
    TextView mTxtCancle;
    @BindView(R.id.auth_dialog_cfg)
    TextView mTxtComplete;

    @BindView(R.id.auth_age_wheelview)
    WheelView mWheelView;

    private IItemListener mListener;

    public AgeSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        init();
    }

    /**
     * Runs from the constructor, before onCreate, so gravity, the animation style and cancel on
     * outside touch are in place before the first show.
     */
    private void init() {
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.popwin_animation);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.auth_ageselect_dialog, null);

        ButterKnife.bind(this, view);

        int screenWidth = DisplayUtils.getInstance(getContext()).getScreenWidth();

        // The explicit width makes the content span the screen instead of the dialog theme's
        // default width.
        setContentView(view, new ViewGroup.LayoutParams(screenWidth,ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    public void setInfo(List<BAgeEntity> infoList) {
        mWheelView.setData(infoList);
    }

    public void setSelectedInfo() {
        int baseIndex = mWheelView.getSelectedItemPosition();
        mWheelView.setSelectedItemPosition(baseIndex);
    }

    public void setListener(IItemListener listener) {
        mListener = listener;
    }

    @OnClick({R.id.auth_dialog_cancle, R.id.auth_dialog_cfg})
    public void onItemClick(View v) {
        // Without a listener, taps do nothing. Cancel sends (null, 1), and confirm sends the
        // wheel's selected data with 2; neither branch dismisses the dialog.
        if(mListener!=null) {
            if(R.id.auth_dialog_cancle == v.getId()) {
                mListener.onItemClick(null,1);
            } else if(R.id.auth_dialog_cfg == v.getId()) {
                mListener.onItemClick(mWheelView.getSelectedItemData(), 2);
            }
        }
    }
}
