/*
 * Shows a list of expandable question-and-answer rows, where each row's answers are joined into
 * one text block that is shown or hidden by tapping the row. setData copies the questions into the
 * adapter's own list and rebuilds a parallel list of expanded flags, one per question, all
 * starting collapsed. onBindViewHolder reads the flag at the bound position to set the arrow
 * rotation, the answer visibility and the divider. A tap flips that flag and redraws every row.
 * setData must run before any row is bound, because the flag list is only created there.
 */
package com.fendetor.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendetor.main.entity.JoinMutualQuestionEntity;
import com.fendetor.rock.R;

import java.util.ArrayList;
import java.util.List;

public class HomeJoinMutualCommonProblemAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter: setData clears and refills it rather than keeping the caller's list.
     */
    private List<JoinMutualQuestionEntity.QuestionsBean> list = new ArrayList<>();
    private Context context;
    /**
     * Expanded state per row, index-aligned with list; true means the answer text is shown. Null
     * until the first setData call.
     */
    private List<Boolean> isClicks;

    public HomeJoinMutualCommonProblemAdapter(Context mContext) {
        context = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.item_join_mutual_common_problem_layout, parent, false);
        return new JoinMutualCommonProblemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof JoinMutualCommonProblemHolder) {
            JoinMutualCommonProblemHolder commonProblemHolder = (JoinMutualCommonProblemHolder) holder;
            JoinMutualQuestionEntity.QuestionsBean questions = list.get(position);

            commonProblemHolder.tvMutualProblemTitle
                .setText(TextUtils.isEmpty(questions.getQuestion()) ? "" : questions.getQuestion());
            // Each answer is followed by a newline, so two answers "A" and "B" give "A\nB\n",
            // including a trailing line break. A null or empty answer list leaves the builder
            // empty, which sets empty text.
            List<String> answers = questions.getAnswers();
            StringBuilder stringBuilder = new StringBuilder();
            if (answers != null && answers.size() > 0) {
                for (String answer : answers) {
                    stringBuilder.append(answer);
                    stringBuilder.append("\n");
                }
            }
            commonProblemHolder.tvItemProblemDesc
                .setText(TextUtils.isEmpty(stringBuilder.toString()) ? "" : stringBuilder.toString());
            // Expanded rows turn the arrow 180 degrees, show the answers and hide the divider
            // line; collapsed rows do the reverse.
            if (isClicks.get(position)) {
                commonProblemHolder.ivRightArrowMutualProblem.setRotation(180);
                commonProblemHolder.tvItemProblemDesc.setVisibility(View.VISIBLE);
                commonProblemHolder.viewLineQuestion.setVisibility(View.GONE);
            } else {
                commonProblemHolder.ivRightArrowMutualProblem.setRotation(0);
                commonProblemHolder.tvItemProblemDesc.setVisibility(View.GONE);
                commonProblemHolder.viewLineQuestion.setVisibility(View.VISIBLE);
            }
            // The lambda captures the position from this bind. Because notifyDataSetChanged
            // rebinds every row, each listener is replaced with one holding a fresh position after
            // every toggle.
            holder.itemView.setOnClickListener(v -> {
                isClicks.set(position, !isClicks.get(position));
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A null argument is treated as an empty list. Replacing the data always resets every row to
     * collapsed, because the flag list is rebuilt with one false per item.
     */
    public void setData(List<JoinMutualQuestionEntity.QuestionsBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        isClicks = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                isClicks.add(false);
            }
        }
        notifyDataSetChanged();
    }

    private class JoinMutualCommonProblemHolder extends RecyclerView.ViewHolder {
        private ImageView ivRightArrowMutualProblem;
        private TextView  tvMutualProblemTitle;
        private TextView  tvItemProblemDesc;
        private View      viewLineQuestion;

        private JoinMutualCommonProblemHolder(@NonNull View itemView) {
            super(itemView);
            ivRightArrowMutualProblem = itemView.findViewById(R.id.iv_right_arrow_mutual_problem);
            tvMutualProblemTitle = itemView.findViewById(R.id.tv_mutual_problem_title);
            tvItemProblemDesc = itemView.findViewById(R.id.tv_item_problem);
            viewLineQuestion = itemView.findViewById(R.id.view_line_question);
        }
    }
}
