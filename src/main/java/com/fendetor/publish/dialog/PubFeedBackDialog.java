/*
 * Feedback input dialog. onCreate inflates the layout and binds the edit field. Clicks on the
 * submit button or the close icon go to the IItemListener set through setListener. Close reports
 * SRC_CLOSE with null data, and submit reports SRC_OK with the current text, which may be empty.
 */
package com.fendetor.publish.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.IItemListener;
import com.zenvotia.common.utils.DisplayUtils;
import com.fendetor.rock.R;

public class PubFeedBackDialog extends Dialog {
    private IItemListener mListener;
    public static final int SIZE_MIN=30;
    public static final int SRC_CLOSE=1;//关闭
    public static final int SRC_OK=2;//确认
    @BindView(R.id.pub_mem_edittxt)
    EditText mEditTxt;

    public PubFeedBackDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view= ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pub_mem_feedback_dialog_layout,null);
        ButterKnife.bind(this,view);
        // Width leaves six dp_12 margins off the screen width. For example, if dp_12 resolves to
        // 36 px on a 1080 px screen, the dialog is 1080 - 216 = 864 px wide. The cast truncates
        // the dimension before it is multiplied.
        int width= DisplayUtils.getInstance(getContext()).getScreenWidth()-
                6*(int)getContext().getResources().getDimension(com.zenvotia.paylib.R.dimen.dp_12);
        int height= (int) getContext().getResources().getDimension(R.dimen.feedback_dialog_height);
        setContentView(view,new ViewGroup.LayoutParams(width,height));
    }

    public void setListener(IItemListener listener) {
        this.mListener = listener;
    }

    @OnClick({R.id.pub_mem_btn, R.id.pub_mem_img_close})
    public void onItemClick(View view) {
        // With no listener set, taps do nothing, including close, because this method never
        // dismisses the dialog itself.
        if(mListener!=null){
            int id=view.getId();
            switch (id){
                case R.id.pub_mem_img_close:
                    mListener.onItemClick(null,SRC_CLOSE);
                    break;
                case R.id.pub_mem_btn:
                    String txt=mEditTxt.getText().toString();
                    mListener.onItemClick(txt,SRC_OK);
                    break;

            }
        }
    }
}
