/*
 * Shows the page's list of common questions. Every constructor inflates the layout into this view,
 * binds the `RecyclerView` and attaches a vertical list with a
 * `HomeJoinMutualCommonProblemAdapter`. The activity later pushes the fetched questions through
 * `setJoinMutualProblemList`, which forwards them to the adapter.
 */
package com.fendetor.main.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.NoConfusion;
import com.fendetor.main.adapter.HomeJoinMutualCommonProblemAdapter;
import com.fendetor.main.entity.JoinMutualQuestionEntity;
import com.fendetor.rock.R;

import java.util.List;

/**
 * @description 常见问题自定义view
 */
public class HomeJoinMutualProblemView extends RelativeLayout implements NoConfusion {

    @BindView(R.id.recycleView_common_problem)
    RecyclerView recycleViewCommonProblem;

    private HomeJoinMutualCommonProblemAdapter mutualProblemAdapter;

    public HomeJoinMutualProblemView(Context context) {
        super(context);
        init(context);
    }


    public HomeJoinMutualProblemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeJoinMutualProblemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * `ButterKnife.bind` must follow the inflate and precede any use of
     * `recycleViewCommonProblem`, which is only assigned by that binding.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.join_mutual_problem_layout, this, true);
        ButterKnife.bind(this);
        mutualProblemAdapter = new HomeJoinMutualCommonProblemAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With nested scrolling off, the list does not take nested scroll events from the page's
        // outer `ScrollView`.
        recycleViewCommonProblem.setNestedScrollingEnabled(false);
        recycleViewCommonProblem.setHasFixedSize(true);
        recycleViewCommonProblem.setLayoutManager(new LinearLayoutManager(context));
        recycleViewCommonProblem.setAdapter(mutualProblemAdapter);
    }

    /**
     * Requires `init` to have run, which every constructor does; how a null list is handled is up
     * to the adapter.
     */
    public void setJoinMutualProblemList(List<JoinMutualQuestionEntity.QuestionsBean> questionsBeanList) {
        mutualProblemAdapter.setData(questionsBeanList);
    }
}
