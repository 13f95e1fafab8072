/*
 * Shows up to three recommended courses in three fixed course views, filled in order from the
 * bound entity's course list.
 */
package com.fendetor.main.itemview;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.IItemListener;
import com.fendetor.http.rsp.PMedicalCourseEntity;
import com.fendetor.main.entity.BMedicalEntity;
import com.fendetor.main.views.MedicalRecProView;
import com.fendetor.rock.R;

import java.util.ArrayList;
import java.util.List;

public class MedicalRecCourseViewHolder extends MedicalBaseViewHolder{

    @BindView(R.id.medicalhome_course_first)
    MedicalRecProView mFirst;

    @BindView(R.id.medicalhome_course_second)
    MedicalRecProView mSecond;

    @BindView(R.id.medicalhome_course_third)
    MedicalRecProView mThird;

    private List<MedicalRecProView> mList;

    public MedicalRecCourseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // List order fixes where each course goes: index 0 to mFirst, 1 to mSecond and 2 to
        // mThird.
        mList = new ArrayList<>();
        mList.add(mFirst);
        mList.add(mSecond);
        mList.add(mThird);

    }

    @Override
    public void setMsg(BMedicalEntity entity) {
        //推荐list
        List<PMedicalCourseEntity> recList = entity.courseList;
        for(int i=0; i < mList.size(); i ++){
            MedicalRecProView view = mList.get(i);
            // Courses past the third are ignored, and empty slots turn INVISIBLE so they still
            // take up layout space; with two courses, the third view is hidden.
            if(i < recList.size()){
                PMedicalCourseEntity pro = recList.get(i);
                view.setVisibility(View.VISIBLE);
                view.setCourseInfo(pro);
            }else {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * No timer or listener is held, so recycling has nothing to stop.
     */
    @Override
    public void recyle() {

    }

    /**
     * Course views are not given any click listener by this holder.
     */
    @Override
    public void setItemListener(IItemListener listener) {

    }
}
