/*
 * Shows recharge amount options in a RecyclerView and tracks which one is preselected. A parallel
 * list of Boolean flags marks the entry whose money equals the chosen title, and it is rebuilt
 * whenever the data or the title changes. Each bound row gets its item, position, the shared item
 * listener and the same flag list. The static buildList supplies the option set for an insurance
 * type: one set for the sick-friend type and another for every other type, with a description on
 * one entry for types "1" to "4".
 */
package com.fendetor.joinplan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.IItemListener;
import com.common.entity.InsuranceEnum;
import com.fendetor.joinplan.entity.BReChargeEntity;
import com.fendetor.joinplan.itemview.JPDialogRechargeViewHolder;
import com.fendetor.pay.entity.AmtCodeEnum;
import com.fendetor.rock.R;

import java.util.ArrayList;
import java.util.List;

public class JPRechargeDialogAdapter extends RecyclerView.Adapter<JPDialogRechargeViewHolder>{
    private List<BReChargeEntity> mList;
    private Context mContext;
    private IItemListener mListener;
    private String chooseAmountTitle;
    /**
     * One flag per position of mList, in the same order; empty when mList is null or empty.
     */
    private List<Boolean> isClicks;

    /**
     * The flags are computed immediately, so the first bind already sees the preselected amount.
     */
    public JPRechargeDialogAdapter(Context context, List<BReChargeEntity> list, String chooseAmountTitle) {
        mContext = context;
        mList = list;
        this.chooseAmountTitle = chooseAmountTitle;
        setSelectedData();
    }

    /**
     * Rebuilds the flags before notifying, so rebinding reads flags that match the new list.
     */
    public void setList(List<BReChargeEntity> list, String chooseAmountTitle) {
        this.mList = list;
        this.chooseAmountTitle = chooseAmountTitle;
        setSelectedData();
        notifyDataSetChanged();
    }


    public void setItemListener(IItemListener listener){
        mListener = listener;
    }
    /**
     * Compares each entry's money with chooseAmountTitle; with entries whose money is "10", "30",
     * "50" and a title of "30", the flags become false, true, false. Null entries get false so
     * positions stay aligned with mList.
     */
    private void setSelectedData() {
        isClicks = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if(mList.get(i) != null){
                    if (mList.get(i).money.equals(chooseAmountTitle)) {
                        isClicks.add(true);
                    } else {
                        isClicks.add(false);
                    }
                }else {
                    isClicks.add(false);
                }
            }
        }
    }

    @NonNull
    @Override
    public JPDialogRechargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(R.layout.joinplan_recharge_itemview_layout, parent, false);
        return new JPDialogRechargeViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull JPDialogRechargeViewHolder holder, int position) {
        BReChargeEntity entity = getItemByPos(position);
        // entity is null only when no list is set or the position is past its end; the whole flag
        // list is passed, not the single flag.
        holder.setInfo(entity, mListener, position, isClicks);
    }

    /**
     * vType must be non-null because equals is called on it. The sick-friend key is compared in
     * its string form, so callers pass the number as text.
     */
    public static final List<BReChargeEntity> buildList(String vType){
        List<BReChargeEntity> list = new ArrayList<>();
        // Sick-friend options are 10, 30, 50, 100, 150 and 300, each paired with the amount and
        // price code of its AmtCodeEnum value.
        if(vType.equals(InsuranceEnum.SICKFRIEND.getKey() + "")){
            BReChargeEntity entity;
            entity = new BReChargeEntity();
            entity.amountTitle = "10";
            entity.yuan = AmtCodeEnum.TEN.getAmt();
            entity.priceCode = AmtCodeEnum.TEN.getCode();
            list.add(entity);

            entity = new BReChargeEntity();
            entity.amountTitle = "30";
            entity.yuan = AmtCodeEnum.THIRTY.getAmt();
            entity.priceCode = AmtCodeEnum.THIRTY.getCode();
            list.add(entity);

            entity = new BReChargeEntity();
            entity.amountTitle = "50";
            entity.yuan = AmtCodeEnum.FIFTH.getAmt();
            entity.priceCode = AmtCodeEnum.FIFTH.getCode();
            list.add(entity);

            entity = new BReChargeEntity();
            entity.amountTitle = "100";
            entity.yuan = AmtCodeEnum.ONE_HUNDRED.getAmt();
            entity.priceCode = AmtCodeEnum.ONE_HUNDRED.getCode();
            list.add(entity);

            entity = new BReChargeEntity();
            entity.amountTitle = "150";
            entity.yuan = AmtCodeEnum.ONE_HUNDRED_FIFTY.getAmt();
            entity.priceCode = AmtCodeEnum.ONE_HUNDRED_FIFTY.getCode();
            list.add(entity);

            entity = new BReChargeEntity();
            entity.amountTitle = "300";
            entity.yuan = AmtCodeEnum.THREE_HUNDRED.getAmt();
            entity.priceCode = AmtCodeEnum.THREE_HUNDRED.getCode();
            list.add(entity);

        }else {
            // Every other type gets 9, 30, 50, 100, 150 and 200 instead.
            BReChargeEntity entity;
            BReChargeEntity secondEntiry;

            entity = new BReChargeEntity();
            entity.amountTitle = "9";
            entity.yuan = AmtCodeEnum.NINE.getAmt();
            entity.priceCode = AmtCodeEnum.NINE.getCode();
            list.add(entity);

            entity = new BReChargeEntity();
            entity.amountTitle = "30";
            entity.yuan = AmtCodeEnum.THIRTY.getAmt();
            entity.priceCode = AmtCodeEnum.THIRTY.getCode();
            list.add(entity);

            entity = new BReChargeEntity();
            entity.amountTitle = "50";
            entity.yuan = AmtCodeEnum.FIFTH.getAmt();
            entity.priceCode = AmtCodeEnum.FIFTH.getCode();
            list.add(entity);

            entity = new BReChargeEntity();
            entity.amountTitle = "100";
            entity.yuan = AmtCodeEnum.ONE_HUNDRED.getAmt();
            entity.priceCode = AmtCodeEnum.ONE_HUNDRED.getCode();
            list.add(entity);

            entity = new BReChargeEntity();
            entity.amountTitle = "150";
            entity.yuan = AmtCodeEnum.ONE_HUNDRED_FIFTY.getAmt();
            entity.priceCode = AmtCodeEnum.ONE_HUNDRED_FIFTY.getCode();
            list.add(entity);

            entity = new BReChargeEntity();
            entity.amountTitle = "200";
            entity.yuan = AmtCodeEnum.TWO_HUNDRED.getAmt();
            entity.priceCode = AmtCodeEnum.TWO_HUNDRED.getCode();
            list.add(entity);


            // Types "1" to "3" label the 30 entry at index 1. Type "4" labels the 50 entry at
            // index 2 and sets its yuan to 200, overriding the amount taken from FIFTH. Any other
            // vType leaves every desc unset.
            switch (vType){
                case "1":
                    secondEntiry = list.get(1);
                    secondEntiry.desc = "预估年花费";
                    break;
                case "2":
                    secondEntiry = list.get(1);
                    secondEntiry.desc = "预估年花费";
                    break;
                case "3":
                    secondEntiry = list.get(1);
                    secondEntiry.desc = "预估年花费";
                    break;
                case "4":
                    secondEntiry = list.get(2);
                    secondEntiry.amountTitle = "50";
                    secondEntiry.yuan = 200;
                    secondEntiry.desc = "预估年花费";
                    break;
            }
        }

        return list;
    }

    /**
     * Returns null for positions at or beyond the list size, or when no list is set.
     */
    private BReChargeEntity getItemByPos(int pos){
        if(mList != null && pos < mList.size()){
            return mList.get(pos);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if(mList != null){
            return mList.size();
        }
        return 0;
    }
}
