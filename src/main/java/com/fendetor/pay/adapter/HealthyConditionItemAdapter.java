/*
 * Shows a filtered list of confirm-result entries in a RecyclerView, one row per entry with a name
 * and a balance in yuan. setData filters the incoming list by confirm status, replaces the
 * adapter's own list and redraws. onBindViewHolder reads that list by position. Only setData
 * changes the list.
 */
package com.fendetor.pay.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendetor.http.rsp.QueryHealthyConditionInfoEntity;
import com.fendetor.rock.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HealthyConditionItemAdapter extends RecyclerView.Adapter {
    /**
     * Compared with getConfirmStatus in setData: SUCCESS_CODE entries are kept while authing and
     * FAIL_CODE entries otherwise.
     */
    public static final int SUCCESS_CODE = 1;
    public static final int FAIL_CODE = 2;
    private List<QueryHealthyConditionInfoEntity.ConfirmResultListBean> list;
    public HealthyConditionItemAdapter() {
        // Starts empty, so getItemCount returns 0 until setData is called.
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_healthy_condition_item_layout, parent, false);
        return new HealthyConditionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof HealthyConditionHolder) {
            HealthyConditionHolder healthyConditionHolder = (HealthyConditionHolder) holder;
            QueryHealthyConditionInfoEntity.ConfirmResultListBean confirmResultListBean = list.get(position);
            // An empty or null name shows as "---". The balance below divides the amount by 100 at
            // two decimals with ROUND_UP, so a whole-cent amount of 12345 shows as 123.45 and 5
            // shows as 0.05; for whole cents the division is exact and the rounding mode never
            // changes the value.
            healthyConditionHolder.tvHealthyName.setText(TextUtils.isEmpty(confirmResultListBean.getName()) ? "---" : confirmResultListBean.getName());
            // amount is in cents
            healthyConditionHolder.tvHealthyAccount.setText(
                    "余额" + " " + (new BigDecimal(confirmResultListBean.getAmount())).divide(new BigDecimal("100"), 2, BigDecimal.ROUND_UP).toString() + " " + "元");

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Filters dataResult in place, so the caller's list also loses the removed entries, and null
     * is treated as empty. With isAuthing true only status 1 is kept, and with false only status
     * 2, so statuses [1, 2, 3] leave [1] or [2]. Iterator.remove means the list passed in must
     * support removal.
     */
    public void setData(List<QueryHealthyConditionInfoEntity.ConfirmResultListBean> dataResult, boolean isAuthing) {
        if (dataResult == null) {
            dataResult = new ArrayList<>();
        }
        if (isAuthing){
            if (dataResult.size() > 0) {
                Iterator<QueryHealthyConditionInfoEntity.ConfirmResultListBean> ite = dataResult.iterator();
                while (ite.hasNext()) {
                    QueryHealthyConditionInfoEntity.ConfirmResultListBean userBean = ite.next();
                    if (userBean.getConfirmStatus() != SUCCESS_CODE) {
                        ite.remove();
                    }
                }
            }
        }else {
            if (dataResult.size() > 0) {
                Iterator<QueryHealthyConditionInfoEntity.ConfirmResultListBean> ite = dataResult.iterator();
                while (ite.hasNext()) {
                    QueryHealthyConditionInfoEntity.ConfirmResultListBean userBean = ite.next();
                    if (userBean.getConfirmStatus() != FAIL_CODE) {
                        ite.remove();
                    }
                }
            }
        }
        // Copies into the adapter's own list instead of keeping the caller's reference, then
        // redraws every row.
        list.clear();
        list.addAll(dataResult);
        notifyDataSetChanged();
    }

    /**
     * Looks up the two text views once for each inflated row.
     */
    private class HealthyConditionHolder extends RecyclerView.ViewHolder {
        private TextView tvHealthyName;
        private TextView tvHealthyAccount;

        private HealthyConditionHolder(View itemView) {
            super(itemView);
            tvHealthyName = itemView.findViewById(R.id.tv_healthy_name);
            tvHealthyAccount = itemView.findViewById(R.id.tv_healthy_account);
        }
    }
}
