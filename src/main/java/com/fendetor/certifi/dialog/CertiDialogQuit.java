/*
 * Dialog listing quit reasons in a vertical RecyclerView, with a text field and two buttons.
 * onCreate binds the views, so setInfo must come after it. setInfo creates the CertiDialogAdapter
 * on the first call and only swaps its list afterwards. Row clicks pass through the inner
 * listener, which shows the text field only while the clicked entity's selection contains "7",
 * then forward to mListener. The buttons forward SRC_BTN_QUITE or SRC_BTN_THINK with a null view,
 * and the selection getters read the adapter, so they need setInfo to have run.
 */
package com.fendetor.certifi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.Global;
import com.common.IItemListener;
import com.zenvotia.common.utils.DisplayUtils;
import com.fendetor.certifi.adapter.CertiDialogAdapter;
import com.fendetor.http.rsp.PQuiteResonItemEntity;
import com.fendetor.rock.R;

import java.util.ArrayList;
import java.util.List;

public class CertiDialogQuit extends Dialog {
    @BindView(R.id.recyleview)
    RecyclerView mRecyleView;
    @BindView(R.id.dialog_input_txt)
    EditText mEditTxt;
    private CertiDialogAdapter mAdapter;
    private IItemListener mListener;

    public static final int SRC_BTN_THINK = 1;
    public static final int SRC_BTN_QUITE = 2;
    public static final int SRC_BTN_ITEM = 3;

    /**
     * The first argument here is the clicked PQuiteResonItemEntity, not a View, and is passed on
     * unchanged to mListener.
     */
    private IItemListener listener = (view, idx) -> {
        PQuiteResonItemEntity entity = (PQuiteResonItemEntity) view;
        List<String> selectedList = new ArrayList<>();
        if (entity.isSelectedList.contains("7")) {
            mEditTxt.setVisibility(View.VISIBLE);
        } else {
            mEditTxt.setVisibility(View.GONE);
        }
        if (mListener != null) {
            mListener.onItemClick(view, idx);
        }
    };

    public CertiDialogQuit(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the dialog sets explicit size params in setContentView below.
        View view = inflater.inflate(R.layout.certifi_dialog_quite_layout, null);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyleView.setLayoutManager(layoutManager);

        // The width is the screen width minus four times dp_12. For example, 1080 px with dp_12 at
        // 36 px gives 1080 - 144 = 936 px. The dimension is truncated to int before multiplying.
        int screenWidth = DisplayUtils.getInstance(Global.getContext()).getScreenWidth()
                - (int) (getContext().getResources().getDimension(com.zenvotia.paylib.R.dimen.dp_12)) * 4;
        setContentView(view, new ViewGroup.LayoutParams(screenWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setInfo(List<PQuiteResonItemEntity> list) {
        if (mAdapter == null) {
            mAdapter = new CertiDialogAdapter(getContext(), list);
            mAdapter.setListener(listener);
            mRecyleView.setAdapter(mAdapter);
        } else {
            mAdapter.setList(list);
        }
    }

    @OnClick({R.id.txt_think, R.id.txt_quite})
    public void onItemClick(View view) {
        int viewId = view.getId();
        if (mListener != null) {
            if (viewId == R.id.txt_quite) {
                // A null view plus a source constant lets the listener tell button clicks apart
                // from row clicks.
                mListener.onItemClick(null, SRC_BTN_QUITE);
            } else if (viewId == R.id.txt_think) {
                mListener.onItemClick(null, SRC_BTN_THINK);
            }
        }
    }

    public boolean getSelectKey(int key) {
        // The key is matched in string form, so 3 matches "3".
        if (mAdapter.getSelectedList().contains(String.valueOf(key))) {
            return true;
        }
        return false;
    }

    /**
     * Joins the selected keys with commas. For example, ["1", "3"] builds "1,3," and returns
     * "1,3", while an empty selection returns "".
     */
    public String getSelectedKeys() {
        List<String> list = mAdapter.getSelectedList();
        String content = "";
        for (String key : list) {
            content += key;
            content += ",";
        }
        if (content.isEmpty()) {
            return content;
        }
        return content.substring(0, content.length() - 1);
    }

    public List<String> getSelectedList() {
        return mAdapter.getSelectedList();
    }

    /**
     * Returns the field's text even while it is hidden.
     */
    public String getInputContent() {
        return mEditTxt.getText().toString();
    }

    public void notifyAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setListener(IItemListener listener) {
        this.mListener = listener;
    }
}
