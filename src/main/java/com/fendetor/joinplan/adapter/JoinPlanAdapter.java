/*
 * Holds the editable list of people to enrol, shows each one in a RecyclerView row and validates
 * the whole list before submission. Rows receive an internal listener that forwards clicks to the
 * listener set by the host, plus the current row count and a cap of five. isOk first flags every
 * empty field on every entry for red highlighting and refreshes the list. It then checks the
 * entries in order and stops at the first failure, returning that failure's localized tip.
 * getAddPlanDataList totals the chosen recharge amounts as a decimal string.
 */
package com.fendetor.joinplan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.IItemListener;
import com.fendetor.entity.ResultEntity;
import com.fendetor.joinplan.entity.BJoinPlanEntity;
import com.fendetor.joinplan.itemview.JoinPlanViewHolder;
import com.fendetor.rock.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JoinPlanAdapter extends RecyclerView.Adapter<JoinPlanViewHolder>{
    private List<BJoinPlanEntity> mList;
    private Context mContext;
    private IItemListener mListener; //由外部Activity/Fragment传入的

    /**
     * Passed to each row together with the current count.
     */
    private final int MAX_SIZE = 5;

    /**
     * Rows hold this wrapper rather than mListener, so setItemListener can be called after binding
     * and a null host listener is ignored.
     */
    private IItemListener mItemListener = (view, pos) -> {
        if(mListener != null){
            mListener.onItemClick(view, pos);
        }
    };


    public JoinPlanAdapter(List<BJoinPlanEntity> list, Context context) {
        mList = list;
        mContext = context;
    }

    public static List<BJoinPlanEntity> buildDefaultList(int vType){
        List<BJoinPlanEntity> list = new ArrayList<>();
        BJoinPlanEntity entity = new BJoinPlanEntity();
        entity.vType = vType;
        list.add(entity);
        return list;
    }

    public void addItemLast(BJoinPlanEntity entity){
        if(mList != null) {
            mList.add(entity);
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps at least one entry: with one or zero entries nothing is removed and false is returned.
     * Removal matches by equals, so true is also returned when the entity was not in the list.
     */
    public boolean removeItem(BJoinPlanEntity entity){
        boolean isOk = true;
        if (mList.size() > 1) {
            mList.remove(entity);
            notifyDataSetChanged();
        } else {
            isOk = false;
        }
        return isOk;
    }

    public static final BJoinPlanEntity buildOneItem(int vType){
        BJoinPlanEntity entity = new BJoinPlanEntity();
        entity.vType = vType;
        return entity;
    }


    public void setItemListener(IItemListener listener) {
        this.mListener = listener;
    }

    public BJoinPlanEntity getEntityByPos(int position) {
        if(mList != null && position < mList.size()){
            return mList.get(position);
        }
        return null;
    }

    @NonNull
    @Override
    public JoinPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(R.layout.joinplan_itemview_layout, null);
        return new JoinPlanViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull JoinPlanViewHolder holder, int position) {
        BJoinPlanEntity entity = getEntityByPos(position);
        if(entity != null){
            holder.setInfo(mItemListener, entity, position, mList.size(), MAX_SIZE);
        }
    }

    @Override
    public int getItemCount() {
        if(mList != null){
            return mList.size();
        }
        return 0;
    }


    /**
     * isRecharge skips the recharge-amount check, and when it is true isColorRecharge keeps its
     * previous value.
     */
    public ResultEntity isOk(boolean isRecharge)	{
        ResultEntity resultEntity = new ResultEntity();
        resultEntity.isSucc = true;

        //判断非空
        for (int j = 0; j < mList.size(); j++) {
            BJoinPlanEntity entity = mList.get(j);
            if(TextUtils.isEmpty(entity.name)){
                entity.isColorRedName = true;
            }else {
                entity.isColorRedName = false;
            }

            if(entity != null && TextUtils.isEmpty(entity.idCard)){
                entity.isColorRedIDcard= true;
            }else {
                entity.isColorRedIDcard = false;
            }

            if(entity.relaEntity == null){
                entity.isColorRedRela = true;
            }else {
                entity.isColorRedRela = false;
            }

            // Recharge highlighting is updated only when a recharge amount is required.
            if(!isRecharge){
                if(entity.chargeEntity == null){
                    entity.isColorRecharge = true;
                }else {
                    entity.isColorRecharge = false;
                }
            }
        }
        //通知更新数据
        notifyDataSetChanged();

        Set<String> nameSet = new HashSet<>();

        // Each entry is checked in this order: empty name, trimmed length over 15, character
        // pattern, duplicate name, empty ID, ID pattern, ID length of 18, missing relation, and,
        // when isRecharge is false, a missing recharge amount. The first failure sets tips and
        // ends the loop.
        for (int i = 0; i < mList.size(); i++) {
            BJoinPlanEntity entity = mList.get(i);
            //姓名非空
            String name = entity.name;
            // Accepts two or more characters from U+3400 to U+9FFF, optionally joined by one
            // middle dot and nothing else. A name with spaces therefore fails here even though the
            // length check trims it.
            String sName = "^[\u3400-\u9FFF]+·?[\u3400-\u9FFF]+$";
            if(TextUtils.isEmpty(name)){
                resultEntity.isSucc = false;
                resultEntity.tips = mContext.getResources().getString(R.string.join_plan_hint_name);
                break;
            }else if((name.trim()).length() > 15){
                resultEntity.isSucc = false;
                resultEntity.tips = mContext.getResources().getString(R.string.join_plan_title_name_compare);
                break;
            }else {
                Pattern p = Pattern.compile(sName);
                Matcher m = p.matcher(name);
                if(!m.matches()){
                    resultEntity.isSucc = false;
                    resultEntity.tips = mContext.getResources().getString(R.string.join_plan_title_name_wrong);
                    break;
                }

                boolean add = nameSet.add(name);
                if(!add) { // Set add元素如果元素原来已存在，则添加返回false
                    resultEntity.isSucc = false;
                    resultEntity.tips = mContext.getResources().getString(R.string.join_plan_name_error);
                    break;
                }
            }

            //身份证信息的校验
            String idcard = entity.idCard;

            if(TextUtils.isEmpty(idcard)){
                resultEntity.isSucc = false;
                resultEntity.tips = mContext.getResources().getString(R.string.join_plan_title_idcard_empty_hint);
                break;
            }

            if(!TextUtils.isEmpty(idcard)){
                //做校验
                if (idcard.contains("x")) {
                    // Lowercase x is upper-cased and written back to the entity, so the stored ID
                    // is normalized even if a later check fails.
                    idcard = idcard.replace("x", "X");
                    entity.idCard = idcard;
                }
                // A non-zero digit, then 13 to 16 digits, then a digit or X: 15 to 18 characters
                // in total.
                String regex = "^[1-9]\\d{13,16}([0-9]|X|x)$";

                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(idcard);
                if(!m.matches()){
                    resultEntity.isSucc = false;
                    resultEntity.tips = mContext.getResources().getString(R.string.join_plan_title_idcard_wrong);
                    break;
                }
            }

            //长度为18位
            if(!TextUtils.isEmpty(idcard) && idcard.length() != 18){
                resultEntity.isSucc = false;
                resultEntity.tips =  mContext.getResources().getString(R.string.join_plan_title_idcard_digit_wrong);
                break;
            }

            if(entity.relaEntity == null){
                resultEntity.isSucc = false;
                resultEntity.tips = mContext.getResources().getString(R.string.join_plan_dialog_rela_title);
                break;
            }

            if(!isRecharge){
                if(entity.chargeEntity == null){
                    resultEntity.isSucc = false;
                    resultEntity.tips = mContext.getResources().getString(R.string.join_plan_recharge_content);
                    break;
                }
            }
        }

        return resultEntity;
    }

    /**
     * Sums every non-empty chargeEntity.money with BigDecimal, skipping null entries and entries
     * without a charge. For money "30" and "50" it returns "80"; for an empty or null list it
     * returns "0". new BigDecimal throws NumberFormatException for text that is not a number.
     */
    public String getAddPlanDataList(){
        BigDecimal decimal = BigDecimal.ZERO;
        if(mList != null && mList.size() > 0){
            for (int i = 0; i < mList.size(); i++) {
                if(mList.get(i) != null) {
                    if(mList.get(i).chargeEntity != null) {
                        if (!TextUtils.isEmpty(mList.get(i).chargeEntity.money)) {
                            decimal = decimal.add(new BigDecimal(mList.get(i).chargeEntity.money));
                        }
                    }
                }
            }
        }
        return decimal.toString();
    }
}
