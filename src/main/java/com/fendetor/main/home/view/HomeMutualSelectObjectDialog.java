/*
 * Shows a bottom sheet where the user picks relatives to join, either children or parents. The
 * constructor copies the limits, the price code and any earlier selection out of
 * MutualSelectedEntity, then initView wires the buttons and fills a RecyclerView through
 * MutualRelationItemAdapter. When no earlier selection is passed, getUserInfoData builds default
 * entries. Pressing finish hands the adapter's count and list to GetSelectedDataListener together
 * with this dialog, and the dialog does not dismiss itself there.
 */
package com.fendetor.main.home.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.common.utils.DensityUtils;
import com.fendetor.main.adapter.MutualRelationItemAdapter;
import com.fendetor.main.entity.MutualSelectedEntity;
import com.fendetor.pay.entity.PayUserInfoEntity;
import com.fendetor.rock.R;
import com.fendetor.widget.CustomBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeMutualSelectObjectDialog extends CustomBottomDialog {
    private TextView closeDialog;
    private TextView tvFinishDialog;
    private RecyclerView selectedRelationRecyclerView;
    private MutualRelationItemAdapter relationItemAdapter;
    private TextView tvSelectedDialogDesc;
    private TextView tvSelectRelationTitle;
    private GetSelectedDataListener listener;
    /**
     * Holds the entries from an earlier selection; while it is null, setCurrentData falls back to
     * the generated defaults.
     */
    private List<PayUserInfoEntity> payUserInfoEntityList = null;
    private String priceCode;
    private int selectedMaxSum;
    private int alreadySelectedSum;

    /**
     * These fields must be set before initView runs, because getUserInfoData copies priceCode,
     * alreadySelectedSum and selectedMaxSum into every default entry. initView also relies on the
     * view fields that getCustomView fills.
     */
    protected HomeMutualSelectObjectDialog(Context contex, MutualSelectedEntity mutualSelectedEntity, GetSelectedDataListener selectedDataListener) {
        super(contex);
        int maxSum = mutualSelectedEntity.getMaxSelectedNum();
        boolean isChildType = mutualSelectedEntity.isChildItem();
        List<PayUserInfoEntity> selectedList = mutualSelectedEntity.getSelectedEntityList();
        alreadySelectedSum = mutualSelectedEntity.getSelectedSum();
        listener = selectedDataListener;
        priceCode = mutualSelectedEntity.getPriceCode();
        payUserInfoEntityList = null;
        payUserInfoEntityList = selectedList;
       selectedMaxSum = maxSum;
        initView(isChildType);
    }

    @Override
    protected View getCustomView() {
        // The views are cached in fields here because initView and setCurrentData use them
        // afterwards.
        View dialogCustomView = LayoutInflater.from(context).inflate(R.layout.dialog_join_mutual_select_relationship, null);
        closeDialog = dialogCustomView.findViewById(R.id.closeDialog);
        tvFinishDialog = dialogCustomView.findViewById(R.id.tv_finish);
        selectedRelationRecyclerView = dialogCustomView.findViewById(R.id.recylerview_relation);
        tvSelectedDialogDesc = dialogCustomView.findViewById(R.id.tv_selected_dialog_desc);
        tvSelectRelationTitle = dialogCustomView.findViewById(R.id.tv_select_relation_title);
        return dialogCustomView;
    }


    @Override
    protected int getDialogSize() {
        // The fixed 300dp height is converted to pixels for the current screen density.
        return DensityUtils.dp2px(300.0F);
    }

    private void initView(boolean isChildType) {
        closeDialog.setOnClickListener(view -> {
            dismiss();
        });
        // The count comes from the adapter for the current mode, and the list passed on is the
        // adapter's own list. The listener is given the dialog so it can decide when to close it.
        tvFinishDialog.setOnClickListener(view -> {
            if (getDialog() != null && listener != null) {
                listener.getSelectedData(relationItemAdapter.getSelectedNum(isChildType), relationItemAdapter.getList(), HomeMutualSelectObjectDialog.this);
            }
        });

        // The adapter is created with the same mode flag that setCurrentData later passes to
        // setData.
        selectedRelationRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        relationItemAdapter = new MutualRelationItemAdapter(isChildType);
        selectedRelationRecyclerView.setAdapter(relationItemAdapter);
        setCurrentData(isChildType);
    }

    private void setCurrentData(boolean isChildType) {
        String selectedTitle = isChildType? "请选择加入互助的子女位数" : "请选择加入互助的亲属";
        tvSelectRelationTitle.setText(selectedTitle);
        // The description is used only for the relatives mode, since the child branch below hides
        // the view.
        String htmlDesc = isChildType ? "" : "父母年龄需要在65周岁以下哦";
        // An earlier selection takes priority, so reopening the dialog with a saved list shows the
        // user's earlier choices rather than fresh defaults.
        relationItemAdapter.setData(payUserInfoEntityList == null ? getUserInfoData(isChildType) : payUserInfoEntityList, isChildType);
        if (!isChildType) {
            SpannableString spannableString = new SpannableString(htmlDesc);
            // Indices 7 to 9, exclusive, cover the two characters "65" in the description, so only
            // the age limit is shown in the orange colour.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6E11")), 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSelectedDialogDesc.setText(TextUtils.isEmpty(spannableString) ? "" : spannableString);
            tvSelectedDialogDesc.setVisibility(View.VISIBLE);
        }else {
            tvSelectedDialogDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Builds both candidate lists and returns only the one for the requested mode. The child list
     * holds two entries, "1位" and "2位", with ids 3 and 4 and insuranceId 2. The relatives list
     * holds the user's father and mother with ids 6 and 5 and insuranceId 3. Every entry starts
     * unselected and carries the current price code and both selection counts.
     */
    private List<PayUserInfoEntity> getUserInfoData(boolean isChildType) {
        List<PayUserInfoEntity> list = new ArrayList<>();
        PayUserInfoEntity oneChildEntity = new PayUserInfoEntity();
        oneChildEntity.name = "子女1";
        oneChildEntity.applierUserRelType = "CHILDREN";
        oneChildEntity.userRelType = 0;
        oneChildEntity.id = 3;
        oneChildEntity.insuranceId = 2;
        oneChildEntity.isSelected = false;
        oneChildEntity.applierUserRelValue = "子女";
        oneChildEntity.pricecode = priceCode;
        oneChildEntity.showTitle = "1位";
        oneChildEntity.alreadySelectedSum = alreadySelectedSum;
        oneChildEntity.selectedMaxSum = selectedMaxSum;
        list.add(oneChildEntity);
        PayUserInfoEntity twoChildEntity = new PayUserInfoEntity();
        twoChildEntity.name = "子女2";
        twoChildEntity.applierUserRelType = "CHILDREN";
        twoChildEntity.userRelType = 0;
        twoChildEntity.insuranceId = 2;
        twoChildEntity.isSelected = false;
        twoChildEntity.id = 4;
        twoChildEntity.applierUserRelValue = "子女";
        twoChildEntity.pricecode = priceCode;
        twoChildEntity.showTitle = "2位";
        twoChildEntity.alreadySelectedSum = alreadySelectedSum;
        twoChildEntity.selectedMaxSum = selectedMaxSum;
        list.add(twoChildEntity);
        List<PayUserInfoEntity> listTwo = new ArrayList<>();
        PayUserInfoEntity selfFatherEntity = new PayUserInfoEntity();
        selfFatherEntity.name = "本人父亲";
        selfFatherEntity.applierUserRelType = "SELFFATHER";
        selfFatherEntity.userRelType = 0;
        selfFatherEntity.insuranceId = 3;
        selfFatherEntity.isSelected = false;
        selfFatherEntity.id = 6;
        selfFatherEntity.applierUserRelValue = "本人父亲";
        selfFatherEntity.pricecode = priceCode;
        selfFatherEntity.showTitle = "本人父亲";
        selfFatherEntity.alreadySelectedSum = alreadySelectedSum;
        selfFatherEntity.selectedMaxSum = selectedMaxSum;
        listTwo.add(selfFatherEntity);
        PayUserInfoEntity selfMatherEntity = new PayUserInfoEntity();
        selfMatherEntity.name = "本人母亲";
        selfMatherEntity.applierUserRelType = "SELFMOTHER";
        selfMatherEntity.userRelType = 0;
        selfMatherEntity.insuranceId = 3;
        selfMatherEntity.isSelected = false;
        selfMatherEntity.id = 5;
        selfMatherEntity.applierUserRelValue = "本人母亲";
        selfMatherEntity.pricecode = priceCode;
        selfMatherEntity.showTitle = "本人母亲";
        selfMatherEntity.alreadySelectedSum = alreadySelectedSum;
        selfMatherEntity.selectedMaxSum = selectedMaxSum;
        listTwo.add(selfMatherEntity);

        return isChildType ? list : listTwo;
    }

    @Override
    protected boolean isRightStyle() {
        return false;
    }

    /**
     * Callback for the finish button; it receives the selected count, the full item list with its
     * selection flags, and the dialog to close.
     */
    public interface GetSelectedDataListener {
        void getSelectedData(int selectedNum, List<PayUserInfoEntity> entityList, HomeMutualSelectObjectDialog dialog);
    }
}
