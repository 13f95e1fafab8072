/*
 * RecyclerView adapter for relation rows, each showing a title and a check mark from its
 * PayUserInfoEntity. Selection is stored in each entity's isSelected flag: taps change the
 * entities and getSelectedNum reads them back. In child mode, a tap that selects first clears
 * every other row, leaving at most one selected. In parent mode, flags toggle independently.
 */
package com.fendetor.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendetor.pay.entity.PayUserInfoEntity;
import com.fendetor.rock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择加入互助的亲属列表。子女模式单选（第 n 项表示 n 位子女），父母模式多选。
 */
public class MutualRelationItemAdapter extends RecyclerView.Adapter<MutualRelationItemAdapter.RelationHolder> {

    private List<PayUserInfoEntity> list = new ArrayList<>();
    private boolean isChildType;

    /**
     * Mode flag read by the click handler; setData can replace it.
     */
    public MutualRelationItemAdapter(boolean isChildType) {
        this.isChildType = isChildType;
    }

    /**
     * Copies references, not entities, so selection changes made here are seen through the
     * caller's objects too.
     */
    public void setData(List<PayUserInfoEntity> data, boolean isChildType) {
        this.isChildType = isChildType;
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<PayUserInfoEntity> getList() {
        return list;
    }

    /**
     * 子女模式返回选中项的位置加一（未选为 0），父母模式返回选中的个数
     */
    public int getSelectedNum(boolean isChildType) {
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected) {
                if (isChildType) {
                    return i + 1;
                }
                num++;
            }
        }
        return num;
    }

    @NonNull
    @Override
    public RelationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mutual_relation_layout, parent, false);
        return new RelationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RelationHolder holder, int position) {
        PayUserInfoEntity entity = list.get(position);
        holder.tvTitle.setText(entity.showTitle);
        holder.ivCheck.setSelected(entity.isSelected);
        holder.itemView.setOnClickListener(v -> {
            // Tapping a selected row deselects it, even in child mode, so zero selections is
            // possible.
            boolean selected = !entity.isSelected;
            // 子女只能选一项，选中时清掉其他项
            if (isChildType && selected) {
                for (PayUserInfoEntity item : list) {
                    item.isSelected = false;
                }
            }
            entity.isSelected = selected;
            // A full refresh is needed because clearing the others can change rows besides this
            // one.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class RelationHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private ImageView ivCheck;

        RelationHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_relation_title);
            ivCheck = itemView.findViewById(R.id.iv_relation_check);
        }
    }
}
